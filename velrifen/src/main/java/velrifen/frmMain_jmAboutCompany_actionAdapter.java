/*
 * Forwards each action event to jmAboutCompany_actionPerformed on the frmMain given at
 * construction.
 */
package velrifen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class frmMain_jmAboutCompany_actionAdapter implements ActionListener {
    private frmMain adaptee;

    frmMain_jmAboutCompany_actionAdapter(frmMain adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jmAboutCompany_actionPerformed(e);
    }
}
