/*
 * Forwards mouse presses and releases, with the original event, to frmMain's
 * jbtAdvanced_mousePressed and jbtAdvanced_mouseReleased, while the clicked, entered and exited
 * callbacks are overridden with empty bodies and so do nothing.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class frmMain_jbtAdvanced_mouseAdapter extends MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtAdvanced_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
  }
  public void mouseReleased(MouseEvent e) {
    adaptee.jbtAdvanced_mouseReleased(e);
  }
  public void mouseEntered(MouseEvent e) {
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtAdvanced_mousePressed(e);
  }
  public void mouseExited(MouseEvent e) {
  }
}
