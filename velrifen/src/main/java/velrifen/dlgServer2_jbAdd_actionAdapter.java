/*
 * Forwards Add-button clicks on a dlgServer2 to jbAdd_actionPerformed, which registers the typed
 * controller.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer2_jbAdd_actionAdapter implements ActionListener
{
  private dlgServer2 adaptee;
  dlgServer2_jbAdd_actionAdapter(dlgServer2 adaptee)
  {
    this.adaptee = adaptee;
  }
    public void actionPerformed(ActionEvent e)
    {
        adaptee.jbAdd_actionPerformed(e);
    }
}
