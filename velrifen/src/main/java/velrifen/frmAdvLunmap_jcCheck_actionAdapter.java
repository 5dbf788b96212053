/*
 * Passes action events from the check control to frmAdvLunmap.jcCheck_actionPerformed unchanged,
 * holding only that dialog reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jcCheck_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  frmAdvLunmap_jcCheck_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
