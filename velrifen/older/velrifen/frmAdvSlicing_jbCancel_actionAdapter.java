/*
 * Relays action events from the jbCancel button to frmAdvSlicing.jbCancel_actionPerformed on the
 * dialog instance given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbCancel_actionAdapter implements ActionListener
{
  private frmAdvSlicing adaptee;
  frmAdvSlicing_jbCancel_actionAdapter(frmAdvSlicing adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
