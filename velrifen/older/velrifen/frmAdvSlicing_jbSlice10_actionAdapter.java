/*
 * Forwards each action event from jbSlice10 to frmAdvSlicing.jbSlice10_actionPerformed, keeping
 * the target dialog fixed from construction onward.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvSlicing_jbSlice10_actionAdapter implements ActionListener
{
  private frmAdvSlicing adaptee;
  frmAdvSlicing_jbSlice10_actionAdapter(frmAdvSlicing adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbSlice10_actionPerformed(e);
  }
}
