/*
 * Runs jMsgFrame.main with a card SN, a time, a message and a title, finds the dialog it shows,
 * checks its title and text, then presses OK and expects main to return.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class jMsgFrameTest {

  @Test
  void showsTheMessageBoxWithItsFourArguments() throws Exception {
    // main runs on its own thread because it does not return until the dialog is dismissed.
    Thread tMain = new Thread(() -> jMsgFrame.main(new String[] {"SIM0000000000001", "12/10/26 10:00:00",
        "Array 1 is degraded.", "RAID event"}));
    tMain.start();

    JDialog dlg = null;
    // Polls every 100 ms, up to about 10 s, for a showing JDialog.
    for (int i = 0; i < 100 && dlg == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          dlg = (JDialog) w;
        }
      }
    }
    JOptionPane pane = (JOptionPane) dlg.getContentPane().getComponent(0);
    assertEquals("RAID event", dlg.getTitle());
    assertEquals(" Card SN: SIM0000000000001\n Date-Time: 12/10/26 10:00:00\n Array 1 is degraded.\n",
        pane.getMessage());

    // OK is the first child of the pane's last component; clicking it on the event thread lets
    // main end.
    JButton jbOk = (JButton) ((java.awt.Container) pane.getComponent(pane.getComponentCount() - 1)).getComponent(0);
    SwingUtilities.invokeAndWait(() -> jbOk.doClick());
    tMain.join(5000);
    assertFalse(tMain.isAlive());
  }
}
