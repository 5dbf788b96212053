/*
 * Forwards every action event it receives to jbOk_actionPerformed on the dlgPasswordCheck instance
 * passed to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgPasswordCheck_jbOk_actionAdapter implements ActionListener
{

	private dlgPasswordCheck adaptee;

	dlgPasswordCheck_jbOk_actionAdapter(dlgPasswordCheck adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jbOk_actionPerformed(e);
	}
}
