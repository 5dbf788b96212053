import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

// Runs in a network namespace with loopback alone (see README). The agent stand-in plays one controller: here an agent
// with five, the most EchoBack serves, answers in the agent's framing (01 | len LE32 | 02 ...): the controller count,
// each controller's SN, and its pages.
class EchoBackFiveControllersTest {

  @Test
  void answersDiscoveryForEachOfFiveControllers() throws Exception {
    ServerSocket ssAgent = new ServerSocket(8926);
    Thread tAgent = new Thread(() -> {
      while (true) {
        try (Socket s = ssAgent.accept()) {
          DataInputStream din = new DataInputStream(s.getInputStream());
          byte[] bHead = new byte[5];
          din.readFully(bHead);
          // Only the low length byte is read, since every request here is shorter than 256 bytes.
          byte[] bReq = new byte[bHead[1] & 0xff];
          din.readFully(bReq);
          byte[] bRly = new byte[600];
          bRly[0] = 2;
          bRly[3] = 'P';
          // Sub-command 3 is the count request, so five controllers are reported.
          if (bReq[1] == 2 && bReq[2] == 3) bRly[4] = 5;
          // "SIM000000000000" plus one digit is 16 bytes, the serial width, for slaves 0 to 4.
          if (bReq[1] == 2 && bReq[2] == 4) System.arraycopy(("SIM000000000000" + bReq[4]).getBytes(), 0, bRly, 4, 16);
          OutputStream out = s.getOutputStream();
          // The length is 0x58 + 2*256 = 600, bRly's size, little-endian.
          out.write(new byte[] {1, (byte) 0x58, 2, 0, 0});
          out.write(bRly);
        } catch (Exception e) {
          return;
        }
      }
    });
    // A daemon thread, so the endless accept loop does not keep the JVM alive.
    tAgent.setDaemon(true);
    tAgent.start();
    EchoBack.main(new String[0]);

    try (DatagramSocket ds = EchoBackTest.askDiscovery()) {
      Set<String> stServers = new HashSet<>();
      for (int i = 0; i < 5; i++) {
        String sServer = EchoBackTest.answer(ds);
        // Answers may arrive in any order, so they are compared as a set of prefixes up to "@2".
        stServers.add(sServer.substring(0, sServer.indexOf("@2")));
      }
      for (int j = 0; j < 5; j++) {
        assertTrue(stServers.contains("Server:" + j + "@1SIM000000000000" + j), stServers.toString());
      }
    }
  }
}
