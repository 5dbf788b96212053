/*
 * Forwards every action event it receives to jcbFunction_actionPerformed on the frmAdvSnapshot
 * instance given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSnapshot_jcbFunction_actionAdapter implements ActionListener
{

	private frmAdvSnapshot adaptee;

	frmAdvSnapshot_jcbFunction_actionAdapter(frmAdvSnapshot adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jcbFunction_actionPerformed(e);
	}
}
