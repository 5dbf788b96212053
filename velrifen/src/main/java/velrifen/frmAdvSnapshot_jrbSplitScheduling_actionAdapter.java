/*
 * Forwards every action event it receives to jrbSplitScheduling_actionPerformed on the
 * frmAdvSnapshot instance given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jrbSplitScheduling_actionAdapter implements ActionListener
{

	private frmAdvSnapshot adaptee;

	frmAdvSnapshot_jrbSplitScheduling_actionAdapter(frmAdvSnapshot adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jrbSplitScheduling_actionPerformed(e);
	}
}
