/*
 * Builds a modal dialog that starts, stops or pauses a Rebuild, Verify or BGRW task on a selected
 * array and sends the choice as queued byte commands. Each time the dialog is shown, ShowInit
 * links its result area, OK button and task buttons into the shared jpController panel, loads the
 * disks for PageDataDB.sSN and sets the priority buttons from the stored BGRW threshold. The three
 * stateChanged handlers then enable only the actions that fit the selected task's current progress
 * or status. On OK, jbOk_actionPerformed encodes the choices into one or two commands, shows a
 * progress-check dialog and, if that dialog reports success, refreshes the page and closes or
 * swaps the view according to PageDataDB.iRunType.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

public class frmAdvMaintain extends JDialog {
    /**
     * Last progress value fetched by the Rebuild or Verify handler for the selected array; only
     * 255 or 254 leaves Start usable there.
     */
    int iProgressTmp = 0;

    FlowLayout flowLayout1 = new FlowLayout();
    JPanel contentPane = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    /**
     * Shared disk-selection panel; ShowInit hands it this dialog's widgets, and its
     * iSelectArrayNumber feeds both the progress queries and the command bytes.
     */
    jpController jpCtrl = new jpController();
    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JPanel pStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JLabel jlSpec2 = new JLabel();
    JButton jbCancel = new JButton();
    JButton jbOk = new JButton();
    JPanel jpStep2 = new JPanel();
    JLabel jlStep2 = new JLabel();
    /**
     * Each group makes three radio buttons mutually exclusive: task type, start/stop/pause, and
     * priority.
     */
    ButtonGroup gpAdvType = new ButtonGroup();
    ButtonGroup gpAdvOpt = new ButtonGroup();
    ButtonGroup gpAdvPro = new ButtonGroup();
    JRadioButton jrVerify = new JRadioButton();
    JRadioButton jrRebuild = new JRadioButton();
    JRadioButton jrBGRW = new JRadioButton();
    FlowLayout flowLayout3 = new FlowLayout();
    JTextArea jtResult = new JTextArea();
    JRadioButton jrStart = new JRadioButton();
    JRadioButton jrStop = new JRadioButton();
    JRadioButton jrPause = new JRadioButton();
    JRadioButton jrLowPriority = new JRadioButton();
    JRadioButton jrMedPriority = new JRadioButton();
    JRadioButton jrHighPriority = new JRadioButton();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    FlowLayout flowLayout4 = new FlowLayout();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    FlowLayout flowLayout5 = new FlowLayout();

    public frmAdvMaintain() {
        // Opens as a modal dialog with no owner and an empty title; if jbInit throws, the stack
        // trace is printed and the dialog is still created, possibly only partly built.
        super((Frame)null, "", true);
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every caption comes from row 1 of Langs.sLangs, indexed by the Langs constants.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(flowLayout1);
        // The 710x655 dialog stacks three 680-wide FlowLayout panels: step 1 (285 high) holds the
        // heading and jpCtrl, step 2 (190 high) holds the options, and step 3 (120 high) holds the
        // summary, result text and buttons.
        this.setSize(new Dimension(710, 655));
        contentPane.setLayout(flowLayout2);
        jpStep1.setMinimumSize(new Dimension(680, 285));
        jpStep1.setPreferredSize(new Dimension(680, 285));
        jpStep1.setLayout(flowLayout5);
        jlStep1.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        jlStep1.setMinimumSize(new Dimension(670, 25));
        jlStep1.setPreferredSize(new Dimension(670, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText(Langs.sLangs[1][Langs.frmMT_Step1]);
        jlStep1.setVerticalAlignment(SwingConstants.TOP);
        pStep3.setBackground(UIManager.getColor("Panel.background"));
        pStep3.setBorder(null);
        pStep3.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        pStep3.setMinimumSize(new Dimension(680, 120));
        pStep3.setPreferredSize(new Dimension(680, 120));
        pStep3.setLayout(flowLayout3);
        jlStep3.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        jlStep3.setMinimumSize(new Dimension(650, 25));
        jlStep3.setPreferredSize(new Dimension(650, 25));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
        jlSpec2.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        jlSpec2.setMinimumSize(new Dimension(320, 25));
        jlSpec2.setPreferredSize(new Dimension(320, 25));
        jbCancel.setPreferredSize(new Dimension(130, 30));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvMaintain_jbCancel_actionAdapter(this));
        // OK starts disabled and nothing in this class enables it; ShowInit passes the button to
        // jpCtrl as jpCtrl.jbOk.
        jbOk.setEnabled(false);
        jbOk.setPreferredSize(new Dimension(100, 30));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmAdvMaintain_jbOk_actionAdapter(this));
        jpStep2.setBorder(null);
        jpStep2.setMinimumSize(new Dimension(680, 190));
        jpStep2.setPreferredSize(new Dimension(680, 190));
        jpStep2.setLayout(flowLayout4);
        jlStep2.setMaximumSize(new Dimension(Short.MAX_VALUE, Short.MAX_VALUE));
        jlStep2.setMinimumSize(new Dimension(650, 30));
        jlStep2.setPreferredSize(new Dimension(650, 30));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText(Langs.sLangs[1][Langs.frmMT_Step2]);
        jrVerify.setMaximumSize(new Dimension(600, 23));
        jrVerify.setMinimumSize(new Dimension(600, 23));
        jrVerify.setPreferredSize(new Dimension(600, 23));
        jrVerify.setSelected(true);
        jrVerify.setText(Langs.sLangs[1][Langs.frmMT_Verify]);
        // A ChangeListener fires on every ButtonModel change, including rollover and press, not
        // only on selection, so the matching stateChanged handler can run many times and re-query
        // the device on each run.
        jrVerify.addChangeListener(new frmAdvMaintain_jrVerify_changeAdapter(this));
        jrRebuild.setMaximumSize(new Dimension(600, 23));
        jrRebuild.setMinimumSize(new Dimension(600, 23));
        jrRebuild.setPreferredSize(new Dimension(600, 23));
        jrRebuild.setSelected(true);
        jrRebuild.setText(Langs.sLangs[1][Langs.frmMT_Rebuild]);
        jrRebuild.addChangeListener(new frmAdvMaintain_jrRebuild_changeAdapter(this));
        jrBGRW.setMaximumSize(new Dimension(600, 23));
        jrBGRW.setMinimumSize(new Dimension(600, 23));
        jrBGRW.setPreferredSize(new Dimension(600, 23));
        jrBGRW.setSelected(false);
        jrBGRW.setText(Langs.sLangs[1][Langs.frmMT_BGRW]);
        jrBGRW.addChangeListener(new frmAdvMaintain_jrBGRW_changeAdapter(this));
        jpCtrl.setMinimumSize(new Dimension(670, 245));
        jpCtrl.setPreferredSize(new Dimension(670, 245));
        this.addComponentListener(new frmAdvMaintain_this_componentAdapter(this));
        // The result area is read-only and painted with the panel background; ShowInit hands it to
        // jpCtrl as jpCtrl.jtResult.
        jtResult.setBackground(UIManager.getColor("Panel.background"));
        jtResult.setMinimumSize(new Dimension(600, 40));
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        jrStart.setMaximumSize(new Dimension(120, 23));
        jrStart.setMinimumSize(new Dimension(120, 23));
        jrStart.setPreferredSize(new Dimension(120, 23));
        jrStart.setText(Langs.sLangs[1][Langs.frmMT_Start]);
        jrStop.setMaximumSize(new Dimension(120, 23));
        jrStop.setMinimumSize(new Dimension(120, 23));
        jrStop.setPreferredSize(new Dimension(120, 23));
        jrStop.setText(Langs.sLangs[1][Langs.frmMT_Stop]);
        jrPause.setMaximumSize(new Dimension(120, 23));
        jrPause.setMinimumSize(new Dimension(120, 23));
        jrPause.setPreferredSize(new Dimension(120, 23));
        jrPause.setText(Langs.sLangs[1][Langs.frmMT_Pause]);
        jrLowPriority.setMaximumSize(new Dimension(120, 23));
        jrLowPriority.setMinimumSize(new Dimension(120, 23));
        jrLowPriority.setPreferredSize(new Dimension(120, 23));
        jrLowPriority.setSelected(true);
        jrLowPriority.setText(Langs.sLangs[1][Langs.frmMT_Low]);
        jrMedPriority.setMaximumSize(new Dimension(120, 23));
        jrMedPriority.setMinimumSize(new Dimension(120, 23));
        jrMedPriority.setPreferredSize(new Dimension(120, 23));
        jrMedPriority.setText(Langs.sLangs[1][Langs.frmMT_Middle]);
        jrHighPriority.setMaximumSize(new Dimension(120, 23));
        jrHighPriority.setMinimumSize(new Dimension(120, 23));
        jrHighPriority.setPreferredSize(new Dimension(120, 23));
        jrHighPriority.setText(Langs.sLangs[1][Langs.frmMT_High]);
        jLabel1.setMaximumSize(new Dimension(100, 23));
        jLabel1.setMinimumSize(new Dimension(100, 23));
        jLabel1.setPreferredSize(new Dimension(100, 23));
        jLabel1.setToolTipText("");
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setText(Langs.sLangs[1][Langs.frmMT_Operation]);
        jLabel2.setMaximumSize(new Dimension(100, 23));
        jLabel2.setMinimumSize(new Dimension(100, 23));
        jLabel2.setPreferredSize(new Dimension(100, 23));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel2.setText(Langs.sLangs[1][Langs.frmMT_Priority]);
        // jLabel3 and jLabel4 have no text and act as 130-wide fillers: the Operation row takes
        // 100 + 3 x 120 + 130 = 590 pixels plus 5-pixel gaps, which leaves no room in the 680-wide
        // panel for the 100-wide Priority label, so FlowLayout wraps that label onto a new row.
        jLabel3.setMaximumSize(new Dimension(130, 15));
        jLabel3.setMinimumSize(new Dimension(130, 15));
        jLabel3.setPreferredSize(new Dimension(130, 15));
        jLabel4.setMaximumSize(new Dimension(130, 15));
        jLabel4.setMinimumSize(new Dimension(130, 15));
        jLabel4.setPreferredSize(new Dimension(130, 15));
        contentPane.setBorder(null);
        flowLayout1.setVgap(2);
        flowLayout3.setVgap(2);
        this.getContentPane().add(contentPane);
        pStep3.add(jlStep3);
        pStep3.add(jtResult);
        pStep3.add(jlSpec2);
        pStep3.add(jbOk);
        pStep3.add(jbCancel);
        // The order of adding sets the FlowLayout rows: the 650-wide heading and each 600-wide
        // task button take one row each, followed by the Operation row and then the Priority row.
        jpStep2.add(jlStep2);
        jpStep2.add(jrRebuild);
        jpStep2.add(jrVerify);
        jpStep2.add(jrBGRW);
        jpStep2.add(jLabel1);
        jpStep2.add(jrStart);
        jpStep2.add(jrStop);
        jpStep2.add(jrPause);
        jpStep2.add(jLabel3);
        jpStep2.add(jLabel2);
        jpStep2.add(jrLowPriority);
        jpStep2.add(jrMedPriority);
        jpStep2.add(jrHighPriority);
        jpStep2.add(jLabel4);
        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(pStep3);
        contentPane.setMinimumSize(new Dimension(670, 630));
        contentPane.setPreferredSize(new Dimension(680, 630));
        // ButtonGroup.add deselects an added button that is selected when the group already has a
        // selection, so jrVerify, added first, stays selected and jrRebuild is cleared; ShowInit
        // later selects Rebuild anyway.
        gpAdvType.add(jrVerify);
        gpAdvType.add(jrRebuild);
        gpAdvType.add(jrBGRW);
        gpAdvOpt.add(jrStart);
        gpAdvOpt.add(jrStop);
        gpAdvOpt.add(jrPause);
        gpAdvPro.add(jrLowPriority);
        gpAdvPro.add(jrMedPriority);
        gpAdvPro.add(jrHighPriority);
        jpStep1.add(jlStep1, null);
        jpStep1.add(jpCtrl, null);

    }

    public void jbCancel_actionPerformed(ActionEvent e) {
        // With iRunType 0 the dialog is disposed; for any other value, the menu bar of
        // PageDataDB.AP is hidden and AP takes the content pane of PageDataDB.jTmpDlg, and nothing
        // is disposed.
        if (PageDataDB.iRunType == 0)
            this.dispose();
        else {
            PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
            PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
        }

    }

    /**
     * Runs on every show, so the device state is read again each time the dialog becomes visible.
     */
    public void this_componentShown(ComponentEvent e) {
        ShowInit();
    }

    /**
     * Must run after jbInit, because it hands the already built widgets to jpCtrl before asking it
     * to load disks.
     */
    public void ShowInit() {
        int iPriority;

        jpCtrl.iOperation = 8;
        jpCtrl.jtResult = jtResult;
        jpCtrl.jcCheck.setSelected(true);
        jpCtrl.jbOk = jbOk;

        jpCtrl.DiskInit(PageDataDB.sSN);

        // Slots 0, 1 and 2 hold Rebuild, Verify and BGRW, so jpCtrl can reach the task buttons by
        // position; when selecting slot 0 changes the selection, jrRebuild_stateChanged runs and
        // sets up the operation buttons.
        jpCtrl.jrMaintainOperate[0] = jrRebuild;
        jpCtrl.jrMaintainOperate[1] = jrVerify;
        jpCtrl.jrMaintainOperate[2] = jrBGRW;
        jpCtrl.jrMaintainOperate[0].setSelected(true);
        jpCtrl.DiskSetting(0); //Default: Select LDisk Number1

        // The threshold arrives as a string, and Integer.parseInt throws NumberFormatException if
        // it is not a whole number. Example: 30 selects Low, 75 selects Medium, and 100 or more
        // selects High.
        iPriority = Integer.parseInt(PageDataDB.GetBGRWThreshold(PageDataDB.sSN));
        System.out.println("iPriority :" + iPriority);
        jrLowPriority.setSelected(true);
        if (iPriority < 50) {
            jrLowPriority.setSelected(true);
        } else if (iPriority >= 50 && iPriority < 100) {
            jrMedPriority.setSelected(true);
        } else if (iPriority >= 100) {
            jrHighPriority.setSelected(true);
        }

    }

    /**
     * Fills a fresh CmdQueue with the task command, plus a threshold command when BGRW is started,
     * then hands the queue to dlgProgressCheck and acts on its bCmdCheck flag.
     */
    public void jbOk_actionPerformed(ActionEvent e) {
        int iRow;
        byte[] bCmds;
        CmdQueue CmdQueue1 = new CmdQueue();

        // GetTimestamp later reads this timestamp back for the progress dialog, which ties its
        // check to the commands queued here.
        CmdQueue.NewTimestamp();

        //Create Commands
        iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        // Bytes are written into the array taken from column 5 of the queue model at row
        // CmdQueue.iRows. Example: Verify, Start and array 2 give FF 00 00 63 06 02 01 A2 A2 A2
        // A2.
        bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
        bCmds[0] = (byte)0xFF; //Remote Code
        bCmds[1] = 0x00; //Command Length => High Byte
        bCmds[2] = 0x00; //Command Length => Low Byte
        // If no task button is selected, byte 3 keeps whatever value the array already held; the
        // same applies to byte 6 below.
        if (jrVerify.isSelected()) {
            bCmds[3] = 0x63; //Command => Verify
        } else if (jrRebuild.isSelected()) {
            bCmds[3] = 0x62; //Command => Rebuild
        } else if (jrBGRW.isSelected()) {
            bCmds[3] = (byte)0xBA; //Command => BGRW
        }
        bCmds[4] = 0x06;
        // The array number is cast to a byte, so only its low 8 bits are sent.
        bCmds[5] = (byte)jpCtrl.iSelectArrayNumber;
        if (jrStart.isSelected()) {
            bCmds[6] = 0x01;
        } else if (jrStop.isSelected()) {
            bCmds[6] = 0x00;
        } else if (jrPause.isSelected()) {
            bCmds[6] = 0x02;
        }

        // Bytes 7 to 10 repeat one marker per array: 0xA1 to 0xA4 for arrays 1 to 4, and 0xFF for
        // any other number, including 0.
        switch (jpCtrl.iSelectArrayNumber) {
        case 1:
            bCmds[7] = (byte)0xA1;
            bCmds[8] = (byte)0xA1;
            bCmds[9] = (byte)0xA1;
            bCmds[10] = (byte)0xA1;
            break;
        case 2:
            bCmds[7] = (byte)0xA2;
            bCmds[8] = (byte)0xA2;
            bCmds[9] = (byte)0xA2;
            bCmds[10] = (byte)0xA2;
            break;
        case 3:
            bCmds[7] = (byte)0xA3;
            bCmds[8] = (byte)0xA3;
            bCmds[9] = (byte)0xA3;
            bCmds[10] = (byte)0xA3;
            break;
        case 4:
            bCmds[7] = (byte)0xA4;
            bCmds[8] = (byte)0xA4;
            bCmds[9] = (byte)0xA4;
            bCmds[10] = (byte)0xA4;
            break;
        default:
            bCmds[7] = (byte)0xFF;
            bCmds[8] = (byte)0xFF;
            bCmds[9] = (byte)0xFF;
            bCmds[10] = (byte)0xFF;
        }
        // A second command is queued only when BGRW is started; stopping or pausing BGRW, and any
        // Rebuild or Verify choice, sends the single task command.
        if (jrBGRW.isSelected() && jrStart.isSelected()) {
            //Add BGRW Threshold Command
            iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
            bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
            bCmds[0] = (byte)0xFF; //Remote Code
            bCmds[1] = 0x00; //Command Length => High Byte
            bCmds[2] = 0x00; //Command Length => Low Byte
            bCmds[3] = (byte)0xBB; //Set BGRW Threshold
            bCmds[4] = (byte)0x02;
            // Low, Medium and High send 0, 50 (0x32) and 100 (0x64), which fall into the same
            // bands ShowInit uses when it reads the threshold back.
            if(jrLowPriority.isSelected()){
                bCmds[5] = (byte)0x00;
            }
            else if(jrMedPriority.isSelected()){
                bCmds[5] = (byte)0x32;
            }
            else if(jrHighPriority.isSelected()){
                bCmds[5] = (byte)0x64;
            }
            
            
        }

        // bCmdCheck is read right after setVisible(true) returns, so the refresh and close below
        // run only when the progress dialog has left that flag set.
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        dlgPrgChk.iCmdQueue = CmdQueue1;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 2;
        Point loc = this.getLocation();
        // With iRunType 0 the progress dialog sits 50 pixels right of and below this dialog;
        // otherwise it is centred on screen, with its size clamped to the screen. Example: a
        // 400x300 dialog on a 1920x1080 screen lands at (760, 390).
        if (PageDataDB.iRunType == 0)
            dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
        else {
            Dimension dlgSize, frameSize;
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            dlgSize = dlgPrgChk.getSize();
            // frameSize is the same Dimension object as dlgSize, so clamping changes both; the
            // values are used only to compute the location.
            frameSize = dlgSize;
            if (frameSize.height > screenSize.height)
                frameSize.height = screenSize.height;
            if (frameSize.width > screenSize.width)
                frameSize.width = screenSize.width;
            dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgPrgChk.setVisible(true);

        if (dlgPrgChk.bCmdCheck) {
            // On success the page for this server and serial is refreshed at this dialog's
            // location, and then the view closes the same way Cancel closes it.
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
            if (PageDataDB.iRunType == 0)
                this.dispose();
            else {
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
            }
        }
        return;
    }

    /**
     * Runs on any state change of jrRebuild. A disabled button turns off every operation and
     * priority option; a selected one allows Start and Stop only, with no Pause and no priority.
     * Example: progress 40 disables Start and selects Stop, while progress 255 disables Stop and
     * selects Start.
     */
    public void jrRebuild_stateChanged(ChangeEvent e) {
        if (!jrRebuild.isEnabled()) { //No option is selectable now
            DisableOperation();
            return;
        }
        if (jrRebuild.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(false); //Rebuild no pause
            jrStart.setSelected(true); //Default
            jrLowPriority.setEnabled(false); //Rebuild no BGRW priority
            jrMedPriority.setEnabled(false);
            jrHighPriority.setEnabled(false);
            // The third argument is 1 here and 3 in jrVerify_stateChanged, which, apart from the
            // button each reads, is the only difference between the two handlers.
            iProgressTmp = PageDataDB.GetProgress(PageDataDB.sSN, jpCtrl.iSelectArrayNumber, 1);

            if ((iProgressTmp == 255) || (iProgressTmp == 254)) {
                jrStop.setEnabled(false);
                jrStart.setSelected(true);
            } else {
                jrStart.setEnabled(false);
                jrStop.setSelected(true);
            }

        }
    }

    /**
     * Mirrors jrRebuild_stateChanged, using progress type 3; the priority buttons stay off because
     * a threshold is only sent with a BGRW start.
     */
    public void jrVerify_stateChanged(ChangeEvent e) {
        if (!jrVerify.isEnabled()) { //No option is selectable now
            DisableOperation();
            return;
        }
        if (jrVerify.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(false); //Verify no pause
            jrStart.setSelected(true); //Default
            jrLowPriority.setEnabled(false); //Verify no BGRW priority
            jrMedPriority.setEnabled(false);
            jrHighPriority.setEnabled(false);
            iProgressTmp = PageDataDB.GetProgress(PageDataDB.sSN, jpCtrl.iSelectArrayNumber, 3);

            if ((iProgressTmp == 255) || (iProgressTmp == 254)) {
                jrStop.setEnabled(false);
                jrStart.setSelected(true);
            } else {
                jrStart.setEnabled(false);
                jrStop.setSelected(true);
            }
        }
    }

    /**
     * Only BGRW enables Pause and the priority buttons. Status 0x02 leaves Stop selected and Pause
     * usable, and locks the priority because a threshold is sent only with Start; any other status
     * leaves Start as the only usable and selected action, with priority editable.
     */
    public void jrBGRW_stateChanged(ChangeEvent e) {
        if (!jrBGRW.isEnabled()) { //No option is selectable now
            DisableOperation();
            return;
        }
        if (jrBGRW.isSelected()) {
            jrStart.setEnabled(true);
            jrStop.setEnabled(true);
            jrPause.setEnabled(true);
            jrStart.setSelected(true); //Default
            jrLowPriority.setEnabled(true);
            jrMedPriority.setEnabled(true);
            jrHighPriority.setEnabled(true);
            int iBGRWStatus = PageDataDB.GetBGRWStatus(PageDataDB.sSN, jpCtrl.iSelectArrayNumber);
            if (iBGRWStatus == 0x02) { //Running
                jrStart.setEnabled(false);
                jrStop.setSelected(true);
                jrLowPriority.setEnabled(false);
                jrMedPriority.setEnabled(false);
                jrHighPriority.setEnabled(false);

            } else {
                jrStop.setEnabled(false);
                jrPause.setEnabled(false);
                jrStart.setSelected(true);
            }
        }
    }

    /**
     * Called when the task button that fired is disabled; it leaves the task buttons themselves
     * unchanged.
     */
    public void DisableOperation() {
        jrStart.setEnabled(false);
        jrStop.setEnabled(false);
        jrPause.setEnabled(false);
        jrLowPriority.setEnabled(false);
        jrMedPriority.setEnabled(false);
        jrHighPriority.setEnabled(false);
    }
}
