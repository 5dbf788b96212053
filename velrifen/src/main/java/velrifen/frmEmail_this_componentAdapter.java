/*
 * Handles only componentShown, passing it to frmEmail.this_componentShown; the other component
 * events keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmEmail_this_componentAdapter extends ComponentAdapter {
  private frmEmail adaptee;
  frmEmail_this_componentAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent componentEvent) {
    adaptee.this_componentShown(componentEvent);
  }
}
