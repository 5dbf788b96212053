/*
 * Builds a modal three-step dialog that sends delete commands for either one numbered array or
 * every disk in status 19, queuing them and handing them to a progress dialog. jbInit lays out the
 * widgets. Each time the dialog is shown, ShowInit gives the result area, confirm box and action
 * button to jpCtrl and loads the disk view for PageDataDB.sSN. The checkbox forwards to
 * jpCtrl.CheckResult, and the action button reads jpCtrl.iSelectArrayNumber to choose which
 * commands to build. How the form closes depends on PageDataDB.iRunType: standalone it disposes,
 * otherwise it restores the host frame's menu bar and content pane.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class frmDeleteArray extends JDialog  {
  /**
   * Controller panel shared with the step widgets; ShowInit wires it up, and jbOk_actionPerformed
   * reads its selection and its disk status array.
   */
  jpController      jpCtrl = new jpController();
  JPanel            jpStep1 = new JPanel();
  JPanel            jpStep2 = new JPanel();
  JPanel            jpStep3 = new JPanel();
  JLabel            jlStep1 = new JLabel();
  JLabel            jlStep2 = new JLabel();
  JLabel            jlStep3 = new JLabel();
  FlowLayout        flowLayout1 = new FlowLayout();
  JPanel            ContentPanel = new JPanel();
  FlowLayout        flowLayout2 = new FlowLayout();
  JCheckBox         jcCheck = new JCheckBox();
  JButton           jbCancel = new JButton();
  JLabel            jlSpec = new JLabel();
  JButton           jbOk = new JButton();
  JTextArea         jtResult = new JTextArea();
  FlowLayout        flowLayout3 = new FlowLayout();
  FlowLayout        flowLayout4 = new FlowLayout();
  FlowLayout        flowLayout5 = new FlowLayout();

  /**
   * Passes a null owner, an empty title and the modal flag; an exception from jbInit is only
   * printed, so the dialog can still appear with a partial layout.
   */
  public frmDeleteArray() {
    super((Frame)null, "", true);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception  {
    getContentPane().setLayout(flowLayout1);
    // The shown listener calls ShowInit on every showing, so the disk view is rebuilt each time,
    // not only once at construction.
    addComponentListener(new frmDeleteArray_this_componentAdapter(this));
    setSize(700,550);
    jpStep2.setBorder(null);
    jpStep2.setMinimumSize(new Dimension(680, 75));
    jpStep2.setPreferredSize(new Dimension(680, 75));
    jpStep2.setLayout(flowLayout3);
    jpStep3.setBorder(null);
    jpStep3.setMinimumSize(new Dimension(680, 125));
    jpStep3.setPreferredSize(new Dimension(680, 125));
    jpStep3.setLayout(flowLayout4);
    jlStep1.setMaximumSize(new Dimension(32767, 32767));
    jlStep1.setMinimumSize(new Dimension(670, 25));
    jlStep1.setPreferredSize(new Dimension(670, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmDA_Step1]);
    jlStep2.setMaximumSize(new Dimension(32767, 32767));
    jlStep2.setMinimumSize(new Dimension(670, 25));
    jlStep2.setPreferredSize(new Dimension(670, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmDA_Step2]);
    jlStep3.setMaximumSize(new Dimension(32767, 32767));
    jlStep3.setMinimumSize(new Dimension(670, 25));
    jlStep3.setPreferredSize(new Dimension(670, 25));
    jlStep3.setIcon(PageDataDB.imgStep5);
    jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
    ContentPanel.setBorder(null);
    // At 685 wide, ContentPanel's FlowLayout fits only one 680-wide step panel per row, so the
    // three steps stack vertically.
    ContentPanel.setMinimumSize(new Dimension(685, 510));
    ContentPanel.setPreferredSize(new Dimension(685, 510));
    ContentPanel.setLayout(flowLayout2);
    jpStep1.setLayout(flowLayout5);
    jcCheck.setMaximumSize(new Dimension(32767, 32767));
    jcCheck.setMinimumSize(new Dimension(550, 30));
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmDeleteArray_jcCheck_actionAdapter(this));
    jbCancel.setMaximumSize(new Dimension(110, 30));
    jbCancel.setMinimumSize(new Dimension(110, 30));
    jbCancel.setPreferredSize(new Dimension(110, 30));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmDeleteArray_jbCancel_actionAdapter(this));
    jlSpec.setMaximumSize(new Dimension(32767, 32767));
    jlSpec.setMinimumSize(new Dimension(380, 15));
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jpCtrl.setMinimumSize(new Dimension(670, 245));
    jpCtrl.setPreferredSize(new Dimension(670, 245));
    // Starts disabled, and this class never enables it; the button is handed to jpCtrl in
    // ShowInit.
    jbOk.setEnabled(false);
    jbOk.setMaximumSize(new Dimension(140, 30));
    jbOk.setMinimumSize(new Dimension(140, 30));
    jbOk.setPreferredSize(new Dimension(140, 30));
    jbOk.setText(Langs.sLangs[1][Langs.frmDA_DeleteArray]);
    jbOk.addActionListener(new frmDeleteArray_jbOk_actionAdapter(this));
    // The panel background colour, read-only state and refused focus requests make the text area
    // act as a display label.
    jtResult.setBackground(UIManager.getColor("Panel.background"));
    jtResult.setMinimumSize(new Dimension(600, 40));
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    flowLayout5.setVgap(2);
    jpStep1.setBorder(null);
    getContentPane().add(ContentPanel);
    jpStep3.add(jlStep3);
    jpStep3.add(jtResult);
    jpStep3.add(jlSpec);
    jpStep3.add(jbOk);
    jpStep3.add(jbCancel);
    ContentPanel.add(jpStep1, null);
    ContentPanel.add(jpStep2, null);
    jpStep2.add(jlStep2);
    jpStep2.add(jcCheck);
    ContentPanel.add(jpStep3, null);
    jpStep1.setMinimumSize(new Dimension(680, 280));
    jpStep1.setPreferredSize(new Dimension(680, 280));
    jpStep1.add(jlStep1, null);
    jpStep1.add(jpCtrl, null);
  }
  // 取消並關閉此視窗
  public void jbCancel_actionPerformed(ActionEvent e) {
    // iRunType 0 means the form runs as its own dialog and is disposed; any other value treats it
    // as a page inside PageDataDB.AP, whose menu bar is shown again and whose content pane is
    // taken back from jTmpFrm.
    if (PageDataDB.iRunType == 0) {
      dispose();
    } else {
      PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
      PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
    }
  }
  public void this_componentShown(ComponentEvent e) {
    ShowInit();
  }
  public void ShowInit() {
    // iOperation and the three widget references are set before DiskInit is called, so they are
    // already in place while it runs.
    jpCtrl.iOperation = 2;  // 2 : Delete Array
    // Step-1 Select Arrays
    jpCtrl.jtResult = jtResult;
    jpCtrl.jcCheck = jcCheck;
    jpCtrl.jbOk = jbOk;
    jpCtrl.DiskInit(PageDataDB.sSN);  // 調整及顯示disk畫面
  }
  public void jbOk_actionPerformed(ActionEvent e) {
    // Selections 1 to 8 delete that one array; 9 to iMaxDisks + 8 take the JBOD path, which
    // ignores the exact number and acts on every disk in status 19. With iMaxDisks = 16, values 9
    // to 24 go there; 0, negatives and larger values do nothing.
    if (jpCtrl.iSelectArrayNumber > 0 && jpCtrl.iSelectArrayNumber < 9) {
      // Delete RAID Array
      CmdQueue CmdQueue1 = new CmdQueue();
      // A fresh timestamp is taken before queuing, and the same value is later passed to the
      // progress dialog as lnTimestamp.
      CmdQueue.NewTimestamp();
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      // Command bytes are written in place into the array stored in column 5 of row
      // CmdQueue.iRows, so that row must be the one NewCommand just added.
      byte bCmds[] = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[ 0] = (byte) 0xff;
      bCmds[ 1] = (byte) 0;
      bCmds[ 2] = (byte) 0;
      bCmds[ 3] = (byte) 27;
      bCmds[ 4] = (byte) 1;
      // Values here are 1 to 8, so the byte cast keeps them unchanged.
      bCmds[ 5] = (byte) jpCtrl.iSelectArrayNumber;   // Delete Array no.
      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
      dlgPrgChk.iCmdQueue = CmdQueue1;
      dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
      // Exactly one command was queued on this path.
      dlgPrgChk.iCmdCount = 1;
      Point p = getLocation();
      if (PageDataDB.iRunType == 0) {
        // Standalone, the progress dialog is offset 50 pixels right and down from this dialog.
        dlgPrgChk.setLocation(p.x + 50, p.y + 50);
      } else {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = dlgPrgChk.getSize();
        // Clamping to the screen keeps the centred origin from going negative; with a 1920 by 1080
        // screen and a 400 by 300 dialog the origin is (760, 390).
        if (dlgSize.height > screenSize.height)
          dlgSize.height = screenSize.height;
        if (dlgSize.width > screenSize.width)
          dlgSize.width = screenSize.width;
        dlgPrgChk.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
      }
      dlgPrgChk.setVisible(true);
      // Refresh
      if (dlgPrgChk.bCmdCheck) {
        // Only a true bCmdCheck, read after setVisible returns, refreshes the page at this
        // dialog's location and then closes the form the same way as Cancel; otherwise the form
        // stays open.
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, p);
        // And then close this page
        if (PageDataDB.iRunType == 0) {
          dispose();
        } else {
          PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
          PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
        }
      }
    } else if (jpCtrl.iSelectArrayNumber >= 9
               && jpCtrl.iSelectArrayNumber <= (PageDataDB.iMaxDisks + 8)) {
      // Whole JBOD Disks
      int iJBOD, i;
      // Counts disks 1 to iMaxDisks in status 19. Index 0 is skipped, so iDiskStatus needs at
      // least iMaxDisks + 1 entries.
      for (i = 1, iJBOD = 0; i <= PageDataDB.iMaxDisks; i++)
        if (jpCtrl.iDiskStatus[i] == 19) {
          iJBOD++;
      }
      // With no such disk, a warning is shown and nothing is queued.
      if (iJBOD == 0) {
        JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmDA_Msg1], Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmDA_MsgTitle1], JOptionPane.DEFAULT_OPTION);
        return;
      }
      CmdQueue CmdQueue1 = new CmdQueue();
      CmdQueue.NewTimestamp();
      byte bCmds[];
      // one command per JBOD disk
      for (i = 1; i <= PageDataDB.iMaxDisks; i++) {
        // Uses the same test as the count above, so the number of queued commands equals iJBOD.
        // For example, disks 2 and 5 in status 19 give two commands, with byte 5 set to 2 and to
        // 5.
        if (jpCtrl.iDiskStatus[i] == 19) {
          CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
          // Each row's byte array is fetched right after its own NewCommand, before the next disk
          // adds another row.
          bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
          bCmds[0] = (byte) 0xff;
          bCmds[1] = (byte) 0;
          bCmds[2] = (byte) 0;
          bCmds[3] = (byte) 25;
          bCmds[4] = (byte) 2;
          bCmds[5] = (byte) i;
          bCmds[6] = (byte) 0;
        }
      }
      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
      dlgPrgChk.iCmdQueue = CmdQueue1;
      dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
      // Tells the progress dialog how many commands to expect, matching the loop above.
      dlgPrgChk.iCmdCount = iJBOD;
      Point p = getLocation();
      if (PageDataDB.iRunType == 0) {
        dlgPrgChk.setLocation(p.x + 50, p.y + 50);
      } else {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dlgSize = dlgPrgChk.getSize();
        if (dlgSize.height > screenSize.height)
          dlgSize.height = screenSize.height;
        if (dlgSize.width > screenSize.width)
          dlgSize.width = screenSize.width;
        dlgPrgChk.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
      }
      dlgPrgChk.setVisible(true);
      // Refresh
      if (dlgPrgChk.bCmdCheck) {
        // As in the single-array path, refresh and close happen only when bCmdCheck is true.
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, p);
        // And then close this page
        if (PageDataDB.iRunType == 0) {
          dispose();
        } else {
          PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
          PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
        }
      }
    }
  }
  public void jcCheck_actionPerformed(ActionEvent e) {
    // Each toggle of the confirm box is handed to the controller, which holds the jbOk reference
    // it was given in ShowInit.
    jpCtrl.CheckResult();
  }
}
