/*
 * Forwards mouse clicks and releases to frmMain's jtHostList_mouseClicked and
 * jtHostList_mouseReleased, while presses are swallowed by an empty override.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class frmMain_jtHostList_mouseAdapter extends MouseAdapter {
	private frmMain adaptee;

	frmMain_jtHostList_mouseAdapter(frmMain adaptee) {
		this.adaptee = adaptee;
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jtHostList_mouseClicked(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.jtHostList_mouseReleased(e);
	}
}
