/*
 * Forwards a LUN control's action event to frmAdvLunmap.jcbLUN_actionPerformed together with the
 * index stored at construction, so every call carries that fixed index.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvLunmap_jcbLUN_actionAdapter implements ActionListener {
  private frmAdvLunmap adaptee;
  private int iL;
  frmAdvLunmap_jcbLUN_actionAdapter(frmAdvLunmap adaptee,int i) {
    this.adaptee = adaptee;
    this.iL=i;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbLUN_actionPerformed(e,iL);
  }
}
