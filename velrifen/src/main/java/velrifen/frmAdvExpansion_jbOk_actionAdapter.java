/*
 * Passes clicks on frmAdvExpansion's OK button to jbOk_actionPerformed, which builds the expand
 * command and sends it.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jbOk_actionAdapter implements ActionListener
{

	private frmAdvExpansion adaptee;

	frmAdvExpansion_jbOk_actionAdapter(frmAdvExpansion adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbOk_actionPerformed(e);
	}
}
