/*
 * Passes each ActionEvent unchanged to frmMain.jbtDeleteArray_actionPerformed, and keeps only the
 * frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jbtDeleteArray_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jbtDeleteArray_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbtDeleteArray_actionPerformed(e);
  }
}
