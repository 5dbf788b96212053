/*
 * Passes clicks on dlgSliceInput's Cancel button to jbCancel_actionPerformed, which disposes the
 * dialog without storing the slider value.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbCancel_actionAdapter implements ActionListener
{

	private dlgSliceInput adaptee;

	dlgSliceInput_jbCancel_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbCancel_actionPerformed(e);
	}
}
