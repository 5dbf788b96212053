/*
 * Calls frmAdvLunmap.this_componentShown when a componentShown event arrives; other component
 * events use ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmAdvLunmap_this_componentAdapter extends ComponentAdapter {
  private frmAdvLunmap adaptee;
  frmAdvLunmap_this_componentAdapter(frmAdvLunmap adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
