/*
 * Relays jbCancel clicks to frmAdvMigrate.jbCancel_actionPerformed, which disposes the dialog or
 * restores the main content pane.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jbCancel_actionAdapter implements ActionListener
{
  private frmAdvMigrate adaptee;
  frmAdvMigrate_jbCancel_actionAdapter(frmAdvMigrate adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
