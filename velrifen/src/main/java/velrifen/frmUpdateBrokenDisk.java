/*
 * Modal dialog that sends one unlock command for each drive that the embedded jpController marks
 * with status 21, on the device in PageDataDB.sSN. On every show, the controller is set to mode 14
 * and reloads its disks, and the confirm checkbox and action button are reset. The checkbox alone
 * enables the action button. Pressing that button queues the commands and runs them through a
 * dlgProgressCheck dialog, then refreshes the page data and closes on success.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public class frmUpdateBrokenDisk extends JDialog {
    jpController jpCtrl = new jpController();
    JPanel jpStep1 = new JPanel();
    JPanel jpStep2 = new JPanel();
    JPanel jpStep3 = new JPanel();
    JLabel jlStep1 = new JLabel();
    JLabel jlStep2 = new JLabel();
    JLabel jlStep3 = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JPanel ContentPanel = new JPanel();
    FlowLayout flowLayout2 = new FlowLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JCheckBox jcCheck = new JCheckBox();
    JButton jbCancel = new JButton();
    JLabel jlSpec = new JLabel();

    public frmUpdateBrokenDisk() {
        // Ownerless, modal and untitled. Exceptions from jbInit are printed and swallowed.
        super((Frame) null, "", true);
        try  {
          jbInit();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stacks the selection, confirmation and summary panels in ContentPanel. jpStep1 uses a
     * BorderLayout, with the label north and jpCtrl filling the centre. jbOk and jtResult are
     * declared after this method but are already initialised, because field initialisers run
     * before the constructor body.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(flowLayout1);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.addComponentListener(new frmUpdateBrokenDisk_this_componentAdapter(this));
        this.setSize(680, 570);
        jpStep2.setBorder(null);
        jpStep2.setMinimumSize(new Dimension(650, 75));
        jpStep2.setPreferredSize(new Dimension(650, 75));
        jpStep2.setLayout(flowLayout3);
        jpStep3.setBorder(null);
        jpStep3.setMinimumSize(new Dimension(650, 125));
        jpStep3.setPreferredSize(new Dimension(650, 125));
        jpStep3.setLayout(flowLayout4);
        jlStep1.setMaximumSize(new Dimension(32767, 32767));
        jlStep1.setMinimumSize(new Dimension(650, 30));
        jlStep1.setPreferredSize(new Dimension(650, 30));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText("Select locked drive(s) to unlock");
        jlStep2.setMaximumSize(new Dimension(32767, 32767));
        jlStep2.setMinimumSize(new Dimension(650, 30));
        jlStep2.setPreferredSize(new Dimension(650, 30));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText("I understand that updating locked drive(s) status will cause all data on locked drive(s) to be lost");
        jlStep3.setMaximumSize(new Dimension(32767, 32767));
        jlStep3.setMinimumSize(new Dimension(650, 30));
        jlStep3.setPreferredSize(new Dimension(650, 30));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText("Summary");
        ContentPanel.setBorder(null);
        ContentPanel.setMinimumSize(new Dimension(670, 530));
        ContentPanel.setPreferredSize(new Dimension(660, 530));
        ContentPanel.setLayout(flowLayout2);
        jpStep1.setLayout(borderLayout1);
        jcCheck.setMaximumSize(new Dimension(32767, 32767));
        jcCheck.setMinimumSize(new Dimension(550, 30));
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText("Confirm");
        jcCheck.addActionListener(new frmUpdateBrokenDisk_jcCheck_actionAdapter(this));
        jbCancel.setMaximumSize(new Dimension(100, 30));
        jbCancel.setMinimumSize(new Dimension(100, 30));
        jbCancel.setPreferredSize(new Dimension(100, 30));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new frmUpdateBrokenDisk_jbCancel_actionAdapter(this));
        jlSpec.setMaximumSize(new Dimension(32767, 32767));
        jlSpec.setMinimumSize(new Dimension(300, 15));
        jlSpec.setPreferredSize(new Dimension(300, 15));
        jpStep1.setBorder(null);
        jpCtrl.setMinimumSize(new Dimension(650, 200));
        jpCtrl.setPreferredSize(new Dimension(650, 300));
        // Stays disabled until the confirm checkbox is ticked (see jcCheck_actionPerformed).
        jbOk.setEnabled(false);
        jbOk.setMaximumSize(new Dimension(130, 30));
        jbOk.setMinimumSize(new Dimension(130, 30));
        jbOk.setPreferredSize(new Dimension(130, 30));
        jbOk.setText("Unlock Drive");
        jbOk.addActionListener(new frmUpdateBrokenDisk_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setMinimumSize(new Dimension(600, 40));
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        flowLayout1.setVgap(2);
        flowLayout2.setVgap(2);
        this.getContentPane().add(ContentPanel);
        jpStep3.add(jlStep3);
        jpStep3.add(jtResult);
        jpStep3.add(jlSpec);
        jpStep3.add(jbOk);
        jpStep3.add(jbCancel);
        ContentPanel.add(jpStep1, null);
        ContentPanel.add(jpStep2, null);
        jpStep2.add(jlStep2);
        jpStep2.add(jcCheck);
        ContentPanel.add(jpStep3, null);
        jpStep1.add(jlStep1,BorderLayout.NORTH);
        jpStep1.setMinimumSize(new Dimension(650, 320));
        jpStep1.setPreferredSize(new Dimension(650, 320));
        jpStep1.add(jpCtrl,BorderLayout.CENTER);
    }

    public void jbCancel_actionPerformed(ActionEvent e) {
      this.dispose();
    }
	
    /**
     * Clearing the checkbox and disabling jbOk on every show means a reopened dialog needs a fresh
     * confirmation.
     */
    public void this_componentShown(ComponentEvent e) {
        jpCtrl.iOperation = 14;
        jpCtrl.DiskInit(PageDataDB.sSN);
	jcCheck.setSelected(false);
	jbOk.setEnabled(false);
    }

    /**
     * Scans disks 1 to PageDataDB.iMaxDisks, queues one command per disk whose status is 21, and
     * counts them in iBrokenDisk. That count becomes the progress dialog's iCmdCount.
     */
    public void jbOk_actionPerformed(ActionEvent e) {
        int iBrokenDisk=0;
	// The queue and timestamp are created before the code knows whether any disk qualifies. If
	// none does, they are left unused when the method returns.
	CmdQueue CmdQueue1 = new CmdQueue();
	CmdQueue.NewTimestamp();
	for(int i=1;i<=PageDataDB.iMaxDisks;i++){
	  if(jpCtrl.iDiskStatus[i]==21){
	    iBrokenDisk++;
	    CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1,1);
	    // Bytes are filled in row CmdQueue.iRows, column 5, right after NewCommand. The sixth byte
	    // is the disk number; for example, disk 4 gives 4, while numbers above 127 wrap to
	    // negative bytes.
	    byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
	    bCmds[0]  = (byte)0xFF;
 	    bCmds[1]  = 0x00;
	    bCmds[2]  = 0x00;
            bCmds[3]  = (byte)0xBC;
	    bCmds[4]  = 0x01;
	    bCmds[5]  = (byte)i;
	  }
	}

        // No disk with status 21 means nothing was queued, so a warning is shown and nothing is
        // sent.
        if(iBrokenDisk==0){
          JOptionPane.showConfirmDialog(null, "Please select locked drive(s).",
              "WARNING: Unlock Drive",
              JOptionPane.DEFAULT_OPTION);
          return;
        }
        //progress dialog
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null,"",true);
        dlgPrgChk.iCmdQueue=CmdQueue1;
        dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        // Equals the number of NewCommand calls in the loop; for example, three matching drives
        // give 3.
        dlgPrgChk.iCmdCount=iBrokenDisk;
        Point loc = this.getLocation();
        dlgPrgChk.setLocation(loc.x+50,loc.y+50);
        dlgPrgChk.setVisible(true);
        // Refresh and close happen only when the progress dialog reports success; otherwise this
        // dialog stays open.
        if(dlgPrgChk.bCmdCheck){
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,loc);
            this.dispose();
          }
    }

    /**
     * jbOk's enabled state mirrors the checkbox, so the button works only while the confirmation
     * is ticked.
     */
    public void jcCheck_actionPerformed(ActionEvent e) {
	if (jcCheck.isSelected()) {
	  jbOk.setEnabled(true);
        } else
	  jbOk.setEnabled(false);
    }

    JButton jbOk = new JButton();
    JTextArea jtResult = new JTextArea();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
}
