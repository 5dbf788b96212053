/*
 * Forwards mouse presses and releases, with the same event, to frmMain's jbtEmail_mousePressed and
 * jbtEmail_mouseReleased, and ignores clicks through an empty override.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class frmMain_jbtEmail_mouseAdapter extends MouseAdapter {
  private frmMain adaptee;
  frmMain_jbtEmail_mouseAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
    adaptee.jbtEmail_mousePressed(e);
  }

	public void mouseClicked(MouseEvent e) {
  }

	public void mouseReleased(MouseEvent e) {
    adaptee.jbtEmail_mouseReleased(e);
  }

}
