/*
 * Hands every ActionEvent to frmEmail.jbSendMail_actionPerformed on the single form it was built
 * with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmEmail_jbSendMail_actionAdapter implements ActionListener {
  private frmEmail adaptee;
  frmEmail_jbSendMail_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbSendMail_actionPerformed(e);
  }
}
