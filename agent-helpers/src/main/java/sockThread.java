/*
 * Sends one srvGui_req_frame over a fresh connection per call to a configured server address and
 * port. SendCmd connects, writes the request, reads the reply into the frame's reply buffer and
 * closes, returning true only when every step returns 0. An empty address returns false without
 * connecting, and each failed step prints the stored message and closes before returning false.
 */
import java.net.InetAddress;

public class sockThread extends Thread{

 private String GuiSrvIp="";   
 private int iSrvPort; 

 public void setSrvIpAddr(String strSrvIP) { 
    GuiSrvIp= strSrvIP; 
 }
 public void setSrvPortNo(int iPort) { 
    iSrvPort= iPort; 
 }   
 
 public boolean SendCmd(srvGui_req_frame REQF) { 
	   int rtn;
		
           sock2srv s = new sock2srv();
	   rtn = 0;
			
	    if (REQF == null)
	        return false; 
            		
	    if (!GuiSrvIp.equals("")) {
               try {
    	          rtn = s.create_conn(GuiSrvIp.trim(),iSrvPort );
			    if (rtn != 0) {
				System.err.println(s.get_message());
				s.close_conn();
				return false;
					}
					rtn = s.send_request_out(REQF);
			    if (rtn != 0) {
				System.err.println(s.get_message());
				s.close_conn();
				return false;
					}
			
				rtn = s.recv_request_in(REQF);
				if (rtn != 0) {
				System.err.println(s.get_message());
				s.close_conn();
				return false;
					}
			
				s.dump_bytebuffer(REQF);
	            
                    s.close_conn();
    	           
                   return true;
            } catch (Exception e) {
			System.err.println(e);       
        	   return false;
         }       
		} 
		else
           return false;
	}
}
