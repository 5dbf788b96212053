/*
 * Passes every ActionEvent straight to frmEmail.jbOK_actionPerformed on the form held from its
 * constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmEmail_jbOK_actionAdapter implements ActionListener {
  private frmEmail adaptee;
  frmEmail_jbOK_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOK_actionPerformed(e);
  }
}
