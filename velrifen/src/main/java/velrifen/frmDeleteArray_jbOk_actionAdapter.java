/*
 * Registered by frmDeleteArray on jbOk; every ActionEvent is passed to the form's
 * jbOk_actionPerformed.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmDeleteArray_jbOk_actionAdapter implements ActionListener {
  private frmDeleteArray adaptee;
  frmDeleteArray_jbOk_actionAdapter(frmDeleteArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
