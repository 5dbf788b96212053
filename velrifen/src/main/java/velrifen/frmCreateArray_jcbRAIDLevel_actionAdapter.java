/*
 * Listener that hands every ActionEvent to frmCreateArray.jcbRAIDLevel_actionPerformed on the form
 * stored at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbRAIDLevel_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbRAIDLevel_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbRAIDLevel_actionPerformed(e);
  }
}
