/*
 * Timer task: on each tick, if PageDataDB.Polling_Flag is set, it calls Polling(0) on the main
 * frame and TakeLocalIP, then requests garbage collection.
 */
package velrifen;

import java.util.TimerTask;

class wkPolling2 extends TimerTask{
    private frmMain fMainTmp;
    
    public wkPolling2(frmMain fMain) {
        fMainTmp = fMain;
    }
   
    @Override
    public void run() {
    	if(PageDataDB.Polling_Flag){
    		fMainTmp.Polling(0);
    		PageDataDB.TakeLocalIP();
    	}
    	System.out.println("wkPolling2 gc()");
    	Runtime.getRuntime().gc();
    }


}
