/*
 * Forwards every ChangeEvent it receives to jrbSplitScheduling_stateChanged on the frmAdvSnapshot
 * instance given at construction.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvSnapshot_jrbSplitScheduling_changeAdapter implements ChangeListener
{

	private frmAdvSnapshot adaptee;

	frmAdvSnapshot_jrbSplitScheduling_changeAdapter(frmAdvSnapshot adaptee)
	{
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e)
	{
		adaptee.jrbSplitScheduling_stateChanged(e);
	}
}
