/*
 * Sends Slicing icon clicks to jbSlicing_actionPerformed on the stored frmAdvanced, which selects
 * that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbSlicing_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbSlicing_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbSlicing_actionPerformed(e);
    }
}
