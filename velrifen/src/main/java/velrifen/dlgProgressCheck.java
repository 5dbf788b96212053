/*
 * Modal wait dialog that sends a prepared CmdQueue through issueCmdAgent2 and turns the replies
 * into a pass or fail result. The caller fills iCmdQueue, iCheckType, lnTimestamp and iCmdCount.
 * It then either shows the dialog, whose componentShown handler starts a repeating timer task, or
 * calls RunTask without showing it. IssusCmd sends the queue, checks each row's status, updates
 * host state in PageDataDB, deletes the batch from the queue and cancels the timer. Afterwards
 * bCmdCheck tells the caller whether every command succeeded.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class dlgProgressCheck
    extends JDialog
{
  public CmdQueue iCmdQueue;
  public int iCheckType;
  /**
   * Key used to delete this batch from the queue once the check ends.
   */
  public long lnTimestamp;
  public int iCmdCount;
  /**
   * Result state set by IssusCmd: the failure flag, the failing status code, and bCmdCheck, which
   * becomes true only when every row reports 80.
   */
  boolean bCmdFail_Flag=false;
  int iCmdFail_ID=0;
  boolean bCmdCheck=false;
  /**
   * One timer per dialog. IssusCmd cancels it and sets it to null on both outcomes.
   */
  Timer tmPlgCheck = new Timer();

  JButton jbCancel = new JButton();
  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  JTextArea jtMsg = new JTextArea();

  /**
   * Exceptions thrown while building the layout are printed and swallowed.
   */
  public dlgProgressCheck(Frame frame, String title, boolean modal) 
  {
        super(frame, title, modal);
      try  {
          this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
          jbInit();
        }
        catch (Exception e) {
          e.printStackTrace();
        }
  }

  public dlgProgressCheck() 
  {
      this(new Frame(), "Progress Check", false);
  }

  private void jbInit() throws Exception 
  {
      this.setSize(270,160);
      this.setResizable(false);
      this.addWindowListener(new dlgProgressCheck_this_windowAdapter(this));
      jbCancel.setMaximumSize(new Dimension(32767, 32767));
      jbCancel.setMinimumSize(new Dimension(100, 30));
      jbCancel.setPreferredSize(new Dimension(100, 30));
      jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
      jbCancel.addActionListener(new dlgProgressCheck_jbCancel_actionAdapter(this));
      this.addComponentListener(new dlgProgressCheck_this_componentAdapter(this));
      this.getContentPane().setLayout(borderLayout1);
      jPanel1.setLayout(flowLayout1);
      jLabel1.setPreferredSize(new Dimension(162, 24));
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
      jLabel1.setIcon(PageDataDB.imgPgWheel);
      flowLayout1.setHgap(10);
      flowLayout1.setVgap(10);
      jtMsg.setBackground(UIManager.getColor("Panel.background"));
      jtMsg.setMinimumSize(new Dimension(200, 40));
      jtMsg.setPreferredSize(new Dimension(200, 40));
      jtMsg.setEditable(false);
      jtMsg.setText("              "+Langs.sLangs[1][Langs.pb_Msg_Wait]);
      jtMsg.setLineWrap(true);
      jtMsg.setWrapStyleWord(true);
      jPanel1.add(jLabel1);
      jPanel1.add(jtMsg);
      jPanel1.add(jbCancel, null);
      this.getContentPane().add(jPanel1, BorderLayout.CENTER);
  }

  public void this_componentShown(ComponentEvent e) 
  {
    // Cancel stays hidden while waiting and reappears only when a failure message is shown.
    jbCancel.setVisible(false);
    System.out.println("Shown!");
    // First run after 300 ms, then repeated with a fixed delay of 8119 ms until IssusCmd cancels
    // the timer.
    tmPlgCheck.schedule(new wkPlgCheck(this), 300,8119);
  }

  public void this_windowClosed(WindowEvent e) 
  {
  }

  /**
   * Hiding this modal dialog returns control to whoever called setVisible(true). After a failed
   * manual check, this is how the error message is dismissed.
   */
  public void jbCancel_actionPerformed(ActionEvent e) 
  {
    this.setVisible(false);
  }

  /**
   * Starts the same timed check that showing the dialog would, for callers that never make it
   * visible.
   */
  public void RunTask()
  {
    System.out.println("RunTask()!");
    tmPlgCheck.schedule(new wkPlgCheck(this), 300,8119);
  }

  public void IssusCmd()
  {
      // A new agent is made for each call. The password check is sent first for every check type
      // except card scanning.
      issueCmdAgent2 ICA = new issueCmdAgent2();
      if (iCheckType!= PageDataDB.iScanCardType)
          ICA.PasswordCheckCmd(iCmdQueue.dmQueue.getValueAt(0, 0).toString(),iCmdQueue.dmQueue.getValueAt(0, 1).toString(), iCmdQueue);
      int iIssusCmdStatus = ICA.IssusCmd(iCmdQueue.dmQueue.getValueAt(0, 0).toString(),iCmdQueue.dmQueue.getValueAt(0, 1).toString(), iCmdQueue);
      ICA = null;
      // Any send status other than 1 counts as a failure, with the code taken from column 3 of the
      // first row.
      if (iIssusCmdStatus!= 1)
      {
        System.out.println("wkPlgCheck issueCmdAgent2.IssusCmd() Exception!!!");
        iCmdFail_ID = Integer.parseInt(iCmdQueue.dmQueue.getValueAt(0, 3).toString());
        bCmdFail_Flag = true;
      }

      if (!bCmdFail_Flag)
      {
            bCmdCheck = true;
            System.out.println("CmdQueue Row Count : "+Integer.toString(iCmdQueue.dmQueue.getRowCount()));
            // Every row must report 80, and the first other value becomes the failure code: rows
            // with 80, 80 and 5 fail with code 5. The loop is skipped when the send itself failed,
            // which leaves bCmdCheck false.
            for(int i=0;i<iCmdQueue.dmQueue.getRowCount();i++)
            {
                    byte[] bCmd = (byte [])iCmdQueue.dmQueue.getValueAt(i, 5);
                    // Masking with 0xff prints the command byte as unsigned, so 0x1D shows as 1d
                    // rather than as a negative number.
                    int iCmd = (int)bCmd[3] & 0xff;
                    System.out.println("Row "+i+":"+iCmdQueue.dmQueue.getValueAt(i, 1).toString()+":"+iCmdQueue.dmQueue.getValueAt(i, 2).toString()+":"+Integer.toString(iCmd,16)+":"+iCmdQueue.dmQueue.getValueAt(i, 3).toString());
                    iCmdFail_ID = Integer.parseInt(iCmdQueue.dmQueue.getValueAt(i, 3).toString());
                    // 80 marks a successfully completed command
                    if (iCmdFail_ID!= 80)
                    {
                        bCmdFail_Flag = true;
                        bCmdCheck = false;
                        break;
                    }
            }
      }
      if (bCmdFail_Flag)
      {
        // The dialog is widened from 270 to 500 pixels to fit the error text. The failure code
        // must be a valid index into ErrorCode.sErrorCode.
        this.setSize(500,160);
        jtMsg.setPreferredSize(new Dimension(430, 40));
        jtMsg.setText(Langs.sLangs[1][Langs.pb_Msg_Err]+" "+iCmdFail_ID+" : "+ErrorCode.sErrorCode[iCmdFail_ID]);
        jbCancel.setVisible(true);
        // Event-polling failures leave the host's failure count alone. Every other check type
        // raises it by one.
        if (iCheckType != PageDataDB.iEventPollingCheckType)
          {
            PageDataDB.SetHostCmdFail(iCmdQueue.dmQueue.getValueAt(0, 1).toString(),(PageDataDB.GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString())+1));
              System.out.println("iHostStatus (Cmd Fail): "+iCmdQueue.dmQueue.getValueAt(0, 1).toString()+" : "+Integer.toString(PageDataDB.GetHostCmdFailCnt(iCmdQueue.dmQueue.getValueAt(0, 1).toString())));
          }
          iCmdQueue.DeleteCommand(lnTimestamp);
          iCmdQueue = null;
          tmPlgCheck.cancel();
          tmPlgCheck = null;
        // A manual check keeps the dialog open with Cancel showing so the error can be read. Other
        // check types close the dialog at once.
        if (iCheckType != PageDataDB.iMenualCheckType)
          {
              this.setVisible(false);
              this.dispose();
          }
          System.out.println("Command fail!("+iCheckType+")");
      }
      else     //Good
      {
          // Hosts with status 16 and card-scan checks skip this reset. Otherwise the host is
          // marked 1 with a zero failure count, and every host-table row whose trimmed serial
          // matches is shown as connected.
          if ((PageDataDB.GetHostStatus(iCmdQueue.dmQueue.getValueAt(0, 1).toString()) != 16) && (iCheckType!=PageDataDB.iScanCardType))
          {
              PageDataDB.SetHostStatus(iCmdQueue.dmQueue.getValueAt(0, 1).toString(),1);
              PageDataDB.SetHostCmdFail(iCmdQueue.dmQueue.getValueAt(0, 1).toString(),0);
              for(int iRs=0;iRs<=PageDataDB.iMaxHosts-1;iRs++)
              {
                  if(PageDataDB.jtHostList.getValueAt(iRs,PageDataDB.iHostList_SN).toString().trim().equals(iCmdQueue.dmQueue.getValueAt(0, 1).toString().trim()))
                  {
                                  if (PageDataDB.sOS.indexOf("Linux")!= -1)
                                      PageDataDB.jtHostList.setValueAt("  O", iRs,PageDataDB.iHostList_Net);
                                  else
                                      PageDataDB.jtHostList.setValueAt(PageDataDB.imgGreen, iRs,PageDataDB.iHostList_Net);
                                  PageDataDB.jtHostList.setValueAt(Langs.sLangs[1][Langs.Main_Connected],iRs,PageDataDB.iHostList_Status);
                  }
              }
          }

            // ReplyTask receives the queue itself, so it has to run before DeleteCommand and
            // before iCmdQueue is set to null.
            if (bCmdCheck)
              PageDataDB.ReplyTask(iCmdQueue,iCheckType);
          iCmdQueue.DeleteCommand(lnTimestamp);
          iCmdQueue = null;
          tmPlgCheck.cancel();
          tmPlgCheck = null;
        this.setVisible(false);
        this.dispose();
        if ((iCheckType==PageDataDB.iMenualCheckType) || (iCheckType==PageDataDB.iScanCardType))
            System.out.println("Menual finish!");
        else
            System.out.println("Polling finish!("+iCheckType+")");
      }

  }


}
