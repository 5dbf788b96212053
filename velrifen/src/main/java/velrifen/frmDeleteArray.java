/*
 * Modal dialog that deletes either one array or a set of JBOD disks on the device identified by
 * PageDataDB.sSN. Each time it is shown, it hands its summary text area, confirm checkbox and
 * action button to the embedded jpController and asks the controller to load the disks. The
 * checkbox handler defers to that controller. Pressing the action button reads the controller's
 * selection, queues byte commands in a CmdQueue and runs them through a dlgProgressCheck dialog.
 * On success it refreshes the page data and closes itself.
 */
package velrifen;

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

public class frmDeleteArray extends JDialog {
    /**
     * Shared selection panel. jbOk_actionPerformed reads its iSelectArrayNumber and iDiskStatus,
     * so this_componentShown must have initialised it first.
     */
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
    JCheckBox jcCheck = new JCheckBox();
    JButton jbCancel = new JButton();
    JLabel jlSpec = new JLabel();

    public frmDeleteArray() {
        // Ownerless, modal, untitled dialog. An exception from jbInit is only printed, so the
        // dialog can end up partly built.
        super((Frame) null, "", true);
        try  {
          jbInit();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stacks three step panels in ContentPanel: selection (label and jpCtrl), confirmation (label
     * and checkbox), and summary (result text, spec label and both buttons). jbOk, jtResult and
     * flowLayout3-5 are declared below this method, but they are field initialisers, so they
     * already exist when the constructor calls it.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(flowLayout1);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.addComponentListener(new frmDeleteArray_this_componentAdapter(this));
        this.setSize(700, 580);
        jpStep2.setBorder(null);
        jpStep2.setMinimumSize(new Dimension(680, 75));
        jpStep2.setPreferredSize(new Dimension(680, 75));
        jpStep2.setLayout(flowLayout3);
        jpStep3.setBorder(null);
        jpStep3.setMinimumSize(new Dimension(680, 125));
        jpStep3.setPreferredSize(new Dimension(680, 125));
        jpStep3.setLayout(flowLayout4);
        jlStep1.setMaximumSize(new Dimension(32767, 32767));
        jlStep1.setMinimumSize(new Dimension(670, 25));
        jlStep1.setPreferredSize(new Dimension(670, 25));
        jlStep1.setIcon(PageDataDB.imgStep1);
        jlStep1.setText("Select an existing array to delete");
        jlStep2.setMaximumSize(new Dimension(32767, 32767));
        jlStep2.setMinimumSize(new Dimension(670, 25));
        jlStep2.setPreferredSize(new Dimension(670, 25));
        jlStep2.setIcon(PageDataDB.imgStep2);
        jlStep2.setText("I understand that deleting this array will cause all data on the array to be lost.");
        jlStep3.setMaximumSize(new Dimension(32767, 32767));
        jlStep3.setMinimumSize(new Dimension(670, 25));
        jlStep3.setPreferredSize(new Dimension(670, 25));
        jlStep3.setIcon(PageDataDB.imgStep5);
        jlStep3.setText("Summary");
        ContentPanel.setBorder(null);
        ContentPanel.setMinimumSize(new Dimension(685, 530));
        ContentPanel.setPreferredSize(new Dimension(685, 530));
        ContentPanel.setLayout(flowLayout2);
        jpStep1.setLayout(flowLayout5);
        jcCheck.setMaximumSize(new Dimension(32767, 32767));
        jcCheck.setMinimumSize(new Dimension(550, 30));
        jcCheck.setPreferredSize(new Dimension(550, 30));
        jcCheck.setText("Confirm");
        jcCheck.addActionListener(new frmDeleteArray_jcCheck_actionAdapter(this));
        jbCancel.setMaximumSize(new Dimension(100, 30));
        jbCancel.setMinimumSize(new Dimension(100, 30));
        jbCancel.setPreferredSize(new Dimension(100, 30));
        jbCancel.setText("Cancel");
        jbCancel.addActionListener(new frmDeleteArray_jbCancel_actionAdapter(this));
        jlSpec.setMaximumSize(new Dimension(32767, 32767));
        jlSpec.setMinimumSize(new Dimension(380, 15));
        jlSpec.setPreferredSize(new Dimension(380, 15));
        jpCtrl.setMinimumSize(new Dimension(670, 300));
        jpCtrl.setPreferredSize(new Dimension(670, 300));
        // Starts disabled. No code in this class enables it directly; the controller receives jbOk
        // in this_componentShown.
        jbOk.setEnabled(false);
        jbOk.setMaximumSize(new Dimension(110, 30));
        jbOk.setMinimumSize(new Dimension(110, 30));
        jbOk.setPreferredSize(new Dimension(110, 30));
        // Only the button text depends on iCustomer. The handler picks array or JBOD deletion from
        // the selection instead.
        if(PageDataDB.iCustomer==4) jbOk.setText("Delete JBOD");
        else jbOk.setText("Delete Array");
        jbOk.addActionListener(new frmDeleteArray_jbOk_actionAdapter(this));
        jtResult.setOpaque(false);
        jtResult.setMinimumSize(new Dimension(600, 40));
        jtResult.setPreferredSize(new Dimension(600, 40));
        jtResult.setRequestFocusEnabled(false);
        jtResult.setEditable(false);
        flowLayout5.setVgap(2);
        jpStep1.setBorder(null);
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
        jpStep1.setMinimumSize(new Dimension(680, 320));
        jpStep1.setPreferredSize(new Dimension(680, 320));
        jpStep1.add(jlStep1, null);
        jpStep1.add(jpCtrl, null);
    }

	public void jbCancel_actionPerformed(ActionEvent e) {
		this.dispose();
	}
	
    /**
     * Runs on every show. iOperation and the three widget references are assigned before DiskInit,
     * so they are in place when the controller loads the disks.
     */
    public void this_componentShown(ComponentEvent e) {
        jpCtrl.iOperation = 2;
        jpCtrl.jtResult = jtResult;
        jpCtrl.jcCheck = jcCheck;
        jpCtrl.jbOk = jbOk;
        jpCtrl.DiskInit(PageDataDB.sSN);
    }
    JButton jbOk = new JButton();
    JTextArea jtResult = new JTextArea();
    FlowLayout flowLayout3 = new FlowLayout();
    FlowLayout flowLayout4 = new FlowLayout();
    FlowLayout flowLayout5 = new FlowLayout();

    /**
     * Chooses a path from jpCtrl.iSelectArrayNumber. Values 1 to 8 delete that single array; for
     * example, 3 queues one command whose sixth byte is 3. Values from 9 to iMaxDisks delete every
     * disk with status 19. Any other value, such as 0, does nothing.
     */
    public void jbOk_actionPerformed(ActionEvent e) {
        CmdQueue CmdQueue1;
        byte bCmds[];

        if (jpCtrl.iSelectArrayNumber > 0 && jpCtrl.iSelectArrayNumber < 9) {
            CmdQueue1 = new CmdQueue();
            CmdQueue.NewTimestamp();
            CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
            // The command bytes come from row CmdQueue.iRows, column 5, read right after
            // NewCommand; the sixth byte carries the array number.
            bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
            bCmds[0] = (byte) 255;
            bCmds[1] = 0;
            bCmds[2] = 0;
            bCmds[3] = (byte) 0x1b;
            bCmds[4] = (byte) 1;
            bCmds[5] = (byte) jpCtrl.iSelectArrayNumber;
            //progress dialog
            dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null,
                "", true);
            dlgPrgChk.iCmdQueue = CmdQueue1;
            dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
            // The timestamp renewed before queuing is read back here for the progress dialog.
            dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
            dlgPrgChk.iCmdCount = 1;
            Point loc = this.getLocation();
            dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
            dlgPrgChk.setVisible(true);
            // Only a true bCmdCheck refreshes the page and closes the dialog; otherwise the dialog
            // stays open.
            if (dlgPrgChk.bCmdCheck) {
                PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,
                                       loc);
                this.dispose();
            }
        }else if(jpCtrl.iSelectArrayNumber>=9 && jpCtrl.iSelectArrayNumber<=PageDataDB.iMaxDisks){
          int iJBOD=0;
          // Counting first means an empty selection warns and returns before any queue or
          // timestamp exists. iDiskStatus is indexed from 1 to iMaxDisks, so it needs iMaxDisks +
          // 1 entries.
          for(int i=1;i<=PageDataDB.iMaxDisks;i++){
            if(jpCtrl.iDiskStatus[i]==19)
              iJBOD++;
          }
          if(iJBOD==0){
            JOptionPane.showConfirmDialog(null, "Please select JBOD(s).",
                "WARNING: Delete JBOD Failed",
                JOptionPane.DEFAULT_OPTION);
            return;
          }
          CmdQueue1 = new CmdQueue();
          CmdQueue.NewTimestamp();
          // Queues one command per disk with status 19. For example, if disks 9 and 11 match,
          // their sixth bytes are 9 and 11. (byte) i keeps the low 8 bits, so numbers above 127
          // become negative.
          for(int i=1;i<=PageDataDB.iMaxDisks;i++){
            if(jpCtrl.iDiskStatus[i]==19){
              CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
              bCmds[0] = (byte) 255;
              bCmds[1] = 0;
              bCmds[2] = 0;
              bCmds[3] = (byte) 0x19;
              bCmds[4] = (byte) 2;
              bCmds[5] = (byte) i;
              bCmds[6] = (byte) 0;
            }
          }
          dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null,
            "", true);
          dlgPrgChk.iCmdQueue = CmdQueue1;
          dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
          dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
          // Must equal the number of commands queued, which is why both loops use the same status
          // test.
          dlgPrgChk.iCmdCount = iJBOD;
          Point loc = this.getLocation();
          dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
          dlgPrgChk.setVisible(true);
          if (dlgPrgChk.bCmdCheck) {
            PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN,
                                   loc);
            this.dispose();
          }        
        }
    }

    /**
     * The controller holds the same jcCheck and jbOk references that this dialog uses.
     */
    public void jcCheck_actionPerformed(ActionEvent e) {
        jpCtrl.CheckResult();
    }

}
