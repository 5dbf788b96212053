/*
 * Passes each ActionEvent unchanged to frmMain.jmLoadCtrlList_actionPerformed, and holds nothing
 * but the frmMain reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmLoadCtrlList_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jmLoadCtrlList_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jmLoadCtrlList_actionPerformed(actionEvent);
	}
}
