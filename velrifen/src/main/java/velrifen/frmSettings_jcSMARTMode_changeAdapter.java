/*
 * Forwards each change event to jcSMARTMode_stateChanged on the frmSettings instance given when
 * the adapter is built.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmSettings_jcSMARTMode_changeAdapter implements ChangeListener {
  private frmSettings adaptee;
  frmSettings_jcSMARTMode_changeAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jcSMARTMode_stateChanged(e);
  }
}
