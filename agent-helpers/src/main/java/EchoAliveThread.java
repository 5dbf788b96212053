/*
 * Each run sends one fixed five-byte request of type 5 through sockThread to port 8926 at the
 * local host's address, with a 600-byte reply buffer; an I/O failure is dropped silently.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

public class EchoAliveThread extends Thread{
	private String GuiSrvIp="";
	private int iSrvPort;
	public void setSrvIpAddr(String chSrvIp){
		GuiSrvIp=chSrvIp;
	}
	public void setSrvPortNo(int iPort){
		iSrvPort=iPort;
	}
	public void run(){
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(5);
		GuiSrv.setCmdLen(5);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

		// Frame: 0xFF, the request type, then three 0x11 bytes.
		bCmd[0] = (byte) 0xFF;
		bCmd[1] = (byte) GuiSrv.getReqType();
		bCmd[2] = (byte) 0x11;
		bCmd[3] = (byte) 0x11;
		bCmd[4] = (byte) 0x11;

		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(new byte[600]));
		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
			srvYield.SendCmd(GuiSrv);
			srvYield.yield();
		} catch (IOException e) {
			;
		}
	}
}
