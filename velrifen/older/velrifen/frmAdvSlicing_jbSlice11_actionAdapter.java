/*
 * Forwards each action event from jbSlice11 to frmAdvSlicing.jbSlice11_actionPerformed, keeping
 * the target dialog fixed from construction onward.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbSlice11_actionAdapter implements ActionListener
{
  private frmAdvSlicing adaptee;
  frmAdvSlicing_jbSlice11_actionAdapter(frmAdvSlicing adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbSlice11_actionPerformed(e);
  }
}
