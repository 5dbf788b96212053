/*
 * Passes each ActionEvent unchanged to frmMain.jmUpdateBootCode_actionPerformed, and keeps only
 * the frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmUpdateBootCode_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jmUpdateBootCode_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jmUpdateBootCode_actionPerformed(e);
  }
}
