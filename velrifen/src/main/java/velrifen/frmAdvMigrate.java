/*
 * Lets the user migrate an existing RAID array to another RAID level in a modal dialog. A
 * jpController panel picks the array, two combo boxes pick the target level and the total drive
 * count, a checkbox confirms data loss, and the Migrate button sends one command and waits on a
 * progress dialog. jbInit only builds the layout; each showing of the dialog runs
 * this_componentShown, which hands widgets to jpCtrl and loads the disks for PageDataDB.sSN.
 * Choosing a level refills the drive-count combo, and choosing a count stores it in
 * jpCtrl.iMigrateDiskNumber, which jbOk_actionPerformed later copies into the command bytes.
 */
package velrifen;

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
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class frmAdvMigrate extends JDialog
{
    /**
     * Count of disks whose jpCtrl.iDiskStatus entry equals 0x10. It is recomputed on each show and
     * copied into jpCtrl.
     */
    int iAvailableDisk = 0;
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel contentPane = new JPanel();
    /**
     * Array-selection panel; this dialog and the panel share state through its public fields: the
     * operation code, the selected array, the drive count and the widgets handed over on show.
     */
    jpController jpCtrl = new jpController();
    JPanel jpStep1 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JPanel jpDiskSelect = new JPanel();
    JLabel jlDiskNumber = new JLabel();
    JPanel jpStep2 = new JPanel();
    JLabel jlStep2 = new JLabel();
    JCheckBox jcCheck = new JCheckBox();
    JPanel jpStep3 = new JPanel();
    JLabel jlStep3 = new JLabel();
    JLabel jlSpec = new JLabel();
    JButton jbCancel = new JButton();
    FlowLayout flowLayout2 = new FlowLayout();
    JComboBox jcRAIDLevel = new JComboBox();
    JComboBox jcDiskNumber = new JComboBox();
    JLabel jLabel1 = new JLabel();
    FlowLayout flowLayout3 = new FlowLayout();
    JButton jbOk = new JButton();
    JTextArea jtResult = new JTextArea();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();
    FlowLayout flowLayout6 = new FlowLayout();

    public frmAdvMigrate()
    {
        // No owner frame and an empty title; the true flag makes the dialog modal, so setVisible
        // blocks the caller until the dialog is disposed.
        super((Frame)null, "", true);
        try
        {
            // A failure while building the layout is only printed, so the constructor still
            // returns a dialog that may be partly built.
            jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        this.getContentPane().setLayout(flowLayout1);
        this.setSize(700, 620);

        jpStep1.setBorder(null);
        jpStep1.setMinimumSize(new Dimension(670, 330));
        jpStep1.setPreferredSize(new Dimension(670, 370));
        jpStep1.setLayout(flowLayout5);

        jlStep1.setMaximumSize(new Dimension(32767, 32767));
        jlStep1.setMinimumSize(new Dimension(660, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText("Select an array and choose the RAID level to migrate to");
        jlStep1.setVerticalAlignment(SwingConstants.TOP);

        jpDiskSelect.setBorder(null);
        jpDiskSelect.setMinimumSize(new Dimension(600, 40));
        jpDiskSelect.setPreferredSize(new Dimension(650, 40));
        jpDiskSelect.setLayout(flowLayout3);

        jlDiskNumber.setMaximumSize(new Dimension(80, 15));
        jlDiskNumber.setMinimumSize(new Dimension(80, 15));
        jlDiskNumber.setPreferredSize(new Dimension(80, 15));
        jlDiskNumber.setText("Migrate to : ");

        jpStep2.setBorder(null);
        jpStep2.setMinimumSize(new Dimension(670, 75));
        jpStep2.setPreferredSize(new Dimension(670, 75));
        jpStep2.setLayout(flowLayout6);

        jlStep2.setMaximumSize(new Dimension(32767, 32767));
        jlStep2.setMinimumSize(new Dimension(660, 30));
        jlStep2.setPreferredSize(new Dimension(660, 30));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText("I understand that migrating an array will cause data on the migrated drive(s) to be lost");

        jcCheck.setMaximumSize(new Dimension(32767, 32767));
        jcCheck.setMinimumSize(new Dimension(550, 30));
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText("Confirm");
        // Ticking the box asks jpCtrl to re-evaluate the summary; jpCtrl receives this same
        // checkbox on show.
        jcCheck.addActionListener(new frmAdvMigrate_jcCheck_actionAdapter(this));

        jpStep3.setOpaque(false);
        jpStep3.setBorder(null);
        jpStep3.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
        jpStep3.setMinimumSize(new Dimension(670, 125));
        jpStep3.setPreferredSize(new Dimension(670, 125));
        jpStep3.setLayout(flowLayout4);

        jlStep3.setMaximumSize(new Dimension(32767, 32767));
        jlStep3.setMinimumSize(new Dimension(660, 30));
        jlStep3.setPreferredSize(new Dimension(660, 30));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText("Summary");

        jlSpec.setMaximumSize(new Dimension(32767, 32767));
        jlSpec.setMinimumSize(new Dimension(380, 15));
        jlSpec.setPreferredSize(new Dimension(380, 15));

        jbCancel.setMaximumSize(new Dimension(100, 30));
        jbCancel.setMinimumSize(new Dimension(100, 30));
        jbCancel.setPreferredSize(new Dimension(100, 30));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new frmAdvMigrate_jbCancel_actionAdapter(this));

        flowLayout1.setVgap(2);
        contentPane.setLayout(flowLayout2);
        flowLayout2.setVgap(2);

        jpCtrl.setMinimumSize(new Dimension(660, 245));
        jpCtrl.setPreferredSize(new Dimension(660, 300));
        // This listener runs this_componentShown every time the dialog becomes visible, and that
        // is where the disk data is loaded; the constructor loads none.
        this.addComponentListener(new frmAdvMigrate_this_componentAdapter(this));

        jcRAIDLevel.setPreferredSize(new Dimension(150, 23));
        // The listener is registered before the items are added, so adding the first item and
        // selecting index 0 already run jcRAIDLevel_actionPerformed, which reads PageDataDB during
        // construction.
        jcRAIDLevel.addActionListener(new frmAdvMigrate_jcRAIDLevel_actionAdapter(this));
        jcRAIDLevel.addItem("RAID Level 0");
        jcRAIDLevel.addItem("RAID Level 5");
        jcRAIDLevel.addItem("RAID Level 6");
        jcRAIDLevel.addItem("RAID Level 0+1");
        jcRAIDLevel.setSelectedIndex(0);

        jcDiskNumber.setPreferredSize(new Dimension(120, 23));
        jcDiskNumber.addActionListener(new frmAdvMigrate_jcDiskNumber_actionAdapter(this));

        jLabel1.setMaximumSize(new Dimension(100, 15));
        jLabel1.setMinimumSize(new Dimension(100, 15));
        jLabel1.setPreferredSize(new Dimension(100, 15));
        jLabel1.setText("Total drives : ");

        flowLayout3.setHgap(20);

        // Migrate starts disabled; enabling it is left to jpCtrl, which receives the button on
        // show.
        jbOk.setEnabled(false);
        jbOk.setMaximumSize(new Dimension(100, 30));
        jbOk.setMinimumSize(new Dimension(100, 30));
        jbOk.setPreferredSize(new Dimension(100, 30));
        jbOk.setText("Migrate");
        jbOk.addActionListener(new frmAdvMigrate_jbOk_actionAdapter(this));

        jtResult.setOpaque(false);
        jtResult.setMinimumSize(new Dimension(600, 40));
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);

        flowLayout4.setVgap(2);
        flowLayout5.setVgap(2);
        flowLayout6.setVgap(2);

        this.getContentPane().add(contentPane);
        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);
        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);
        contentPane.add(jpStep1);
        contentPane.add(jpStep2);
        contentPane.add(jpStep3);
        jpDiskSelect.add(jlDiskNumber);
        jpDiskSelect.add(jcRAIDLevel);
        jpDiskSelect.add(jLabel1);
        jpDiskSelect.add(jcDiskNumber);
        jpStep1.add(jlStep1, null);
        jpStep1.add(jpCtrl, null);
        jpStep1.add(jpDiskSelect, null);

        contentPane.setMinimumSize(new Dimension(660, 600));
        contentPane.setPreferredSize(new Dimension(680, 590));
    }
    public void this_componentShown(ComponentEvent e)
    {
        // Without a bay number the "RAID Level 6" entry at index 2 is removed, leaving 0, 5 and
        // 0+1. This matches the three-case switches used in jcRAIDLevel_actionPerformed and
        // jbOk_actionPerformed for that case.
        if(PageDataDB.GetBayNumber(PageDataDB.sSN)==0)
        {
            jcRAIDLevel.removeItemAt(2);
        }

        jpCtrl.iOperation = 5;//get all disk to show

        // The widgets are handed over before DiskInit runs, so the panel works with this dialog's
        // summary area, checkbox and button.
        jpCtrl.jtResult = jtResult;
        jpCtrl.jcCheck = jcCheck;
        jpCtrl.jbOk = jbOk;
        jpCtrl.DiskInit(PageDataDB.sSN);
        iAvailableDisk = 0;
        // Disk slots run from 1 to PageDataDB.iMaxDisks inclusive, so iDiskStatus needs at least
        // iMaxDisks + 1 entries; slot 0 is never counted.
        for (int i = 1; i <= PageDataDB.iMaxDisks; i++)
        {
            if (jpCtrl.iDiskStatus[i] == 0x10)
                iAvailableDisk++;
        }
        jpCtrl.iAvailableDisk = iAvailableDisk;
        // Selecting level index 0 refills the drive-count combo starting at that level's minimum;
        // the next call then makes the first count the selection.
        jcRAIDLevel.setSelectedIndex(0);
        jcDiskNumber.setSelectedIndex(0);
    }

    public void jbCancel_actionPerformed(ActionEvent e)
    {
        // Closing here sends nothing and discards the selections.
        this.dispose();
    }

    public void jcDiskNumber_actionPerformed(ActionEvent e)
    {
        // Items read like "3 drives" or "12 drives". Trimming the first two characters gives 3 or
        // 12, so a count must have at most two digits. An index of -1, as when the combo is
        // emptied, keeps the previous count.
        if (jcDiskNumber.getSelectedIndex() >= 0)
            jpCtrl.iMigrateDiskNumber = Integer.parseInt(jcDiskNumber.getItemAt(jcDiskNumber.getSelectedIndex()).toString().substring(0, 2).trim());
        System.out.println("Migrate Drive Number : " + jpCtrl.iMigrateDiskNumber);

        // DiskSetting runs on the panel's last disk number while the operation code is 11. The
        // code is then set to 10, so later activity in the panel shows array status again.
        jpCtrl.iOperation = 11; //setting drive
        jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
        jpCtrl.iOperation = 10; //show drive related array status
    }

    public void jbOk_actionPerformed(ActionEvent e)
    {
        //create command queue
        CmdQueue cmdQueue = new CmdQueue();

        // The queue row is created first, and its byte buffer is then filled in place; nothing
        // here stores the array back into dmQueue.
        CmdQueue.NewTimestamp();
        cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        byte[] bCmds = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);

        // Five header bytes come first. The data length 4 + 4 = 8 covers exactly bytes 5 through
        // 12, which are written below.
        bCmds[0] = (byte) 0xFF;
        bCmds[1] = 0;//time stamp
        bCmds[2] = 0;
        bCmds[3] = (byte) 0xC5;//command ID
        bCmds[4] = 4 + 4;//Data Length

        bCmds[5] = (byte) (jpCtrl.iSelectArrayNumber);//Array Number
        bCmds[6] = (byte) (PageDataDB.GetRAIDLevel(PageDataDB.sSN, jpCtrl.iSelectArrayNumber));//Target Array RAID Level
        // The same combo index maps to different level codes depending on the bay number. With a
        // bay number, index 2 (RAID 6) sends 8 and index 3 (0+1) sends 6. Without one, index 2 is
        // 0+1, because of the removal on show, and sends 6. An index outside the switch leaves
        // byte 7 as it was in the buffer.
        if (PageDataDB.GetBayNumber(PageDataDB.sSN) != 0)
        {
            switch (jcRAIDLevel.getSelectedIndex())//New Array RAID Level
            {
                case 0: bCmds[7] = 0;
                    break;
                case 1: bCmds[7] = 5;
                    break;
                case 2: bCmds[7] = 8;
                    break;
                case 3: bCmds[7] = 6;
                    break;
            }
        }
        else
        {
            switch (jcRAIDLevel.getSelectedIndex())//New Array RAID Level
            {
                case 0: bCmds[7] = 0;
                    break;
                case 1: bCmds[7] = 5;
                    break;
                case 2: bCmds[7] = 6;
                    break;
            }
        }
        bCmds[8] = (byte) (jpCtrl.iMigrateDiskNumber);//Total drive number

        // Bytes 9 to 12 repeat one flag chosen by the selected array. Array 2 gives 0xA2 four
        // times, and any number outside 1 to 4 gives 0xFF.
        switch (jpCtrl.iSelectArrayNumber) //array selection flags
        {
            case 1:
                bCmds[9] = (byte) 0xA1;
                bCmds[10] = (byte) 0xA1;
                bCmds[11] = (byte) 0xA1;
                bCmds[12] = (byte) 0xA1;
                break;
            case 2:
                bCmds[9] = (byte) 0xA2;
                bCmds[10] = (byte) 0xA2;
                bCmds[11] = (byte) 0xA2;
                bCmds[12] = (byte) 0xA2;
                break;
            case 3:
                bCmds[9] = (byte) 0xA3;
                bCmds[10] = (byte) 0xA3;
                bCmds[11] = (byte) 0xA3;
                bCmds[12] = (byte) 0xA3;
                break;
            case 4:
                bCmds[9] = (byte) 0xA4;
                bCmds[10] = (byte) 0xA4;
                bCmds[11] = (byte) 0xA4;
                bCmds[12] = (byte) 0xA4;
                break;
            default:
                bCmds[9] = (byte) 0xFF;
                bCmds[10] = (byte) 0xFF;
                bCmds[11] = (byte) 0xFF;
                bCmds[12] = (byte) 0xFF;
                break;
        }

        //Prepareation complete, show it's progressing
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        // The progress dialog receives the queue, a command count of one and the queue's
        // timestamp. It is modal, so setVisible below returns only after it closes.
        dlgPrgChk.iCmdQueue = cmdQueue;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 1;

        //get this dialog's location
        Point loc = getLocation();
        //show dlgProgressCheck at different location
        dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);

        //run progresser, it will set bCmdCheck when command is executed and returns
        dlgPrgChk.setVisible(true);

        // On success all page data is reloaded at this dialog's position and the dialog closes. On
        // failure it stays open, so the settings can be changed and Migrate pressed again.
        if (dlgPrgChk.bCmdCheck == true)
        {
            //refresh all page data, pass last location
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
            this.dispose();
        }
    }

    public void jcCheck_actionPerformed(ActionEvent e)
    {
        jpCtrl.CheckResult();//refresh array status;
    }

    public void jcRAIDLevel_actionPerformed(ActionEvent e)
    {
        // 2 is the fallback when the selected index matches no case.
        int iMinDisks = 2;
        // The list is rebuilt from scratch on every level change. Emptying it can itself fire
        // jcDiskNumber_actionPerformed with index -1.
        jcDiskNumber.removeAllItems();
        if (PageDataDB.GetBayNumber(PageDataDB.sSN) != 0)
        {
            // Minimum drives per level with a bay number: 2 for RAID 0, 3 for RAID 5, 5 for RAID 6
            // and 4 for 0+1. Without a bay number, the 0+1 entry sits at index 2 and needs 4.
            switch (jcRAIDLevel.getSelectedIndex())
            {
                case 0: iMinDisks = 2;
                    break;
                case 1: iMinDisks = 3;
                    break;
                case 2: iMinDisks = 5;
                    break;
                case 3: iMinDisks = 4;
                    break;
            }
        }
        else
        {
            switch (jcRAIDLevel.getSelectedIndex())
            {
                case 0: iMinDisks = 2;
                    break;
                case 1: iMinDisks = 3;
                    break;
                case 2: iMinDisks = 4;
                    break;
            }
        }

        int iBayNumber = PageDataDB.GetBayNumber(PageDataDB.sSN);
        int iMaxDisks = 4;
        // The bay number picks the upper bound: 0 gives 4, 1 gives 8, 2 gives 12, 3 gives 16 and 5
        // gives 24. A bay number of 4, or any other value, falls back to 4.
        switch (iBayNumber)
        {
            case 0: iMaxDisks = 4;
                break;
            case 1: iMaxDisks = 8;
                break;
            case 2: iMaxDisks = 12;
                break;
            case 3: iMaxDisks = 16;
                break;
            case 5: iMaxDisks = 24;
                break;
            default: iMaxDisks = 4;
                break;
        }

        // Example: bay number 1 with RAID 5 gives "3 drives" through "8 drives", six items in all.
        for (int i = iMinDisks; i <= iMaxDisks; i++)
        {
            jcDiskNumber.addItem(Integer.toString(i) + " drives");
        }
        jcDiskNumber.setSelectedIndex(0);
    }
}
