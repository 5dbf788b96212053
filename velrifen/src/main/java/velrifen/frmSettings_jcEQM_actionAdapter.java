/*
 * Forwards each action event to jcEQM_actionPerformed on the frmSettings instance given when the
 * adapter is built.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jcEQM_actionAdapter implements java.awt.event.ActionListener {
  private frmSettings adaptee;
  frmSettings_jcEQM_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jcEQM_actionPerformed(actionEvent);
  }
}
