/*
 * Forwards mouse presses and releases, with the same event, to frmMain's jbtAddSystem_mousePressed
 * and jbtAddSystem_mouseReleased handlers, while the click and exit callbacks do nothing.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class frmMain_jbtAddSystem_mouseAdapter extends MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtAddSystem_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtAddSystem_mousePressed(e);
  }

	public void mouseReleased(MouseEvent e) {
    adaptee.jbtAddSystem_mouseReleased(e);
  }

	public void mouseClicked(MouseEvent e) {
  }

	public void mouseExited(MouseEvent e) {
  }

}
