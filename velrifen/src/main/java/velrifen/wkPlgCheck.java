/*
 * A one-shot timer task that cancels itself, then calls the held dialog's IssusCmd.
 */
package velrifen;

import java.util.TimerTask;

class wkPlgCheck extends TimerTask{
    private dlgProgressCheck dlgTmp;

    public wkPlgCheck(dlgProgressCheck dlg) {
        dlgTmp = dlg;
    }

    @Override
    public void run() {
        cancel();
        dlgTmp.IssusCmd();
    }
}
