package velrifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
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
  static frmMain fMain;

  interface EdtTask {
    void run() throws Exception;
  }

  // The agent, then AppMain's constructor (what AppMain.main runs after its checks)
  static frmMain start() throws Exception {
    agent = new RaidAgent(8926);
    agent.start();
    PageDataDB.sOS = System.getProperty("os.name");
    SwingUtilities.invokeAndWait(() -> new AppMain());
    for (Frame f : Frame.getFrames()) {
      if (f instanceof frmMain) fMain = (frmMain) f;
    }
    return fMain;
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
    if (ex[0] != null) throw ex[0];
  }

  // a click that may open a modal dialog: does not wait for it
  static void click(AbstractButton b) {
    SwingUtilities.invokeLater(() -> b.doClick());
  }

  static void waitUntil(String sWhat, BooleanSupplier bs) throws Exception {
    for (int i = 0; i < 300; i++) {
      if (bs.getAsBoolean()) return;
      Thread.sleep(100);
    }
    throw new AssertionError("timed out waiting for " + sWhat);
  }

  @SuppressWarnings("unchecked")
  static <T extends Window> T waitFor(Class<T> c) throws Exception {
    Window[] found = new Window[1];
    waitUntil(c.getSimpleName(), () -> {
      for (Window w : Window.getWindows()) {
        if (c.isInstance(w) && w.isShowing()) found[0] = w;
      }
      return found[0] != null;
    });
    return (T) found[0];
  }

  // the showing JOptionPane whose message contains sText
  static JOptionPane waitForMessage(String sText) throws Exception {
    JOptionPane[] found = new JOptionPane[1];
    waitUntil("message " + sText, () -> {
      for (Window w : Window.getWindows()) {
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
        AbstractButton b = button((Container) cp, sText);
        if (b != null) return b;
      }
    }
    return null;
  }

  // Menu: add a controller by hand (dlgServer2), the stand-in's controller on this machine
  static void addByHand() throws Exception {
    click(fMain.jmCtrlManualAdd);
    dlgServer2 dlg = waitFor(dlgServer2.class);
    edt(() -> {
      dlg.jtTargetName.setText("sim");
      dlg.jtTargetIP.setText("127.0.0.1");
      dlg.jtSN.setText(sSimSN);
      dlg.jtPassword.setText("00000000");
    });
    click(dlg.jbAdd);
    waitUntil("the controller added", () -> !dlg.isShowing() && sSimSN.equals(PageDataDB.sSN)
        && PageDataDB.GetModelName(sSimSN).trim().equals("61000"));
    Thread.sleep(500);
  }
}
