/*
 * Forwards each ActionEvent unchanged to frmEmail.jcSMTPCheck_actionPerformed, holding only a
 * reference to the form passed in.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmEmail_jcSMTPCheck_actionAdapter implements ActionListener {
  private frmEmail adaptee;
  frmEmail_jcSMTPCheck_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jcSMTPCheck_actionPerformed(actionEvent);
  }
}
