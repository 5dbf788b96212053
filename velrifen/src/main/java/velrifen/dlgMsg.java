/*
 * Shows a message in a read-only, word-wrapped text area above an OK button, which closes the
 * dialog. Callers choose the owner and whether it is modal, and pack sizes the window from the
 * components' preferred sizes.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class dlgMsg extends JDialog {
  JPanel panel1 = new JPanel();
  JButton jbOK = new JButton();
  /**
   * Package-visible and empty here; nothing in this class sets its text.
   */
  JTextArea jtaMsg = new JTextArea();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();

  public dlgMsg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      jbInit();
      // pack must follow jbInit, because the components have to be added before their preferred
      // sizes can set the window size.
      pack();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public dlgMsg() {
    // The no-argument form uses a fresh, never-shown Frame as owner and is not modal.
    this(new Frame(), "dlgMsg", false);
  }

  private void jbInit() throws Exception {
    panel1.setLayout(flowLayout1);
    jbOK.setMaximumSize(new Dimension(100, 35));
    jbOK.setMinimumSize(new Dimension(100, 35));
    jbOK.setPreferredSize(new Dimension(100, 35));
    jbOK.setText("OK");
    jbOK.addActionListener(new dlgMsg_jbOK_actionAdapter(this));
    // Taking the panel background color makes the text area look like plain dialog text rather
    // than an input field.
    jtaMsg.setBackground(UIManager.getColor("Panel.background"));
    jtaMsg.setMaximumSize(new Dimension(565, 120));
    jtaMsg.setMinimumSize(new Dimension(565, 120));
    jtaMsg.setPreferredSize(new Dimension(565, 120));
    jtaMsg.setEditable(false);
    jtaMsg.setLineWrap(true);
    jtaMsg.setWrapStyleWord(true);
    this.getContentPane().setLayout(flowLayout2);
    panel1.setMinimumSize(new Dimension(570, 190));
    panel1.setPreferredSize(new Dimension(570, 190));
    panel1.add(jtaMsg);
    panel1.add(jbOK,null);
    this.getContentPane().add(panel1, null);
  }

  public void jbOK_actionPerformed(ActionEvent e) {
    // Hiding first ends a modal dialog's blocking setVisible(true) call, and dispose then frees
    // the window's native resources.
    this.setVisible(false);
    dispose();
  }
}
