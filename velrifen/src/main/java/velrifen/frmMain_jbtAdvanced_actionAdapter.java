/*
 * Passes each ActionEvent unchanged to frmMain.jbtAdvanced_actionPerformed, and keeps only the
 * frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbtAdvanced_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jbtAdvanced_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtAdvanced_actionPerformed(e);
  }
}
