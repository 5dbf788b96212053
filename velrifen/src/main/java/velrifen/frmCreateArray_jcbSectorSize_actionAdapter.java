/*
 * Forwards each ActionEvent unchanged to frmCreateArray.jcbSectorSize_actionPerformed, holding
 * only a reference to the form passed in.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbSectorSize_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbSectorSize_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jcbSectorSize_actionPerformed(actionEvent);
  }
}
