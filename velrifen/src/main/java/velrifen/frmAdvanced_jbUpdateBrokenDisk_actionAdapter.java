/*
 * Forwards every ActionEvent it receives unchanged to
 * frmAdvanced.jbUpdateBrokenDisk_actionPerformed on the form passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbUpdateBrokenDisk_actionAdapter implements ActionListener {
  private frmAdvanced adaptee;
  frmAdvanced_jbUpdateBrokenDisk_actionAdapter(frmAdvanced adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbUpdateBrokenDisk_actionPerformed(e);
  }
}
