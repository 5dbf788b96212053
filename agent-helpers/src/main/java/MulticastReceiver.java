/*
 * Answers multicast queries about the controllers: it joins a group, waits for datagrams whose
 * text contains Client:, refreshes each known controller through EchoBack.GetPage, then multicasts
 * one Server: reply per controller to the same group and port. The static tables are shared by
 * every instance and filled first by EchoBack.main; only sCtrlSN is per instance and must hold a
 * string for each index below iMAX_DTR_NO.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.TimerTask;

public class MulticastReceiver {
  public String []sCtrlSN=new String[5];//Max Cntlr Card No Definition="5"
  /**
   * Number of controllers to report; must not exceed 5, the size of every table here.
   */
  public static int iMAX_DTR_NO;
  public static int[]  iBP=new int[5];
  public static int[]  iBN=new int[5];
  public static byte[][] bCtlrModelName=new byte[5][16];
  public static byte[][] bCtlrNickName=new byte[5][16];
  TimerTask tt2;
  public static int[] iHS=new int[5];

  public void EchoBack(String group,int port){
    InetAddress iaGADDS;
    int         iPORT=port;
    MulticastSocket MSOCK1=null;
    byte[] bARRAY1=new byte[8*16];
    DatagramPacket MSOCK1_DP = new DatagramPacket(bARRAY1,bARRAY1.length );
    try{
      iaGADDS=InetAddress.getByName(group);
      MSOCK1=new MulticastSocket(iPORT);
      MSOCK1.joinGroup(iaGADDS);
      for(;;){
	// receive shrinks the packet length to the last datagram's size, so it is reset to the full
	// 128 bytes before each wait.
	MSOCK1_DP.setLength(bARRAY1.length);
	MSOCK1.receive(MSOCK1_DP);
	String s1=new String(MSOCK1_DP.getData(),0,MSOCK1_DP.getLength());
	int i = s1.indexOf("Client:");
	if(i!=-1)
	{
		// refresh each controller's state and answer with one packet per controller
		for( int j = 0; j<iMAX_DTR_NO; j++)
		{
		   // A failed page read skips this controller, so no reply is sent for it; both reads
		   // share EchoBack.bRlyBuf, so each value is copied out before the next GetPage.
		   if( !EchoBack.GetPage( j,  0)) continue;
		   iBP[j]=EchoBack.bRlyBuf[103];
    		   iBN[j] =EchoBack.bRlyBuf[115];

		   for(int k=0;k<16; k++)
		   {
			if( EchoBack.bRlyBuf[24+k]!=0)
			{
				bCtlrModelName[j][k]=EchoBack.bRlyBuf[24+k];
			}
			else
			      bCtlrModelName[j][k]=0;
		   }
		   for(int k=0;k<16; k++)
		   {
			if( EchoBack.bRlyBuf[120+k]!=0)
			{
				bCtlrNickName[j][k]=EchoBack.bRlyBuf[120+k];
			}
			else
			{
			      bCtlrNickName[j][k]=0;
			}
		   }

		  if( !EchoBack.GetPage( j,  20)) continue;
		  // Page 20 supplies iHS from reply byte 11.
		  iHS[j] = EchoBack.bRlyBuf[11];

	   		// Reply layout: Server:, trimmed serial string, local host as name/address, @3 iBP, @4
	   		// iBN, @5 16 model chars, @6 16 nickname chars, @7 iHS, GuiSrvEnd; zero bytes go in as
	   		// NUL chars.
	   		String s_=new StringBuffer().append("Server:").append(sCtrlSN[j].trim()).append(InetAddress.getLocalHost()).append( "@3" ).append( Integer.toString(iBP[j] ) ).append( "@4" ).append( Integer.toString(iBN[j] ) ).append( "@5" ).append(
    			Character.toString((char)bCtlrModelName[j][0])).append(
    			Character.toString((char)bCtlrModelName[j][1])).append(
    			Character.toString((char)bCtlrModelName[j][2])).append(
    			Character.toString((char)bCtlrModelName[j][3])).append(
    			Character.toString((char)bCtlrModelName[j][4])).append(
    			Character.toString((char)bCtlrModelName[j][5])).append(
    			Character.toString((char)bCtlrModelName[j][6])).append(
    			Character.toString((char)bCtlrModelName[j][7])).append(
    			Character.toString((char)bCtlrModelName[j][8])).append(
    			Character.toString((char)bCtlrModelName[j][9])).append(
    			Character.toString((char)bCtlrModelName[j][10])).append(
    			Character.toString((char)bCtlrModelName[j][11])).append(
    			Character.toString((char)bCtlrModelName[j][12])).append(
    			Character.toString((char)bCtlrModelName[j][13])).append(
    			Character.toString((char)bCtlrModelName[j][14])).append(
    			Character.toString((char)bCtlrModelName[j][15])).append(	"@6" ).append(
    			Character.toString((char)bCtlrNickName[j][0])).append(
    			Character.toString((char)bCtlrNickName[j][1])).append(
    			Character.toString((char)bCtlrNickName[j][2])).append(
    			Character.toString((char)bCtlrNickName[j][3])).append(
    			Character.toString((char)bCtlrNickName[j][4])).append(
    			Character.toString((char)bCtlrNickName[j][5])).append(
    			Character.toString((char)bCtlrNickName[j][6])).append(
    			Character.toString((char)bCtlrNickName[j][7])).append(
    			Character.toString((char)bCtlrNickName[j][8])).append(
    			Character.toString((char)bCtlrNickName[j][9])).append(
    			Character.toString((char)bCtlrNickName[j][10])).append(
    			Character.toString((char)bCtlrNickName[j][11])).append(
    			Character.toString((char)bCtlrNickName[j][12])).append(
    			Character.toString((char)bCtlrNickName[j][13])).append(
    			Character.toString((char)bCtlrNickName[j][14])).append(
    			Character.toString((char)bCtlrNickName[j][15])).append( "@7" ).append(  Integer.toString(iHS[j]))
    			.append("GuiSrvEnd"
    			).toString();
	   		byte[] bARRAY2=s_.getBytes();

	      	// Addressed to the group and the port this socket listens on.
	      	DatagramPacket MSOCK1_DP1 = new DatagramPacket(bARRAY2,bARRAY2.length,iaGADDS,iPORT);
	    	MSOCK1.send(MSOCK1_DP1);

	   }
	}
     }
    }catch(IOException ie){
      // Any I/O error, including a failed send, closes the socket and ends the method, so the
      // caller must call it again to resume answering.
      if(MSOCK1!=null) MSOCK1.close();
    }
  }


}
