/*
 * Forwards the OK button's action events to frmUpdateBrokenDisk.jbOk_actionPerformed, which queues
 * and sends the per-disk commands.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmUpdateBrokenDisk_jbOk_actionAdapter implements java.awt.event.ActionListener {
  private frmUpdateBrokenDisk adaptee;
  frmUpdateBrokenDisk_jbOk_actionAdapter(frmUpdateBrokenDisk adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
