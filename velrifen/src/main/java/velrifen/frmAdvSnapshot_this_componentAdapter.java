/*
 * Forwards componentShown events to this_componentShown on its frmAdvSnapshot; other component
 * events do nothing.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvSnapshot_this_componentAdapter extends ComponentAdapter
{

	private frmAdvSnapshot adaptee;

	frmAdvSnapshot_this_componentAdapter(frmAdvSnapshot adaptee)
	{
		this.adaptee = adaptee;
	}

	public void componentShown(ComponentEvent e)
	{
		adaptee.this_componentShown(e);
	}
}
