/*
 * Passes each ActionEvent unchanged to frmSettings.jbSMARTMode_actionPerformed, and holds nothing
 * but the frmSettings reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbSMARTMode_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbSMARTMode_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbSMARTMode_actionPerformed(e);
  }
}
