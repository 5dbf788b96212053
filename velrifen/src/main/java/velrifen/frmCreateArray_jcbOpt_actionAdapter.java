/*
 * Forwards each ActionEvent unchanged to frmCreateArray.jcbOpt_actionPerformed on the single form
 * it was built with.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmCreateArray_jcbOpt_actionAdapter implements ActionListener {
  private frmCreateArray adaptee;
  frmCreateArray_jcbOpt_actionAdapter(frmCreateArray adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jcbOpt_actionPerformed(e);  
  }
}
