/*
 * Runs a modal dialog that builds either a RAID array or a set of Enhanced JBOD drives on the
 * controller named by the shared sSN and GuiSrvIpAddr values from PageDataDB. jbInit lays out five
 * stacked step panels, and this_componentShown loads the drive panel, sets defaults and removes
 * one RAID entry when GetBayNumber returns 0, so list indices mean different levels in the two
 * cases. Pressing OK either hands off to CreateJBOD or encodes one create-array command plus an
 * optional LUN command into a new CmdQueue. Both paths then wait in a modal dlgProgressCheck, and
 * they refresh the page and close this dialog only when it reports success.
 */
package velrifen;

import static velrifen.PageDataDB.*;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Every widget is a field so the action handlers can read the selections directly. Drive selection
 * lives in jpCtrl.iDiskStatus, where entries 1 to iMaxDisks equal to 0x20 are the drives counted
 * as chosen.
 */
public class frmCreateArray extends JDialog {
    JPanel contentPane;
    JLabel jlStep1 = new JLabel();
    JLabel jlRLPic = new JLabel();
    JPanel jpStep1 = new JPanel();
    JPanel jpStep5 = new JPanel();
    JPanel jpStep4 = new JPanel();
    /**
     * Supplies the drive picker shown in step 3; its iDiskStatus array is read by both create
     * paths, and this_componentShown fills it through DiskInit.
     */
    jpController jpCtrl =  new jpController();
    JPanel jpStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JLabel jlStep5 = new JLabel();
    JLabel jlStep4 = new JLabel();
    JLabel jlSpec = new JLabel();
    JButton jbCancel = new JButton();
    JButton jbOk = new JButton();
    FlowLayout flowLayout2 = new FlowLayout();
    FlowLayout flowLayout3 = new FlowLayout();
    JTextArea jtaStep4 = new JTextArea();
    FlowLayout flowLayout6 = new FlowLayout();
    FlowLayout flowLayout8 = new FlowLayout();
    JTextArea jtResult = new JTextArea();
    /**
     * The selected index plus one goes into byte 7 of the create command, so the order of the
     * items added below is part of that encoding.
     */
    JComboBox jcbStripeSize = new JComboBox();
    /**
     * Its index is turned into a level code in jbOk_actionPerformed, and that mapping depends on
     * whether this_componentShown removed item 3.
     */
    JComboBox jcbRAIDLevel = new JComboBox();
    JLabel jlStep2 = new JLabel();
    JTextArea jtaStripeSizeDesc = new JTextArea();
    JPanel jpStep2 = new JPanel();
    JTextArea jtaRLDesc = new JTextArea();
    /**
     * Index 0 makes bytes 8 and 9 of the create command 1 and 1; index 1 makes them 0 and 2.
     */
    JComboBox jcbOpt = new JComboBox();
    FlowLayout flowLayout4 = new FlowLayout();
    JLabel jlStripeSize = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * When checked, OK also queues LUN assignment commands for the new array or for each new JBOD
     * drive.
     */
    JCheckBox jcAutoLun = new JCheckBox();
    JLabel jLabel1 = new JLabel();
    /**
     * Index 1 adds 0x10 to byte 7 of the create command; index 0 leaves that byte unchanged.
     */
    JComboBox jcbSectorSize = new JComboBox();
    JTextArea jtaSectorSize = new JTextArea();
    JLabel jlSectorSize = new JLabel();
    
    public frmCreateArray() {
        // A null owner with modal true makes setVisible block its caller until the dialog is
        // disposed; any exception from jbInit is only printed, which leaves the dialog partly
        // built.
        super((Frame)null, "", true);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        contentPane = (JPanel) this.getContentPane();
        // Closing the window disposes it just as Cancel does, without queuing anything.
        this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        contentPane.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        contentPane.setMinimumSize(new Dimension(720, 750));
        contentPane.setPreferredSize(new Dimension(720, 750));
        this.getContentPane().setLayout(flowLayout8);
        // The window is 30 pixels taller than the 720x750 content pane; for customer 4 it is later
        // shrunk by 250.
        this.setSize(720, 780);
        // This adapter calls this_componentShown, which loads the drives and defaults each time
        // the dialog is shown.
        this.addComponentListener(new frmCreateArray_this_componentAdapter(this));
        jlStep1.setBorder(null);
        jlStep1.setMaximumSize(new Dimension(32767, 32767));
        jlStep1.setMinimumSize(new Dimension(680, 25));
        jlStep1.setPreferredSize(new Dimension(680, 25));
        jlStep1.setHorizontalAlignment(SwingConstants.LEFT);
        jlStep1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jlStep1.setIcon(imgStep1);
        jlStep1.setText("Select a RAID level");
        jtaStripeSizeDesc.setOpaque(false);
        jtaStripeSizeDesc.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jtaStripeSizeDesc.setBorder(null);
        jtaStripeSizeDesc.setMaximumSize(new Dimension(420, 40));
        jtaStripeSizeDesc.setMinimumSize(new Dimension(420, 40));
        jtaStripeSizeDesc.setPreferredSize(new Dimension(420, 40));
        jtaStripeSizeDesc.setRequestFocusEnabled(false);
        jtaStripeSizeDesc.setEditable(false);
        jtaStripeSizeDesc.setText("Stripe size is a chunk of continuous data on the drives, measured in 512 bytes. Generally, use larger stripe sizee for many large files and vice versa.");
        jtaStripeSizeDesc.setLineWrap(true);
        jtaStripeSizeDesc.setWrapStyleWord(true);
        jcbRAIDLevel.addItem("RAID Level 0");
        jcbRAIDLevel.addItem("RAID Level 1");
        jcbRAIDLevel.addItem("RAID Level 5");
        jcbRAIDLevel.addItem("RAID Level 6");
        jcbRAIDLevel.addItem("RAID Level 0 + 1");
        
        jcbRAIDLevel.addItem("Enhanced JBOD");
        // The listener is attached after the items are added, so the automatic selection of item 0
        // does not fill the description; the placeholder stays until this_componentShown selects
        // index 2.
        jcbRAIDLevel.addActionListener(new frmCreateArray_jcbRAIDLevel_actionAdapter(this));
        jlRLPic.setOpaque(false);
        jlRLPic.setBorder(null);
        jlRLPic.setMaximumSize(new Dimension(32767, 32767));
        jlRLPic.setMinimumSize(new Dimension(50, 45));
        jlRLPic.setPreferredSize(new Dimension(50, 45));
        jlRLPic.setHorizontalAlignment(SwingConstants.CENTER);
        jlRLPic.setHorizontalTextPosition(SwingConstants.CENTER);
        jlRLPic.setIcon(imgR0);
        jtaRLDesc.setOpaque(false);
        jtaRLDesc.setFont(new java.awt.Font(sFontType, java.awt.Font.PLAIN, 12));
        jtaRLDesc.setBorder(null);
        jtaRLDesc.setMaximumSize(new Dimension(32767, 32767));
        jtaRLDesc.setMinimumSize(new Dimension(480, 45));
        jtaRLDesc.setPreferredSize(new Dimension(450, 45));
        jtaRLDesc.setRequestFocusEnabled(false);
        jtaRLDesc.setEditable(false);
        jtaRLDesc.setText("Raid Level Decsription");
        jpStep1.setMinimumSize(new Dimension(690, 81));
        jpStep1.setPreferredSize(new Dimension(690, 81));
        jpStep1.setLayout(flowLayout1);
        jlStep2.setBorder(null);
        jlStep2.setMaximumSize(new Dimension(32767, 32767));
        jlStep2.setMinimumSize(new Dimension(680, 25));
        jlStep2.setPreferredSize(new Dimension(680, 25));
        jlStep2.setIcon(imgStep2);
        jlStep2.setText("Select stripe size and sector size");
        jtResult.setMaximumSize(new Dimension(600, 25));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        jcbOpt.setMinimumSize(new Dimension(600, 23));
        jcbOpt.setPreferredSize(new Dimension(200, 23));
        jcbOpt.addActionListener(new frmCreateArray_jcbOpt_actionAdapter(this));
        jtaStep4.setBorder(null);
        jtaStep4.setLineWrap(true);
        jtaStep4.setWrapStyleWord(true);
        jbCancel.setMaximumSize(new Dimension(100, 30));
        jbCancel.setMinimumSize(new Dimension(100, 30));
        jbCancel.setPreferredSize(new Dimension(100, 30));
        jbOk.setMaximumSize(new Dimension(120, 30));
        jbOk.setMinimumSize(new Dimension(120, 30));
        jbOk.setPreferredSize(new Dimension(120, 30));
        jcbRAIDLevel.setMinimumSize(new Dimension(150, 25));
        jcbRAIDLevel.setPreferredSize(new Dimension(150, 25));
        flowLayout4.setVgap(2);
        jcbStripeSize.setMinimumSize(new Dimension(150, 25));
        jcbStripeSize.setPreferredSize(new Dimension(120, 25));
        jlStripeSize.setMaximumSize(new Dimension(100, 25));
        jlStripeSize.setMinimumSize(new Dimension(100, 25));
        jlStripeSize.setPreferredSize(new Dimension(100, 25));
        jlStripeSize.setHorizontalAlignment(SwingConstants.LEFT);
        jlStripeSize.setHorizontalTextPosition(SwingConstants.CENTER);
        jlStripeSize.setText("Stripe size :");
        flowLayout1.setVgap(2);
        jcAutoLun.setMaximumSize(new Dimension(300, 23));
        jcAutoLun.setMinimumSize(new Dimension(300, 23));
        jcAutoLun.setPreferredSize(new Dimension(300, 23));
        jcAutoLun.setText("Assign LUN automatically");
        jLabel1.setBorder(null);
        jLabel1.setMaximumSize(new Dimension(340, 25));
        jLabel1.setMinimumSize(new Dimension(340, 25));
        jLabel1.setPreferredSize(new Dimension(340, 25));
        jpCtrl.setBorder(null);
        flowLayout8.setVgap(2);
        jtaSectorSize.setOpaque(false);
        jtaSectorSize.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        jtaSectorSize.setMaximumSize(new Dimension(420, 40));
        jtaSectorSize.setMinimumSize(new Dimension(420, 40));
        jtaSectorSize.setPreferredSize(new Dimension(420, 40));
        jtaSectorSize.setRequestFocusEnabled(false);
        jtaSectorSize.setEditable(false);
        jtaSectorSize.setText("Sector Size Decsription");
        jtaSectorSize.setLineWrap(true);
        jtaSectorSize.setWrapStyleWord(true);
        jcbSectorSize.setPreferredSize(new Dimension(120, 25));
        // This listener is attached before the two items, so adding the first item selects it and
        // runs jcbSectorSize_actionPerformed, which replaces the placeholder with the 512-byte
        // text.
        jcbSectorSize.addActionListener(new frmCreateArray_jcbSectorSize_actionAdapter(this));
        jcbSectorSize.addItem("512 Bytes");
        jcbSectorSize.addItem("4096 Bytes");
        jlSectorSize.setMaximumSize(new Dimension(100, 25));
        jlSectorSize.setMinimumSize(new Dimension(100, 25));
        jlSectorSize.setPreferredSize(new Dimension(100, 25));
        jlSectorSize.setHorizontalAlignment(SwingConstants.LEFT);
        jlSectorSize.setHorizontalTextPosition(SwingConstants.CENTER);
        jlSectorSize.setText("Sector size :");
        // There are six entries, which encode as 1 through 6 after the +1 in jbOk_actionPerformed;
        // for example "64 KB" at index 3 becomes 4.
        jcbStripeSize.addItem("8 KB");
        jcbStripeSize.addItem("16 KB");
        jcbStripeSize.addItem("32 KB");
        jcbStripeSize.addItem("64 KB");
        jcbStripeSize.addItem("128 KB");
        jcbStripeSize.addItem("256 KB");
        jpStep2.setMaximumSize(new Dimension(690, 118));
        jpStep2.setMinimumSize(new Dimension(690, 118));
        jpStep2.setPreferredSize(new Dimension(690, 118));
        jpStep2.setLayout(flowLayout4);
        jlStep3.setMaximumSize(new Dimension(32767, 32767));
        jlStep3.setMinimumSize(new Dimension(680, 25));
        jlStep3.setPreferredSize(new Dimension(680, 25));
        jlStep3.setIcon(imgStep3);
        jlStep3.setText("Select drives");
        jpCtrl.setMinimumSize(new Dimension(680, 300));
        jpCtrl.setPreferredSize(new Dimension(680, 300));
        jpStep3.setMinimumSize(new Dimension(680, 320));
        jpStep3.setPreferredSize(new Dimension(690, 320));
        jpStep3.setLayout(flowLayout6);
        jlStep4.setMaximumSize(new Dimension(32767, 32767));
        jlStep4.setMinimumSize(new Dimension(680, 25));
        jlStep4.setPreferredSize(new Dimension(680, 25));
        jlStep4.setIcon(imgStep4);
        jlStep4.setText("Initialization type");
        jcbOpt.addItem("On the fly initialization");
        jcbOpt.addItem("Test Mode");
        jtaStep4.setOpaque(false);
        jtaStep4.setFont(new java.awt.Font(sFontType, java.awt.Font.PLAIN, 12));
        jtaStep4.setMaximumSize(new Dimension(32767, 32767));
        jtaStep4.setMinimumSize(new Dimension(600, 35));
        jtaStep4.setPreferredSize(new Dimension(470, 35));
        jtaStep4.setRequestFocusEnabled(false);
        jtaStep4.setText("");
        jpStep4.setMinimumSize(new Dimension(690, 120));
        jpStep4.setPreferredSize(new Dimension(690, 120));
        jpStep4.setLayout(flowLayout3);
        jlStep5.setMaximumSize(new Dimension(32767, 32767));
        jlStep5.setMinimumSize(new Dimension(680, 25));
        jlStep5.setPreferredSize(new Dimension(680, 25));
        jlStep5.setIcon(imgStep5);
        jlStep5.setText("Summary");
        jtResult.setOpaque(false);
        jtResult.setMinimumSize(new Dimension(600, 25));
        jtResult.setPreferredSize(new Dimension(600, 22));
        jlSpec.setMaximumSize(new Dimension(32767, 32767));
        jlSpec.setMinimumSize(new Dimension(380, 15));
        jlSpec.setPreferredSize(new Dimension(380, 15));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new frmCreateArray_jbCancel_actionAdapter(this));
        // OK starts disabled. this_componentShown or jcbRAIDLevel_actionPerformed enables it once
        // a free array number exists or the JBOD choice is selected.
        jbOk.setEnabled(false);
        // For customer 4 the button only ever creates JBODs, because this_componentShown selects
        // the JBOD entry for that customer.
        if (iCustomer == 4)
            jbOk.setText("Create JBOD");
        else
            jbOk.setText("Create New Array");
        
        jbOk.addActionListener(new frmCreateArray_jbOk_actionAdapter(this));
        jpStep5.setOpaque(false);
        jpStep5.setMinimumSize(new Dimension(690, 90));
        jpStep5.setPreferredSize(new Dimension(690, 90));
        jpStep5.setLayout(flowLayout2);
        flowLayout6.setVgap(2);
        flowLayout3.setVgap(2);
        flowLayout2.setVgap(2);
        jpStep1.add(jlStep1, null);
        jpStep1.add(jcbRAIDLevel);
        jpStep1.add(jlRLPic);
        jpStep1.add(jtaRLDesc);
        jpStep2.add(jlStep2);
        jpStep2.add(jlStripeSize);
        jpStep2.add(jcbStripeSize);
        jpStep2.add(jtaStripeSizeDesc);
        jpStep2.add(jlSectorSize);
        jpStep2.add(jcbSectorSize);
        jpStep2.add(jtaSectorSize);
        jpStep3.add(jlStep3, null);
        jpStep3.add(jpCtrl, null);
        jpStep4.add(jlStep4, null);
        jpStep4.add(jcbOpt);
        jpStep4.add(jtaStep4);
        jpStep4.add(jcAutoLun);
        jpStep4.add(jLabel1);
        jpStep5.add(jlStep5, null);
        jpStep5.add(jtResult);
        jpStep5.add(jlSpec, null);
        jpStep5.add(jbOk, null);
        jpStep5.add(jbCancel, null);
        // Each step panel is about 690 pixels wide inside the 720-pixel content pane, so the
        // FlowLayout places them one per row, top to bottom in this order.
        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(jpStep3);
        contentPane.add(jpStep4);
        contentPane.add(jpStep5);
        // for customer 4, hide the RAID option panels and only show the drives
        if (iCustomer == 4) {
            jpStep1.setVisible(false);
            jpStep2.setVisible(false);
            jpStep4.setVisible(false);
            // The step-1 icon is reused so the drive panel, now the first visible step, is
            // numbered first.
            jlStep3.setIcon(imgStep1);
            // The window height drops from 780 to 530 once the three panels are hidden.
            this.setSize(this.getSize().width, this.getSize().height-250);
        }
    }

    /**
     * Cancel closes the dialog without building a queue or sending anything.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        dispose();
    }

    /*****************************************************************************************
    * CreateJBOD
    */
    public void CreateJBOD() {
        // Counts the chosen drives, queues one command per drive and optionally one LUN command
        // per drive, then waits on a modal progress dialog.
        int iJBOD = 0;
        // get amount of drives that selected
        for (int i = 1; i <= iMaxDisks; i++) {
            // Slots run from 1 to iMaxDisks inclusive, so iDiskStatus needs at least iMaxDisks+1
            // entries; only status 0x20 is counted.
            if (jpCtrl.iDiskStatus[i] == 0x20)
                iJBOD++;
        }
        
        // With nothing selected, a warning is shown and no queue is created.
        if (iJBOD == 0) {
            JOptionPane.showConfirmDialog(null, "Please select drive(s).", "WARNING: Create Array Failed", JOptionPane.DEFAULT_OPTION);
            return;
        }
        
        // create command queue
        CmdQueue CmdQueue1 = new CmdQueue();
        // The static timestamp set here is read back later through GetTimestamp and handed to the
        // progress dialog.
        CmdQueue.NewTimestamp();
        
        // create JBOD(s)
        for (int i = 1; i <= iMaxDisks; i++) {
            if (jpCtrl.iDiskStatus[i] == 0x20) {
                // Each NewCommand adds a row. The code reads column 5 of row CmdQueue.iRows,
                // treating it as the row just added, and writes into that byte array without
                // storing it back, so it relies on getValueAt returning the queued array itself.
                CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 0x01, 1);
                byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
                bCmds[0] = (byte) 0xFF;
                bCmds[1] = 0;
                bCmds[2] = 0;
                bCmds[3] = 0x19;
                bCmds[4] = 0x02;
                // Byte 5 carries the slot number; the cast keeps only its low eight bits.
                bCmds[5] = (byte)i;
                bCmds[6] = (byte)0x80;
            }
        }
        
        //assign drives to luns
        int iTmpLun = 0;
        // iTmpLun carries the search start forward. Each selected drive therefore takes the next
        // LUN reading "ffff" after the one given to the previous drive; for example, if LUNs 0 and
        // 2 read "ffff", drive 3 gets LUN 0 and drive 5 gets LUN 2. Once no such LUN remains,
        // later drives get no LUN command.
        if (jcAutoLun.isSelected()) {
            for (int i = 1; i <= iMaxDisks; i++) {
                if (jpCtrl.iDiskStatus[i] == 0x20) {
                    for (int iLUN = iTmpLun; iLUN <= iMaxLuns-1; iLUN++) {
                        String sTmpLunInfo = GetLunInfo(sSN, iLUN);
                        if (sTmpLunInfo.equals("ffff")) {
                            CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 0x01, 1);
                            byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
                            bCmds[0] = (byte) 0xFF;
                            bCmds[1] = 0;
                            bCmds[2] = 0;
                            bCmds[3] = 0x26;
                            bCmds[4] = 0x03;
                            bCmds[5] = (byte)iLUN;
                            // Byte 6 is the slot plus 128; for example slot 3 gives 131 (0x83).
                            // The RAID path puts the array number in this byte instead.
                            bCmds[6] = (byte)(i+128);
                            bCmds[7] = 0;
                            iTmpLun = iLUN + 1;
                            break;
                        }
                    }
                }
            }
        }
        
        //Check commands completion
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        // The command count is the row count of this newly created queue: one row per drive plus
        // one per LUN assignment.
        dlgPrgChk.iCmdQueue = CmdQueue1;
        dlgPrgChk.iCheckType = iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = CmdQueue1.dmQueue.getRowCount();
        
        Point loc = this.getLocation();
        dlgPrgChk.setLocation(loc.x+50, loc.y+50);
        // setVisible blocks until the modal progress dialog closes. Only when it sets bCmdCheck is
        // the page refreshed and this dialog closed; otherwise the user stays here to retry or
        // cancel.
        dlgPrgChk.setVisible(true);
        if (dlgPrgChk.bCmdCheck) {
            PageRefresh(GuiSrvIpAddr, sSN, loc);
            dispose();
        }
    }
    
    /*********************************************************************************
    * CreateRAID
    */
    public void jbOk_actionPerformed(ActionEvent e) {
        // Turns the list index into the level code sent in byte 6. Because this_componentShown
        // removes item 3 when GetBayNumber returns 0, the same index means different levels in the
        // two branches.
        int iRAIDLevel = -1;

        // With a bay number all six items remain: index 3 ("RAID Level 6") sends 8 and index 4
        // ("RAID Level 0 + 1") sends 6.
        if (GetBayNumber(sSN) != 0) {
            switch(jcbRAIDLevel.getSelectedIndex()) {
                case 0: iRAIDLevel = 0; break;
                case 1: iRAIDLevel = 1; break;
                case 2: iRAIDLevel = 5; break;
                case 3: iRAIDLevel = 8; break;
                case 4: iRAIDLevel = 6; break;
                // The JBOD choice runs CreateJBOD, which builds its own commands; the index check
                // below then returns before any RAID command is built.
                case 5: iRAIDLevel = 120; 
                        CreateJBOD();
                        break;
                default: break;
            } 
        } else {
            // Without a bay number item 3 is gone, so index 3 is "RAID Level 0 + 1", still sent as
            // 6, and index 4 is Enhanced JBOD.
            switch(jcbRAIDLevel.getSelectedIndex()) {
                case 0: iRAIDLevel = 0; break;
                case 1: iRAIDLevel = 1; break;
                case 2: iRAIDLevel = 5; break;
                case 3: iRAIDLevel = 6; break;
                case 4: iRAIDLevel = 120; 
                        CreateJBOD();
                        break;
                default: break;
            } 
        }

        // This check is needed because break only leaves the switch; after CreateJBOD returns, it
        // stops the RAID path from running as well.
        if (GetBayNumber(sSN) != 0) {
            if (jcbRAIDLevel.getSelectedIndex() == 5)
                return;
        }
        else {
            if (jcbRAIDLevel.getSelectedIndex() == 4)
                return;
        }
        
        int iAmountOfDisks = 0;
        
        // get amount of drives that selected
        for (int i = 1; i <= iMaxDisks; i++) {
            if (jpCtrl.iDiskStatus[i] == 0x20)
                iAmountOfDisks++;
        }

        if (iAmountOfDisks == 0) {
            JOptionPane.showConfirmDialog(null, "Please select drive(s).", "WARNING: Create Array Failed", JOptionPane.DEFAULT_OPTION);
            return;
        }

        // A result of 0 skips all command building; jtResult has already reported that case
        // through the handlers that set it.
        int iEmptyArray = GetEmptyRaidNo(sSN);
        int iCmdCount;
        
        // create RAID, assign LUN
        if (iEmptyArray != 0) {
            // create command queue
            CmdQueue CmdQueue1 = new CmdQueue();
            CmdQueue.NewTimestamp();
            // As in CreateJBOD, the bytes are written straight into the array held by the row just
            // added.
            int iRow = CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 0x01, 1);
            byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
            
            // create RAID, set default strip size
            bCmds[0] = (byte) 0xFF;
            bCmds[1] = 0;
            bCmds[2] = 0;
            bCmds[3] = 0x10;
            // byte 5 varies bay raid number
            bCmds[5] = (byte)iEmptyArray;
            bCmds[6] = (byte)iRAIDLevel;
            bCmds[7] = 0;
            // The stripe index plus one is stored; the default "256 KB" at index 5 gives 6.
            if (jcbStripeSize.getSelectedIndex() >= 0)
                bCmds[7] = (byte)(jcbStripeSize.getSelectedIndex() + 1);
            
            // Sector index 1 adds 0x10 on top; for example 6 + 0x10 = 0x16 (22).
            if (jcbSectorSize.getSelectedIndex() == 1) {
                bCmds[7] = (byte) (bCmds[7] + (byte) 0x10);
                System.out.println("bCmds[7] :"+bCmds[7]);
            }
            
            // the 9th and 10th byte varies with selected item
            switch(jcbOpt.getSelectedIndex()) {
                case 0: bCmds[8] = 1;
                        bCmds[9] = 1;
                        break;
                case 1: bCmds[8] = 0;
                        bCmds[9] = 2;
                        break;
                default: bCmds[8] = 1;
                        bCmds[9] = 1;
                        break;
            }
            // byte 10 holds the amount of selected drives
            bCmds[10] = (byte)iAmountOfDisks;
            int iCnt = 0;
            // add all selected drives to bCmds[]
            for (int i = 1; i <= iMaxDisks; i++) {
                if (jpCtrl.iDiskStatus[i] == 0x20) {
                    bCmds[11+iCnt] = (byte) i;
                    iCnt++;
                }
            }
            // the bytes after the drives vary by raid number
            switch (iEmptyArray) {
                case 1: bCmds[11+iCnt ] = (byte)0xA1;
                        bCmds[11+iCnt+1] = (byte)0xA1;
                        bCmds[11+iCnt+2] = (byte)0xA1;
                        bCmds[11+iCnt+3] = (byte)0xA1;
                        break;
                case 2: bCmds[11+iCnt ] = (byte)0xA2;
                        bCmds[11+iCnt+1] = (byte)0xA2;
                        bCmds[11+iCnt+2] = (byte)0xA2;
                        bCmds[11+iCnt+3] = (byte)0xA2;
                        break;
                case 3: bCmds[11+iCnt ] = (byte)0xA3;
                        bCmds[11+iCnt+1] = (byte)0xA3;
                        bCmds[11+iCnt+2] = (byte)0xA3;
                        bCmds[11+iCnt+3] = (byte)0xA3;
                        break;
                case 4: bCmds[11+iCnt ] = (byte)0xA4;
                        bCmds[11+iCnt+1] = (byte)0xA4;
                        bCmds[11+iCnt+2] = (byte)0xA4;
                        bCmds[11+iCnt+3] = (byte)0xA4;
                        break;
                default: bCmds[11+iCnt ] = 0x00;
                        bCmds[11+iCnt+1] = (byte)0xff;
                        bCmds[11+iCnt+2] = (byte)0xff;
                        bCmds[11+iCnt+3] = (byte)0xff;
                        break;
            }
            // byte 4 varies with the amount of selected drives
            bCmds[4] = (byte)(11+iCnt-1);
            // Counts the commands queued on this path: 1 for the array, plus 1 if a LUN command is
            // added. This value, not the queue's row count, goes to the progress dialog.
            iCmdCount = 1;

            // assign LUN
            if (jcAutoLun.isSelected()) {
                // Only the first LUN reading "ffff" is used, and it is bound to the new array
                // number in byte 6; if none is found, only the create command is sent.
                for (int iLUN = 0; iLUN <= iMaxLuns-1; iLUN++) {
                    String sTmpLunInfo = GetLunInfo(sSN, iLUN);
                    if (sTmpLunInfo.equals("ffff")) {
                        iRow = CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 0x01, 1);
                        bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
                        bCmds[0] = (byte) 0xFF;
                        bCmds[1] = 0;
                        bCmds[2] = 0;
                        bCmds[3] = 0x26;
                        bCmds[4] = 0x03;
                        bCmds[5] = (byte)iLUN;
                        bCmds[6] = (byte)iEmptyArray;
                        bCmds[7] = 0;
                        iCmdCount++;
                        break;
                    }
                }
            }
            
            //Check commands completion
            dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
            dlgPrgChk.iCmdQueue = CmdQueue1;
            dlgPrgChk.iCheckType = iMenualCheckType;
            dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
            // The progress dialog receives the count from this path rather than a row count,
            // unlike CreateJBOD.
            dlgPrgChk.iCmdCount = iCmdCount;
            
            Point loc = this.getLocation();
            dlgPrgChk.setLocation(loc.x+50, loc.y+50);
            dlgPrgChk.setVisible(true);
            // As in CreateJBOD, the page is refreshed and this dialog closed only when the
            // blocking progress check succeeds.
            if (dlgPrgChk.bCmdCheck) {
                PageRefresh(GuiSrvIpAddr, sSN, loc);
                dispose();
            }
        }
    }
    
    /**
     * Runs each time the dialog becomes visible. It removes item 3 when there is no bay number
     * before any default is picked, so the index-based lookups elsewhere match the shorter list.
     */
    public void this_componentShown(ComponentEvent e) {
        // without a bay number, RAID 6 is not offered
        if (GetBayNumber(sSN) == 0)
            jcbRAIDLevel.removeItemAt(3);
        // iOperation is set before DiskInit loads the drives for sSN into the picker.
        jpCtrl.iOperation = 1;
        // to show available drives on controller panel
        jpCtrl.DiskInit(sSN);
        // Index 2 is RAID 5 in both list forms. Changing the selection runs
        // jcbRAIDLevel_actionPerformed, which sets the picture, description, enabled controls and
        // result text.
        jcbRAIDLevel.setSelectedIndex(2);
        // The last stripe entry, 256 KB, is the default.
        jcbStripeSize.setSelectedIndex(jcbStripeSize.getItemCount()-1);
        jcbOpt.setSelectedIndex(0);
        jcAutoLun.setSelected(true);
        
        // if no available raid slot
        if (GetEmptyRaidNo(sSN) == 0) {
            jbOk.setEnabled(false);
            jtResult.setText("All array numbers are currently in use.");
        } else {
            jbOk.setEnabled(true);
            jtResult.setText("Array " + GetEmptyRaidNo(sSN) + " will be created.");
        }

        if (iCustomer == 4) {
            // Customer 4 ends on the last item, Enhanced JBOD in either list form, so OK always
            // goes to CreateJBOD while the other option panels stay hidden.
            jcbRAIDLevel.setSelectedIndex(jcbRAIDLevel.getItemCount()-1);
            jcbStripeSize.setSelectedIndex(jcbStripeSize.getItemCount()-1);
        }
    }

    /**
     * Re-enables the step 2 and step 4 controls, which only the JBOD cases disable. It then sets
     * OK and jtResult from the free array number before the switch picks the picture and
     * description.
     */
    public void jcbRAIDLevel_actionPerformed(ActionEvent e) {
        // enable stripe size
        jcbStripeSize.setEnabled(true);
        
        // enable sector size
        jcbSectorSize.setEnabled(true);
        
        // enable jcbOpt
        jcbOpt.setEnabled(true);        
        
        // if no available raid, disable button ok and show message
        if (GetEmptyRaidNo(sSN) == 0) {
            jbOk.setEnabled(false);
            jtResult.setText("All array numbers are currently in use.");
        }
        else {
            jbOk.setEnabled(true);
            jtResult.setText("Array " + GetEmptyRaidNo(sSN) + " will be created.");
        }
        // if the system has a bay number, RAID 6 is in the list
        if (GetBayNumber(sSN) != 0) {
            // display different pictures and text according to selected RAID level
            switch(jcbRAIDLevel.getSelectedIndex()) {
                case 0: jlRLPic.setIcon(imgR0);
                    jtaRLDesc.setText("RAID 0 offers the best performance without fault tolerance,\nIf one drive fails, then all data in the array is lost.\nRequires a minimum of two drives.");
                    break;
                case 1: jlRLPic.setIcon(imgR1);
                    jtaRLDesc.setText("RAID 1 provides drive mirroring to offer the best data protection,\nbut with highest drive overhead-inefficient. Requires a minimum of two drives.");
                    break;
                case 2: jlRLPic.setIcon(imgR5);
                    jtaRLDesc.setText("RAID 5 provides data error correction information and offers the mix of \nexcellent performance and good fault tolerance. Requires a minimum \nof 3 drives.");
                    break;
                case 3: jlRLPic.setIcon(imgR6);
                    jtaRLDesc.setText("RAID 6 is an extension of RAID 5. Offers additional fault tolerance \nby adding the dual parity scheme. RAID 6 can tolerate multiple simultaneous \ndrive failures. Requires a minimum of 5 drives.");
                    break;
                case 4: jlRLPic.setIcon(imgR01);
                    jtaRLDesc.setText("RAID 0+1 offers a compromise between the reliability and tolerance of RAID 1 \nand the high transfer rates provided by RAID 0.");
                    break;
              // The JBOD choice enables OK even when no array number is free, because CreateJBOD
              // never asks for one; it also replaces the jtResult text set above.
              case 5: jlRLPic.setIcon(imgjbod);
                  jtaRLDesc.setText("Enhanced JBOD defines each drive as an independent LUN. \nRequires a minimum of 1 drive.");
                    
                    // disable stripe size
                    jcbStripeSize.setEnabled(false);
                    
                    // disable sector size
                    jcbSectorSize.setEnabled(false);
                    
                    // disable jcbOpt
                    jcbOpt.setEnabled(false);
                    
                    // This overrides the disabled state set above when GetEmptyRaidNo returned 0.
                    jbOk.setEnabled(true);
                    jtResult.setText("JBOD(s) will be created.");
                    break;
                default: break;

            }
        }
        // without a bay number, RAID 6 is not in the list
        else {
            // display different pictures and text according to selected RAID level
            switch(jcbRAIDLevel.getSelectedIndex()) {
                // These are the same texts as above, with indices shifted down by one after RAID 6
                // was removed at index 3.
                case 0: jlRLPic.setIcon(imgR0);
                    jtaRLDesc.setText("RAID 0 offers the best performance without fault tolerance,\nIf one drive fails, then all data in the array is lost.\nRequires a minimum of two drives.");
                    break;
                case 1: jlRLPic.setIcon(imgR1);
                    jtaRLDesc.setText("RAID 1 provides drive mirroring to offer the best data protection,\nbut with highest drive overhead-inefficient. Requires a minimum of two drives.");
                    break;
                case 2: jlRLPic.setIcon(imgR5);
                    jtaRLDesc.setText("RAID 5 provides data error correction information and offers the mix of \nexcellent performance and good fault tolerance. Requires a minimum \nof 3 drives.");
                    break;
                case 3: jlRLPic.setIcon(imgR01);
                    jtaRLDesc.setText("RAID 0+1 offers a compromise between the reliability and tolerance of RAID 1 \nand the high transfer rates provided by RAID 0.");
                    break;
                // As in the bay-number branch, JBOD disables the RAID-only controls and always
                // enables OK.
                case 4: jlRLPic.setIcon(imgjbod);
                    jtaRLDesc.setText("Enhanced JBOD defines each drive as an independent LUN. \nRequires a minimum of 1 drive.");
                    
                    // disable stripe size
                    jcbStripeSize.setEnabled(false);
                    
                    // disable sector size
                    jcbSectorSize.setEnabled(false);
                    
                    // disable jcbOpt
                    jcbOpt.setEnabled(false);
                    
                        jbOk.setEnabled(true);
                        jtResult.setText("JBOD(s) will be created.");
                    break;
                default: break;
            }
        }
    }

    /**
     * Describes the chosen initialization mode; any index other than 0 or 1, such as -1 when
     * nothing is selected, clears the text.
     */
    public void jcbOpt_actionPerformed(ActionEvent e) {
        // display different text according to selected item
        switch(jcbOpt.getSelectedIndex()) {
            case 0: jtaStep4.setText("The data and parity will be initialized automatically.\nPlease do NOT use Disk Utility to partition drive during the initialization."); break;
            case 1: jtaStep4.setText("This is ONLY for performance evaluation. The data and parity will not be initialized.\nIn other words, RAID data is not protected by parity."); break;
            default: jtaStep4.setText(""); break;
        }
    }

    /**
     * Only indices 0 and 1 change the text; any other index leaves the previous description in
     * place.
     */
    public void jcbSectorSize_actionPerformed(ActionEvent actionEvent) {
        // display different text depends on size selected
        switch (jcbSectorSize.getSelectedIndex()) {
            case 0: jtaSectorSize.setText("Default. Support 512 bytes per sector. For Windows 2003/Vista, Linux and Mac OSX."); break;
            case 1: jtaSectorSize.setText("For Windows XP Only. Support 4K bytes per sector. To create up to 16TBs per partition on Windows XP."); break;
        }
    }
}
