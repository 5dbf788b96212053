/*
 * Dialog that walks the user through expanding a disk array: it lists how many free drives can be
 * added, asks for a confirmation checkbox and sends one expand command. Each time the dialog is
 * shown, ShowInit counts free drives, fills the drive-count combo and hands the combo, result
 * area, OK button and checkbox to the shared jpController. Choosing a count sets
 * jpCtrl.iExpandDiskNumber. OK packs that count and jpCtrl.iSelectArrayNumber into a command and
 * runs it through a modal progress dialog. On success it refreshes the page, then either disposes
 * the dialog or swaps the application's content pane.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class frmAdvExpansion extends JDialog
{
	/**
	 * Count of disks whose status is 0x10. ShowInit recomputes it on every show and copies it into
	 * jpCtrl.
	 */
	int iAvailableDisk = 0;

	FlowLayout flowLayout1 = new FlowLayout();
	JPanel contentPane = new JPanel();
	/**
	 * Shared controller panel. This dialog reads its array and disk choices and lends it its own
	 * widgets in ShowInit.
	 */
	jpController jpCtrl = new jpController();
	JPanel jpStep1 = new JPanel();
	JLabel jlStep1 = new JLabel();
	JPanel jpDiskSelect = new JPanel();
	JLabel jlDiskNumber = new JLabel();
	ButtonGroup gpDisks = new ButtonGroup();
	JPanel jpStep2 = new JPanel();
	JLabel jlStep2 = new JLabel();
	JCheckBox jcCheck = new JCheckBox();
	JPanel jpStep3 = new JPanel();
	JLabel jlStep3 = new JLabel();
	JLabel jlSpec = new JLabel();
	JButton jbCancel = new JButton();
	FlowLayout flowLayout2 = new FlowLayout();
	JTextArea jtResult = new JTextArea();
	JButton jbOk = new JButton();
	FlowLayout flowLayout3 = new FlowLayout();
	FlowLayout flowLayout4 = new FlowLayout();
	FlowLayout flowLayout5 = new FlowLayout();
	FlowLayout flowLayout6 = new FlowLayout();
	JComboBox<String> jcExpDiskNumber = new JComboBox<String>();

	public frmAdvExpansion()
	{
		// Modal with no owner frame, and the title stays empty.
		super((Frame) null, "", true);
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		getContentPane().setLayout(flowLayout1);
		setSize(680, 600);
		jpStep1.setBorder(null);
		jpStep1.setMinimumSize(new Dimension(670, 340));
		jpStep1.setPreferredSize(new Dimension(670, 340));
		jpStep1.setLayout(flowLayout6);
		jlStep1.setMaximumSize(new Dimension(32767, 32767));
		jlStep1.setMinimumSize(new Dimension(660, 25));
		jlStep1.setPreferredSize(new Dimension(660, 25));
		jlStep1.setIcon(PageDataDB.imgStep1);
		jlStep1.setText(Langs.sLangs[1][Langs.frmExp_Step1]);
		jlStep1.setVerticalAlignment(SwingConstants.TOP);
		jpDiskSelect.setBorder(null);
		jpDiskSelect.setMinimumSize(new Dimension(660, 50));
		jpDiskSelect.setPreferredSize(new Dimension(660, 50));
		jpDiskSelect.setLayout(flowLayout5);
		jlDiskNumber.setMaximumSize(new Dimension(380, 26));
		jlDiskNumber.setMinimumSize(new Dimension(380, 26));
		jlDiskNumber.setPreferredSize(new Dimension(380, 26));
		jlDiskNumber.setHorizontalAlignment(SwingConstants.RIGHT);
		jlDiskNumber.setText(Langs.sLangs[1][Langs.frmExp_DiskNumber]);
		jpStep2.setBorder(null);
		jpStep2.setMinimumSize(new Dimension(670, 75));
		jpStep2.setPreferredSize(new Dimension(670, 75));
		jpStep2.setLayout(flowLayout4);
		jlStep2.setMaximumSize(new Dimension(32767, 32767));
		jlStep2.setMinimumSize(new Dimension(660, 25));
		jlStep2.setPreferredSize(new Dimension(660, 25));
		jlStep2.setIcon(PageDataDB.imgStep2);
		jlStep2.setText(Langs.sLangs[1][Langs.frmExp_Step2]);
		jcCheck.setMaximumSize(new Dimension(32767, 32767));
		jcCheck.setMinimumSize(new Dimension(580, 30));
		jcCheck.setPreferredSize(new Dimension(560, 30));
		jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
		jcCheck.addActionListener(new frmAdvExpansion_jcCheck_actionAdapter(this));
		jpStep3.setBackground(UIManager.getColor("Panel.background"));

		jpStep3.setBorder(null);
		jpStep3.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		jpStep3.setMinimumSize(new Dimension(670, 125));
		jpStep3.setPreferredSize(new Dimension(670, 125));
		jpStep3.setLayout(flowLayout3);
		jlStep3.setMaximumSize(new Dimension(32767, 32767));
		jlStep3.setMinimumSize(new Dimension(660, 25));
		jlStep3.setPreferredSize(new Dimension(660, 25));
		jlStep3.setIcon(PageDataDB.imgStep5);
		jlStep3.setText(Langs.sLangs[1][Langs.pb_Summary]);
		jlSpec.setMaximumSize(new Dimension(32767, 32767));
		jlSpec.setMinimumSize(new Dimension(360, 15));
		jlSpec.setPreferredSize(new Dimension(360, 15));
		jbCancel.setPreferredSize(new Dimension(130, 30));
		jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
		jbCancel.addActionListener(new frmAdvExpansion_jbCancel_actionAdapter(this));
		contentPane.setLayout(flowLayout2);
		// Makes ShowInit run each time the dialog becomes visible, so the drive list is rebuilt on
		// every show.
		addComponentListener(new frmAdvExpansion_this_componentAdapter(this));
		jtResult.setBackground(UIManager.getColor("Panel.background"));
		jtResult.setMinimumSize(new Dimension(580, 40));
		jtResult.setPreferredSize(new Dimension(580, 45));
		jtResult.setRequestFocusEnabled(false);
		jtResult.setEditable(false);
		// OK starts disabled and nothing in this class enables it; jpCtrl gets a reference to this
		// button in ShowInit.
		jbOk.setEnabled(false);
		jbOk.setMaximumSize(new Dimension(130, 30));
		jbOk.setMinimumSize(new Dimension(130, 30));
		jbOk.setPreferredSize(new Dimension(130, 30));
		jbOk.setText(Langs.sLangs[1][Langs.frmExp_ExpandArray]);
		jbOk.addActionListener(new frmAdvExpansion_jbOk_actionAdapter(this));
		jpCtrl.setBorder(null);
		jpCtrl.setMinimumSize(new Dimension(660, 245));
		jpCtrl.setPreferredSize(new Dimension(660, 245));
		jcExpDiskNumber.setMinimumSize(new Dimension(170, 23));
		jcExpDiskNumber.setPreferredSize(new Dimension(170, 23));
		// Each selection change reparses the drive count and redraws jpCtrl through
		// jcDiskNumber_actionPerformed.
		jcExpDiskNumber.addActionListener(new frmAdvExpansion_jcDiskNumber_actionAdapter(this));
		flowLayout5.setVgap(10);
		getContentPane().add(contentPane);
		jpStep2.add(jlStep2);
		jpStep2.add(jcCheck);
		jpStep3.add(jlStep3);
		jpStep3.add(jtResult);
		jpStep3.add(jlSpec);
		jpStep3.add(jbOk);
		jpStep3.add(jbCancel);
		contentPane.add(jpStep1);
		contentPane.add(jpStep2);
		contentPane.add(jpStep3);
		jpDiskSelect.add(jlDiskNumber);
		jpDiskSelect.add(jcExpDiskNumber);

		contentPane.setMinimumSize(new Dimension(680, 580));
		contentPane.setPreferredSize(new Dimension(680, 580));
		jpStep1.add(jlStep1, null);
		jpStep1.add(jpCtrl, null);
		jpStep1.add(jpDiskSelect, null);
	}

	public void this_componentShown(ComponentEvent e)
	{
		ShowInit();
	}

	public void ShowInit()
	{
		// Mode 3 is set before DiskInit. jcDiskNumber_actionPerformed switches to 4 briefly and
		// always restores 3.
		jpCtrl.iOperation = 3;
		jpCtrl.DiskInit(PageDataDB.sSN);
		iAvailableDisk = 0;
		// Slots are counted from 1 to iMaxDisks inclusive, so iDiskStatus needs at least iMaxDisks
		// + 1 entries. Index 0 is never read.
		for (int i = 1; i <= PageDataDB.iMaxDisks; i++)
			if (jpCtrl.iDiskStatus[i] == 0x10)
				iAvailableDisk++;
		jpCtrl.iAvailableDisk = iAvailableDisk;

		// Cleared on each show so entries never pile up. For example, three free disks give "1
		// drive", "2 drives", "3 drives", with the first one selected.
		jcExpDiskNumber.removeAllItems();
		if (iAvailableDisk > 0)
		{
			jcExpDiskNumber.addItem(Integer.toString(1) + " drive");
			for (int i = 2; i <= iAvailableDisk; i++)
				jcExpDiskNumber.addItem(Integer.toString(i) + " drives");
			jcExpDiskNumber.setSelectedIndex(0);
		}
		else
		{
			// With no free disks the combo shows N/A, and both the combo and the checkbox are
			// disabled, so no count can be picked or confirmed.
			jcExpDiskNumber.setEnabled(false);
			jcCheck.setEnabled(false);
			jcExpDiskNumber.addItem("N/A");
		}
		// jpCtrl receives references to these widgets, so it and this dialog act on the same
		// components. All of them are assigned before DiskSetting(0) runs.
		jpCtrl.jcExpDiskNumber = jcExpDiskNumber;

		jpCtrl.jtResult = jtResult;
		jpCtrl.jbOk = jbOk;
		jpCtrl.jcCheck = jcCheck;
		jpCtrl.DiskSetting(0);
	}

	public void jbCancel_actionPerformed(ActionEvent e)
	{
		// With run type 0 the dialog is disposed. For any other run type it stays open, and
		// PageDataDB.AP hides its menu bar and takes jTmpDlg's content pane instead.
		if (PageDataDB.iRunType == 0)
			dispose();
		else
		{
			PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
			PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
		}
	}

	public void jcCheck_actionPerformed(ActionEvent e)
	{
		jpCtrl.CheckResult();
	}

	public void jbOk_actionPerformed(ActionEvent e)
	{
		CmdQueue cmdQueue = new CmdQueue();
		// A fresh timestamp is taken here and read back with GetTimestamp for the progress dialog.
		CmdQueue.NewTimestamp();
		cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
		// Fill in the expand-array command: header, array number, disk count, array marker bytes
		byte[] bCmds = (byte[]) cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
		// Bytes 5 and 6 below carry the selected array number and the expand drive count, each
		// cast to a single byte.
		bCmds[0] = (byte) 0xff;
		bCmds[1] = 0x00;
		bCmds[2] = 0x00;
		bCmds[3] = 0x69;
		bCmds[4] = 0x06;
		bCmds[5] = (byte) jpCtrl.iSelectArrayNumber;
		bCmds[6] = (byte) jpCtrl.iExpandDiskNumber;
		// Bytes 7-10 repeat one marker per array: array 2 gives 0xa2 four times, and any number
		// other than 1-4 gives 0xff.
		switch (jpCtrl.iSelectArrayNumber)
		{
			case 1:
				bCmds[7] = (byte) 0xa1;
				bCmds[8] = (byte) 0xa1;
				bCmds[9] = (byte) 0xa1;
				bCmds[10] = (byte) 0xa1;
				break;
			case 2:
				bCmds[7] = (byte) 0xa2;
				bCmds[8] = (byte) 0xa2;
				bCmds[9] = (byte) 0xa2;
				bCmds[10] = (byte) 0xa2;
				break;
			case 3:
				bCmds[7] = (byte) 0xa3;
				bCmds[8] = (byte) 0xa3;
				bCmds[9] = (byte) 0xa3;
				bCmds[10] = (byte) 0xa3;
				break;
			case 4:
				bCmds[7] = (byte) 0xa4;
				bCmds[8] = (byte) 0xa4;
				bCmds[9] = (byte) 0xa4;
				bCmds[10] = (byte) 0xa4;
				break;
			default:
				bCmds[7] = (byte) 0xff;
				bCmds[8] = (byte) 0xff;
				bCmds[9] = (byte) 0xff;
				bCmds[10] = (byte) 0xff;
		}

		// Modal, so the setVisible call below blocks until the progress check ends; bCmdCheck is
		// read after that.
		dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
		dlgPrgChk.iCmdQueue = cmdQueue;
		dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
		dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
		dlgPrgChk.iCmdCount = 1;

		Point loc = getLocation();
		// Run type 0 places the progress dialog 50 pixels right of and below this dialog. Other
		// run types center it on the screen.
		if (PageDataDB.iRunType == 0)
			dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
		else
		{
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = dlgPrgChk.getSize();

			// The size is clamped to the screen only for the position math. For example, a 400x300
			// dialog on a 1920x1080 screen lands at (760, 390).
			if (frameSize.height > screenSize.height)
				frameSize.height = screenSize.height;
			if (frameSize.width > screenSize.width)
				frameSize.width = screenSize.width;

			dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		}
		dlgPrgChk.setVisible(true);

		// On failure nothing changes and the user stays in this dialog.
		if (dlgPrgChk.bCmdCheck)
		{
			// loc is this dialog's position, captured before the progress dialog was shown.
			PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
			if (PageDataDB.iRunType == 0)
				dispose();
			else
			{
				PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
				PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
			}
		}
	}

	public void jcDiskNumber_actionPerformed(ActionEvent e)
	{
		// Parsing is skipped while the combo is disabled (N/A), but the redraw below still runs.
		if (jcExpDiskNumber.isEnabled())
		{
			// Takes the first two characters and trims them: "1 drive" gives 1 and "12 drives"
			// gives 12.
			if (jcExpDiskNumber.getSelectedIndex() >= 0)
				jpCtrl.iExpandDiskNumber = Integer.parseInt(jcExpDiskNumber.getItemAt(jcExpDiskNumber.getSelectedIndex()).toString().substring(0, 2).trim());
		}
		// Mode 4 is active only for this DiskSetting call on the last disk, and mode 3 is restored
		// right after.
		jpCtrl.iOperation = 4;
		jpCtrl.DiskSetting(jpCtrl.iLastDiskNo);
		jpCtrl.iOperation = 3;
	}

}
