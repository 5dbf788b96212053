/*
 * Passes every ChangeEvent from jrRebuild straight to frmAdvMaintain.jrRebuild_stateChanged, so
 * that handler runs for each reported state change.
 */
package velrifen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class frmAdvMaintain_jrRebuild_changeAdapter implements ChangeListener
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_jrRebuild_changeAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.jrRebuild_stateChanged(e);
  }
}
