/*
 * Passes clicks on frmAdvExpansion's confirmation checkbox to jcCheck_actionPerformed, which asks
 * jpCtrl to run CheckResult.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jcCheck_actionAdapter implements ActionListener
{
	private frmAdvExpansion adaptee;

	frmAdvExpansion_jcCheck_actionAdapter(frmAdvExpansion adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jcCheck_actionPerformed(e);
	}
}
