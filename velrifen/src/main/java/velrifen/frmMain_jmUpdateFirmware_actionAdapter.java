/*
 * Passes each ActionEvent unchanged to frmMain.jmUpdateFirmware_actionPerformed, and keeps only
 * the frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmUpdateFirmware_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jmUpdateFirmware_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmUpdateFirmware_actionPerformed(e);
  }
}
