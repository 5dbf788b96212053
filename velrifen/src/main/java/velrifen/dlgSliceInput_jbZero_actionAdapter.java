/*
 * Passes clicks on dlgSliceInput's 0% button to jbZero_actionPerformed, which sets the slider
 * value to zero.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbZero_actionAdapter implements ActionListener
{

	private dlgSliceInput adaptee;

	dlgSliceInput_jbZero_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbZero_actionPerformed(e);
	}
}
