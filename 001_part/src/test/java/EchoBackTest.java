import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

import raidagent.RaidAgent;

// Runs in a network namespace with loopback alone (see README): EchoBack multicasts every 5 s.
class EchoBackTest {

  @Test
  void answersClientDiscoveryOnUdp8930WithTheAgentsController() throws Exception {
    new RaidAgent(8926).start();
    EchoBack.main(new String[0]);

    try (DatagramSocket ds = new DatagramSocket()) {
      ds.setSoTimeout(5000);
      byte[] bClient = ("Client:" + InetAddress.getLocalHost() + "GuiSrvEnd").getBytes();
      ds.send(new DatagramPacket(bClient, bClient.length, InetAddress.getLoopbackAddress(), 8930));
      DatagramPacket dp = new DatagramPacket(new byte[512], 512);
      ds.receive(dp);
      String sServer = new String(dp.getData(), 0, dp.getLength(), "ISO-8859-1");
      assertTrue(sServer.startsWith("Server:0@1SIM0000000000001@2"), sServer);
      assertTrue(sServer.contains("@561000"), sServer);
      assertTrue(sServer.contains("@6RAID Sim"), sServer);
      assertTrue(sServer.endsWith("GuiSrvEnd"), sServer);
    }
  }
}
