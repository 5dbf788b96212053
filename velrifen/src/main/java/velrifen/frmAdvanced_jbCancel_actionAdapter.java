/*
 * Sends Cancel button clicks to jbCancel_actionPerformed on the frmAdvanced instance passed in
 * when the listener was created.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbCancel_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbCancel_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbCancel_actionPerformed(e);
    }
}
