/*
 * Passes clicks on dlgSliceInput's 50% button to jbHalf_actionPerformed, which sets the slider to
 * half its maximum.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgSliceInput_jbHalf_actionAdapter implements ActionListener
{

	private dlgSliceInput adaptee;

	dlgSliceInput_jbHalf_actionAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbHalf_actionPerformed(e);
	}
}
