/*
 * Relays jbCancel action events to frmAdvMaintain.jbCancel_actionPerformed on the maintenance
 * dialog instance handed to the constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMaintain_jbCancel_actionAdapter implements ActionListener
{
  private frmAdvMaintain adaptee;
  frmAdvMaintain_jbCancel_actionAdapter(frmAdvMaintain adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
