/*
 * Passes each ActionEvent unchanged to frmSettings.jbEQM_actionPerformed, and keeps only the
 * frmSettings reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbEQM_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbEQM_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jbEQM_actionPerformed(actionEvent);
	}
}
