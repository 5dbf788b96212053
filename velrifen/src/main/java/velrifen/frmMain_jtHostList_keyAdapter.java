/*
 * Forwards key releases only to frmMain.jtHostList_keyReleased, while key presses and typed keys
 * keep KeyAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class frmMain_jtHostList_keyAdapter extends KeyAdapter {
  private frmMain adaptee;
  frmMain_jtHostList_keyAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e) {
    adaptee.jtHostList_keyReleased(e);
  }
}
