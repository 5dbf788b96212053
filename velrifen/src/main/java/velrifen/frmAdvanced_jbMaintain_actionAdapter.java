/*
 * Sends Maintain icon clicks to jbMaintain_actionPerformed on the stored frmAdvanced, which
 * selects that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbMaintain_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbMaintain_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbMaintain_actionPerformed(e);
    }
}
