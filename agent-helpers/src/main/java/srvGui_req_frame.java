/*
 * Carries one request and its reply between the caller and sock2srv. The command length and buffer
 * are read to build the outgoing body, and the reply length and buffer receive the incoming body.
 * Buffers are kept by reference, so the reply buffer's position and capacity at call time decide
 * how large a reply fits.
 */
import java.nio.ByteBuffer;

public class srvGui_req_frame {

    private int iReqType = 0xFF;
    private int iCtlrNo = 0xFF;
    private int iCmdLen = 0;
    private ByteBuffer BInCmdBuf = null;
    private int iDataReplyLen = 0;
    private ByteBuffer BOutCmdBuf = null;
	
	
	

    public void setReqType(int iType) {
       // Masking keeps the value in 0..255: -1 becomes 0xFF and 0x1A5 becomes 0xA5.
       iReqType = iType & 0xff;		//conver to non-negative int

    }
	
    public void setCtrlNo(int iCard) {
       iCtlrNo = iCard & 0xff;		//conver to non-negative int

    }
	
    public void setCmdLen(int iLen) { 
      iCmdLen = iLen; }

    public void assignCmdBuf(ByteBuffer BCmdBuf ) { 
       BInCmdBuf = BCmdBuf; }

    public void setDataReplyLen(int iReplyLen) { 
      iDataReplyLen = iReplyLen; }
		
    public void assignCmdReplyBuf(ByteBuffer BReplyBuf ) { 
       BOutCmdBuf=BReplyBuf; }
					
		
    public int getReqType() {
        return iReqType & 0xff;
    
    }

    public int getCtlrNo() {
        return iCtlrNo & 0xff;
    
    } 	
	
    public int getCmdLen() {
        return iCmdLen ;
    }	
	
    public int getDataReplyLen() {
        return iDataReplyLen ;
    }
	
	
    public ByteBuffer getCmdBuf() {
        return BInCmdBuf;
    }
    
     public ByteBuffer getDataReplyBuf() {
        return BOutCmdBuf;
    }   
	

    //Constructor        
    public srvGui_req_frame() {
      iReqType = 0xff;
      iCtlrNo = 0xff;
      iCmdLen = 0;
      BInCmdBuf = null;
			
	  iDataReplyLen = 0;
      BOutCmdBuf = null;

    }
}
