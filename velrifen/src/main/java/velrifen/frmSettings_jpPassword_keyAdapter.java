/*
 * Forwards key-pressed events to jpPassword_keyPressed on the given frmSettings; other key events
 * keep KeyAdapter's empty defaults.
 */
package velrifen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class frmSettings_jpPassword_keyAdapter extends KeyAdapter {
    private frmSettings adaptee;

    frmSettings_jpPassword_keyAdapter(frmSettings adaptee) {
        this.adaptee = adaptee;
    }
    @Override
    public void keyPressed(KeyEvent keyEvent) {
        adaptee.jpPassword_keyPressed(keyEvent);
    }
}
