/*
 * Asks the user to re-enter the 8-character password of the currently selected controller and
 * sends it as a one-command queue to PageDataDB.GuiSrvIpAddr. The OK handler stores the padded
 * password in PageDataDB.sPwd under the slot of PageDataDB.sSN, fills the command bytes and hands
 * the queue to a dlgProgressCheck, whose bCmdCheck flag decides the outcome. On success the page
 * is refreshed and bPwdCheckPass is set. On rejection or an empty entry the stored password is
 * blanked. Callers read bPwdCheckPass once the dialog is hidden.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class dlgPasswordCheck extends JDialog {
    /**
     * Read by the caller after the dialog hides; it becomes true only when the progress dialog
     * reports bCmdCheck, and Cancel leaves it unchanged.
     */
    boolean bPwdCheckPass = false;
    JPanel panel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JPasswordField jpPwd = new JPasswordField();
    JButton jbOk = new JButton();
    JButton jbCancel = new JButton();
    JLabel jLabelDefaultPassword = new JLabel();

    public dlgPasswordCheck(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        // An exception while building the layout is printed and swallowed, so the dialog is still
        // returned, possibly with an incomplete layout.
        try {
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public dlgPasswordCheck() {
        // Builds a modal dialog owned by a new Frame that is never shown.
        this(new Frame(), "dlgPasswordCheck", true);
    }

    private void jbInit() throws Exception {
        // With a null layout every component is placed by the absolute bounds below, which fit the
        // fixed 550x160 size set at the end.
        panel1.setLayout(null);
        jLabel1.setText("Please re-enter the password for this controller");
        jLabel1.setBounds(new Rectangle(6, 10, 364, 30));
        jpPwd.setBounds(new Rectangle(85, 61, 217, 30));
        jpPwd.setDocument(new FixedSizePlainDocument(8));//限制長度8
        // Prefilled with the same default shown in jLabelDefaultPassword, so OK can be pressed
        // without typing.
        jpPwd.setText("00000000");
        jbOk.setBounds(new Rectangle(326, 61, 89, 31));
        jbOk.setText("OK");
        jbOk.addActionListener(new dlgPasswordCheck_jbOk_actionAdapter(this));
        jbCancel.setBounds(new Rectangle(427, 61, 89, 31));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new dlgPasswordCheck_jbCancel_actionAdapter(this));
        jLabelDefaultPassword.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelDefaultPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelDefaultPassword.setText("( Default Password: 00000000 )");
        jLabelDefaultPassword.setBounds(new Rectangle(85, 91, 200, 28));
        this.getContentPane().add(panel1);
        panel1.add(jLabel1);
        panel1.add(jbCancel);
        panel1.add(jpPwd);
        panel1.add(jbOk);
        panel1.add(jLabelDefaultPassword);
        this.setSize(new Dimension(550, 160));
    }

    //按確定後檢查密碼，若確認，回傳帳密到Guisrv，並設定成功旗標bPwdCheckPass
    public void jbOk_actionPerformed(ActionEvent e) {
        // Selecting 0 to 8 and reading getSelectedText yields up to eight characters, because
        // Swing clamps the end to the text length; an empty field gives an empty selection, for
        // which getSelectedText returns null.
        jpPwd.setSelectionStart(0); //確認Txt擠領全長度8
        jpPwd.setSelectionEnd(8);
        if (jpPwd.getSelectedText()==null) {
            PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = "";
            bPwdCheckPass = false;
            JOptionPane.showConfirmDialog(null, "Invalid password." ,"",JOptionPane.DEFAULT_OPTION);
            return;
        }
        // Eight spaces are appended so charAt(0) to charAt(7) below always exist; an entry of
        // "1234" is stored with eight trailing spaces, and bytes 9 to 12 become spaces.
        PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = jpPwd.getSelectedText()+"        ";
        CmdQueue iCmdQueue;
        iCmdQueue = new CmdQueue();
        CmdQueue.NewTimestamp();
        iCmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        //bytes to CmdQ.bCmds
        byte[] bCmds = (byte[]) iCmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
        // Layout: three zero bytes, command id 0x1d, the length 8, then the eight password
        // characters, each cast to byte so only the low 8 bits of each char are kept.
        bCmds[0] = 0;
        bCmds[1] = 0;
        bCmds[2] = 0;
        bCmds[3] = 0x1d;
        bCmds[4] = 8; //pwd_length
        bCmds[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(0);
        bCmds[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(1);
        bCmds[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(2);
        bCmds[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(3);
        bCmds[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(4);
        bCmds[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(5);
        bCmds[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(6);
        bCmds[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(7);
        //執行指令&回訊確認
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        dlgPrgChk.iCmdQueue = iCmdQueue;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 1;
        //置中指定設定元件在指定容器
        if (PageDataDB.iRunType == 0) {
            // Run type 0 places the progress dialog 50 pixels right of and below the stored page
            // origin; any other run type centres it on the screen.
            dlgPrgChk.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
        } else {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgPrgChk.getSize();
            // A dialog larger than the screen is clamped to the screen size so the centring offset
            // never goes negative; a 400x200 dialog on a 1920x1080 screen lands at (760, 440).
            if (frameSize.height > screenSize.height) {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width) {
                frameSize.width = screenSize.width;
            }
            dlgPrgChk.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgPrgChk.setVisible(true);
        //共用回傳旗標
        if (dlgPrgChk.bCmdCheck) {
            bPwdCheckPass = true;
            // The point from getLocation is only a holder; both coordinates are replaced with the
            // stored page origin before the refresh.
            Point loc = this.getLocation();
            loc.x = PageDataDB.iLocX;
            loc.y = PageDataDB.iLocY;
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
        } else {
            // A password the controller did not confirm is blanked so the slot keeps no refused
            // value.
            PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = "";
            bPwdCheckPass = false;
        }
        dlgPrgChk = null;
        // OK only hides the dialog, leaving the instance and bPwdCheckPass readable; Cancel also
        // disposes it.
        this.setVisible(false);
    }

    public void jbCancel_actionPerformed(ActionEvent e) {
        this.setVisible(false);
        this.dispose();
    }
}
