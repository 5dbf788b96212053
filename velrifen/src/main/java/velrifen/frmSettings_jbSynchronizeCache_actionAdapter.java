/*
 * Passes each ActionEvent unchanged to frmSettings.jbSynchronizeCache_actionPerformed, and holds
 * nothing but the frmSettings reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbSynchronizeCache_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbSynchronizeCache_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbSynchronizeCache_actionPerformed(e);
  }
}
