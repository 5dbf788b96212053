/*
 * Relays jbOk action events to frmAdvMaintain.jbOk_actionPerformed on the dialog passed in, with
 * nothing added.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMaintain_jbOk_actionAdapter implements ActionListener
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_jbOk_actionAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbOk_actionPerformed(e);
  }
}
