/*
 * Change listener on dlgSliceInput's slider; each value change calls jsSlice_stateChanged to
 * rewrite the size and remaining-space labels.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class dlgSliceInput_jsSlice_changeAdapter implements ChangeListener
{

	private dlgSliceInput adaptee;

	dlgSliceInput_jsSlice_changeAdapter(dlgSliceInput adaptee)
	{
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e)
	{
		adaptee.jsSlice_stateChanged(e);
	}
}
