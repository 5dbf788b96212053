/*
 * Passes each ActionEvent unchanged to frmMain.jrShowDrive_actionPerformed, and keeps only the
 * frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jrShowDrive_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jrShowDrive_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jrShowDrive_actionPerformed(e);
  }
}
