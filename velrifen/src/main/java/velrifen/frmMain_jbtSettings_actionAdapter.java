/*
 * Passes each ActionEvent unchanged to frmMain.jbtSettings_actionPerformed, and keeps only the
 * frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbtSettings_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jbtSettings_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtSettings_actionPerformed(e);
  }
}
