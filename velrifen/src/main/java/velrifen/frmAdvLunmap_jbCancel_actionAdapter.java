/*
 * Routes Cancel clicks to frmAdvLunmap.jbCancel_actionPerformed with the original event, keeping
 * no state besides its target.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jbCancel_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  frmAdvLunmap_jbCancel_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
