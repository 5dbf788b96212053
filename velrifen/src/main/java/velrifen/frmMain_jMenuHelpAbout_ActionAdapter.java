/*
 * Listener that passes every ActionEvent straight to frmMain.jMenuHelpAbout_actionPerformed on its
 * stored main form.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jMenuHelpAbout_ActionAdapter implements ActionListener {
  frmMain adaptee;
  frmMain_jMenuHelpAbout_ActionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jMenuHelpAbout_actionPerformed(actionEvent);
  }
}
