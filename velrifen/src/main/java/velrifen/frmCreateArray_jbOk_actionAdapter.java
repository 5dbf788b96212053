/*
 * Passes every ActionEvent straight to frmCreateArray.jbOk_actionPerformed on the form held from
 * its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jbOk_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jbOk_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}
