/*
 * Passes each ActionEvent unchanged to frmSettings.jbDiskCache_actionPerformed, and holds nothing
 * but the frmSettings reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbDiskCache_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbDiskCache_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbDiskCache_actionPerformed(e);
  }
}
