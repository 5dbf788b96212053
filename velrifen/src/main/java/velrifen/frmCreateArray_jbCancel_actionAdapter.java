/*
 * Listener that forwards each ActionEvent unchanged to frmCreateArray.jbCancel_actionPerformed on
 * the form given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jbCancel_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jbCancel_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
