/*
 * Calls frmAdvMaintain.this_componentShown whenever the watched dialog becomes visible;
 * ComponentAdapter's empty methods ignore all other component events.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvMaintain_this_componentAdapter extends ComponentAdapter
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_this_componentAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void componentShown(ComponentEvent e)
  {
    adaptee.this_componentShown(e);
  }
}
