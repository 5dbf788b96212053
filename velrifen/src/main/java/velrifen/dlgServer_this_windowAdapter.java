/*
 * Forwards only windowClosing to dlgServer.this_windowClosing; the other window events fall to
 * WindowAdapter's empty methods.
 */
package velrifen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class dlgServer_this_windowAdapter extends WindowAdapter
{
	private dlgServer adaptee;
	dlgServer_this_windowAdapter(dlgServer adaptee)
	{
		this.adaptee = adaptee;
	}

	public void windowClosing(WindowEvent windowEvent)
	{
		adaptee.this_windowClosing(windowEvent);
	}
}
