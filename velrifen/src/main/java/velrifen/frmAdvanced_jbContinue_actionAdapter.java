/*
 * Sends Continue button clicks to jbContinue_actionPerformed on the frmAdvanced dialog supplied to
 * this listener's constructor.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbContinue_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbContinue_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbContinue_actionPerformed(e);
    }
}
