/*
 * Passes each ActionEvent unchanged to frmMain.jmLocalHelpCenter_actionPerformed, and holds
 * nothing but the frmMain reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmLocalHelpCenter_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jmLocalHelpCenter_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmLocalHelpCenter_actionPerformed(e);
  }
}
