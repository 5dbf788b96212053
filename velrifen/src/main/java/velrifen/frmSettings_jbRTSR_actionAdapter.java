/*
 * Passes each ActionEvent unchanged to frmSettings.jbRTSR_actionPerformed, and keeps only the
 * frmSettings reference given to its constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmSettings_jbRTSR_actionAdapter implements ActionListener {
  private frmSettings adaptee;
  frmSettings_jbRTSR_actionAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbRTSR_actionPerformed(e);
  }
}
