/*
 * Routes OK clicks to frmAdvLunmap.jbOk_actionPerformed with the original event, keeping no state
 * besides its target.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jbOk_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  frmAdvLunmap_jbOk_actionAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
