/*
 * Passes clicks on frmAdvExpansion's Cancel button to jbCancel_actionPerformed, which disposes the
 * dialog or swaps the application content pane.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jbCancel_actionAdapter implements ActionListener
{

	private frmAdvExpansion adaptee;

	frmAdvExpansion_jbCancel_actionAdapter(frmAdvExpansion adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbCancel_actionPerformed(e);
	}

}
