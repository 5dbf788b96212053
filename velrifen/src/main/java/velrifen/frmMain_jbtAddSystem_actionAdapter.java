/*
 * Forwards each ActionEvent unchanged to frmMain.jbtAddSystem_actionPerformed on the form held
 * from its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbtAddSystem_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jbtAddSystem_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtAddSystem_actionPerformed(e);
  }
}
