/*
 * Modal dialog that edits a remote unit's mail settings (ten recipient addresses, SMTP host,
 * sender address, optional login and a post-event flag) and can send a test message itself through
 * JavaMail. When shown, ShowInit clears the form, gives its live components to PageDataDB, and
 * runs several read command queues through dlgProgressCheck dialogs. OK packs each setting into
 * the byte array of a new CmdQueue command and runs those queues the same way, one after another.
 * The public static strings are shared by every instance and are overwritten by both jbOK and
 * jbSendMail. Both of those methods call toString on every list cell, so they rely on ShowInit
 * having already filled the cells.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.Date;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class frmEmail extends JDialog
{
   // for mail
   static public String sUsername;
   /**
    * Static, like every string in this group, so all frmEmail instances share one value. jbOK and
    * jbSendMail rebuild it from the password field one char at a time, and the Authenticator in
    * jbSendMail reads it when JavaMail asks for credentials rather than when the Authenticator is
    * built.
    */
   static public String sPassword;
   static public String sHostName;
   static public String sNameMailFrom;
   static public String sNameMailTo;
   static public String sMailTitle;
   /**
    * jbSendMail sets this to a fixed test text and uses it as the message body.
    */
   static public String sMailBody;
   static public String sMailBodyFileName;
   
   /**
    * Every caption in this dialog is taken from row 1 of Langs.sLangs, indexed by a Langs
    * constant.
    */
   TitledBorder tbMailListTitle  = new TitledBorder(Langs.sLangs[1][Langs.frmEM_MailingList]);
   TitledBorder tbMailSettingTitle = new TitledBorder(Langs.sLangs[1][Langs.frmEM_SMTPSetting]);
   JPanel jPanel1 = new JPanel();
   JScrollPane jspMailList = new JScrollPane();
   JPanel jPanel2 = new JPanel();
   TableCellRenderer CtmRenderer1 = new CustomRenderer1();
   /**
    * Number of address rows. It sizes the model and bounds the read and write loops and iCmdCount,
    * but jbSendMail's check loop is hard-coded to rows 0..9, so the two agree only while this
    * stays 10.
    */
   int iMailFromCount = 10;
   /**
    * Ten rows by one column. Each cell starts as null until ShowInit writes an empty string into
    * it.
    */
   DefaultTableModel dmMailList = new DefaultTableModel(iMailFromCount, 1);
   JTable jtMailList = new JTable(dmMailList);
   JButton jbSendMail = new JButton();
   JButton jbCancel = new JButton();
   JButton jbOK = new JButton();
   JLabel jLabel1 = new JLabel();
   JTextField jtServerIp = new JTextField();
   JLabel jLabel2 = new JLabel();
   JTextField jtFMail = new JTextField();
   JLabel jLabel3 = new JLabel();
   JTextField jtUserName = new JTextField();
   JLabel jLabel4 = new JLabel();
   JPasswordField jtpPassword = new JPasswordField();
   JCheckBox jcSMTPCheck = new JCheckBox();
   JButton jbRemove = new JButton();
   JCheckBox jcPostEvent = new JCheckBox();

   public frmEmail()
   {
      // Builds a modal JDialog with no owner frame and an empty title.
      super((Frame)null, "", true);
      // An exception from jbInit is only printed, so the constructor still returns a dialog that
      // may be only partly built.
      try
      {jbInit();}
      catch(Exception e)
      {e.printStackTrace();}
   }

   private void jbInit() throws Exception
   {
      // With a null layout, each component is placed only by its setBounds rectangle below, so
      // resizing the dialog means editing those coordinates by hand.
      getContentPane().setLayout(null);
      this.setSize(600, 600);
      
      jtMailList.setDefaultRenderer(Object.class, CtmRenderer1);
      jtMailList.setShowGrid(false);
      jtMailList.setMinimumSize(new Dimension(100, 200));
      jtMailList.setPreferredSize(new Dimension(100, 200));
      jtMailList.setGridColor(new Color(217, 217, 217));
      jtMailList.setRowHeight(20);
      // Single selection matters because jbRemove clears only the one row reported by
      // getSelectedRow.
      jtMailList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      jtMailList.getColumnModel().getColumn(0).setHeaderValue(Langs.sLangs[1][Langs.frmEM_EmailAddress]);
      jPanel1.setBorder(tbMailListTitle);
      jPanel1.setBounds(new Rectangle(16, 17, 549, 242));
      jPanel1.setLayout(null);
      jspMailList.setBounds(new Rectangle(15, 23, 505, 165));
      
      jPanel2.setBorder(tbMailSettingTitle);
      jPanel2.setBounds(new Rectangle(16, 275, 549, 278));
      jPanel2.setLayout(null);
      jbCancel.setBounds(new Rectangle(418, 224, 120, 30));
      jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
      jbCancel.addActionListener(new frmEmail_jbCancel_actionAdapter(this));
      jbSendMail.setBounds(new Rectangle(354, 201, 164, 30));
      jbSendMail.setText(Langs.sLangs[1][Langs.frmEM_SendTestEmail]);
      jbSendMail.addActionListener(new frmEmail_jbSendMail_actionAdapter(this));
      jbOK.setBounds(new Rectangle(309, 224, 100, 30));
      jbOK.setText(Langs.sLangs[1][Langs.pb_OK]);
      jbOK.addActionListener(new frmEmail_jbOK_actionAdapter(this));
      jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
      jLabel1.setText(Langs.sLangs[1][Langs.frmEM_MailServerName]);
      jLabel1.setBounds(new Rectangle(13, 19, 144, 27));
      jtServerIp.setBounds(new Rectangle(163, 19, 357, 27));
      jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
      jLabel2.setText(Langs.sLangs[1][Langs.frmEM_FromEmailAddress]);
      jLabel2.setBounds(new Rectangle(13, 59, 144, 27));
      jtFMail.setBounds(new Rectangle(163, 59, 357, 27));
      jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
      jLabel3.setText(Langs.sLangs[1][Langs.frmEM_UserName]);
      jLabel3.setBounds(new Rectangle(13, 140, 112, 27));
      jtUserName.setBounds(new Rectangle(130, 140, 138, 27));
      jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
      jLabel4.setText(Langs.sLangs[1][Langs.frmEM_Password]);
      jLabel4.setBounds(new Rectangle(272, 140, 112, 27));
      jtpPassword.setBounds(new Rectangle(389, 140, 138, 27));
      jcSMTPCheck.setText(Langs.sLangs[1][Langs.frmEM_SMTPCheck]);
      jcSMTPCheck.setBounds(new Rectangle(13, 100, 503, 27));
      jcSMTPCheck.addActionListener(new frmEmail_jcSMTPCheck_actionAdapter(this));
      jbRemove.setBounds(new Rectangle(239, 201, 105, 30));
      jbRemove.setText(Langs.sLangs[1][Langs.frmEM_Remove]);
      jbRemove.addActionListener(new frmEmail_jbRemove_actionAdapter(this));
      // The listener is registered so that showing the dialog can reach this_componentShown, which
      // reloads the form.
      this.addComponentListener(new frmEmail_this_componentAdapter(this));
      jcPostEvent.setText(Langs.sLangs[1][Langs.frmEM_SMTPPOSTEvent]);
      jcPostEvent.setBounds(new Rectangle(13, 180, 176, 24));
      jPanel1.add(jspMailList);
      jPanel1.add(jbSendMail);
      jPanel1.add(jbRemove);
      // Placing the table in the scroll pane's viewport is what makes its column header, set
      // above, appear.
      jspMailList.getViewport().add(jtMailList);
      this.getContentPane().add(jPanel2);
      jPanel2.add(jLabel1);
      jPanel2.add(jtServerIp);
      jPanel2.add(jtFMail);
      jPanel2.add(jLabel2);
      jPanel2.add(jLabel3);
      jPanel2.add(jtUserName);
      jPanel2.add(jLabel4);
      jPanel2.add(jcSMTPCheck);
      jPanel2.add(jtpPassword);
      jPanel2.add(jcPostEvent);
      jPanel2.add(jbCancel);
      jPanel2.add(jbOK);
      this.getContentPane().add(jPanel1);
   }
   
   /**
    * Does no work of its own: every call runs the full reload in ShowInit, including all of its
    * command round trips.
    */
   public void this_componentShown(ComponentEvent e)
   {
      ShowInit();
   }
	
   /**
    * Resets the form, then reads the current values back through five command queues. Each queue
    * gets its own progress dialog, a fresh timestamp and its own check type, and the queues run in
    * code order.
    */
   public void ShowInit()
   {
      // Replaces the initial null cells with empty strings, so the later toString calls in jbOK
      // and jbSendMail always get a value.
      for(int c = 0; c < iMailFromCount; c++)
      {dmMailList.setValueAt("", c, 0);}
   
      jtServerIp.setText("");
      jtFMail.setText("");
      // The login fields are disabled directly because setSelected(false) on the checkbox below
      // fires no ActionEvent, so jcSMTPCheck_actionPerformed does not run to keep them in step.
      jtUserName.setText("");jtUserName.setEnabled(false);
      jtpPassword.setText("");jtpPassword.setEnabled(false);
      jcSMTPCheck.setSelected(false);
      jcPostEvent.setSelected(false);
      // Hands the live model and fields, not copies of their text, to PageDataDB statics. Code
      // holding those references works on the same components this dialog shows; the password
      // field and the SMTP check box are not handed over.
      PageDataDB.dmMailList = dmMailList;
      PageDataDB.jtMailHost = jtServerIp;
      PageDataDB.jtFormMail = jtFMail;
      PageDataDB.jtMailUserName = jtUserName;
      PageDataDB.jcPostEvent = jcPostEvent;
      
      // getDB
      CmdQueue CmdQueue1 = new CmdQueue();
      // A new static timestamp is started before each group of commands, and CmdQueue.GetTimestamp
      // later copies that same value into the progress dialog.
      CmdQueue.NewTimestamp();
      for(int iMailNo = 0; iMailNo < iMailFromCount; iMailNo++)
      {
      	// One command per address slot, all with the same address, sSN and numeric arguments.
      	// Column 5 of the queue row holds the byte array filled in below.
      	int iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
         byte bCmds[] = (byte[])CmdQueue1.dmQueue.getValueAt(iRow, 5);
         // Read layout: bytes 0 and 1 are zero, byte 2 is the operation, byte 3 is the payload
         // length (1) and byte 4 is the slot number. For example, slot 3 gives 0,0,2,1,3.
         bCmds[0] = 0;bCmds[1] = 0;
         bCmds[2] = 0x02; // get
         bCmds[3] = 0x01; // 1 byte
         bCmds[4] = (byte)iMailNo; // index
      }
      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
      dlgPrgChk.iCmdQueue = CmdQueue1;
      dlgPrgChk.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
      // Tells the dialog how many queued commands to expect, ten here, matching the loop above.
      dlgPrgChk.iCmdCount = iMailFromCount;
      Point loc = this.getLocation();
      // When iRunType is 0, the progress dialog sits 50 pixels right of and below this dialog.
      // Otherwise it is centred on the screen, with its size clamped to the screen first. For
      // example, a 400x300 dialog on a 1920x1080 screen goes to (760, 390), and a 2000-pixel-wide
      // one is treated as 1920 wide, so x becomes 0.
      if(PageDataDB.iRunType == 0)
         dlgPrgChk.setLocation(loc.x+50,loc.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk.setVisible(true);
    
      // The next four groups each send one command with an empty payload (byte 3 = 0), using
      // operations 0x05, 0x06, 11 and 13. Each group passes its own PageDataDB.iMailCheckType1 to
      // 4 to the dialog.
      CmdQueue CmdQueue2 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow = CmdQueue2.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds[] = (byte[])CmdQueue2.dmQueue.getValueAt(iRow, 5);
      bCmds[0] = 0;bCmds[1] = 0;
      bCmds[2] = 0x05; // get
      bCmds[3] = 0;
      dlgProgressCheck dlgPrgChk1 = new dlgProgressCheck(null, "", true);
      dlgPrgChk1.iCmdQueue = CmdQueue2;
      dlgPrgChk1.iCheckType = PageDataDB.iMailCheckType1;
      dlgPrgChk1.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk1.iCmdCount = 1;
      Point loc1 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk1.setLocation(loc1.x+50,loc1.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk1.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk1.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk1.setVisible(true);

      CmdQueue CmdQueue3 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow1 = CmdQueue3.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds1[] = (byte[])CmdQueue3.dmQueue.getValueAt(iRow1, 5);
      bCmds1[0] = 0;bCmds1[1] = 0;
      bCmds1[2] = 0x06; // get
      bCmds1[3] = 0;
      dlgProgressCheck dlgPrgChk2 = new dlgProgressCheck(null, "", true);
      dlgPrgChk2.iCmdQueue = CmdQueue3;
      dlgPrgChk2.iCheckType = PageDataDB.iMailCheckType2;
      dlgPrgChk2.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk2.iCmdCount = 1;
      Point loc2 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk2.setLocation(loc2.x+50,loc2.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk2.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk2.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk2.setVisible(true);

      CmdQueue CmdQueue4 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow2 = CmdQueue4.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds2[] = (byte[])CmdQueue4.dmQueue.getValueAt(iRow2, 5);
      bCmds2[0] = 0;bCmds2[1] = 0;
      bCmds2[2] = 11; // get
      bCmds2[3] = 0;
      dlgProgressCheck dlgPrgChk3 = new dlgProgressCheck(null, "", true);
      dlgPrgChk3.iCmdQueue = CmdQueue4;
      dlgPrgChk3.iCheckType = PageDataDB.iMailCheckType3;
      dlgPrgChk3.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk3.iCmdCount = 1;
      Point loc3 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk3.setLocation(loc3.x+50,loc3.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk3.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk3.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk3.setVisible(true);
      
      CmdQueue CmdQueue5 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow3 = CmdQueue5.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds3[] = (byte[])CmdQueue5.dmQueue.getValueAt(iRow3, 5);
      bCmds3[0] = 0;bCmds3[1] = 0;
      bCmds3[2] = 13; // get
      bCmds3[3] = 0;
      dlgProgressCheck dlgPrgChk4 = new dlgProgressCheck(null, "", true);
      dlgPrgChk4.iCmdQueue = CmdQueue5;
      dlgPrgChk4.iCheckType = PageDataDB.iMailCheckType4;
      dlgPrgChk4.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk4.iCmdCount = 1;
      Point loc4 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk4.setLocation(loc4.x+50,loc4.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk4.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk4.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk4.setVisible(true);

   }
	
   /**
    * Closes without sending anything. In run type 0 the dialog is disposed; otherwise the menu bar
    * of PageDataDB.AP is shown again and its content pane is replaced by that of
    * PageDataDB.jTmpFrm.
    */
   public void jbCancel_actionPerformed(ActionEvent e)
   {
      if(PageDataDB.iRunType == 0)
         this.dispose();
   	else
   	{
         PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
         PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());   	
   	}   
   }

   /**
    * Writes the form back as a series of command queues: ten address slots, host, sender, user
    * name, password if one was typed, and the post-event flag. Every write group passes
    * PageDataDB.iMailCheckType to its dialog.
    */
   public void jbOK_actionPerformed(ActionEvent e)
   {
      // SetDB
      CmdQueue CmdQueue1 = new CmdQueue();
      CmdQueue.NewTimestamp();
      for(int iMailNo = 0; iMailNo < iMailFromCount; iMailNo++)
      {
         int iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
         byte bCmds[] = (byte[])CmdQueue1.dmQueue.getValueAt(iRow, 5);
         bCmds[0] = 0;bCmds[1] = 0;
         bCmds[2] = 0x01; // set
         // This also overwrites the shared static sNameMailTo, so after the loop it holds the text
         // of the last row.
         sNameMailTo = dmMailList.getValueAt(iMailNo, 0).toString();
         System.out.println("["+iMailNo+"]"+"sNameMailTo:"+sNameMailTo);
         bCmds[3] = (byte)(sNameMailTo.length()+1);
         bCmds[4] = (byte)iMailNo; // index
         // Each char is narrowed to a byte, so only its low 8 bits are written.
         for(int i = 0; i < sNameMailTo.length(); i++)
         	bCmds[5+i] = (byte)sNameMailTo.charAt(i);
      }
      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
      dlgPrgChk.iCmdQueue = CmdQueue1;
      dlgPrgChk.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk.iCmdCount = iMailFromCount;
      Point loc = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk.setLocation(loc.x+50,loc.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk.setVisible(true);
    
      CmdQueue CmdQueue2 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow = CmdQueue2.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds[] = (byte[])CmdQueue2.dmQueue.getValueAt(iRow, 5);
      bCmds[0] = 0;bCmds[1] = 0;
      bCmds[2] = 0x07; // set
      
      // An empty host is replaced by two spaces, so the length byte is never zero. For example, a
      // blank field is sent as byte 3 = 2 with two space bytes at 4 and 5.
      sHostName = jtServerIp.getText().toString();
      if (sHostName.compareTo("") == 0)
         sHostName = "  ";
      
      // The length fits in one byte, so only the low 8 bits of the string length are kept, and
      // each char is narrowed the same way starting at byte 4.
      bCmds[3] = (byte)sHostName.length();
      for(int i = 0; i < sHostName.length(); i++)
         bCmds[4+i] = (byte)sHostName.charAt(i);
      dlgProgressCheck dlgPrgChk1 = new dlgProgressCheck(null, "", true);
      dlgPrgChk1.iCmdQueue = CmdQueue2;
      dlgPrgChk1.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk1.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk1.iCmdCount = 1;
      Point loc1 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk1.setLocation(loc1.x+50,loc1.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk1.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk1.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk1.setVisible(true);
   
      CmdQueue CmdQueue3 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow1 = CmdQueue3.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds1[] = (byte[])CmdQueue3.dmQueue.getValueAt(iRow1, 5);
      bCmds1[0] = 0;bCmds1[1] = 0;
      bCmds1[2] = 0x08; // set
      // The sender address and, below, the user name use the same two-space substitution and
      // length-then-text layout as the host.
      sNameMailFrom = jtFMail.getText().toString();
      if (sNameMailFrom.compareTo("") == 0)
         sNameMailFrom = "  ";
         
      bCmds1[3] = (byte)sNameMailFrom.length();
      for(int i = 0; i < sNameMailFrom.length(); i++)
         bCmds1[4+i] = (byte)sNameMailFrom.charAt(i);
      
      dlgProgressCheck dlgPrgChk2 = new dlgProgressCheck(null, "", true);
      dlgPrgChk2.iCmdQueue = CmdQueue3;
      dlgPrgChk2.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk2.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk2.iCmdCount = 1;
      Point loc2 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk2.setLocation(loc2.x+50,loc2.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk2.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk2.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk2.setVisible(true);
   
      CmdQueue CmdQueue4 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow2 = CmdQueue4.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds2[] = (byte[])CmdQueue4.dmQueue.getValueAt(iRow2, 5);
      bCmds2[0] = 0;bCmds2[1] = 0;
      bCmds2[2] = 9; // set
      sUsername = jtUserName.getText().toString();
      if (sUsername.compareTo("") == 0)
         sUsername = "  ";

      bCmds2[3] = (byte)sUsername.length();
      for(int i = 0; i < sUsername.length(); i++)
         bCmds2[4+i] = (byte)sUsername.charAt(i);
         
      dlgProgressCheck dlgPrgChk3 = new dlgProgressCheck(null, "", true);
      dlgPrgChk3.iCmdQueue = CmdQueue4;
      dlgPrgChk3.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk3.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk3.iCmdCount = 1;
      Point loc3 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk3.setLocation(loc3.x+50,loc3.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk3.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk3.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk3.setVisible(true);
      
      // The password is written only if it is not blank after trimming. Otherwise no operation 10
      // command is queued, and whatever value the unit already holds is left unsent.
      if(!new String(jtpPassword.getPassword()).trim().equals(""))
      {
         CmdQueue CmdQueue5 = new CmdQueue();
         CmdQueue.NewTimestamp();
         int iRow3 = CmdQueue5.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
         
         byte bCmds3[] = (byte[])CmdQueue5.dmQueue.getValueAt(iRow3, 5);
         bCmds3[0] = 0;bCmds3[1] = 0;
         bCmds3[2] = 10; // set
         jtpPassword.setSelectionStart(0);
         jtpPassword.setSelectionEnd(33);
         char cPassWD[] = jtpPassword.getPassword();
         sPassword = "";
         for(int i = 0; i < cPassWD.length; i++)
             sPassword += Character.toString(cPassWD[i]);
       
         if (sPassword.equals(""))
            sPassword = "  ";
            
         System.out.println("sPassword:"+sPassword.length()+" words");
         bCmds3[3] = (byte)sPassword.length();
         for(int i = 0; i < sPassword.length(); i++){
            bCmds3[4+i] = (byte)sPassword.charAt(i);
         }
         dlgProgressCheck dlgPrgChk4 = new dlgProgressCheck(null, "", true);
         dlgPrgChk4.iCmdQueue = CmdQueue5;
         dlgPrgChk4.iCheckType = PageDataDB.iMailCheckType;
         dlgPrgChk4.lnTimestamp = CmdQueue.GetTimestamp();
         dlgPrgChk4.iCmdCount = 1;
         Point loc4 = this.getLocation();
         if(PageDataDB.iRunType == 0)
            dlgPrgChk4.setLocation(loc4.x+50,loc4.y+50);
         else
         {
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension frameSize = dlgPrgChk4.getSize();
            if (frameSize.height > screenSize.height)
                frameSize.height = screenSize.height;
            if (frameSize.width > screenSize.width)
                frameSize.width = screenSize.width;
            dlgPrgChk4.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
         }
         dlgPrgChk4.setVisible(true);
      }	
      
      // Operation 14 with a 1-byte payload: 1 when jcPostEvent is ticked, 0 when it is not.
      CmdQueue CmdQueue5 = new CmdQueue();
      CmdQueue.NewTimestamp();
      int iRow3 = CmdQueue5.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 0x02);
      
      byte bCmds3[] = (byte[])CmdQueue5.dmQueue.getValueAt(iRow3, 5);
      bCmds3[0] = 0;bCmds3[1] = 0;
      bCmds3[2] = 14; // set
      bCmds3[3] = 1;
      if (jcPostEvent.isSelected())
         bCmds3[4] = 1;
      else
         bCmds3[4] = 0;
         
      dlgProgressCheck dlgPrgChk4 = new dlgProgressCheck(null, "", true);
      dlgPrgChk4.iCmdQueue = CmdQueue5;
      dlgPrgChk4.iCheckType = PageDataDB.iMailCheckType;
      dlgPrgChk4.lnTimestamp = CmdQueue.GetTimestamp();
      dlgPrgChk4.iCmdCount = 1;
      Point loc4 = this.getLocation();
      if(PageDataDB.iRunType == 0)
         dlgPrgChk4.setLocation(loc4.x+50,loc4.y+50);
      else
      {
         Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
         Dimension frameSize = dlgPrgChk4.getSize();
         if (frameSize.height > screenSize.height)
             frameSize.height = screenSize.height;
         if (frameSize.width > screenSize.width)
             frameSize.width = screenSize.width;
         dlgPrgChk4.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2); 
      }
      dlgPrgChk4.setVisible(true);
      
      // Only the final dialog's bCmdCheck decides whether the form closes, using the same two
      // paths as Cancel. If it is false, the dialog stays open with its current entries.
      if (dlgPrgChk4.bCmdCheck)
      {
         if(PageDataDB.iRunType == 0)
            this.dispose();
         else
         {
            PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
            PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());   	
         }   
      }	
   }

   /**
    * Clears only the text of the selected row; the row itself stays. Nothing happens when no row
    * is selected, because getSelectedRow returns -1.
    */
   public void jbRemove_actionPerformed(ActionEvent e)
   {
      if(jtMailList.getSelectedRow()>=0)	
         dmMailList.setValueAt("", jtMailList.getSelectedRow(), 0);	
   }

   /**
    * Copies the form into the shared statics, checks them, then sends a test message over SMTP
    * directly from this process. The check order is: host, sender not blank, sender contains "@",
    * every non-blank row contains "@", at least one non-blank row, and, when authentication is
    * ticked, user name and password. The first failure shows a message and returns.
    */
   public void jbSendMail_actionPerformed(ActionEvent e)
   {
      // Check
      frmEmail.sUsername = jtUserName.getText().toString();
      System.out.println("sUsername:"+frmEmail.sUsername);
      
      char cPassWD[] = jtpPassword.getPassword();
      frmEmail.sPassword = "";
      for(int i = 0; i < cPassWD.length; i++)
          frmEmail.sPassword += Character.toString(cPassWD[i]);
      System.out.println("sPassword: "+sPassword.length()+ " words");
      frmEmail.sHostName = jtServerIp.getText().toString();
      System.out.println("sHostName:"+frmEmail.sHostName);
      frmEmail.sNameMailFrom = jtFMail.getText().toString();
      System.out.println("sNameMailFrom:"+frmEmail.sNameMailFrom);
      // The subject is PageDataDB.sTitle followed by " Test Mail".
      frmEmail.sMailTitle = PageDataDB.sTitle + " Test Mail";
      frmEmail.sMailBody = "This is Test Mail.";

      if(sHostName.trim().equals(""))
      {
         JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg1],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
         return;
      }	
      if(sNameMailFrom.trim().equals(""))
      {
         JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg2],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
         return;
      }
      if(sNameMailFrom.indexOf("@", 0) < 0)
      {
         JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg3],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
         return;
      }
      boolean bMailCheck = false;
      // Reads through the JTable rather than the model; with no sorting or column moves the
      // indices are the same. Each non-blank row only needs to contain an "@" somewhere to pass.
      for(int i = 0; i <= 9; i++)
      {
         if(!jtMailList.getValueAt(i, 0).toString().trim().equals(""))
         {
            if(jtMailList.getValueAt(i, 0).toString().indexOf("@", 0) < 0)
            {
            	
            	  // When iLangsType is 1, the zero-based row index is appended, so a bad third row
            	  // ends the message with "2.".
            	  if(PageDataDB.iLangsType == 1)
                  JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg4]+Integer.toString(i)+".", Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
                else
                JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg4], Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
               	
               return;
            }
            bMailCheck = true;
         }
      }
      if(!bMailCheck)
      {
         JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg5],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
         return;
      }
      if(jcSMTPCheck.isSelected())
      {
         if(sUsername.trim().equals(""))
         {
            JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg6],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
            return;
         }
         // Unlike the user name, the password is not trimmed, so a password made only of spaces
         // passes this check.
         if(sPassword.equals(""))
         {
            JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg7],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
            return;
         }
      }
      // Send
      jbSendMail.setEnabled(false);
      javax.mail.Session session;
      javax.mail.Message msg;
      // System.getProperties returns the JVM's live properties, so the mail.smtp entries put below
      // stay set after this method returns and are overwritten on the next send.
      java.util.Properties props = System.getProperties();
   
      try
      {
         System.out.println("Send Test Mail Start!");
         if(jcSMTPCheck.isSelected())
         {
            props.put("mail.smtp.host", jtServerIp.getText());
            props.put("mail.smtp.auth", "true");
            // Credentials are read from the static fields each time JavaMail calls this, so they
            // reflect the values copied at the top of this method.
            Authenticator authenticator = new Authenticator()
            {
               public PasswordAuthentication getPasswordAuthentication()
               {
                  return new PasswordAuthentication(sUsername, sPassword);
               }
            };
            System.out.println("session have auth!");
            session = javax.mail.Session.getInstance(props, authenticator);
         }
         else
         {
            props.put("mail.smtp.host", jtServerIp.getText());
            props.put("mail.smtp.auth", "false");
            System.out.println("session no auth!");
            session = javax.mail.Session.getInstance(props);
         }
         // One message is built once and reused. Only its recipients change between sends.
         msg = new MimeMessage(session);
         msg.setFrom(new InternetAddress(sNameMailFrom));
         msg.setSubject(sMailTitle);
         msg.setText(sMailBody);
         msg.setSentDate(new Date());
         // Each non-blank row gets its own Transport.send. If a send throws, the rows after it are
         // not sent, even though earlier rows may already have been delivered.
         for(int j = 0; j < dmMailList.getRowCount(); j++)
         {
            sNameMailTo = dmMailList.getValueAt(j,0).toString().trim();
            if(!sNameMailTo.equals(""))
            {
               System.out.println("["+j+"]"+"sNameMailTo:"+sNameMailTo);
               // Parsing with strict false accepts looser address syntax. A cell holding several
               // comma-separated addresses becomes several TO recipients of that one send.
               msg.setRecipients(Message.RecipientType.TO, javax.mail.internet.InternetAddress.parse(sNameMailTo, false));
               Transport.send(msg);
            }
         }
      }
      catch (Exception x)
      {
         // Any exception from session setup, addressing or sending lands here, shows the failure
         // text, and returns before the success message.
         JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg8],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);
         jbSendMail.setEnabled(true);
         return;
      }
      msg = null;
      session = null;

      // The success message reuses the same WARNING title prefix as the failure messages.
      JOptionPane.showConfirmDialog(null, Langs.sLangs[1][Langs.frmEM_Msg9],Langs.sLangs[1][Langs.pb_WARNING]+" : "+Langs.sLangs[1][Langs.frmEM_MsgTitle1], JOptionPane.DEFAULT_OPTION);         
      jbSendMail.setEnabled(true);
   }

   /**
    * Keeps the login fields editable only while SMTP authentication is ticked. ShowInit sets the
    * same state by hand because changing the box from code does not call this method.
    */
   public void jcSMTPCheck_actionPerformed(ActionEvent e)
   {
   	if(jcSMTPCheck.isSelected())
   	{
   	   jtUserName.setEnabled(true);
   	   jtpPassword.setEnabled(true);
   	}
   	else
   	{
   		jtUserName.setEnabled(false);
   	   jtpPassword.setEnabled(false);
   	}
   }
}
