/*
 * Sends Expansion icon clicks to jbExpansion_actionPerformed on the stored frmAdvanced, which
 * selects that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbExpansion_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbExpansion_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbExpansion_actionPerformed(e);
    }
}
