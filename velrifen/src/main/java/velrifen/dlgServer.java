/*
 * Runs a dialog that discovers controllers into a six-column table and adds the selected one to
 * the main host list. IssueEcho clears the table, shares the main table, this table and the bay
 * and heat-sink arrays with PageDataDB and the finder thread, starts the thread and shows the
 * dialog. Selecting a row calls CtrlRefresh, which fills the password and name fields, picks a
 * picture from the model and bay data, and enables Add. Add queues a login command, plus a rename
 * command if the name was edited. If the progress check passes, the controller goes into the first
 * free main-list row.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * jtMainHostList is never assigned here. The caller must set it before IssueEcho or Add, because
 * both read it.
 */
public class dlgServer extends JDialog {
    public srvFinderThread ssFinderThread = new srvFinderThread();
    /**
     * Indexed by row of the available-host table, not by controller number. IssueEcho passes this
     * same array object to PageDataDB and the finder thread, and CtrlRefresh reads the entry for
     * the selected row when choosing a 61020 or HDPro picture.
     */
    public int[] iBP_ID = new int[PageDataDB.iMaxHosts];

    /**
     * Shares its index and its sharing with iBP_ID. CtrlRefresh treats 0 as no heat sink and any
     * other value as the heat-sink variant of the 61000/61010 pictures.
     */
    public int[] iarIsHeatSink = new int[PageDataDB.iMaxHosts];
    JTable jtMainHostList;
    public boolean bPwdCheck = false;

    TableCellRenderer CtmRenderer2 = new CustomRenderer2();

    boolean bAddToList = false;

    JPanel jpServer = new JPanel();
    JLabel jlPassword = new JLabel();
    JButton jbCancel = new JButton();
    JButton jbAdd = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jlServerPic = new JLabel();
    JPasswordField jtPassword = new JPasswordField();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * One row per possible host (iMaxHosts) and six columns, in the order named in jbInit. Cells
     * refuse editing, so only code can fill them: IssueEcho blanks them and the shared reference
     * lets the finder fill them.
     */
    DefaultTableModel dmHostList = new DefaultTableModel(PageDataDB.iMaxHosts, 6) {
        public boolean isCellEditable(int row, int col) {
            return false;
        }
    };
    JTable jtAvaHostList = new JTable(dmHostList);
    JLabel jLabel1 = new JLabel();
    JLabel jLabelDefaultPassword = new JLabel();
    JTextField jtNickname = new JTextField();

    /**
     * jbInit runs inside the try, so a failure there is only printed. The dialog is then still
     * returned, possibly half built.
     */
    public dlgServer(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-modal dialog owned by a fresh hidden Frame with a placeholder title, which
     * jbInit then replaces.
     */
    public dlgServer() {
        this(new Frame(), "Dialog1", false);
    }

    /**
     * The panel uses a null layout (set below), so every setBounds call gives a component's
     * absolute position inside the fixed 675x400 window. Resizing is disabled so those positions
     * stay valid.
     */
    private void jbInit() throws Exception {
        this.setTitle("Contoso - RAID Shield - Search & Add Controller");
        this.addWindowListener(new dlgServer_this_windowAdapter(this));
        this.addComponentListener(new dlgServer_this_componentAdapter(this));
        this.setSize(675, 400);
        this.setResizable(false);
        this.getContentPane().setLayout(borderLayout1);
        jlPassword.setHorizontalAlignment(SwingConstants.RIGHT);
        jlPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPassword.setText("Password :");
        jlPassword.setBounds(new Rectangle(139, 227, 174, 26));
        jbCancel.setBounds(new Rectangle(430, 318, 82, 30));
        jbCancel.setMaximumSize(new Dimension(80, 30));
        jbCancel.setMinimumSize(new Dimension(80, 30));
        jbCancel.setPreferredSize(new Dimension(80, 30));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new dlgServer_jbCancel_actionAdapter(this));
        jbAdd.setBounds(new Rectangle(313, 318, 102, 30));
        jbAdd.setEnabled(false);
        jbAdd.setMaximumSize(new Dimension(80, 30));
        jbAdd.setMinimumSize(new Dimension(80, 30));
        jbAdd.setPreferredSize(new Dimension(80, 30));
        jbAdd.setText("Add To List");
        jbAdd.addActionListener(new dlgServer_jbAdd_actionAdapter(this));
        borderLayout1.setHgap(25);
        borderLayout1.setVgap(25);
        jpServer.setMinimumSize(new Dimension(500, 520));
        jpServer.setPreferredSize(new Dimension(490, 520));

        jlServerPic.setBorder(BorderFactory.createEtchedBorder());
        jlServerPic.setOpaque(true);

        jlServerPic.setHorizontalAlignment(SwingConstants.CENTER);
        jlServerPic.setHorizontalTextPosition(SwingConstants.CENTER);
        jlServerPic.setBounds(new Rectangle(25, 224, 157, 126));
        jlPassword.setBounds(new Rectangle(139, 227, 174, 26));
        jlPassword.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 14));
        jtPassword.setSelectionEnd(8);
        jtPassword.setEchoChar('*');
        // Both fields get length-limited documents: 8 for the password, 15 for the name. jbAdd
        // copies exactly those counts into command bytes.
        jtPassword.setDocument(new FixedSizePlainDocument(8));
        jtNickname.setDocument(new FixedSizePlainDocument(15));
        jtPassword.setBounds(new Rectangle(326, 226, 186, 28));
        jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setBounds(new Rectangle(9, 11, 654, 186));
        jtAvaHostList.addMouseListener(new dlgServer_jtAvaHostList_mouseAdapter(this));
        jtAvaHostList.setRowHeight(20);
        jtAvaHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The fixed 880-pixel width is wider than the 654-pixel viewport, so the always-on
        // horizontal scroll bar is needed to see the right-hand columns.
        jtAvaHostList.setMinimumSize(new Dimension(880, 2000));
        jtAvaHostList.setPreferredSize(new Dimension(880, 2000));
        jtAvaHostList.setShowGrid(false);
        jtAvaHostList.addKeyListener(new dlgServer_jtAvaHostList_keyAdapter(this));
        jtAvaHostList.setShowVerticalLines(true);
        jtAvaHostList.getTableHeader().setReorderingAllowed(false);
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabel1.setText("Controller Name :");
        jLabel1.setBounds(new Rectangle(139, 275, 174, 26));
        jtNickname.setBounds(new Rectangle(326, 275, 186, 28));
        jLabelDefaultPassword.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelDefaultPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        jLabelDefaultPassword.setText("( Default Password: 00000000 )");
        jLabelDefaultPassword.setBounds(new Rectangle(300, 248, 200, 28));
        jpServer.add(jScrollPane1);
        jScrollPane1.getViewport().add(jtAvaHostList);
        jpServer.add(jlServerPic);
        jpServer.add(jtPassword);
        jpServer.add(jlPassword);
        jpServer.add(jLabel1);
        jpServer.add(jLabelDefaultPassword);
        jpServer.add(jtNickname);
        jpServer.add(jbCancel);
        jpServer.add(jbAdd);
        jpServer.setLayout(null);
        this.getContentPane().add(jpServer, BorderLayout.CENTER);

        // Column indexes set here are the ones the rest of the class reads by number. Column 1 may
        // hold the text Local, column 2 the serial, column 3 the name, column 4 the model and
        // column 5 the bay count.
        int iCol = 0;
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(110);
        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("Host Name");
        iCol++;

        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("IP Address");
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
        iCol++;

        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("Serial Number");
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(160);
        iCol++;

        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("Controller Name");
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(150);
        iCol++;

        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("Model");
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
        iCol++;

        jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue("Bay No.");
        jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(70);

    }

    /**
     * Clears the shared run flag that IssueEcho sets before starting the finder, then hides and
     * disposes the dialog. Nothing is added to the main list.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        PageDataDB.bFinderThreadRun = false;
        System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);

        this.setVisible(false);
        this.dispose();
    }

    /**
     * Needs a selected row whose serial cell has at least 7 characters; otherwise it only warns.
     * Two commands go into one CmdQueue under one timestamp: a password command and, if the name
     * field differs from the table's name, a rename. A progress dialog runs them, and its
     * bCmdCheck result decides whether the controller is added.
     */
    public void jbAdd_actionPerformed(ActionEvent e) {
        String sServerName = "";
        String sIP = "";
        String sSN = "";

        if (jtAvaHostList.getSelectedRow() >= 0
                && jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().length() >= 7) {
            sServerName = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 0).toString();
            sSN = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString();
            // A host shown as Local has no address in its IP cell, so the command goes to
            // PageDataDB.sLocalHostIP instead. The same value is later stored in the main list.
            if (jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString().equals("Local")) {
                sIP = PageDataDB.sLocalHostIP;
            } else {
                sIP = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString();
            }

            // select clamps the range to the field's length. With 3 characters typed the selection
            // covers all 3, and with an empty field getSelectedText returns null, which the next
            // line turns into an empty string.
            jtPassword.setSelectionStart(0);
            jtPassword.setSelectionEnd(8);

            // padded with spaces so the first 8 characters always exist
            PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = (jtPassword.getSelectedText() != null ? jtPassword.getSelectedText() : "") + "        ";
            byte[] bCmds;
            int iRow;
            Calendar cEventCale = Calendar.getInstance();
            // Records the current time for this controller's slot, which SNToNo finds from the
            // serial. Entered passwords are also stored in PageDataDB.sPwd under that slot.
            PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)] = cEventCale.getTimeInMillis();

            CmdQueue CmdQueue1 = new CmdQueue();
            CmdQueue1.NewTimestamp();
            iRow = CmdQueue1.NewCommand(sIP, sSN, 1, 1, 1);
            // Fills the buffer in column 5 of the queue's model at row CmdQueue1.iRows. Bytes 0–4
            // are fixed header values, and bytes 5–12 carry the eight padded password characters.
            // For "abc" they are a, b, c and five spaces.
            bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.iRows, 5);
            bCmds[0] = 0x00;
            bCmds[1] = 0x00;
            bCmds[2] = 0x00;
            bCmds[3] = 0x1D;
            bCmds[4] = 0x08;
            bCmds[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0);
            bCmds[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1);
            bCmds[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2);
            bCmds[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3);
            bCmds[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4);
            bCmds[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5);
            bCmds[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6);
            bCmds[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7);

            // A rename is only queued when the field no longer matches the table's column 3, so an
            // untouched name sends one command, not two.
            if (!jtNickname.getText().equals(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString())) {
                // Pads with 15 spaces so charAt works for indexes 0–14 below. For "Lab", bytes 5–7
                // are L, a, b, bytes 8–19 are spaces, and byte 20 is set to zero.
                String sNickname = jtNickname.getText() + "               ";
                System.out.println("Change Nickname to :" + sNickname);
                iRow = CmdQueue1.NewCommand(sIP, sSN, 1, 1, 1);
                bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.iRows, 5);
                bCmds[0] = 0x00;
                bCmds[1] = 0x01;
                bCmds[2] = 0x00;
                bCmds[3] = 0x02;
                bCmds[4] = 0x10;
                for (int i = 0; i <= 14; i++) {
                    bCmds[5 + i] = (byte) sNickname.charAt(i);
                }
                bCmds[20] = 0x00;
            }

            // The code reads dlgPrgChk.bCmdCheck right after setVisible returns. The progress
            // dialog must therefore settle that result before setVisible(true) returns. iCmdCount
            // is 1 even when a rename was queued as well.
            dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
            dlgPrgChk.iCmdQueue = CmdQueue1;
            dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
            dlgPrgChk.lnTimestamp = CmdQueue1.GetTimestamp();
            dlgPrgChk.iCmdCount = 1;

            // When iRunType is 0 the progress dialog goes 50 pixels right of and below the stored
            // main-window origin. Otherwise it is centred on the screen, its size capped to the
            // screen's. A 400x200 dialog on a 1920x1080 screen lands at (760, 440).
            if (PageDataDB.iRunType == 0) {
                dlgPrgChk.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
            } else {
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension frameSize = dlgPrgChk.getSize();
                if (frameSize.height > screenSize.height) {
                    frameSize.height = screenSize.height;
                }
                if (frameSize.width > screenSize.width) {
                    frameSize.width = screenSize.width;
                }
                dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 2);
            }
            dlgPrgChk.setVisible(true);

            System.out.println("XXXX");

            // If the check failed, none of this runs and the dialog stays open, so the user can
            // fix the password and try again.
            if (dlgPrgChk.bCmdCheck) {
                bAddToList = false;
                // Scans the main list top down and takes the first row whose serial cell is empty.
                // The break means only one row is filled, and bAddToList stays false only when
                // every row already has a serial.
                for (int iRows = 0; iRows <= PageDataDB.iMaxHosts - 1; iRows++) {
                    if (jtMainHostList.getValueAt(iRows, PageDataDB.iHostList_SN).toString().equals("")) {
                        bAddToList = true;
                        // On Linux the network column gets a text marker instead of the green
                        // image used elsewhere.
                        if (PageDataDB.sOS.indexOf("Linux") != -1) {
                            jtMainHostList.setValueAt("  O", iRows, PageDataDB.iHostList_Net);
                        } else {
                            jtMainHostList.setValueAt(PageDataDB.imgGreen, iRows, PageDataDB.iHostList_Net);
                        }

                        jtMainHostList.setValueAt(sServerName, iRows, PageDataDB.iHostList_Host);
                        jtMainHostList.setValueAt(sIP, iRows, PageDataDB.iHostList_IP);
                        jtMainHostList.setValueAt(sSN, iRows, PageDataDB.iHostList_SN);
                        jtMainHostList.setValueAt(jtNickname.getText(), iRows, PageDataDB.iHostList_CN);
                        jtMainHostList.setValueAt("Connected.", iRows, PageDataDB.iHostList_Status);
                        // Selects the new row and then reads the IP and serial back from the main
                        // table into the globals GuiSrvIpAddr and sSN. Later code targets the
                        // added controller through those globals.
                        jtMainHostList.setRowSelectionInterval(iRows, iRows);
                        System.out.println("Set Def Row :" + jtMainHostList.getSelectedRow());
                        PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),
                                PageDataDB.iHostList_IP)
                                .toString();
                        PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),
                                PageDataDB.iHostList_SN)
                                .toString();
                        PageDataDB.SetHostStatus(sSN, 1);
                        PageDataDB.SetHostCmdFail(sSN, 0);
                        PageDataDB.bCareEvent = true;
                        PageDataDB.bAddController = true;
                        break;
                    }
                }
                // A full list only shows a warning. The dialog still closes below, and the finder
                // flag stays set in that case.
                if (!bAddToList) {
                    JOptionPane.showConfirmDialog(null, "Controller list is full.",
                            "WARNING: Add Controller Failed",
                            JOptionPane.DEFAULT_OPTION);
                } else {
                    // The controller was added, so discovery is stopped through the shared flag.
                    // The dialog drops its finder reference, so this instance cannot start another
                    // scan.
                    PageDataDB.bFinderThreadRun = false;
                    System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);
                    ssFinderThread = null;
                    if (PageDataDB.sSN != "") {
                        CmdQueue1 = null;
                        CmdQueue1 = new CmdQueue();
                        CmdQueue1.NewTimestamp();

                        // The follow-up command is addressed from the globals just set and uses
                        // type 2 where the first commands used 1. Its buffer comes from the row
                        // index that NewCommand returned. RunTask is called directly instead of
                        // showing the progress dialog.
                        iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
                        bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(iRow, 5);
                        bCmds[0] = 0x00;
                        bCmds[1] = 0x00;
                        bCmds[2] = 0x11;
                        bCmds[3] = 0;

                        dlgPrgChk = null;
                        dlgPrgChk = new dlgProgressCheck(null, "", true);
                        dlgPrgChk.iCmdQueue = CmdQueue1;
                        dlgPrgChk.iCheckType = PageDataDB.iSNMPSwitch;
                        dlgPrgChk.lnTimestamp = CmdQueue1.GetTimestamp();
                        dlgPrgChk.iCmdCount = 1;
                        dlgPrgChk.RunTask();
                    }
                    // Only the Point object is taken from this dialog. Its coordinates are
                    // overwritten with the stored main-window origin before being handed to
                    // PageRefresh.
                    Point loc = this.getLocation();
                    loc.x = PageDataDB.iLocX;
                    loc.y = PageDataDB.iLocY;
                    PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
                }

                this.setVisible(false);
                this.dispose();
            }
        } else {
            JOptionPane.showConfirmDialog(null, "Please select a Controller.", "WARNING: Add Controller Failed",
                    JOptionPane.DEFAULT_OPTION);
        }

    }

    /**
     * Must run after jtMainHostList is set and while ssFinderThread still exists, because jbAdd
     * nulls that reference after a successful add. It resets the host count to 0, blanks every
     * cell of the available table, and gives PageDataDB and the finder the same table and array
     * objects. The run flag is raised before start so the finder sees it set. The echo is issued
     * before the dialog is shown, so answers can fill rows while the user waits.
     */
    public void IssueEcho() {
        PageDataDB.iHostCount = 0;
        PageDataDB.jtMainHostList = this.jtMainHostList;
        PageDataDB.jtAvaHostList = this.jtAvaHostList;
        PageDataDB.iBP_ID = iBP_ID;
        PageDataDB.iarIsHeatSink = iarIsHeatSink;

        for (int iRows = 0; iRows <= PageDataDB.iMaxHosts - 1; iRows++) {
            for (int iCol = 0; iCol <= jtAvaHostList.getColumnCount() - 1; iCol++) {
                jtAvaHostList.setValueAt("", iRows, iCol);
            }
        }
        ssFinderThread.IssueInBandScan();
        ssFinderThread.jtMainHostList = jtMainHostList;
        ssFinderThread.jtAvaHostList = jtAvaHostList;
        ssFinderThread.iBP_ID = iBP_ID;
        ssFinderThread.iIsHeatSink = iarIsHeatSink;
        ssFinderThread.iHostCount = PageDataDB.iHostCount;
        PageDataDB.bFinderThreadRun = true;
        ssFinderThread.start();
        ssFinderThread.IssueEcho();
        this.setVisible(true);
    }

    public void jtAvaHostList_mouseClicked(MouseEvent e) {
    }

    /**
     * Keyboard and mouse selection both go through CtrlRefresh, so arrow-key moves update the
     * fields and picture the same way clicks do.
     */
    public void jtAvaHostList_keyReleased(KeyEvent e) {
        CtrlRefresh();
    }

    public void jtAvaHostList_mouseReleased(MouseEvent e) {
        CtrlRefresh();
    }

    public void this_componentShown(ComponentEvent e) {
    }

    /**
     * Each change of selection first resets the password field to its default text and clears the
     * name and the picture, so nothing from the previous row remains. A row counts as a controller
     * only if its serial cell (column 2) is not empty. Then the name and model are shown and Add
     * is enabled, even when no picture matches the model. Column 5 must then hold a whole number,
     * because parseInt throws on anything else.
     */
    public void CtrlRefresh() {
        int iBayNumber = 0;

        System.out.println("CtrlRefresh");

        if (jtAvaHostList.getSelectedRow() != -1) {

            jtPassword.setText("00000000");
            jtNickname.setText("");
            jlServerPic.setIcon(null);
            jlServerPic.setText("");
            if (!jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().equals("")) {
                jtNickname.setText(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString());
                String sModel = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 4).toString();
                sModel = sModel.trim();
                iBayNumber = Integer.parseInt(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 5).toString());
                // For 61000 and 61010, bay counts 4, 8 and 12 pick their own pictures, and any
                // other count falls to the 16-bay one. Each choice has a heat-sink variant
                // selected by iarIsHeatSink for this row.
                if (sModel.equals("61000") || sModel.equals("61010")) {

                    switch (iBayNumber) {
                        case 4:
                            if (iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0) {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_S);
                            } else {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_H_S);
                            }
                            break;
                        case 8:
                            if (iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0) {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_S);
                            } else {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_H_S);
                            }
                            break;
                        case 12:
                            if (iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0) {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_S);
                            } else {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_H_S);
                            }
                            break;
                        default:
                            if (iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0) {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_S);
                            } else {
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_H_S);
                            }
                            break;
                    }
                } else {
                    if (sModel.equals("61020")) {
                        // For 61020 the picture depends on the shared iBP_ID value of the row.
                        // Only the listed values set an icon, so any other value leaves the
                        // picture empty.
                        switch (iBP_ID[jtAvaHostList.getSelectedRow()]) {
                            case -1:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_Off_S);
                                break;
                            case 13:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_S);
                                break;
                            case 52:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_2_S);
                                break;
                            case 36:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_B_S);
                                break;
                            case 20:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_A_S);
                                break;
                            case 4:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_S);
                                break;
                            case -2:
                                jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_Off_S);
                                break;
                        }

                    } else {
                        // These two models have no picture. The label shows text instead, and the
                        // icon is cleared so only that text appears.
                        if (sModel.equals("SA-6608S")) {
                            jlServerPic.setIcon(null);
                            jlServerPic.setText("Need icon");
                        } else {
                            if (sModel.equals("SA-8808S")) {
                                jlServerPic.setIcon(null);
                                jlServerPic.setText("Need icon");
                            } else {
                                if (sModel.equals("SA-3378S") || sModel.equals("AS-110E-T")) {
                                    jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_3378S_S);
                                } else {
                                    if (sModel.equals("SA-4378S") || sModel.equals("AS-110E")
                                            || sModel.equals("STARSAS8")) {
                                        jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_4378S_S);
                                    } else {
                                        if (sModel.equals("Trusty RAID EX-R")) {
                                            jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_4378S_S);
                                        } else {
                                            if (sModel.equals("Trusty RAID EX-T")) {
                                                jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_3378S_S);
                                            } else {
                                                if (sModel.equals("HDPro")) {
                                                    // HDPro uses one picture when iBP_ID is 13 or 14 and
                                                    // the other for every other value.
                                                    if (iBP_ID[jtAvaHostList.getSelectedRow()] == 13
                                                            || iBP_ID[jtAvaHostList.getSelectedRow()] == 14) {
                                                        jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_S);
                                                    } else {
                                                        jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R_S);
                                                    }
                                                } else {
                                                    if (sModel.equals("HDOne")) {
                                                        jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_HDOne_S);
                                                    } else {
                                                        if (sModel.equals("RAID Card")) {
                                                            jlServerPic.setIcon(
                                                                    PageDataDB.imgCtrl_62000_CalDigit_16_S);
                                                        } else {
                                                            if (sModel.equals("ERS8A2-PETT")) {
                                                                jlServerPic.setIcon(
                                                                        PageDataDB.imgCtrl_62000_SA_3378S_S);
                                                            } else {
                                                                if (sModel.equals("ERS8A2-PER2")) {
                                                                    jlServerPic.setIcon(
                                                                            PageDataDB.imgCtrl_62000_SA_4378S_S);
                                                                } else {
                                                                    if (sModel.equals("61100")) {
                                                                        // For 61100, bay counts 12 and 16 have their own
                                                                        // pictures, and any other count, 24 included, uses
                                                                        // the 24-bay one.
                                                                        switch (iBayNumber) {
                                                                            case 12:
                                                                                jlServerPic.setIcon(
                                                                                        PageDataDB.imgCtrl_ACS_61100_12_H_S);
                                                                                break;
                                                                            case 16:
                                                                                jlServerPic.setIcon(
                                                                                        PageDataDB.imgCtrl_ACS_61100_16_H_S);
                                                                                break;
                                                                            default:
                                                                                jlServerPic.setIcon(
                                                                                        PageDataDB.imgCtrl_ACS_61100_24_H_S);
                                                                                break;
                                                                        }    
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                jbAdd.setEnabled(true);
            } else {
                jlServerPic.setIcon(null);
                jbAdd.setEnabled(false);
            }
        } else {
            jlServerPic.setIcon(null);
            jbAdd.setEnabled(false);
        }
    }

    /**
     * Closing the window by its frame clears the same run flag as Cancel. Disposal itself comes
     * from DISPOSE_ON_CLOSE, set in the constructor.
     */
    public void this_windowClosing(WindowEvent windowEvent) {
        PageDataDB.bFinderThreadRun = false;
        System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);
    }
}
