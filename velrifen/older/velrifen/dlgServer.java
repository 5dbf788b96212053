/*
 * Implements the modal-capable "Add Controller" dialog, which lists the controllers found by a
 * background scan and registers the chosen one in the main host table. IssueEcho clears the
 * six-column list, hands both tables to PageDataDB, starts ssFinderThread and shows the dialog.
 * Releasing a key or mouse button on the list calls CtrlRefresh, which fills the password and name
 * fields, picks a picture from the model and bay columns, and turns Add on or off. Add queues a
 * password command and, if the name was edited, a rename command, then waits on dlgProgressCheck.
 * After that it writes the controller into the first free row of jtMainHostList and refreshes the
 * page through PageDataDB.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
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

public class dlgServer extends JDialog {
	/**
	 * Started by IssueEcho; after a successful add this reference is set to null and the dialog is
	 * disposed.
	 */
	public srvFinderThread ssFinderThread = new srvFinderThread();
	/**
	 * Not assigned anywhere in this class, so the owner has to set it before IssueEcho or Add
	 * runs; jbAdd writes the new controller into its rows.
	 */
	JTable jtMainHostList;
	public boolean bPwdCheck = false;
    TableCellRenderer CtmRenderer2 = new CustomRenderer2();
	/**
	 * Set true by jbAdd only when a row with an empty serial column was found and filled in
	 * jtMainHostList.
	 */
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
   * Has PageDataDB.iMaxHosts rows and six columns: host, IP, serial, controller name, model and
   * bay. Cell editing is refused so that a click only selects a row.
   */
  DefaultTableModel dmHostList = new DefaultTableModel(PageDataDB.iMaxHosts, 6){
	  @Override
	  public boolean isCellEditable(int row, int col)
	    {
	        return false;
	    }
  };
  JTable jtAvaHostList = new JTable(dmHostList); 
  JLabel jLabel1 = new JLabel();
  JTextField jtNickname = new JTextField();

  /**
   * If jbInit throws, the stack trace is printed and the dialog is left with whatever was built up
   * to that point.
   */
  public dlgServer(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    try  {
    	setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    	jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uses a new hidden Frame as owner, so the dialog is modeless.
   */
  public dlgServer() {
    this(new Frame(), "Dialog1", false);
  }

  /**
   * Lays the panel out with absolute bounds. The column order set at the end defines the indices
   * jbAdd and CtrlRefresh read: 0 host, 1 IP, 2 serial, 3 controller name, 4 model, 5 bay.
   */
  private void jbInit() throws Exception {

    setTitle("Add Controller");
    addWindowListener(new dlgServer_this_windowAdapter(this));
    addComponentListener(new dlgServer_this_componentAdapter(this));
    setSize(675, 500);
    setResizable(false);
    getContentPane().setLayout(borderLayout1);
    jlPassword.setHorizontalAlignment(SwingConstants.RIGHT);
    jlPassword.setHorizontalTextPosition(SwingConstants.CENTER);
    jlPassword.setText(Langs.sLangs[1][Langs.dlgSrv_Password]);
    jlPassword.setBounds(new Rectangle(89, 327, 174, 26));
    jbCancel.setBounds(new Rectangle(362, 418, 120, 30));
    jbCancel.setMaximumSize(new Dimension(80, 30));
    jbCancel.setMinimumSize(new Dimension(80, 30));
    jbCancel.setPreferredSize(new Dimension(100, 30));
    jbCancel.setText(Langs.sLangs[1][Langs.dlgSrv_Cancel]);
    jbCancel.addActionListener(new dlgServer_jbCancel_actionAdapter(this));
    jbAdd.setBounds(new Rectangle(247, 418, 100, 30));
    // Add starts disabled; only CtrlRefresh enables it, once a row with a serial is selected.
    jbAdd.setEnabled(false);
    jbAdd.setMaximumSize(new Dimension(80, 30));
    jbAdd.setMinimumSize(new Dimension(80, 30));
    jbAdd.setPreferredSize(new Dimension(80, 30));
    jbAdd.setText(Langs.sLangs[1][Langs.dlgSrv_Add]);
    jbAdd.addActionListener(new dlgServer_jbAdd_actionAdapter(this));
    borderLayout1.setHgap(25);
    borderLayout1.setVgap(25);
    jpServer.setMinimumSize(new Dimension(500, 520));
    jpServer.setPreferredSize(new Dimension(490, 520));
    
    jlServerPic.setBackground(Color.white);
    jlServerPic.setBorder(BorderFactory.createEtchedBorder());
    jlServerPic.setOpaque(true);
    jlServerPic.setHorizontalAlignment(SwingConstants.CENTER);
    jlServerPic.setHorizontalTextPosition(SwingConstants.CENTER);
    jlServerPic.setBounds(new Rectangle(488, 324, 157, 126));
    jtPassword.setSelectionEnd(8);
    jtPassword.setDocument(new FixedSizePlainDocument(8));
    jtPassword.setBounds(new Rectangle(276, 326, 186, 28));
    jtNickname.setDocument(new FixedSizePlainDocument(15));
    jtNickname.setBounds(new Rectangle(276, 362, 186, 28));
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setBounds(new Rectangle(9, 11, 654, 286));
    jtAvaHostList.addMouseListener(new dlgServer_jtAvaHostList_mouseAdapter(this));
    jtAvaHostList.setRowHeight(20);
    jtAvaHostList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    jtAvaHostList.setDefaultRenderer(Object.class, CtmRenderer2);
    // A fixed 880-pixel width is wider than the 654-pixel scroll pane, so the always-on horizontal
    // bar lets the user scroll through the columns.
    jtAvaHostList.setMinimumSize(new Dimension(880, 2000));
    jtAvaHostList.setPreferredSize(new Dimension(880, 2000));
    jtAvaHostList.setGridColor(new Color(217, 217, 217));
    jtAvaHostList.setShowGrid(false);
    
    jtAvaHostList.addKeyListener(new dlgServer_jtAvaHostList_keyAdapter(this));

    jtAvaHostList.setShowVerticalLines(true);
    jtAvaHostList.getTableHeader().setReorderingAllowed(false);
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel1.setText(Langs.sLangs[1][Langs.dlgSrv_ControllerName]);
    jLabel1.setBounds(new Rectangle(89, 363, 174, 26));
    jpServer.add(jScrollPane1);
    jScrollPane1.getViewport().add(jtAvaHostList);
    jpServer.add(jlServerPic);
    jpServer.add(jtPassword);
    jpServer.add(jlPassword);
    jpServer.add(jLabel1);
    jpServer.add(jtNickname);
    jpServer.add(jbCancel);
    jpServer.add(jbAdd);
    // With a null layout the setBounds calls above decide every position; the panel's preferred
    // size only matters to the outer BorderLayout.
    jpServer.setLayout(null);
    this.getContentPane().add(jpServer, BorderLayout.CENTER);
    int iCol = 0;
    // The preferred widths add up to 705 pixels, which is spread over the table's fixed width.
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(110);
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_Host]);
    iCol++;
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_IP]);
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
    iCol++;
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_SerialNo]);
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(160);
    iCol++;
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_ControllerName2]);
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(150);
    iCol++;
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_Model]);
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(100);
    iCol++;
    jtAvaHostList.getColumnModel().getColumn(iCol).setHeaderValue(Langs.sLangs[1][Langs.dlgSrv_BayNo]);
    jtAvaHostList.getColumnModel().getColumn(iCol).setPreferredWidth(85);
  }

  /**
   * Clears PageDataDB.bFinderThreadRun before closing; the window close box does the same through
   * this_windowClosing.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
 	 PageDataDB.bFinderThreadRun = false;
		System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);
    this.setVisible(false);
    this.dispose();
  }

  /**
   * Works in stages: check the selection, queue the commands, run the progress dialog, add to the
   * main list, then stop the finder, send one more command and refresh the page. A failed progress
   * check returns early and leaves this dialog open.
   */
  public void jbAdd_actionPerformed(ActionEvent e) {
	  String sServerName = "" ;
	  String sIP = "";
	  String sSN = "";
	  // A selected row needs a serial of at least seven characters. CtrlRefresh enables Add for
	  // any non-empty serial, so a one- to six-character serial still ends up at this warning.
	  if (jtAvaHostList.getSelectedRow() >= 0
			  && jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().length() >= 7) {
		  sServerName = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 0).toString() ;
		  sSN = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString();
		  // The IP column may hold the word Local in place of an address; it is then swapped for
		  // PageDataDB.sLocalHostIP.
		  if (jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString().equals("Local")) {
			  sIP = PageDataDB.sLocalHostIP;
		  }
		  else {
			  sIP = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 1).toString();
		  }
	  }
	  else
	  {
		  JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.dlgSrv_MsgMsg1], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.dlgSrv_MsgTitle1], JOptionPane.DEFAULT_OPTION);			  
		  return;
	  }

	  // Selecting the range 0 to 8 takes at most the first eight characters, because Swing clamps
	  // the selection to the text length. An empty field gives a null selection, which is handled
	  // below.
	  jtPassword.setSelectionStart(0);
	  jtPassword.setSelectionEnd(8);
	  // the password is padded with blanks so that 8 characters can always be sent
	  if (jtPassword.getSelectedText() != null)
		  PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = jtPassword.getSelectedText() + "        ";
	  else
		  PageDataDB.sPwd[PageDataDB.SNToNo(sSN)] = "        ";

	  // Stores the current time as the last event time in this controller's slot, indexed through
	  // SNToNo of its serial.
	  Calendar cEventCale = Calendar.getInstance();
	  PageDataDB.lLastEventTime[PageDataDB.SNToNo(sSN)] = cEventCale.getTimeInMillis();

	  // password command for the selected controller
	  CmdQueue CmdQueue1 = new CmdQueue();
	  CmdQueue1.NewTimestamp();
	  int iRow = CmdQueue1.NewCommand(sIP, sSN, 1, 1, 1);
	  // DefaultTableModel returns the stored array itself, so writing into bCmds fills the queued
	  // command in place.
	  byte[] bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
	  bCmds[0] = '\0';
	  bCmds[1] = '\0';
	  bCmds[2] = '\0';
	  bCmds[3] = 29;
	  // Byte 4 holds 8, matching the eight password bytes in 5 to 12. For example, a password of
	  // abc is padded to abc plus blanks, so bytes 5 to 7 are a, b, c and bytes 8 to 12 are
	  // blanks.
	  bCmds[4] = 8;
	  bCmds[5] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(0);
	  bCmds[6] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(1);
	  bCmds[7] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(2);
	  bCmds[8] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(3);
	  bCmds[9] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(4);
	  bCmds[10] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(5);
	  bCmds[11] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(6);
	  bCmds[12] = (byte) PageDataDB.sPwd[PageDataDB.SNToNo(sSN)].charAt(7);

	  // the nickname was edited: queue a rename command as well
	  if (!(jtNickname.getText().equals(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString()))) {
		  // Fifteen blanks are appended so that charAt(0..14) always exists. For example, Rack1
		  // becomes R, a, c, k, 1 followed by ten blanks.
		  String sNickname = jtNickname.getText() + "               ";
		  System.out.println("Change Nickname to :" + sNickname);
		  iRow = CmdQueue1.NewCommand(sIP, sSN, 1, 1, 1);
		  bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
		  bCmds[0] = '\0';
		  bCmds[1] = '\001';
		  bCmds[2] = '\000';
		  bCmds[3] = 2;
		  // Byte 4 holds 16: the fifteen name bytes in 5 to 19 plus the zero in byte 20.
		  bCmds[4] = 16;
		  for (int i = 0; i <= 14; i++) {
			  bCmds[5+i] = (byte) sNickname.charAt(i);
		  }
		  bCmds[20] = '\000'	;
	  }

	  // The queue and its timestamp are handed over so that the progress dialog can track the
	  // commands queued above.
	  dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "",true);
	  dlgPrgChk.iCmdQueue = CmdQueue1;
	  dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;

	  dlgPrgChk.lnTimestamp = CmdQueue1.GetTimestamp();
	  dlgPrgChk.iCmdCount = 1;

	  // Run type 0 places the progress dialog 50 pixels right of and below the stored PageDataDB
	  // position. Otherwise it is centred on the screen, with its size clamped so the offsets stay
	  // non-negative. For example, a 400x200 dialog on a 1920x1080 screen lands at (760, 440).
	  if (PageDataDB.iRunType == 0) {
		  dlgPrgChk.setLocation(PageDataDB.iLocX + 50, PageDataDB.iLocY + 50);
	  }
	  else {
		  Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		  Dimension frameSize = dlgPrgChk.getSize();
		  if (frameSize.height > screenSize.height) {
			  frameSize.height = screenSize.height;
		  }
		  if (frameSize.width > screenSize.width) {
			  frameSize.width = screenSize.width;
		  }
		  dlgPrgChk.setLocation( (screenSize.width - frameSize.width) / 2, (
				  screenSize.height - frameSize.height) / 2);
	  }
	  dlgPrgChk.setVisible(true);
	  // bCmdCheck is read after setVisible returns. If it is false, nothing is added and this
	  // dialog is neither hidden nor disposed.
	  if (!dlgPrgChk.bCmdCheck)
	  {
		  return;
	  }

	  bAddToList = false;
	  for (int i = 0; i <= PageDataDB.iMaxHosts-1; i++) {
		  // An empty serial cell marks a free slot; only the first free row among the iMaxHosts
		  // rows is filled.
		  if (jtMainHostList.getValueAt(i,PageDataDB.iHostList_SN).toString().equals("")){
			  bAddToList = true;
			  // On Linux the network column gets the text O in place of the green image.
			  if (PageDataDB.sOS.indexOf("Linux") != -1)
			  {
				  jtMainHostList.setValueAt("  O",i,PageDataDB.iHostList_Net);
			  }
			  else{
				  jtMainHostList.setValueAt(PageDataDB.imgGreen,i,PageDataDB.iHostList_Net);
			  }

			  jtMainHostList.setValueAt(sServerName,i,PageDataDB.iHostList_Host);
			  jtMainHostList.setValueAt(sIP,i,PageDataDB.iHostList_IP);
			  jtMainHostList.setValueAt(sSN,i,PageDataDB.iHostList_SN);
			  jtMainHostList.setValueAt(jtNickname.getText(),i,PageDataDB.iHostList_CN);
			  jtMainHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected],i,PageDataDB.iHostList_Status);

			  // Selecting the new row first lets the next lines read the IP and serial back from
			  // it into the shared PageDataDB fields used for the page refresh.
			  jtMainHostList.setRowSelectionInterval(i,i);

			  System.out.println("Set Def Row :" + jtMainHostList.getSelectedRow());
			  PageDataDB.GuiSrvIpAddr = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),PageDataDB.iHostList_IP).toString();
			  PageDataDB.sSN = jtMainHostList.getValueAt(jtMainHostList.getSelectedRow(),PageDataDB.iHostList_SN).toString();	

			  PageDataDB.SetHostStatus(sSN, 1);
			  PageDataDB.SetHostCmdFail(sSN, 0);
			  PageDataDB.bCareEvent = true;
			  PageDataDB.bAddController = true;

			  break;
		  }
	  }
	  // With no free row the warning is shown, and the dialog still closes below without adding
	  // anything.
	  if (!bAddToList) {
		  JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.dlgSrv_MsgMsg2], Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.dlgSrv_MsgTitle1], JOptionPane.DEFAULT_OPTION);			  
	  }
	  else // added: stop the finder, send the SNMP switch command and refresh the page
	  {
		  // The finder is stopped only after a successful add, so a failed progress check leaves
		  // scanning running.
		  PageDataDB.bFinderThreadRun = false;
		  System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);
		  ssFinderThread = null;
		  if (PageDataDB.sSN != "") {
			  CmdQueue1 = null;
			  CmdQueue1 = new CmdQueue();
			  CmdQueue1.NewTimestamp();
			  // This command is run through RunTask with check type iSNMPSwitch instead of being
			  // shown with setVisible. Its array is read from the row index NewCommand returned.
			  iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2); 
			  bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(iRow, 5);
			  bCmds[0] = '\0';
			  bCmds[1] = '\0';
			  bCmds[2] = (byte) 17;
			  bCmds[3] = 0;
			  dlgPrgChk = null;
			  dlgPrgChk = new dlgProgressCheck(null, "",true);
			  dlgPrgChk.iCmdQueue = CmdQueue1;
			  dlgPrgChk.iCheckType = PageDataDB.iSNMPSwitch;

			  dlgPrgChk.lnTimestamp = CmdQueue1.GetTimestamp();
			  dlgPrgChk.iCmdCount = 1;
			  dlgPrgChk.RunTask();
		  }
		  // Only the point object is taken from the dialog; both coordinates are replaced with the
		  // stored PageDataDB position before the refresh.
		  Point loc = this.getLocation();
		  loc.x = PageDataDB.iLocX;
		  loc.y = PageDataDB.iLocY;

		  PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
	  }
	  this.setVisible(false);
	  this.dispose();
  }

  /**
   * Sets up the shared state and starts the scan before showing the dialog, so results can arrive
   * while it is open.
   */
  public void IssueEcho()
  {
	  // Resets the host count and hands both tables to PageDataDB, so the scan can fill this list
	  // and later code can reach the main one.
	  PageDataDB.iHostCount = 0;
	  PageDataDB.jtMainHostList = jtMainHostList;
	  PageDataDB.jtAvaHostList = jtAvaHostList;
	  // Writing an empty string into every cell gives each row a non-null value, which the
	  // toString and equals checks in jbAdd and CtrlRefresh depend on.
	  for (int i = 0; i <= PageDataDB.iMaxHosts-1; i++) {
		  for (int j = 0; j <= jtAvaHostList.getColumnCount()-1; j++){
			  jtAvaHostList.setValueAt("",i,j);
		  }
	  }
	  // scan for servers in the background
      ssFinderThread.IssueInBandScan();
      ssFinderThread.start();
	  this.setVisible(true);
  }
  
  /**
   * Called on mouse press by the adapter and does nothing; selection is handled on release.
   */
  public void jtAvaHostList_mouseClicked(MouseEvent e) {

  }

  /**
   * Refreshing on key release also covers moving the selection with the arrow keys.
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
  * Resets the password, name and picture, then fills them again from the selected row.
  * PageDataDB.iarIsHeatSink and PageDataDB.iBP_ID are indexed by the same row number, so they have
  * to stay parallel to the list.
  */
 public void CtrlRefresh()
 {
    String sModel = "";
    int iBayNumber = 0;
	System.out.println("CtrlRefresh");
	
		if (jtAvaHostList.getSelectedRow() != -1) {
		  	jtPassword.setText("");
		  	jtNickname.setText("");
		  	jlServerPic.setIcon(null);
		  	jlServerPic.setText("");
		  	// When the stored version string has eight characters, the password field is prefilled
		  	// with eight zeros.
		  	if (PageDataDB.sVer.length() == 8) {
		      	jtPassword.setText("00000000");
		  	}
		  	System.out.println("iIsHeatSink :" + PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()]);
		
		// Add is enabled only for rows whose serial cell is non-empty; cleared rows disable it.
		if (!jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 2).toString().equals("")) {
		   	jtNickname.setText(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 3).toString());   
		    sModel = jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 4).toString();
		   	sModel = sModel.trim();
			
			// The bay cell must hold integer text whenever a serial is present, since parseInt
			// throws NumberFormatException on anything else, an empty string included.
			iBayNumber = Integer.parseInt(jtAvaHostList.getValueAt(jtAvaHostList.getSelectedRow(), 5).toString());
				// Bays 12, 8 and 4 get their own pictures, and any other count falls to default. A
				// non-zero heat-sink flag picks the H variant.
				if ( ( (sModel.equals("61000")) || (sModel.equals("61010"))))
				{
              switch (iBayNumber) {
                  default:
                	  if (PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_S);
                	  }
                	  else {
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_16_H_S);
                	  }
                      break;
                  case 12:
                	  if (PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_S);
                	  }
                	  else {
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61010_12_H_S);
                	  }
                	  break;
                  case 8:
                	  if (PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_S);
                	  }
                	  else {
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_8_H_S);
                	  }
                      break;
                  case 4:
                	  if (PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 0){
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_S);
                	  }
                	  else {
                		  jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61000_4_H_S);
                	  }
                      break;
	              }
		        }
		         else
	             if (sModel.equals("61020"))
	             {
	            	 // picture depends on the backplane id
	            	 switch (PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()]) {
	            	 // A backplane id not listed here leaves the picture empty, because it was
	            	 // cleared above.
	            	 case 4:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_S);
	            		 break;
	            	 case 13:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_S);
	            		 break;
	            	 case 20:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_A_S);
	            		 break;
	            	 case 36:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_B_S);
	            		 break;
	            	 case 52:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_2_S);
	            		 break;
	            	 case -1:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_4_Off_S);
	            		 break;
	            	 case -2:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61020_8_Off_S);
	            		 break;
	            	 }
		          }
		         else
	             if (sModel.equals("DzStor Pro"))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_Dazzle_DzStorPro_S);
	             }
	             else
	             if (sModel.equals("Trusty RAID EX-R"))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_4378S_S);
	             }
	             else
	             if (sModel.equals("Trusty RAID EX-T"))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_Yano_SA_3378S_S);
	             }
	             else
	             if (((sModel.equals("SA-4378S")) || (sModel.equals("AS-110E")) || (sModel.equals("STARSAS8"))))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_4378S_S);
	             }
	             else
	             if (((sModel.equals("SA-3378S")) || (sModel.equals("AS-110E-T"))))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_3378S_S);
	             }
	             else
	             if ((sModel.equals("SA-8808S")))
	             {
	                 jlServerPic.setIcon(PageDataDB.imgCtrl_62100_24_S);
					 jlServerPic.setText("");
	             }
	             else
	             if ((sModel.equals("SA-6608S")))
		             {
		                 jlServerPic.setIcon(PageDataDB.imgCtrl_62100_16_S);
						 jlServerPic.setText("");
		             }
		         else
		         if (sModel.equals("ERS8A2-PETT"))
		             {
		                 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_3378S_S);
		             }
		         else
		         if (sModel.equals("ERS8A2-PER2"))
		             {
		                 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_SA_4378S_S);
		             }
	             else
	             if ((sModel.equals("HDPro")))
	             {
	            	 if ((PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()] == 13) || (PageDataDB.iBP_ID[jtAvaHostList.getSelectedRow()] == 14)) {
	                	 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_S);
	            	 }
	            	 else {
	            		 jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_R_S);
	            	 }
	             }
	             else
	             if ((sModel.equals("HDOne")))
	             {
	            	jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_HDOne_S);
	             }
	             else
 	             if ((sModel.equals("RAID Card")) && (PageDataDB.iarIsHeatSink[jtAvaHostList.getSelectedRow()] == 1))
	             {
	            	jlServerPic.setIcon(PageDataDB.imgCtrl_62000_CalDigit_16_S);
	             }
	             else
	             if ((sModel.equals("61100") || sModel.equals("RAID Card")))
	             {
	            	 // Bays 16 and 12 have their own pictures; any other count, including 24, uses
	            	 // the 24-bay picture.
	            	 switch (iBayNumber) {
	                 default:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_24_H_S);
	                 	break;
	                 case 16:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_16_H_S);
	                 	break;
	                 case 12:
		      	        jlServerPic.setIcon(PageDataDB.imgCtrl_ACS_61100_12_H_S);
	                 	break;
	            	 }
	             }
			// Reached for every model, including unknown ones that leave the picture empty.
			jbAdd.setEnabled(true);
		}
		else {
			 jlServerPic.setIcon(null);
		     jbAdd.setEnabled(false);
		}
	 }
		else {
			// No selected row: the fields keep their old text, but the picture is cleared and Add
			// is disabled.
			jlServerPic.setIcon(null);
			jbAdd.setEnabled(false);
		}
	 
 }

/**
 * Runs before DISPOSE_ON_CLOSE disposes the window, so closing with the title bar also clears the
 * finder flag.
 */
public void this_windowClosing(WindowEvent windowEvent) {
 	 PageDataDB.bFinderThreadRun = false;
		System.out.println("PageDataDB.bFinderThreadRun : " + PageDataDB.bFinderThreadRun);
}
}

/**
 * Forwards Add clicks to jbAdd_actionPerformed on the dialog it was built with.
 */
class dlgServer_jbAdd_actionAdapter implements java.awt.event.ActionListener {
  dlgServer adaptee;

  dlgServer_jbAdd_actionAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbAdd_actionPerformed(e);
  }
}

/**
 * Forwards Cancel clicks to jbCancel_actionPerformed on the dialog it was built with.
 */
class dlgServer_jbCancel_actionAdapter implements java.awt.event.ActionListener {
  dlgServer adaptee;

  dlgServer_jbCancel_actionAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}



/**
 * Press goes to the empty click handler and release goes to CtrlRefresh, so the picture changes
 * once the selection is final.
 */
class dlgServer_jtAvaHostList_mouseAdapter extends java.awt.event.MouseAdapter {
  dlgServer adaptee;

  dlgServer_jtAvaHostList_mouseAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }
  public void mousePressed(MouseEvent e) {
	    adaptee.jtAvaHostList_mouseClicked(e);
  }

  public void mouseReleased(MouseEvent e) {
    adaptee.jtAvaHostList_mouseReleased(e);
	  }
	}

/**
 * Forwards componentShown to a dialog handler that currently has no body.
 */
class dlgServer_this_componentAdapter extends java.awt.event.ComponentAdapter {
  dlgServer adaptee;

  dlgServer_this_componentAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }
  public void componentShown(ComponentEvent e) {
    adaptee.this_componentShown(e);
  }
}

/**
 * Forwards the close box to this_windowClosing, which clears PageDataDB.bFinderThreadRun.
 */
class dlgServer_this_windowAdapter extends java.awt.event.WindowAdapter {
	  dlgServer adaptee;
	
	  dlgServer_this_windowAdapter(dlgServer adaptee) {
	    this.adaptee = adaptee;
	  }
	public void windowClosing(WindowEvent e) {
	    adaptee.this_windowClosing(e);
	  }

	}


/**
 * Forwards key releases on the list to CtrlRefresh through jtAvaHostList_keyReleased.
 */
class dlgServer_jtAvaHostList_keyAdapter extends java.awt.event.KeyAdapter {
  dlgServer adaptee;

  dlgServer_jtAvaHostList_keyAdapter(dlgServer adaptee) {
    this.adaptee = adaptee;
  }

  
  public void keyReleased(KeyEvent e) {
    adaptee.jtAvaHostList_keyReleased(e);
  }
}
