/*
 * Runs the main window: a fixed-size host table of controllers, detail tables for the selected
 * controller, its event list, a toolbar and menus. The host table and the event model are handed
 * to PageDataDB statics, which the add dialogs and polling also update. PageDataDB.sSN and
 * GuiSrvIpAddr name the current controller, and ShowInfo, LoadEvents and most command actions work
 * on it. A Timer thread polls every five seconds, refreshing each listed controller, forwarding
 * new events and queueing ShowInfo onto the event thread. Commands are built as byte rows in a
 * fresh CmdQueue, then sent through issueCmdAgent2 or handed to dlgProgressCheck along with their
 * batch timestamp and count.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

public class frmMain extends JFrame {
  // command id of the code update: params [0] code type, [1..2] block LE16, [3] last block, [4..] data
  static final int iUpdateCodeCmd = 0xE1;
  /**
   * Bytes of code per update command. UpdateCode writes them from bCmds[9], so 9 + 128 = 137 bytes
   * fit within the 512-byte command buffer that CmdQueue.NewCommand allocates.
   */
  static final int iUpdateBlockSize = 128;
  /**
   * A relative path from the working directory; SaveCtrlList creates ./Log before writing it, and
   * jmLoadCtrlList reads the same file back.
   */
  static final String sCtrlListFile = "./Log/CtrlList.txt";

  /**
   * Runs its tasks on its own background thread rather than the Swing event thread; the
   * constructor schedules the polling task on it.
   */
  java.util.Timer tmPolling = new java.util.Timer();

  JMenuBar jmbMain = new JMenuBar();
  JMenu jmFile = new JMenu();
  JMenu jmController = new JMenu();
  JMenu jmUpdate = new JMenu();
  JMenu jmOption = new JMenu();
  JMenu jmLangs = new JMenu();
  JMenu jmHelp = new JMenu();
  JMenuItem jmCtrlManualAdd = new JMenuItem();
  JMenuItem jmLoadCtrlList = new JMenuItem();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenuItem jmClearLog = new JMenuItem();
  JMenuItem jmUpdateFirmware = new JMenuItem();
  JMenuItem jmUpdateBootCode = new JMenuItem();
  JMenuItem jmUpdateEFI = new JMenuItem();
  JCheckBoxMenuItem jmPollingSwitch = new JCheckBoxMenuItem();
  JRadioButtonMenuItem jmLangsEn = new JRadioButtonMenuItem();
  JRadioButtonMenuItem jmLangsJP = new JRadioButtonMenuItem();
  ButtonGroup gpLangs = new ButtonGroup();
  JMenuItem jmDebugCmd = new JMenuItem();
  JMenuItem jmLocalHelpCenter = new JMenuItem();
  JMenuItem jmOnlineRegisteration = new JMenuItem();
  JMenuItem jmSoftwareUpdate = new JMenuItem();
  JMenuItem jmAboutCompany = new JMenuItem();
  JMenuItem jMenuHelpAbout = new JMenuItem();

  JToolBar jtbMain = new JToolBar();
  JButton jbtAddSystem = new JButton();
  JButton jbtRemoveSystem = new JButton();
  JButton jbtCreateArray = new JButton();
  JButton jbtDeleteArray = new JButton();
  JButton jbtSettings = new JButton();
  JButton jbtEmail = new JButton();
  JButton jbtAdvanced = new JButton();

  /**
   * Always iMaxHosts rows of eight columns: a controller is removed by blanking its row, and a row
   * with an empty SN cell counts as free. Users cannot edit cells, while code writes them with
   * setValueAt.
   */
  DefaultTableModel dmHostList = new DefaultTableModel(PageDataDB.iMaxHosts, 8) {
    public boolean isCellEditable(int row, int col) {
      return false;
    }
  };
  JTable jtHostList = new JTable(dmHostList);
  JScrollPane jspHostList = new JScrollPane(jtHostList);

  /**
   * Two columns of label and value, cleared and refilled by every ShowInfo call.
   */
  DefaultTableModel dmInfo = new DefaultTableModel(0, 2) {
    public boolean isCellEditable(int row, int col) {
      return false;
    }
  };
  JTable jtInfo = new JTable(dmInfo);
  JScrollPane jspInfo = new JScrollPane(jtInfo);

  JPanel jpDetail = new JPanel();
  JPanel jpShow = new JPanel();
  JLabel jlShow = new JLabel();
  JRadioButton jrShowArray = new JRadioButton();
  JRadioButton jrShowDrive = new JRadioButton();
  ButtonGroup gpShow = new ButtonGroup();
  /**
   * Six columns whose headers ShowInfo swaps between the array view and the drive view.
   */
  DefaultTableModel dmDetail = new DefaultTableModel(0, 6) {
    public boolean isCellEditable(int row, int col) {
      return false;
    }
  };
  JTable jtDetail = new JTable(dmDetail);
  JScrollPane jspDetail = new JScrollPane(jtDetail);

  JPanel jpCenter = new JPanel();
  JPanel jpEvent = new JPanel();
  JLabel jlEvent = new JLabel();
  /**
   * Created in jbInit, because its model, PageDataDB.dmEventList, is only created there.
   */
  JTable jtEventList;
  JScrollPane jspEventList = new JScrollPane();

  public frmMain() {
    try {
      // EXIT_ON_CLOSE ends the JVM, which also stops the polling Timer's thread; an exception from
      // jbInit is only printed, and construction carries on.
      setDefaultCloseOperation(EXIT_ON_CLOSE);
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
    // Runs after the layout is built and before the first poll can start.
    PageDataDB.TakeLocalIP();
    // The first run comes 5 seconds after construction, then one every 5 seconds; the task is
    // given this window.
    tmPolling.schedule(new wkPolling2(this), 5000, 5000);
  }

  private void jbInit() throws Exception {
    setSize(960, 740);
    getContentPane().setLayout(new BorderLayout());
    // The listener records the window position in PageDataDB when the window is shown, and the
    // dialogs opened from here are placed relative to it.
    addComponentListener(new frmMain_this_componentAdapter(this));

    // host table, shared with PageDataDB, dlgServer, dlgServer2, dlgProgressCheck
    for (int iR = 0; iR <= PageDataDB.iMaxHosts - 1; iR++) {
      for (int iC = 0; iC <= 7; iC++) {
        // Every cell starts as "" rather than null, because later code calls toString() on cells
        // and compares the SN column with "".
        dmHostList.setValueAt("", iR, iC);
      }
    }
    // Published so that PageDataDB and the add dialogs read and write these same host rows.
    PageDataDB.jtHostList = jtHostList;
    // An Icon value, such as PageDataDB.imgRed set by Polling, is drawn as an image with no text;
    // any other value is drawn as its string, and null is drawn blank.
    jtHostList.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
      protected void setValue(Object value) {
        setIcon(value instanceof Icon ? (Icon) value : null);
        setText(value instanceof Icon ? "" : (value == null ? "" : value.toString()));
      }
    });
    // Single selection, because SelectHost and the remove action read exactly one selected row.
    jtHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jtHostList.setRowHeight(20);
    jtHostList.getTableHeader().setReorderingAllowed(false);
    jtHostList.addMouseListener(new frmMain_jtHostList_mouseAdapter(this));
    jtHostList.addKeyListener(new frmMain_jtHostList_keyAdapter(this));
    // Preferred widths for the eight host columns, in column order.
    int[] iHostWidth = {40, 40, 130, 120, 150, 150, 40, 200};
    for (int iC = 0; iC <= 7; iC++) {
      jtHostList.getColumnModel().getColumn(iC).setPreferredWidth(iHostWidth[iC]);
    }
    jspHostList.setPreferredSize(new Dimension(880, 170));

    // events, filled by PageDataDB.GetEvent
    PageDataDB.dmEventList = new DefaultTableModel(0, 2) {
      public boolean isCellEditable(int row, int col) {
        return false;
      }
    };
    // Built on the model just stored in PageDataDB, so the rows GetEvent adds there show up in
    // this table.
    jtEventList = new JTable(PageDataDB.dmEventList);
    jtEventList.getTableHeader().setReorderingAllowed(false);
    jtEventList.getColumnModel().getColumn(0).setPreferredWidth(140);
    jtEventList.getColumnModel().getColumn(0).setMaxWidth(160);
    jspEventList.getViewport().add(jtEventList);
    jpEvent.setLayout(new BorderLayout());
    jpEvent.setPreferredSize(new Dimension(880, 200));
    jpEvent.add(jlEvent, BorderLayout.NORTH);
    jpEvent.add(jspEventList, BorderLayout.CENTER);

    // controller details and its arrays / drives
    jtInfo.setTableHeader(null);
    jtInfo.getColumnModel().getColumn(0).setPreferredWidth(170);
    jtInfo.getColumnModel().getColumn(1).setPreferredWidth(170);
    jspInfo.setPreferredSize(new Dimension(360, 300));
    // Arrays is the default view; ShowInfo checks jrShowArray to pick both the columns and the
    // rows.
    jrShowArray.setSelected(true);
    jrShowArray.addActionListener(new frmMain_jrShowArray_actionAdapter(this));
    jrShowDrive.addActionListener(new frmMain_jrShowDrive_actionAdapter(this));
    gpShow.add(jrShowArray);
    gpShow.add(jrShowDrive);
    jpShow.setLayout(new FlowLayout(FlowLayout.LEFT));
    jpShow.add(jlShow);
    jpShow.add(jrShowArray);
    jpShow.add(jrShowDrive);
    jtDetail.getTableHeader().setReorderingAllowed(false);
    jpDetail.setLayout(new BorderLayout());
    jpDetail.add(jpShow, BorderLayout.NORTH);
    jpDetail.add(jspDetail, BorderLayout.CENTER);
    jpCenter.setLayout(new BorderLayout(5, 5));
    jpCenter.add(jspHostList, BorderLayout.NORTH);
    jpCenter.add(jspInfo, BorderLayout.WEST);
    jpCenter.add(jpDetail, BorderLayout.CENTER);
    jpCenter.add(jpEvent, BorderLayout.SOUTH);

    // toolbar
    jbtAddSystem.setIcon(PageDataDB.imgAdditem);
    jbtAddSystem.addActionListener(new frmMain_jbtAddSystem_actionAdapter(this));
    jbtAddSystem.addMouseListener(new frmMain_jbtAddSystem_mouseAdapter(this));
    jbtRemoveSystem.setIcon(PageDataDB.imgDeleteitem);
    jbtRemoveSystem.addActionListener(new frmMain_jbtRemoveSystem_actionAdapter(this));
    jbtRemoveSystem.addMouseListener(new frmMain_jbtRemoveSystem_mouseAdapter(this));
    jbtCreateArray.setIcon(PageDataDB.imgCreatearray);
    jbtCreateArray.addActionListener(new frmMain_jbtCreateArray_actionAdapter(this));
    jbtCreateArray.addMouseListener(new frmMain_jbtCreateArray_mouseAdapter(this));
    jbtDeleteArray.setIcon(PageDataDB.imgDeletearray);
    jbtDeleteArray.addActionListener(new frmMain_jbtDeleteArray_actionAdapter(this));
    jbtDeleteArray.addMouseListener(new frmMain_jbtDeleteArray_mouseAdapter(this));
    jbtSettings.setIcon(PageDataDB.imgSettings);
    jbtSettings.addActionListener(new frmMain_jbtSettings_actionAdapter(this));
    jbtSettings.addMouseListener(new frmMain_jbtSettings_mouseAdapter(this));
    jbtEmail.setIcon(PageDataDB.imgEmail);
    jbtEmail.addActionListener(new frmMain_jbtEmail_actionAdapter(this));
    jbtEmail.addMouseListener(new frmMain_jbtEmail_mouseAdapter(this));
    jbtAdvanced.setIcon(PageDataDB.imgAdvanced);
    jbtAdvanced.addActionListener(new frmMain_jbtAdvanced_actionAdapter(this));
    jbtAdvanced.addMouseListener(new frmMain_jbtAdvanced_mouseAdapter(this));
    // Gives all seven buttons the same layout, with the label centred under the icon, then adds
    // them to the toolbar in this order.
    JButton[] jbtAll = {jbtAddSystem, jbtRemoveSystem, jbtCreateArray, jbtDeleteArray, jbtSettings, jbtEmail, jbtAdvanced};
    for (int i = 0; i < jbtAll.length; i++) {
      jbtAll[i].setVerticalTextPosition(SwingConstants.BOTTOM);
      jbtAll[i].setHorizontalTextPosition(SwingConstants.CENTER);
      jtbMain.add(jbtAll[i]);
    }
    jtbMain.setFloatable(false);

    // menus
    jmCtrlManualAdd.addActionListener(new frmMain_jmCtrlManualAdd_ActionAdapter(this));
    jmLoadCtrlList.addActionListener(new frmMain_jmLoadCtrlList_actionAdapter(this));
    jMenuFileExit.addActionListener(new frmMain_jMenuFileExit_ActionAdapter(this));
    jmClearLog.addActionListener(new frmMain_jmClearLog_actionAdapter(this));
    jmUpdateFirmware.addActionListener(new frmMain_jmUpdateFirmware_actionAdapter(this));
    jmUpdateBootCode.addActionListener(new frmMain_jmUpdateBootCode_actionAdapter(this));
    jmUpdateEFI.addActionListener(new frmMain_jmUpdateEFI_actionAdapter(this));
    // Menu states start from PageDataDB's current values; a language type of 2 selects Japanese,
    // and any other value selects English.
    jmPollingSwitch.setSelected(PageDataDB.Polling_Flag);
    jmPollingSwitch.addActionListener(new frmMain_jmPollingSwitch_actionAdapter(this));
    jmLangsEn.setSelected(PageDataDB.iLangsType != 2);
    jmLangsEn.addActionListener(new frmMain_jmLangsEn_actionAdapter(this));
    jmLangsJP.setSelected(PageDataDB.iLangsType == 2);
    jmLangsJP.addActionListener(new frmMain_jmLangsJP_actionAdapter(this));
    gpLangs.add(jmLangsEn);
    gpLangs.add(jmLangsJP);
    jmDebugCmd.addActionListener(new frmMain_jmDebugCmd_actionAdapter(this));
    jmLocalHelpCenter.addActionListener(new frmMain_jmLocalHelpCenter_actionAdapter(this));
    jmOnlineRegisteration.addActionListener(new frmMain_jmOnlineRegisteration_actionAdapter(this));
    jmSoftwareUpdate.addActionListener(new frmMain_jmSoftwareUpdate_actionAdapter(this));
    jmAboutCompany.addActionListener(new frmMain_jmAboutCompany_actionAdapter(this));
    jMenuHelpAbout.addActionListener(new frmMain_jMenuHelpAbout_ActionAdapter(this));
    jmFile.add(jmCtrlManualAdd);
    jmFile.add(jmLoadCtrlList);
    jmFile.addSeparator();
    jmFile.add(jMenuFileExit);
    jmUpdate.add(jmUpdateFirmware);
    jmUpdate.add(jmUpdateBootCode);
    jmUpdate.add(jmUpdateEFI);
    jmController.add(jmClearLog);
    jmController.add(jmUpdate);
    jmLangs.add(jmLangsEn);
    jmLangs.add(jmLangsJP);
    jmOption.add(jmPollingSwitch);
    jmOption.add(jmLangs);
    jmOption.add(jmDebugCmd);
    jmHelp.add(jmLocalHelpCenter);
    jmHelp.add(jmOnlineRegisteration);
    jmHelp.add(jmSoftwareUpdate);
    jmHelp.add(jmAboutCompany);
    jmHelp.addSeparator();
    jmHelp.add(jMenuHelpAbout);
    jmbMain.add(jmFile);
    jmbMain.add(jmController);
    jmbMain.add(jmOption);
    jmbMain.add(jmHelp);
    setJMenuBar(jmbMain);

    getContentPane().add(jtbMain, BorderLayout.NORTH);
    getContentPane().add(jpCenter, BorderLayout.CENTER);
    // Texts are set last, once every labelled component and the event table columns exist.
    SetLangsText();
  }

  // all texts of the window, again after a language change
  void SetLangsText() {
    // Read again on every call rather than kept, so a call made after Langs.SetLangs picks up
    // whatever that row holds then.
    String[] s = Langs.sLangs[1];
    jmFile.setText(s[Langs.Main_File]);
    jmCtrlManualAdd.setText(s[Langs.Main_AddController] + " (IP / SN)...");
    jmLoadCtrlList.setText(s[Langs.Main_LoadControllerList]);
    jMenuFileExit.setText(s[Langs.Main_Exit]);
    jmController.setText(s[Langs.Main_Controller]);
    jmClearLog.setText(s[Langs.Main_ClearLog]);
    jmUpdate.setText(s[Langs.Main_Update]);
    jmUpdateFirmware.setText(s[Langs.Main_UpdateSystemCode]);
    jmUpdateBootCode.setText(s[Langs.Main_UpdateBootCode]);
    jmUpdateEFI.setText(s[Langs.Main_UpdateBIOS_EFI]);
    jmOption.setText(s[Langs.Main_Option]);
    jmPollingSwitch.setText("Polling");
    jmLangs.setText(s[Langs.Main_ChangeDL]);
    jmLangsEn.setText("English");
    jmLangsJP.setText("Japanese");
    jmDebugCmd.setText("Debug Command...");
    jmHelp.setText(s[Langs.Main_Help]);
    jmLocalHelpCenter.setText(s[Langs.Main_HelpCenter]);
    jmOnlineRegisteration.setText("Online Registration");
    jmSoftwareUpdate.setText("Software Update");
    jmAboutCompany.setText("About Company");
    jMenuHelpAbout.setText(s[Langs.Main_About]);
    jbtAddSystem.setText(s[Langs.Main_AddController]);
    jbtRemoveSystem.setText(s[Langs.Main_RemoveController]);
    jbtCreateArray.setText(s[Langs.Main_CreateArray]);
    jbtDeleteArray.setText(s[Langs.Main_DeleteArray]);
    jbtSettings.setText(s[Langs.Main_Preference]);
    jbtEmail.setText(s[Langs.Main_Email]);
    jbtAdvanced.setText("Advanced");
    // Columns 1 and 6 have no header text.
    String[] sHostHead = {s[Langs.Main_Net], "", s[Langs.Main_Host], s[Langs.Main_IP], s[Langs.Main_SerialNumber],
                          s[Langs.Main_ControllerName2], "", s[Langs.Main_Status]};
    for (int iC = 0; iC <= 7; iC++) {
      jtHostList.getColumnModel().getColumn(iC).setHeaderValue(sHostHead[iC]);
    }
    // Changing header values does not repaint the header, so it is repainted explicitly.
    jtHostList.getTableHeader().repaint();
    jtEventList.getColumnModel().getColumn(0).setHeaderValue(s[Langs.Main_DateTime]);
    jtEventList.getColumnModel().getColumn(1).setHeaderValue(s[Langs.Main_EventMessage]);
    jtEventList.getTableHeader().repaint();
    jlEvent.setText(" " + s[Langs.Main_Event]);
    jlShow.setText(s[Langs.Main_Show]);
    jrShowArray.setText(s[Langs.Main_Array]);
    jrShowDrive.setText(s[Langs.Main_Drives]);
    // The detail headers also come from the language row, so ShowInfo rebuilds them in the new
    // language.
    ShowInfo();
  }

  // shows the selected controller: details, arrays or drives
  void ShowInfo() {
    String[] s = Langs.sLangs[1];
    // The current controller; an empty string means no controller is selected.
    String sn = PageDataDB.sSN;
    // Both tables are emptied first, so each call rebuilds them from scratch.
    dmInfo.setRowCount(0);
    dmDetail.setRowCount(0);
    if (jrShowArray.isSelected()) {
      dmDetail.setColumnIdentifiers(new Object[] {s[Langs.Main_Array], "RAID Level", s[Langs.Main_Capacity],
                                    "Stripe Size", s[Langs.Main_Slice], s[Langs.Main_Drives]});
    }
    else {
      dmDetail.setColumnIdentifiers(new Object[] {s[Langs.Main_Drive], s[Langs.Main_Status2], s[Langs.Main_Type],
                                    s[Langs.Main_Model], s[Langs.Main_Revision], s[Langs.Main_Capacity]});
    }
    // With no controller, only the detail headers are set and both tables stay empty.
    if (sn.equals("")) return;

    // The Firmware and Hardware rows have empty values and act as section captions in the list.
    dmInfo.addRow(new Object[] {s[Langs.Main_Firmware], ""});
    dmInfo.addRow(new Object[] {s[Langs.Main_Vendor], PageDataDB.GetProductID(sn).trim()});
    dmInfo.addRow(new Object[] {s[Langs.Main_ModelName], PageDataDB.GetModelName(sn).trim()});
    dmInfo.addRow(new Object[] {s[Langs.Main_ControllerName], PageDataDB.GetNickName(sn).trim()});
    dmInfo.addRow(new Object[] {s[Langs.Main_SerialNo], PageDataDB.GetSerialNumber(sn).trim()});
    dmInfo.addRow(new Object[] {s[Langs.Main_Memory], PageDataDB.GetMemSize(sn) + " MB"});
    dmInfo.addRow(new Object[] {s[Langs.Main_SystemVersion], PageDataDB.GetFW_Version(sn)});
    dmInfo.addRow(new Object[] {s[Langs.Main_BootVersion], PageDataDB.GetBC_Version(sn)});
    dmInfo.addRow(new Object[] {s[Langs.Main_BIOSVersion], PageDataDB.GetBIOS_Version(sn)});
    dmInfo.addRow(new Object[] {s[Langs.Main_EFIVersion], PageDataDB.GetEFI_Version(sn)});
    dmInfo.addRow(new Object[] {s[Langs.Main_Hardware], ""});
    // Sensor 1 is shown as the controller temperature and sensor 3 as the backplane temperature.
    dmInfo.addRow(new Object[] {s[Langs.Main_Temperature], PageDataDB.GetTemperature(sn, 1) + " \u00B0C"});
    dmInfo.addRow(new Object[] {s[Langs.Main_BPTemperature], PageDataDB.GetTemperature(sn, 3) + " \u00B0C"});
    for (int iFan = 1; iFan <= 2; iFan++) {
      dmInfo.addRow(new Object[] {s[Langs.Main_Fan] + " " + iFan, PageDataDB.GetFanSpeed(sn, iFan) + " RPM"});
    }
    for (int iPw = 1; iPw <= 2; iPw++) {
      dmInfo.addRow(new Object[] {s[Langs.Main_PowerSupply] + " " + iPw, PageDataDB.GetPowerStatus(sn, iPw)});
    }
    dmInfo.addRow(new Object[] {s[Langs.Main_BatteryModule], PageDataDB.GetBatteryStatus(sn) + " / "
                  + PageDataDB.GetBatteryTemperature(sn) + " \u00B0C"});
    dmInfo.addRow(new Object[] {s[Langs.Main_BatteryCapacity], PageDataDB.GetBatteryCapacity(sn) + " %"});

    // The bay count bounds the drive loops in both views.
    int iBays = jpController.Bays(sn);
    if (jrShowArray.isSelected()) {
      for (int a = 1; a <= PageDataDB.iMaxArrays; a++) {
        // An array number is listed if it has capacity or members; an array number with neither is
        // skipped.
        if (PageDataDB.GetCapacity(sn, a) == 0 && PageDataDB.HaveMember(sn, a) == 0) continue;
        String sDrives = "";
        for (int d = 1; d <= iBays; d++) {
          // Joins the bays owned by array a with commas; for example, bays 1, 2 and 4 give "1, 2,
          // 4".
          if (PageDataDB.WhosDisk(sn, d) == a) sDrives += (sDrives.equals("") ? "" : ", ") + d;
        }
        // Capacity divided by 1024 is shown in GB using integer division. Stripe size is 4 KB
        // shifted left by the stored code, so code 4 gives 4 << 4 = 64 KB.
        dmDetail.addRow(new Object[] {s[Langs.Main_Array] + " " + a, jpController.RAIDName(sn, a), PageDataDB.GetCapacity(sn, a) / 1024 + " GB",
                        (4 << PageDataDB.GetStripeSize1(sn, a)) + " KB", jpController.Slices(sn, a), sDrives});
      }
    }
    else {
      for (int d = 1; d <= iBays; d++) {
        // Slot status arrives as a hex string. With bit 0x01 clear, the row shows only the bay
        // number; with bit 0x10 set, the drive is shown as Locked with its reason and no Available
        // type.
        int iSlot = Integer.parseInt(PageDataDB.GetSlotStatus(sn, d), 16);
        if ((iSlot & 0x01) == 0) {
          dmDetail.addRow(new Object[] {d, "", "", "", "", ""});
          continue;
        }
        // Array membership takes priority over JBOD, and disk status 1 gives JBOD. For example,
        // slot "11" (0x11) on a drive that is in no array, with disk status 1, shows Locked plus
        // the reason, with type JBOD.
        String sType = (iSlot & 0x10) != 0 ? "" : s[Langs.Main_Available];
        if (PageDataDB.WhosDisk(sn, d) > 0) sType = s[Langs.Main_Array] + " " + PageDataDB.WhosDisk(sn, d);
        else if (Integer.parseInt(PageDataDB.GetDiskStatus(sn, d), 16) == 1) sType = s[Langs.Main_JBOD];
        String sStatus = (iSlot & 0x10) != 0 ? "Locked " + PageDataDB.GetBrokenReason(sn, d) : "Online";
        dmDetail.addRow(new Object[] {d, sStatus, sType, PageDataDB.GetDiskVendor(sn, d), PageDataDB.GetDiskVersion(sn, d),
                        PageDataDB.GetDiskVolume(sn, d) / 1024 + " GB"});
      }
    }
  }

  // the periodic refresh, run by wkPolling2 on the Timer thread
  void Polling(int iMode) {
    // Walks every host row and skips rows whose SN is empty.
    for (int iR = 0; iR <= PageDataDB.iMaxHosts - 1; iR++) {
      String sIP = jtHostList.getValueAt(iR, PageDataDB.iHostList_IP).toString();
      String sn = jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString();
      if (sn.equals("")) continue;
      PageDataDB.PageRefresh(sIP, sn, new Point(0, 0));
      // Once the failed-command count goes past iMaxCommandFail, the Net cell shows the text X on
      // Linux or the red image otherwise, and Status shows Disconnected. Otherwise a non-blank
      // nickname is copied into the controller name column.
      if (PageDataDB.GetHostCmdFailCnt(sn) > PageDataDB.iMaxCommandFail) {
        if (PageDataDB.sOS.indexOf("Linux") != -1)
          jtHostList.setValueAt("  X", iR, PageDataDB.iHostList_Net);
        else
          jtHostList.setValueAt(PageDataDB.imgRed, iR, PageDataDB.iHostList_Net);
        jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Disconnected], iR, PageDataDB.iHostList_Status);
      }
      else if (!PageDataDB.GetNickName(sn).trim().equals("")) {
        jtHostList.setValueAt(PageDataDB.GetNickName(sn).trim(), iR, PageDataDB.iHostList_CN);
      }
    }
    String sn = PageDataDB.sSN;
    if (!sn.equals("")) {
      // LoadEvents leaves bCareEvent true, and while it is true the rows GetEvent adds are not
      // forwarded; only when it is false are the added rows sent on.
      boolean bNewOnly = !PageDataDB.bCareEvent;
      // The row count before fetching. New events are inserted at the top, so with 10 rows before
      // and 13 after, rows 0, 1 and 2 are the new ones, and they are sent only while the
      // controller's SNMP switch is 1.
      int iOldRows = PageDataDB.dmEventList.getRowCount();
      PageDataDB.GetEvent(PageDataDB.GuiSrvIpAddr, sn);
      // new events are inserted at the top
      for (int i = 0; bNewOnly && PageDataDB.GetSNMPSwitch(sn) == 1 && i < PageDataDB.dmEventList.getRowCount() - iOldRows; i++) {
        PageDataDB.SSender.SendEvent(PageDataDB.GuiSrvIpAddr, PageDataDB.GetModelName(sn).trim(), sn,
            PageDataDB.dmEventList.getValueAt(i, 0).toString(), PageDataDB.dmEventList.getValueAt(i, 1).toString());
      }
    }
    // ShowInfo changes Swing tables, so it is queued to the event thread instead of running here
    // on the Timer thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        ShowInfo();
      }
    });
  }

  // makes the selected row the current controller
  void SelectHost() {
    int iR = jtHostList.getSelectedRow();
    // With no row selected, or an empty row selected, the selection moves back to the current
    // controller's row and the controller is not changed.
    if (iR < 0 || jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals("")) {
      SelectRow(PageDataDB.sSN);
      return;
    }
    String sn = jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString();
    // Selecting the current controller again does nothing, so its events are not reloaded.
    if (sn.equals(PageDataDB.sSN)) return;
    // IP and SN are stored before PageRefresh and LoadEvents, because both of them act on the
    // current controller.
    PageDataDB.GuiSrvIpAddr = jtHostList.getValueAt(iR, PageDataDB.iHostList_IP).toString();
    PageDataDB.sSN = sn;
    PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, sn, new Point(0, 0));
    LoadEvents();
  }

  // selects the row of sn, or none
  void SelectRow(String sn) {
    jtHostList.clearSelection();
    // An empty sn leaves nothing selected; otherwise the first row holding that SN is selected.
    for (int iR = 0; !sn.equals("") && iR <= PageDataDB.iMaxHosts - 1; iR++) {
      if (jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals(sn)) {
        jtHostList.setRowSelectionInterval(iR, iR);
        break;
      }
    }
  }

  /**
   * Clears the event list; if a controller is current, it fetches that controller's events with
   * bCareEvent set, and in every case it redraws the info tables.
   */
  void LoadEvents() {
    PageDataDB.dmEventList.setRowCount(0);
    if (!PageDataDB.sSN.equals("")) {
      PageDataDB.bCareEvent = true;
      PageDataDB.GetEvent(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN);
    }
    ShowInfo();
  }

  // controller list file: Host, IP, SN, controller name per line
  void SaveCtrlList() {
    try {
      new File("./Log").mkdirs();
      // FileWriter replaces the file, so the file always mirrors the table's non-empty rows, and a
      // removed controller disappears from it too.
      FileWriter fw = new FileWriter(sCtrlListFile);
      for (int iR = 0; iR <= PageDataDB.iMaxHosts - 1; iR++) {
        if (jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals("")) continue;
        fw.write(jtHostList.getValueAt(iR, PageDataDB.iHostList_Host) + "\t" + jtHostList.getValueAt(iR, PageDataDB.iHostList_IP)
                 + "\t" + jtHostList.getValueAt(iR, PageDataDB.iHostList_SN) + "\t" + jtHostList.getValueAt(iR, PageDataDB.iHostList_CN) + "\n");
      }
      fw.close();
    }
    catch (Exception ex) {
      // Failures are only printed, and the table stays as it is.
      System.out.println("SaveCtrlList : " + ex);
    }
  }

  // after dlgServer / dlgServer2
  void AfterAdd() {
    // The flag is cleared before it is acted on, and the add handlers clear it before opening
    // their dialogs, so only a true value set during that dialog leads to selection, event reload
    // and saving.
    if (PageDataDB.bAddController) {
      PageDataDB.bAddController = false;
      SelectRow(PageDataDB.sSN);
      LoadEvents();
      SaveCtrlList();
    }
  }

  // opens sURL in the desktop browser, or shows it
  void OpenURL(String sURL) {
    try {
      Desktop.getDesktop().browse(new URI(sURL));
    }
    catch (Exception ex) {
      // If the browser cannot be opened, the address is shown in a message instead.
      JOptionPane.showMessageDialog(this, sURL, PageDataDB.sTitle, JOptionPane.INFORMATION_MESSAGE);
    }
  }

  // sends the chosen file to the controller: iType 0 system, 1 boot, 2 BIOS-EFI
  void UpdateCode(int iType, int iTitle, String sCode) {
    String[] s = Langs.sLangs[1];
    // With no current controller, it warns and stops before asking for a password or a file.
    if (PageDataDB.sSN.equals("")) {
      JOptionPane.showMessageDialog(this, s[Langs.Main_UpdateFirmwareMsg2], s[Langs.Main_UpdateFirmware], JOptionPane.WARNING_MESSAGE);
      return;
    }
    // PwdCheck returning 0 stops the action; the array, settings, email, clear-log and debug
    // actions use the same check.
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    JFileChooser jfc = new JFileChooser(".");
    jfc.setDialogTitle(s[iTitle]);
    if (jfc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
    if (JOptionPane.showConfirmDialog(this, s[Langs.Main_UpdateFirmwareMsg1] + "\n" + jfc.getSelectedFile().getName(),
        s[Langs.Main_UpdateFirmware] + " @ " + PageDataDB.sSN, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
    byte[] bCode;
    try {
      bCode = Files.readAllBytes(jfc.getSelectedFile().toPath());
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.toString());
      return;
    }
    // The number of 128-byte blocks is rounded up, with at least one. A 300-byte file gives (300 +
    // 127) / 128 = 3 blocks of 128, 128 and 44 bytes, and an empty file still sends one block with
    // no data.
    int iBlocks = Math.max(1, (bCode.length + iUpdateBlockSize - 1) / iUpdateBlockSize);
    // A fresh queue is used for each update. NewTimestamp runs before any row is added, so every
    // block row carries the same batch timestamp.
    CmdQueue CmdQueue1 = new CmdQueue();
    CmdQueue.NewTimestamp();
    for (int iB = 0; iB < iBlocks; iB++) {
      int iLen = Math.min(iUpdateBlockSize, bCode.length - iB * iUpdateBlockSize);
      // NewCommand appends a row and returns its index. The byte array in column 5 is filled in
      // place, so the queue row holds the command with no further set call.
      byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1), 5);
      bCmds[3] = (byte) iUpdateCodeCmd;
      // The length counts the four parameter bytes plus the data, for example 4 + 128 = 132, which
      // still fits in one byte.
      bCmds[4] = (byte) (4 + iLen);
      bCmds[5] = (byte) iType;
      // The block number is stored low byte first, so block 300 is written as 0x2C and then 0x01.
      bCmds[6] = (byte) iB;
      bCmds[7] = (byte) (iB >> 8);
      // 1 marks the final block, and 0 marks every earlier block.
      bCmds[8] = (byte) (iB == iBlocks - 1 ? 1 : 0);
      System.arraycopy(bCode, iB * iUpdateBlockSize, bCmds, 9, iLen);
    }
    // status 0x10 and a "System"/"Boot"/"BIOS" text: PageDataDB.ReplyTask reports event 0x12 against them
    int iR = jtHostList.getSelectedRow();
    PageDataDB.SetHostStatus(PageDataDB.sSN, 0x10);
    jtHostList.setValueAt(s[Langs.Main_Updating] + " " + sCode, iR, PageDataDB.iHostList_Status);
    // The dialog is modal, so setVisible returns only when it closes; it receives the queue, the
    // batch timestamp and the block count.
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = CmdQueue1;
    dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount = iBlocks;
    dlgPrgChk.setLocation(getLocation().x + 50, getLocation().y + 50);
    dlgPrgChk.setVisible(true);
    // When bCmdCheck is false, the host status goes back to 1 and the row shows Connected, with no
    // success message.
    if (!dlgPrgChk.bCmdCheck) {
      PageDataDB.SetHostStatus(PageDataDB.sSN, 1);
      jtHostList.setValueAt(s[Langs.Main_Connected], iR, PageDataDB.iHostList_Status);
      return;
    }
    JOptionPane.showMessageDialog(this, s[Langs.Main_UpdateFirmwareMsg4], s[Langs.Main_UpdateFirmware], JOptionPane.INFORMATION_MESSAGE);
  }

  void this_componentShown(ComponentEvent e) {
    // Remembers the window position; the add and configuration dialogs are placed 25 pixels right
    // of and below it.
    PageDataDB.iLocX = getLocation().x;
    PageDataDB.iLocY = getLocation().y;
  }

  void jMenuFileExit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    dlgAboutBox dlg = new dlgAboutBox(this);
    dlg.setLocationRelativeTo(this);
    dlg.setModal(true);
    dlg.setVisible(true);
  }

  /**
   * Shows the same about box as jMenuHelpAbout_actionPerformed.
   */
  void jmAboutHDPro_actionPerformed(ActionEvent e) {
    jMenuHelpAbout_actionPerformed(e);
  }

  void jbtAddSystem_actionPerformed(ActionEvent e) {
    // The dialog writes into the main host table it is given. bAddController is cleared before
    // IssueEcho, so AfterAdd reacts only to an add made from here.
    dlgServer dlg = new dlgServer(this, "", true);
    dlg.jtMainHostList = jtHostList;
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    PageDataDB.bAddController = false;
    dlg.IssueEcho();
    AfterAdd();
  }

  void jmCtrlManualAdd_actionPerformed(ActionEvent e) {
    dlgServer2 dlg = new dlgServer2(this, PageDataDB.sTitle + PageDataDB.sVer + " " + Langs.sLangs[1][Langs.Main_AddController], true);
    dlg.jtMainHostList = jtHostList;
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    // The dialog is modal, so AfterAdd runs only after the dialog closes.
    PageDataDB.bAddController = false;
    dlg.setVisible(true);
    AfterAdd();
  }

  void jbtRemoveSystem_actionPerformed(ActionEvent e) {
    int iR = jtHostList.getSelectedRow();
    // With no selection, or an empty row selected, nothing happens.
    if (iR < 0 || jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals("")) return;
    String sn = jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString();
    if (JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.Main_RemoveCheck] + "\n" + sn,
        Langs.sLangs[1][Langs.Main_RemoveController], JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
    // The row is blanked rather than deleted, which keeps the table at iMaxHosts rows.
    for (int iC = 0; iC <= 7; iC++) {
      jtHostList.setValueAt("", iR, iC);
    }
    // The password, host status and failure count stored for that SN are reset, and the list file
    // is rewritten.
    PageDataDB.sPwd[PageDataDB.SNToNo(sn)] = "";
    PageDataDB.SetHostStatus(sn, 0);
    PageDataDB.SetHostCmdFail(sn, 0);
    SaveCtrlList();
    // If the removed controller was current, no controller is current any more and the event list
    // is emptied. Then the first remaining row in table order, if any, is selected and made
    // current through SelectHost.
    if (sn.equals(PageDataDB.sSN)) {
      PageDataDB.sSN = "";
      PageDataDB.GuiSrvIpAddr = "";
      LoadEvents();
      for (iR = 0; iR <= PageDataDB.iMaxHosts - 1; iR++) {
        if (!jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals("")) {
          jtHostList.setRowSelectionInterval(iR, iR);
          SelectHost();
          break;
        }
      }
    }
    // Puts the selection back on the current controller's row, or clears it.
    SelectRow(PageDataDB.sSN);
  }

  void jbtCreateArray_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    frmCreateArray dlg = new frmCreateArray();
    dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + Langs.sLangs[1][Langs.Main_CreateArray] + " @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    dlg.setVisible(true);
    // ShowInfo runs straight after setVisible, so the tables are redrawn from the current data.
    ShowInfo();
  }

  void jbtDeleteArray_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    frmDeleteArray dlg = new frmDeleteArray();
    dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + Langs.sLangs[1][Langs.Main_DeleteArray] + " @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    dlg.setVisible(true);
    ShowInfo();
  }

  void jbtSettings_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    frmSettings dlg = new frmSettings();
    dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + Langs.sLangs[1][Langs.Main_Preference] + " @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    dlg.setVisible(true);
    ShowInfo();
  }

  void jbtEmail_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    frmEmail dlg = new frmEmail();
    dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + Langs.sLangs[1][Langs.Main_Email] + " @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    dlg.setVisible(true);
  }

  void jbtAdvanced_actionPerformed(ActionEvent e) {
    // Advanced needs a current controller but asks for no password.
    if (PageDataDB.sSN.equals("")) return;
    frmAdvanced dlg = new frmAdvanced();
    dlg.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Advanced @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
    dlg.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
    dlg.setVisible(true);
    ShowInfo();
  }

  void jbtAddSystem_mousePressed(MouseEvent e) {
  }

  void jbtAddSystem_mouseReleased(MouseEvent e) {
  }

  void jbtRemoveSystem_mousePressed(MouseEvent e) {
  }

  void jbtRemoveSystem_mouseReleased(MouseEvent e) {
  }

  void jbtCreateArray_mousePressed(MouseEvent e) {
  }

  void jbtCreateArray_mouseReleased(MouseEvent e) {
  }

  void jbtDeleteArray_mousePressed(MouseEvent e) {
  }

  void jbtDeleteArray_mouseReleased(MouseEvent e) {
  }

  void jbtSettings_mousePressed(MouseEvent e) {
  }

  void jbtSettings_mouseReleased(MouseEvent e) {
  }

  void jbtEmail_mousePressed(MouseEvent e) {
  }

  void jbtEmail_mouseReleased(MouseEvent e) {
  }

  void jbtAdvanced_mousePressed(MouseEvent e) {
  }

  void jbtAdvanced_mouseReleased(MouseEvent e) {
  }

  void jmLoadCtrlList_actionPerformed(ActionEvent e) {
    try {
      BufferedReader br = new BufferedReader(new FileReader(sCtrlListFile));
      String sLine;
      while ((sLine = br.readLine()) != null) {
        // A limit of -1 keeps trailing empty fields, so a line with a blank controller name still
        // splits into four parts.
        String[] sHost = sLine.split("\t", -1);
        // Lines with fewer than four fields, or with an empty SN, are skipped.
        if (sHost.length < 4 || sHost[2].equals("")) continue;
        // Scans from the last row up. A row with the same SN marks the line as a duplicate (-2)
        // and stops the scan; otherwise iFree ends at the lowest empty row, so empty rows 3 and 7
        // give 3. With no empty row, iFree stays -1 and the line is skipped.
        int iFree = -1;
        for (int iR = PageDataDB.iMaxHosts - 1; iR >= 0; iR--) {
          if (jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals(sHost[2])) {
            iFree = -2;
            break;
          }
          if (jtHostList.getValueAt(iR, PageDataDB.iHostList_SN).toString().equals("")) iFree = iR;
        }
        if (iFree < 0) continue;
        jtHostList.setValueAt(sHost[0], iFree, PageDataDB.iHostList_Host);
        jtHostList.setValueAt(sHost[1], iFree, PageDataDB.iHostList_IP);
        jtHostList.setValueAt(sHost[2], iFree, PageDataDB.iHostList_SN);
        jtHostList.setValueAt(sHost[3], iFree, PageDataDB.iHostList_CN);
        // its SNMP setup (agent command 0x11), as the add dialogs read it
        CmdQueue CmdQueue1 = new CmdQueue();
        CmdQueue.NewTimestamp();
        // Request type 2, with the command byte 0x11 at bCmds[2], unlike the code update, which
        // uses type 1 and its command id at bCmds[3].
        byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.NewCommand(sHost[1], sHost[2], 1, 1, 2), 5);
        bCmds[2] = 0x11;
        // Only when IssusCmd returns 1 is the reply passed to ReplyTask.
        if (new issueCmdAgent2().IssusCmd(sHost[1], sHost[2], CmdQueue1) == 1) {
          PageDataDB.ReplyTask(CmdQueue1, PageDataDB.iSNMPSwitch);
        }
      }
      br.close();
      // The file is rewritten from the table, so skipped and duplicate lines are dropped from it.
      SaveCtrlList();
    }
    catch (Exception ex) {
      // Any exception, including a missing file, stops loading at that point; rows already added
      // stay, but the file is not rewritten.
      JOptionPane.showMessageDialog(this, sCtrlListFile + " : " + ex, Langs.sLangs[1][Langs.Main_LoadControllerList], JOptionPane.WARNING_MESSAGE);
    }
  }

  void jmClearLog_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    if (JOptionPane.showConfirmDialog(this, Langs.sLangs[1][Langs.Main_ClearLog] + " ?", PageDataDB.sSN,
        JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) return;
    CmdQueue CmdQueue1 = new CmdQueue();
    CmdQueue.NewTimestamp();
    byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2), 5);
    // Byte 0 is 0xFF and the command 0x0F is at byte 2, followed from byte 3 by up to 13 SN
    // characters, each cast to a byte; a longer SN is cut at 13.
    bCmds[0] = (byte) 0xFF;
    bCmds[2] = 0x0F;
    for (int i = 0; i < 13 && i < PageDataDB.sSN.length(); i++) {
      bCmds[3 + i] = (byte) PageDataDB.sSN.charAt(i);
    }
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = CmdQueue1;
    dlgPrgChk.iCheckType = PageDataDB.iClearEventType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount = 1;
    dlgPrgChk.setLocation(getLocation().x + 50, getLocation().y + 50);
    dlgPrgChk.setVisible(true);
    // Only when the dialog reports success is the local event list emptied.
    if (dlgPrgChk.bCmdCheck) {
      PageDataDB.dmEventList.setRowCount(0);
    }
  }

  void jmUpdateFirmware_actionPerformed(ActionEvent e) {
    // Update type 0, with its own dialog title and status text; the other two update items pass
    // types 1 and 2.
    UpdateCode(0, Langs.Main_UpdateFirmwareT1, "System Code");
  }

  void jmUpdateBootCode_actionPerformed(ActionEvent e) {
    UpdateCode(1, Langs.Main_UpdateFirmwareT2, "Boot Code");
  }

  void jmUpdateEFI_actionPerformed(ActionEvent e) {
    UpdateCode(2, Langs.Main_UpdateFirmwareT3, "BIOS/EFI");
  }

  void jmPollingSwitch_actionPerformed(ActionEvent e) {
    // Polling_Flag follows the check box straight away.
    PageDataDB.Polling_Flag = jmPollingSwitch.isSelected();
  }

  void SetLangs(String sLang) {
    try {
      new File("./Log").mkdirs();
      // The file is replaced with a single line, "Langs = en" or "Langs = jp"; if writing fails,
      // the error is printed and the language is still applied.
      FileWriter fw = new FileWriter("./Log/LangsSetting.txt");
      fw.write("Langs = " + sLang + "\n");
      fw.close();
    }
    catch (Exception ex) {
      System.out.println("SetLangs : " + ex);
    }
    Langs.SetLangs(1);
    SetLangsText();
  }

  void jmLangsEn_actionPerformed(ActionEvent e) {
    SetLangs("en");
  }

  void jmLangsJP_actionPerformed(ActionEvent e) {
    SetLangs("jp");
  }

  // "cmdID N params..." in hex, sent as bCmds[3..] to the selected controller
  void jmDebugCmd_actionPerformed(ActionEvent e) {
    if (PageDataDB.PwdCheck(getLocation()) == 0) return;
    String sIn = JOptionPane.showInputDialog(this, "cmdID N params... (hex bytes)", "Debug Command @ " + PageDataDB.sSN,
                                             JOptionPane.PLAIN_MESSAGE);
    if (sIn == null || sIn.trim().equals("")) return;
    CmdQueue CmdQueue1 = new CmdQueue();
    CmdQueue.NewTimestamp();
    int iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
    byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(iRow, 5);
    // Splits on whitespace and parses each token as hex into bCmds starting at index 3, so "A0 02
    // 01" gives bytes A0, 02, 01 at positions 3 to 5. Values above FF keep only their low byte. A
    // bad token, or more than 509 tokens, throws; the error is shown and nothing is sent.
    String[] sByte = sIn.trim().split("\\s+");
    try {
      for (int i = 0; i < sByte.length; i++) {
        bCmds[3 + i] = (byte) Integer.parseInt(sByte[i], 16);
      }
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.toString());
      return;
    }
    issueCmdAgent2 ICA = new issueCmdAgent2();
    // The password command is issued first, then the command itself, both on the same queue.
    ICA.PasswordCheckCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, CmdQueue1);
    ICA.IssusCmd(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, CmdQueue1);
    // The last row of the queue is read as the reply.
    iRow = CmdQueue1.dmQueue.getRowCount() - 1;
    byte[] bReply = (byte[]) CmdQueue1.dmQueue.getValueAt(iRow, 6);
    // Trailing zero bytes are trimmed, but at least 8 bytes are kept; a 1024-byte reply whose last
    // non-zero byte is byte 20 prints 21 bytes.
    int iLen = bReply.length;
    while (iLen > 8 && bReply[iLen - 1] == 0) iLen--;
    StringBuffer sbHex = new StringBuffer();
    for (int i = 0; i < iLen; i++) {
      // Two hex digits per byte, with a line break after every 16 bytes.
      sbHex.append(String.format("%02X", bReply[i] & 0xFF)).append(i % 16 == 15 ? "\n" : " ");
    }
    JTextArea jtaReply = new JTextArea("Status : " + CmdQueue1.dmQueue.getValueAt(iRow, 3) + "\n" + sbHex, 12, 50);
    jtaReply.setFont(new java.awt.Font("Monospaced", java.awt.Font.PLAIN, 12));
    jtaReply.setEditable(false);
    // This batch's rows are removed only after the status and reply have been read from them.
    CmdQueue1.DeleteCommand(CmdQueue.GetTimestamp());
    JOptionPane.showMessageDialog(this, new JScrollPane(jtaReply), "Debug Command @ " + PageDataDB.sSN, JOptionPane.PLAIN_MESSAGE);
  }

  void jmLocalHelpCenter_actionPerformed(ActionEvent e) {
    // the help page is a resource: copy it to a file the browser can open
    try {
      File fHelp = File.createTempFile("velrifen-help", ".html");
      // The temporary copy is deleted when the JVM exits.
      fHelp.deleteOnExit();
      // The resource is looked up relative to frmMain's package; a missing resource makes the copy
      // fail, and the error is shown.
      InputStream is = frmMain.class.getResourceAsStream("help.html");
      Files.copy(is, fHelp.toPath(), StandardCopyOption.REPLACE_EXISTING);
      is.close();
      OpenURL(fHelp.toURI().toString());
    }
    catch (Exception ex) {
      JOptionPane.showMessageDialog(this, ex.toString());
    }
  }

  void jmOnlineRegisteration_actionPerformed(ActionEvent e) {
    OpenURL(PageDataDB.sRegisterURL);
  }

  void jmSoftwareUpdate_actionPerformed(ActionEvent e) {
    OpenURL(PageDataDB.sUpdateURL);
  }

  void jmAboutCompany_actionPerformed(ActionEvent e) {
    OpenURL(PageDataDB.sCompanyURL);
  }

  void jrShowArray_actionPerformed(ActionEvent e) {
    ShowInfo();
  }

  void jrShowDrive_actionPerformed(ActionEvent e) {
    ShowInfo();
  }

  void jtHostList_keyReleased(KeyEvent e) {
    // A key release and a mouse release on the host table both go through SelectHost.
    SelectHost();
  }

  void jtHostList_mouseClicked(MouseEvent e) {
  }

  void jtHostList_mouseReleased(MouseEvent e) {
    SelectHost();
  }
}
