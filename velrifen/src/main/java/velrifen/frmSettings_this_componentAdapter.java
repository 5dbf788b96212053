package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Passes only componentShown on to frmSettings.this_componentShown; other component events keep
 * ComponentAdapter's empty defaults.
 */
class frmSettings_this_componentAdapter extends ComponentAdapter {
	private frmSettings adaptee;
	frmSettings_this_componentAdapter(frmSettings adaptee) {
		this.adaptee = adaptee;
	}
	public void componentShown(ComponentEvent e) {
		adaptee.this_componentShown(e);
	}
}
