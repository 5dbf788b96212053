/*
 * Reacts only to componentShown, passing it to frmCreateArray.this_componentShown; other component
 * events fall through to ComponentAdapter's empty methods.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmCreateArray_this_componentAdapter extends ComponentAdapter {
  private frmCreateArray adaptee;
  frmCreateArray_this_componentAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
