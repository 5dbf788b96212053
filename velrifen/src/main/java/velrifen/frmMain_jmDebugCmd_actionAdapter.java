/*
 * Passes each ActionEvent unchanged to frmMain.jmDebugCmd_actionPerformed, and keeps only the
 * frmMain reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmDebugCmd_actionAdapter implements ActionListener {
  private frmMain adaptee;
  frmMain_jmDebugCmd_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jmDebugCmd_actionPerformed(actionEvent);
	}
}
