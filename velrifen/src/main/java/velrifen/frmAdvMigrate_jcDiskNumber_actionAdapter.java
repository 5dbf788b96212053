/*
 * Relays jcDiskNumber action events to frmAdvMigrate.jcDiskNumber_actionPerformed, which parses
 * the chosen drive count into jpCtrl.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcDiskNumber_actionAdapter implements ActionListener
{
  private frmAdvMigrate adaptee;
  frmAdvMigrate_jcDiskNumber_actionAdapter(frmAdvMigrate adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jcDiskNumber_actionPerformed(e);
  }
}
