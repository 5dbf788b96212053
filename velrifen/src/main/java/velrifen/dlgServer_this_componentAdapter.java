/*
 * Forwards componentShown to dlgServer.this_componentShown on the stored dialog; the other
 * component events are ignored.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class dlgServer_this_componentAdapter extends ComponentAdapter
{
	private dlgServer adaptee;
	dlgServer_this_componentAdapter(dlgServer adaptee)
	{
		this.adaptee = adaptee;
	}

	public void componentShown(ComponentEvent e)
	{
		adaptee.this_componentShown(e);
	}

}
