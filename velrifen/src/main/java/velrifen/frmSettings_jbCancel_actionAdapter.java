/*
 * Passes each ActionEvent unchanged to frmSettings.jbCancel_actionPerformed, and keeps only the
 * frmSettings reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbCancel_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbCancel_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
