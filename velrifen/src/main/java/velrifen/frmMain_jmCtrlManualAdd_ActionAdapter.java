/*
 * Passes each ActionEvent unchanged to frmMain.jmCtrlManualAdd_actionPerformed, and its
 * package-private adaptee field is the only state it holds.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmCtrlManualAdd_ActionAdapter implements ActionListener {
	frmMain adaptee;

	frmMain_jmCtrlManualAdd_ActionAdapter(frmMain adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jmCtrlManualAdd_actionPerformed(actionEvent);
	}
}
