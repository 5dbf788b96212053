/*
 * Forwards each action event it receives to jmOnlineRegisteration_actionPerformed on the frmMain
 * given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmOnlineRegisteration_actionAdapter implements ActionListener {
    private frmMain adaptee;

    frmMain_jmOnlineRegisteration_actionAdapter(frmMain adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jmOnlineRegisteration_actionPerformed(e);
    }
}
