/*
 * Forwards each ActionEvent unchanged to frmMain.jMenuFileExit_actionPerformed on the main form
 * given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuFileExit_ActionAdapter implements ActionListener {
  frmMain adaptee;
  frmMain_jMenuFileExit_ActionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jMenuFileExit_actionPerformed(actionEvent);
  }
}
