/*
 * Shows a modal settings dialog for the controller selected by PageDataDB.sSN and sends the
 * settings the user changes back to that controller as byte commands. this_componentShown calls
 * ShowInit, which reads each value through PageDataDB getters, sets the check boxes and combos,
 * links the 24 drive boxes into jcDiskCache, resets the clock fields and queues a clock query.
 * jbOk_actionPerformed compares each control with the stored value and queues one command per
 * difference in a CmdQueue. It also always queues the per-drive cache, SNMP, chosen-date and
 * password commands, then passes the queue to dlgProgressCheck. Because jcDiskCache and cCale are
 * filled only by ShowInit, it must run before OK, the drive cache switch or the date button are
 * used. The other handlers keep dependent controls enabled in step, open help text in dlgMsg, or
 * close the view in a way that depends on PageDataDB.iRunType.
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
import java.util.Calendar;
import java.util.Date;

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

public class frmSettings extends JDialog
{
    /**
     * Date and time to write to the controller. ShowInit creates it at the current time and the
     * date chooser overwrites it, but OK reads it only when blDateChange is true.
     */
    Calendar cCale;
    /**
     * Slot i holds drive box i, counting from 1, so slot 0 stays empty and the array has
     * iMaxDisks+1 entries. It holds only nulls until ShowInit links the jcDiskNCache fields into
     * slots 1 to 24.
     */
    JCheckBox jcDiskCache[]  = new JCheckBox[PageDataDB.iMaxDisks+1];
    /**
     * Becomes true only when the date chooser returns a date. ShowInit clears it on each showing,
     * so the clock is written only for a date picked during the current showing.
     */
    public boolean blDateChange;
    /**
     * Trimmed text of the first password field, set by OK. Only a length of exactly 8 leads to a
     * password command and to saving it in PageDataDB.sPwd.
     */
    public String sPassword;
    /**
     * Trimmed text of the confirmation field. OK only compares it with sPassword and never sends
     * it.
     */
    public String sPassword2;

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
    /**
     * Index 0 stands for stored SNMP version value 1 and index 1 for any other value. OK writes
     * the character "1" or "2" into the SNMP buffer by the same mapping.
     */
    JComboBox jcSNMPVer = new JComboBox();
    JLabel jlSNMPTarget = new JLabel();
    JTextField jtSNMPTarget = new JTextField();
    JLabel jlPassword = new JLabel();
    JLabel jlPassword2 = new JLabel();
    /**
     * The selected index is both the value read from GetPerfetch and the value sent. Index n is
     * labelled 2 to the power n stripes, so index 3 shows "8" and sends 3.
     */
    JComboBox jcPerfetch = new JComboBox();
    JCheckBox jcSMARTMode = new JCheckBox();
    /**
     * The selected index (0 to 6) is the value read and sent. The labels run 1, 15, 30 and 60
     * minutes, then 2, 4 and 8 hours, so index 4 sends 4 for two hours.
     */
    JComboBox jcSMARTModePolling = new JComboBox();
    JCheckBox jcNCQMode = new JCheckBox();
    JLabel jlTime = new JLabel();
    JCheckBox jcSynchronizeCache = new JCheckBox();
    /**
     * Opens the date chooser. After a date is picked, its text shows that date, and ShowInit
     * resets the text on each showing.
     */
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
    JButton jbEQM = new JButton();
    JPasswordField jpPassword2 = new JPasswordField();
    /**
     * Holds three sub-tabs of eight drive boxes each, titled 1~8, 9~16 and 17~24 in jbInit.
     */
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
    Border emptyBorder = BorderFactory.createEmptyBorder();
    /**
     * Built here with an empty border. jbInit replaces it with an etched titled border before it
     * is set on jpDriveCache.
     */
    Border driveCacheBorder = new TitledBorder(emptyBorder,Langs.sLangs[1][Langs.frmST_DriveCache]);
    FlowLayout flowLayout8 = new FlowLayout();
    /**
     * Its label text also stores the toggle state. jbDirveCacheSwitch_actionPerformed compares the
     * text with the Off string to decide whether to select or clear all enabled drive boxes.
     */
    JButton jbDirveCacheSwitch = new JButton();

    /**
     * An exception from jbInit is only printed, so construction still returns a dialog that may be
     * only partly built.
     */
    public frmSettings()
    {
        // Created with no owner frame and as modal, so a setVisible(true) call on it blocks the
        // caller until the dialog is hidden or disposed.
        super((Frame)null ,"", true);

        try
        {
            jbInit();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Builds three tabs (mode, cache and misc) plus the bottom row with the memo label and
     * OK/Cancel buttons. The tab panels use a null layout, so their children are placed only by
     * setBounds, and the sizes set on those children have no effect there.
     */
    private void jbInit() throws Exception
    {
        driveCacheBorder = new TitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),Langs.sLangs[1][Langs.frmST_DriveCache]);
        this.getContentPane().setLayout(flowLayout1);
        this.setSize(710,520);
        getContentPane().setMinimumSize(new Dimension(700, 620));
        getContentPane().setPreferredSize(new Dimension(700, 480));
        // The tab pane (680 wide) and the bottom row (600 wide) cannot fit side by side in a
        // window about 710 wide, so this FlowLayout wraps the button row below the tabs.
        getContentPane().setLayout(flowLayout2);
        jpSetting1.setBorder(null);
        jpSetting1.setMinimumSize(new Dimension(600, 500));
        jpSetting1.setPreferredSize(new Dimension(600, 500));
        jpSetting1.setLayout(null);
        jlMemo.setPreferredSize(new Dimension(320, 30));
        jbCancel.setPreferredSize(new Dimension(120, 30));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmSettings_jbCancel_actionAdapter(this));
        jpBottom.setBorder(null);
        jpBottom.setMinimumSize(new Dimension(600, 45));
        jpBottom.setPreferredSize(new Dimension(600, 45));
        jpBottom.setLayout(flowLayout3);
        jbOk.setPreferredSize(new Dimension(120, 30));
        jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
        jbOk.addActionListener(new frmSettings_jbOk_actionAdapter(this));
        flowLayout1.setHgap(10);
        flowLayout1.setVgap(10);
        this.addComponentListener(new frmSettings_this_componentAdapter(this));
        jcWriteBuffer.setMinimumSize(new Dimension(300, 30));
        jcWriteBuffer.setPreferredSize(new Dimension(300, 30));
        jcWriteBuffer.setText(Langs.sLangs[1][Langs.frmST_WriteBuffer]);
        jcWriteBuffer.setBounds(new Rectangle(25, 26, 194, 28));
        jcRTSR.setMinimumSize(new Dimension(380, 30));
        jcRTSR.setPreferredSize(new Dimension(340, 30));
        jcRTSR.setText(Langs.sLangs[1][Langs.frmST_RTSR]);
        jcRTSR.setBounds(new Rectangle(23, 28, 194, 28));
        jlPrefetch.setMinimumSize(new Dimension(80, 30));
        jlPrefetch.setPreferredSize(new Dimension(80, 30));
        jlPrefetch.setHorizontalAlignment(SwingConstants.LEFT);
        jlPrefetch.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPrefetch.setText(Langs.sLangs[1][Langs.frmST_Prefetch]);
        jlPrefetch.setBounds(new Rectangle(25, 121, 194, 28));
        jlPassword.setMinimumSize(new Dimension(55, 30));
        jlPassword.setPreferredSize(new Dimension(55, 30));
        jlPassword.setHorizontalAlignment(SwingConstants.LEFT);
        jlPassword.setHorizontalTextPosition(SwingConstants.CENTER);
        jlPassword.setText(Langs.sLangs[1][Langs.frmST_Password]);
        jlPassword.setBounds(new Rectangle(19, 74, 239, 28));
        jcSNMPSwitch.setBounds(new Rectangle(19, 166, 239, 28));
        jcSNMPSwitch.setText("SNMP Notification");
        jcSNMPVer.setBounds(new Rectangle(309, 166, 185, 28));
        jcSNMPVer.addItem("SNMPv1");
        jcSNMPVer.addItem("SNMPv2");
        jlSNMPTarget.setBounds(new Rectangle(19, 211, 239, 28));
        jlSNMPTarget.setText("SNMP Target");
        jtSNMPTarget.setBounds(new Rectangle(309, 211, 185, 28));
        // The target field gets a FixedSizePlainDocument built with 15. OK writes the field's text
        // into the SNMP buffer starting at position 15.
        jtSNMPTarget.setDocument(new FixedSizePlainDocument(15));
        jtSNMPTarget.setText("");
        jcPerfetch.setMinimumSize(new Dimension(300, 23));
        jcPerfetch.setPreferredSize(new Dimension(250, 23));
        jcPerfetch.setBounds(new Rectangle(220, 121, 150, 28));
        // When iLangsType is 1, counts above one get a plural "s" suffix, and other language types
        // use the bare unit word. Both branches add the same counts in the same order, because the
        // index, not the text, is what gets read and sent.
        if (PageDataDB.iLangsType==1)
        {
            jcPerfetch.addItem("1   " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("2   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("4   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("8   " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("16  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("32  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("64  " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");
            jcPerfetch.addItem("128 " + Langs.sLangs[1][Langs.frmST_Stripe] + "s");

            jcSMARTModePolling.addItem("1  " + Langs.sLangs[1][Langs.frmST_Minute]);
            jcSMARTModePolling.addItem("15 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
            jcSMARTModePolling.addItem("30 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
            jcSMARTModePolling.addItem("60 " + Langs.sLangs[1][Langs.frmST_Minute] + "s");
            jcSMARTModePolling.addItem("2  " + Langs.sLangs[1][Langs.frmST_Hours]);
            jcSMARTModePolling.addItem("4  " + Langs.sLangs[1][Langs.frmST_Hours]);
            jcSMARTModePolling.addItem("8  " + Langs.sLangs[1][Langs.frmST_Hours]);
        }
        else
        {
            jcPerfetch.addItem("1   " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("2   " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("4   " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("8   " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("16  " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("32  " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("64  " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcPerfetch.addItem("128 " + Langs.sLangs[1][Langs.frmST_Stripe]);
            jcSMARTModePolling.addItem("1  " + Langs.sLangs[1][Langs.frmST_Minute]);
            jcSMARTModePolling.addItem("15 " + Langs.sLangs[1][Langs.frmST_Minute]);
            jcSMARTModePolling.addItem("30 " + Langs.sLangs[1][Langs.frmST_Minute]);
            jcSMARTModePolling.addItem("60 " + Langs.sLangs[1][Langs.frmST_Minute]);
            jcSMARTModePolling.addItem("2  " + Langs.sLangs[1][Langs.frmST_Hours]);
            jcSMARTModePolling.addItem("4  " + Langs.sLangs[1][Langs.frmST_Hours]);
            jcSMARTModePolling.addItem("8  " + Langs.sLangs[1][Langs.frmST_Hours]);
        }
        jcSMARTMode.setMinimumSize(new Dimension(300, 30));
        jcSMARTMode.setPreferredSize(new Dimension(300, 30));
        jcSMARTMode.setText(Langs.sLangs[1][Langs.frmST_SMARTMode]);
        jcSMARTMode.setBounds(new Rectangle(23, 119, 143, 28));
        jcSMARTMode.addChangeListener(new frmSettings_jcSMARTMode_changeAdapter(this));
        jcSMARTModePolling.setBounds(new Rectangle(175, 119, 145, 28));
        jcNCQMode.setText(Langs.sLangs[1][Langs.frmST_NCQMode]);
        jcNCQMode.setBounds(new Rectangle(23, 73, 194, 28));
        jlTime.setHorizontalAlignment(SwingConstants.LEFT);
        jlTime.setHorizontalTextPosition(SwingConstants.CENTER);
        jlTime.setText(Langs.sLangs[1][Langs.frmST_Time]);
        jlTime.setBounds(new Rectangle(19, 28, 239, 28));
        jcSynchronizeCache.setText(Langs.sLangs[1][Langs.frmST_SynchronizeCache]);
        jcSynchronizeCache.setBounds(new Rectangle(25, 73, 194, 28));
        jbDateChoose.setBounds(new Rectangle(309, 28, 185, 28));
        jbDateChoose.setText(Langs.sLangs[1][Langs.frmST_DateChoose]);
        jbDateChoose.addActionListener(new frmSettings_jbDateChoose_actionAdapter(this));
        jbWriteBuffer.setBounds(new Rectangle(529, 26, 84, 28));
        jbWriteBuffer.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbWriteBuffer.addActionListener(new frmSettings_jbWriteBuffer_actionAdapter(this));
        jbDiskCache.setBounds(new Rectangle(529, 168, 84, 28));
        jbDiskCache.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbDiskCache.addActionListener(new frmSettings_jbDiskCache_actionAdapter(this));
        jbSynchronizeCache.setBounds(new Rectangle(529, 74, 84, 28));
        jbSynchronizeCache.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbSynchronizeCache.addActionListener(new frmSettings_jbSynchronizeCache_actionAdapter(this));
        jbRTSR.setBounds(new Rectangle(535, 28, 84, 28));
        jbRTSR.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbRTSR.addActionListener(new frmSettings_jbRTSR_actionAdapter(this));
        jbSMARTMode.setBounds(new Rectangle(535, 120, 84, 27));
        jbSMARTMode.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbSMARTMode.addActionListener(new frmSettings_jbSMARTMode_actionAdapter(this));
        jbPerfetch.setBounds(new Rectangle(529, 121, 84, 28));
        jbPerfetch.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbPerfetch.addActionListener(new frmSettings_jbPerfetch_actionAdapter(this));
        jbNCQMode.setBounds(new Rectangle(535, 74, 84, 27));
        jbNCQMode.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbNCQMode.addActionListener(new frmSettings_jbNCQMode_actionAdapter(this));
        jpSetting2.setLayout(null);
        jpSetting3.setLayout(null);
        jpSetting2.setBorder(null);
        jpSetting3.setBorder(null);
        jcBeeper.setText(Langs.sLangs[1][Langs.frmST_Beeper]);
        jcBeeper.setBounds(new Rectangle(23, 164, 194, 28));
        jbBeeper.setBounds(new Rectangle(535, 165, 84, 27));
        jbBeeper.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbBeeper.addActionListener(new frmSettings_jbPeeper_actionAdapter(this));
        // The selection end is set before the document is replaced. OK sets the selection again
        // before reading, so this setting is not what OK relies on.
        jpPassword.setSelectionEnd(8);
        // The password fields get a FixedSizePlainDocument built with 8, which matches the 8
        // characters OK copies into the password command.
        jpPassword.setDocument(new FixedSizePlainDocument(8));
        jpPassword.setBounds(new Rectangle(309, 74, 185, 28));
        // iCustomer 3 selects the EQM1 label and every other value selects EQM2.
        // jbEQM_actionPerformed uses the same split to pick the help text.
        if (PageDataDB.iCustomer == 3)
        {
            jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM1]);
        }
        else
        {
            jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM2]);
        }
        // When iCustomer is 6 the SNMP controls are only hidden. OK does not check whether they
        // are visible, so it still builds and queues the SNMP command from their state.
        if (PageDataDB.iCustomer == 6)
        {
            jcSNMPSwitch.setVisible(false);
            jcSNMPVer.setVisible(false);
            jlSNMPTarget.setVisible(false);
            jtSNMPTarget.setVisible(false);
        }
        jcEQM.setBounds(new Rectangle(23, 209, 318, 28));
        jcEQM.addActionListener(new frmSettings_jcEQM_actionAdapter(this));
        jbEQM.setBounds(new Rectangle(535, 210, 84, 27));
        jbEQM.setText(Langs.sLangs[1][Langs.frmST_More]);
        jbEQM.addActionListener(new frmSettings_jbEQM_actionAdapter(this));
        jpPassword2.setBounds(new Rectangle(309, 120, 185, 28));
        jpPassword2.setDocument(new FixedSizePlainDocument(8));
        jpPassword2.setSelectionEnd(8);
        jlPassword2.setText(Langs.sLangs[1][Langs.frmST_Password2]);
        jlPassword2.setBounds(new Rectangle(19, 120, 239, 28));
        jpDiskCache1.setLayout(flowLayout4);
        flowLayout4.setVgap(15);
        jcDisk1Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk1Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 1 ");
        jcDisk2Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk2Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 2 ");
        jcDisk3Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk3Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 3 ");
        jcDisk4Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk4Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 4 ");
        jcDisk5Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk5Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 5 ");
        jcDisk6Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk6Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 6 ");
        jcDisk7Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk7Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 7 ");
        jcDisk8Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk8Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 8 ");
        jcDisk9Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk9Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 9 ");
        jcDisk10Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk10Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 10");
        jcDisk11Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk11Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 11");
        jcDisk12Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk12Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 12");
        jcDisk13Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk13Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 13");
        jcDisk14Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk14Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 14");
        jcDisk15Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk15Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 15");
        jcDisk16Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk16Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 16");
        jcDisk17Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk17Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 17");
        jcDisk18Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk18Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 18");
        jcDisk19Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk19Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 19");
        jcDisk20Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk20Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 20");
        jcDisk21Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk21Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 21");
        jcDisk22Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk22Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 22");
        jcDisk23Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk23Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 23");
        jcDisk24Cache.setPreferredSize(new Dimension(100, 23));
        jcDisk24Cache.setText(Langs.sLangs[1][Langs.frmST_Drive] + " 24");
        jpDiskCache2.setLayout(flowLayout5);
        jpDiskCache3.setLayout(flowLayout6);
        flowLayout5.setVgap(15);
        flowLayout6.setVgap(15);
        // The drive cache panel sits on the cache tab below the write buffer and synchronize cache
        // rows, with the three-tab drive pane above the on/off switch button.
        jpDriveCache.setBorder(driveCacheBorder);
        jpDriveCache.setMinimumSize(new Dimension(420, 150));
        jpDriveCache.setPreferredSize(new Dimension(420, 150));
        jpDriveCache.setBounds(new Rectangle(4, 168, 508, 197));
        jpDriveCache.setLayout(flowLayout8);
        jtbDiskCache.setMinimumSize(new Dimension(480, 130));
        jtbDiskCache.setPreferredSize(new Dimension(480, 130));
        jbDirveCacheSwitch.setMinimumSize(new Dimension(280, 30));
        jbDirveCacheSwitch.setPreferredSize(new Dimension(280, 30));
        // Starts with the On text. ShowInit changes it to Off when any drive reports a cache value
        // of 0, so the label after showing depends on the controller data.
        jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
        jbDirveCacheSwitch.addActionListener(new frmSettings_jbDirveCacheSwitch_actionAdapter(this));
        flowLayout8.setVgap(2);
        jtpSetting.setMinimumSize(new Dimension(680, 420));
        jtpSetting.setPreferredSize(new Dimension(680, 420));
        // The mode tab holds RTSR, NCQ, SMART with its polling combo, beeper and EQM, each with
        // its help button.
        jpSetting1.add(jcRTSR, null);
        jpSetting1.add(jcNCQMode, null);
        jpSetting1.add(jcSMARTMode, null);
        jpSetting1.add(jcSMARTModePolling, null);
        jpSetting1.add(jcBeeper, null);
        jpSetting1.add(jcEQM, null);
        jpSetting1.add(jbRTSR, null);
        jpSetting1.add(jbNCQMode, null);
        jpSetting1.add(jbSMARTMode, null);
        jpSetting1.add(jbBeeper, null);
        jpSetting1.add(jbEQM, null);
        // The misc tab holds the clock button, both password fields and the SNMP controls.
        jpSetting3.add(jbDateChoose, null);
        jpSetting3.add(jlTime, null);
        jpSetting3.add(jlPassword, null);
        jpSetting3.add(jpPassword, null);
        jpSetting3.add(jpPassword2, null);
        jpSetting3.add(jlPassword2, null);
        jpSetting3.add(jcSNMPSwitch, null);
        jpSetting3.add(jcSNMPVer, null);
        jpSetting3.add(jlSNMPTarget, null);
        jpSetting3.add(jtSNMPTarget, null);
        jcSNMPSwitch.addChangeListener(new frmSettings_jcSNMPSwitch_changeAdapter(this));
        getContentPane().add(jtpSetting,  null);
        getContentPane().add(jpBottom, null);
        jpBottom.add(jlMemo,  null);
        jpBottom.add(jbOk, null);
        jpBottom.add(jbCancel, null);
        // ShowInit selects index 0, which is this first tab added here, so the tab order here
        // decides which tab opens first.
        jtpSetting.add(jpSetting1, Langs.sLangs[1][Langs.frmST_Mode]);
        jtpSetting.add(jpSetting2, Langs.sLangs[1][Langs.frmST_Cache]);
        jtpSetting.add(jpSetting3, Langs.sLangs[1][Langs.frmST_MISC]);
        jpDiskCache1.add(jcDisk1Cache, null);
        jpDiskCache1.add(jcDisk2Cache, null);
        jpDiskCache1.add(jcDisk3Cache, null);
        jpDiskCache1.add(jcDisk4Cache, null);
        jpDiskCache1.add(jcDisk5Cache, null);
        jpDiskCache1.add(jcDisk6Cache, null);
        jpDiskCache1.add(jcDisk7Cache, null);
        jpDiskCache1.add(jcDisk8Cache, null);
        jpSetting2.add(jlPrefetch, null);
        jpSetting2.add(jcPerfetch, null);
        jpSetting2.add(jcWriteBuffer, null);
        jpSetting2.add(jcSynchronizeCache, null);
        jpSetting2.add(jpDriveCache, null);
        jpDriveCache.add(jtbDiskCache, null);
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
        jpSetting2.add(jbWriteBuffer, null);
        jpSetting2.add(jbSynchronizeCache, null);
        jpSetting2.add(jbPerfetch, null);
        jpSetting2.add(jbDiskCache, null);
        // Boxes 1 to 8, 9 to 16 and 17 to 24 go to these three tabs in order, so a box's tab
        // follows from its drive number.
        jtbDiskCache.add(jpDiskCache1, Langs.sLangs[1][Langs.frmST_Drive]+" 1~8");
        jtbDiskCache.add(jpDiskCache2, Langs.sLangs[1][Langs.frmST_Drive]+" 9~16");
        jtbDiskCache.add(jpDiskCache3, Langs.sLangs[1][Langs.frmST_Drive]+" 17~24");
    }

    /**
     * Reloads every control each time the dialog is shown, so edits left from an earlier cancelled
     * showing are replaced by the stored controller values.
     */
    public void this_componentShown(ComponentEvent e)
    {
        ShowInit();
    }

    /**
     * Loads every setting for PageDataDB.sSN into the controls, then queues and runs a clock
     * query. For each on/off getter only the value 1 counts as on, and any other value clears the
     * box. The drive cache loop is the exception, because there a third state disables the box.
     * Must run before OK, the date button and the drive switch, because it fills jcDiskCache and
     * creates cCale.
     */
    public void ShowInit()
    {
        if(PageDataDB.GetWriteBuffer(PageDataDB.sSN)==1)
        {
            jcWriteBuffer.setSelected(true);
        }
        else
        {
            jcWriteBuffer.setSelected(false);
        }
        // Links the named boxes into jcDiskCache so the loops below, in OK and in the drive switch
        // can address drives by number.
        jcDiskCache[1] = jcDisk1Cache;
        jcDiskCache[2] = jcDisk2Cache;
        jcDiskCache[3] = jcDisk3Cache;
        jcDiskCache[4] = jcDisk4Cache;
        jcDiskCache[5] = jcDisk5Cache;
        jcDiskCache[6] = jcDisk6Cache;
        jcDiskCache[7] = jcDisk7Cache;
        jcDiskCache[8] = jcDisk8Cache;
        jcDiskCache[9] = jcDisk9Cache;
        jcDiskCache[10] = jcDisk10Cache;
        jcDiskCache[11] = jcDisk11Cache;
        jcDiskCache[12] = jcDisk12Cache;
        jcDiskCache[13] = jcDisk13Cache;
        jcDiskCache[14] = jcDisk14Cache;
        jcDiskCache[15] = jcDisk15Cache;
        jcDiskCache[16] = jcDisk16Cache;
        jcDiskCache[17] = jcDisk17Cache;
        jcDiskCache[18] = jcDisk18Cache;
        jcDiskCache[19] = jcDisk19Cache;
        jcDiskCache[20] = jcDisk20Cache;
        jcDiskCache[21] = jcDisk21Cache;
        jcDiskCache[22] = jcDisk22Cache;
        jcDiskCache[23] = jcDisk23Cache;
        jcDiskCache[24] = jcDisk24Cache;

        // Drive cache value 1 checks the box, 0 clears it, and any other value disables it. OK
        // later sends a command for every enabled box and skips disabled ones.
        for(int i=1;i<=PageDataDB.iMaxDisks;i++)
        {
            if (PageDataDB.GetDriveCache(PageDataDB.sSN,i)==1)
            {
                // Box i shows drive i unless the model is one of the two names checked here,
                // GetCtrlMode is 1 and GetCtrlModeStatus is 0. In that case the boxes are paired
                // across the GetBayNumberR boundary.
                if (!(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608S")) || PageDataDB.GetCtrlMode(PageDataDB.sSN)!=1 || PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)!=0)
                {
                    jcDiskCache[i].setSelected(true);
                }
                else
                {
                    // With GetBayNumberR equal to 4, drive 6 is shown on box 2 and drive 3 on box
                    // 7. OK reverses the same mapping when it builds the drive number byte.
                    if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN))
                    {
                        jcDiskCache[i-PageDataDB.GetBayNumberR(PageDataDB.sSN)].setSelected(true);
                    }
                    else
                    {
                        jcDiskCache[i+PageDataDB.GetBayNumberR(PageDataDB.sSN)].setSelected(true);
                    }
                }
            }
            else if (PageDataDB.GetDriveCache(PageDataDB.sSN,i)==0)
            {
                // A single drive reporting 0 switches the label to the Off text. Nothing in this
                // loop switches it back, so the label ends as Off if any drive is off.
                jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
                if (!(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608S")) || PageDataDB.GetCtrlMode(PageDataDB.sSN)!=1 || PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)!=0)
                {
                    jcDiskCache[i].setSelected(false);
                }
                else
                {
                    // Prints a marker and the drive number to standard output when the paired
                    // mapping is used for a drive reporting 0.
                    System.out.print("XXXX" + i);
                    if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN))
                    {
                        jcDiskCache[i-PageDataDB.GetBayNumberR(PageDataDB.sSN)].setSelected(false);
                    }
                    else
                    {
                        jcDiskCache[i+PageDataDB.GetBayNumberR(PageDataDB.sSN)].setSelected(false);
                    }
                }
            }
            else
            {
                // The extra test beyond twice GetBayNumberR disables drives with no paired box
                // directly. With a bay number of 4, drive 9 disables box 9 itself, while drive 5
                // disables box 1.
                if (!(PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608S")) || PageDataDB.GetCtrlMode(PageDataDB.sSN)!=1 || PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)!=0 || i>PageDataDB.GetBayNumberR(PageDataDB.sSN)*2)
                {
                    jcDiskCache[i].setEnabled(false);
                }
                else
                {
                    System.out.print("YYYY" + i);
                    if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN))
                    {
                        jcDiskCache[i-PageDataDB.GetBayNumberR(PageDataDB.sSN)].setEnabled(false);
                    }
                    else
                    {
                        jcDiskCache[i+PageDataDB.GetBayNumberR(PageDataDB.sSN)].setEnabled(false);
                    }
                }
            }
        }

        // Synchronize cache is loaded before the EQM rule below, which may then override it.
        if(PageDataDB.GetSynchronizeCache(PageDataDB.sSN)==1)
        {
            jcSynchronizeCache.setSelected(true);
        }
        else
        {
            jcSynchronizeCache.setSelected(false);
        }

        if(PageDataDB.GetRTSR(PageDataDB.sSN)==1)
        {
            jcRTSR.setSelected(true);
        }
        else
        {
            jcRTSR.setSelected(false);
        }

        if(PageDataDB.GetBeeper(PageDataDB.sSN)==1)
        {
            jcBeeper.setSelected(true);
        }
        else
        {
            jcBeeper.setSelected(false);
        }

        // Writes the raw EQM value to standard output before it is used.
        System.out.println("GetEQM:"+PageDataDB.GetEQM(PageDataDB.sSN));
        if(PageDataDB.GetEQM(PageDataDB.sSN)==1)
        {
            jcEQM.setSelected(true);
        }
        else
        {
            jcEQM.setSelected(false);
        }

        // When EQM is on, synchronize cache is cleared even if the controller reports 1, and both
        // it and the prefetch combo are disabled. OK then queues a synchronize-cache-off command
        // because the box now differs from the stored value.
        if (jcEQM.isSelected())
        {
            jcSynchronizeCache.setSelected(false);
            jcSynchronizeCache.setEnabled(false);
            jcPerfetch.setEnabled(false);
        }
        else
        {
            jcSynchronizeCache.setEnabled(true);
            jcPerfetch.setEnabled(true);
        }

        // JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or at
        // or above the item count, so GetPerfetch must return 0 to 7 here.
        jcPerfetch.setSelectedIndex(PageDataDB.GetPerfetch(PageDataDB.sSN));

        // The polling combo is enabled only while SMART is on, the same rule
        // jcSMARTMode_stateChanged applies when the user changes the box.
        if(PageDataDB.GetSMARTMode(PageDataDB.sSN)==1)
        {
            jcSMARTMode.setSelected(true);
            jcSMARTModePolling.setEnabled(true);
        }
        else
        {
            jcSMARTMode.setSelected(false);
            jcSMARTModePolling.setEnabled(false);
        }
        // The polling index is loaded even when the combo is disabled, so the stored interval
        // stays visible. It must be 0 to 6 for the same setSelectedIndex reason.
        jcSMARTModePolling.setSelectedIndex(PageDataDB.GetSMARTModePolling(PageDataDB.sSN));

        if(PageDataDB.GetNCQMode(PageDataDB.sSN)==1)
        {
            jcNCQMode.setSelected(true);
        }
        else
        {
            jcNCQMode.setSelected(false);
        }

        // Stored version 1 selects the first item, and every other value selects the second.
        if(PageDataDB.GetSNMPVer(PageDataDB.sSN)==1)
        {
            jcSNMPVer.setSelectedIndex(0);
        }
        else
        {
            jcSNMPVer.setSelectedIndex(1);
        }
        // The target text is loaded only when the switch is on. When the switch is off, the
        // version combo and target field are disabled and the field keeps whatever text it had.
        if(PageDataDB.GetSNMPSwitch(PageDataDB.sSN)==1)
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

        // Restores the button caption and takes the current time, so a date picked in an earlier
        // showing is not sent again.
        jbDateChoose.setText(Langs.sLangs[1][Langs.frmST_DateChoose]);
        cCale = Calendar.getInstance();
        // setFirstDayOfWeek does not change the numbers DAY_OF_WEEK returns, so the day mapping OK
        // uses for the clock command is unaffected.
        cCale.setFirstDayOfWeek(Calendar.SATURDAY);
        blDateChange = false;

        // query the controller's RTC clock
        if(!"".equals(PageDataDB.sSN))
        {
            // The clock query is skipped when PageDataDB.sSN is empty. The query queue is separate
            // from the one OK builds.
            CmdQueue        cmdQueue = new  CmdQueue();
            // A fresh timestamp is taken before the command is queued and is handed to the
            // progress check through GetTimestamp below.
            CmdQueue.NewTimestamp();
            // get RTC clock
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            // Takes the buffer from column 5 of row CmdQueue.iRows and fills it in place. This
            // relies on getValueAt returning the array the queue holds for the command just added.
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            // In each 0xff-prefixed command in this class, byte 4 matches the number of bytes
            // filled after it. Here it is 0 and nothing follows.
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0xa8;
            bCmds[4] = (byte) 0x00;
            // Makes the date button reachable through PageDataDB before the check runs.
            PageDataDB.jbDateChoose = jbDateChoose;

            // progress bar check
            dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null,"",true);
            dlgPrgChk.iCmdQueue = cmdQueue;
            // Uses iRTCCheckType, while OK uses iMenualCheckType, and counts exactly one command.
            dlgPrgChk.iCheckType = PageDataDB.iRTCCheckType;
            dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
            dlgPrgChk.iCmdCount = 1;
            dlgPrgChk.RunTask();
        }

        // Clears both password fields on every showing, so an unchanged OK queues no password
        // command.
        jpPassword.setText("");
        jpPassword2.setText("");

        jtpSetting.setSelectedIndex(0);
    }

    /**
     * Checks the passwords, then queues commands for changed settings. It always queues the
     * enabled drive cache commands and the SNMP command, and it queues the date and password
     * commands when set. It runs them through dlgProgressCheck and closes only if that check
     * reports success.
     */
    public void jbOk_actionPerformed(ActionEvent e)
    {
        int iSettingCmdCount=0;

        // select clamps the range to the text length, so a field with 5 characters yields 5
        // characters. An empty field has start equal to end and getSelectedText returns null.
        jpPassword.setSelectionStart(0);
        jpPassword.setSelectionEnd(8);
        jpPassword2.setSelectionStart(0);
        jpPassword2.setSelectionEnd(8);

        // Padding and then trimming turns a null selection into "". Trimming also drops spaces the
        // user typed at either end, so "abcdefg " counts as 7 characters.
        if(jpPassword.getSelectedText()!=null)
            sPassword = jpPassword.getSelectedText()+"        ";
        else
            sPassword = "        ";
        sPassword = sPassword.toString().trim();
        if(jpPassword2.getSelectedText()!=null)
            sPassword2 = jpPassword2.getSelectedText()+"        ";
        else
            sPassword2 = "        ";
        sPassword2 = sPassword2.toString().trim();
        // A mismatch shows a warning, clears both fields and returns before anything is queued.
        // The dialog stays open with its other edits intact.
        if(!sPassword.equals(sPassword2))
        {
            JOptionPane.showConfirmDialog(null,Langs.sLangs[1][Langs.frmST_MsgMsg1], Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmST_MsgTitle1], JOptionPane.DEFAULT_OPTION);
            jpPassword.setText("");
            jpPassword2.setText("");
            return;
        }
        // Only 0 characters (keep the password) or exactly 8 pass. For example, 5 matching
        // characters are rejected here.
        if(sPassword.toString().length()!=0 && sPassword.toString().length()!=8)
        {
            JOptionPane.showConfirmDialog(null,Langs.sLangs[1][Langs.frmST_MsgMsg2], Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmST_MsgTitle1], JOptionPane.DEFAULT_OPTION);
            jpPassword.setText("");
            jpPassword2.setText("");
            return;
        }

        boolean         bCtrlAns;
        // All the commands for this OK share one queue and one timestamp, and the progress check
        // reads both.
        CmdQueue        cmdQueue = new  CmdQueue();
        CmdQueue.NewTimestamp();

        // Each on/off block below turns the stored value into a boolean (1 is on) and queues a
        // command only when the check box differs from it.
        if(PageDataDB.GetWriteBuffer(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        // The write buffer command fills bytes 5 and 6, and byte 4 matches that count of 2.
        if(bCtrlAns!=jcWriteBuffer.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x15;
            bCmds[4] = (byte) 0x02;
            if (jcWriteBuffer.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
            bCmds[6] = (byte) 0x01;
        }

        // Beeper follows the same compare-then-queue rule with one byte after byte 4.
        if(PageDataDB.GetBeeper(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcBeeper.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x17;
            bCmds[4] = (byte) 0x01;
            if (jcBeeper.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }
        // The EQM command is queued only when the box differs from the stored EQM value, even
        // though the EQM box also changed what synchronize cache and prefetch send below.
        if(PageDataDB.GetEQM(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcEQM.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x48;
            bCmds[4] = (byte) 0x01;
            if (jcEQM.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }

        bCtrlAns = true;

        if(bCtrlAns) // always use 0x9A command to send drive cache settings
        {
            // Every enabled drive box gets a command whether or not it changed, and disabled boxes
            // get none. With 24 drives of which 2 are disabled, this adds 22 commands to the
            // count.
            for(int i=1;i<=PageDataDB.iMaxDisks;i++)
            {
                // Reads jcDiskCache, so it needs ShowInit to have filled slots 1 to iMaxDisks.
                // Otherwise the slots are null.
                if(jcDiskCache[i].isEnabled())
                {
                    iSettingCmdCount++;
                    cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
                    byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
                    bCmds[0] = (byte) 0xff;
                    bCmds[1] = (byte) 0x00;
                    bCmds[2] = (byte) 0x00;
                    bCmds[3] = (byte) 0x9a;
                    bCmds[4] = (byte) 0x03;
                    // Byte 5 starts as the box number and is replaced below when the paired
                    // mapping applies. With GetBayNumberR equal to 4, box 2 sends drive 6 and box
                    // 7 sends drive 3.
                    bCmds[5] = (byte) i;
                    // on these models in controller mode 1, the boxes show the two halves of R bays swapped: box i is drive i-R or i+R
                    if ((PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-8808S") || PageDataDB.GetModelName(PageDataDB.sSN).trim().equals("SA-6608S")) && PageDataDB.GetCtrlMode(PageDataDB.sSN)==1 && PageDataDB.GetCtrlModeStatus(PageDataDB.sSN)==0)
                    {
                        if (i > PageDataDB.GetBayNumberR(PageDataDB.sSN))
                            bCmds[5] = (byte) (i-PageDataDB.GetBayNumberR(PageDataDB.sSN));
                        else
                            bCmds[5] = (byte) (i+PageDataDB.GetBayNumberR(PageDataDB.sSN));
                    }
                    // Byte 6 carries the box state and byte 7 is fixed at 1.
                    if (jcDiskCache[i].isSelected())
                    {
                        bCmds[6] = (byte) 0x01;
                    }
                    else
                    {
                        bCmds[6] = (byte) 0x00;
                    }
                    bCmds[7] = (byte) 0x01;
                }
            }
        }

        // RTSR uses the same compare-then-queue rule as the other on/off settings.
        if(PageDataDB.GetRTSR(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcRTSR.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0xbf;
            bCmds[4] = (byte) 0x01;
            if (jcRTSR.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }

        // When EQM is on, this box is forced off and disabled, so a stored value of 1 results in
        // an off command here.
        if(PageDataDB.GetSynchronizeCache(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcSynchronizeCache.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0xbd;
            bCmds[4] = (byte) 0x01;
            if (jcSynchronizeCache.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }

        // SMART mode uses the same compare rule. The polling interval is compared separately
        // below, so both commands can go out in one OK.
        if(PageDataDB.GetSMARTMode(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcSMARTMode.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x46;
            bCmds[4] = (byte) 0x01;
            if (jcSMARTMode.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }
        // Compares the stored index directly with the combo index and sends the index itself, for
        // example 4 for the two-hour item.
        if(PageDataDB.GetSMARTModePolling(PageDataDB.sSN)!=jcSMARTModePolling.getSelectedIndex())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x47;
            bCmds[4] = (byte) 0x01;
            bCmds[5] = (byte) jcSMARTModePolling.getSelectedIndex();
        }
        if(PageDataDB.GetNCQMode(PageDataDB.sSN)==1)
            bCtrlAns = true;
        else
            bCtrlAns = false;

        if(bCtrlAns!=jcNCQMode.isSelected())
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x9f;
            bCmds[4] = (byte) 0x01;
            if (jcNCQMode.isSelected())
            {
                bCmds[5] = (byte) 0x01;
            }
            else
            {
                bCmds[5] = (byte) 0x00;
            }
        }

        // The clock command is queued only when a date was picked during this showing.
        if(blDateChange)
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0xa7;
            bCmds[4] = (byte) 0x07;
        //set date to controller
            bCmds[5] = (byte) (cCale.get(Calendar.YEAR)-2000);//yy
            bCmds[6] = (byte) (cCale.get(Calendar.MONTH)+1);//mm
            // After the day of month, the next byte remaps DAY_OF_WEEK, where Sunday is 1 and
            // Saturday is 7, so Monday becomes 1 and Sunday becomes 7. For example, Wednesday (4)
            // is sent as 3.
            bCmds[7] = (byte) cCale.get(Calendar.DATE);//dd
        //set day of week to controller
if(cCale.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY)
            bCmds[8] = (byte) (cCale.get(Calendar.DAY_OF_WEEK)-1);
else
            bCmds[8] = (byte) 0x07;
        //set time to controller
            bCmds[9] = (byte) cCale.get(Calendar.HOUR_OF_DAY);//hh
            // The time bytes are the 24-hour hour, the minute and the second of cCale.
            bCmds[10] = (byte) cCale.get(Calendar.MINUTE);//mm
            bCmds[11] = (byte) cCale.get(Calendar.SECOND);//ss
        }
        // Length 8 is the only non-empty length the checks above let through. Each char is cast to
        // byte, which keeps only its low 8 bits.
        if(sPassword.length()==8)
        {
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0xff;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x00;
            bCmds[3] = (byte) 0x1c;
            bCmds[4] = (byte) 0x08;
            bCmds[5] = (byte) sPassword.charAt(0);
            bCmds[6] = (byte) sPassword.charAt(1);
            bCmds[7] = (byte) sPassword.charAt(2);
            bCmds[8] = (byte) sPassword.charAt(3);
            bCmds[9] = (byte) sPassword.charAt(4);
            bCmds[10] = (byte) sPassword.charAt(5);
            bCmds[11] = (byte) sPassword.charAt(6);
            bCmds[12] = (byte) sPassword.charAt(7);
        }

        // SNMP Setting
        {
            // The SNMP command is queued on every OK whether or not anything changed. It uses 2 as
            // the last NewCommand argument and a header different from the 0xff commands.
            iSettingCmdCount++;
            cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,2);
            byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
            bCmds[0] = (byte) 0x00;
            bCmds[1] = (byte) 0x00;
            bCmds[2] = (byte) 0x10;
            bCmds[3] = (byte) 0x20;
            bCmds[4] = (byte) 0x01;
            bCmds[5] = (byte) 0x02;
            if(jcSNMPSwitch.isSelected())
            {
                // The SNMP string is kept per controller in sbSNMPSet, indexed by SNToNo. Position
                // 0 holds "1" when notification is on and "0" when it is off.
                PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0,1,"1");
            }
            else
            {
                PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(0,1,"0");
            }
            if(jcSNMPVer.getSelectedIndex()==0)
            {
                // Position 1 holds "1" for the first version item and "2" for the second.
                PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1,2,"1");
            }
            else
            {
                PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(1,2,"2");
            }
            // Positions 2 to 31 are reset to "public" followed by spaces before the target is
            // written. This removes any earlier target, so turning SNMP off sends no target text.
            PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(2,32,"public                        ");
            System.out.println("jtSNMPTarget.getText().length():"+jtSNMPTarget.getText().trim().length());
            // Writes the field text starting at position 15, replacing as many characters as the
            // trimmed text is long. A 9-character target fills positions 15 to 23 and leaves
            // "public" at 2 to 7.
            PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].replace(15,15+jtSNMPTarget.getText().trim().length(),jtSNMPTarget.getText());
            // Copies characters 0 to 31 into bytes 4 to 35, so bytes 4 and 5 end up holding the
            // switch and version characters.
            for(int i=0;i<=31;i++)
            {
                bCmds[4+i] = (byte)PageDataDB.sbSNMPSet[PageDataDB.SNToNo(PageDataDB.sSN)].charAt(i);
            }
        }

        // The prefetch combo is enabled only while EQM is off, so with EQM on no prefetch command
        // is queued even if the index differs.
        if(jcPerfetch.isEnabled())
        {
            if(PageDataDB.GetPerfetch(PageDataDB.sSN)!=jcPerfetch.getSelectedIndex())
            {
                iSettingCmdCount++;
                cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,1,1,1);
                byte bCmds[] = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows,5);
                bCmds[0] = (byte) 0xff;
                bCmds[1] = (byte) 0x00;
                bCmds[2] = (byte) 0x00;
                bCmds[3] = (byte) 0xaa;
                bCmds[4] = (byte) 0x01;
                bCmds[5] = (byte) jcPerfetch.getSelectedIndex();
            }
        }

        // The progress check gets the queue, the shared timestamp and the number of commands
        // queued. Every NewCommand above is paired with exactly one increment of that count.
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null,"",true);
        dlgPrgChk.iCmdQueue = cmdQueue;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = iSettingCmdCount;
        Point loc = this.getLocation();

        // When iRunType is 0, the check appears 50 pixels right of and below this dialog.
        // Otherwise it is centred on the screen.
        if (PageDataDB.iRunType==0)
        {
            dlgPrgChk.setLocation(loc.x+50, loc.y+50);
        }
        else
        {
            // For a screen of 1024 by 768 and a 400 by 300 window, this gives a position of (312,
            // 234). The window size is first clamped to the screen so the position cannot be
            // negative.
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgPrgChk.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgPrgChk.setVisible(true);

        // When bCmdCheck is false, nothing is refreshed or closed, so the user can adjust the
        // settings and press OK again.
        if(dlgPrgChk.bCmdCheck)
        {
            // Refreshes the page data for this controller after a successful run, passing the
            // dialog's position.
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,loc);

            if(sPassword.toString().length()==8)
            {
                // Stores the new password for this controller only after the commands succeed.
                PageDataDB.sPwd[PageDataDB.SNToNo(PageDataDB.sSN)] = sPassword;
            }
            // When iRunType is 0 the dialog disposes itself. Otherwise it restores the menu bar of
            // PageDataDB.AP and swaps back the content pane kept in PageDataDB.jTmpFrm.
            if (PageDataDB.iRunType==0)
            {
                dispose();
            }
            else
            {
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
            }
        }
    }

    /**
     * Closes the same way as a successful OK but sends nothing. The next showing reloads every
     * control from the stored values.
     */
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        if (PageDataDB.iRunType==0)
        {
            dispose();
        }
        else
        {
            PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
            PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
        }
    }

    /**
     * Keeps the polling combo usable only while SMART is checked, matching the rule ShowInit
     * applies.
     */
    public void jcSMARTMode_stateChanged(ChangeEvent e)
    {
        if(jcSMARTMode.isSelected())
        {
            jcSMARTModePolling.setEnabled(true);
        }
        else
        {
            jcSMARTModePolling.setEnabled(false);
        }
    }

    /**
     * Turning SNMP on reloads the stored target, which replaces any typed text. Turning it off
     * empties the field, so an OK after unchecking sends no target.
     */
    public void jcSNMPSwitch_stateChanged(ChangeEvent e)
    {
        if(jcSNMPSwitch.isSelected())
        {
            jcSNMPVer.setEnabled(true);
            jtSNMPTarget.setEnabled(true);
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
     * Opens the date chooser starting at the current time. Only a non-null result changes cCale,
     * blDateChange and the button caption, so a null result leaves them as they were.
     */
    public void jbDateChoose_actionPerformed(ActionEvent e)
    {
        DateChooser DATE_CHOOSER = new DateChooser((JFrame)null,"Date/Time");
        Date newDate = new Date();
        newDate = DATE_CHOOSER.select(newDate);
        cCale.setFirstDayOfWeek(Calendar.SATURDAY);
        Calendar.getInstance();
        if(newDate!=null)
        {
            blDateChange = true;
            cCale.setTime(newDate);
            // Shows the chosen date on the button in the PageDataDB.DATE_FORMAT2 format.
            jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(newDate));
        }
        // release resource
        newDate = null;
        // Disposes the chooser window after each use.
        DATE_CHOOSER.dispose();
        DATE_CHOOSER = null;
    }

    /**
     * Opens the write buffer help text in dlgMsg. When iRunType is 0, it is placed 30 right of and
     * 100 below this dialog. Otherwise it is centred on the screen with its size clamped to the
     * screen.
     */
    public void jbWriteBuffer_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_WriteBuffer]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_WriteBufferHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the drive cache help text, placed the same way as the write buffer help.
     */
    public void jbDiskCache_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_DriveCache]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_DriveCacheHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the synchronize cache help text, placed the same way as the other help handlers.
     */
    public void jbSynchronizeCache_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_SynchronizeCache]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SynchronizeCacheHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the RTSR help text, placed the same way as the other help handlers.
     */
    public void jbRTSR_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_RTSR]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_RTSRHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the SMART mode help text, placed the same way as the other help handlers.
     */
    public void jbSMARTMode_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_SMARTMode]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_SMARTModeHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the NCQ mode help text, placed the same way as the other help handlers.
     */
    public void jbNCQMode_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_NCQMode]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_NCQModeHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the prefetch help text, placed the same way as the other help handlers.
     */
    public void jbPerfetch_actionPerformed(ActionEvent e)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_Prefetch]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_PrefetchHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Picks the EQM1 or EQM2 title and help by the same iCustomer 3 test jbInit uses. For
     * iCustomer 3 it also sets the box label again.
     */
    public void jbEQM_actionPerformed(ActionEvent actionEvent)
    {
        dlgMsg dlgmsg;

        if (PageDataDB.iCustomer==3)
        {
            jcEQM.setText(Langs.sLangs[1][Langs.frmST_EQM1]);
            dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_EQM1]+" "+Langs.sLangs[1][Langs.frmST_Help], true);
            dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM1Help]);
        }
        else
        {
            dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_EQM2]+" "+Langs.sLangs[1][Langs.frmST_Help], true);
            dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_EQM2Help]);
        }

        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Shows the beeper help text, placed the same way as the other help handlers.
     */
    public void jbBeeper_actionPerformed(ActionEvent actionEvent)
    {
        dlgMsg dlgmsg = new dlgMsg(null,Langs.sLangs[1][Langs.frmST_Beeper]+" "+Langs.sLangs[1][Langs.frmST_Help], true);

        dlgmsg.jtaMsg.setText(Langs.sLangs[1][Langs.frmST_BeeperHelp]);
        Point loc = this.getLocation();

        if (PageDataDB.iRunType==0)
        {
            dlgmsg.setLocation(loc.x+30, loc.y+100);
        }
        else
        {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgmsg.getSize();
            if (frameSize.height > screenSize.height)
            {
                frameSize.height = screenSize.height;
            }
            if (frameSize.width > screenSize.width)
            {
                frameSize.width = screenSize.width;
            }
            dlgmsg.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        }
        dlgmsg.setVisible(true);
    }

    /**
     * Checking EQM clears and disables synchronize cache and disables prefetch. Unchecking
     * re-enables both but does not restore an earlier synchronize cache check, so that box stays
     * cleared until the user checks it again.
     */
    public void jcEQM_actionPerformed(ActionEvent actionEvent)
    {
        if (jcEQM.isSelected())
        {
            jcSynchronizeCache.setSelected(false);
            jcSynchronizeCache.setEnabled(false);
            jcPerfetch.setEnabled(false);
        }
        else
        {
            jcSynchronizeCache.setEnabled(true);
            jcPerfetch.setEnabled(true);
        }
    }

    /**
     * When the label reads Off, the label changes to On and every enabled drive box is checked.
     * Otherwise the label changes to Off and every enabled box is cleared. Disabled boxes keep
     * their state either way, and it needs ShowInit to have filled jcDiskCache.
     */
    public void jbDirveCacheSwitch_actionPerformed(ActionEvent actionEvent)
    {
        if (jbDirveCacheSwitch.getText().equals(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]))
        {
            jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOn]);
            for(int i=1;i<=PageDataDB.iMaxDisks;i++)
            {
                if(jcDiskCache[i].isEnabled())
                {
                    jcDiskCache[i].setSelected(true);
                }
            }
        }
        else
        {
            jbDirveCacheSwitch.setText(Langs.sLangs[1][Langs.frmST_DirveCacheSwitchOff]);
            for(int i=1;i<=PageDataDB.iMaxDisks;i++)
            {
                if(jcDiskCache[i].isEnabled())
                {
                    jcDiskCache[i].setSelected(false);
                }
            }
        }
    }
}
