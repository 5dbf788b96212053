/*
 * Registered by frmDeleteArray on its cancel button; forwards each ActionEvent to that form's
 * jbCancel_actionPerformed.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmDeleteArray_jbCancel_actionAdapter implements ActionListener {
  private frmDeleteArray adaptee;
  frmDeleteArray_jbCancel_actionAdapter(frmDeleteArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
