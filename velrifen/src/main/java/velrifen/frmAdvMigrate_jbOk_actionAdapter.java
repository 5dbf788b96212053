/*
 * Relays jbOk clicks to frmAdvMigrate.jbOk_actionPerformed, which builds and sends the migration
 * command.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jbOk_actionAdapter implements ActionListener
{
  private frmAdvMigrate adaptee;
  frmAdvMigrate_jbOk_actionAdapter(frmAdvMigrate adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbOk_actionPerformed(e);
  }
}
