/*
 * Forwards the dialog's componentShown event to dlgProgressCheck.this_componentShown, which starts
 * the timed command check.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class dlgProgressCheck_this_componentAdapter extends ComponentAdapter 
{
  private dlgProgressCheck adaptee;
  dlgProgressCheck_this_componentAdapter(dlgProgressCheck adaptee) 
  {
    this.adaptee = adaptee;
  }

  public void componentShown(ComponentEvent e) 
  {
    adaptee.this_componentShown(e);
  }
}
