/*
 * Provides a modal dialog for the SMTP email settings of the device behind PageDataDB. When the
 * dialog is shown it clears its fields and sends a series of get requests through CmdQueue, each
 * followed by a dlgProgressCheck dialog. OK writes the ten recipient slots and the host, sender,
 * username, optional password and post-event flag back the same way, one request block at a time.
 * Send Test Email skips the device and sends a test message directly with JavaMail, using the
 * public static string fields shared by these handlers.
 */
package velrifen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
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

/**
 * The layout is absolute: each component is placed with setBounds inside two titled panels, so
 * moving or resizing one control means adjusting its rectangle by hand.
 */
public class frmEmail extends JDialog
{
   /**
    * These static fields hold the last values read from the form. The anonymous Authenticator in
    * jbSendMail_actionPerformed reads sUsername and sPassword when JavaMail asks for credentials,
    * not when the authenticator is created.
    */
   public static String sUsername;
   public static String sPassword;
   public static String sHostName;
   public static String sNameMailFrom;
   public static String sNameMailTo;
   public static String sMailTitle;
   public static String sMailBody;
   public static String sMailBodyFileName;



   TitledBorder tbMailListTitle = new TitledBorder("Mailing List");
   TitledBorder tbMailSettingTitle = new TitledBorder("SMTP Setting");
   JPanel jPanel1 = new JPanel();
   JScrollPane jspMailList = new JScrollPane();
   JPanel jPanel2 = new JPanel();
   /**
    * A single renderer instance is installed for every Object-typed cell of the mailing list table
    * in jbInit.
    */
   TableCellRenderer CtmRenderer1 = new CustomRenderer1();
   /**
    * This sets both the number of table rows and the number of get and set commands queued for the
    * list. jbSendMail_actionPerformed checks rows 0 to 9 with a literal bound rather than this
    * field.
    */
   int iMailFromCount = 10;
   /**
    * The model has iMailFromCount rows and one column, so row i of column 0 is recipient slot i.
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


   /**
    * The dialog is modal and has no owner frame. If jbInit throws, the exception is only printed
    * and the partly built dialog is still returned.
    */
   public frmEmail()
   {
      super((Frame)null, "", true);
      try
      {
         jbInit();
      }
      catch(Exception exception)
      {
         exception.printStackTrace();
      }
   }


   private void jbInit()
      throws Exception
   {
      // A null layout means components keep the exact bounds set below and do not reflow when the
      // 600 by 600 dialog is resized.
      getContentPane().setLayout(null);
      setSize(600, 600);
      // Registering the renderer for Object.class covers the String cells the model holds.
      jtMailList.setDefaultRenderer(Object.class, CtmRenderer1);
      jtMailList.setShowGrid(false);
      jtMailList.setMinimumSize(new Dimension(100, 200));
      jtMailList.setPreferredSize(new Dimension(100, 200));
      jtMailList.setGridColor(new Color(217, 217, 217));      jtMailList.setRowHeight(20);
      jtMailList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // This replaces the default header of the model's only column.
      jtMailList.getColumnModel().getColumn(0).setHeaderValue("To Email Address");//change the header of the column 1
      jPanel1.setBorder(tbMailListTitle);
      jPanel1.setBounds(new Rectangle(16, 17, 549, 242));
      jPanel1.setLayout(null);
      jspMailList.setBounds(new Rectangle(15, 23, 505, 165));
      jPanel2.setBorder(tbMailSettingTitle);
      jPanel2.setBounds(new Rectangle(16, 275, 549, 278));
      jPanel2.setLayout(null);
      jbCancel.setBounds(new Rectangle(428, 224, 100, 30));
      jbCancel.setText("Cancel");
      // Each button and the checkbox delegate to a separate adapter class that calls back into the
      // matching handler method of this dialog.
      jbCancel.addActionListener(new frmEmail_jbCancel_actionAdapter(this));
      jbSendMail.setBounds(new Rectangle(375, 201, 143, 30));
      jbSendMail.setText("Send Test Email");
     jbSendMail.addActionListener(new frmEmail_jbSendMail_actionAdapter(this));

      jbOK.setBounds(new Rectangle(319, 224, 100, 30));
      jbOK.setText("OK");
      jbOK.addActionListener(new frmEmail_jbOK_actionAdapter(this));
      jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel1.setHorizontalTextPosition(JLabel.CENTER);
      jLabel1.setText("Mail Server Name :");
      jLabel1.setBounds(new Rectangle(13, 19, 144, 27));
      jtServerIp.setBounds(new Rectangle(163, 19, 357, 27));
      jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel2.setHorizontalTextPosition(JLabel.CENTER);
      jLabel2.setText("From Email Address :");
      jLabel2.setBounds(new Rectangle(13, 59, 144, 27));
      jtFMail.setBounds(new Rectangle(163, 59, 357, 27));
      jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel3.setHorizontalTextPosition(JLabel.CENTER);
      jLabel3.setText("User Name : ");
      jLabel3.setBounds(new Rectangle(13, 140, 112, 27));
      jtUserName.setBounds(new Rectangle(130, 140, 138, 27));
      jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
      jLabel4.setHorizontalTextPosition(JLabel.CENTER);
      jLabel4.setText("Password : ");
      jLabel4.setBounds(new Rectangle(272, 140, 112, 27));
      jtpPassword.setBounds(new Rectangle(389, 140, 138, 27));
      jcSMTPCheck.setText("SMTP Server - requires authentication for user name and password");
      jcSMTPCheck.setBounds(new Rectangle(13, 100, 503, 27));
      jcSMTPCheck.addActionListener(new frmEmail_jcSMTPCheck_actionAdapter(this));
      jbRemove.setBounds(new Rectangle(268, 201, 94, 30));
      jbRemove.setText("Remove");
      jbRemove.addActionListener(new frmEmail_jbRemove_actionAdapter(this));
      // The component listener drives this_componentShown, which reloads all settings whenever the
      // dialog becomes visible.
      addComponentListener(new frmEmail_this_componentAdapter(this));
      jcPostEvent.setText("SMTP POST event");
      jcPostEvent.setBounds(new Rectangle(13, 180, 176, 24));
      jPanel1.add(jspMailList);
      jPanel1.add(jbSendMail);
      jPanel1.add(jbRemove);
      // The table is added to the scroll pane's viewport so it scrolls inside the Mailing List
      // panel.
      jspMailList.getViewport().add(jtMailList);
      getContentPane().add(jPanel2);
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
      getContentPane().add(jPanel1);
   }


   /**
    * The form is reset first and then refilled from the device by five separate request rounds.
    * Each round creates its own CmdQueue, starts a new timestamp and shows a progress dialog with
    * its own iCheckType, so every round can be checked apart from the others. The rounds run in a
    * fixed order: mail list, host, username, auth, and watch event.
    */
   public void this_componentShown(ComponentEvent componentEvent)
   {
      int i;
      CmdQueue CmdQueue1;
      dlgProgressCheck dlgProgressCheck1;
      int j;
      Point loc;
      byte abCmds[];

      //Load data from shared memory/or new query
      for(i=0;i<iMailFromCount;i++)
      {
         // Clearing every slot first means a slot the device does not return stays empty instead
         // of keeping a value from an earlier showing.
         dmMailList.setValueAt("", i, 0);
      }

      jtServerIp.setText("");
      jtFMail.setText("");
      jtUserName.setText("");
      // Username and password start disabled, matching the unchecked authentication box;
      // jcSMTPCheck_actionPerformed turns them back on.
      jtUserName.setEnabled(false);
      jtpPassword.setText("");
      jtpPassword.setEnabled(false);
      jcSMTPCheck.setSelected(false);
      jcPostEvent.setSelected(false);

      // The live model and widgets are published through PageDataDB statics, so other code that
      // reads PageDataDB can reach this dialog's controls.
      PageDataDB.dmMailList = dmMailList;
      PageDataDB.jtMailHost = jtServerIp;
      PageDataDB.jtFormMail = jtFMail;
      PageDataDB.jtMailUserName = jtUserName;
      PageDataDB.jcPostEvent = jcPostEvent;
     {
         // NewTimestamp is called before the commands are queued, and GetTimestamp is later handed
         // to the progress dialog along with the queue.
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         for(i=0;i<iMailFromCount;i++)
         {
            // NewCommand returns the row of the new command in dmQueue, and column 5 of that row
            // holds its byte payload, which is filled in place.
            j = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
            abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(j,5);
            abCmds[0] =(byte) 0x00;             //Request to Get
            abCmds[1] =(byte) 0x00;
            abCmds[2] =(byte) 0x02;             //smtp_cfg
            abCmds[3] =(byte) 0x01;             //email list
            // The slot index is sent as a single byte, which fits the slot numbers 0 to 9 produced
            // by this loop.
            abCmds[4] =(byte) i;                //email index
         }
        //======================================================+
        // Get smtp_cfg for mailing List.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         // The progress dialog receives the whole queue together with iCmdCount, which equals the
         // number of commands queued above: 10 here and 1 in the single-value rounds.
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = iMailFromCount;

         // Each progress dialog opens 50 pixels right of and below this dialog's current position.
         loc = getLocation();      // Show at Wiz location with 50,50 offset
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);


     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x05;                                //smtp host
         // A zero length byte means these get requests carry no payload after the header.
         abCmds[3] =(byte) 0;                               //length 0

        //======================================================+
        // Get smtp host.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         // The rounds differ only in the setting byte and in this check type: iMailCheckType2 for
         // the username round, iMailCheckType3 for auth and iMailCheckType4 for the watch event.
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType1;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x06;                                //smtp username
         abCmds[3] =(byte) 0;                                  //length 0

        //======================================================+
        // Get smtp username.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType2;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                  //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x0B;                  //smtp auth
         abCmds[3] =(byte) 0x0;                  //length 0

        //======================================================+
        // Get smtp auth information
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType3;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                  //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x0D;                  //smtp watch event
         abCmds[3] =(byte) 0x0;                  //length 0

        //======================================================+
        // Get smtp watch event
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType4;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }
   }




    /**
     * Cancel closes the dialog without sending anything, so edits made since the last showing are
     * dropped.
     */
    public void jbCancel_actionPerformed(ActionEvent e)
    {
        dispose();
    }





    /**
     * Settings are written back in the order list, host, sender, username, password and post
     * event, with one progress dialog per block. Every block uses iMailCheckType. Only the result
     * of the last block is read, and the dialog closes only when that block's bCmdCheck is true.
     */
    public void jbOK_actionPerformed(ActionEvent e)
    {
      int i;
      CmdQueue CmdQueue1;
      dlgProgressCheck dlgProgressCheck1;
      int j;
      Point loc;
      int k;
      byte abCmds[];

      // An edit that is still open is committed first, so the value being typed reaches dmMailList
      // before it is read.
      if(jtMailList.isEditing())
         jtMailList.getCellEditor().stopCellEditing();
     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         for(i=0;i<iMailFromCount;i++)
         {
            j = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
            abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(j,5);
            abCmds[0] =(byte) 0x00;                                //Request to Get
            abCmds[1] =(byte) 0x00;
            abCmds[2] =(byte) 0x01;                                //smtp_cfg
            // Each slot is sent even when it is empty. An empty string gives a length byte of 1
            // and no address bytes, which clears that slot on the device.
            sNameMailTo=dmMailList.getValueAt(i,0).toString();
            System.out.println("["+i+"]"+"sNameMailTo:"+sNameMailTo);
            abCmds[3] =(byte) (sNameMailTo.length()+1);       //length
            abCmds[4] =(byte) i;                                   //index
            // Each char is cast to a byte, which keeps only its low 8 bits, so non-ASCII text is
            // not sent as typed. Addresses are assumed to fit the payload array returned by
            // NewCommand.
            for(k=0;k<sNameMailTo.length();k++)
            {
                abCmds[5+k]=(byte) sNameMailTo.charAt(k);          //To E-mail Address
            }

         }
        //======================================================+
        // Set Mail List.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = iMailFromCount;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x07;                                //smtp host
         // For host, sender and username the payload starts at abCmds[4] and the length byte is
         // the plain character count. For example, smtp.host has 9 characters, so abCmds[3] is 9
         // and the characters fill abCmds[4] to abCmds[12].
         sHostName=jtServerIp.getText().toString();
         // An empty field is replaced by two spaces, so the request always carries at least two
         // payload bytes.
         if((sHostName.compareTo("")==0))   sHostName="  ";
         // The length is cast to a byte, so it holds the true count only up to 127 characters.
         abCmds[3] =(byte) sHostName.length();            //length
         for(k=0;k<sHostName.length();k++)
         {
                abCmds[4+k]=(byte) sHostName.charAt(k);         //hostname
         }

        //======================================================+
        // Set host.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x08;                                //smtp From E-mail Address
         // The sender address is read from the form here and stays in the static sNameMailFrom
         // after the request.
         sNameMailFrom=jtFMail.getText().toString();
         if((sNameMailFrom.compareTo("")==0))   sNameMailFrom="  ";
         abCmds[3] =(byte) sNameMailFrom.length();            //length
         for(k=0;k<sNameMailFrom.length();k++)
         {
                abCmds[4+k]=(byte) sNameMailFrom.charAt(k);         //From E-mail Address
         }

        //======================================================+
        // Set From E-mail Address.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x09;                                //smtp username
         // The username is sent even when authentication is unchecked, because only the password
         // block depends on the form state.
         sUsername=jtUserName.getText().toString();
         if((sUsername.compareTo("")==0))   sUsername="  ";
         abCmds[3] =(byte) sUsername.length();            //length
         for(k=0;k<sUsername.length();k++)
         {
                abCmds[4+k]=(byte) sUsername.charAt(k);          //username
         }

        //======================================================+
        // Set username.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     // A blank or whitespace-only password skips this block entirely, so the password stored on
     // the device is left as it was.
     if(!(new String(jtpPassword.getPassword()).trim().equals("")))
     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i=CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                                //Request to Get
         abCmds[1] =(byte) 0x00;
         abCmds[2] =(byte) 0x0A;                                //smtp password
         jtpPassword.setSelectionStart(0);
         jtpPassword.setSelectionEnd(33);

         int iP;
         // The password is rebuilt char by char from getPassword into the static sPassword.
         char[] cPassWD = jtpPassword.getPassword();
         sPassword = "";
         for (iP =0;iP<cPassWD.length;iP++)
         sPassword = sPassword +Character.toString(cPassWD[iP]);
         if(sPassword.equals("")) sPassword = "  ";
         System.out.println("sPassword:"+sPassword.length() +" words");
         abCmds[3] =(byte) sPassword.length();            //length
         for(k=0;k<sPassword.length();k++)
         {
                abCmds[4+k]=(byte) sPassword.charAt(k);          //password

         }

        //======================================================+
        // Set smtp password.
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);
     }

     {
         CmdQueue1 = new CmdQueue();
         CmdQueue.NewTimestamp();
         i = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 2);        //CmdType = 1 / Get Shared memory
         abCmds = (byte[])CmdQueue1.dmQueue.getValueAt(i,5);
         abCmds[0] =(byte) 0x00;                  //Request to Get
         abCmds[1] =(byte) 0x00;
         // The on/off value is one byte after a length of 1: 1 when SMTP POST event is checked and
         // 0 otherwise.
         abCmds[2] =(byte) 0x0E;                  //smtp on/off
         abCmds[3] =(byte) 1;                     //length 1
         if(jcPostEvent.isSelected())
            abCmds[4] = 1;
         else
            abCmds[4] = 0;

        //======================================================+
        // Set smtp watch event
        //======================================================+
         dlgProgressCheck1 = new dlgProgressCheck(null, "", true);
         dlgProgressCheck1.iCmdQueue = CmdQueue1;
         dlgProgressCheck1.iCheckType = PageDataDB.iMailCheckType;
         dlgProgressCheck1.lnTimestamp = CmdQueue.GetTimestamp();
         dlgProgressCheck1.iCmdCount = 1;

         loc = getLocation();      // Show at Wiz location
         dlgProgressCheck1.setLocation(loc.x+50,loc.y+50);
         dlgProgressCheck1.setVisible(true);

         // bCmdCheck is read only after the progress dialog has been shown for this block.
         if(dlgProgressCheck1.bCmdCheck)
           dispose();
     }


    }





    /**
     * Clearing the text of the selected slot removes that address from the form only; the device
     * is updated only when OK writes all slots again. Nothing happens when no row is selected,
     * because getSelectedRow returns -1.
     */
    public void jbRemove_actionPerformed(ActionEvent e)
    {
        if(jtMailList.getSelectedRow()>=0)
            dmMailList.setValueAt("",jtMailList.getSelectedRow(), 0);
    }

//Communication with the host. Test Mail.
public void jbSendMail_actionPerformed(ActionEvent e)
{

  // Validation runs in this order: host, sender, at least one recipient, then credentials only
  // when authentication is checked. The first failure shows a warning and returns before any mail
  // is sent. Then one message is built and sent once per non-empty slot, with its recipients
  // replaced before each Transport.send.
  if(jtMailList.isEditing())
     jtMailList.getCellEditor().stopCellEditing();

  // The form values are copied into the shared static fields, which the Authenticator reads later.
  sUsername = jtUserName.getText().toString();
  System.out.println("sUsername:"+sUsername);
  int iP;
  char[] cPassWD = jtpPassword.getPassword();
  sPassword = "";
  for (iP =0;iP<cPassWD.length;iP++)
  sPassword = sPassword +Character.toString(cPassWD[iP]);
  System.out.println("sPassword: "+sPassword.length() +" words");

  sHostName = jtServerIp.getText().toString();
  System.out.println("sHostName:"+sHostName);
  sNameMailFrom =jtFMail.getText().toString();
  System.out.println("sNameMailFrom:"+sNameMailFrom);

  // The subject and body are fixed text that overwrite the static sMailTitle and sMailBody on
  // every test.
  sMailTitle = "Acme RAIDShield Test Mail";
  sMailBody = "This is a Test Mail.";


     //Verify Setting Information:
      if(sHostName.trim().equals(""))
     {
     	JOptionPane.showConfirmDialog(null, "Please input Mail Server Name","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     }
     if(sNameMailFrom.trim().equals(""))
     {
     	JOptionPane.showConfirmDialog(null, "Please input Form Email Address","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     }
     // The sender check only looks for an @ character, so x@ passes while plain text without @ is
     // rejected.
     if(sNameMailFrom.indexOf("@", 0)<0)
     {
		JOptionPane.showConfirmDialog(null, "Please enter a valid email address for From Email Address.","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     }
     boolean bMailCheck = false;
     // A slot counts only when its trimmed text is not empty. The first non-empty slot without an
     // @ aborts with a message that names its zero-based slot number.
     for (iP=0;iP<=9;iP++)
     {
     	if(!(jtMailList.getValueAt(iP,0).toString().trim().equals("")))
     	{
     		if(jtMailList.getValueAt(iP,0).toString().indexOf("@", 0)<0)
     		{
     			JOptionPane.showConfirmDialog(null, "Please enter a valid email address for To Email Address slot "+Integer.toString(iP)+".","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     			return;
     		}
     		bMailCheck = true;
     	}
     }
     // Every slot may be blank, which leaves bMailCheck false, so a test email needs at least one
     // valid recipient.
     if(!bMailCheck)
     {
		JOptionPane.showConfirmDialog(null, "Please input To Email Address.","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     }
     if(jcSMTPCheck.isSelected())
     {
     	if(sUsername.trim().equals(""))
     	{
		JOptionPane.showConfirmDialog(null, "Please input User Name","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     	}
     	// The password is checked untrimmed here, so a password made only of spaces passes this
     	// check.
     	if(sPassword.equals(""))
     	{
		JOptionPane.showConfirmDialog(null, "Please input Password","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	return;
     	}
     }
            //implement a simple mail sender by using JavaMail API
            jbSendMail.setEnabled(false);

            // Properties comes from System.getProperties, so the put calls below change the
            // JVM-wide system properties and stay in place after this method returns.
            Properties props = System.getProperties();
            Session session ;
            Message msg;
        try
        {
        	System.out.println("Send Test Mail Start!");
      	if(jcSMTPCheck.isSelected())//with authentication
      	{
          props.put("mail.smtp.host", jtServerIp.getText());
          props.put("mail.smtp.auth", "true");
          // The Authenticator returns the current static sUsername and sPassword values each time
          // the session asks for credentials.
          Authenticator auth = new Authenticator() {
          public PasswordAuthentication getPasswordAuthentication()
          {
              return new PasswordAuthentication(sUsername,sPassword);
          }
          };
        	System.out.println("session have auth!");
          // Session.getInstance builds a new session from the given properties on every call, so
          // each test uses the host just entered.
          session = Session.getInstance(props, auth);
      	}
      	else//no authentication
      	{
          props.put("mail.smtp.host", jtServerIp.getText());
          props.put("mail.smtp.auth", "false");
          System.out.println("session no auth!");
          session = Session.getInstance(props);
      	}

           // One MimeMessage is reused for all recipients; only its TO recipients change between
           // sends.
           msg = new MimeMessage(session);
           msg.setFrom(new InternetAddress(sNameMailFrom));
           msg.setSubject(sMailTitle);
           msg.setText(sMailBody);
           msg.setSentDate(new Date());

           // The loop runs over every model row, and blank slots are skipped after trimming.
           for(int ind = 0; ind<dmMailList.getRowCount(); ind++)
           {
	            sNameMailTo = dmMailList.getValueAt(ind,0).toString().trim();
	        if(!sNameMailTo.equals(""))
            {
	        	System.out.println("["+ind+"]"+"sNameMailTo:"+sNameMailTo);
		        // InternetAddress.parse with strict set to false accepts loosely formatted
		        // addresses. The parse result replaces any TO recipients from the previous
		        // iteration.
		        msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(sNameMailTo, false));
		        // Every address gets its own send. If one send throws, the messages already sent
		        // to earlier slots are not undone, and the catch below reports a failure for the
		        // whole test.
		        Transport.send(msg);
		    }
           }

       }
       catch (Exception x)
       {
     	// Any exception from session setup, message building or sending ends up here. The button
     	// is enabled again so the user can retry after fixing the settings.
     	JOptionPane.showConfirmDialog(null, "Failed to send test email.\n","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
     	jbSendMail.setEnabled(true);
       return;
       }
       msg = null;
       session = null;

			// This is reached only after every non-empty slot has been sent without an exception.
			JOptionPane.showConfirmDialog(null, "Test email has been sent successfully.","WARNING: Email Setting", JOptionPane.DEFAULT_OPTION);
			jbSendMail.setEnabled(true);

}


    /**
     * The username and password fields follow the authentication checkbox. Their values are kept
     * when the fields are disabled and are still sent by OK.
     */
    public void jcSMTPCheck_actionPerformed(ActionEvent actionEvent)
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
