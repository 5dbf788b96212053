/*
 * Forwards only componentShown events to frmMain.this_componentShown, while hide, move and resize
 * keep ComponentAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class frmMain_this_componentAdapter extends ComponentAdapter {
  private frmMain adaptee;
  frmMain_this_componentAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}
