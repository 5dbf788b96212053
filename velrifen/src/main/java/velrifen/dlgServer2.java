/*
 * Adds a controller to the main host table after the controller itself confirms its password. The
 * Add handler stores the typed password and a login time in PageDataDB under the typed serial
 * number's slot. It then sends a password command to the typed IP through a CmdQueue run by a
 * dlgProgressCheck. Only on a confirmed reply does it write the host into the first row of
 * jtMainHostList whose serial column is empty. That row becomes the current host in
 * PageDataDB.GuiSrvIpAddr and PageDataDB.sSN, a second query command is run, and the page is
 * refreshed. jtMainHostList must be assigned before Add is pressed.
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

public class dlgServer2 extends JDialog {
    /**
     * Host table supplied by the caller; Add scans its first PageDataDB.iMaxHosts rows and writes
     * the new host into one of them.
     */
    JTable jtMainHostList; //場景內選取資料更新需要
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
    JLabel jlSpec = new JLabel();

    public dlgServer2(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        try {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public dlgServer2() {
        // Builds a non-modal dialog owned by a new Frame that is never shown.
        this(new Frame(), "dlgServer2", false);
    }

    private void jbInit() throws Exception {
        this.setSize(new Dimension(450, 260));
        // FlowLayout with preferred sizes: at this 450-pixel width a 150-pixel label and its
        // 180-pixel field fill one row. Each label therefore sits beside its own field, jlSpec
        // takes a row of its own, and the two 120-pixel buttons share the last row.
        panel1.setLayout(flowLayout1);
        jlTargetName.setPreferredSize(new Dimension(150, 25));
        jlTargetName.setText("Host Name :");
        jtTargetName.setPreferredSize(new Dimension(180, 25));
        // Each field gets a FixedSizePlainDocument, sized 32 for the name, 15 for the IP, 16 for
        // the serial number and 8 for the password.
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
        jtPassword.setDocument(new FixedSizePlainDocument(8));
        jbAdd.setPreferredSize(new Dimension(120, 30));
        jbAdd.setText("Add");
        jbAdd.addActionListener(new dlgServer2_jbAdd_actionAdapter(this));
        jbCancel.setPreferredSize(new Dimension(120, 30));
        jbCancel.setSelectedIcon(null);
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new dlgServer2_jbCancel_actionAdapter(this));
        jlSpec.setPreferredSize(new Dimension(320, 25));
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

    public void jbCancel_actionPerformed(ActionEvent e) {
        // Only hides the dialog; it is not disposed, unlike after a confirmed Add.
        this.setVisible(false);
    }

    //需先驗證再選取主機
    public void jbAdd_actionPerformed(ActionEvent e) {
        boolean bAddToList = false;
        String sServerName = "";
        String sIP = "";
        String sSN = "";
        sServerName = jtTargetName.getText(); //host name
        sIP = jtTargetIP.getText();
        sSN = jtSN.getText();
        //Password check
        //若密碼檢查不過則不加入清單內
        //pwd sets to sPwd
        jtPassword.setSelectionStart(0); //給密碼確認Txt.領選定長度8
        jtPassword.setSelectionEnd(8);
        // The password is stored before it is verified, in the slot that PageDataDB.SNToNo gives
        // for the typed serial number. An empty field yields null, so the stored value is eight
        // spaces; a shorter entry is padded so the eight charAt calls below stay in range.
        PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = (jtPassword.getSelectedText() != null ? jtPassword.getSelectedText() : "")+"        ";
        //登入時間
        Calendar cEventCale = Calendar.getInstance();
        // Records the current time in milliseconds for the same serial slot.
        PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)] = cEventCale.getTimeInMillis();
        //檢查密碼
        CmdQueue iCmdQueue;
        iCmdQueue = new CmdQueue();
        CmdQueue.NewTimestamp();
        // Addressed to the typed IP and serial number, not to the host currently selected in
        // PageDataDB.
        int i = iCmdQueue.NewCommand(sIP, sSN, 1, 1, 1);
        //指令0x1d, 密碼8Bytes. bCmds 指令Bytes
        byte[] bCmds = (byte[]) iCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
        bCmds[0] = 0; //Timestamp
        bCmds[1] = 0; //Timestamp
        bCmds[2] = 0; //Timestamp
        bCmds[3] = 0x1d; //Command ID
        bCmds[4] = 8; //pwd_length
        // Each char is cast to byte, so only its low 8 bits are sent.
        bCmds[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0);
        bCmds[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1);
        bCmds[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2);
        bCmds[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3);
        bCmds[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4);
        bCmds[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5);
        bCmds[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6);
        bCmds[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7);
        //執行指令&回訊確認
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        dlgPrgChk.iCmdQueue = iCmdQueue;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 1;
        //置中指定設定元件在指定容器
        if (PageDataDB.iRunType == 0) {
            dlgPrgChk.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
        } else {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgPrgChk.getSize();
            if (frameSize.height > screenSize.height) {frameSize.height = screenSize.height;}
            if (frameSize.width > screenSize.width) {frameSize.width = screenSize.width;}
            dlgPrgChk.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgPrgChk.setVisible(true);
        // When the controller does not confirm, nothing below runs: no row is written, the dialog
        // stays open for another try, and the typed password remains in PageDataDB.sPwd.
        if (dlgPrgChk.bCmdCheck) {
            //在此修改主機及SSL PC Table加入新資料
            bAddToList = false;
            // Rows are scanned in order and the first with an empty serial column is taken; the
            // break stops after that row, so each Add fills at most one row.
            for (i = 0; i <= PageDataDB.iMaxHosts - 1; i++) {
                if (!jtMainHostList.getValueAt(i,PageDataDB.iHostList_SN).toString().equals("")) {continue;}
                bAddToList = true;
                //Mainlist 增加此主機資料
                if (PageDataDB.sOS.indexOf("Linux") != -1) {
                    jtMainHostList.setValueAt("  O", i, PageDataDB.iHostList_Net);
                } else {
                    jtMainHostList.setValueAt(PageDataDB.imgGreen, i, PageDataDB.iHostList_Net);
                }
                jtMainHostList.setValueAt(sServerName, i, PageDataDB.iHostList_Host);
                jtMainHostList.setValueAt(sIP, i, PageDataDB.iHostList_IP);
                jtMainHostList.setValueAt(sSN, i, PageDataDB.iHostList_SN);
                jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected], i, PageDataDB.iHostList_Status);
                //選定加入的此主機並連上系統
                jtMainHostList.setRowSelectionInterval(i, i);
                System.out.println("Set Def Row :" + jtMainHostList.getSelectedRow());
                PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_IP).toString();
                PageDataDB.sSN          = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(), PageDataDB.iHostList_SN).toString();
                // Marks the host with status 1 and a command-failure value of 0, keyed by the
                // typed serial number.
                PageDataDB.SetHostStatus(sSN, 1);
                PageDataDB.SetHostCmdFail(sSN, 0);
                PageDataDB.bCareEvent = true; //允許Guisrv警報進入讓Raidguard傳送更新資料
                PageDataDB.bAddController = true;
                break; //加完後跳出讓JTable換人接手
            }
            //在此加完主機後，須向此主機要取資料
            if (!bAddToList) {
                JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.dlgSrv_MsgMsg2], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.dlgSrv_MsgTitle1], JOptionPane.DEFAULT_OPTION);
            } else {
                //在此發命令詢問此主機型號, NewCommand
                if (!PageDataDB.sSN.equals("")) {
                    iCmdQueue = null;
                    iCmdQueue = new CmdQueue();
                    CmdQueue.NewTimestamp();
                    // The second command is built with a last argument of 2, and its byte array is
                    // taken from the row index i that NewCommand returned.
                    i = iCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
                    bCmds = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 5);
                    bCmds[0] = 0; //Timestamp in bytes
                    bCmds[1] = 0; //Timestamp in bytes
                    bCmds[2] = 0x11; //cmdID
                    bCmds[3] = 0; //cmd parameter
                    //執行指令&回訊確認
                    dlgPrgChk = null;
                    dlgPrgChk = new dlgProgressCheck(null, "", true);
                    dlgPrgChk.iCmdQueue = iCmdQueue;
                    // This query uses iSNMPSwitch as its check type and is started with RunTask
                    // rather than by showing the progress dialog.
                    dlgPrgChk.iCheckType = PageDataDB.iSNMPSwitch;
                    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
                    dlgPrgChk.iCmdCount = 1;
                    dlgPrgChk.RunTask();
                }
                // Only a holder; both coordinates are replaced by the stored page origin before
                // PageRefresh.
                Point loc = this.getLocation();
                loc.x = PageDataDB.iLocX;
                loc.y = PageDataDB.iLocY;
                PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
            }
            // Reached after any confirmed password, including the table-full case, so the dialog
            // closes either way.
            this.setVisible(false);
            this.dispose();
        }
    }
}
