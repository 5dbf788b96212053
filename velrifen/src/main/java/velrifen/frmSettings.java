/*
 * A modal settings dialog for the one controller named by PageDataDB.sSN. jbInit builds three tabs
 * (Mode, Cache, MISC) and an OK/Cancel bar. Each time the dialog is shown, ShowInit loads the
 * current values from the PageDataDB getters and queues a read of the controller clock through
 * CmdQueue and dlgProgressCheck. The OK handler compares each control with its stored value and
 * queues one byte-array command per difference. It also always queues one command per enabled
 * drive cache and one SNMP command, then runs the batch through dlgProgressCheck and closes only
 * when that reports success. cCale and blDateChange carry the chosen date from the date button to
 * OK, and jcDiskCache, filled in ShowInit, links the 24 drive checkboxes to the loops in OK and in
 * the all-drives toggle.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * The dialog keeps no copy of the settings it edits. Every comparison in the OK handler reads
 * PageDataDB again, so what counts as "changed" is judged against whatever PageDataDB holds at the
 * moment OK is pressed.
 */
public class frmSettings extends JDialog
{
  /**
   * Created in ShowInit. Holds the controller date picked in jbDateChoose_actionPerformed and is
   * encoded by the OK handler when blDateChange is true. It is null until the dialog has been
   * shown once.
   */
  Calendar cCale;

  /**
   * Indexed by drive number from 1 to PageDataDB.iMaxDisks, so slot 0 is never used. The slots are
   * filled in ShowInit, not here, so the OK handler and the all-drives button need the dialog to
   * have been shown first.
   */
  JCheckBox[] jcDiskCache = new JCheckBox[PageDataDB.iMaxDisks+1];
  /**
   * Set to true only by a non-null date choice. When true, the OK handler adds a date/time
   * command.
   */
  public boolean blDateChange;
  /**
   * Filled by the OK handler from the password fields after trimming. Its length decides what
   * happens: 0 means no password change, 8 means a password command is queued, and any other
   * length is rejected.
   */
  public String sPassword;
  public String sPassword2;

  JPanel contentPane = new JPanel();
  JTabbedPane jtpSetting = new JTabbedPane();
  JPanel jpSetting1 = new JPanel();
  JLabel jlMemo = new JLabel();
  JButton jbCancel = new JButton();
  JPanel jpBottom = new JPanel();
  JButton jbOk = new JButton();
  FlowLayout flowLayout1 = new FlowLayout();
  JCheckBox jcWriteBuffer = new JCheckBox();
  JCheckBox jcDisk1Cache = new JCheckBox();
  JCheckBox jcRTSR = new JCheckBox();
  JLabel jlPrefetch = new JLabel();
  JCheckBox jcSNMPSwitch = new JCheckBox();
  JComboBox jcSNMPVer = new JComboBox();
  JLabel jlSNMPTarget = new JLabel();
  JTextField jtSNMPTarget = new JTextField();
  JLabel jlPassword = new JLabel();
  JComboBox jcPerfetch =new JComboBox();
  JCheckBox jcSMARTMode = new JCheckBox();
  JComboBox jcSMARTModePolling = new JComboBox();
  JCheckBox jcNCQMode = new JCheckBox();
  JLabel jlTime = new JLabel();
  JCheckBox jcSynchronizeCache = new JCheckBox();
  JButton jbDateChoose = new JButton();
  JButton jbWriteBuffer = new JButton();
  JButton jbDiskCache = new JButton();
  JButton jbSynchronizeCache = new JButton();
  JButton jbRTSR = new JButton();
  JButton jbSMARTMode = new JButton();
  JButton jbPerfetch = new JButton();
  JButton jbNCQMode = new JButton();
  JCheckBox jcDisk2Cache = new JCheckBox();
  JCheckBox jcDisk3Cache = new JCheckBox();
  JCheckBox jcDisk4Cache = new JCheckBox();
  JCheckBox jcDisk5Cache = new JCheckBox();
  JCheckBox jcDisk6Cache = new JCheckBox();
  JCheckBox jcDisk7Cache = new JCheckBox();
  JCheckBox jcDisk8Cache = new JCheckBox();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  JPanel jpSetting2 = new JPanel();
  JPanel jpSetting3 = new JPanel();
  JCheckBox jcBeeper = new JCheckBox();
  JButton jbBeeper = new JButton();
  JPasswordField jpPassword = new JPasswordField();
  JCheckBox jcEQM = new JCheckBox();
  JLabel jlEQM = new JLabel();
  JButton jbEQM = new JButton();
  JPasswordField jpPassword2 = new JPasswordField();
  JLabel jLabel1 = new JLabel();
  JTabbedPane jtbDiskCache = new JTabbedPane();
  JPanel jpDiskCache1 = new JPanel();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jpDiskCache2 = new JPanel();
  JPanel jpDiskCache3 = new JPanel();
  JCheckBox jcDisk9Cache = new JCheckBox();
  JCheckBox jcDisk10Cache = new JCheckBox();
  JCheckBox jcDisk11Cache = new JCheckBox();
  JCheckBox jcDisk12Cache = new JCheckBox();
  JCheckBox jcDisk13Cache = new JCheckBox();
  JCheckBox jcDisk14Cache = new JCheckBox();
  JCheckBox jcDisk15Cache = new JCheckBox();
  JCheckBox jcDisk16Cache = new JCheckBox();
  JCheckBox jcDisk17Cache = new JCheckBox();
  JCheckBox jcDisk18Cache = new JCheckBox();
  JCheckBox jcDisk19Cache = new JCheckBox();
  JCheckBox jcDisk20Cache = new JCheckBox();
  JCheckBox jcDisk21Cache = new JCheckBox();
  JCheckBox jcDisk22Cache = new JCheckBox();
  JCheckBox jcDisk23Cache = new JCheckBox();
  JCheckBox jcDisk24Cache = new JCheckBox();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout6 = new FlowLayout();
  JPanel jpDriveCache = new JPanel();
  /**
   * border1 serves only as the base of the field's initial border2. jbInit replaces border2 with
   * an etched titled border before it is used.
   */
  Border border1 = BorderFactory.createEmptyBorder();
  Border border2 = new TitledBorder(border1, "Drive Cache");
  FlowLayout flowLayout8 = new FlowLayout();
  /**
   * Its caption doubles as a state flag for jbDirveCacheSwitch_actionPerformed, which compares the
   * text to choose between selecting and clearing all drives.
   */
  JButton jbDirveCacheSwitch = new JButton();


  //Construct the application
  public frmSettings()
  {
    // No owner frame, an empty title, and true for the modal flag of the JDialog constructor, so
    // setVisible(true) blocks its caller until the dialog is disposed.
    super((Frame)null, "", true);
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      // A failure inside jbInit is only printed, so the dialog can still be built and shown with
      // only part of its layout in place.
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    // This replaces the border2 from the field initializer, and it must happen before
    // jpDriveCache.setBorder(border2) further down.
    border2 = new TitledBorder(BorderFactory.createEtchedBorder(
        EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)),
                               "Drive Cache");
    getContentPane().setLayout(flowLayout1);
    setSize(680,520);
    contentPane.setMinimumSize(new Dimension(580, 620));
    contentPane.setPreferredSize(new Dimension(630, 480));
    contentPane.setLayout(flowLayout2);

    // jpSetting1, jpSetting2 and jpSetting3 use a null layout, so only the setBounds rectangles
    // place their children; the min, max and preferred sizes set on those children have no effect
    // there.
    jpSetting1.setBorder(null);
    jpSetting1.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jpSetting1.setMinimumSize(new Dimension(600, 500));
    jpSetting1.setPreferredSize(new Dimension(600, 500));
    jpSetting1.setLayout(null);
    jlMemo.setMaximumSize(new Dimension(32767, 32767));
    jlMemo.setMinimumSize(new Dimension(360, 35));
    jlMemo.setPreferredSize(new Dimension(360, 30));
    jbCancel.setMaximumSize(new Dimension(100, 30));
    jbCancel.setMinimumSize(new Dimension(100, 30));
    jbCancel.setPreferredSize(new Dimension(100, 30));
    jbCancel.setText("Cancel");
    jbCancel.addActionListener(new frmSettings_jbCancel_actionAdapter(this));
    jpBottom.setBorder(null);
    jpBottom.setMinimumSize(new Dimension(600, 45));
    jpBottom.setPreferredSize(new Dimension(600, 45));
    jpBottom.setLayout(flowLayout3);
    jbOk.setMaximumSize(new Dimension(100, 30));
    jbOk.setMinimumSize(new Dimension(100, 30));
    jbOk.setPreferredSize(new Dimension(100, 30));
    jbOk.setText("OK");
    jbOk.addActionListener(new frmSettings_jbOk_actionAdapter(this));
    flowLayout1.setHgap(10);
    flowLayout1.setVgap(10);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setJMenuBar(null);
    addComponentListener(new frmSettings_this_componentAdapter(this));
    jcWriteBuffer.setMaximumSize(new Dimension(300, 30));
    jcWriteBuffer.setMinimumSize(new Dimension(300, 30));
    jcWriteBuffer.setPreferredSize(new Dimension(300, 30));
    jcWriteBuffer.setText("Controller Cache");
    jcWriteBuffer.setBounds(new Rectangle(25, 26, 194, 28));
    jcRTSR.setMaximumSize(new Dimension(300, 30));
    jcRTSR.setMinimumSize(new Dimension(380, 30));
    jcRTSR.setPreferredSize(new Dimension(340, 30));
    jcRTSR.setText("Drive Lag Proof");
    jcRTSR.setBounds(new Rectangle(23, 28, 194, 28));
    jlPrefetch.setMaximumSize(new Dimension(350, 30));
    jlPrefetch.setMinimumSize(new Dimension(80, 30));
    jlPrefetch.setPreferredSize(new Dimension(80, 30));
    jlPrefetch.setHorizontalAlignment(SwingConstants.LEFT);
    jlPrefetch.setHorizontalTextPosition(SwingConstants.CENTER);
    jlPrefetch.setText("Read Pre-fetch : ");
    jlPrefetch.setBounds(new Rectangle(25, 121, 194, 28));
    jtpSetting.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jlPassword.setMaximumSize(new Dimension(55, 30));
    jlPassword.setMinimumSize(new Dimension(55, 30));
    jlPassword.setPreferredSize(new Dimension(55, 30));
    jlPassword.setHorizontalAlignment(SwingConstants.LEFT);
    jlPassword.setHorizontalTextPosition(SwingConstants.CENTER);
    jlPassword.setText("Password : ( 8-character format )");
    jlPassword.setBounds(new Rectangle(19, 74, 239, 28));
    jcSNMPSwitch.setBounds(new Rectangle(19, 166, 239, 28));
    jcSNMPSwitch.setText("SNMP Notification");
    jcSNMPVer.setBounds(new Rectangle(309, 166, 185, 28));
    jcSNMPVer.addItem("SNMPv1");
    jcSNMPVer.addItem("SNMPv2");
    jlSNMPTarget.setBounds(new Rectangle(19, 211, 239, 28));
    jlSNMPTarget.setText("SNMP Target");
    jtSNMPTarget.setBounds(new Rectangle(309, 211, 185, 28));
    // The document is replaced before the text is cleared, so the empty text goes into the
    // FixedSizePlainDocument built with 15. The OK handler writes this text into the SNMP string
    // starting at character 15.
    jtSNMPTarget.setDocument( new  FixedSizePlainDocument(15));
    jtSNMPTarget.setText("");
    jcPerfetch.setMinimumSize(new Dimension(300, 23));
    jcPerfetch.setPreferredSize(new Dimension(250, 23));
    jcPerfetch.setBounds(new Rectangle(220, 121, 150, 28));
    // The OK handler sends the selected index (0 for "1 stripe", 7 for "128 stripes"), and
    // ShowInit selects by the index stored in PageDataDB, so the order of these items is part of
    // the stored encoding.
    jcPerfetch.addItem("1   stripe");
    jcPerfetch.addItem("2   stripes");
    jcPerfetch.addItem("4   stripes");
    jcPerfetch.addItem("8   stripes");
    jcPerfetch.addItem("16  stripes");
    jcPerfetch.addItem("32  stripes");
    jcPerfetch.addItem("64  stripes");
    jcPerfetch.addItem("128 stripes");
    // As with prefetch, the item index is what gets stored and sent, so "1 minute" is 0 and "8
    // hours" is 6. Reordering the items would change what the stored values mean.
    jcSMARTModePolling.addItem("1  minute");
    jcSMARTModePolling.addItem("15 minutes");
    jcSMARTModePolling.addItem("30 minutes");
    jcSMARTModePolling.addItem("60 minutes");
    jcSMARTModePolling.addItem("2  hours");
    jcSMARTModePolling.addItem("4  hours");
    jcSMARTModePolling.addItem("8  hours");
    jcSMARTMode.setMaximumSize(new Dimension(300, 30));
    jcSMARTMode.setMinimumSize(new Dimension(300, 30));
    jcSMARTMode.setPreferredSize(new Dimension(300, 30));
    jcSMARTMode.setText("SMART Mode");
    jcSMARTMode.setBounds(new Rectangle(23, 119, 143, 28));
    // The listener keeps the polling combo enabled only while SMART Mode is checked. ShowInit sets
    // the same pairing directly.
    jcSMARTMode.addChangeListener(new frmSettings_jcSMARTMode_changeAdapter(this));
    jcSMARTModePolling.setBounds(new Rectangle(175, 119, 145, 28));
    jcNCQMode.setText("NCQ Mode");
    jcNCQMode.setBounds(new Rectangle(23, 73, 194, 28));
    jlTime.setHorizontalAlignment(SwingConstants.LEFT);
    jlTime.setHorizontalTextPosition(SwingConstants.CENTER);
    jlTime.setText("Controller Time : ");
    jlTime.setBounds(new Rectangle(19, 28, 239, 28));
    jcSynchronizeCache.setText("Synchronize Cache");
    jcSynchronizeCache.setBounds(new Rectangle(25, 73, 194, 28));
    jbDateChoose.setBounds(new Rectangle(309, 28, 185, 28));
    jbDateChoose.setText("Date Choose");
    jbDateChoose.addActionListener(new frmSettings_jbDateChoose_actionAdapter(this));
    jbWriteBuffer.setBounds(new Rectangle(458, 26, 84, 28));
    jbWriteBuffer.setText("Help");
    jbWriteBuffer.addActionListener(new frmSettings_jbWriteBuffer_actionAdapter(this));
    jbDiskCache.setBounds(new Rectangle(458, 168, 84, 28));
    jbDiskCache.setText("Help");
    jbDiskCache.addActionListener(new frmSettings_jbDiskCache_actionAdapter(this));
    jbSynchronizeCache.setBounds(new Rectangle(458, 74, 84, 28));
    jbSynchronizeCache.setText("Help");
    jbSynchronizeCache.addActionListener(new frmSettings_jbSynchronizeCache_actionAdapter(this));
    jbRTSR.setBounds(new Rectangle(455, 29, 84, 27));
    jbRTSR.setText("Help");
    jbRTSR.addActionListener(new frmSettings_jbRTSR_actionAdapter(this));
    jbSMARTMode.setBounds(new Rectangle(455, 120, 84, 27));
    jbSMARTMode.setText("Help");
    jbSMARTMode.addActionListener(new frmSettings_jbSMARTMode_actionAdapter(this));
    jbPerfetch.setBounds(new Rectangle(458, 121, 84, 28));
    jbPerfetch.setText("Help");
    jbPerfetch.addActionListener(new frmSettings_jbPerfetch_actionAdapter(this));
    jbNCQMode.setBounds(new Rectangle(455, 74, 84, 27));
    jbNCQMode.setText("Help");
    jbNCQMode.addActionListener(new frmSettings_jbNCQMode_actionAdapter(this));
    jpSetting3.setLayout(null);
    jpSetting2.setLayout(null);
    jpSetting3.setBorder(null);
    jpSetting2.setBorder(null);
    jcBeeper.setText("Beeper");
    jcBeeper.setBounds(new Rectangle(23, 164, 194, 28));
    jbBeeper.setBounds(new Rectangle(455, 165, 84, 27));
    jbBeeper.setText("Help");
    jbBeeper.addActionListener(new frmSettings_jbPeeper_actionAdapter(this));
    // Both password fields use PageDataDB.sFontType at size 13, and this one echoes '*'. The
    // FixedSizePlainDocument built with 8 is set after setSelectionEnd, which therefore acts on
    // the previous, empty document.
    jpPassword.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 13));
    jpPassword.setSelectionEnd(8);
    jpPassword.setEchoChar('*');
    jpPassword.setDocument( new  FixedSizePlainDocument(8));
    jpPassword.setBounds(new Rectangle(309, 74, 185, 28));
    jpPassword.addKeyListener(new frmSettings_jpPassword_keyAdapter(this));
    // Only the label depends on PageDataDB.iCustomer. The same jcEQM checkbox and the same command
    // byte are used in both cases, and the imgASTT icon below is set for every customer.
    if(PageDataDB.iCustomer == 3)
      jcEQM.setText("Active Sustained Transfer Technology");
    else
      jcEQM.setText("Equalization Mode");
    jcEQM.setBounds(new Rectangle(23, 209, 318, 28));
    jlEQM.setBounds(new Rectangle(43, 245, 150, 88));
    jlEQM.setIcon(PageDataDB.imgASTT);
    jcEQM.addActionListener(new frmSettings_jcEQM_actionAdapter(this));
    jbEQM.setBounds(new Rectangle(455, 210, 84, 27));
    jbEQM.setText("Help");
    jbEQM.addActionListener(new frmSettings_jbEQM_actionAdapter(this));
    jpPassword2.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 13));
    jpPassword2.setBounds(new Rectangle(309, 120, 185, 28));
    // The confirmation field gets the same 8-size document as jpPassword, so the OK handler can
    // compare the two after reading up to 8 characters from each.
    jpPassword2.setDocument( new  FixedSizePlainDocument(8));
    jLabel1.setText("Password Confirmation :");
    jLabel1.setBounds(new Rectangle(19, 120, 239, 28));
    // Drives 1–8, 9–16 and 17–24 each sit in their own FlowLayout panel, and those panels become
    // the three tabs of jtbDiskCache inside the titled jpDriveCache box.
    jpDiskCache1.setLayout(flowLayout4);
    flowLayout4.setHgap(21);
    flowLayout4.setVgap(15);
    jcDisk1Cache.setText("Drive 1 ");
    jcDisk2Cache.setText("Drive 2 ");
    jcDisk3Cache.setText("Drive 3 ");
    jcDisk4Cache.setText("Drive 4 ");
    jcDisk5Cache.setText("Drive 5 ");
    jcDisk6Cache.setText("Drive 6 ");
    jcDisk7Cache.setText("Drive 7 ");
    jcDisk8Cache.setText("Drive 8 ");
    jcDisk9Cache.setText("Drive 9 ");
    jcDisk10Cache.setText("Drive 10");
    jcDisk11Cache.setText("Drive 11");
    jcDisk12Cache.setText("Drive 12");
    jcDisk13Cache.setText("Drive 13");
    jcDisk14Cache.setText("Drive 14");
    jcDisk15Cache.setText("Drive 15");
    jcDisk16Cache.setText("Drive 16");
    jcDisk17Cache.setText("Drive 17");
    jcDisk18Cache.setText("Drive 18");
    jcDisk19Cache.setText("Drive 19");
    jcDisk20Cache.setText("Drive 20");
    jcDisk21Cache.setText("Drive 21");
    jcDisk22Cache.setText("Drive 22");
    jcDisk23Cache.setText("Drive 23");
    jcDisk24Cache.setText("Drive 24");


    jpDiskCache2.setLayout(flowLayout5);
    jpDiskCache3.setLayout(flowLayout6);
    flowLayout5.setHgap(20);
    flowLayout5.setVgap(15);
    flowLayout6.setHgap(20);
    flowLayout6.setVgap(15);
    jpDriveCache.setBorder(border2);
    jpDriveCache.setMinimumSize(new Dimension(420, 150));
    jpDriveCache.setPreferredSize(new Dimension(420, 150));
    jpDriveCache.setBounds(new Rectangle(14, 168, 437, 197));
    jpDriveCache.setLayout(flowLayout8);
    jtbDiskCache.setMinimumSize(new Dimension(420, 128));
    jtbDiskCache.setPreferredSize(new Dimension(420, 130));
    jbDirveCacheSwitch.setMaximumSize(new Dimension(200, 30));
    jbDirveCacheSwitch.setMinimumSize(new Dimension(200, 30));
    jbDirveCacheSwitch.setPreferredSize(new Dimension(200, 30));
    // This is the starting caption. ShowInit switches it to "All Drives Cache Off" when any drive
    // reports 0.
    jbDirveCacheSwitch.setText("All Drives Cache On");    //All Drives Cache On / Off
    jbDirveCacheSwitch.addActionListener(new frmSettings_jbDirveCacheSwitch_actionAdapter(this));
    flowLayout8.setVgap(2);

    // jtpSetting and jpBottom are first added to the content pane and then to contentPane. A Swing
    // component has only one parent, so the second add moves them, and the content pane ends up
    // holding contentPane alone.
    getContentPane().add(contentPane);
    jtpSetting.setMinimumSize(new Dimension(600, 560));
    jtpSetting.setPreferredSize(new Dimension(600, 420));
    jpSetting1.add(jcRTSR, null);
    jpSetting1.add(jcNCQMode, null);
    jpSetting1.add(jcSMARTMode, null);
    jpSetting1.add(jcSMARTModePolling, null);
    jpSetting1.add(jbRTSR, null);
    jpSetting1.add(jbNCQMode, null);
    jpSetting1.add(jbSMARTMode, null);
    jpSetting1.add(jcBeeper, null);
    jpSetting1.add(jbBeeper, null);
    jpSetting1.add(jcEQM, null);
    jpSetting1.add(jbEQM, null);
    jpSetting1.add(jlEQM, null);
    jpSetting3.add(jbDateChoose, null);
    jpSetting3.add(jlTime, null);
    jpSetting3.add(jlPassword, null);
    jpSetting3.add(jpPassword, null);
    jpSetting3.add(jpPassword2, null);
    jpSetting3.add(jLabel1, null);
    jpSetting3.add(jcSNMPSwitch, null);
    jpSetting3.add(jcSNMPVer, null);
    jpSetting3.add(jlSNMPTarget, null);
    jpSetting3.add(jtSNMPTarget, null);
    jcSNMPSwitch.addChangeListener(new frmSettings_jcSNMPSwitch_changeAdapter(this));
    getContentPane().add(jtpSetting, null);
    getContentPane().add(jpBottom, null);
    contentPane.add(jtpSetting, null);
    contentPane.add(jpBottom, null);
    jpBottom.add(jlMemo, null);
    jpBottom.add(jbOk, null);
    jpBottom.add(jbCancel, null);
    // Tab index 0 is "Mode". ShowInit returns to this tab by calling setSelectedIndex(0) each time
    // the dialog is shown.
    jtpSetting.add(jpSetting1, "Mode");
    jtpSetting.add(jpSetting2, "Cache");
    jtpSetting.add(jpSetting3, "MISC");
    jpDiskCache1.add(jcDisk1Cache, null);
    jpDiskCache1.add(jcDisk2Cache, null);
    jpDiskCache1.add(jcDisk3Cache, null);
    jpDiskCache1.add(jcDisk4Cache, null);
    jpDiskCache1.add(jcDisk5Cache, null);
    jpDiskCache1.add(jcDisk6Cache, null);
    jpDiskCache1.add(jcDisk7Cache, null);
    jpDiskCache1.add(jcDisk8Cache, null);
    jpSetting2.add(jbPerfetch, null);
    jpSetting2.add(jlPrefetch, null);
    jpSetting2.add(jcPerfetch, null);
    jpSetting2.add(jbDiskCache, null);
    jpSetting2.add(jcWriteBuffer, null);
    jpSetting2.add(jbWriteBuffer, null);
    jpSetting2.add(jcSynchronizeCache, null);
    jpSetting2.add(jbSynchronizeCache, null);
    jpSetting2.add(jpDriveCache, null);
    jpDriveCache.add(jtbDiskCache,  null);
    jpDiskCache2.add(jcDisk9Cache, null);
    jpDiskCache2.add(jcDisk10Cache, null);
    jpDiskCache2.add(jcDisk11Cache, null);
    jpDiskCache2.add(jcDisk12Cache, null);
    jpDiskCache2.add(jcDisk13Cache, null);
    jpDiskCache2.add(jcDisk14Cache, null);
    jpDiskCache2.add(jcDisk15Cache, null);
    jpDiskCache2.add(jcDisk16Cache, null);
    jpDiskCache3.add(jcDisk17Cache, null);
    jpDiskCache3.add(jcDisk18Cache, null);
    jpDiskCache3.add(jcDisk19Cache, null);
    jpDiskCache3.add(jcDisk20Cache, null);
    jpDiskCache3.add(jcDisk21Cache, null);
    jpDiskCache3.add(jcDisk22Cache, null);
    jpDiskCache3.add(jcDisk23Cache, null);
    jpDiskCache3.add(jcDisk24Cache, null);
    jpDriveCache.add(jbDirveCacheSwitch, null);
    jtbDiskCache.add(jpDiskCache1, "Drive 1~8");
    jtbDiskCache.add(jpDiskCache2, "Drive 9~16");
    jtbDiskCache.add(jpDiskCache3, "Drive 17~24");
  }

  /**
   * Registered in jbInit through the component adapter, so every showing of the dialog reloads all
   * values from PageDataDB and discards edits left from an earlier showing.
   */
  public void this_componentShown(ComponentEvent e)
  {
    ShowInit();
  }

  /**
   * Reads every setting for PageDataDB.sSN from the PageDataDB getters, where 1 means on. It fills
   * jcDiskCache, applies the EQM, SMART and SNMP dependencies, starts a controller time read when
   * a serial is set, and clears both password fields.
   */
  public void ShowInit()
  {
    if(PageDataDB.GetWriteBuffer(PageDataDB.sSN) == 1)
      jcWriteBuffer.setSelected(true);
    else
      jcWriteBuffer.setSelected(false);

    // These assignments reach index 24, and the loop below runs up to PageDataDB.iMaxDisks. Only
    // an iMaxDisks of exactly 24 lets both run without an index error or a null slot.
    jcDiskCache[1]=jcDisk1Cache;
    jcDiskCache[2]=jcDisk2Cache;
    jcDiskCache[3]=jcDisk3Cache;
    jcDiskCache[4]=jcDisk4Cache;
    jcDiskCache[5]=jcDisk5Cache;
    jcDiskCache[6]=jcDisk6Cache;
    jcDiskCache[7]=jcDisk7Cache;
    jcDiskCache[8]=jcDisk8Cache;
    jcDiskCache[9]=jcDisk9Cache;
    jcDiskCache[10]=jcDisk10Cache;
    jcDiskCache[11]=jcDisk11Cache;
    jcDiskCache[12]=jcDisk12Cache;
    jcDiskCache[13]=jcDisk13Cache;
    jcDiskCache[14]=jcDisk14Cache;
    jcDiskCache[15]=jcDisk15Cache;
    jcDiskCache[16]=jcDisk16Cache;
    jcDiskCache[17]=jcDisk17Cache;
    jcDiskCache[18]=jcDisk18Cache;
    jcDiskCache[19]=jcDisk19Cache;
    jcDiskCache[20]=jcDisk20Cache;
    jcDiskCache[21]=jcDisk21Cache;
    jcDiskCache[22]=jcDisk22Cache;
    jcDiskCache[23]=jcDisk23Cache;
    jcDiskCache[24]=jcDisk24Cache;
    // Three cases per drive: 1 selects the box, 0 clears it and flips the toggle caption to "Off",
    // and any other value disables the box. Disabled boxes are skipped by OK and by the toggle, so
    // no command is ever sent for those drives.
    for(int i=1; i<=PageDataDB.iMaxDisks; i++)
      if(PageDataDB.GetDriveCache(PageDataDB.sSN, i) == 1)
        jcDiskCache[i].setSelected(true);
      else if(PageDataDB.GetDriveCache(PageDataDB.sSN, i) == 0){
        jcDiskCache[i].setSelected(false);
        jbDirveCacheSwitch.setText("All Drives Cache Off");
      }else
        jcDiskCache[i].setEnabled(false);

    if(PageDataDB.GetSynchronizeCache(PageDataDB.sSN) == 1)
      jcSynchronizeCache.setSelected(true);
    else
      jcSynchronizeCache.setSelected(false);
    if(PageDataDB.GetRTSR(PageDataDB.sSN) == 1)
      jcRTSR.setSelected(true);
    else
      jcRTSR.setSelected(false);
    if(PageDataDB.GetBeeper(PageDataDB.sSN) == 1)
      jcBeeper.setSelected(true);
    else
      jcBeeper.setSelected(false);
    // GetEQM is called twice, once for this print and once for the test.
    System.out.println("GetEQM:" + PageDataDB.GetEQM(PageDataDB.sSN));
    if(PageDataDB.GetEQM(PageDataDB.sSN) == 1)
      jcEQM.setSelected(true);
    else
      jcEQM.setSelected(false);

    // setSelected does not fire the ActionListener on jcEQM, so the dependent-control rule from
    // jcEQM_actionPerformed is repeated here. With EQM on, Synchronize Cache is cleared and locked
    // and prefetch is locked.
    if(jcEQM.isSelected())
    {
      jcSynchronizeCache.setSelected(false);
      jcSynchronizeCache.setEnabled(false);
      jcPerfetch.setEnabled(false);
    }else{
      jcSynchronizeCache.setEnabled(true);
      jcPerfetch.setEnabled(true);
    }

    // The stored prefetch value is used directly as a combo index, so it must lie between 0 and 7,
    // or setSelectedIndex throws IllegalArgumentException.
    jcPerfetch.setSelectedIndex(PageDataDB.GetPerfetch(PageDataDB.sSN));

    if(PageDataDB.GetSMARTMode(PageDataDB.sSN) == 1)
    {
      jcSMARTMode.setSelected(true);
      jcSMARTModePolling.setEnabled(true);
    }else{
      jcSMARTMode.setSelected(false);
      jcSMARTModePolling.setEnabled(false);
    }
    // The polling index must lie between 0 and 6. The combo is filled even while it is disabled,
    // so OK can still compare it with the stored value.
    jcSMARTModePolling.setSelectedIndex(PageDataDB.GetSMARTModePolling(PageDataDB.sSN));

    if(PageDataDB.GetNCQMode(PageDataDB.sSN) == 1)
      jcNCQMode.setSelected(true);
    else
      jcNCQMode.setSelected(false);

    // Stored version 1 maps to "SNMPv1" at index 0, and any other stored value maps to "SNMPv2".
    if(PageDataDB.GetSNMPVer(PageDataDB.sSN) == 1)
      jcSNMPVer.setSelectedIndex(0);
    else
      jcSNMPVer.setSelectedIndex(1);
    // The ChangeListener on jcSNMPSwitch can also run on these setSelected calls and enables or
    // clears the fields to match. Only the off branch disables them explicitly here.
    if(PageDataDB.GetSNMPSwitch(PageDataDB.sSN) == 1)
    {
      jcSNMPSwitch.setSelected(true);
      jtSNMPTarget.setText(PageDataDB.GetSNMPTarget(PageDataDB.sSN));
    }
    else
    {
      jcSNMPSwitch.setSelected(false);
      jcSNMPVer.setEnabled(false);
      jtSNMPTarget.setEnabled(false);
    }

    // Resets the caption that a date choice from an earlier showing may have replaced.
    jbDateChoose.setText("Date Choose");

    // A fresh Calendar holding the local current time. It stays the value sent by OK only if
    // blDateChange is set by a date choice.
    cCale = java.util.Calendar.getInstance();
    cCale.setFirstDayOfWeek(java.util.Calendar.SATURDAY);

    if(PageDataDB.sSN != "")
    {
      CmdQueue CmdQueue1 = new CmdQueue();
      //Increment timestamp
      CmdQueue.NewTimestamp();
      // NewTimestamp comes first so this single read command and dlgProgressCheck.lnTimestamp
      // share one timestamp value. The byte array is taken from column 5 at row CmdQueue.iRows,
      // which is the pattern every command block in this class follows right after NewCommand.
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.GetTime command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      // Byte 4 is 0, so this command carries no payload bytes after the selector at index 3. The
      // Control.Set blocks in OK put their payload count in the same position.
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=(byte)0xA8;
      bCmds[4]=0;

      // Publishes this button through shared PageDataDB state so that code reached from
      // dlgProgressCheck can access it during the read.
      PageDataDB.jbDateChoose = jbDateChoose;

      // One command, checked with PageDataDB.iRTCCheckType. RunTask is called directly and
      // setVisible is not, unlike the OK handler.
      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
      dlgPrgChk.iCmdQueue = CmdQueue1;
      dlgPrgChk.iCheckType = PageDataDB.iRTCCheckType;
      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk.iCmdCount = 1;
      dlgPrgChk.RunTask();
    }
    // Cleared on every showing, so an empty pair at OK means "keep the password" and no password
    // command is sent.
    jpPassword.setText("");
    jpPassword2.setText("");

    jtpSetting.setSelectedIndex(0);


  }

  /**
   * Validates the two password fields first and returns without sending anything on mismatch or
   * bad length. It then builds one CmdQueue batch, runs it through dlgProgressCheck, and disposes
   * only when bCmdCheck is true. Example: only Beeper changed, 24 enabled drives, no date, no
   * password and no prefetch change gives 1 + 24 + 1 SNMP = 26 commands.
   */
  public void jbOk_actionPerformed(ActionEvent e)
  {
    // Counts every NewCommand below. It must equal the number of rows queued, because it is passed
    // as dlgPrgChk.iCmdCount.
    int iSettingCmdCount=0;

    // setSelectionEnd is clamped to the document length, so the selection covers at most the first
    // 8 characters. An empty field gives an empty selection, and getSelectedText returns null for
    // it.
    jpPassword.setSelectionStart(0);
    jpPassword.setSelectionEnd(8);

    jpPassword2.setSelectionStart(0);
    jpPassword2.setSelectionEnd(8);
    // The 8 appended spaces are removed again by trim, so null and blank input both become "".
    // trim also strips spaces the user typed at either end, so "ab cdefg " counts as 8 characters.
    if(jpPassword.getSelectedText() != null)
      sPassword = jpPassword.getSelectedText() + "        ";
    else
      sPassword = "        ";

    sPassword = sPassword.toString().trim();
    if(jpPassword2.getSelectedText() != null)
      sPassword2 = jpPassword2.getSelectedText() + "        ";
    else
      sPassword2 = "        ";
    sPassword2 = sPassword2.toString().trim();

    // Compared after trimming. A mismatch clears both fields and returns before any command is
    // queued.
    if(!(sPassword.equals(sPassword2)))
    {
      JOptionPane.showConfirmDialog(
        null,
        "Password confirmation failed.",
        "WARNING: Password Setting Error",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        PageDataDB.imgHelp_Info);

      jpPassword.setText("");
      jpPassword2.setText("");
      return;
    }

    // Length 0 means no change and 8 means set. Anything else, such as 5 typed characters, is
    // rejected here, so later code can assume sPassword has length 0 or 8.
    if(sPassword.toString().length() != 0 && sPassword.toString().length() != 8)
    {
      JOptionPane.showConfirmDialog(
        null,
        "The password must be in 8-character format.",
        "WARNING: Password Setting Error",
        JOptionPane.DEFAULT_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        PageDataDB.imgHelp_Info);

      jpPassword.setText("");
      jpPassword2.setText("");
      return;
    }

    // Reused as "stored value is 1" for each toggle. A command is queued only when that differs
    // from the checkbox, so an unchanged setting sends nothing.
    boolean bCtrlAns = false;
    // One queue and one timestamp for the whole batch. dlgPrgChk.lnTimestamp reads the same
    // timestamp back with GetTimestamp.
    CmdQueue CmdQueue1 = new CmdQueue();
    //Increment timestamp
    CmdQueue.NewTimestamp();

    //if WriteBuffer has changed
    if(PageDataDB.GetWriteBuffer(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    if(bCtrlAns != jcWriteBuffer.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      // In every Control.Set block the first three bytes are FF, 0, 0, index 3 holds a selector
      // that differs per setting, and index 4 holds the number of payload bytes that follow. Here
      // that is 2: the on/off byte and a trailing 1.
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=21;    //0x15
      bCmds[4]=2;
      if(jcWriteBuffer.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
      bCmds[6]=1;
    }

    //if Beeper has changed
    if(PageDataDB.GetBeeper(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    // Same pattern with one payload byte, 1 for on and 0 for off.
    if(bCtrlAns != jcBeeper.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=23;    //0x17
      bCmds[4]=1;
      if(jcBeeper.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    //if EQM(Equalization Mode) has changed
    if(PageDataDB.GetEQM(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    // EQM is sent before the Synchronize Cache and prefetch commands that it locks in the dialog,
    // so all three keep this order in the batch.
    if(bCtrlAns != jcEQM.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=72;    //0x48
      bCmds[4]=1;
      if(jcEQM.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    // Forced to true, so the block below always runs and sends a command for every enabled drive,
    // whether or not its box changed.
    bCtrlAns = true;
    if(bCtrlAns)
    {
      for(int i=1; i<=PageDataDB.iMaxDisks; i++)
      {
        // Only boxes left enabled by ShowInit are sent, which means drives whose stored cache
        // value was neither 0 nor 1 never get a command.
        if(jcDiskCache[i].isEnabled())
        {
          iSettingCmdCount++;
          CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
          //Control.Set command
          byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
          bCmds[0]=(byte)0xFF;
          bCmds[1]=0;
          bCmds[2]=0;
          bCmds[3]=(byte)0x9A;
          bCmds[4]=3;
          // Three payload bytes: the drive number cast to a byte (1–24), 1 or 0 for the checkbox,
          // and a trailing 1.
          bCmds[5]=(byte)i;
          if(jcDiskCache[i].isSelected()) bCmds[6]=1;
          else bCmds[6]=0;
          bCmds[7]=1;
        }
      }
    }

    //if RTSR has changed
    if(PageDataDB.GetRTSR(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    // From here on bCtrlAns again holds the stored value, because the forced true above is
    // overwritten.
    if(bCtrlAns != jcRTSR.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=(byte)0xBF;
      bCmds[4]=1;
      if(jcRTSR.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    //if Synchronize Cache has changed
    if(PageDataDB.GetSynchronizeCache(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    // With EQM checked this box is always cleared, so a stored value of 1 produces a command
    // turning Synchronize Cache off.
    if(bCtrlAns != jcSynchronizeCache.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=(byte)0xBD;
      bCmds[4]=1;
      if(jcSynchronizeCache.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    //if SMART Mode has changed
    if(PageDataDB.GetSMARTMode(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    // SMART Mode and its polling interval are compared separately, so switching the mode and
    // changing the interval queues two commands.
    if(bCtrlAns != jcSMARTMode.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=70;    //0x46
      bCmds[4]=1;
      if(jcSMARTMode.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    //if SMART Mode Polling has changed
    if(PageDataDB.GetSMARTModePolling(PageDataDB.sSN) != jcSMARTModePolling.getSelectedIndex())
    {
      // Runs even while the combo is disabled. The index only changes if the user changed it while
      // SMART Mode was on.
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=71;    //0x47
      bCmds[4]=1;
      // The combo index (0–6) is sent as it is, matching the index ShowInit reads from
      // GetSMARTModePolling.
      bCmds[5]=(byte)jcSMARTModePolling.getSelectedIndex();
    }

    //if NCQ Mode has changed
    if(PageDataDB.GetNCQMode(PageDataDB.sSN) == 1)
      bCtrlAns = true;
    else
      bCtrlAns = false;
    if(bCtrlAns != jcNCQMode.isSelected())
    {
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=(byte)0x9F;
      bCmds[4]=1;
      if(jcNCQMode.isSelected()) bCmds[5]=1;
      else bCmds[5]=0;
    }

    //If date and time have changed
    if(blDateChange == true)
    {
      // Encodes cCale into seven payload bytes. cCale is created in ShowInit, so this depends on
      // the dialog having been shown.
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=(byte)0xA7;
      bCmds[4]=7;     //Year, Month, Day, Day of Week, Hour, Minute, Second
      // The year is sent as an offset from 2000 in one byte.
      bCmds[5]=(byte)(cCale.get(cCale.YEAR) - 2000);
      // Calendar months start at 0, so 1 is added to give 1–12.
      bCmds[6]=(byte)(cCale.get(cCale.MONTH) + 1);
      bCmds[7]=(byte)cCale.get(cCale.DATE);
      // Calendar numbers the week SUNDAY=1 to SATURDAY=7. Subtracting 1 gives Monday=1 through
      // Saturday=6, and Sunday is set to 7 explicitly, so the byte runs from 1 to 7 starting on
      // Monday.
      if( cCale.get(cCale.DAY_OF_WEEK)  != Calendar.SUNDAY)
        bCmds[8]=(byte)(cCale.get(cCale.DAY_OF_WEEK) - 1);
      else
        bCmds[8]=7;
      // HOUR_OF_DAY gives the 24-hour value, 0–23.
      bCmds[9]=(byte)cCale.get(cCale.HOUR_OF_DAY);
      bCmds[10]=(byte)cCale.get(cCale.MINUTE);
      bCmds[11]=(byte)cCale.get(cCale.SECOND);
    }

    //If Password has changed
    if(sPassword.length() == 8)
    {
      // Only the length is tested, because the checks at the top already made sure sPassword
      // matches the confirmation and has length 0 or 8.
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds[0]=(byte)0xFF;
      bCmds[1]=0;
      bCmds[2]=0;
      bCmds[3]=28;        //0x1c
      // Each char is cast to a byte, so only the low 8 bits of each password character are sent.
      bCmds[4]=8;         //length of password to set
      bCmds[5]=(byte)sPassword.charAt(0);
      bCmds[6]=(byte)sPassword.charAt(1);
      bCmds[7]=(byte)sPassword.charAt(2);
      bCmds[8]=(byte)sPassword.charAt(3);
      bCmds[9]=(byte)sPassword.charAt(4);
      bCmds[10]=(byte)sPassword.charAt(5);
      bCmds[11]=(byte)sPassword.charAt(6);
      bCmds[12]=(byte)sPassword.charAt(7);
    }

    //SNMP Setting fill in
    iSettingCmdCount++;
    // The last argument is 2 here and 1 for every other command in this class. This row is always
    // queued, whatever was changed.
    CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);
    //Control.SetSNMP command
    byte []bCmds = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
    // Bytes 0–5 are set first, and then the loop below writes the SNMP string into bytes 4 onward.
    bCmds[0]=(byte)0x00;
    bCmds[1]=(byte)0x00;
    bCmds[2]=(byte)0x10;
    bCmds[3]=(byte)0x20;
    bCmds[4]=(byte)0x01;
    bCmds[5]=(byte)0x02;
    // The per-controller StringBuffer at SNToNo(sSN) is edited in place: char 0 is the switch ("1"
    // or "0") and char 1 is the version ("1" for index 0, else "2").
    if(jcSNMPSwitch.isSelected())
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0, 1, "1");  //define_SNMPSwitch
    else
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0, 1, "0");

    if(jcSNMPVer.getSelectedIndex() == 0)
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1, 2, "1");  //define_SNMPVersion
    else
      PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1, 2, "2");

    // Rewrites characters 2 to 31 with the padded "public" text before the target is laid over it
    // from character 15.
    PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(2, 32, "public                        ");
    System.out.println("jtSNMPTarget.getText().length():" + jtSNMPTarget.getText().trim().length());
    // Replaces as many characters from 15 on as the trimmed target has, and inserts the untrimmed
    // text. For an 11-character target, characters 15–25 are replaced.
    PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(15, 15+jtSNMPTarget.getText().trim().length(), jtSNMPTarget.getText());

    // Copies characters 0–31 of the SNMP string into command bytes 4–35, one char per byte.
    for(int i=0; i<=31; i++)
    {
      bCmds[i+4]=(byte)PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(i);
    }

    //if Read Prefetch Mode has changed
    if(jcPerfetch.isEnabled() && PageDataDB.GetPerfetch(PageDataDB.sSN) != jcPerfetch.getSelectedIndex())
    {
      // Sent only while the combo is enabled, so with EQM checked no prefetch command is queued
      // even if the index differs.
      iSettingCmdCount++;
      CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
      //Control.Set command
      byte []bCmds1 = (byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
      bCmds1[0]=(byte)0xFF;
      bCmds1[1]=0;
      bCmds1[2]=0;
      bCmds1[3]=(byte)0xAA;
      bCmds1[4]=1;
      bCmds1[5]=(byte)jcPerfetch.getSelectedIndex();
    }

    // The check type here is PageDataDB.iMenualCheckType rather than the one used for the time
    // read in ShowInit. iCmdCount must match the rows queued above.
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = CmdQueue1;
    dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount = iSettingCmdCount;

    Dimension screenSize;
    Point loc = getLocation();
    // For iRunType 0 the progress dialog is offset 50,50 from this dialog. Otherwise it is centred
    // on the screen.
    if(PageDataDB.iRunType == 0)
      dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // The size is clamped to the screen first, so the centred position is never negative.
      Dimension   frameSize = dlgPrgChk.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      // Centring example: on a 1920×1080 screen a 400×300 dialog goes to ((1920-400)/2,
      // (1080-300)/2) = (760, 390).
      dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }

    dlgPrgChk.setVisible(true);

    // When bCmdCheck is false the dialog stays open with the user's edits, so OK can be pressed
    // again.
    if(dlgPrgChk.bCmdCheck)
    {
      // The new password is written into PageDataDB.sPwd for this serial only after the batch
      // succeeded.
      if(sPassword.toString().length() == 8)
      {
        PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = sPassword;
        System.out.println("sPassword change!!!");
      }
      // loc is this dialog's position, taken before dispose.
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
      dispose();
    }
  }

  /**
   * Discards all edits. ShowInit reloads from PageDataDB the next time the dialog is shown.
   */
  public void jbCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Can run for any ButtonModel change, not only selection, but it always sets the enabled state
   * from the current selection, so repeated calls give the same result.
   */
  public void jcSMARTMode_stateChanged(ChangeEvent e)
  {
    if(jcSMARTMode.isSelected())
      jcSMARTModePolling.setEnabled(true);
    else
      jcSMARTModePolling.setEnabled(false);
  }

  /**
   * Turning SNMP on reloads the stored target, and turning it off blanks the field. An edited
   * target is therefore lost if the switch is toggled before OK.
   */
  public void jcSNMPSwitch_stateChanged(ChangeEvent e)
  {
    if(jcSNMPSwitch.isSelected())
    {
      jcSNMPVer.setEnabled(true);
      jtSNMPTarget.setEnabled(true);
      // The stored target replaces anything typed, so switching off and on again restores the
      // stored value.
      jtSNMPTarget.setText(PageDataDB.GetSNMPTarget(PageDataDB.sSN));
    }
    else
    {
      jcSNMPVer.setEnabled(false);
      jtSNMPTarget.setEnabled(false);
      jtSNMPTarget.setText("");
    }
  }

  /**
   * Asks DateChooser for a date and stores a non-null result in cCale and blDateChange. cCale must
   * already exist from ShowInit.
   */
  public void jbDateChoose_actionPerformed(ActionEvent e)
  {
    DateChooser DATE_CHOOSER = new DateChooser((JFrame) null, "Date/Time");

    java.util.Date newDate = new java.util.Date();
    // The chooser is seeded with the current time, not with the controller time or an earlier
    // choice.
    newDate = DATE_CHOOSER.select(newDate);
    cCale.setFirstDayOfWeek(java.util.Calendar.SATURDAY);
    Calendar.getInstance();
    // A null result leaves blDateChange and cCale as they were, so a date picked earlier in the
    // same showing is kept.
    if(newDate != null)
    {
      blDateChange = true;
      cCale.setTime(newDate);
      jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(newDate));
    }
    // Prints the values the OK handler would encode: year minus 2000, month plus 1, day, raw
    // DAY_OF_WEEK, hour, minute and second.
    System.out.println("jbDateChoose_actionPerformed : " + (cCale.get(cCale.YEAR) - 2000));
    System.out.println("jbDateChoose_actionPerformed : " + (cCale.get(cCale.MONTH) + 1));
    System.out.println("jbDateChoose_actionPerformed : " + cCale.get(cCale.DATE));
    System.out.println("jbDateChoose_actionPerformed : " + cCale.get(cCale.DAY_OF_WEEK));
    System.out.println("jbDateChoose_actionPerformed : " + cCale.get(cCale.HOUR_OF_DAY));
    System.out.println("jbDateChoose_actionPerformed : " + cCale.get(cCale.MINUTE));
    System.out.println("jbDateChoose_actionPerformed : " + cCale.get(cCale.SECOND));

    // The chooser is disposed after each use, and the next click creates a new one.
    newDate=null;
    DATE_CHOOSER.dispose();
    DATE_CHOOSER=null;
  }

  /**
   * Every Help handler follows the same pattern: a dlgMsg titled with the Langs row 1 label plus
   * the Help word, with jtaMsg filled from the matching help text.
   */
  public void jbWriteBuffer_actionPerformed(ActionEvent e)
  {
    // Help text always comes from row 1 of Langs.sLangs, whatever language is selected elsewhere.
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_WriteBuffer] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_WriteBufferHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    // For iRunType 0 the help box is offset 30,100 from this dialog. Otherwise it is centred on
    // the screen with its size clamped, as for the progress dialog in OK.
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the drive-cache strings.
   */
  public void jbDiskCache_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_DriveCache] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_DriveCacheHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the Synchronize Cache strings.
   */
  public void jbSynchronizeCache_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_SynchronizeCache] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SynchronizeCacheHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the RTSR strings.
   */
  public void jbRTSR_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_RTSR] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_RTSRHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the SMART Mode strings.
   */
  public void jbSMARTMode_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_SMARTMode] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SMARTModeHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the NCQ Mode strings.
   */
  public void jbNCQMode_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_NCQMode] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_NCQModeHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the prefetch strings.
   */
  public void jbPerfetch_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_Prefetch] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_PrefetchHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  public void jbEQM_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg;
    // For iCustomer 3 this handler also relabels jcEQM from Langs, which replaces the literal
    // label set in jbInit. Other customers get the EQM2 strings and keep their label.
    if(PageDataDB.iCustomer == 3)
    {
      jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM1]);
      dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_EQM1] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
      dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM1Help]);
    }
    else
    {
      dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_EQM2] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
      dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM2Help]);
    }

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Same help pattern, using the Beeper strings.
   */
  public void jbBeeper_actionPerformed(ActionEvent e)
  {
    dlgMsg dlgmsg = new dlgMsg(null, Langs.sLangs[1][Langs.frmST_Beeper] + " " + Langs.sLangs[1][Langs.frmST_Help], true);
    dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_BeeperHelp]);

    Dimension screenSize;
    Point loc = getLocation();
    if(PageDataDB.iRunType == 0)
      dlgmsg.setLocation(loc.x + 30, loc.y + 100);
    else
    {
      //Center the window
      screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension   frameSize = dlgmsg.getSize();
      if (frameSize.height > screenSize.height)
          frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
          frameSize.width = screenSize.width;
      dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgmsg.setVisible(true);
  }

  /**
   * Runs on user clicks only. Checking EQM clears and locks Synchronize Cache and locks prefetch,
   * and unchecking unlocks both without restoring Synchronize Cache's earlier state.
   */
  public void jcEQM_actionPerformed(ActionEvent e)
  {
    if(jcEQM.isSelected())
    {
      jcSynchronizeCache.setSelected(false);
      jcSynchronizeCache.setEnabled(false);
      jcPerfetch.setEnabled(false);
    }else{
      jcSynchronizeCache.setEnabled(true);
      jcPerfetch.setEnabled(true);
    }
  }

  /**
   * The caption acts as a two-state flag. It must equal the Langs "Off" string to select all
   * drives, and any other caption, including the literals set in jbInit and ShowInit, leads to
   * clearing them.
   */
  public void jbDirveCacheSwitch_actionPerformed(ActionEvent e)
  {
    // Comparing with Langs row 1 means the literal "All Drives Cache Off" set in ShowInit takes
    // this branch only if it equals that Langs entry exactly.
    if(jbDirveCacheSwitch.getText().equals(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]))
    {
      jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
      // Disabled drives, whose stored value was neither 0 nor 1, keep their state, which matches
      // the OK handler skipping them.
      for(int i=1; i<=PageDataDB.iMaxDisks; i++)
        if(jcDiskCache[i].isEnabled())
        {
          jcDiskCache[i].setSelected(true);
        }
    }
    else
    {
      jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
      for(int i=1; i<=PageDataDB.iMaxDisks; i++)
        if(jcDiskCache[i].isEnabled())
        {
          jcDiskCache[i].setSelected(false);
        }
    }
  }

  /**
   * Registered on jpPassword in jbInit. It only prints the current password length and does not
   * check or change the field.
   */
  public void jpPassword_keyPressed(KeyEvent e)
  {
    System.out.println("jpPassword:" + jpPassword.getPassword().length);
  }
}
