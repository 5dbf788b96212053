package velrifen;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import raidagent.RaidAgent;

/** Runs the program in a test: the agent stand-in, the main window as AppMain builds it, and its dialogs. */
class GuiDriver {

  static final String sSimSN = "SIM0000000000001";
  static RaidAgent agent;
  static String sAgentStart;
  static frmMain fMain;
  // the windows whose COMPONENT_SHOWN is being dispatched (this listener runs before the window's own handler)
  static Set<Window> stShown = ConcurrentHashMap.newKeySet();

  interface EdtTask {
    void run() throws Exception;
  }

  // The agent, then AppMain's constructor (what AppMain.main runs after its checks)
  static frmMain start() throws Exception {
    // added before any window shows, so no COMPONENT_SHOWN is missed
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
      if (e.getID() == ComponentEvent.COMPONENT_SHOWN && e.getSource() instanceof Window) stShown.add((Window) e.getSource());
    }, AWTEvent.COMPONENT_EVENT_MASK);
    newAgent();
    PageDataDB.sOS = System.getProperty("os.name");
    // the constructor runs on the event thread; once invokeAndWait returns, the main frame is
    // there to find
    SwingUtilities.invokeAndWait(() -> new AppMain());
    for (Frame f : Frame.getFrames()) {
      if (f instanceof frmMain) fMain = (frmMain) f;
    }
    return fMain;
  }

  // a fresh agent stand-in in its first state
  static void newAgent() throws Exception {
    // stopped first, so the new agent can take port 8926
    if (agent != null) agent.stop();
    agent = new RaidAgent(8926);
    agent.start();
    // nextSecond waits past this second, when the new agent's first events are logged
    sAgentStart = now();
  }

  static void edt(EdtTask r) throws Exception {
    Exception[] ex = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        r.run();
      } catch (Exception e) {
        ex[0] = e;
      }
    });
    // rethrown on the calling thread, so a failed assertion inside fails the test
    if (ex[0] != null) throw ex[0];
  }

  // a click that may open a modal dialog: does not wait for it
  static void click(AbstractButton b) {
    SwingUtilities.invokeLater(() -> b.doClick());
  }

  static void waitUntil(String sWhat, BooleanSupplier bs) throws Exception {
    // 300 tries 100 ms apart: about 30 seconds before the wait fails
    for (int i = 0; i < 300; i++) {
      if (bs.getAsBoolean()) return;
      Thread.sleep(100);
    }
    throw new AssertionError("timed out waiting for " + sWhat);
  }

  // the showing window of that class, once its componentShown handler has run
  @SuppressWarnings("unchecked")
  static <T extends Window> T waitFor(Class<T> c) throws Exception {
    Window[] found = new Window[1];
    waitUntil(c.getSimpleName(), () -> {
      for (Window w : Window.getWindows()) {
        if (c.isInstance(w) && w.isShowing() && stShown.contains(w)) found[0] = w;
      }
      return found[0] != null;
    });
    // an empty task on the event thread; it runs only after the COMPONENT_SHOWN being dispatched,
    // the window's own handler included
    edt(() -> {
    });
    return (T) found[0];
  }

  // the date button, then 15 March 2031 at that time in DateChooser
  static void pickDate(AbstractButton jbDateChoose, int iHour, int iMinute) throws Exception {
    DateChooser dc = open(jbDateChoose, DateChooser.class);
    edt(() -> {
      // year and month set before the day, so the day buttons show March 2031
      dc.jcbYear.setSelectedItem("2031");
      dc.jcbMonth.setSelectedIndex(2);
      // 6 rows of 7 day buttons; hidden ones are skipped
      for (int i = 0; i < 42; i++) {
        if (dc.jtbDays[i].isVisible() && dc.jtbDays[i].getText().equals("15")) dc.jtbDays[i].doClick();
      }
      dc.jsHour.setValue(iHour);
      dc.jsMinute.setValue(iMinute);
      dc.jbOk.doClick();
    });
  }

  // a button and the dialog it opens
  static <T extends Window> T open(AbstractButton b, Class<T> c) throws Exception {
    click(b);
    return waitFor(c);
  }

  static boolean showing(Class<? extends Window> c) {
    for (Window w : Window.getWindows()) {
      if (c.isInstance(w) && w.isShowing()) return true;
    }
    return false;
  }

  // how many windows of that class have been shown
  static long timesShown(Class<? extends Window> c) {
    // the set keeps every window ever shown, so a window shown twice counts once
    return stShown.stream().filter(c::isInstance).count();
  }

  static String now() {
    // to the second, compared in nextSecond with the times of the event list
    return new SimpleDateFormat("MM/dd/yy HH:mm:ss").format(new Date());
  }

  // time (0) or message (1) of the newest event listed
  static String topEvent(int iC) {
    return PageDataDB.dmEventList.getRowCount() == 0 ? "" : String.valueOf(PageDataDB.dmEventList.getValueAt(0, iC));
  }

  // the list takes only events later (to the second) than its newest one: a new event must come in a later second
  // than that one and than the agent's first events
  static String nextSecond() throws Exception {
    String sTop = topEvent(0);
    waitUntil("a later second", () -> !now().equals(sTop) && !now().equals(sAgentStart));
    return sTop;
  }

  // one command to the agent, sent as the program sends it (bCmds from byte 0); returns the reply
  static byte[] agentCmd(int iReqType, int... iCmd) {
    CmdQueue q = new CmdQueue();
    CmdQueue.NewTimestamp();
    // a new queue, so its command is row 0; the bytes in column 5 are filled in place below and
    // the reply comes back in column 6
    byte[] bCmds = (byte[]) q.dmQueue.getValueAt(q.NewCommand("127.0.0.1", sSimSN, 1, 70, iReqType), 5);
    for (int i = 0; i < iCmd.length; i++) {
      bCmds[i] = (byte) iCmd[i];
    }
    new issueCmdAgent2().IssusCmd("127.0.0.1", sSimSN, q);
    return (byte[]) q.dmQueue.getValueAt(0, 6);
  }

  // the showing JOptionPane whose message contains sText
  static JOptionPane waitForMessage(String sText) throws Exception {
    JOptionPane[] found = new JOptionPane[1];
    waitUntil("message " + sText, () -> {
      for (Window w : Window.getWindows()) {
        // a JOptionPane dialog has the pane as its first content component
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
            && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
          JOptionPane op = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
          if (String.valueOf(op.getMessage()).contains(sText)) found[0] = op;
        }
      }
      return found[0] != null;
    });
    return found[0];
  }

  // presses the option button with that text (OK, Yes, No, Cancel)
  static void answer(JOptionPane op, String sButton) throws Exception {
    edt(() -> button(op, sButton).doClick());
  }

  static AbstractButton button(Container c, String sText) {
    for (Component cp : c.getComponents()) {
      if (cp instanceof AbstractButton && sText.equals(((AbstractButton) cp).getText())) return (AbstractButton) cp;
      if (cp instanceof Container) {
        // option buttons sit in nested panels, so the search goes down into each container
        AbstractButton b = button((Container) cp, sText);
        if (b != null) return b;
      }
    }
    return null;
  }

  // Menu: add a controller by hand (dlgServer2), the stand-in's controller on this machine; Add pressed
  static dlgServer2 manualAdd(String sPassword) throws Exception {
    dlgServer2 dlg = open(fMain.jmCtrlManualAdd, dlgServer2.class);
    edt(() -> {
      dlg.jtTargetName.setText("sim");
      dlg.jtTargetIP.setText("127.0.0.1");
      dlg.jtSN.setText(sSimSN);
      dlg.jtPassword.setText(sPassword);
    });
    click(dlg.jbAdd);
    return dlg;
  }

  static void addByHand() throws Exception {
    dlgServer2 dlg = manualAdd("00000000");
    // the model name read as well, so the first poll of the new controller is done
    waitUntil("the controller added", () -> !dlg.isShowing() && sSimSN.equals(PageDataDB.sSN)
        && PageDataDB.GetModelName(sSimSN).trim().equals("61000"));
    Thread.sleep(500);
  }
}
