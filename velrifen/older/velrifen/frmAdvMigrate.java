/*
 * Builds a three-step modal dialog that changes an existing array's RAID level and drive count,
 * then sends that change as one queued command. jbInit lays out the widgets once. Each time the
 * dialog is shown, ShowInit hands jtResult, jcCheck and jbOk to the shared jpCtrl panel, loads
 * disk state and resets both combos. Picking a level refills jcDiskNumber with the allowed drive
 * counts, and picking a count stores it in jpCtrl.iMigrateDiskNumber. The OK handler reads the
 * array number and count back from jpCtrl, fills a command byte array and waits on
 * dlgProgressCheck; on success it refreshes the page and closes.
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class frmAdvMigrate extends JDialog
{
  /**
   * Number of disks whose jpCtrl.iDiskStatus entry equals 16. It is recounted on every ShowInit
   * and copied into jpCtrl, and stays zero until the dialog is first shown.
   */
  int iAvailableDisk = 0;

  FlowLayout flowLayout1 = new FlowLayout();
  JPanel contentPane = new JPanel();
  /**
   * Shared controller panel. ShowInit passes it this dialog's widgets, the drive combo writes the
   * migrate count into it, and jbOk_actionPerformed reads the selected array number and count back
   * from it.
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
    // Ownerless and modal, so setVisible(true) on this dialog blocks its caller until the dialog
    // is hidden or disposed.
    super((Frame)null, "", true);
    try
    {
      jbInit();
    }
    catch(Exception exception)
    {
      // A failure inside jbInit is only printed. The dialog is still constructed, with whatever
      // layout was built before the exception.
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    getContentPane().setLayout(flowLayout1);

    setSize(700,570);
    jpStep1.setBorder(null);
    jpStep1.setMinimumSize(new Dimension(670, 330));
    jpStep1.setPreferredSize(new Dimension(670, 320));
    jpStep1.setLayout(flowLayout5);
    jlStep1.setMaximumSize(new Dimension(32767, 32767));
    jlStep1.setMinimumSize(new Dimension(660, 25));
    jlStep1.setPreferredSize(new Dimension(660, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmMig_Step1]);
    jlStep1.setVerticalAlignment(SwingConstants.TOP);
    jpDiskSelect.setBorder(null);
    jpDiskSelect.setMinimumSize(new Dimension(600, 40));
    jpDiskSelect.setPreferredSize(new Dimension(650, 40));
    jpDiskSelect.setLayout(flowLayout3);
    jlDiskNumber.setMaximumSize(new Dimension(80, 15));
    jlDiskNumber.setMinimumSize(new Dimension(80, 15));
    jlDiskNumber.setPreferredSize(new Dimension(80, 15));
    jlDiskNumber.setText(Langs.sLangs[1][Langs.frmMig_DiskNumber]);
    jpStep2.setBorder(null);
    jpStep2.setMinimumSize(new Dimension(670, 75));
    jpStep2.setPreferredSize(new Dimension(670, 75));
    jpStep2.setLayout(flowLayout6);
    jlStep2.setMaximumSize(new Dimension(32767, 32767));
    jlStep2.setMinimumSize(new Dimension(660, 30));
    jlStep2.setPreferredSize(new Dimension(660, 30));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmMig_Step2]);
    jcCheck.setMaximumSize(new Dimension(32767, 32767));
    jcCheck.setMinimumSize(new Dimension(550, 30));
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmAdvMigrate_jcCheck_actionAdapter(this));
    jpStep3.setBackground(UIManager.getColor("Panel.background"));
    jpStep3.setBorder(null);
    jpStep3.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jpStep3.setMinimumSize(new Dimension(670, 125));
    jpStep3.setPreferredSize(new Dimension(670, 125));
    jpStep3.setLayout(flowLayout4);
    jlStep3.setMaximumSize(new Dimension(32767, 32767));
    jlStep3.setMinimumSize(new Dimension(660, 30));
    jlStep3.setPreferredSize(new Dimension(660, 30));
    jlStep3.setIcon(PageDataDB.imgStep5);
    jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jlSpec.setMaximumSize(new Dimension(32767, 32767));
    jlSpec.setMinimumSize(new Dimension(380, 15));
    jlSpec.setPreferredSize(new Dimension(380, 15));

    jbCancel.setPreferredSize(new Dimension(130, 30));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvMigrate_jbCancel_actionAdapter(this));
    flowLayout1.setVgap(2);
    contentPane.setLayout(flowLayout2);
    flowLayout2.setVgap(2);
    jpCtrl.setMinimumSize(new Dimension(660, 245));
    jpCtrl.setPreferredSize(new Dimension(660, 245));
    // componentShown fires each time the dialog becomes visible, so ShowInit reruns and recounts
    // disks on every showing, not only the first.
    addComponentListener(new frmAdvMigrate_this_componentAdapter(this));

    jcRAIDLevel.setPreferredSize(new Dimension(150, 23));
    // The listener is attached before the items are added and index 0 is selected, so
    // jcRAIDLevel_actionPerformed already runs inside jbInit and fills jcDiskNumber. jcDiskNumber
    // gets its own listener only further down, so that first fill does not reach jpCtrl.
    jcRAIDLevel.addActionListener(new frmAdvMigrate_jcRAIDLevel_actionAdapter(this));
    // The item order fixes the index-to-level mapping that both jcRAIDLevel_actionPerformed and
    // jbOk_actionPerformed switch on. Reordering these lines means changing both switches.
    jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel]+" 0");
    jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel]+" 5");
    jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel]+" 6");
    jcRAIDLevel.addItem(Langs.sLangs[1][Langs.frmMig_RAIDLevel]+" 0+1");
    jcRAIDLevel.setSelectedIndex(0);

    jcDiskNumber.setPreferredSize(new Dimension(120, 23));
    jcDiskNumber.addActionListener(new frmAdvMigrate_jcDiskNumber_actionAdapter(this));
    jLabel1.setMaximumSize(new Dimension(100, 15));
    jLabel1.setMinimumSize(new Dimension(100, 15));
    jLabel1.setPreferredSize(new Dimension(100, 15));
    jLabel1.setText(Langs.sLangs[1][Langs.frmMig_TotalDrives]);
    flowLayout3.setHgap(20);
    // Starts disabled, and nothing in this class enables it; ShowInit hands the button to jpCtrl.
    jbOk.setEnabled(false);
    jbOk.setMaximumSize(new Dimension(100, 30));
    jbOk.setMinimumSize(new Dimension(100, 30));
    jbOk.setPreferredSize(new Dimension(100, 30));

    jbOk.setText(Langs.sLangs[1][Langs.frmMig_Migrate]);
    jbOk.addActionListener(new frmAdvMigrate_jbOk_actionAdapter(this));
    jtResult.setBackground(UIManager.getColor("Panel.background"));
    jtResult.setMinimumSize(new Dimension(600, 40));
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    flowLayout4.setVgap(2);
    flowLayout5.setVgap(2);
    flowLayout6.setVgap(2);
    getContentPane().add(contentPane);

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
    contentPane.setPreferredSize(new Dimension(680, 540));
  }

  public void this_componentShown(ComponentEvent e)
  {
    ShowInit();
  }

  public void ShowInit()
  {
    int iBayNumber = PageDataDB.GetBayNumber(PageDataDB.sSN);
    if(iBayNumber == 0)
    {
    }
    jpCtrl.iOperation = 5;
    jpCtrl.jtResult = jtResult;
    jpCtrl.jcCheck = jcCheck;
    jpCtrl.jbOk = jbOk;
    jpCtrl.DiskInit(PageDataDB.sSN);
    iAvailableDisk = 0;
    // Indexes run from 1 through iMaxDisks inclusive, so iDiskStatus is read as a 1-based table
    // and must hold at least iMaxDisks + 1 entries. For example, with iMaxDisks 8 and status 16 on
    // bays 2 and 5, iAvailableDisk ends at 2. The loop follows DiskInit for the current serial
    // number.
    for(int i=1;i<=PageDataDB.iMaxDisks;i++)
    {
      if(jpCtrl.iDiskStatus[i] == 16)
        iAvailableDisk++;
    }
    jpCtrl.iAvailableDisk = iAvailableDisk;
    // Reselecting fires each combo's action handler even when the index is unchanged. The level
    // reset rebuilds the drive list for RAID 0, and the drive reset stores that list's first
    // count, 2, in jpCtrl.iMigrateDiskNumber.
    jcRAIDLevel.setSelectedIndex(0);
    jcDiskNumber.setSelectedIndex(0);
  }

  public void jbCancel_actionPerformed(ActionEvent e)
  {
    // With iRunType 0 the dialog is simply disposed. Any other value hides PageDataDB.AP's menu
    // bar and restores AP's content pane from jTmpDlg.
    if(PageDataDB.iRunType == 0)
    {
      dispose();
    }
    else
    {
      PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
      PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
    }
  }

  public void jcDiskNumber_actionPerformed(ActionEvent e)
  {
    // When nothing is selected, such as after the list has been emptied, the index is -1. The
    // previous count is then kept, and the DiskSetting call below still runs.
    if(jcDiskNumber.getSelectedIndex() < 0)
      ;
    else
    {
      // The count comes from the first two characters of the item text: "4 drives" gives "4 ",
      // trimmed to 4, and "12 drives" gives 12. This holds only while counts stay below 100 and
      // items keep the number-first format.
      jpCtrl.iMigrateDiskNumber = Integer.parseInt(jcDiskNumber.getItemAt(jcDiskNumber.getSelectedIndex()).toString().substring(0,2).trim());
    }
    System.out.println("Migrate Drive Number : "+jpCtrl.iMigrateDiskNumber);
    // DiskSetting runs with iOperation set to 11, for the last disk number the controller
    // recorded. iOperation is then left at 10, not restored to its value before the call.
    jpCtrl.iOperation=11;
    jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
    jpCtrl.iOperation=10;
  }

  public void jbOk_actionPerformed(ActionEvent e)
  {
    CmdQueue CmdQueue1 = new CmdQueue();
    // NewTimestamp sets a class-wide stamp that GetTimestamp returns later for the progress
    // dialog.
    CmdQueue.NewTimestamp();
    CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
    // The command bytes come from column 5 of row CmdQueue.iRows of the queue's table, a static
    // row index read right after NewCommand. The writes below go into that array.
    byte[] bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows,5);
    // Layout: bytes 0 to 4 are a fixed header, 5 is the array number, 6 the current level, 7 the
    // new level code, 8 the drive count, and 9 to 12 the member bytes.
    bCmds[0] = (byte)0xff;
    bCmds[1] = 0;
    bCmds[2] = 0;
    bCmds[3] = (byte)0xc5;
    bCmds[4] = (byte)0x08;
    //Array number
    bCmds[5] = (byte)jpCtrl.iSelectArrayNumber;
    //Old RAID Level
    bCmds[6] = (byte)PageDataDB.GetRAIDLevel(PageDataDB.sSN,jpCtrl.iSelectArrayNumber);
    //New RAID Level
    switch(jcRAIDLevel.getSelectedIndex())
    {
      // Level codes follow the combo order, and the byte is not always the level digit: RAID 6 at
      // index 2 sends 0x08 and RAID 0+1 at index 3 sends 0x06. Any other index leaves byte 7
      // unwritten.
      case 0:	//RAID 0
        bCmds[7] = 0x00;
      break;
      case 1:	//RAID 5
        bCmds[7] = 0x05;
      break;
      case 2:	//RAID 6
        bCmds[7] = 0x08;
      break;
      case 3:	//RAID 0+1
        bCmds[7] = 0x06;
      break;
    }
    //Total Disks
    bCmds[8] = (byte)jpCtrl.iMigrateDiskNumber;
    //Member Disks
    switch(jpCtrl.iSelectArrayNumber)
    {
      // Array numbers 1 to 4 fill all four member bytes with 0xA0 plus the number, so array 3
      // gives 0xA3 four times. Any other number, including 0, fills them with 0xFF.
      case 0x01:
        bCmds[9] = (byte)0xa1;
        bCmds[10] = (byte)0xa1;
        bCmds[11] = (byte)0xa1;
        bCmds[12] = (byte)0xa1;
      break;
      case 0x02:
        bCmds[9] = (byte)0xa2;
        bCmds[10] = (byte)0xa2;
        bCmds[11] = (byte)0xa2;
        bCmds[12] = (byte)0xa2;
      break;
      case 0x03:
        bCmds[9] = (byte)0xa3;
        bCmds[10] = (byte)0xa3;
        bCmds[11] = (byte)0xa3;
        bCmds[12] = (byte)0xa3;
      break;
      case 0x04:
        bCmds[9] = (byte)0xa4;
        bCmds[10] = (byte)0xa4;
        bCmds[11] = (byte)0xa4;
        bCmds[12] = (byte)0xa4;
      break;
      default:
        bCmds[9] = (byte)0xff;
        bCmds[10] = (byte)0xff;
        bCmds[11] = (byte)0xff;
        bCmds[12] = (byte)0xff;
      break;
    }
    // The progress dialog checks one command (iCmdCount 1) from this queue, identified by the
    // timestamp set above. Its bCmdCheck is read as soon as setVisible returns.
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = CmdQueue1;
    dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount = 1;

    Point loc = getLocation();
    // With iRunType 0 the progress dialog sits 50 pixels right and down from this dialog.
    // Otherwise it is centred on the screen after clamping its size to the screen: a 1280x1024
    // screen and a 400x300 dialog give (440, 362), and an oversized dialog lands at 0.
    if( PageDataDB.iRunType == 0){
       dlgPrgChk.setLocation(loc.x+50,loc.y+50);
    }else{
      java.awt.Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      java.awt.Dimension frameSize = dlgPrgChk.getSize();
      if (frameSize.height > screenSize.height)
        frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
        frameSize.width = screenSize.width;
      dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgPrgChk.setVisible(true);
    // Only a confirmed command refreshes the page and closes this dialog; otherwise the dialog
    // stays open for another try.
    if(dlgPrgChk.bCmdCheck)
    {
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
      if(PageDataDB.iRunType == 0){
        dispose();
      }else{
        PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
        PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
      }
    }
  }

  public void jcCheck_actionPerformed(ActionEvent e)
  {
    // Delegates the confirmation tick to jpCtrl, which ShowInit gave this same checkbox.
    jpCtrl.CheckResult();
  }

  public void jcRAIDLevel_actionPerformed(ActionEvent e)
  {
    // Emptying first keeps the list from accumulating across level changes. Once jcDiskNumber has
    // its listener, the removal and the refill below also fire jcDiskNumber_actionPerformed.
    jcDiskNumber.removeAllItems();
    int i=0,iMinDisks=2,iMaxDisks=4;
    // Minimum drives by combo index: 2 for RAID 0, 3 for RAID 5, and 4 for both RAID 6 and RAID
    // 0+1.
    switch(jcRAIDLevel.getSelectedIndex())
    {
      case 0:	//RAID 0
        iMinDisks = 2;
        break;
      case 1:	//RAID 5
        iMinDisks = 3;
        break;
      case 2:	//RAID 6
        iMinDisks = 4;
        break;
      case 3:	//RAID 0+1
        iMinDisks = 4;
        break;
      default:
        iMinDisks = 2;
        break;
    }
    int iBayNumber = PageDataDB.GetBayNumber(PageDataDB.sSN);
    // Bay code to maximum drives: 0 gives 4, 1 gives 8, 2 gives 12, 3 gives 16 and 5 gives 24.
    // Code 4 and any other value fall back to 4.
    switch(iBayNumber)
    {
      case 0:	//4
        iMaxDisks=4;
        break;
      case 1:	//8
        iMaxDisks=8;
        break;
      case 2:	//12
        iMaxDisks=12;
        break;
      case 3:	//16
        iMaxDisks=16;
        break;
      case 5:	//24
        iMaxDisks=24;
        break;
      default:
        iMaxDisks=4;
        break;
    }
    // Adds one item per count from the minimum to the maximum inclusive. RAID 5 with bay code 1
    // yields "3 drives" through "8 drives", six items, and the final selection passes 3 to jpCtrl.
    for(i=iMinDisks;i<=iMaxDisks;i++)
      jcDiskNumber.addItem(Integer.toString(i)+" drives");
    jcDiskNumber.setSelectedIndex(0);
  }

}
