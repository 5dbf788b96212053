/*
 * Sends each row of a command queue to an agent over one TCP connection, then writes the agent's
 * reply and a status byte back into that row. PasswordCheckCmd can first insert a row at the front
 * of the queue. IssusCmd then walks the rows in order, framing each command as 0x01, a
 * little-endian 32-bit payload length and the payload, and it reads one framed reply before it
 * sends the next command. In each row, column 4 picks the payload layout, column 5 holds the
 * command bytes, column 6 holds the reply buffer and column 3 gets the status.
 */
package velrifen;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Sends the rows of a CmdQueue to the agent (TCP iPort) and stores each reply in its row.
 * Frame: 0x01, length LE32, payload (payload[0] = 0x02).
 */
public class issueCmdAgent2 {

  public static int iPort = 8926;

  public issueCmdAgent2() {
  }

  // Put the password check command in front of the batch (row 0)
  public void PasswordCheckCmd(String sIP, String sSN, CmdQueue q) {
    byte[] bCmds = new byte[512];
    // The eight spaces on the end let the loop below read eight characters even from a shorter
    // stored value; a longer value is cut to its first eight characters.
    String sPassword = PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] + "        ";
    bCmds[3] = 0x1D;
    bCmds[4] = 0x08;
    for (int i = 0; i < 8; i++) {
      bCmds[5 + i] = (byte) sPassword.charAt(i);
    }
    // The queue must already have a row 0, because its column 2 is copied into the new row; the
    // new row has request type 1 and status 254 until it is sent.
    q.dmQueue.insertRow(0, new Object[] {sIP, sSN, q.dmQueue.getValueAt(0, 2), Integer.valueOf(254),
        Integer.valueOf(1), bCmds, new byte[1024]});
  }

  // Returns 1 when every row was exchanged, 0 on an I/O failure
  public int IssusCmd(String sIP, String sSN, CmdQueue q) {
    int i = 0;
    Socket sAgent = new Socket();
    try {
      sAgent.connect(new InetSocketAddress(sIP, iPort), PageDataDB.iCommandTimeout);
      sAgent.setSoTimeout(PageDataDB.iCommandTimeout);
      OutputStream out = sAgent.getOutputStream();
      DataInputStream in = new DataInputStream(sAgent.getInputStream());
      for (; i < q.dmQueue.getRowCount(); i++) {
        int iReqType = ((Integer) q.dmQueue.getValueAt(i, 4)).intValue();
        byte[] bCmds = (byte[]) q.dmQueue.getValueAt(i, 5);
        byte[] bPayload;
        if (iReqType == 2) {
          bPayload = new byte[4 + ((int) bCmds[3] & 0xFF)];
          System.arraycopy(bCmds, 0, bPayload, 0, bPayload.length);
        } else {
          // Example: the row built by PasswordCheckCmd has type 1 and bCmds[4] = 8, so iLen = 13
          // and the payload is 28 bytes, 15 of header and serial number plus 13 of command.
          int iLen = (iReqType == 3) ? 4 : 5 + ((int) bCmds[4] & 0xFF);
          bPayload = new byte[15 + iLen];
          for (int k = 0; k < 13 && k < sSN.length(); k++) {
            bPayload[2 + k] = (byte) sSN.charAt(k);
          }
          System.arraycopy(bCmds, 0, bPayload, 15, iLen);
        }
        bPayload[0] = 0x02;
        bPayload[1] = (byte) iReqType;

        byte[] bFrame = new byte[5 + bPayload.length];
        bFrame[0] = 0x01;
        for (int k = 0; k < 4; k++) {
          bFrame[1 + k] = (byte) (bPayload.length >> (8 * k));
        }
        System.arraycopy(bPayload, 0, bFrame, 5, bPayload.length);
        out.write(bFrame);
        out.flush();

        byte[] bHead = new byte[5];
        in.readFully(bHead);
        int iLen = ((int) bHead[1] & 0xFF) + (((int) bHead[2] & 0xFF) << 8)
            + (((int) bHead[3] & 0xFF) << 16) + (((int) bHead[4] & 0xFF) << 24);
        // A length with its top bit set sums to a negative int, so this same test rejects it.
        if (bHead[0] != 0x01 || iLen < 5) {
          throw new IOException("Bad reply frame");
        }
        byte[] bReplys = (byte[]) q.dmQueue.getValueAt(i, 6);
        if (iLen > bReplys.length) {
          bReplys = new byte[iLen];
          q.dmQueue.setValueAt(bReplys, i, 6);
        }
        in.readFully(bReplys, 0, iLen);
        q.dmQueue.setValueAt(Integer.valueOf((iReqType == 2 ? bReplys[3] : bReplys[4]) & 0xFF), i, 3);
      }
      return 1;
    } catch (IOException ex) {
      System.out.println("issueCmdAgent2 " + sIP + " : " + ex);
      for (; i < q.dmQueue.getRowCount(); i++) {
        q.dmQueue.setValueAt(Integer.valueOf(254), i, 3);
      }
      return 0;
    } finally {
      try {
        sAgent.close();
      } catch (IOException ex) {
      }
    }
  }
}
