/*
 * Forwards each action event to jmSoftwareUpdate_actionPerformed on the frmMain given at
 * construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmSoftwareUpdate_actionAdapter implements ActionListener {
    private frmMain adaptee;

    frmMain_jmSoftwareUpdate_actionAdapter(frmMain adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jmSoftwareUpdate_actionPerformed(e);
    }
}
