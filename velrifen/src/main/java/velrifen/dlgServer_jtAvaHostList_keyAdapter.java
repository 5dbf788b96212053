/*
 * Forwards key-release events to jtAvaHostList_keyReleased on its dlgServer; other key events keep
 * KeyAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class dlgServer_jtAvaHostList_keyAdapter extends KeyAdapter
{

	private dlgServer adaptee;

	dlgServer_jtAvaHostList_keyAdapter(dlgServer adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.jtAvaHostList_keyReleased(e);
	}
}
