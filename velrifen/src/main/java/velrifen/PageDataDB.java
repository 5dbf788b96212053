/*
 * Holds the console's shared state in static fields and decodes controller data cached as hex
 * text. Each controller serial is mapped by SNToNo to a slot number, and that slot indexes
 * iHostStatus, sPwd, sbSNMPSet and the 35 per-host pages in sPage. PageRefresh and GetEvent queue
 * commands in a CmdQueue and then pass that queue on. It goes either to a progress dialog or
 * through issueCmdAgent2, and then to ReplyTask, which by check type stores page text through
 * SetPageData, inserts decoded events into dmEventList, or writes settings into the Swing fields
 * held here. The many Get methods read fixed character offsets of a cached page, two hex
 * characters per byte, so they only return controller values after a refresh has filled that page;
 * the constructor must run before any of them.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Every field and every method apart from the constructor is static, so all callers share one set
 * of tables. The constructor is what allocates the serial table, the page buffers and the SNMP
 * buffers; until it has run, SNToNo and every page getter dereference null StringBuffers and throw
 * NullPointerException.
 */
public class PageDataDB {

    /**
     * Selects dialog placement in PageRefresh and PwdCheck: 0 offsets the dialog from the caller's
     * point, any other value centres it on the screen.
     */
    public static int iRunType = 0;
    public static int iLangsType = 1;
    public static JFrame AP;
    public static JDialog jTmpDlg;
    public static JFrame jTmpFrm;
    /**
     * Overwritten with 3 by the constructor, and 3 selects the first title and web-address set
     * there.
     */
    public static int iCustomer = 0;
    public static String sFontType = "Arial";
    public static boolean bFinderThreadRun = false;
    /**
     * Filled by TakeLocalIP; ReplyTask's scan case resolves it with InetAddress.getByName for the
     * host-name column and compares it with each scanned host's address.
     */
    public static String sLocalHostIP = "";
    /**
     * ReplyTask's page case looks for the text Linux here and, if found, marks a connected host
     * with a text marker instead of the green icon.
     */
    public static String sOS = "";
    public static String sTitle = "";
    public static String sVer = "";
    public static String sCompanyURL = "";
    public static String sRegisterURL = "";
    public static String sUpdateURL = "";
    public static int iLocX = 270;
    public static int iLocY = 0;
    /**
     * Sizes the per-host arrays below when the class initializes, while the loops in the
     * constructor and ReplyTask reread it, so it must not change after class loading or those
     * loops would index past the fixed arrays. The arrays must stay declared after this field,
     * because static initializers run in textual order.
     */
    public static int iMaxHosts = 100;
    /**
     * WhosDisk allocates iMaxArrays + 1 member buffers and uses indexes 1 to 4, leaving index 0
     * empty; the array getters only know arrays 1 to 4.
     */
    public static int iMaxArrays = 4;
    /**
     * Upper bound of the disk loops in HaveMember, WhosDisk and GetAllDriveCache. The per-disk
     * getters split disks into groups of eight (pages 16 to 18 and 32 to 34) and slot offsets into
     * 1 to 16 and 17 upward, which together cover disk numbers 1 to 24.
     */
    public static int iMaxDisks = 24;
    public static int iMaxSlices = 16;
    public static int iMaxLuns = 64;
    public static int iMaxShots = 8;
    public static int iCommandTimeout = 5000;
    public static boolean bAddController = false;
    /**
     * Two hex characters per disk: disk n uses the characters at 2n-2 and 2n-1, so disk 1 reads
     * the first pair and disk 24 the pair starting at index 46. HaveMember and WhosDisk search an
     * array's member list for these pairs.
     */
    public static String sDiskMap = "0102030405060708090a0b0c0d0e0f101112131415161718190000";
    /**
     * PageRefresh only raises a failure count while it is at most this value, so the stored count
     * stops one above it: with 5, a count of 5 becomes 6 and then stays 6.
     */
    public static int iMaxCommandFail = 5;

    /**
     * Shown in the password dialog's title; the constructor clears it.
     */
    public static String GuiSrvIpAddr = "";
    /**
     * Serial of the controller currently in focus. PwdCheck returns 0 while it is blank, and
     * ReplyTask's event case only keeps replies whose queue row carries this exact serial.
     */
    public static String sSN = "";

    public static boolean Polling_Flag = true;
    /**
     * Number of page reads PageRefresh queues. Its switch only assigns page numbers for indexes 0
     * to 10, so a larger count adds commands whose page byte is left as NewCommand created it and
     * prints Error Page No!.
     */
    public static int iPollingPgCnt = 11;

    /**
     * Per-slot values indexed by SNToNo: column 0 is the status written by SetHostStatus, column 1
     * the command-failure count written by SetHostCmdFail.
     */
    public static int[][] iHostStatus = new int[iMaxHosts][3];
    /**
     * Serial-to-slot table: column 0 holds a registered serial (empty when free) and column 1 the
     * row's own index as decimal text. It has 16 more rows than the per-host arrays.
     */
    private static StringBuffer[][] sSNToNo = new StringBuffer[iMaxHosts + 16][2];
    /**
     * Cached controller pages, 35 per slot. Each page is text with two hex characters per byte, so
     * page byte b sits at characters 2b and 2b+1, and every getter parses such pairs with radix
     * 16. Pages 1 and 10 hold two array records each, at character 0 and 192; pages 16 to 18 and
     * 32 to 34 hold eight 128-character disk records each; page 25 holds 128-character snapshot
     * records.
     */
    private static StringBuffer[][] sPage = new StringBuffer[iMaxHosts][35];
    /**
     * Per-slot password text. PwdCheck treats a non-empty entry as already verified and skips the
     * dialog; the constructor starts every entry as empty.
     */
    public static String[] sPwd = new String[iMaxHosts];
    public static long[] lLastEventTime = new long[iMaxHosts];
    /**
     * Per-slot SNMP settings as plain characters: character 0 is read by GetSNMPSwitch, character
     * 1 by GetSNMPVer and characters 15 to 31 by GetSNMPTarget. ReplyTask's SNMP case replaces the
     * whole buffer with 32 characters taken from reply bytes 5 to 36.
     */
    public static StringBuffer[] sbSNMPSet = new StringBuffer[iMaxHosts];

    public static int iMaxHostScan = 15;
    /**
     * Next free row of jtAvaHostList for scan results. ReplyTask only increments it and never sets
     * it back, so rows from an earlier scan stay counted until other code resets it.
     */
    public static int iHostCount;
    /**
     * Scan results are skipped when their serial already appears in column iHostList_SN of this
     * table.
     */
    public static JTable jtMainHostList;
    /**
     * Scan results go into columns 0 to 5: host name, address or Local, serial, nickname, model
     * name and disk-slot count. Column 2 is also what the duplicate check reads.
     */
    public static JTable jtAvaHostList;
    /**
     * Filled in step with jtAvaHostList rows by the scan case, indexed by iHostCount. They are not
     * allocated here, so they must exist with at least as many entries as that table has rows
     * before a scan reply is processed.
     */
    public static int[] iBP_ID;
    public static int[] iarIsHeatSink;

    /**
     * ReplyTask's page case walks rows 0 to iMaxHosts-1, reading column iHostList_SN and writing
     * the Net and Status columns, so the table must have at least iMaxHosts rows; the event case
     * also writes the status of the selected row.
     */
    public static JTable jtHostList;
    /**
     * Event table: column 0 holds a 17-character timestamp whose month, day, year, hour, minute
     * and second are read at characters 0, 3, 6, 9, 12 and 15; column 1 holds the text from
     * EventPartition. A blank column 0 marks a padding row.
     */
    public static DefaultTableModel dmEventList;

    public static SNMPSender SSender = new SNMPSender();

    // jtHostList列索引设置
    public static int iHostList_Net = 0;
    /**
     * Column indexes into jtHostList used by ReplyTask: SN for matching a reply's serial, Net for
     * the connected marker, Status for the label and the event text.
     */
    public static int iHostList_Host = 2;
    public static int iHostList_IP = 3;
    public static int iHostList_SN = 4;
    public static int iHostList_CN = 5;
    public static int iHostList_ASTT = 6;
    public static int iHostList_Status = 7;
    public static int iHostList_MN = 1;

    /**
     * Together with iEventLen this only sets the starting capacity of ReplyTask's event buffer:
     * 1000 * 99 + 128 = 99,128 characters.
     */
    public static int iMaxEventPool = 1000;
    public static int iEventLen = 99;
    /**
     * One-shot mode switch for ReplyTask's event case: while true, every decoded event is inserted
     * without comparing times; a pass over the current serial's queue sets it back to false.
     */
    public static boolean bCareEvent = false;
    /**
     * Re-entry guard for GetEvent: while true a further call returns at once; GetEvent clears it
     * on every exit path inside its try.
     */
    public static boolean bIsGetEvent = false;
    /**
     * Abort request checked before each reply byte in the event decoder; when seen it is cleared
     * and ReplyTask returns immediately, leaving the events inserted so far in place.
     */
    public static boolean bBreakEventPartition = false;
    /**
     * Set to the serial whose events were last inserted in full-load mode.
     */
    public static String sCurrentSN = "";
    /**
     * cEventCale1 takes each decoded event's time and cEventCale2 the time of the table row it
     * would be inserted before; both are reused across calls and compared in milliseconds.
     */
    public static Calendar cEventCale1 = Calendar.getInstance();
    public static Calendar cEventCale2 = Calendar.getInstance();

    /**
     * Targets for ReplyTask's mail cases: recipients go into the first blank of rows 0 to 9 of
     * dmMailList, and the host, sender, user name and checkbox are filled by check types 22 to 25.
     */
    public static DefaultTableModel dmMailList;
    public static JTextField jtMailHost;
    public static JTextField jtFormMail;
    public static JTextField jtMailUserName;
    public static JCheckBox jcPostEvent;

    // ReplyTask()所用的检测类型
    public static int iMenualCheckType = 1;
    /**
     * These values are the case labels of ReplyTask's switch (3, 5, 16, 17, 21 to 25, 37); a type
     * without a label there, such as 1 or 32, falls to its default and changes nothing.
     */
    public static int iPgPollingCheckType = 3;
    public static int iEventPollingCheckType = 5;

    public static int iRTCCheckType = 16;
    public static int iSNMPSwitch = 17;
    public static int iMailCheckType = 21;
    public static int iMailCheckType1 = 22;
    public static int iMailCheckType2 = 23;
    public static int iMailCheckType3 = 24;
    public static int iMailCheckType4 = 25;
    public static int iClearEventType = 32;
    public static int iScanCardType = 37;
    // Def:日志大小最大值。
    public static int iMaxLogSize = 75000;
    /**
     * Receives the controller date and time, formatted with DATE_FORMAT2, from ReplyTask's case
     * 16.
     */
    public static JButton jbDateChoose;
    /**
     * DATE_FORMAT2 is shared by the snapshot getters and case 16 of ReplyTask; its HH pattern
     * gives a 24-hour hour while a still appends the AM/PM marker, e.g. 14:05 PM.
     */
    public static SimpleDateFormat DATE_FORMAT1 = new SimpleDateFormat("MM/dd/yy  hh:mm:ss a");
    public static SimpleDateFormat DATE_FORMAT2 = new SimpleDateFormat("MM/dd/yy HH:mm a");

    // Image Resources /////////////////////////////////////////////////
    public static ImageIcon imgPgBar = new ImageIcon(PageDataDB.class.getResource("pgBar.gif"));
    /**
     * Each resource name resolves relative to this class's package. A missing file makes
     * getResource return null, and ImageIcon's URL constructor then throws, which fails
     * initialization of the whole class.
     */
    public static ImageIcon imgPgWheel = new ImageIcon(PageDataDB.class.getResource("pgWheel.gif"));
    public static ImageIcon imgRed = new ImageIcon(PageDataDB.class.getResource("ball-red.png"));
    public static ImageIcon imgGreen = new ImageIcon(PageDataDB.class.getResource("ball-green.png"));

    public static ImageIcon imgAdditem = new ImageIcon(PageDataDB.class.getResource("func-additem.png"));
    public static ImageIcon imgDeleteitem = new ImageIcon(PageDataDB.class.getResource("func-deleteitem.png"));
    public static ImageIcon imgCreatearray = new ImageIcon(PageDataDB.class.getResource("func-createarray.png"));
    public static ImageIcon imgDeletearray = new ImageIcon(PageDataDB.class.getResource("func-deletearray.png"));
    public static ImageIcon imgSettings = new ImageIcon(PageDataDB.class.getResource("func-settings.png"));
    public static ImageIcon imgEmail = new ImageIcon(PageDataDB.class.getResource("func-email.png"));
    public static ImageIcon imgAdvanced = new ImageIcon(PageDataDB.class.getResource("func-advanced.png"));
    public static ImageIcon imgSliceing = new ImageIcon(PageDataDB.class.getResource("func-slicing.png"));
    public static ImageIcon imgExpansion = new ImageIcon(PageDataDB.class.getResource("func-expansion.png"));
    public static ImageIcon imgMigrate = new ImageIcon(PageDataDB.class.getResource("func-migrate.png"));
    public static ImageIcon imgParity = new ImageIcon(PageDataDB.class.getResource("func-parity.png"));
    public static ImageIcon imgBoken = new ImageIcon(PageDataDB.class.getResource("func-broken.png"));
    public static ImageIcon imgLunmap = new ImageIcon(PageDataDB.class.getResource("func-lunmap.png"));
    public static ImageIcon imgsnapshot = new ImageIcon(PageDataDB.class.getResource("func-snapshot.png"));

    public static ImageIcon imgAccusysAbout = new ImageIcon(PageDataDB.class.getResource("about.png"));
    public static ImageIcon imgCalDigitAbout = new ImageIcon(PageDataDB.class.getResource("about_CalDigit.png"));
    public static ImageIcon imgYanoAbout = new ImageIcon(PageDataDB.class.getResource("about_Yano.png"));
    public static ImageIcon imgRAIDSYSAbout = new ImageIcon(PageDataDB.class.getResource("about_RAIDSYS.png"));


    public static ImageIcon imgStep1 = new ImageIcon(PageDataDB.class.getResource("step1.png"));
    public static ImageIcon imgStep2 = new ImageIcon(PageDataDB.class.getResource("step2.png"));
    public static ImageIcon imgStep3 = new ImageIcon(PageDataDB.class.getResource("step3.png"));
    public static ImageIcon imgStep4 = new ImageIcon(PageDataDB.class.getResource("step4.png"));
    public static ImageIcon imgStep5 = new ImageIcon(PageDataDB.class.getResource("step5.png"));

    public static ImageIcon imgR0 = new ImageIcon(PageDataDB.class.getResource("rl-raid0.png"));
    public static ImageIcon imgR1 = new ImageIcon(PageDataDB.class.getResource("rl-raid1.png"));
    public static ImageIcon imgR5 = new ImageIcon(PageDataDB.class.getResource("rl-raid5.png"));
    public static ImageIcon imgR6 = new ImageIcon(PageDataDB.class.getResource("rl-raid6.png"));
    public static ImageIcon imgjbod = new ImageIcon(PageDataDB.class.getResource("rl-jbod.png"));
    public static ImageIcon imgR01 = new ImageIcon(PageDataDB.class.getResource("rl-raid01.png"));

    public static ImageIcon imgCtrl_ACS_61000_4 = new ImageIcon(PageDataDB.class.getResource("Ctrl-ACS-61000-4.png"));
    public static ImageIcon imgCtrl_ACS_61000_4_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-4-S.png"));
    public static ImageIcon imgCtrl_ACS_61000_4_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-4-H.png"));
    public static ImageIcon imgCtrl_ACS_61000_4_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-4-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61000_8 = new ImageIcon(PageDataDB.class.getResource("Ctrl-ACS-61000-8.png"));
    public static ImageIcon imgCtrl_ACS_61000_8_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-8-S.png"));
    public static ImageIcon imgCtrl_ACS_61000_8_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-8-H.png"));
    public static ImageIcon imgCtrl_ACS_61000_8_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61000-8-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61010_12 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-12.png"));
    public static ImageIcon imgCtrl_ACS_61010_12_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-12-S.png"));
    public static ImageIcon imgCtrl_ACS_61010_12_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-12-H.png"));
    public static ImageIcon imgCtrl_ACS_61010_12_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-12-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61010_16 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-16.png"));
    public static ImageIcon imgCtrl_ACS_61010_16_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-16-S.png"));
    public static ImageIcon imgCtrl_ACS_61010_16_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-16-H.png"));
    public static ImageIcon imgCtrl_ACS_61010_16_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61010-16-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61020_4 = new ImageIcon(PageDataDB.class.getResource("Ctrl-ACS-61020-4.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-S.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_Off = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-Off.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_Off_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-Off-S.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_2 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-2.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_2_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-2-S.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_A = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-A.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_A_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-A-S.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_B = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-B.png"));
    public static ImageIcon imgCtrl_ACS_61020_4_B_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-4-B-S.png"));

    public static ImageIcon imgCtrl_ACS_61020_8 = new ImageIcon(PageDataDB.class.getResource("Ctrl-ACS-61020-8.png"));
    public static ImageIcon imgCtrl_ACS_61020_8_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-8-S.png"));
    public static ImageIcon imgCtrl_ACS_61020_8_Off = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-8-Off.png"));
    public static ImageIcon imgCtrl_ACS_61020_8_Off_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61020-8-Off-S.png"));

    public static ImageIcon imgCtrl_ACS_61100_12_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-12-H.png"));
    public static ImageIcon imgCtrl_ACS_61100_12_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-12-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61100_16_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-16-H.png"));
    public static ImageIcon imgCtrl_ACS_61100_16_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-16-H-S.png"));

    public static ImageIcon imgCtrl_ACS_61100_24_H = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-24-H.png"));
    public static ImageIcon imgCtrl_ACS_61100_24_H_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-ACS-61100-24-H-S.png"));

    public static ImageIcon imgCtrl_62000_SA_3378S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-SA-3378S.png"));
    public static ImageIcon imgCtrl_62000_SA_3378S_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-SA-3378S-S.png"));
    public static ImageIcon imgCtrl_62000_SA_4378S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-SA-4378S.png"));
    public static ImageIcon imgCtrl_62000_SA_4378S_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-SA-4378S-S.png"));
    public static ImageIcon imgCtrl_Yano_SA_4378S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-Yano-SA-4378S.png"));
    public static ImageIcon imgCtrl_Yano_SA_4378S_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-Yano-SA-4378S-S.png"));
    public static ImageIcon imgCtrl_Yano_SA_3378S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-Yano-SA-3378S.png"));
    public static ImageIcon imgCtrl_Yano_SA_3378S_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-Yano-SA-3378S-S.png"));

    public static ImageIcon imgCtrl_62000_CalDigit = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-62000-8.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-62000-8-S.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_R = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-62000-R-8.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_R_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-62000-R-8-S.png"));
    public static ImageIcon imgHDProR_s = new ImageIcon(PageDataDB.class.getResource("HDPro-R-48x48.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_HDOne = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-HDOne.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_HDOne_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-HDOne-S.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_16 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-16.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_16_S = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-16-S.png"));
    public static ImageIcon imgCtrl_62000_CalDigitRAIDCard = new ImageIcon(PageDataDB.class
            .getResource("CalDigitRAIDCard.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_Troy1 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-Troy1.png"));
    public static ImageIcon imgCtrl_62000_CalDigit_Troy2 = new ImageIcon(PageDataDB.class
            .getResource("Ctrl-CalDigit-Troy2.png"));

    public static ImageIcon imgDisk1 = new ImageIcon(PageDataDB.class.getResource("disk-1.png"));
    public static ImageIcon imgDiskJbod = new ImageIcon(PageDataDB.class.getResource("disk-jbod.png"));
    public static ImageIcon imgDiskBroken = new ImageIcon(PageDataDB.class.getResource("disk-broken.png"));

    public static ImageIcon imgDiskArray1 = new ImageIcon(PageDataDB.class.getResource("disk-array1.png"));
    public static ImageIcon imgDiskArray2 = new ImageIcon(PageDataDB.class.getResource("disk-array2.png"));
    public static ImageIcon imgDiskArray3 = new ImageIcon(PageDataDB.class.getResource("disk-array3.png"));
    public static ImageIcon imgDiskArray4 = new ImageIcon(PageDataDB.class.getResource("disk-array4.png"));

    public static ImageIcon imgDiskJbodDelete = new ImageIcon(PageDataDB.class.getResource("disk-jbod-delete.png"));
    public static ImageIcon imgDiskArray1Delete = new ImageIcon(PageDataDB.class.getResource("disk-array1-delete.png"));
    public static ImageIcon imgDiskArray2Delete = new ImageIcon(PageDataDB.class.getResource("disk-array2-delete.png"));
    public static ImageIcon imgDiskArray3Delete = new ImageIcon(PageDataDB.class.getResource("disk-array3-delete.png"));
    public static ImageIcon imgDiskArray4Delete = new ImageIcon(PageDataDB.class.getResource("disk-array4-delete.png"));

    public static ImageIcon imgDiskSelected = new ImageIcon(PageDataDB.class.getResource("disk-selected.png"));
    public static ImageIcon imgDiskExpanded = new ImageIcon(PageDataDB.class.getResource("disk-expanded.png"));
    public static ImageIcon imgDiskOffline = new ImageIcon(PageDataDB.class.getResource("disk-offline.png"));

    public static ImageIcon imgRebuildTrans1 = new ImageIcon(PageDataDB.class.getResource("disk-rebuild-trans1.png"));
    public static ImageIcon imgRebuildTrans2 = new ImageIcon(PageDataDB.class.getResource("disk-rebuild-trans2.png"));
    public static ImageIcon imgRebuildTrans3 = new ImageIcon(PageDataDB.class.getResource("disk-rebuild-trans3.png"));
    public static ImageIcon imgRebuildTrans4 = new ImageIcon(PageDataDB.class.getResource("disk-rebuild-trans4.png"));

    public static ImageIcon imgMigrateTrans1 = new ImageIcon(PageDataDB.class.getResource("disk-migrate-trans1.png"));
    public static ImageIcon imgMigrateTrans2 = new ImageIcon(PageDataDB.class.getResource("disk-migrate-trans2.png"));
    public static ImageIcon imgMigrateTrans3 = new ImageIcon(PageDataDB.class.getResource("disk-migrate-trans3.png"));
    public static ImageIcon imgMigrateTrans4 = new ImageIcon(PageDataDB.class.getResource("disk-migrate-trans4.png"));

    public static ImageIcon imgExpandTrans1 = new ImageIcon(PageDataDB.class.getResource("disk-expand-trans1.png"));
    public static ImageIcon imgExpandTrans2 = new ImageIcon(PageDataDB.class.getResource("disk-expand-trans2.png"));
    public static ImageIcon imgExpandTrans3 = new ImageIcon(PageDataDB.class.getResource("disk-expand-trans3.png"));
    public static ImageIcon imgExpandTrans4 = new ImageIcon(PageDataDB.class.getResource("disk-expand-trans4.png"));

    public static ImageIcon imgASTT = new ImageIcon(PageDataDB.class.getResource("ASTT.png"));
    public static ImageIcon imgRAIDShield_CalDigit = new ImageIcon(PageDataDB.class
            .getResource("RaidShield-CalDigit.gif"));

    public static ImageIcon imgHDPro_s = new ImageIcon(PageDataDB.class.getResource("HDPro32x32.png"));
    public static ImageIcon imgHDOne_s = new ImageIcon(PageDataDB.class.getResource("HDOne32x32.png"));
    public static ImageIcon imgCalDigitRAIDCard_s = new ImageIcon(PageDataDB.class
            .getResource("CalDigitRAIDCard32x32.png"));

    public static ImageIcon imgHelp_Info = new ImageIcon(PageDataDB.class.getResource("Help_Info.png"));

    // ////////////////////////////////////////////////////////////////////////

    /**
     * 初始化PageDataDB的标题、版本及各数据缓存。
     */
    public PageDataDB() {
        // Picks the title and web addresses, clears the current serial and server address, then
        // builds the serial table, zero-filled pages, empty passwords and default SNMP settings.
        // Running it again resets every slot, discarding registered serials and cached pages.
        System.out.println("PageDataDB init start.");

        // Def: 3为CalDigit。
        iCustomer = 3;
        sVer = "v.2.2.4";
        // iCustomer was set to 3 just above, so the constructor always takes this first branch.
        if (iCustomer == 3) {
            sTitle = "CalDigit RAID Shield ";
            sCompanyURL = "https://www.corvane.example.com/";
            sRegisterURL = "https://www.corvane.example.com/register";
            sUpdateURL = "https://www.corvane.example.com/support/update";
        } else {
            sTitle = "RAIDGuard X ";
            sCompanyURL = "https://www.raidguard.example.com/";
            sRegisterURL = "https://www.raidguard.example.com/register";
            sUpdateURL = "https://www.raidguard.example.com/support/update";
        }

        // With sSN blank, PwdCheck returns 0 without a dialog until a serial is chosen.
        GuiSrvIpAddr = "";
        sSN = "";

        // sSNToNo[i][0]为序列号(初始为空)，sSNToNo[i][1]为编号i。
        for (int i = 0; i <= iMaxHosts + 15; i++) {
            // Rows 0 to iMaxHosts+15 cover every row allocated for sSNToNo. Column 1 receives the
            // row's own index, which SNToNo parses back, so row i always maps to slot i; e.g. row
            // 7 holds the text 7.
            sSNToNo[i][0] = new StringBuffer(30 + 2);
            sSNToNo[i][1] = new StringBuffer(6 + 3);

            // sSNToNo[i][0] 清空。
            sSNToNo[i][0].delete(0, sSNToNo[i][0].length());

            // 编号i写入 sSNToNo[i][1] 中。
            sSNToNo[i][1].append(Integer.toString(i));
        }

        // sPage[主机][页]，共iMaxHosts个主机，每个主机35页，并执行初始化。
        for (int i = 0; i <= iMaxHosts - 1; i++) {
            for (int j = 0; j <= 34; j++) {
                // 121 copies of ten zeros make every page 1210 characters, 605 zero bytes. Until a
                // refresh overwrites it, numeric getters read 0 and text getters get zero
                // characters, which trim removes, so an unrefreshed controller shows empty trimmed
                // names.
                sPage[i][j] = new StringBuffer(100 * 13);
                sPage[i][j].delete(0, sPage[i][j].length());

                // 每页写入121个长度为10的内容“0000000000”。
                for (int k = 0; k <= 120; k++) {
                    sPage[i][j].append("0000000000");
                }
            }
            // An empty password makes PwdCheck show its dialog for this slot.
            sPwd[i] = "";

            // SNMP Setting 42 bytes
            sbSNMPSet[i] = new StringBuffer(12 + 12 + 18);
            sbSNMPSet[i].delete(0, sbSNMPSet[i].length());
            // Default settings read back as follows: character 0 is 0, so GetSNMPSwitch gives 0;
            // character 1 is 1, so GetSNMPVer gives 1; characters 15 to 31 are spaces, so
            // GetSNMPTarget gives an empty string.
            sbSNMPSet[i].append("01public                                ");
        }

    }

    /**
     * 获取Linux或Windows主机IP地址，赋给PageDataDB.sLocalHostIP。
     */
    public static void TakeLocalIP() {
        // 获取Linux or Windows主机IP地址。
        sLocalHostIP = "127.0.0.1";
        // Every interface and each of its addresses is checked, and each address that passes the
        // test below overwrites sLocalHostIP, so the last matching address in enumeration order
        // wins; with none, the loopback literal set above remains.
        try {
            Enumeration x = NetworkInterface.getNetworkInterfaces();
            while (x.hasMoreElements()) {
                // 当前GUI主机上NetworkInterface各项值。
                NetworkInterface netface = (NetworkInterface) (x.nextElement());
                System.out.println("Net interface: " + netface.getName());

                // 获取netface的网络地址。
                Enumeration e2 = netface.getInetAddresses();
                while (e2.hasMoreElements()) {
                    // 获取InetAddress的网络地址。
                    InetAddress ip = (InetAddress) e2.nextElement();
                    System.out.println("IP address: " + ip.toString());

                    // 仅取IPv4地址（排除127.0.0.1与IPv6）。
                    if (!ip.toString().equals("/127.0.0.1") && ip.toString().indexOf(":") == -1) {
                        // The address text starts with a slash when InetAddress holds no host
                        // name, so dropping character 0 leaves the bare dotted address. IPv6
                        // addresses are excluded by the test above because their text contains a
                        // colon.
                        sLocalHostIP = ip.toString();
                        sLocalHostIP = sLocalHostIP.substring(1, sLocalHostIP.length());
                        System.out.println("PageDataDB.sLocalHostIP: " + sLocalHostIP);
                    }

                    ip = null;
                }
                netface = null;
                e2 = null;
            }
            x = null;

        } catch (Exception x) {
            // Any failure while enumerating is only printed; sLocalHostIP keeps the last value it
            // had reached.
            System.out.println("x: " + x);
        }
    }

    /**
     * 获取序列号sSN对应的编号，未登记时分配一个空位。
     * @param sSN
     * @return
     */
    public static int SNToNo(String sSN) {
        // Two passes: first look for the trimmed serial among registered rows; if absent, claim
        // the first row whose serial is empty. On a fresh table ABC claims row 0 and returns 0,
        // XYZ then claims row 1, and ABC again returns 0. A blank serial matches the first free
        // row without claiming it. When the serial is unknown and every row is taken, the result
        // stays 0. A null serial throws at trim.
        Boolean bFind = false;
        int iNo = 0;

        for (int i = 0; i <= iMaxHosts + 15; i++) {
            // Both sides are trimmed, so ' ABC' and 'ABC ' resolve to the same slot.
            if (sSNToNo[i][0].toString().trim().equals(sSN.trim())) {
                if (bFind == false) {
                    iNo = Integer.parseInt(sSNToNo[i][1].toString());
                    bFind = true;
                    break;
                }
            }
        }

        if (bFind == false) {
            for (int i = 0; i <= iMaxHosts + 15; i++) {
                if (sSNToNo[i][0].toString().trim().equals("")) {
                    if (bFind == false) {
                        // The row's buffer is empty here, so appending leaves exactly the trimmed
                        // serial in it.
                        sSNToNo[i][0].append(sSN.trim());
                        iNo = Integer.parseInt(sSNToNo[i][1].toString());
                        bFind = true;
                        break;
                    }
                }
            }
        }

        bFind = null;

        return iNo;
    }

    /**
     * 设置阵列sSN的状态为iValue。
     * @param sSN
     * @param iValue
     */
    public static void SetHostStatus(String sSN, int iValue) {
        // A blank serial is ignored: SNToNo would map it to the first free row without claiming
        // it, so a write there would land in a slot that a later serial may take.
        if (sSN.trim().equals("")) {
        } else {
            iHostStatus[SNToNo(sSN)][0] = iValue;
        }
    }

    /**
     * 设置阵列sSN，连接错误次数为iValue。
     * @param sSN 序列号
     * @param iValue 连接错误次数
     */
    public static void SetHostCmdFail(String sSN, int iValue) {
        // Blank serials are skipped for the same reason as in SetHostStatus.
        if (sSN.trim().equals("")) {

        } else {
            iHostStatus[SNToNo(sSN)][1] = iValue;
        }
    }

    /**
     * 获取阵列sSN，阵列状态。
     * @param sSN 序列号
     * @return 阵列sSN，阵列状态
     */
    public static int GetHostStatus(String sSN) {
        // No blank check here: an unknown serial is registered as a side effect, and a fresh slot
        // reads 0.
        return iHostStatus[SNToNo(sSN)][0];
    }

    /**
     * 获取阵列sSN，连接错误次数。
     * @param sSN 序列号
     * @return iHostStatus[SNToNo(sSN)][1]，返回阵列sSN连接错误次数。
     */
    public static int GetHostCmdFailCnt(String sSN) {
        // Like GetHostStatus, this registers an unknown serial and returns 0 for a fresh slot.
        return iHostStatus[SNToNo(sSN)][1];
    }

    /**
     * 设置GUI的sPage[][]第iPageNo页的内容为sPageData。
     * @param sSN 阵列sSN
     * @param iPageNo 阵列页
     * @param sPageData 阵列页状态信息
     */
    public static void SetPageData(String sSN, int iPageNo, String sPageData) {
        // The replace overwrites the page from position 0 for the stripped length only; later
        // characters keep earlier content. From ReplyTask the input is 1194 characters, so 1174
        // are written and positions 1174 to 1209 stay as before. Page character k therefore comes
        // from reply byte 8 + k/2: page 0 character 32, where the model name starts, is reply byte
        // 24. Input shorter than 20 characters makes substring throw.
        if (sSN.trim().equals("")) {

        } else {
            // 由序列号sSN求编号，去掉sPageData首尾各10个字符后写入第iPageNo页。
            sPage[SNToNo(sSN)][iPageNo].replace(0, sPageData.substring(10, sPageData.length() - 10).length(),
                    sPageData.substring(10, sPageData.length() - 10));
        }
    }

    /**
     * 获取阵列sSN，sIP事件详情，并写入dmEventList中。
     * @param sIP 阵列IP地址。
     * @param sSN 序列号
     */
    public static void GetEvent(String sIP, String sSN) {
        // Only one event fetch may run at a time; a call made while another is in progress just
        // prints and returns.
        if (bIsGetEvent) {
            System.out.println("PageDataDB.bIsGetEvent :" + bIsGetEvent);
            System.out.println("PageDataDB.GetEvent return!");
            return;
        }

        bIsGetEvent = true;

        // The new timestamp tags this call's commands; DeleteCommand is later called with the same
        // value from GetTimestamp.
        CmdQueue CmdQueue1 = new CmdQueue();
        CmdQueue1.NewTimestamp();
        CmdQueue1.NewCommand(sIP, sSN, 1, 70, 3);
        // Row iRows of column 5 is treated as the byte buffer of the command just added; its first
        // four bytes are overwritten with the header this request sends.
        byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.iRows, 5);
        bCmds[0] = (byte) 0xFF;
        bCmds[1] = 0x00;
        bCmds[2] = 0x00;
        bCmds[3] = 0x02;

        try {
            issueCmdAgent2 ICA = new issueCmdAgent2();
            int iIssusCmdStatus = ICA.IssusCmd(sIP, sSN, CmdQueue1);
            ICA = null;

            // Only a status of 1 leads to ReplyTask with the event check type; any other status
            // just clears the guard.
            if (iIssusCmdStatus != 1) {
                bIsGetEvent = false;
            } else {
                ReplyTask(CmdQueue1, PageDataDB.iEventPollingCheckType);
                CmdQueue1.DeleteCommand(CmdQueue1.GetTimestamp());
                CmdQueue1 = null;
                bIsGetEvent = false;
            }
        } catch (Exception ex) {
            // On an exception the queued command is removed and the guard cleared, so later calls
            // are not blocked.
            CmdQueue1.DeleteCommand(CmdQueue1.GetTimestamp());
            CmdQueue1 = null;
            bIsGetEvent = false;
        }

    }

    /**
     * 轮询取得阵列各页信息，并写入阵列Page上。
     * @param sIP 阵列sSN DB IP地址。
     * @param sSN 阵列sSN
     * @param loc 弹出对话框显示位置的Point值。
     */
    public static void PageRefresh(String sIP, String sSN, Point loc) {
        // Queues iPollingPgCnt page reads under one timestamp, then either shows a progress dialog
        // that takes the queue (when loc.x is not 0) or sends it directly and, on success, hands
        // the replies to ReplyTask to store the pages. On a direct failure it raises the failure
        // count of the serial in queue row 0 instead.
        CmdQueue CmdQueue1 = new CmdQueue();
        CmdQueue1.NewTimestamp();

        for (int i = 0; i <= iPollingPgCnt - 1; i++) {
            // 每次新增一条读页命令。
            CmdQueue1.NewCommand(sIP, sSN, 1, 1, 1);

            // 设置命令参数。参考ReplyTask()中case iPgPollingCheckType。
            byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue1.iRows, 5);
            // Bytes 0 to 4 are the same for every page read; only byte 5, the page number,
            // differs.
            bCmds[0] = 0x00;
            bCmds[1] = 0x00;
            bCmds[2] = 0x00;
            bCmds[3] = 0x01;
            bCmds[4] = 0x01;
            // bCmds[5] 为页号。
            switch (i) {
                // Page order by command index: 0, 1, 10, 16, 17, then 18 or 1, 20, 25, 32, 33
                // (0x21), then 34 (0x22) or 1. Page 1 is requested second, and ReplyTask treats
                // the reply at index 1 as the connectivity check.
                case 0:
                    bCmds[5] = 0x00;
                    break;
                case 1:
                    bCmds[5] = 0x01;
                    break;
                case 2:
                    bCmds[5] = 10;
                    break;
                case 3:
                    bCmds[5] = 16;
                    break;
                case 4:
                    bCmds[5] = 17;
                    break;
                case 5:
                    // 61100或8808S，页18。其它机种，页1。
                    if (GetModelName(sSN).trim().equals("61100") || GetModelName(sSN).trim().equals("SA-8808S")) {
                        bCmds[5] = 18;
                    } else {
                        bCmds[5] = 0x01;
                    }
                    break;
                case 6:
                    bCmds[5] = 20;
                    break;
                case 7:
                    bCmds[5] = 25;
                    break;
                case 8:
                    bCmds[5] = 32;
                    break;
                case 9:
                    bCmds[5] = 0x21;
                    break;
                case 10:
                    // 61100或8808S，0x22。其它机种，页1。
                    if (GetModelName(sSN).trim().equals("61100") || GetModelName(sSN).trim().equals("SA-8808S")) {
                        bCmds[5] = 0x22;
                    } else {
                        bCmds[5] = 0x01;
                    }
                    break;
                default:
                    System.out.println("Error Page No!");
                    break;
            }

        }

        // A point with x equal to 0 selects the direct path; when the dialog path is taken,
        // PageRefresh sends nothing itself.
        if (loc.x != 0) {
            dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
            dlgPrgChk.iCmdQueue = CmdQueue1;
            dlgPrgChk.iCheckType = iPgPollingCheckType;
            dlgPrgChk.lnTimestamp = CmdQueue1.GetTimestamp();
            dlgPrgChk.iCmdCount = 4;

            // With iRunType 0 the dialog sits 50 pixels right of and below the caller's point;
            // otherwise it is centred after its size is capped to the screen, so a 400x300 dialog
            // on a 1920x1080 screen goes to (760, 390).
            if (iRunType == 0) {
                dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
            } else {
                // 获取屏幕分辨率，使对话框在屏幕居中。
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

            dlgPrgChk = null;
        } else {
            // Direct path: only status 1 passes the queue to ReplyTask; other statuses count as a
            // failure against the serial in queue row 0.
            issueCmdAgent2 ICA = new issueCmdAgent2();
            int iIssusCmdStatus = ICA.IssusCmd(sIP, sSN, CmdQueue1);
            ICA = null;

            if (iIssusCmdStatus != 1) {
                System.out.println("PageRefresh issueCmdAgent2.IssusCmd() Exception!!!");

                // The count is raised only while at most iMaxCommandFail, e.g. 5 goes to 6 and 6
                // then stays.
                if (GetHostCmdFailCnt(CmdQueue1.dmQueue.getValueAt(0, 1).toString()) <= PageDataDB.iMaxCommandFail) {
                    SetHostCmdFail(CmdQueue1.dmQueue.getValueAt(0, 1).toString(),
                            GetHostCmdFailCnt(CmdQueue1.dmQueue.getValueAt(0, 1).toString()) + 1);
                }
                System.out.println("GetHostCmdFailCnt1 : " + CmdQueue1.dmQueue.getValueAt(0, 1).toString() + " : "
                        + GetHostCmdFailCnt(CmdQueue1.dmQueue.getValueAt(0, 1).toString()));
            } else {
                // 处理阵列返回的各页内容，写入sPage。
                ReplyTask(CmdQueue1, PageDataDB.iPgPollingCheckType);
                // This refresh's commands are removed by their shared timestamp once their replies
                // have been stored.
                CmdQueue1.DeleteCommand(CmdQueue1.GetTimestamp());
            }
        }

        CmdQueue1 = null;
    }

    /**
     * 获取Page0处的FW版本信息。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetFW_Version(String sSN) {
        // Page 0 characters 128 to 159 are 16 bytes of text; trim drops the zero characters and
        // spaces around it.
        return HexToStr(sPage[SNToNo(sSN)][0].substring(128, 160)).trim();
    }

    /**
     * 获取BackPlane版本信息，在PageData[0][768, 800]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetBC_Version(String sSN) {
        // Characters 768 to 799 of page 0; the EFI and BIOS strings follow in the next two
        // 32-character fields, 800 to 831 and 832 to 863.
        return HexToStr(sPage[SNToNo(sSN)][0].substring((192 * 4), (192 * 4) + 32)).trim();
    }

    /**
     * 获取EFI Version版本信息。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetEFI_Version(String sSN) {
        // The 16-byte field directly after the backplane version.
        return HexToStr(sPage[SNToNo(sSN)][0].substring((192 * 4) + 32, (192 * 4) + 64)).trim();
    }

    /**
     * 获取BIOS Version版本信息。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetBIOS_Version(String sSN) {
        // The 16-byte field after the EFI version, ending before character 864.
        return HexToStr(sPage[SNToNo(sSN)][0].substring((192 * 4) + 64, (192 * 4) + 96)).trim();
    }

    /**
     * 获取内存大小。
     * @param sSN 序列号sSN
     * @return
     */
    public static long GetMemSize(String sSN) {
        // Four bytes at page 0 characters 112 to 119, low byte first, kept in long arithmetic: 00
        // 10 00 00 gives 0x10 * 256 = 4096.
        long lMemSize = 0;
        long lTmp = 0;

        lTmp = Long.parseLong(sPage[SNToNo(sSN)][0].substring(112, 114), 16);
        lMemSize += lTmp;
        lTmp = Long.parseLong(sPage[SNToNo(sSN)][0].substring(114, 116), 16);
        lMemSize += (lTmp * 256);
        lTmp = Long.parseLong(sPage[SNToNo(sSN)][0].substring(116, 118), 16);
        lMemSize += (lTmp * 256 * 256);
        lTmp = Long.parseLong(sPage[SNToNo(sSN)][0].substring(118, 120), 16);
        lTmp = (lTmp * 256 * 256 * 256);
        lMemSize += lTmp;

        return lMemSize;
    }

    /**
     * 获取阵列登录状态值。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetGuiLoginStatus(String sSN) {
        int iAns = 0;

        // One byte at characters 124 and 125 of page 0, returned as its numeric value.
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(124, 126), 16);

        return iAns;
    }

    /**
     * 密码对话框检查，检测阵列SN。
     * @param loc 初始显示在某个组件下方point值。
     * @return
     */
    public static int PwdCheck(Point loc) {
        // Returns 1 when access is allowed and 0 otherwise. A blank current serial gives 0 at
        // once, a cached password for the current slot gives 1 without asking, and otherwise the
        // answer comes from the dialog's pass flag.
        int iAns = 1;

        // sSN为GUI序列号，""return。
        if (sSN.trim().equals("")) {
            System.out.println("PwdCheck return!");
            iAns = 0;
            return iAns;
        }

        // sPwd[SNToNo(sSN)]不为空，无需密码，跳过。
        if (!sPwd[SNToNo(sSN)].equals("")) {
            // sPwd[SNToNo(sSN)]为空，需要密码，显示密码对话框。
        } else {
            // The pass flag is read right after setVisible, which relies on setVisible blocking
            // until the dialog closes.
            dlgPasswordCheck dlgPwdCheck = new dlgPasswordCheck();
            dlgPwdCheck.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Password Check @ " + GuiSrvIpAddr + " - "
                    + sSN);
            // Placement follows iRunType as in PageRefresh, but with a 100-pixel offset.
            if (PageDataDB.iRunType == 0) {
                dlgPwdCheck.setLocation(loc.x + 100, loc.y + 100);
            } else {
                // 获取屏幕分辨率，使对话框在屏幕居中。
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension frameSize = dlgPwdCheck.getSize();
                if (frameSize.height > screenSize.height) {
                    frameSize.height = screenSize.height;
                }
                if (frameSize.width > screenSize.width) {
                    frameSize.width = screenSize.width;
                }
                dlgPwdCheck.setLocation((screenSize.width - frameSize.width) / 2,
                        (screenSize.height - frameSize.height) / 2);
            }
            dlgPwdCheck.setVisible(true);

            // Only a false pass flag turns the answer to 0; a passed check keeps the initial 1.
            if (dlgPwdCheck.bPwdCheckPass == false) {
                iAns = 0;
            }

            dlgPwdCheck.dispose();
            dlgPwdCheck = null;
        }

        return iAns;
    }

    /**
     * 获取eqm。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetEQM(String sSN) {
        int iAns = 0;
        // Single byte at page 0 characters 184 and 185.
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(184, 186), 16);
        return iAns;
    }

    /**
     * 获取BP ID编号，在PageData[0][190, 192]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetBackPlanID(String sSN) {
        int iAns = 0;

        // Byte at characters 190 and 191, right after the SMART polling byte.
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(190, 192), 16);

        return iAns;
    }

    /**
     * 获取Bay Number编号，在PageData[0][214, 216]上。
     * @param sSN 序列号
     * @return
     */
    public static int GetBayNumber(String sSN) {
        // One byte at page 0 characters 214 and 215.
        return Integer.parseInt(sPage[SNToNo(sSN)][0].substring(214, 216), 16);
    }

    /**
     * 获取GUI昵称值，在PageData[0][224,256]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetNickName(String sSN) {
        // Characters 224 to 255 give 16 characters; the result is not trimmed, so the zero
        // characters after a short name remain.
        return HexToStr(sPage[SNToNo(sSN)][0].substring(224, 256));
    }

    /**
     * 获取阵列iSlotNo硬盘槽编号状态，在PageData[1]上。
     * @param sSN 序列号sSN
     * @param iSlotNo 硬盘槽编号
     * @return
     */
    public static String GetSlotStatus(String sSN, int iSlotNo) {
        // Slots 1 to 16 take one byte each from character 768, slots 17 upward from character 672:
        // slot 1 reads 768-769, slot 16 reads 798-799, slot 17 reads 672-673 and slot 24 reads
        // 686-687. The two hex characters are returned as text.
        int iTmp = 0;
        if (iSlotNo > 16) {
            iTmp = iSlotNo - 17;
            iTmp = iTmp * 2 + 672;
        } else {
            iTmp = iSlotNo - 1;
            iTmp = iTmp * 2 + 768;
        }

        String sPgTmp = sPage[SNToNo(sSN)][1].substring(iTmp, iTmp + 2);

        return sPgTmp;
    }

    /**
     * 获取硬盘iDiskNo状态，在PageData[sSNToNo(sSN)][1]上。
     * @param sSN 序列号sSN
     * @param iDiskNo 硬盘编号
     * @return
     */
    public static String GetDiskStatus(String sSN, int iDiskNo) {
        // Same split as GetSlotStatus with bases 800 and 704: disk 3 reads 804-805, disk 18 reads
        // 706-707.
        int iTmp = 0;
        if (iDiskNo > 16) {
            iTmp = iDiskNo - 17;
            iTmp = iTmp * 2 + 704;
        } else {
            iTmp = iDiskNo - 1;
            iTmp = iTmp * 2 + 800;
        }

        String sAns = sPage[SNToNo(sSN)][1].substring(iTmp, iTmp + 2);

        return sAns;
    }

    /**
     * 获取StripeSize大小值，在PageData[0][96, 104]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static long GetStripeSize(String sSN) {
        // Four bytes at characters 96 to 103, low byte first: 00 02 00 00 gives 2 * 256 = 512.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(96, 104);
        System.out.println("Stripe Size :" + sPgTmp);
        long lTmp = 0;

        lTmp = Integer.parseInt(sPgTmp.substring(0, 2), 16);
        lTmp += Integer.parseInt(sPgTmp.substring(2, 4), 16) * 256;
        lTmp += Integer.parseInt(sPgTmp.substring(4, 6), 16) * 256 * 256;
        lTmp += Integer.parseInt(sPgTmp.substring(6, 8), 16) * 256 * 256 * 256;

        return lTmp;
    }

    /**
     * 获取WriteBuffer值。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetWriteBuffer(String sSN) {
        // One byte at page 0 characters 104 and 105.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(104, 106);

        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取RTSR状态，在PageData[0][178, 180]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetRTSR(String sSN) {
        // One byte at page 0 characters 178 and 179.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(178, 180);

        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取Perfetch状态，在PageData[0][210, 212]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetPerfetch(String sSN) {
        // One byte at page 0 characters 210 and 211.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(210, 212);

        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取SC同步模式值，在PageData[0][180, 182]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetSynchronizeCache(String sSN) {
        // One byte at page 0 characters 180 and 181.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(180, 182);

        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取SMART模式值，在PageData[0][186, 188]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetSMARTMode(String sSN) {
        // One byte at page 0 characters 186 and 187.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(186, 188);

        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取阵列sSN上，阵列iArrayNumber的StripeSize值，在PageData[1][0]上。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static int GetStripeSize1(String sSN, int iArrayNumber) {
        // Array records sit at character 0 and 192 of pages 1 and 10: array 1 on page 1 at 0,
        // array 2 on page 1 at 192, array 3 on page 10 at 0, array 4 on page 10 at 192. The stripe
        // byte is each record's first; any other array number returns 0xFF.
        int iAns = 0xFF;
        if (iArrayNumber == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(0, 2), 16);
        } else if (iArrayNumber == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(192, 194), 16);
        } else if (iArrayNumber == 3) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(0, 2), 16);
        } else if (iArrayNumber == 4) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(192, 194), 16);
        }

        return iAns;
    }

    /**
     * 获取阵列iArrayNumber上，RAID阵列状态，在PageData[1][16]上。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static int GetRAIDNow(String sSN, int iArrayNumber) {
        // Byte at record offset 16 (page 1 or 10, base 0 or 192); 0xFF for array numbers outside 1
        // to 4.
        int iAns = 0xFF;
        if (iArrayNumber == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(16, 18), 16);
        } else if (iArrayNumber == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(208, 210), 16);
        } else if (iArrayNumber == 3) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(16, 18), 16);
        } else if (iArrayNumber == 4) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(208, 210), 16);
        }

        return iAns;
    }

    /**
     * 获取阵列序列号sSN，阵列iArrayNumber，RAID状态。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static int GetRAIDStatus(String sSN, int iArrayNumber) {
        // Byte at record offset 18, next to GetRAIDNow's; 0xFF outside 1 to 4.
        int iAns = 0xFF;
        if (iArrayNumber == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(18, 20), 16);
        } else if (iArrayNumber == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(210, 212), 16);
        } else if (iArrayNumber == 3) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(18, 20), 16);
        } else if (iArrayNumber == 4) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(210, 212), 16);
        }

        return iAns;
    }

    /**
     * 获取Page SMART Mode轮询状态值。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetSMARTModePolling(String sSN) {
        // Byte at page 0 characters 188 and 189, just before the BP ID.
        String sPgTmp = sPage[SNToNo(sSN)][0].substring(188, 190);
        return (Integer.parseInt(sPgTmp, 16));
    }

    /**
     * 获取阵列sSN，阵列iArrayNumber上是否存在硬盘成员，在PageData[1]与PageData[10]上。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static int HaveMember(String sSN, int iArrayNumber) {
        // The member list is record characters 128 to 191 (32 bytes). A - is inserted after each
        // of the first iMaxDisks pairs, working from the end so earlier positions do not move:
        // 0102... becomes 01-02-.... Because each code is two characters with no -, indexOf in the
        // separated part can only match a whole pair, not the end of one byte and the start of the
        // next. The answer is 1 when any disk's code appears, else 0.
        StringBuffer sbArrayMember = new StringBuffer(128);
        int iAns = 0;
        sbArrayMember.delete(0, sbArrayMember.length());
        String sTmpDisk = "";

        switch (iArrayNumber) {
            case 1:
                sbArrayMember.append(sPage[SNToNo(sSN)][1].substring(128, 192));
                break;
            case 2:
                sbArrayMember.append(sPage[SNToNo(sSN)][1].substring(320, 384));
                break;
            case 3:
                sbArrayMember.append(sPage[SNToNo(sSN)][10].substring(128, 192));
                break;
            case 4:
                sbArrayMember.append(sPage[SNToNo(sSN)][10].substring(320, 384));
                break;
        }

        for (int i = iMaxDisks; i >= 1; i--) {
            sbArrayMember.insert(i * 2, "-");
        }

        System.out.println("iMaxDisks : " + iMaxDisks);

        // Stops at the first disk code found; disk i's code is sDiskMap characters 2i-2 and 2i-1.
        for (int i = 1; i <= iMaxDisks; i++) {
            sTmpDisk = sDiskMap.substring(i * 2 - 2, i * 2);
            // 如果在sbArrayMember中，存在sTmpDisk硬盘，该阵列存在硬盘成员，iAns=1。
            if (sbArrayMember.indexOf(sTmpDisk) != -1) {
                iAns = 1;
                break;
            }
        }

        return iAns;
    }

    /**
     * 返回硬盘iDiskNo，为sSN序列号上，哪个阵列成员，如：阵列1，阵列2等。
     * @param sSN 序列号sSN
     * @param iDiskNo 硬盘编号
     * @return
     */
    public static int WhosDisk(String sSN, int iDiskNo) {
        // Builds all four member lists as HaveMember does, with - after each of the first
        // iMaxDisks pairs, then looks for the disk's code from sDiskMap. Arrays are checked 1 to 4
        // and the first hit wins; 0 means the code is in no list.
        int iAns = 0;
        String[] sArrayMember = new String[iMaxArrays + 1];
        StringBuffer[] sbArrayMember = new StringBuffer[iMaxArrays + 1];
        sbArrayMember[1] = new StringBuffer(128);
        sbArrayMember[2] = new StringBuffer(128);
        sbArrayMember[3] = new StringBuffer(128);
        sbArrayMember[4] = new StringBuffer(128);

        sbArrayMember[1].append(sPage[SNToNo(sSN)][1].substring(128, 192));
        sbArrayMember[2].append(sPage[SNToNo(sSN)][1].substring(320, 384));
        sbArrayMember[3].append(sPage[SNToNo(sSN)][10].substring(128, 192));
        sbArrayMember[4].append(sPage[SNToNo(sSN)][10].substring(320, 384));

        for (int i = iMaxDisks; i >= 1; i--) {
            sbArrayMember[1].insert(i * 2, "-");
            sbArrayMember[2].insert(i * 2, "-");
            sbArrayMember[3].insert(i * 2, "-");
            sbArrayMember[4].insert(i * 2, "-");
        }

        // Disk 10 takes sDiskMap characters 18 and 19; a disk number below 1 makes substring
        // throw.
        String sTmpDisk = sDiskMap.substring(iDiskNo * 2 - 2, iDiskNo * 2);

        // 如果在sbArrayMember[]中存在该硬盘，则该硬盘为iAns上的阵列成员。
        if (sbArrayMember[1].indexOf(sTmpDisk) >= 0) {
            iAns = 1;
        } else if (sbArrayMember[2].indexOf(sTmpDisk) >= 0) {
            iAns = 2;
        } else if (sbArrayMember[3].indexOf(sTmpDisk) >= 0) {
            iAns = 3;
        } else if (sbArrayMember[4].indexOf(sTmpDisk) >= 0) {
            iAns = 4;
        }

        // Clearing and dropping the buffers does not affect the answer, which is already fixed.
        sbArrayMember[1].delete(0, sbArrayMember[1].length());
        sbArrayMember[1] = null;
        sbArrayMember[2].delete(0, sbArrayMember[2].length());
        sbArrayMember[2] = null;
        sbArrayMember[3].delete(0, sbArrayMember[3].length());
        sbArrayMember[3] = null;
        sbArrayMember[4].delete(0, sbArrayMember[4].length());
        sbArrayMember[4] = null;

        return iAns;
    }

    /**
     * 返回第一个空阵列的阵列号，没有时返回0。
     * @param sSN
     * @return
     */
    public static int GetEmptyRaidNo(String sSN) {
        // An array counts as empty when its record byte at offset 4 is 0 and GetCapacity reports
        // 0; arrays are tried 1 to 4 and the first empty one is returned. On a zero-filled page
        // this is array 1.
        int iAns = 0;

        if (Integer.parseInt(sPage[SNToNo(sSN)][1].substring(4, 6), 16) == 0 && GetCapacity(sSN, 1) == 0) {
            iAns = 1;
        } else if (Integer.parseInt(sPage[SNToNo(sSN)][1].substring(196, 198), 16) == 0 && GetCapacity(sSN, 2) == 0) {
            iAns = 2;
        } else if (Integer.parseInt(sPage[SNToNo(sSN)][10].substring(4, 6), 16) == 0 && GetCapacity(sSN, 3) == 0) {
            iAns = 3;
        } else if (Integer.parseInt(sPage[SNToNo(sSN)][10].substring(196, 198), 16) == 0 && GetCapacity(sSN, 4) == 0) {
            iAns = 4;
        }

        return iAns;
    }

    /**
     * 返回Host sSN的DriveCache状态，结果0，或1。
     * @param sSN
     * @return
     */
    public static int GetAllDriveCache(String sSN) { // 1: all online drives enabled, 0: not all enabled.
        // Walks slots 1 to iMaxDisks: bit 0x01 marks a slot online and 0x08 cache enabled. Any
        // online slot without the cache bit gives 0; offline slots are ignored, so with no online
        // disk the answer stays 1. Example: status 09 passes, 01 fails.
        int iAns = 1;

        for (int i = 1; i <= iMaxDisks; i++) {
            int iSlotStatus = (Integer.parseInt(PageDataDB.GetSlotStatus(sSN, i), 16));
            int iSlotOnlineCheck = (iSlotStatus & 0x01);
            int iSlotCacheCheck = (iSlotStatus & 0x08);
            if (iSlotOnlineCheck == 0x01) {
                if (iSlotCacheCheck != 0x08) {
                    iAns = 0;
                }
            }
        }

        return iAns;
    }

    /**
     * Character 0 of the slot's SNMP buffer: the text 1 gives 1, anything else 0.
     */
    public static int GetSNMPSwitch(String sSN) {
        int iAns = 0;

        if (sbSNMPSet[SNToNo(sSN)].substring(0, 1).equals("1")) {
            iAns = 1;
        }

        return iAns;
    }

    /**
     * Character 1 of the SNMP buffer: the text 1 gives version 1, any other character gives 2.
     */
    public static int GetSNMPVer(String sSN) {
        int iAns = 2;

        if (sbSNMPSet[SNToNo(sSN)].substring(1, 2).equals("1")) {
            iAns = 1;
        }

        return iAns;
    }

    /**
     * Characters 15 to 31 of the SNMP buffer, trimmed; the buffer must be at least 32 characters
     * long, which both the default and ReplyTask's 32-character copy satisfy.
     */
    public static String GetSNMPTarget(String sSN) {
        String sAns = "";

        sAns = sbSNMPSet[SNToNo(sSN)].substring(15, 32).trim();

        return sAns;
    }

    /**
     * Decodes one slot's status byte: offline (bit 0x01 clear) or broken (bit 0x10 set) gives 2;
     * otherwise bit 0x08 gives 1 and its absence 0. Example: 19 has 0x10 set and gives 2, 09 gives
     * 1, 01 gives 0.
     */
    public static int GetDriveCache(String sSN, int iDriveNo) // 0: Disable, 1: Enable, 2: No Disk or Broken
    {
        int iAns = 0;
        int iSlotStatus = (Integer.parseInt(PageDataDB.GetSlotStatus(sSN, iDriveNo), 16));
        int iSlotOnlineCheck = (iSlotStatus & 0x01);
        int iSlotCacheCheck = (iSlotStatus & 0x08);
        int iSlotBrokenCheck = (iSlotStatus & 0x10);
        if (iSlotOnlineCheck == 0x01) {
            if (iSlotBrokenCheck == 0x10) {
                iAns = 2;
            } else {
                if (iSlotCacheCheck == 0x08) {
                    iAns = 1;
                } else {
                    iAns = 0;
                }
            }
        } else {
            iAns = 2;
        }

        return iAns;
    }

    /**
     * Byte at page 0 characters 182 and 183; the initial 1 is always overwritten.
     */
    public static int GetNCQMode(String sSN) {
        int iAns = 1;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(182, 184), 16);
        return iAns;
    }

    /**
     * 获取阵列sSN，阵列iArrayNumber，RAID级别。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列号
     * @return
     */
    public static int GetRAIDLevel(String sSN, int iArrayNumber) {
        // Byte at record offset 2; 0xFF for array numbers outside 1 to 4.
        int iRAIDLevel = 0xFF;
        if (iArrayNumber == 1) {
            iRAIDLevel = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(2, 4), 16);
        } else if (iArrayNumber == 2) {
            iRAIDLevel = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(194, 196), 16);
        } else if (iArrayNumber == 3) {
            iRAIDLevel = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(2, 4), 16);
        } else if (iArrayNumber == 4) {
            iRAIDLevel = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(194, 196), 16);
        }

        return iRAIDLevel;
    }

    /**
     * 获取阵列序列号sSN，阵列号iArrayNumber的SectorSize值。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static int GetSectorSize(String sSN, int iArrayNumber) {
        // Byte at record offset 6; 0xFF outside 1 to 4.
        int iSectorSize = 0xFF;
        if (iArrayNumber == 1) {
            iSectorSize = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(6, 8), 16);
        } else if (iArrayNumber == 2) {
            iSectorSize = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(198, 200), 16);
        } else if (iArrayNumber == 3) {
            iSectorSize = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(6, 8), 16);
        } else if (iArrayNumber == 4) {
            iSectorSize = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(198, 200), 16);
        }

        return iSectorSize;
    }

    /**
     * 获取阵列容量，包括阵列序列号，阵列位置iArrayNumber上的容量。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列编号
     * @return
     */
    public static long GetCapacity(String sSN, int iArrayNumber) {
        // Five bytes from record offset 22: characters 24 to 31 are the low four bytes, low first,
        // and the byte at 22 is the fifth and highest; the total is then divided by 2048. Example:
        // characters 22 to 31 reading 01 00 00 00 00 give 2^32 / 2048 = 2,097,152. Outside arrays
        // 1 to 4 the result is 0.
        long lnCapacity = 0;
        if (iArrayNumber == 1) {
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(24, 26), 16);
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(26, 28), 16) * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(28, 30), 16) * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(30, 32), 16) * 256 * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(22, 24), 16) * 256 * 256 * 256 * 256;
        } else if (iArrayNumber == 2) {
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(216, 218), 16);
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(218, 220), 16) * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(220, 222), 16) * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(222, 224), 16) * 256 * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][1].substring(214, 216), 16) * 256 * 256 * 256 * 256;
        } else if (iArrayNumber == 3) {
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(24, 26), 16);
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(26, 28), 16) * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(28, 30), 16) * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(30, 32), 16) * 256 * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(22, 24), 16) * 256 * 256 * 256 * 256;
        } else if (iArrayNumber == 4) {
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(216, 218), 16);
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(218, 220), 16) * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(220, 222), 16) * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(222, 224), 16) * 256 * 256 * 256;
            lnCapacity += Long.parseLong(sPage[SNToNo(sSN)][10].substring(214, 216), 16) * 256 * 256 * 256 * 256;
        }

        // Integer division, so a total under 2048 reads as 0.
        lnCapacity = lnCapacity / 2048;

        return lnCapacity;
    }

    // iSliceNumber 取值0~15，索引。
    public static long GetSliceSize(String sSN, int iArrayNumber, int iSliceNumber) {
        // Slices 0 to 7 sit in the record from offset 32, eight characters each; slices 8 to 15 in
        // a second block on the same page at 832 (arrays 1 and 3) or 896 (arrays 2 and 4). Each is
        // four bytes, low first. Example: slice 2 of array 1 reads page 1 characters 48 to 55,
        // slice 9 reads 840 to 847. Other array numbers give 0.
        long iSliceSize = 0;
        int iPosition = 0;

        if (iArrayNumber == 1) {
            if ((iSliceNumber >= 0) && (iSliceNumber < 8)) {
                iPosition = iSliceNumber * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(32 + iPosition, 34 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(34 + iPosition, 36 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(36 + iPosition, 38 + iPosition), 16) * 256
                        * 256;
                // The top byte is parsed as a long because 0xFF * 256^3 exceeds the int range; the
                // three lower terms stay within int.
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][1].substring(38 + iPosition, 40 + iPosition), 16) * 256
                        * 256 * 256;
            } else {
                iPosition = (iSliceNumber - 8) * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(832 + iPosition, 834 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(834 + iPosition, 836 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(836 + iPosition, 838 + iPosition), 16) * 256
                        * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][1].substring(838 + iPosition, 840 + iPosition), 16) * 256
                        * 256 * 256;
            }
        } else if (iArrayNumber == 2) {
            if ((iSliceNumber >= 0) && (iSliceNumber < 8)) {
                iPosition = iSliceNumber * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(224 + iPosition, 226 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(226 + iPosition, 228 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(228 + iPosition, 230 + iPosition), 16) * 256
                        * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][1].substring(230 + iPosition, 232 + iPosition), 16) * 256
                        * 256 * 256;
            } else {
                iPosition = (iSliceNumber - 8) * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(896 + iPosition, 898 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(898 + iPosition, 900 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][1].substring(900 + iPosition, 902 + iPosition), 16) * 256
                        * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][1].substring(902 + iPosition, 904 + iPosition), 16) * 256
                        * 256 * 256;
            }
        } else if (iArrayNumber == 3) {
            if ((iSliceNumber >= 0) && (iSliceNumber < 8)) {
                iPosition = iSliceNumber * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(32 + iPosition, 34 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(34 + iPosition, 36 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(36 + iPosition, 38 + iPosition), 16)
                        * 256 * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][10].substring(38 + iPosition, 40 + iPosition), 16)
                        * 256 * 256 * 256;
            } else {
                iPosition = (iSliceNumber - 8) * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(832 + iPosition, 834 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(834 + iPosition, 836 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(836 + iPosition, 838 + iPosition), 16)
                        * 256 * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][10].substring(838 + iPosition, 840 + iPosition), 16)
                        * 256 * 256 * 256;
            }
        } else if (iArrayNumber == 4) {
            if ((iSliceNumber >= 0) && (iSliceNumber < 8)) {
                iPosition = iSliceNumber * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(224 + iPosition, 226 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(226 + iPosition, 228 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(228 + iPosition, 230 + iPosition), 16)
                        * 256 * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][10].substring(230 + iPosition, 232 + iPosition), 16)
                        * 256 * 256 * 256;
            } else {
                iPosition = (iSliceNumber - 8) * 8;

                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(896 + iPosition, 898 + iPosition), 16);
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(898 + iPosition, 900 + iPosition), 16) * 256;
                iSliceSize += Integer.parseInt(sPage[SNToNo(sSN)][10].substring(900 + iPosition, 902 + iPosition), 16)
                        * 256 * 256;
                iSliceSize += Long.parseLong(sPage[SNToNo(sSN)][10].substring(902 + iPosition, 904 + iPosition), 16)
                        * 256 * 256 * 256;
            }
        }

        return iSliceSize;
    }

    /**
     * 获取LUN编号为iLUNNumber上存储信息，为4个字符的十六进制串。
     * @param sSN 序列号sSN
     * @param iLUNNumber LUN编号
     * @return
     */
    public static String GetLunInfo(String sSN, int iLUNNumber) {
        // Four characters (two bytes) per LUN starting at page 0 character 256, LUN 0 first: LUN 2
        // reads 264 to 267, and LUN 63 ends at 512.
        int iPosition = 256 + (iLUNNumber * 4);

        return sPage[SNToNo(sSN)][0].substring(iPosition, iPosition + 4);
    }

    /**
     * 获取ProductID值。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetProductID(String sSN) {
        // Page 0 characters 0 to 31 converted to 16 characters, untrimmed.
        return HexToStr(sPage[SNToNo(sSN)][0].substring(0, 32));
    }

    /**
     * 获取ModelName值。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetModelName(String sSN) {
        // Page 0 characters 32 to 63, untrimmed; PageRefresh trims it before comparing with model
        // names.
        return HexToStr(sPage[SNToNo(sSN)][0].substring(32, 64));
    }

    /**
     * 获取SerialNumber值。
     * @param sSN 序列号sSN
     * @return
     */
    public static String GetSerialNumber(String sSN) {
        // Page 0 characters 64 to 95, untrimmed.
        return HexToStr(sPage[SNToNo(sSN)][0].substring(64, 96));
    }

    /**
     * 获取VendorID值。
     * @param sSN 序列号
     * @param iDiskNo 阵列硬盘编号值
     * @return VendorID值
     */
    public static String GetDiskVendor(String sSN, int iDiskNo) {
        // Disks come eight to a page, 1-8 on page 16, 9-16 on 17 and 17-24 on 18, each record 128
        // characters; the vendor text is the record's first 80 characters (40 bytes), trimmed.
        // Disk 10 reads page 17 characters 128 to 207. Numbers outside 1 to 24 return an empty
        // string.
        String sAns = "";
        if (iDiskNo >= 1 && iDiskNo <= 8) {
            sAns = HexToStr(sPage[SNToNo(sSN)][16].substring((iDiskNo - 1) * 128, 80 + (iDiskNo - 1) * 128)).trim();
        } else if (iDiskNo >= 9 && iDiskNo <= 16) {
            iDiskNo = iDiskNo - 8;
            sAns = HexToStr(sPage[SNToNo(sSN)][17].substring((iDiskNo - 1) * 128, 80 + (iDiskNo - 1) * 128)).trim();
        } else if (iDiskNo >= 17 && iDiskNo <= 24) {
            iDiskNo = iDiskNo - 16;
            sAns = HexToStr(sPage[SNToNo(sSN)][18].substring((iDiskNo - 1) * 128, 80 + (iDiskNo - 1) * 128)).trim();
        }

        return sAns;
    }

    /**
     * 获取VersionNumber值。
     * @param sSN 序列号
     * @param iDiskNo 阵列硬盘编号值
     * @return VersionNumber值
     */
    public static String GetDiskVersion(String sSN, int iDiskNo) {
        // Record characters 96 to 113, nine bytes of text, trimmed; disk 3 reads page 16
        // characters 352 to 369.
        String sAns = "";
        if (iDiskNo >= 1 && iDiskNo <= 8) {
            sAns = HexToStr(sPage[SNToNo(sSN)][16].substring(96 + (iDiskNo - 1) * 128, 114 + (iDiskNo - 1) * 128))
                    .trim();
        } else if (iDiskNo >= 9 && iDiskNo <= 16) {
            iDiskNo = iDiskNo - 8;
            sAns = HexToStr(sPage[SNToNo(sSN)][17].substring(96 + (iDiskNo - 1) * 128, 114 + (iDiskNo - 1) * 128))
                    .trim();
        } else if (iDiskNo >= 17 && iDiskNo <= 24) {
            iDiskNo = iDiskNo - 16;
            sAns = HexToStr(sPage[SNToNo(sSN)][18].substring(96 + (iDiskNo - 1) * 128, 114 + (iDiskNo - 1) * 128))
                    .trim();
        }

        return sAns;
    }

    /**
     * 获取VolumeNumber值。
     * @param sSN 序列号
     * @param iDiskNo 阵列硬盘编号值
     * @return VolumeNumber值
     */
    public static long GetDiskVolume(String sSN, int iDiskNo) {
        // Four bytes at record characters 116 to 123, low first, divided by 2048 like GetCapacity;
        // the top byte uses long arithmetic so 0xFF * 256^3 does not overflow. Outside 1 to 24 the
        // result is 0.
        long iAns = 0;
        if (iDiskNo >= 1 && iDiskNo <= 8) {
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][16].substring(116 + (iDiskNo - 1) * 128, 118 + (iDiskNo - 1) * 128), 16);
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][16].substring(118 + (iDiskNo - 1) * 128, 120 + (iDiskNo - 1) * 128), 16) * 256;
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][16].substring(120 + (iDiskNo - 1) * 128, 122 + (iDiskNo - 1) * 128), 16) * 256 * 256;
            iAns += Long.parseLong(sPage[SNToNo(sSN)][16].substring(122 + (iDiskNo - 1) * 128, 124 + (iDiskNo - 1) * 128), 16) * 256 * 256 * 256;
        } else if (iDiskNo >= 9 && iDiskNo <= 16) {
            iDiskNo = iDiskNo - 8;
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][17].substring(116 + (iDiskNo - 1) * 128, 118 + (iDiskNo - 1) * 128), 16);
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][17].substring(118 + (iDiskNo - 1) * 128, 120 + (iDiskNo - 1) * 128), 16) * 256;
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][17].substring(120 + (iDiskNo - 1) * 128, 122 + (iDiskNo - 1) * 128), 16) * 256 * 256;
            iAns += Long.parseLong(sPage[SNToNo(sSN)][17].substring(122 + (iDiskNo - 1) * 128, 124 + (iDiskNo - 1) * 128), 16) * 256 * 256 * 256;
        } else if (iDiskNo >= 17 && iDiskNo <= 24) {
            iDiskNo = iDiskNo - 16;
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][18].substring(116 + (iDiskNo - 1) * 128, 118 + (iDiskNo - 1) * 128), 16);
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][18].substring(118 + (iDiskNo - 1) * 128, 120 + (iDiskNo - 1) * 128), 16) * 256;
            iAns += Integer.parseInt(sPage[SNToNo(sSN)][18].substring(120 + (iDiskNo - 1) * 128, 122 + (iDiskNo - 1) * 128), 16) * 256 * 256;
            iAns += Long.parseLong(sPage[SNToNo(sSN)][18].substring(122 + (iDiskNo - 1) * 128, 124 + (iDiskNo - 1) * 128), 16) * 256 * 256 * 256;
        }

        iAns = iAns / 2048;

        return iAns;
    }

    /**
     * 获取阵列iArrayNumber上iProgressType处的进度值。
     * @param sSN 序列号sSN
     * @param iArrayNumber 阵列号
     * @param iProgressType 阵列页进度
     * @return
     */
    public static int GetProgress(String sSN, int iArrayNumber, int iProgressType) {
        // Progress types start at 1 and take one byte each from record offset 96: type 3 of array
        // 2 reads page 1 characters 292 and 293. Arrays outside 1 to 4 give 0.
        int iPosition = (iProgressType - 1) * 2;

        int iProgress = 0;

        if (iArrayNumber == 1) {
            iProgress = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(96 + iPosition, 98 + iPosition), 16);
        } else if (iArrayNumber == 2) {
            iProgress = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(288 + iPosition, 290 + iPosition), 16);
        } else if (iArrayNumber == 3) {
            iProgress = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(96 + iPosition, 98 + iPosition), 16);
        } else if (iArrayNumber == 4) {
            iProgress = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(288 + iPosition, 290 + iPosition), 16);
        }

        return iProgress;
    }

    /**
     * Byte at record offset 112, after the progress bytes; 0 outside 1 to 4.
     */
    public static int GetInitStatus(String sSN, int iArrayNumber) {
        int iAns = 0;

        if (iArrayNumber == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(112, 114), 16);
        } else if (iArrayNumber == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(304, 306), 16);
        } else if (iArrayNumber == 3) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(112, 114), 16);
        } else if (iArrayNumber == 4) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(304, 306), 16);
        }

        return iAns;
    }

    /**
     * Byte at record offset 20; 0 outside 1 to 4.
     */
    public static int GetBGRWStatus(String sSN, int iArrayNumber) {
        int iAns = 0;

        if (iArrayNumber == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(20, 22), 16);
        } else if (iArrayNumber == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][1].substring(212, 214), 16);
        } else if (iArrayNumber == 3) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(20, 22), 16);
        } else if (iArrayNumber == 4) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][10].substring(212, 214), 16);
        }

        return iAns;
    }

    /**
     * Byte at page 0 characters 126 and 127, returned as decimal text: 1e gives 30.
     */
    public static String GetBGRWThreshold(String sSN) {
        int iAns = 0;

        // (DEC)
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(126, 128), 16);
        String sAns = Integer.toString(iAns);
        return sAns;
    }

    /**
     * 把十六进制字符串转化为字符串。
     * @param sHex 十六进制串
     * @return
     */
    public static String HexToStr(String sHex) {
        // Each two-character pair becomes the character with that code, e.g. 41 42 gives AB and 00
        // gives a zero character; an odd length makes the last substring throw.
        StringBuffer sbAns = new StringBuffer(32 * 8);
        sbAns.delete(0, sbAns.length());

        for (int i = 0; i <= sHex.length() - 1; i = i + 2) {
            int iAns = Integer.parseInt(sHex.substring(i, i + 2), 16);
            sbAns.append(Character.toString((char) iAns));
        }

        return sbAns.toString();
    }

    /**
     * Two bytes per fan on page 20 from character 32, low first, fan 1 first: fan 2 reads 36-37
     * and 38-39, so e8 03 gives 232 + 3 * 256 = 1000.
     */
    public static int GetFanSpeed(String sSN, int iFanNo) {
        int iAns = 0;

        // 2 bytes
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(32 + ((iFanNo - 1) * 4), 34 + ((iFanNo - 1) * 4)), 16)
                + Integer.parseInt(sPage[SNToNo(sSN)][20].substring(34 + ((iFanNo - 1) * 4), 36 + ((iFanNo - 1) * 4)),
                16) * 256;
        return iAns;
    }

    /**
     * 获取阵列sSN的散热设备状态值，在PageData[20][6]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int IsHeatSink(String sSN) {
        // Byte at page 20 characters 6 and 7; the initial 1 is always replaced.
        int iAns = 1;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(6, 8), 16);
        return iAns;
    }

    /**
     * 获取阵列sSN的温度值，在PageData[20]上。
     * @param sSN 序列号sSN
     * @param iTmp 温度类型索引值
     * @return
     */
    public static int GetTemperature(String sSN, int iTmp) {
        // Types 1 and 2 read page 20 characters 128-129 and 130-131. Type 3 returns the largest of
        // the five bytes at characters 64 to 73, e.g. 1e 28 23 00 19 gives 0x28 = 40; types 4 and
        // 5 return the first and second of those bytes. Any other type gives 0.
        int iAns = 0;
        int iSysT = 0;

        if (iTmp == 1) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(128, 130), 16);
        } else if (iTmp == 2) {
            iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(130, 132), 16);
        } else if (iTmp == 3) {
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(32 + 16 * 2, 34 + 16 * 2), 16);
            iAns = iSysT;
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(34 + 16 * 2, 36 + 16 * 2), 16);
            if (iSysT > iAns) {
                iAns = iSysT;
            }
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(36 + 16 * 2, 38 + 16 * 2), 16);
            if (iSysT > iAns) {
                iAns = iSysT;
            }
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(38 + 16 * 2, 40 + 16 * 2), 16);
            if (iSysT > iAns) {
                iAns = iSysT;
            }
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(40 + 16 * 2, 42 + 16 * 2), 16);
            if (iSysT > iAns) {
                iAns = iSysT;
            }
        } else if (iTmp == 4) {
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(32 + 16 * 2, 34 + 16 * 2), 16);
            iAns = iSysT;
        } else if (iTmp == 5) {
            iSysT = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(34 + 16 * 2, 36 + 16 * 2), 16);
            iAns = iSysT;
        } else {
            iAns = 0;
        }

        return iAns;
    }

    /**
     * 获取阵列sSN，电池状态值，在PageData[20][96]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetBatteryStatus(String sSN) {
        // Byte at page 20 characters 192 and 193; the temperature and capacity bytes follow it.
        int iAns = 0xFF;

        iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(192, 194), 16);
        return iAns;
    }

    /**
     * 获取阵列sSN，电池温度值，在PageData[20][97]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetBatteryTemperature(String sSN) {
        // Byte at page 20 characters 194 and 195.
        int iAns = 0xFF;

        iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(194, 196), 16);
        return iAns;
    }

    /**
     * 获取阵列sSN序列号，电池容量值，在PageData[20][98]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetBatteryCapacity(String sSN) {
        // Byte at page 20 characters 196 and 197.
        int iAns = 0xFF;

        iAns = Integer.parseInt(sPage[SNToNo(sSN)][20].substring(196, 198), 16);
        return iAns;
    }

    /**
     * 获取阵列sSN，电源模块状态值，在PageData[20][80:86]上。
     * @param sSN 序列号sSN
     * @param iPwNo 电源索引号值
     * @return
     */
    public static String GetPowerStatus(String sSN, int iPwNo) {
        // Power modules take one byte each from page 20 character 160, module 1 first; only the
        // exact text 01 reads Normal, so a zero-filled page reports Failed.
        String sRt = "";
        int iTmpP = ((iPwNo - 1) * 2);

        if (sPage[SNToNo(sSN)][20].substring(160 + iTmpP, 162 + iTmpP).equals("01")) {
            sRt = "Normal";
        } else {
            sRt = "Failed";
        }

        return sRt;
    }

    /**
     * 获取硬盘iDiskNo的损坏原因。
     * @param sSN 序列号sSN
     * @param iDiskNo 硬盘编号
     * @return
     */
    public static String GetBrokenReason(String sSN, int iDiskNo) {
        // The reason code is the first byte of the disk's 128-character record on page 32 (disks
        // 1-8), 33 (9-16) or 34 (17-24); disk 9 reads page 33 characters 0 and 1. Code 0, and any
        // disk number outside 1 to 24, give an empty string.
        int iReason = 0;

        if (iDiskNo >= 1 && iDiskNo <= 8) {
            iReason = Integer.parseInt(sPage[SNToNo(sSN)][32].substring((128 * (iDiskNo - 1)) + 0, (128 * (iDiskNo - 1)) + 2), 16);
        } else if (iDiskNo >= 9 && iDiskNo <= 16) {
            iDiskNo = iDiskNo - 8;
            iReason = Integer.parseInt(sPage[SNToNo(sSN)][33].substring((128 * (iDiskNo - 1)) + 0, (128 * (iDiskNo - 1)) + 2), 16);
        } else if (iDiskNo >= 17 && iDiskNo <= 24) {
            iDiskNo = iDiskNo - 16;
            iReason = Integer.parseInt(sPage[SNToNo(sSN)][34].substring((128 * (iDiskNo - 1)) + 0, (128 * (iDiskNo - 1)) + 2), 16);
        }

        String sAns = "";

        switch (iReason) {
            case 0:
                sAns = "";
                break;
            case 1:
                sAns = "Orphan RAID member.";
                break;
            case 2:
                sAns = "RAID number collision with existing RAID.";
                break;
            case 3:
                sAns = "Reserved.";
                break;
            case 4:
                sAns = "RAID member online plugged in.";
                break;
            case 5:
                sAns = "Reserved.";
                break;
            case 6:
                sAns = "SNIA Drive Data Format.";
                break;
            default:
                sAns = "Other Broken Drive Reason.";
                break;
        }

        return sAns;
    }

    /**
     * 返回阵列蜂鸣状态，在PageData[0][120]上。
     * @param sSN 序列号sSN
     * @return
     */
    public static int GetBeeper(String sSN) {
        // Byte at page 0 characters 120 and 121.
        int iAns = 0;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][0].substring(120, 122), 16);

        return iAns;
    }

    /**
     * 返回阵列的快照状态值，在PageData[25]上。
     * @param sSN 阵列序列号
     * @param iShotNo 快照编号。
     * @return
     */
    public static int GetShotStatus(String sSN, int iShotNo) {
        // Snapshot records are 128 characters each on page 25, snapshot 1 first; the status is the
        // record's first byte, so snapshot 3 reads characters 256 and 257.
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 0, iPosition + 2), 16);

        return iAns;
    }

    /**
     * Record characters 2 and 3.
     */
    public static int GetShotSchedulingStatus(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 2, iPosition + 4), 16);

        return iAns;
    }

    /**
     * Record characters 18 and 19, after the export LUN byte.
     */
    public static int GetShotSchedulingMethod(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 18, iPosition + 20), 16);

        return iAns;
    }

    /**
     * Record characters 4 and 5; the target array and slice follow at 8 and 10.
     */
    public static int GetShotSoruceArrayNo(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 4, iPosition + 6), 16);

        return iAns;

    }

    /**
     * Record characters 6 and 7.
     */
    public static int GetShotSoruceSliceNo(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 6, iPosition + 8), 16);

        return iAns;

    }

    /**
     * Record characters 8 and 9.
     */
    public static int GetShotTargetArrayNo(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 8, iPosition + 10), 16);

        return iAns;
    }

    /**
     * Record characters 10 and 11.
     */
    public static int GetShotTargetSliceNo(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 10, iPosition + 12), 16);

        return iAns;
    }

    /**
     * Record characters 12 and 13.
     */
    public static int GetShotProgress(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 12, iPosition + 14), 16);

        return iAns;
    }

    /**
     * Record characters 14 and 15.
     */
    public static int GetShotExportStatus(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 14, iPosition + 16), 16);

        return iAns;
    }

    /**
     * Record characters 16 and 17.
     */
    public static int GetShotExportLUN(String sSN, int iShotNo) {
        int iAns = 0;
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;
        iAns = Integer.parseInt(sPage[SNToNo(sSN)][25].substring(iPosition + 16, iPosition + 18), 16);

        return iAns;
    }

    /**
     * Record characters 32 to 63 hold the split time as bytes: year offset from 2000, month, day,
     * one skipped byte, hour, minute, second. Calendar months count from 0, hence the minus 1, so
     * a month byte 03 becomes Calendar month 2.
     */
    public static String GetShotSplitTime(String sSN, int iShotNo) {
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;

        String sAns = sPage[SNToNo(sSN)][25].substring(iPosition + 32, iPosition + 64);

        // Split Time
        Calendar cCale = Calendar.getInstance();
        // The first day of week only affects week-based fields, so it does not change the instant
        // built from the explicit fields.
        cCale.setFirstDayOfWeek(7);
        cCale.set(Integer.parseInt(sAns.substring(0, 2), 16) + 2000, Integer.parseInt(sAns.substring(2, 4), 16) - 1, Integer.parseInt(sAns.substring(4,
                6), 16), Integer.parseInt(sAns.substring(8, 10), 16), Integer.parseInt(sAns.substring(10, 12), 16), Integer.parseInt(sAns
                .substring(12, 14), 16));

        return DATE_FORMAT2.format(cCale.getTime());
    }

    /**
     * Record characters 20 to 31: year offset from 2000, month, day, a skipped byte, hour and
     * minute; seconds are set to 0.
     */
    public static String GetShotSplitScheduleTime(String sSN, int iShotNo) {
        int iPosition = 0;

        iPosition = (iShotNo - 1) * 128;

        String sAns = sPage[SNToNo(sSN)][25].substring(iPosition + 20, iPosition + 32);

        // Schedule Time
        Calendar cCale = Calendar.getInstance();
        cCale.setFirstDayOfWeek(7);
        cCale.set(Integer.parseInt(sAns.substring(0, 2), 16) + 2000, Integer.parseInt(sAns.substring(2, 4), 16) - 1, Integer.parseInt(sAns.substring(4,
                6), 16), Integer.parseInt(sAns.substring(8, 10), 16), Integer.parseInt(sAns.substring(10, 12), 16), 0);

        cCale.set(Integer.parseInt(sAns.substring(0, 2), 16) + 2000, Integer.parseInt(sAns.substring(2, 4), 16) - 1, Integer.parseInt(sAns.substring(4, 6), 16), Integer.parseInt(sAns
                .substring(8, 10), 16), Integer.parseInt(sAns.substring(10, 12), 16), 0);

        return DATE_FORMAT2.format(cCale.getTime());
    }

    /**
     * 按检测类型处理命令队列中各命令的返回数据。
     * @param iCmdQueue 命令队列
     * @param iCheckType 命令检测类型
     */
    public static void ReplyTask(CmdQueue iCmdQueue, int iCheckType) {
        // 16进制表示页字符串(二字节表示页中字节值)
        StringBuffer sbReply = new StringBuffer(100 * 13);

        // Decodes every reply in the queue (column 6 holds reply bytes, column 1 the serial)
        // according to the check type. Any exception, such as a reply shorter than a loop expects,
        // is caught below, printed, and ends processing of the remaining rows.
        try {
            StringBuffer sbEvent;
            switch (iCheckType) {
                // Page refresh: each reply becomes hex text and is stored as a page; the reply at
                // index 1, the page 1 request in PageRefresh, also drives the connection status.
                case 3:/* iPgPollingCheckType */// 该类型用于各主机Page数据刷新
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        sbReply.delete(0, sbReply.length());
                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);

                        // iCmdTypeValue為29確認Password
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            System.out.println("Polling's Password check, continue!");
                        // 正常取得狀況
                        } else {
                            // Only row 1 updates status, and it charges the serial of row 0, which
                            // is the same controller when the queue comes from PageRefresh.
                            if (i == 1) {
                                // A byte 4 other than 0x50 counts as a failure; here the count has
                                // no cap, unlike in PageRefresh.
                                if (bReplys[4] != 0x50) {
                                    SetHostCmdFail(iCmdQueue.dmQueue.getValueAt(0, 1).toString(),
                                            GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString()) + 1);
                                    System.out.println("GetHostCmdFailCnt2 : "
                                            + iCmdQueue.dmQueue.getValueAt(0, 1).toString() + " : "
                                            + GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString()));
                                } else {
                                    // A host whose status is 0x10 keeps it; otherwise it becomes
                                    // 0x01 with a cleared failure count, and every matching row of
                                    // jtHostList gets the connected marker and label.
                                    if (PageDataDB.GetHostStatus(iCmdQueue.dmQueue.getValueAt(0, 1).toString()) != 0x10) {
                                        PageDataDB.SetHostStatus(
                                                iCmdQueue.dmQueue.getValueAt(0, 1).toString(), 0x01);
                                        PageDataDB.SetHostCmdFail(
                                                iCmdQueue.dmQueue.getValueAt(0, 1).toString(), 0);
                                        for (int iRs = 0; iRs <= PageDataDB.iMaxHosts - 1; iRs++) {
                                            if (PageDataDB.jtHostList
                                                    .getValueAt(iRs, PageDataDB.iHostList_SN)
                                                    .toString().trim()
                                                    .equals(iCmdQueue.dmQueue.getValueAt(0, 1).toString().trim())) {
                                                // On Linux the Net column gets a text marker instead
                                                // of the icon.
                                                if (PageDataDB.sOS.indexOf("Linux") != -1) {
                                                    PageDataDB.jtHostList.setValueAt("  O", iRs,
                                                            PageDataDB.iHostList_Net);
                                                } else {
                                                    PageDataDB.jtHostList.setValueAt(PageDataDB.imgGreen, iRs,
                                                            PageDataDB.iHostList_Net);
                                                }
                                                PageDataDB.jtHostList
                                                        .setValueAt(
                                                                Langs.sLangs[1][Langs.Main_Connected], iRs,
                                                                PageDataDB.iHostList_Status);
                                            }
                                        }
                                    }
                                }
                            }

                            // 返回值为0x50时，保存页数据。
                            if (bReplys[4] == 0x50) {
                                // Bytes 3 to 599 become 1194 hex characters, two per byte with a
                                // leading 0 under 0x10 (0x0a gives 0a), so the reply must hold at
                                // least 600 bytes. Characters 8 and 9 are byte 7, the page number,
                                // and SetPageData then drops the first ten characters (bytes 3 to
                                // 7).
                                for (int iB = 3; iB < 20 * 30; iB++) {
                                    long iTmpV = (int) bReplys[iB] & 0xFF; // To get unsign byte.
                                    // 0x10 之前的值左位补零
                                    if (iTmpV < 0x10) {
                                        sbReply.append(0);
                                        sbReply.append(Long.toHexString(iTmpV));
                                    } else {
                                        sbReply.append(Long.toHexString(iTmpV));
                                    }
                                }

                                // sbReply为Page内容，sbReply[8, 10]为页号。
                                SetPageData(iCmdQueue.dmQueue.getValueAt(i, 1).toString()
                                        , Integer.parseInt(sbReply.substring(8, 10), 16)
                                        , sbReply.toString());
                            }
                        }
                    }

                    break;
                // Event fetch: decodes the event records in each reply for the current serial and
                // inserts them into dmEventList from row 0 downward. In full-load mode (bCareEvent
                // true) every record is inserted; otherwise decoding stops at the first record
                // whose time is not later than the row it would be inserted before.
                case 5: /* iEventPollingCheckType */

                    sbEvent = new StringBuffer((PageDataDB.iMaxEventPool * PageDataDB.iEventLen) + 128);

                    long lCheckEmpty = 0;
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        // 每次save event前，先清空sbEvent
                        sbEvent.delete(0, sbEvent.length());

                        String sEvent = "";

                        // 排除不是当前主机命令返回消息。
                        if (!(sSN.equals(iCmdQueue.dmQueue.getValueAt(i, 1).toString()))) {
                            // A row for any other serial stops the whole row loop, not just that
                            // row.
                            bCareEvent = false;
                            break;
                        }

                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            // iCmdTypeValue為29確認Password
                            System.out.println("Polling's Password check, continue!");
                        } else if (bReplys[4] == 0x50) {
                            // Def: 第(9:16)共8个字节全部为0时，不记录此命令返回事件消息。
                            for (int j = 9; j <= 16; j++) {
                                // Bytes 9 to 16 summing to 0 mean no events; the break below
                                // leaves the row loop.
                                long iTmpV = (int) bReplys[j] & 0xFF;
                                lCheckEmpty = lCheckEmpty + iTmpV;
                            }
                            if (lCheckEmpty == 0) {
                                bCareEvent = false;
                                break;
                            }

                            int iInsCnt = 0; // locate event list.
                            int iEventType = 0;
                            int iEventSet = 0;

                            // The first record's type byte sits at reply index 44; later ones are
                            // found relative to each end marker.
                            iEventSet = 44;
                            iEventType = ((int) bReplys[iEventSet] & 0xFF);

                            // Each byte from index 9 to the second-to-last is appended to the
                            // current record text; the break statements inside this loop only end
                            // this reply, and the next row is then processed.
                            for (int iB = 9; iB < bReplys.length - 1; iB++) {
                                // An abort request returns from ReplyTask at once, skipping the
                                // flag reset after the row loop.
                                if (bBreakEventPartition == true) {
                                    bBreakEventPartition = false;
                                    return;
                                }

                                long iTmpV = (int) bReplys[iB] & 0xFF; // To get unsign byte.

                                // Def: 小于0x10时，左位补零。
                                if (iTmpV < 0x10) {
                                    // The padding 0 is written before the branch below, so it also
                                    // precedes a byte under 0x10 that is then appended as a
                                    // character.
                                    sbEvent.append(0);
                                }

                                // Def: iEventSet之前的字节直接作为字符添加到sbEvent。
                                if (iB < iEventSet) {
                                    // The timestamp parsed later from record characters 0 to 16 is
                                    // taken from this raw-character part.
                                    sbEvent.append(String.valueOf((char) iTmpV));
                                } else {
                                    // 指定事件类型的前28个字节以16进制记录，其余可显示字符直接记录。
                                    if ((iB < (iEventSet + 28))
                                            && (iEventType == 0x01 || iEventType == 0x07 || iEventType == 0x08 || iEventType == 0x0A || iEventType == 0x0E)) {
                                        // For record types 01, 07, 08, 0A and 0E the 28 bytes from
                                        // the type position are logged as hex; any other byte is
                                        // kept as a character if printable (0x20 to 0x7F) and as
                                        // hex otherwise.
                                        sbEvent.append(Long.toHexString(iTmpV));
                                    } else if ((iTmpV >= 0x20) && (iTmpV <= 0x7F)) {
                                        sbEvent.append(String.valueOf((char) iTmpV));
                                    } else {
                                        sbEvent.append(Long.toHexString(iTmpV));
                                    }
                                }

                                // "vwxy"为一条事件的结束标记。
                                if (sbEvent.indexOf("vwxy") > -1) {
                                    // 下一条事件的类型位置。
                                    iEventSet = iB + 36;
                                    // The next record's type byte is read 36 bytes after the byte
                                    // that completed the marker. The time fields below are decimal
                                    // text: month at 0, day at 3, year at 6 plus 2000, hour at 9,
                                    // minute at 12, second at 15, with the month reduced by 1 for
                                    // Calendar.
                                    iEventType = ((int) bReplys[iEventSet] & 0xFF);

                                    // 1. Set string to calendar.
                                    cEventCale1.set(
                                            Integer.parseInt(sbEvent.substring(6, 8)) + 2000,
                                            Integer.parseInt(sbEvent.substring(0, 2)) - 1,
                                            Integer.parseInt(sbEvent.substring(3, 5)),
                                            Integer.parseInt(sbEvent.substring(9, 11)),
                                            Integer.parseInt(sbEvent.substring(12, 14)),
                                            Integer.parseInt(sbEvent.substring(15, 17)));

                                    // 取dmEventList中第iInsCnt行的事件时间。
                                    if (iInsCnt < dmEventList.getRowCount()) {
                                        // The comparison time comes from the row at the insertion
                                        // index, parsed with the same layout; a missing or blank
                                        // row gives a fixed early time, so the new record counts
                                        // as newer.
                                        if (dmEventList.getValueAt(iInsCnt, 0) != null
                                                && !(dmEventList.getValueAt(iInsCnt, 0).equals(""))) {
                                            cEventCale2
                                                    .set(Integer.parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                            .toString().substring(6, 8)) + 2000, Integer
                                                            .parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                                    .toString().substring(0, 2)) - 1, Integer
                                                            .parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                                    .toString().substring(3, 5)), Integer
                                                            .parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                                    .toString().substring(9, 11)), Integer
                                                            .parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                                    .toString().substring(12, 14)), Integer
                                                            .parseInt(dmEventList.getValueAt(iInsCnt, 0)
                                                                    .toString().substring(15, 17)));
                                        } else {
                                            cEventCale2.set(2000, 1, 1, 0, 0, 0);
                                        }
                                    } else {
                                        cEventCale2.set(2000, 1, 1, 0, 0, 0);
                                    }

                                    // 只显示当前主机数据。
                                    if (sSN.equals(iCmdQueue.dmQueue.getValueAt(i, 1).toString())) {
                                        // Full-load mode: records are inserted in reply order
                                        // without a time check, and a host at status 0x10 is reset
                                        // to 0x01 with its failure count cleared.
                                        if (bCareEvent == true) {
                                            sCurrentSN = iCmdQueue.dmQueue.getValueAt(i, 1).toString();
                                            if (PageDataDB.GetHostStatus(sSN) == 0x10) {
                                                PageDataDB.SetHostStatus(sSN, 0x01);
                                                PageDataDB.SetHostCmdFail(sSN, 0);
                                            }

                                            // Record characters 35 to 67 go to
                                            // EventPartition.Partitioning with the serial to
                                            // produce the displayed text, so the record must be at
                                            // least 68 characters long.
                                            sEvent = EventPartition.Partitioning(iCmdQueue.dmQueue.getValueAt(i, 1).toString(), sbEvent
                                                    .toString().substring(35, 68));
                                            // sbEvent.substring(0, 17)是事件消息的时间戳。
                                            try {
                                                // An ArrayIndexOutOfBoundsException from insertRow
                                                // ends this reply's decoding.
                                                PageDataDB.dmEventList.insertRow(iInsCnt
                                                        , new Object[]{sbEvent.substring(0, 17)
                                                                , sEvent
                                                        });
                                                iInsCnt++;
                                            } catch (ArrayIndexOutOfBoundsException aiex) {
                                                break;
                                            }

                                            // Each insert drops the last row if its time column is
                                            // blank, so a table padded with blank rows keeps its
                                            // row count until the padding is used up.
                                            if (dmEventList.getValueAt(dmEventList.getRowCount() - 1, 0).equals("")) {
                                                PageDataDB.dmEventList.removeRow(dmEventList.getRowCount() - 1);
                                            }

                                        } else {
                                            // 事件时间不晚于dmEventList中已记录的事件时，停止处理。
                                            if (cEventCale1.getTimeInMillis() <= cEventCale2.getTimeInMillis()) {
                                                // Records are taken until the first one whose time
                                                // is not later than the existing row at the same
                                                // index; that record and the rest of this reply are
                                                // skipped, and full-load mode stays off.
                                                sbEvent.delete(0, sbEvent.length());
                                                bCareEvent = false;
                                                break;
                                            }

                                            sEvent = EventPartition.Partitioning(iCmdQueue.dmQueue.getValueAt(i, 1).toString(), sbEvent
                                                    .toString().substring(35, 68));
                                            try {
                                                PageDataDB.dmEventList.insertRow(iInsCnt
                                                        , new Object[]{sbEvent.substring(0, 17)
                                                                , sEvent
                                                        });
                                            } catch (ArrayIndexOutOfBoundsException aiex) {
                                                break;
                                            }
                                            iInsCnt++;

                                            if (dmEventList.getValueAt(dmEventList.getRowCount() - 1, 0).equals("")) {
                                                PageDataDB.dmEventList.removeRow(dmEventList.getRowCount() - 1);
                                            }

                                            // 事件类别为0x12且子码为00时，更新主机列表状态并弹出提示。
                                            if ((sbEvent.substring(35, 37).equals("12")) && (sbEvent.substring(41, 43).equals("00"))) {
                                                // Record text 12 at characters 35-36 with 00 at
                                                // 41-42 triggers a status message: characters 39-40
                                                // give the message type, and types 0, 1 and 2 are
                                                // promoted to 0x10 when the selected row's status
                                                // text already contains System, Boot or BIOS
                                                // respectively.
                                                String sTmpMsg = PageDataDB.jtHostList.getValueAt(PageDataDB.jtHostList.getSelectedRow()
                                                        , PageDataDB.iHostList_Status).toString();
                                                int iMsgType = Integer.parseInt(sbEvent.substring(39, 41), 16);

                                                if (!sTmpMsg.equals("")) {
                                                    if ((iMsgType == 0x00) && (sTmpMsg.indexOf("System") > -1)) {
                                                        iMsgType = 0x10;
                                                    } else if ((iMsgType == 0x01) && (sTmpMsg.indexOf("Boot") > -1)) {
                                                        iMsgType = 0x10;
                                                    } else if ((iMsgType == 0x02) && (sTmpMsg.indexOf("BIOS") > -1)) {
                                                        iMsgType = 0x10;
                                                    }
                                                }

                                                // Only a promoted type on a host at status 0x10
                                                // writes the event into the status column and shows
                                                // a dialog titled with the controller serial; the
                                                // status then returns to 0x01 with no failures.
                                                if ((iMsgType == 0x10) && (PageDataDB.GetHostStatus(sSN) == 0x10)) {
                                                    PageDataDB.jtHostList.setValueAt(sEvent
                                                            , PageDataDB.jtHostList.getSelectedRow()
                                                            , PageDataDB.iHostList_Status);
                                                    JOptionPane.showConfirmDialog(null, sEvent, "Controller : "
                                                            + iCmdQueue.dmQueue.getValueAt(i, 1).toString().trim(), JOptionPane.DEFAULT_OPTION);
                                                    // 显示后重置Host Status状态
                                                    PageDataDB.SetHostStatus(sSN, 0x01);
                                                    PageDataDB.SetHostCmdFail(sSN, 0);
                                                }
                                            }
                                        }
                                    }

                                    // Clearing here starts the next record's text empty, so the
                                    // marker search and time parsing see one record at a time.
                                    sbEvent.delete(0, sbEvent.length());

                                    // 后续8个字节全部为0时，结束。
                                    if (iB < bReplys.length - 10) {
                                        // With at least ten bytes left, the eight bytes after the
                                        // marker are summed; all zero means no further record and
                                        // ends this reply.
                                        lCheckEmpty = ((int) bReplys[iB + 1] & 0xFF) + ((int) bReplys[iB + 2] & 0xFF) + ((int) bReplys[iB + 3] & 0xFF) + ((int) bReplys[iB + 4] & 0xFF) + ((int) bReplys[iB + 5] & 0xFF)
                                                + ((int) bReplys[iB + 6] & 0xFF) + ((int) bReplys[iB + 7] & 0xFF)
                                                + ((int) bReplys[iB + 8] & 0xFF);
                                        if (lCheckEmpty == 0) {
                                            bCareEvent = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Once the current serial's queue has been handled, full-load mode is switched
                    // off so later fetches compare times.
                    if (sSN.equals(iCmdQueue.dmQueue.getValueAt(0, 1).toString())) {
                        bCareEvent = false;
                    }

                    sbEvent.delete(0, sbEvent.length());

                    break;
                // Date read: a reply whose byte 5 is 168 carries year (offset from 2000), month,
                // day, a skipped byte, hour, minute and second at bytes 7 to 13, used as signed
                // bytes without masking, which covers values up to 127.
                case 16: /* iRTCCheckType */
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);

                        // iCmdTypeValue為29確認Password
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            System.out.println("Polling's Password check, continue!");
                        }
                        else if (((int) bReplys[5] & 0xFF) == 168) {
                            Calendar cCale = Calendar.getInstance();
                            cCale.setFirstDayOfWeek(Calendar.SATURDAY);
                            cCale.set(bReplys[7] + 2000, bReplys[8] - 1, bReplys[9], bReplys[11], bReplys[12], bReplys[13]);
                            Date tmpDate = new Date();
                            tmpDate = cCale.getTime();
                            System.out.println("tmpDate : " + tmpDate);
                            PageDataDB.jbDateChoose.setText(DATE_FORMAT2.format(tmpDate));
                        }
                    }
                    break;

                // SNMP read: a reply with byte 2 equal to 17 replaces the slot's settings with
                // bytes 5 to 36 as characters, the 32 characters the SNMP getters index.
                case 17: /* iSNMPSwitch */
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);

                        // iCmdTypeValue為29確認Password
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            System.out.println("Polling's Password check, continue!");
                        } else if (((int) bReplys[2] & 0xFF) == 17) {
                            int iHostNo = SNToNo(iCmdQueue.dmQueue.getValueAt(i, 1).toString()); // the row's controller, as case 3 reads it
                            sbSNMPSet[iHostNo].delete(0, sbSNMPSet[iHostNo].length());

                            for (int iB = 5; iB < 32 + 4 + 1; iB++) {
                                long iTmpV = (int) bReplys[iB] & 0xFF;
                                sbSNMPSet[iHostNo].append(Character.toString((char) iTmpV));
                            }
                            System.out.println("SNMP :" + sbSNMPSet[iHostNo]);
                        }
                    }
                    break;
                // Mail settings: several check types share this loop, and the inner switch decides
                // which field receives a plain reply.
                case 21: /* iMailCheckType */
                case 22: /* iMailCheckType1 */
                case 23: /* iMailCheckType2 */
                case 24: /* iMailCheckType3 */
                case 25: /* iMailCheckType4 */
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        sbReply.delete(0, sbReply.length());

                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);
                        // iCmdTypeValue為29確認Password
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            System.out.println("Polling's Password check, continue!");
                        } else {
                            // Byte 2 equal to 2 marks a recipient: bytes 6 to 253 (248 characters)
                            // are trimmed into the first blank row of dmMailList rows 0 to 9, and
                            // continue skips the field switch. With no blank row the address is
                            // not stored.
                            if ((bReplys[2] & 0xFF) == 2) {
                                // 收件地址，写入dmMailList的第一个空行。
                                for (int iB = 6; iB < 248 + 6; iB++) {
                                    long iTmpV = (int) bReplys[iB] & 0xFF;
                                    sbReply.append(Character.toString((char) iTmpV));
                                }

                                for (int iMc = 0; iMc <= 9; iMc++) {
                                    if (PageDataDB.dmMailList.getValueAt(iMc, 0).toString().equals("")) {
                                        PageDataDB.dmMailList.setValueAt(sbReply.toString().trim(), iMc, 0);
                                        break;
                                    }
                                }

                                continue;
                            }

                            // Other replies take bytes 5 to the second-to-last as characters; trim
                            // then removes zero characters and spaces around the text.
                            for (int iB = 5; iB < bReplys.length - 1; iB++) {
                                long iTmpV = (int) bReplys[iB] & 0xFF; // To get unsign byte.
                                sbReply.append(Character.toString((char) iTmpV));
                            }

                            // Type 21 has no field here, so for it only recipient replies change
                            // anything.
                            switch (iCheckType) {
                                case 22: /* iMailCheckType1 */
                                    PageDataDB.jtMailHost.setText(sbReply.toString().trim());
                                    break;
                                case 23: /* iMailCheckType2 */
                                    PageDataDB.jtFormMail.setText(sbReply.toString().trim());
                                    break;
                                case 24: /* iMailCheckType3 */
                                    PageDataDB.jtMailUserName.setText(sbReply.toString().trim());
                                    break;
                                case 25: /* iMailCheckType4 */ // bPostEvent
                                    // Byte 4 equal to 0 clears the checkbox; any other value ticks
                                    // it.
                                    if (bReplys[4] == 0x00) {
                                        PageDataDB.jcPostEvent.setSelected(false);
                                    } else {
                                        PageDataDB.jcPostEvent.setSelected(true);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    break;
                // Scan replies: each reply not containing Client is parsed as fields between the
                // markers @1 to @7 and GuiSrvEnd and, if its serial is new, added to
                // jtAvaHostList.
                case 37: // host client scan.
                    int iIdx1 = 0;
                    int iIdx2 = 0;
                    int iBayNumber = 0;
                    // The local address is resolved once per call; its getHostName fills the
                    // host-name column for every accepted reply.
                    InetAddress ia = InetAddress.getByName(PageDataDB.sLocalHostIP);

                    /* Def:  依次处理多个返回消息数据 */
                    for (int i = 0; i < iCmdQueue.dmQueue.getRowCount(); i++) {
                        sbReply.delete(0, sbReply.length());
                        byte[] bReplys = (byte[]) iCmdQueue.dmQueue.getValueAt(i, 6);

                        // CmdTypeValue為29確認Password
                        if (((int) bReplys[5] & 0xFF) == 29) {
                            System.out.println("Polling's Password check, continue!");
                        } else {
                            /* Def:  自5至倒数第二位，按字符取返回内容 */
                            for (int iB = 5; iB < bReplys.length - 1; iB++) {
                                // Both branches append the byte as a character; bytes 5 to the
                                // second-to-last make up the text.
                                long iTmpV = (int) bReplys[iB] & 0xFF; // To get unsign byte.
                                if (iTmpV < 0x10) {
                                    sbReply.append(Character.toString((char) iTmpV));
                                } else {
                                    sbReply.append(Character.toString((char) iTmpV));
                                }
                            }

                            // 跳过含有"Client"的返回内容。
                            if (sbReply.indexOf("Client") == -1) {
                                /* Def:  定位返回消息主机中SN序列号 */
                                iIdx1 = sbReply.indexOf("@1") + 2;
                                // indexOf returns -1 for a missing marker, so iIdx1 becomes 1; the
                                // test iIdx1 > 1 therefore means @1 was found, and iIdx1 < iIdx2
                                // requires a non-empty field ahead of @2. Example: @1SN123@2 gives
                                // iIdx1 2 and iIdx2 7, so the serial is SN123.
                                iIdx2 = sbReply.indexOf("@2");

                                if ((iIdx1 > 1) && (iIdx2 != -1)
                                        && (iIdx1 < iIdx2)) {
                                    String sSSN = sbReply.substring(iIdx1, iIdx2);
                                    /* Def:  检查@2字段 */
                                    iIdx1 = sbReply.indexOf("@2") + 2;
                                    iIdx2 = sbReply.indexOf("@3");
                                    // The field between @2 and @3 must be present and non-empty,
                                    // but its content is not used.
                                    if ((iIdx1 > 1) && (iIdx2 != -1)
                                            && (iIdx1 < iIdx2)) {
                                        // sHostIP starts as sLocalHostIP, so the Local test below
                                        // holds whenever that value has no surrounding spaces.
                                        String sHostName = ia.getHostName();
                                        String sHostIP = PageDataDB.sLocalHostIP;
                                        /* Def:  定位返回消息主机Backplane ID */
                                        iIdx1 = sbReply.indexOf("@3") + 2;
                                        iIdx2 = sbReply.indexOf("@4");
                                        if ((iIdx1 > 1) && (iIdx2 != -1)
                                                && (iIdx1 < iIdx2)) {
                                            // The backplane ID between @3 and @4 is decimal; a
                                            // non-numeric value throws and ends processing of the
                                            // remaining replies.
                                            int iBPID = Integer.parseInt(sbReply.substring(iIdx1, iIdx2));

                                            /* Def:  定位返回消息主机Bay Number */
                                            iIdx1 = sbReply.indexOf("@4") + 2;
                                            iIdx2 = sbReply.indexOf("@5");
                                            if ((iIdx1 > 1) && (iIdx2 != -1)
                                                    && (iIdx1 < iIdx2)) {
                                                // The bay number between @4 and @5 is hex, e.g. 5
                                                // leads to 24 slots below.
                                                iBayNumber = Integer.parseInt(sbReply.substring(iIdx1, iIdx2), 16);
                                                /* Def:  定位返回消息主机Model Name */
                                                iIdx1 = sbReply.indexOf("@5") + 2;
                                                iIdx2 = sbReply.indexOf("@6");

                                                // Model name and nickname are tested with <=, so
                                                // they may be empty, unlike the earlier fields.
                                                if ((iIdx1 > 1) && (iIdx2 != -1)
                                                        && (iIdx1 <= iIdx2)) {
                                                    String sModelName = sbReply.substring(iIdx1, iIdx2);
                                                    /* Def:  定位返回消息的主机GUI名字 */
                                                    iIdx1 = sbReply.indexOf("@6") + 2;
                                                    iIdx2 = sbReply.indexOf("@7");

                                                    // Without @7 the nickname runs up to GuiSrvEnd and
                                                    // the heat-sink value stays 0.
                                                    if (iIdx2 == -1) {
                                                        iIdx2 = sbReply.indexOf("GuiSrvEnd");
                                                    }

                                                    if ((iIdx1 > 1) && (iIdx2 != -1)
                                                            && (iIdx1 <= iIdx2)) {
                                                        String sNickName = sbReply.substring(iIdx1, iIdx2);
                                                        /* Def:  定位返回消息的主机是否为HeatSink */
                                                        iIdx1 = sbReply.indexOf("@7") + 2;
                                                        iIdx2 = sbReply.indexOf("GuiSrvEnd");
                                                        int iIsHeatSink = 0;
                                                        // The heat-sink value between @7 and GuiSrvEnd is
                                                        // decimal and optional.
                                                        if ((iIdx1 > 1) && (iIdx2 != -1)
                                                                && (iIdx1 <= iIdx2)) {
                                                            iIsHeatSink = Integer.parseInt(sbReply.substring(iIdx1, iIdx2));
                                                        }
                                                        System.out.println("  sSSN : " + sSSN + " Format ok!");

                                                        /* Def:  主机IP为本机IP时，用Local替换 */
                                                        if (sHostIP.trim().equals(PageDataDB.sLocalHostIP)) {
                                                            sHostIP = "Local";
                                                        }

                                                        // A serial already present in either host table is
                                                        // not added again.
                                                        boolean bNeedAdd = true;
                                                        /* Def:  检测表格jtMainHostList中有没有相同SN的主机 */
                                                        for (int iMHostCnt = 0; iMHostCnt <= jtMainHostList.getRowCount() - 1; iMHostCnt++) {
                                                            String sTmpSN = jtMainHostList.getValueAt(iMHostCnt, PageDataDB.iHostList_SN).toString().trim();
                                                            if (sTmpSN.equals(sSSN)) {
                                                                bNeedAdd = false;
                                                            }
                                                        }

                                                        /* Def:  检测表格jtAvaHostList中有没有相同SN的主机 */
                                                        for (int iMHostCnt = 0; iMHostCnt <= jtAvaHostList.getRowCount() - 1; iMHostCnt++) {
                                                            String sTmpSN = jtAvaHostList.getValueAt(iMHostCnt, 2).toString().trim();
                                                            if (sTmpSN.equals(sSSN)) {
                                                                bNeedAdd = false;
                                                            }
                                                        }

                                                        /* Def:  添加主机到表格jtAvaHostList中 */
                                                        if (bNeedAdd == true && iHostCount < jtAvaHostList.getRowCount()) {
                                                            // Rows are filled at iHostCount only while it is
                                                            // below jtAvaHostList's row count; further new hosts
                                                            // are not added.
                                                            jtAvaHostList.setValueAt(sHostName.trim(), iHostCount, 0);
                                                            jtAvaHostList.setValueAt(sHostIP.trim(), iHostCount, 1);
                                                            jtAvaHostList.setValueAt(sSSN.trim(), iHostCount, 2);

                                                            // For Host Nick name.
                                                            jtAvaHostList.setValueAt(sNickName.trim(), iHostCount, 3);

                                                            // For Model Name.
                                                            jtAvaHostList.setValueAt(sModelName.trim(), iHostCount, 4);

                                                            iBP_ID[iHostCount] = iBPID;
                                                            iarIsHeatSink[iHostCount] = iIsHeatSink;

                                                            /* Def:  按照不同BayNumber，设置硬盘槽数 */
                                                            switch (iBayNumber) {
                                                                // Bay codes 0, 1, 2, 3 and 5 give 4, 8, 12, 16 and
                                                                // 24 slots; any other code, 4 included, gives 0.
                                                                case 0:
                                                                    jtAvaHostList.setValueAt(4, iHostCount, 5);
                                                                    break;
                                                                case 1:
                                                                    jtAvaHostList.setValueAt(8, iHostCount, 5);
                                                                    break;
                                                                case 2:
                                                                    jtAvaHostList.setValueAt(12, iHostCount, 5);
                                                                    break;
                                                                case 3:
                                                                    jtAvaHostList.setValueAt(16, iHostCount, 5);
                                                                    break;
                                                                case 5:
                                                                    jtAvaHostList.setValueAt(24, iHostCount, 5);
                                                                    break;
                                                                default:
                                                                    jtAvaHostList.setValueAt(0, iHostCount, 5);
                                                                    break;
                                                            }

                                                            iHostCount++;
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
                    break;

                default:
                    break;
            }

            sbReply.delete(0, sbReply.length());
            sbReply = null;
            sbEvent = null;
        } catch (Exception ex) {
            // The exception is only printed; rows and settings written before it stay in place.
            System.out.println("ReplyTask exception:" + ex);
            ex.printStackTrace();
        }
    }
}
