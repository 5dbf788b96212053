/*
 * Forwards action events from frmAdvExpansion's disk-number control to its
 * jcDiskNumber_actionPerformed handler, passing the event along unchanged.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvExpansion_jcDiskNumber_actionAdapter implements ActionListener {
  private frmAdvExpansion adaptee;
  frmAdvExpansion_jcDiskNumber_actionAdapter(frmAdvExpansion adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jcDiskNumber_actionPerformed(actionEvent);
  }
}
