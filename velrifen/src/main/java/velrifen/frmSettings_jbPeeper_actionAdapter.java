/*
 * Passes each ActionEvent unchanged to frmSettings.jbBeeper_actionPerformed, even though the class
 * name spells it jbPeeper, and holds only that reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Beeper
class frmSettings_jbPeeper_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbPeeper_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }

	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jbBeeper_actionPerformed(actionEvent);
	}
}
