/*
 * Sends LUN map icon clicks to jbLunmap_actionPerformed on the stored frmAdvanced, which selects
 * that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbLunmap_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbLunmap_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbLunmap_actionPerformed(e);
    }
}
