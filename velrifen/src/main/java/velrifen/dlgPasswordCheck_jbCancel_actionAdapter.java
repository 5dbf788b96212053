/*
 * Forwards every action event it receives to jbCancel_actionPerformed on the dlgPasswordCheck
 * instance passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPasswordCheck_jbCancel_actionAdapter implements ActionListener
{

	private dlgPasswordCheck adaptee;

	dlgPasswordCheck_jbCancel_actionAdapter(dlgPasswordCheck adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbCancel_actionPerformed(e);
	}
}
