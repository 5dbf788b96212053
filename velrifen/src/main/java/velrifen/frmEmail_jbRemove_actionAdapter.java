/*
 * Listener that forwards each ActionEvent unchanged to frmEmail.jbRemove_actionPerformed on its
 * stored form.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmEmail_jbRemove_actionAdapter implements ActionListener {
  private frmEmail adaptee;
  frmEmail_jbRemove_actionAdapter(frmEmail adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbRemove_actionPerformed(e);
  }
}
