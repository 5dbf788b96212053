/*
 * Passes a dlgProgressCheck's window-closed event to its this_windowClosed method, while other
 * window events use the empty WindowAdapter defaults.
 */
package velrifen;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class dlgProgressCheck_this_windowAdapter extends WindowAdapter 
{
  private dlgProgressCheck adaptee;
  dlgProgressCheck_this_windowAdapter(dlgProgressCheck adaptee) 
  {
    this.adaptee = adaptee;
  }

    public void windowClosed(WindowEvent e) 
    {
      adaptee.this_windowClosed(e);
    }
}
