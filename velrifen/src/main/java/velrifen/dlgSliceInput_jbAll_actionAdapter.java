/*
 * Listener on dlgSliceInput's 100% button; each click calls jbAll_actionPerformed, which moves the
 * slider to its maximum.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbAll_actionAdapter implements ActionListener
{

	private dlgSliceInput adaptee;

	dlgSliceInput_jbAll_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbAll_actionPerformed(e);
	}
}
