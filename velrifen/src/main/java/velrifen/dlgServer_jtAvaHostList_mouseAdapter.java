/*
 * Sends mouse clicks and button releases to dlgServer's jtAvaHostList_mouseClicked and
 * jtAvaHostList_mouseReleased, while other mouse events use MouseAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class dlgServer_jtAvaHostList_mouseAdapter extends MouseAdapter
{
  private dlgServer adaptee;
  dlgServer_jtAvaHostList_mouseAdapter(dlgServer adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jtAvaHostList_mouseClicked(e);
  }
    public void mouseReleased(MouseEvent e)
    {
        adaptee.jtAvaHostList_mouseReleased(e);
    }
}
