/*
 * Passes each ActionEvent unchanged to frmSettings.jbDirveCacheSwitch_actionPerformed, whose name
 * matches this class's spelling, and holds only the frmSettings reference.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbDirveCacheSwitch_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbDirveCacheSwitch_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jbDirveCacheSwitch_actionPerformed(actionEvent);
  }
}
