/*
 * Passes each ActionEvent unchanged to frmMain.jbtEmail_actionPerformed, and holds no state
 * besides the frmMain reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbtEmail_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jbtEmail_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtEmail_actionPerformed(e);
  }
}
