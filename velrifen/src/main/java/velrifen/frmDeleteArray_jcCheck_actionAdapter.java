/*
 * Registered by frmDeleteArray on jcCheck; each toggle's ActionEvent goes to
 * jcCheck_actionPerformed on that form.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmDeleteArray_jcCheck_actionAdapter implements ActionListener {
  private frmDeleteArray adaptee;
  frmDeleteArray_jcCheck_actionAdapter(frmDeleteArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcCheck_actionPerformed(e);
  }
}
