/*
 * Queries the controllers behind a local service on port 8926 and hands what it learns to a
 * multicast responder and a UDP server. Every helper builds a frame that starts with 0xFF and a
 * request type, sends it through sockThread, and reads the answer from the one shared static
 * bRlyBuf, so each reply must be read before the next helper call overwrites it. main gets the
 * controller count, fetches each controller's serial and page 0, fills the receivers' tables, then
 * starts two five-second timers.
 */
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

public class EchoBack{
	/**
	 * Shared reply buffer for every helper; main allocates it before any request, and its contents
	 * belong to whichever call ran last.
	 */
	public static byte[] bRlyBuf;
	/**
	 * Up to five 16-byte controller serials, one row per controller number; helpers that copy a
	 * serial need i in 0..4 with that row already filled by main.
	 */
	static byte[][] bCtlrSN;
     public static String sCtrlSN;
	/**
	 * Asks for page iPage of controller i, addressed by its 16 serial bytes at 2..17; returns
	 * SendCmd's result, or false if the send throws.
	 */
	static boolean GetPage(int i, int iPage) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(1);
		GuiSrv.setCtrlNo(0);
		GuiSrv.setCmdLen(21);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

		bCmd[0] = (byte) 0xFF;
		bCmd[1] = (byte) GuiSrv.getReqType();
		for (int k = 0; k < 16; k++) {
			bCmd[2 + k] = (byte) (bCtlrSN[i][k] & 0xFF);
		}
		bCmd[18] = 0x01;
		bCmd[19] = 0x01;
		bCmd[20] = (byte) iPage; // Page wanted

		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));
		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
			return srvYield.SendCmd(GuiSrv);
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Sends subcommand 3 with no payload and returns reply byte 4, signed, as the count; 0 if the
	 * send throws.
	 */
	static int GetCtlrCount(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCmdLen(4);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

		bCmd[0] = (byte) 0xFF;
		bCmd[1] = (byte) GuiSrv.getReqType();
		bCmd[2] = (byte) 3;
		bCmd[3] = (byte) 0x00;

		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));
		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
			srvYield.SendCmd(GuiSrv);
		} catch (IOException e) {
			return 0;
		}
		return bRlyBuf[4];
	}
	/**
	 * Sends subcommand 4 for slave i and returns true only when reply byte 3 is 'P'; main then
	 * copies the serial out of reply bytes 4..19.
	 */
	static boolean GetCtlrSN(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCmdLen(5);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

		bCmd[0] = (byte) 0xFF;
		bCmd[1] = (byte) GuiSrv.getReqType();
		bCmd[2] = (byte) 4;
		bCmd[3] = (byte) 0x01;
		bCmd[4] = (byte) (i & 0xFF); // Send with Slave ID

		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));

		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
			srvYield.SendCmd(GuiSrv);
			if (bRlyBuf[3] != 'P') {
				return false;
			} else {
				return true;
			}
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Same frame as GetCtlrSN with subcommand 18; success again means reply byte 3 is 'P'.
	 */
	static boolean GetLocalInfo(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCmdLen(5);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

		bCmd[0] = (byte) 0xFF;
		bCmd[1] = (byte) GuiSrv.getReqType();
		bCmd[2] = (byte) 18;
		bCmd[3] = (byte) 0x01;
		bCmd[4] = (byte) (i & 0xFF); // Send with Slave ID

		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));

		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
			srvYield.SendCmd(GuiSrv);
			if (bRlyBuf[3] != 'P') {
				return false;
			} else {
				return true;
			}
		} catch (IOException e) {
			return false;
		}
	}
	/**
	 * Request type 3 for controller i: 16 serial bytes at 2..17 and a final byte 2; true only when
	 * reply byte 3 is 'P'.
	 */
	static boolean GetInBandEventPool(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(3);
		GuiSrv.setCtrlNo(i);
		GuiSrv.setCmdLen(19);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

  		bCmd[0] = (byte)0xFF;
  		bCmd[1] = (byte)GuiSrv.getReqType();
  		for(int k=0;k < 16; k++) {
 		    bCmd[2 + k] = (byte) (bCtlrSN[i][k] & 0xFF);
   		}
  		bCmd[18] = (byte)2;

  		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));

  		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));

  		try {
    			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr( InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
    			srvYield.SendCmd(GuiSrv);
    			if(bRlyBuf[3] != 'P') return false;
    			else return true;
  		}

		catch(IOException e) {
    			return false;
  		}
	}
	/**
	 * Returns reply byte 4 of subcommand 13, or 0 when the send throws, so 0 cannot tell failure
	 * from a stored 0.
	 */
	static int GetSrvPOSTSwitch() {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCmdLen(4);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

  		bCmd[0] = (byte)0xFF;
  		bCmd[1] = (byte)GuiSrv.getReqType();
  		bCmd[2] = (byte)13;
		bCmd[3] = (byte)0x00;

  		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));
      		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));
  		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
     			srvYield.SendCmd(GuiSrv);
  		} catch (IOException e) {
			return 0;
  		}
  		return bRlyBuf[4];
	}
	/**
	 * Sends i as subcommand 14's one payload byte, keeping its low eight bits (257 goes out as 1),
	 * and returns reply byte 4, or 0 on I/O error.
	 */
	static int SetSrvPOSTSwitch(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCmdLen(5);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

  		bCmd[0] = (byte)0xFF;
  		bCmd[1] = (byte)GuiSrv.getReqType();
  		bCmd[2] = (byte)14;
		bCmd[3] = (byte)0x01;
		bCmd[4] = (byte)i;

  		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));
      		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));
  		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
     			srvYield.SendCmd(GuiSrv);
  		} catch (IOException e) {
			return 0;
  		}
  		return bRlyBuf[4];
	}

	/**
	 * Subcommand 15 with only serial bytes 0..12 at positions 3..15, then three zero bytes; the
	 * reply is not read.
	 */
	static void ClearEventPool(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(2);
		GuiSrv.setCtrlNo(i);
		GuiSrv.setCmdLen(19);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];
		bCmd[0] = (byte)0xFF;
		bCmd[1] = (byte)GuiSrv.getReqType();
		bCmd[2] = (byte)15;
 		for( int k=0; k < 13; k++) {
   			bCmd[3 + k] = (byte) (bCtlrSN[i][k] & 0xFF);
 		}
		bCmd[16] = 0x00;
		bCmd[17] = 0x00;
		bCmd[18] = 0x00;

 		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));
 		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));

 		try {
			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
     			srvYield.SendCmd(GuiSrv);
   		}
 		catch (IOException e) {
			;
		}
	}
	/**
	 * Request type 1 with serial bytes 0..12 at 2..14, three zero bytes, mode 2 and a 16-byte name
	 * at 20..35 ending in 0; the reply is not read.
	 */
	static void SetNickname(int i) {
		srvGui_req_frame GuiSrv=new srvGui_req_frame();
		GuiSrv.setReqType(1);
		GuiSrv.setCtrlNo(0);
		GuiSrv.setCmdLen(36);

		byte[] bCmd = new byte[GuiSrv.getCmdLen()];

 		bCmd[0] = (byte)0xFF;
 		bCmd[1] = (byte)GuiSrv.getReqType();
 		for(int k=0;k < 13; k++) {
   			bCmd[2 + k] = (byte) (bCtlrSN[i][k] & 0xFF);
 		}
 		bCmd[15] = 0x00; //  Reserved
 		bCmd[16] = 0x00;
 		bCmd[17] = 0x00;
		bCmd[18] = 0x02; // Set device nickname in display
  		bCmd[19] = 0x10; // Name length
  		bCmd[20] = (byte) 'T';
  		bCmd[21] = (byte) 'e';
  		bCmd[22] = (byte) 's';
  		bCmd[23] = (byte) 't';
  		bCmd[24] = (byte) ' ';
  		bCmd[25] = (byte) 'P';
  		bCmd[26] = (byte) 'a';
  		bCmd[27] = (byte) 'n';
  		bCmd[28] = (byte) 'e';
  		bCmd[29] = (byte) 'l';
  		bCmd[30] = (byte) ' ';
  		bCmd[31] = (byte) ' ';
  		bCmd[32] = (byte) ' ';
  		bCmd[33] = (byte) ' ';
  		bCmd[34] = (byte) 'A';
  		bCmd[35] = (byte) 0;

   		GuiSrv.assignCmdBuf(ByteBuffer.wrap(bCmd));
   		GuiSrv.assignCmdReplyBuf(ByteBuffer.wrap(bRlyBuf));

   		try {
     			sockThread srvYield = new sockThread();
			srvYield.setSrvIpAddr(InetAddress.getLocalHost().getHostAddress());
			srvYield.setSrvPortNo(8926);
     			srvYield.SendCmd(GuiSrv);
   		}
   		catch (IOException e) {
			;
		}
	}
public static void main(String[] args){
    int i;
   bRlyBuf=new byte[16*5*1024];
   bCtlrSN=new byte[5][16];
   // This count bounds every per-controller loop here and in the receivers, whose tables hold five
   // entries, so it must stay within 0..5.
   i = EchoBack.GetCtlrCount(0);
   MulticastReceiver ntxMulti=new MulticastReceiver();
   MulticastReceiver.iMAX_DTR_NO=i;
   UDPBombermanServer ntxUDPSrv;
   try{
        ntxUDPSrv=new UDPBombermanServer();
    }catch(SocketException es){
         System.err.println(es);
         return;
    }
    UDPBombermanServer.iMAX_DTR_NO=i;

   for( int j=0; j<i; j++)
   {
  // A controller whose serial request fails keeps an all-zero row and a null string and gets no
  // table entries.
  if( EchoBack.GetCtlrSN(j)) {
	for(int k=0; k<16; k++) {
 		bCtlrSN[j][k] = EchoBack.bRlyBuf[4 + k];
	}
	// The fields below come from the page-0 reply this call leaves in bRlyBuf: bytes 103 and 115,
	// model name 24..39, nickname 120..135.
	GetPage(j,0);
	// Example: controller 0 gives "0@1", each serial byte as one char, then "@2"; a byte of -1
	// becomes char 0xFFFF.
	sCtrlSN=new StringBuffer().append( Integer.toString(j)      ).append( "@1"   ).append(  Character.toString( (char)bCtlrSN[j][0] ) ).append(
		Character.toString( (char)bCtlrSN[j][1] ) ).append(
		Character.toString( (char)bCtlrSN[j][2] ) ).append(
		Character.toString( (char)bCtlrSN[j][3] ) ).append(
		Character.toString( (char)bCtlrSN[j][4] ) ).append(
		Character.toString( (char)bCtlrSN[j][5] ) ).append(
		Character.toString( (char)bCtlrSN[j][6] ) ).append(
		Character.toString( (char)bCtlrSN[j][7] ) ).append(
		Character.toString( (char)bCtlrSN[j][8] ) ).append(
		Character.toString( (char)bCtlrSN[j][9] ) ).append(
		Character.toString( (char)bCtlrSN[j][10]) ).append(
		Character.toString( (char)bCtlrSN[j][11]) ).append(
		Character.toString( (char)bCtlrSN[j][12]) ).append(
		Character.toString( (char)bCtlrSN[j][13]) ).append(
		Character.toString( (char)bCtlrSN[j][14]) ).append(
		Character.toString( (char)bCtlrSN[j][15]) ).append( "@2" ).toString();
	ntxMulti.sCtrlSN[j]=sCtrlSN;
   	ntxUDPSrv.sCtrlSN[j]=sCtrlSN;
	ntxMulti.iBP[j]= EchoBack.bRlyBuf[103];
	ntxUDPSrv.iBP[j]=EchoBack.bRlyBuf[103];

	ntxMulti.iBN[j]	=EchoBack.bRlyBuf[115];
	ntxUDPSrv.iBN[j]	=EchoBack.bRlyBuf[115];
	for(int k=0;k< 16; k++)
	{
		if( EchoBack.bRlyBuf[24+k] != 0)
		{
			ntxMulti.bCtlrModelName[j][k]=EchoBack.bRlyBuf[24+k];
			ntxUDPSrv.bCtlrModelName[j][k]=EchoBack.bRlyBuf[24+k];
		}
		else
		{
			ntxMulti.bCtlrModelName[j][k]=0;
			ntxUDPSrv.bCtlrModelName[j][k]=0;
		}
	}
	for(int k=0;k<16; k++)
	{
		if( EchoBack.bRlyBuf[120+k]!=0)
		{
			ntxMulti.bCtlrNickName[j][k]=EchoBack.bRlyBuf[120+k];
			ntxUDPSrv.bCtlrNickName[j][k]=EchoBack.bRlyBuf[120+k];
		}
		else
		{
			ntxMulti.bCtlrNickName[j][k]=0;
			ntxUDPSrv.bCtlrNickName[j][k]=0;
		}
	}
   }
    }

    // Each run starts a fresh EchoAliveThread, so the alive request goes out on its own thread
    // without holding up this Timer.
    TimerTask tt4=new TimerTask(){
		public void run(){
			try{
			EchoAliveThread SrvThread=new EchoAliveThread();
			SrvThread.start();
			}catch(Exception e){
			  System.err.println(e);
			}
		}
	};
    Timer timer4=new Timer();
     timer4.scheduleAtFixedRate(tt4,0,5000);


    ntxUDPSrv.start();
 // Only sCtrlSN is per instance in MulticastReceiver, so each fresh instance gets the serial
 // strings copied from ntxUDPSrv.
 TimerTask tt3=new TimerTask(){
		public void run(){
			MulticastReceiver ntxMulti=new MulticastReceiver();
			ntxMulti.iMAX_DTR_NO=i;
			for(int j=0; j<i; j++)
			{
			   ntxMulti.sCtrlSN[j]=ntxUDPSrv.sCtrlSN[j];
			}
			// EchoBack loops until an I/O error, and a Timer runs its tasks one at a time on one
			// thread, so the next run waits for this return.
			ntxMulti.EchoBack("228.10.1.255",8925);
		}
	};
     Timer timer=new Timer();
     timer.scheduleAtFixedRate(tt3,0,5000);
 }
}
