/*
 * Relays level-combo action events to frmAdvMigrate.jcRAIDLevel_actionPerformed, which rebuilds
 * the drive-count list for that level.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvMigrate_jcRAIDLevel_actionAdapter implements ActionListener
{
  private frmAdvMigrate adaptee;
  frmAdvMigrate_jcRAIDLevel_actionAdapter(frmAdvMigrate adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jcRAIDLevel_actionPerformed(e);
  }
}
