/*
 * Tests PageRefresh against the simulated agent that GuiDriver starts. A refresh fills PageDataDB
 * with the controller's model, serial and bay. With the agent stopped, a listener on port 8926
 * that accepts but never answers raises the host command fail count by exactly one.
 */
package velrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;


class AgentTalkTest {

  @BeforeAll
  static void startProgram() throws Exception {
    GuiDriver.start();
  }

  @Test
  void pageRefreshLoadsTheAgentsController() {
    PageDataDB.PageRefresh("127.0.0.1", GuiDriver.sSimSN, new Point(0, 0));

    assertEquals("61000", PageDataDB.GetModelName(GuiDriver.sSimSN).trim());
    assertEquals(GuiDriver.sSimSN, PageDataDB.GetSerialNumber(GuiDriver.sSimSN).trim());
    assertEquals(1, PageDataDB.GetBayNumber(GuiDriver.sSimSN));
    assertEquals(0, PageDataDB.GetHostCmdFailCnt(GuiDriver.sSimSN));
  }

  @Test
  void anAgentThatDoesNotAnswerIsACountedFailure() throws Exception {
    // Stopping the agent frees port 8926 for the silent listener; newAgent at the end restores one
    // for the other tests.
    GuiDriver.agent.stop();
    Socket[] sSilent = new Socket[1];
    try (ServerSocket ssSilent = new ServerSocket(8926)) {
      new Thread(() -> {
        try {
          sSilent[0] = ssSilent.accept();
        } catch (Exception e) {
        }
      }).start();
      // The count is read just before the refresh because earlier refreshes may already have added
      // failures.
      int iFails = PageDataDB.GetHostCmdFailCnt(GuiDriver.sSimSN);

      PageDataDB.PageRefresh("127.0.0.1", GuiDriver.sSimSN, new Point(0, 0));

      assertEquals(iFails + 1, PageDataDB.GetHostCmdFailCnt(GuiDriver.sSimSN));
      sSilent[0].close();
    }
    GuiDriver.newAgent();
  }
}
