/*
 * Relays componentShown events to frmAdvExpansion.this_componentShown; all other component events
 * keep ComponentAdapter's empty default handlers.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvExpansion_this_componentAdapter extends ComponentAdapter {
  private frmAdvExpansion adaptee;
  frmAdvExpansion_this_componentAdapter(frmAdvExpansion adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
