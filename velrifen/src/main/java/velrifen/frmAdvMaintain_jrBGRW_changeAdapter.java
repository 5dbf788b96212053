/*
 * Passes every ChangeEvent from jrBGRW straight to frmAdvMaintain.jrBGRW_stateChanged, so that
 * handler runs for each reported state change.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrBGRW_changeAdapter implements ChangeListener
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_jrBGRW_changeAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.jrBGRW_stateChanged(e);
  }
}
