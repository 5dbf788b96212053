/*
 * Relays OK-button action events to frmAdvSlicing.jbOk_actionPerformed on the dialog passed to the
 * constructor, adding no logic.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbOk_actionAdapter implements ActionListener
{
  private frmAdvSlicing adaptee;
  frmAdvSlicing_jbOk_actionAdapter(frmAdvSlicing adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbOk_actionPerformed(e);
  }
}
