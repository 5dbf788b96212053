/*
 * Passes every ChangeEvent from jrVerify straight to frmAdvMaintain.jrVerify_stateChanged, so that
 * handler runs for each reported state change.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrVerify_changeAdapter implements ChangeListener
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_jrVerify_changeAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.jrVerify_stateChanged(e);
  }
}
