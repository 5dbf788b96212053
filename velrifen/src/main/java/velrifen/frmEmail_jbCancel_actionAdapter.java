/*
 * Forwards each ActionEvent unchanged to frmEmail.jbCancel_actionPerformed on the form given at
 * construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmEmail_jbCancel_actionAdapter implements ActionListener {
  private frmEmail adaptee;
  frmEmail_jbCancel_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
