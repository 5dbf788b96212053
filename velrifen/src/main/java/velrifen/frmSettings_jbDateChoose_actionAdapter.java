/*
 * Passes each ActionEvent unchanged to frmSettings.jbDateChoose_actionPerformed, and holds nothing
 * but the frmSettings reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbDateChoose_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbDateChoose_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbDateChoose_actionPerformed(e);
  }
}
