/*
 * Sends Snapshot icon clicks to jbSnapshot_actionPerformed on the stored frmAdvanced, which
 * selects that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbSnapshot_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbSnapshot_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbSnapshot_actionPerformed(e);
    }
}
