/*
 * Answers UDP probes on port 8930. Any datagram containing "Client:" makes it loop over controller
 * indexes below iMAX_DTR_NO and read two EchoBack pages for each. The relay buffer supplies
 * numeric fields and 16-byte model and nick names, which are cached in the static per-controller
 * arrays. Those values are formatted into one "Server:...GuiSrvEnd" text reply per controller,
 * sent back to the probe's source address and port. A controller whose page reads fail is skipped,
 * so a probe gets between zero and iMAX_DTR_NO replies.
 */
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;

public class UDPBombermanServer extends UDPServer {
 public String[] sCtrlSN = new String[5];
 /**
  * Number of controller slots polled per probe. It must not exceed 5, the size of every
  * per-controller array, and while it is 0 a probe gets no reply.
  */
 public static int iMAX_DTR_NO;
 public static int iBP[] = new int[5];
 public static int iBN[] = new int[5];
 public static byte[][] bCtlrModelName = new byte[5][16];
 public static byte[][] bCtlrNickName = new byte[5][16];
 public static int iHS[] = new int[5];
 
 public static final int DEFAULT_PORT = 8930;
   
  public UDPBombermanServer() throws SocketException {
    super(DEFAULT_PORT);
  }
  public void respond(DatagramPacket packet) {
   try {
   byte[] data;
      // Decoded with the default charset over only the received length, so bytes left in the
      // buffer from earlier, longer packets are ignored; the marker may appear anywhere in the
      // payload.
      String A = new String(packet.getData(), 0, packet.getLength());
      int p = A.indexOf("Client:");
      if (p != -1){
          for (int d=0;d<iMAX_DTR_NO;d++){
              if (!EchoBack.GetPage(d,0)) continue;
              // Bytes are sign-extended into int, so a relay byte of 0xC8 is stored and sent as
              // -56, not 200.
              iBP[d]=EchoBack.bRlyBuf[103];
              iBN[d]=EchoBack.bRlyBuf[115];

              // Copies bytes 24..39 of page 0 as they are; zero bytes stay zero, so unused tail
              // positions become NUL characters in the reply.
              for (int ii=0;ii<16;ii++){
                   if (EchoBack.bRlyBuf[24+ii] !=0)
                      bCtlrModelName[d][ii] = EchoBack.bRlyBuf[24+ii];
                   else
                      bCtlrModelName[d][ii] = 0;
              }
              for (int ii=0;ii<16;ii++){
                   if (EchoBack.bRlyBuf[120+ii] !=0)
                      bCtlrNickName[d][ii] = EchoBack.bRlyBuf[120+ii];
                   else
                      bCtlrNickName[d][ii] = 0;
              }
              // This read of page 0x14 reuses bRlyBuf, which is why every page-0 field is copied
              // out before the call. If it fails, the page-0 values stay cached but no reply goes
              // out for this controller.
              if (!EchoBack.GetPage(d,0x14)) continue;
              iHS[d] = EchoBack.bRlyBuf[11] ;
               
               // Fields are tagged @3 to @7, and each name is always emitted as exactly 16 chars,
               // NULs included, so the layout stays fixed. InetAddress.toString gives host name,
               // slash, then address, placed straight after the trimmed serial with no separator.
               // A negative byte cast to char becomes a value such as 0xFF80.
               String message =  new StringBuffer().append("Server:").append(sCtrlSN[d].trim()).append(InetAddress.getLocalHost()).append("@3").append(Integer.toString(iBP[d])).append("@4").append(Integer.toString(iBN[d])).append("@5").
            	            append(Character.toString((char)bCtlrModelName[d][0])).append(Character.toString((char)bCtlrModelName[d][1])).append(Character.toString((char)bCtlrModelName[d][2])).append(Character.toString((char)bCtlrModelName[d][3])).append(Character.toString((char)bCtlrModelName[d][4])).append(Character.toString((char)bCtlrModelName[d][5])).append(Character.toString((char)bCtlrModelName[d][6])).append(Character.toString((char)bCtlrModelName[d][7])).append(Character.toString((char)bCtlrModelName[d][8])).append(Character.toString((char)bCtlrModelName[d][9])).append(Character.toString((char)bCtlrModelName[d][10])).append(Character.toString((char)bCtlrModelName[d][11])).append(Character.toString((char)bCtlrModelName[d][12])).append(Character.toString((char)bCtlrModelName[d][13])).append(Character.toString((char)bCtlrModelName[d][14])).append(Character.toString((char)bCtlrModelName[d][15])).
            	            append("@6").append(Character.toString((char)bCtlrNickName[d][0])).append(Character.toString((char)bCtlrNickName[d][1])).append(Character.toString((char)bCtlrNickName[d][2])).append(Character.toString((char)bCtlrNickName[d][3])).append(Character.toString((char)bCtlrNickName[d][4])).append(Character.toString((char)bCtlrNickName[d][5])).append(Character.toString((char)bCtlrNickName[d][6])).append(Character.toString((char)bCtlrNickName[d][7])).append(Character.toString((char)bCtlrNickName[d][8])).append(Character.toString((char)bCtlrNickName[d][9])).append(Character.toString((char)bCtlrNickName[d][10])).append(Character.toString((char)bCtlrNickName[d][11])).append(Character.toString((char)bCtlrNickName[d][12])).append(Character.toString((char)bCtlrNickName[d][13])).append(Character.toString((char)bCtlrNickName[d][14])).append(Character.toString((char)bCtlrNickName[d][15])).
            	            append("@7").append(Integer.toString(iHS[d])).append("GuiSrvEnd").toString();
          // getBytes uses the platform default charset, which decides how NUL and non-ASCII chars
          // are encoded.
          data = message.getBytes();
	      DatagramPacket output = new DatagramPacket(data, data.length,packet.getAddress() , packet.getPort());
          ds.send(output);
         }
          
    }
   	} catch (IOException e) {
      // An IOException from getLocalHost or send ends handling of this probe, so later controllers
      // in the loop get no reply.
      System.err.println(e);
    }
  }
}
