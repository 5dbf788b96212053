/*
 * Forwards every action event it receives to jbCancel_actionPerformed on the frmAdvSnapshot
 * instance given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jbCancel_actionAdapter implements ActionListener
{

	private frmAdvSnapshot adaptee;

	frmAdvSnapshot_jbCancel_actionAdapter(frmAdvSnapshot adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbCancel_actionPerformed(e);
	}
}
