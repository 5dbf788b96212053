/*
 * Forwards Cancel-button clicks on a dlgProgressCheck to its jbCancel_actionPerformed, which hides
 * the dialog.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgProgressCheck_jbCancel_actionAdapter
  implements ActionListener
{
  private dlgProgressCheck adaptee;
  dlgProgressCheck_jbCancel_actionAdapter(dlgProgressCheck adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jbCancel_actionPerformed(e);
  }
}
