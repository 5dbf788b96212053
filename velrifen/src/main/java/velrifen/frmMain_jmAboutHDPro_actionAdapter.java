/*
 * Forwards each action event to jmAboutHDPro_actionPerformed on the frmMain given at construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmAboutHDPro_actionAdapter implements ActionListener {
    private frmMain adaptee;

    frmMain_jmAboutHDPro_actionAdapter(frmMain adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jmAboutHDPro_actionPerformed(e);
    }
}
