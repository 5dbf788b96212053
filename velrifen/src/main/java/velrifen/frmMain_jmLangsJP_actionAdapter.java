/*
 * Passes each ActionEvent unchanged to frmMain.jmLangsJP_actionPerformed, and holds nothing but
 * the frmMain reference supplied at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmLangsJP_actionAdapter  implements ActionListener {
  private frmMain adaptee;

  frmMain_jmLangsJP_actionAdapter(frmMain adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent actionEvent) {
    adaptee.jmLangsJP_actionPerformed(actionEvent);
  }
}
