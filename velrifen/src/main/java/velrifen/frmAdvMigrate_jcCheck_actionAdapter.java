/*
 * Relays checkbox toggles to frmAdvMigrate.jcCheck_actionPerformed, which in turn calls
 * CheckResult on the dialog's shared jpCtrl.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcCheck_actionAdapter implements ActionListener
{
  private frmAdvMigrate adaptee;
  frmAdvMigrate_jcCheck_actionAdapter(frmAdvMigrate adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jcCheck_actionPerformed(e);
  }
}
