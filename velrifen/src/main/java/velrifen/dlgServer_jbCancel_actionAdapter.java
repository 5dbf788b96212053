/*
 * Routes Cancel-button action events to the jbCancel_actionPerformed method of the dlgServer
 * instance it wraps.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class dlgServer_jbCancel_actionAdapter implements ActionListener {
  private dlgServer adaptee;
  dlgServer_jbCancel_actionAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
