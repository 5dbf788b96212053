import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

import raidagent.RaidAgent;

// Runs in a network namespace with loopback alone (see README): EchoBack multicasts every 5 s.
class EchoBackTest {

  @Test
  void answersClientDiscoveryOnUdp8930WithTheAgentsController() throws Exception {
    new RaidAgent(8926).start();
    EchoBack.main(new String[0]);

    try (DatagramSocket ds = askDiscovery()) {
      String sServer = answer(ds);
      assertTrue(sServer.startsWith("Server:0@1SIM0000000000001@2"), sServer);
      assertTrue(sServer.contains("@561000"), sServer);
      assertTrue(sServer.contains("@6RAID Sim"), sServer);
      assertTrue(sServer.endsWith("GuiSrvEnd"), sServer);
    }
  }

  // the GUI's "Client:" discovery sent to UDP 8930; the socket its answers come to
  static DatagramSocket askDiscovery() throws Exception {
    DatagramSocket ds = new DatagramSocket();
    // A missing answer fails the test after 5 s instead of hanging.
    ds.setSoTimeout(5000);
    byte[] bClient = ("Client:" + InetAddress.getLocalHost() + "GuiSrvEnd").getBytes();
    // 8930 is UDPBombermanServer.DEFAULT_PORT, which replies to this socket's address and port.
    ds.send(new DatagramPacket(bClient, bClient.length, InetAddress.getLoopbackAddress(), 8930));
    return ds;
  }

  // the next "Server:" answer
  static String answer(DatagramSocket ds) throws Exception {
    DatagramPacket dp = new DatagramPacket(new byte[512], 512);
    ds.receive(dp);
    return new String(dp.getData(), 0, dp.getLength(), "ISO-8859-1");
  }

  // the controller count request, as EchoBack.GetCtlrCount builds it
  static srvGui_req_frame countRequest() {
    srvGui_req_frame GuiSrv = new srvGui_req_frame();
    GuiSrv.setCmdLen(4);
    GuiSrv.assignCmdBuf(ByteBuffer.wrap(new byte[] {(byte) 0xFF, 2, 3, 0}));
    // A reply declaring more than 1024 bytes is refused with code 16.
    GuiSrv.assignCmdReplyBuf(ByteBuffer.allocate(1024));
    return GuiSrv;
  }

  static boolean send(String sIp, int iPort, srvGui_req_frame GuiSrv) {
    sockThread srvYield = new sockThread();
    srvYield.setSrvIpAddr(sIp);
    srvYield.setSrvPortNo(iPort);
    return srvYield.SendCmd(GuiSrv);
  }

  @Test
  void sockThreadSendsToItsSetAddressAndReportsAFailedRequest() throws Exception {
    new RaidAgent(8927).start();
    srvGui_req_frame GuiSrv = countRequest();
    assertTrue(send("127.0.0.1", 8927, GuiSrv));
    // Reply byte 4 is the controller count, and this agent has one.
    assertEquals(1, GuiSrv.getDataReplyBuf().get(4));
    assertEquals(4, GuiSrv.getCmdLen());
    // The reply was put into a fresh buffer from position 0, so its position equals the reply
    // length.
    assertEquals(GuiSrv.getDataReplyBuf().position(), GuiSrv.getDataReplyLen());

    // a host that does not exist is not this machine's agent
    assertFalse(send("nohost.invalid", 8927, countRequest()));

    // an agent that takes the request and closes the connection unanswered: a failure, and the program goes on
    try (ServerSocket ss = new ServerSocket(8928)) {
      new Thread(() -> {
        try (Socket s = ss.accept()) {
          // 9 bytes is the 5-byte header plus the 4-byte command. The socket then closes, so the
          // reply header read hits end of stream.
          s.getInputStream().readNBytes(9);
        } catch (IOException e) {
        }
      }).start();
      assertFalse(send("127.0.0.1", 8928, countRequest()));
    }
  }
}
