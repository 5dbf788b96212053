/*
 * Sends Migrate icon clicks to jbMigrate_actionPerformed on the stored frmAdvanced, which selects
 * that operation's radio button.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmAdvanced_jbMigrate_actionAdapter implements ActionListener {
    private frmAdvanced adaptee;
    frmAdvanced_jbMigrate_actionAdapter(frmAdvanced adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jbMigrate_actionPerformed(e);
    }
}
