package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards each change event to jcSNMPSwitch_stateChanged on the frmSettings instance given when
 * the adapter is built.
 */
class frmSettings_jcSNMPSwitch_changeAdapter implements ChangeListener {
  private frmSettings adaptee;
  frmSettings_jcSNMPSwitch_changeAdapter(frmSettings adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jcSNMPSwitch_stateChanged(e);
  }
}
