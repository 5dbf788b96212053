/*
 * Passes only componentShown on to frmUpdateBrokenDisk.this_componentShown, which runs ShowInit;
 * other component events are ignored.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmUpdateBrokenDisk_this_componentAdapter extends ComponentAdapter {
	private frmUpdateBrokenDisk adaptee;
	frmUpdateBrokenDisk_this_componentAdapter(frmUpdateBrokenDisk adaptee) {
		this.adaptee = adaptee;
	}
	public void componentShown(ComponentEvent e) {
		adaptee.this_componentShown(e);
	}
}
