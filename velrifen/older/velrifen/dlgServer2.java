/*
 * Dialog that registers a controller from the host name, IP, serial number and password typed into
 * it, then adds that controller to the main host table. Pressing Add stores the padded password
 * and an event time in PageDataDB for the serial's slot, queues a command carrying the password,
 * and runs it through a modal dlgProgressCheck. The first empty host-table row is filled and made
 * the current host only if that dialog reports success. A second command is then run without
 * showing a dialog, and the page is refreshed. Whoever opens the dialog has to assign
 * jtMainHostList first.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class dlgServer2
    extends JDialog
{
  /**
   * Table the new host is written into. It is never created here, so it must be assigned before
   * Add is pressed, or the row search fails on a null reference.
   */
  JTable jtMainHostList;
  JPanel panel1 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JLabel jlTargetName = new JLabel();
  JTextField jtTargetName = new JTextField();
  JLabel jlTargetIP = new JLabel();
  JTextField jtTargetIP = new JTextField();
  JLabel jlSN = new JLabel();
  JTextField jtSN = new JTextField();
  JLabel jlPassword = new JLabel();
  JPasswordField jtPassword = new JPasswordField();
  JButton jbAdd = new JButton();
  JButton jbCancel = new JButton();
  /**
   * Empty spacer label: at 450 pixels wide it fills a whole FlowLayout row, which pushes the two
   * buttons onto the row below.
   */
  JLabel jlSpec = new JLabel();

  /**
   * Exceptions thrown while building the layout are printed and swallowed, so the dialog can come
   * back only partly built.
   */
  public dlgServer2(Frame frame, String title, boolean modal)
  {
      super(frame, title, modal);
    try
    {
          this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      jbInit();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public dlgServer2()
  {
    this(new Frame(), "dlgServer2", false);
  }

  private void jbInit() throws Exception
  {
    // With FlowLayout's default 5-pixel gaps, a 150-pixel label plus a 180-pixel field takes
    // 5+150+5+180+5 = 345 of the 450 pixels, so each label and field pair gets a row of its own.
    this.setSize(450, 260);
    panel1.setLayout(flowLayout1);
    jlTargetName.setPreferredSize(new Dimension(150, 25));
    jlTargetName.setText("Host Name :");
    jtTargetName.setPreferredSize(new Dimension(180, 25));
    jtTargetName.setDocument(new FixedSizePlainDocument(32));
    jlTargetIP.setPreferredSize(new Dimension(150, 25));
    jlTargetIP.setText("IP :");
    jtTargetIP.setPreferredSize(new Dimension(180, 25));
    jtTargetIP.setDocument(new FixedSizePlainDocument(15));
    jlSN.setPreferredSize(new Dimension(150, 25));
    jlSN.setText("Serial No. :");
    jtSN.setPreferredSize(new Dimension(180, 25));
    jtSN.setDocument(new FixedSizePlainDocument(16));
    jlPassword.setPreferredSize(new Dimension(150, 25));
    jlPassword.setText("Password :");
    jtPassword.setPreferredSize(new Dimension(180, 25));
    // The password field's size of 8 matches the eight password bytes copied into the command in
    // jbAdd_actionPerformed.
    jtPassword.setDocument(new FixedSizePlainDocument(8));
    jbAdd.setPreferredSize(new Dimension(120, 30));
    jbAdd.setText("Add");
    jbAdd.addActionListener(new dlgServer2_jbAdd_actionAdapter(this));
    jbCancel.setPreferredSize(new Dimension(120, 30));
    jbCancel.setSelectedIcon(null);
    jbCancel.setText("Cancel");
    jbCancel.addActionListener(new dlgServer2_jbCancel_actionAdapter(this));
    jlSpec.setPreferredSize(new Dimension(450, 25));
    this.getContentPane().add(panel1);
    panel1.add(jlTargetName);
    panel1.add(jtTargetName);
    panel1.add(jlTargetIP);
    panel1.add(jtTargetIP);
    panel1.add(jlSN);
    panel1.add(jtSN);
    panel1.add(jlPassword);
    panel1.add(jtPassword);
    panel1.add(jlSpec);
    panel1.add(jbAdd);
    panel1.add(jbCancel);
  }

  /**
   * Only hides the dialog. Closing the window instead disposes it, as set in the constructor.
   */
  public void jbCancel_actionPerformed(ActionEvent e)
  {
    this.setVisible(false);
  }

    public void jbAdd_actionPerformed(ActionEvent e)
    {
        boolean bAddToList = false;
        String sServerName="";
        String sIP = "";
        String sSN ="";

        sServerName = jtTargetName.getText();
        sIP = jtTargetIP.getText();
        sSN = jtSN.getText();
        // Selecting up to eight characters and reading the selection gives the password as a
        // String. The selection end is clamped to the text length, so a shorter password yields
        // just its own characters and an empty field yields null.
        jtPassword.setSelectionStart(0);
        jtPassword.setSelectionEnd(8);
        String sSelPwd = jtPassword.getSelectedText();
        if (sSelPwd == null)
            sSelPwd = "";
        // Appending eight spaces makes sure charAt(0) through charAt(7) below exist. For example,
        // "abc" fills bytes 5 to 7 with its letters, and bytes 8 to 12 get spaces.
        PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = sSelPwd +"        ";
        Calendar cEventCale = Calendar.getInstance();
        // Records this exchange as the last event time for the same serial slot.
        PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)]=cEventCale.getTimeInMillis();
        CmdQueue cmdQueue = new CmdQueue();
        cmdQueue.NewTimestamp();
        int iRow = cmdQueue.NewCommand(sIP,sSN,1,1,1);
        // Column 5 of the queue table holds the command bytes, which are filled in place.
        byte[] bCmds=(byte [])cmdQueue.dmQueue.getValueAt(cmdQueue.iRows, 5);

        // command 0x1D followed by the 8-byte space-padded password
        bCmds[0]= (byte)0x00;
        bCmds[1]= (byte)0x00;
        bCmds[2]= (byte)0x00;
        bCmds[3]= (byte)0x1D;
        bCmds[4]= (byte)0x08;
        // Each char is narrowed to a byte, so only its low eight bits are kept.
        bCmds[5]= (byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0);
        bCmds[6]= (byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1);
        bCmds[7]= (byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2);
        bCmds[8]= (byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3);
        bCmds[9]= (byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4);
        bCmds[10]=(byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5);
        bCmds[11]=(byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6);
        bCmds[12]=(byte)PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7);
        // The dialog is modal, so setVisible(true) below blocks until it is hidden. Its public
        // fields must be set before then, because showing it starts the timed check.
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "",true);
        dlgPrgChk.iCmdQueue = cmdQueue;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp=cmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount=1;
        // Run type 0 places the dialog 50 pixels right of and below the stored main-window point.
        // Otherwise it is centred: a 270x160 dialog on a 1920x1080 screen lands at (825, 460).
        // Clamping the size first keeps those offsets from going negative.
        if (PageDataDB.iRunType==0)
            dlgPrgChk.setLocation(PageDataDB.iLocX+50,PageDataDB.iLocY+50);
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgPrgChk.getSize();
            if (frameSize.height > screenSize.height) {
              frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width) {
              frameSize.width = screenSize.width;
            }
            dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }

        dlgPrgChk.setVisible(true);
        // bCmdCheck is true only when every command row came back with status 80. On failure
        // nothing is added and this dialog stays open.
        if (dlgPrgChk.bCmdCheck)
        {
            bAddToList = false;
            // Takes the first row whose serial cell is empty and stops there, so one Add fills at
            // most one row.
            for(int iRows=0;iRows<=PageDataDB.iMaxHosts-1;iRows++)
            {
                if (jtMainHostList.getValueAt(iRows, PageDataDB.iHostList_SN).toString().equals(""))
                {
                    bAddToList = true;
                    // The network column gets the text "  O" when the stored OS name contains
                    // "Linux", and the green image otherwise.
                    if (PageDataDB.sOS.indexOf("Linux")!= -1)
                        jtMainHostList.setValueAt("  O",iRows,PageDataDB.iHostList_Net);
                    else
                        jtMainHostList.setValueAt(PageDataDB.imgGreen,iRows,PageDataDB.iHostList_Net);
                    jtMainHostList.setValueAt(sServerName,iRows,PageDataDB.iHostList_Host);
                    jtMainHostList.setValueAt(sIP, iRows,PageDataDB.iHostList_IP);
                    jtMainHostList.setValueAt(sSN,iRows,PageDataDB.iHostList_SN);
                    jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected],iRows,PageDataDB.iHostList_Status);
                    jtMainHostList.setRowSelectionInterval(iRows, iRows);
                    System.out.println("Set Def Row :"+jtMainHostList.getSelectedRow());
                    // The IP and serial are read back from the row just selected and become the
                    // current host for later commands.
                    PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),PageDataDB.iHostList_IP).toString();
                    PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString();
                    PageDataDB.SetHostStatus(sSN,1);
                    PageDataDB.SetHostCmdFail(sSN,0);
                    PageDataDB.bCareEvent = true;
                    PageDataDB.bAddController = true;
                    break;
                }
            }
            // If the loop finds no empty serial cell among the iMaxHosts rows, the user is warned
            // and the controller is not listed.
            if (!bAddToList)
                JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.dlgSrv_MsgMsg2],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.dlgSrv_MsgTitle1],JOptionPane.DEFAULT_OPTION);
            else
            {
                // The follow-up command goes to the host just selected. RunTask starts the timed
                // check directly, because this progress dialog is never made visible and so its
                // componentShown handler never fires.
                if (!PageDataDB.sSN.equals(""))
                {
                    cmdQueue = null;
                    cmdQueue = new CmdQueue();
                    cmdQueue.NewTimestamp();
                    iRow = cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,2);
                    bCmds=(byte [])cmdQueue.dmQueue.getValueAt(iRow, 5);
                    bCmds[0]= (byte)0x00;
                    bCmds[1]= (byte)0x00;
                    bCmds[2]= (byte)0x11;
                    bCmds[3]= (byte)0x00;
                    dlgPrgChk = null;
                    dlgPrgChk = new dlgProgressCheck(null, "",true);
                    dlgPrgChk.iCmdQueue = cmdQueue;
                    dlgPrgChk.iCheckType = PageDataDB.iSNMPSwitch;
                    dlgPrgChk.lnTimestamp=cmdQueue.GetTimestamp();
                    dlgPrgChk.iCmdCount=1;
                    dlgPrgChk.RunTask();
                }
                // Only the coordinates matter here: the dialog's own location is overwritten with
                // the stored main-window point before it is passed on.
                Point loc = this.getLocation();
                loc.x = PageDataDB.iLocX;
                loc.y = PageDataDB.iLocY;
                PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,loc);
            }
            this.setVisible(false);
            this.dispose();
        }
    }
}
