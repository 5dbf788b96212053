/*
 * Modal dialog that walks the user through choosing a RAID level or JBOD, a stripe and sector
 * size, the disks, a read option and automatic LUN mapping, and then queues controller commands
 * for the device PageDataDB.sSN. Each time the dialog is shown, ShowInit resets the controls, and
 * selecting combo items fires the listeners that refresh the descriptions, the level icon and the
 * OK button state. Pressing OK maps the level combo index to a level code and calls CreateJBOD,
 * CreateLargeArray or CreateArray. Each of these reads the slots marked 32 in jpCtrl.iDiskStatus,
 * fills byte buffers in a new CmdQueue under one shared timestamp, and passes the queue to a modal
 * dlgProgressCheck. When that dialog reports success, the page is refreshed and the form closes:
 * with PageDataDB.iRunType 0 it is disposed, otherwise PageDataDB.AP gets its menu bar and saved
 * content pane back, which is also what Cancel does.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * The five step panels are stacked in order by the content pane's FlowLayout. Every decision below
 * reads combo indices, not item text, so the items must keep the order they are added in.
 */
public class frmCreateArray extends JDialog {
	JPanel contentPane;
	JLabel jlStep1 = new JLabel();
	JLabel jlRLPic = new JLabel();
	JPanel jpStep1 = new JPanel();
	JPanel jpStep5 = new JPanel();
	JPanel jpStep4 = new JPanel();
	/**
	 * Disk picker. Its iDiskStatus array is read from index 1 through PageDataDB.iMaxDisks, and
	 * only slots whose status equals 32 are counted and placed into the commands built here.
	 */
	jpController jpCtrl = new jpController();
	JPanel jpStep3 = new JPanel();
	JLabel jlStep3 = new JLabel();
	JLabel jlStep5 = new JLabel();
	JLabel jlStep4 = new JLabel();
	JLabel jlSpec = new JLabel();
	JButton jbCancel = new JButton();
	JButton jbOk = new JButton();
	FlowLayout flowLayout2 = new FlowLayout();
	FlowLayout flowLayout3 = new FlowLayout();
	JTextArea jtaStep4 = new JTextArea();
	FlowLayout flowLayout6 = new FlowLayout();
	FlowLayout flowLayout8 = new FlowLayout();
	JTextArea jtResult = new JTextArea();
	/**
	 * The selected index plus one becomes the stripe code in byte 7 of the array command, so "8
	 * KB" sends 1 and "256 KB" sends 6.
	 */
	JComboBox jcbStripeSize = new JComboBox<>();
	/**
	 * Holds six entries. jbOk_actionPerformed maps each index to a level code, and index 5 takes
	 * the JBOD path instead of an array command.
	 */
	JComboBox jcbRAIDLevel = new JComboBox<>();
	JLabel jlStep2 = new JLabel();
	JTextArea jtaStripeSizeDesc = new JTextArea();
	JPanel jpStep2 = new JPanel();
	JTextArea jtaRLDesc = new JTextArea();
	/**
	 * Index 0 sends bytes 8 and 9 as 1 and 1, and index 1 sends them as 0 and 2. Any other index
	 * falls back to 1 and 1.
	 */
	JComboBox jcbOpt = new JComboBox<>();
	FlowLayout flowLayout4 = new FlowLayout();
	JLabel jlStripeSize = new JLabel();
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * When checked, each create method adds LUN mapping commands after its main commands, in the
	 * same queue.
	 */
	JCheckBox jcAutoLun = new JCheckBox();
	JLabel jLabel1 = new JLabel();
	/**
	 * Index 1 ("4096 Bytes") adds 0x10 to the stripe code in byte 7. Index 0 leaves the code
	 * unchanged.
	 */
	JComboBox jcbSectorSize = new JComboBox<>();
	JTextArea jtaSectorSizeDesc = new JTextArea();
	JLabel jlSectorSize = new JLabel();

	//Construct the dialog
	public frmCreateArray() {
		// The dialog has no owner frame and is modal, so setVisible(true) on it blocks the caller
		// until the dialog is closed.
		super((Frame)null, "", true);
		// An exception while building the layout is printed and swallowed, which leaves a partly
		// built dialog instead of a failed constructor.
		try {
			jbInit();
			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	//Component initialization
	private void jbInit() throws Exception  {
		contentPane = ( JPanel )this.getContentPane();
		contentPane.setMaximumSize(new Dimension( Integer.MAX_VALUE,  Integer.MAX_VALUE ) );
		contentPane.setMinimumSize(new Dimension(720, 680));
		contentPane.setPreferredSize(new Dimension(720, 680));
		this.getContentPane().setLayout(flowLayout8);
		this.setSize(720,735);
		// This listener makes ShowInit run every time the dialog becomes visible, so disk and RAID
		// state are re-read on each show, not just once.
		this.addComponentListener(new frmCreateArray_this_componentAdapter(this));
		jlStep1.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlStep1.setMinimumSize(new Dimension(680, 25));
		jlStep1.setPreferredSize(new Dimension(680, 25));
		jlStep1.setHorizontalAlignment(SwingConstants.LEFT);
		jlStep1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jlStep1.setIcon( PageDataDB.imgStep1 );
		jlStep1.setText( Langs.sLangs[1][Langs.frmCA_Step1] );
		jtaStripeSizeDesc.setBackground(UIManager.getColor("Panel.background"));
		jtaStripeSizeDesc.setFont(new java.awt.Font(jtaStripeSizeDesc.getFont().getName(), Font.BOLD, 11));
		jtaStripeSizeDesc.setMaximumSize(new Dimension(420, 50));
		jtaStripeSizeDesc.setMinimumSize(new Dimension(420, 50));
		jtaStripeSizeDesc.setPreferredSize(new Dimension(440, 70));
		jtaStripeSizeDesc.setRequestFocusEnabled(false);
		jtaStripeSizeDesc.setEditable(false);
		jtaStripeSizeDesc.setText( Langs.sLangs[1][Langs.frmCA_StripeSizeDesc] );
		jtaStripeSizeDesc.setLineWrap(true);
		jtaStripeSizeDesc.setWrapStyleWord(true);
		// The items are added before the listener below is attached, so filling the list does not
		// call jcbRAIDLevel_actionPerformed. The icon and generic description set below stay in
		// place until ShowInit selects an item.
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 0" );
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 1" );
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 5" );
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 6" );
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_RAIDLevel] + " 0 + 1" );
		jcbRAIDLevel.addItem( Langs.sLangs[1][Langs.frmCA_EnhancedJBOD] );
		jcbRAIDLevel.addActionListener(new frmCreateArray_jcbRAIDLevel_actionAdapter(this));
		jlRLPic.setBackground(UIManager.getColor("Panel.background"));
		jlRLPic.setForeground(SystemColor.control);
		jlRLPic.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlRLPic.setMinimumSize(new Dimension(50, 45));
		jlRLPic.setPreferredSize(new Dimension(50, 45));
		jlRLPic.setHorizontalAlignment(SwingConstants.CENTER);
		jlRLPic.setHorizontalTextPosition(SwingConstants.CENTER);
		jlRLPic.setIcon( PageDataDB.imgR0 );
		jtaRLDesc.setBackground(UIManager.getColor("Panel.background"));
		jtaRLDesc.setFont(new java.awt.Font(jtaRLDesc.getFont().getName(), Font.BOLD, 11));
		jtaRLDesc.setMaximumSize(new Dimension( 32767,  32767 ) );
		jtaRLDesc.setMinimumSize(new Dimension(470, 50));
		jtaRLDesc.setPreferredSize(new Dimension(470, 50));
		jtaRLDesc.setRequestFocusEnabled(false);
		jtaRLDesc.setEditable(false);
		jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc] );
		jtaRLDesc.setLineWrap(true);
		jtaRLDesc.setWrapStyleWord(true);
		jpStep1.setMinimumSize(new Dimension(690, 83));
		jpStep1.setPreferredSize(new Dimension(690, 83));
		jpStep1.setLayout(flowLayout1);
		jlStep2.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlStep2.setMinimumSize(new Dimension(680, 25));
		jlStep2.setPreferredSize(new Dimension(680, 25));
		jlStep2.setIcon( PageDataDB.imgStep2 );
		jlStep2.setText( Langs.sLangs[1][Langs.frmCA_Step2] );
		jtResult.setRequestFocusEnabled(false);
		jtResult.setEditable(false);
		jtResult.setLineWrap(true);
		jcbOpt.setMinimumSize(new Dimension(210, 23));
		jcbOpt.setPreferredSize(new Dimension(210, 23));
		// This listener is attached before jcbOpt gets its items. Adding the first item selects it
		// and fires jcbOpt_actionPerformed, and the later setText("") on jtaStep4 blanks that text
		// again until ShowInit selects index 0.
		jcbOpt.addActionListener(new frmCreateArray_jcbOpt_actionAdapter(this));
		jtaStep4.setLineWrap(true);
		jtaStep4.setWrapStyleWord(true);
		jbCancel.setPreferredSize(new Dimension(120, 30));
		jbOk.setPreferredSize(new Dimension(160, 30));
		jcbRAIDLevel.setMinimumSize(new Dimension(150, 25));
		jcbRAIDLevel.setPreferredSize(new Dimension(150, 25));
		flowLayout4.setVgap(0);
		jcbStripeSize.setMinimumSize(new Dimension(150, 25));
		jcbStripeSize.setPreferredSize(new Dimension(110, 25));
		jlStripeSize.setMaximumSize(new Dimension(100, 25));
		jlStripeSize.setMinimumSize(new Dimension(100, 25));
		jlStripeSize.setPreferredSize(new Dimension(120, 25));
		jlStripeSize.setHorizontalAlignment(SwingConstants.LEFT);
		jlStripeSize.setHorizontalTextPosition(SwingConstants.CENTER);
		jlStripeSize.setText(Langs.sLangs[1][Langs.frmCA_StripeSize]);
		flowLayout1.setVgap(0);
		jcAutoLun.setMaximumSize(new Dimension(300, 23));
		jcAutoLun.setMinimumSize(new Dimension(300, 23));
		jcAutoLun.setPreferredSize(new Dimension(300, 23));
		jcAutoLun.setText(Langs.sLangs[1][Langs.frmCA_AutoLun]);
		jLabel1.setMaximumSize(new Dimension( 340,  25 ) );
		jLabel1.setMinimumSize(new Dimension(340, 25));
		jLabel1.setPreferredSize(new Dimension(340, 25));
		flowLayout8.setVgap(2);
		jtaSectorSizeDesc.setBackground(UIManager.getColor("Panel.background"));
		jtaSectorSizeDesc.setFont(new java.awt.Font(jtaSectorSizeDesc.getFont().getName(), Font.BOLD, 11));
		jtaSectorSizeDesc.setFont(new java.awt.Font(jtaSectorSizeDesc.getFont().getName(), Font.BOLD, 11));
		jtaSectorSizeDesc.setMaximumSize(new Dimension(420, 40));
		jtaSectorSizeDesc.setMinimumSize(new Dimension(420, 40));
		jtaSectorSizeDesc.setPreferredSize(new Dimension(440, 50));
		jtaSectorSizeDesc.setRequestFocusEnabled(false);
		jtaSectorSizeDesc.setEditable(false);
		jtaSectorSizeDesc.setText( "" );
		jtaSectorSizeDesc.setLineWrap(true);
		jtaSectorSizeDesc.setWrapStyleWord(true);
		jcbSectorSize.setPreferredSize(new Dimension(110, 25));
		// The listener is attached before the two items are added. Adding "512 Bytes" selects it
		// and fires jcbSectorSize_actionPerformed, which replaces the empty description set just
		// above with the 512-byte text.
		jcbSectorSize.addActionListener(new frmCreateArray_jcbSectorSize_actionAdapter(this));
		jcbSectorSize.addItem("512 Bytes");
		jcbSectorSize.addItem("4096 Bytes");
		jlSectorSize.setMaximumSize(new Dimension(100, 25));
		jlSectorSize.setMinimumSize(new Dimension(100, 25));
		jlSectorSize.setPreferredSize(new Dimension(120, 25));
		jlSectorSize.setHorizontalAlignment(SwingConstants.LEFT);
		jlSectorSize.setHorizontalTextPosition(SwingConstants.CENTER);
		jlSectorSize.setText(Langs.sLangs[1][Langs.frmCA_SectorSize]);
		// The order matters because the create methods send index + 1. For example, "64 KB" at
		// index 3 is sent as 4.
		jcbStripeSize.addItem("8 KB" );
		jcbStripeSize.addItem("16 KB" );
		jcbStripeSize.addItem("32 KB" );
		jcbStripeSize.addItem("64 KB" );
		jcbStripeSize.addItem("128 KB" );
		jcbStripeSize.addItem("256 KB" );
		
		
		jpStep2.setMaximumSize(new Dimension(690, 138));
		jpStep2.setMinimumSize(new Dimension(690, 138));
		jpStep2.setPreferredSize(new Dimension(690, 148));
		jpStep2.setLayout(flowLayout4);
		jlStep3.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlStep3.setMinimumSize(new Dimension(680, 25));
		jlStep3.setPreferredSize(new Dimension(680, 25));
		jlStep3.setIcon( PageDataDB.imgStep3 );
		jlStep3.setText( Langs.sLangs[1][Langs.frmCA_Step3] );
		jpCtrl.setMinimumSize(new Dimension(680, 245));
		jpCtrl.setPreferredSize(new Dimension(680, 245));
		jpStep3.setMinimumSize(new Dimension(680, 280));
		jpStep3.setPreferredSize(new Dimension(690, 280));
		jpStep3.setLayout(flowLayout6);
		jlStep4.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlStep4.setMinimumSize(new Dimension(680, 25));
		jlStep4.setPreferredSize(new Dimension(680, 25));
		jlStep4.setIcon( PageDataDB.imgStep4 );
		jlStep4.setText( Langs.sLangs[1][Langs.frmCA_Step4] );
		jcbOpt.addItem( Langs.sLangs[1][Langs.frmCA_Opt1] );
		jcbOpt.addItem( Langs.sLangs[1][Langs.frmCA_Opt2] );
		jtaStep4.setBackground(UIManager.getColor("Panel.background"));
		jtaStep4.setFont(new java.awt.Font(jtaStep4.getFont().getName(), Font.BOLD, 11));
		jtaStep4.setMaximumSize(new Dimension( 32767,  32767 ) );
		jtaStep4.setMinimumSize(new Dimension(460, 50));
		jtaStep4.setPreferredSize(new Dimension(460, 50));
		jtaStep4.setRequestFocusEnabled(false);
		jtaStep4.setText("");
		jpStep4.setMinimumSize(new Dimension(690, 100));
		jpStep4.setPreferredSize(new Dimension(690, 100));
		jpStep4.setLayout(flowLayout3);
		jlStep5.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlStep5.setMinimumSize(new Dimension(680, 25));
		jlStep5.setPreferredSize(new Dimension(680, 25));
		jlStep5.setIcon( PageDataDB.imgStep5 );
		jlStep5.setText( Langs.sLangs[1][Langs.pb_Summary] );
		jtResult.setBackground(UIManager.getColor("Panel.background"));
		jtResult.setMinimumSize(new Dimension(600, 25));
		jtResult.setPreferredSize(new Dimension(600, 22));
		jlSpec.setMaximumSize(new Dimension( 32767,  32767 ) );
		jlSpec.setMinimumSize(new Dimension(380, 15));
		jlSpec.setPreferredSize(new Dimension(380, 15));
		jbCancel.setText( Langs.sLangs[1][Langs.pb_Cancel] );
		jbCancel.addActionListener(new frmCreateArray_jbCancel_actionAdapter(this));
		jbOk.setEnabled(false);
		jbOk.setText( Langs.sLangs[1][Langs.frmCA_CreateArray] );
		jbOk.addActionListener(new frmCreateArray_jbOk_actionAdapter(this));
		jpStep5.setBackground(UIManager.getColor("Panel.background"));
		jpStep5.setMinimumSize(new Dimension(690, 90));
		jpStep5.setPreferredSize(new Dimension(690, 90));
		jpStep5.setLayout(flowLayout2);
		flowLayout6.setVgap(2);
		flowLayout3.setVgap(1);
		flowLayout2.setVgap(1);
		
		
		
		// FlowLayout wraps by width, so each 680-pixel step header fills a 690-pixel panel row and
		// pushes the step's controls onto the rows beneath it.
		jpStep1.add(jlStep1, null);
		jpStep1.add(jcbRAIDLevel);
		jpStep1.add(jlRLPic);
		jpStep1.add(jtaRLDesc);
		
		jpStep2.add(jlStep2);
		jpStep2.add(jlStripeSize);
		jpStep2.add(jcbStripeSize);
		jpStep2.add(jtaStripeSizeDesc);
		jpStep2.add(jlSectorSize);
		jpStep2.add(jcbSectorSize);
		jpStep2.add(jtaSectorSizeDesc);
		
		
		jpStep3.add(jlStep3, null);
		jpStep3.add(jpCtrl, null);
		jpStep4.add(jlStep4, null);
		jpStep4.add(jcbOpt);
		jpStep4.add(jtaStep4);
		jpStep4.add(jcAutoLun);
		jpStep4.add(jLabel1);
		jpStep5.add(jlStep5, null);
		jpStep5.add(jtResult);
		jpStep5.add(jlSpec, null);
		jpStep5.add(jbOk, null);
		jpStep5.add(jbCancel, null);
		// The panels are added in step order. Each is about 690 pixels wide, so the 720-pixel pane
		// gives each one a row of its own.
		contentPane.add(jpStep1);
		contentPane.add(jpStep2);
		contentPane.add(jpStep3);
		contentPane.add(jpStep4);
		contentPane.add(jpStep5);
		
	}
	/**
	 * Cancel queues nothing. It only leaves the form, the same way a successful create does.
	 */
	public void jbCancel_actionPerformed(ActionEvent e) {
		// With iRunType 0 the dialog is simply disposed. Otherwise the form was presented through
		// PageDataDB.AP, so its menu bar is shown again and the content pane saved in
		// PageDataDB.jTmpFrm is put back.
		if ( PageDataDB.iRunType == 0 ){
			this.dispose();
		}else {
			PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
			PageDataDB.AP.setContentPane( PageDataDB.jTmpFrm.getContentPane() );
		}
	}
	
	/**
	 * Builds one command per selected slot, plus one LUN mapping per slot when auto LUN is
	 * checked. All of them go into a single queue that runs under one progress dialog.
	 */
	public void CreateJBOD(){
		int iJBOD = 0;
		// Counting first lets an empty selection be rejected before any queue or timestamp is
		// created.
		for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
			if ( jpCtrl.iDiskStatus[i] == 32 ){
				iJBOD = iJBOD + 1;
			}
		}
		// With no slot at status 32, a warning is shown and nothing is queued. The form stays open
		// so the user can pick disks.
		if ( iJBOD == 0 ){
			JOptionPane.showConfirmDialog(null,
					Langs.sLangs[1][Langs.frmCA_Msg1],
					Langs.sLangs[1][Langs.pb_WARNING] + " : " + Langs.sLangs[1][Langs.frmCA_MsgTitle1],
				    JOptionPane.DEFAULT_OPTION);
		}
		else {
			CmdQueue CmdQueue1 = new CmdQueue();
			// The static timestamp is read back through CmdQueue.GetTimestamp when the progress
			// dialog is set up, so it groups every command queued below.
			CmdQueue.NewTimestamp();  //產生一個代表”這群命令”的Timestamp
			
			//產生JBOD
			for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
				if ( jpCtrl.iDiskStatus[i] == 32 ){
					// The static CmdQueue.iRows is used as the row of the command just added. The
					// byte array in column 5 of that row is then filled field by field.
					CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
	                                     PageDataDB.sSN ,
	                                     0x01 ,
	                                     0x01 ,
	                                     0x01 );
					byte  bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
					bCmds[0] = ( byte ) 0xff ;
					bCmds[1] = ( byte ) 0x00 ;
					bCmds[2] = ( byte ) 0x00 ;
					bCmds[3] = ( byte ) 0x19  ;
					bCmds[4] = ( byte ) 0x02  ;
					// Byte 5 carries the slot number, so slot 7 sends 0x07.
					bCmds[5] = ( byte ) i;

					bCmds[6] = ( byte ) 0x80 ;
				}
			}
			
			//LUN mapping
			int iTmpLun = 0;
			// Each selected slot is paired with the next free LUN. A LUN is free when GetLunInfo
			// reports "ffff" for it.
			if ( jcAutoLun.isSelected() == true ){
				for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
					if ( jpCtrl.iDiskStatus[i] == 32 ){
						// The search starts at iTmpLun, not 0. For example, with LUNs 0 and 2 free
						// and slots 3 and 5 selected, slot 3 gets LUN 0 with byte 6 = 0x83, and
						// iTmpLun becomes 1. Slot 5 then skips LUN 1 and gets LUN 2 with byte 6 =
						// 0x85. A slot that finds no free LUN gets no mapping command, and no
						// message is shown.
						for ( int iLUN = iTmpLun ; iLUN <= PageDataDB.iMaxLuns - 1 ; iLUN++) {
							String sTmpLunInfo = PageDataDB.GetLunInfo( PageDataDB.sSN, iLUN );
							//判斷是不是free
							if ( sTmpLunInfo.equals("ffff") ){
								CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
			                                         PageDataDB.sSN ,
			                                         0x01 ,		// Filter
			                                         0x01 ,     // Cmd code
			                                         0x01 );    // Destination
								byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
								bCmds[0] = ( byte ) 0xff ;
								bCmds[1] = ( byte ) 0x00 ;
								bCmds[2] = ( byte ) 0x00 ;
								bCmds[3] = ( byte ) 0x26  ;
								bCmds[4] = ( byte ) 0x03  ;
								bCmds[5] = ( byte ) iLUN;  // LUN ID[LUN define(1)]
								bCmds[6] = ( byte ) (0x80 + i);  // Disk ID
								bCmds[7] = ( byte ) 0 ; // Disk parition ID
								// Advancing iTmpLun past the claimed LUN makes the next slot's
								// search start after it, so no LUN is queued twice within this
								// batch.
								iTmpLun = iLUN + 1;
								break;
							}
						}
					}
				}
			}

			// The dialog receives the queue, check type, group timestamp and command count.
			// iCmdCount covers every row queued above, both slot commands and mapping commands.
			dlgProgressCheck dlgPrgChk = 
					new dlgProgressCheck( null, "", true);
			dlgPrgChk.iCmdQueue = CmdQueue1;
			dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
			dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
			dlgPrgChk.iCmdCount = CmdQueue1.dmQueue.getRowCount();
			
			
			Point loc = this.getLocation();
			// In standalone mode the dialog is offset 50 pixels from this form. Otherwise it is
			// centred on the screen.
			if ( PageDataDB.iRunType == 0 )
				dlgPrgChk.setLocation( loc.x + 50 , loc.y + 50 );
			else {
				//置中工作
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension frameSize = dlgPrgChk.getSize();
				// The size is clamped to the screen so the centring arithmetic never gives a
				// negative origin.
				if (frameSize.height > screenSize.height) {
					frameSize.height = screenSize.height;
				}
				if (frameSize.width > screenSize.width) {
	 				frameSize.width = screenSize.width;
				}
				dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			}
			// The dialog is modal, so execution waits here until it closes and bCmdCheck holds its
			// result.
			dlgPrgChk.setVisible( true );

			// The page is refreshed, anchored at this form's location, and the form closed only on
			// success. On failure the form stays open with the user's selections intact.
			if ( dlgPrgChk.bCmdCheck == true ){
				PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc );
	            //--  Frame 的處理
				if ( PageDataDB.iRunType == 0 ){
					this.dispose();
				}else {
					PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
					PageDataDB.AP.setContentPane( PageDataDB.jTmpFrm.getContentPane() );
				}
			}
		} // End of JBOD Button
	}
	
	/**
	 * Builds one array command listing the chosen slots one byte each, and optionally one LUN
	 * mapping for the new array. iRAIDLevel is the code chosen in jbOk_actionPerformed, not the
	 * combo index.
	 */
	public void CreateArray(int iRAIDLevel ){
		int iAmountOfDisks = 0;
		
		// The count goes into byte 10 of the command.
		for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
			if ( jpCtrl.iDiskStatus[i] == 32 ){
				iAmountOfDisks = iAmountOfDisks + 1;
			}
		}
		//取得空的 Array No.
		int iEmptyArray = PageDataDB.GetEmptyRaidNo( PageDataDB.sSN );
		
		// A zero from GetEmptyRaidNo means there is no free array number. The method then returns
		// without a message; ShowInit and jcbRAIDLevel_actionPerformed keep OK disabled in that
		// case for every non-JBOD level.
		if ( iEmptyArray != 0) {
			CmdQueue CmdQueue1 = new CmdQueue();
			CmdQueue.NewTimestamp();  //產生一個代表”這群命令”的Timestamp
			
			int iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
                    PageDataDB.sSN ,
                    0x01 ,		    // Filter
                    0x01 ,			// Cmd code
                    0x01 );			// Destination
			// This is the same row lookup as in CreateJBOD: column 5 of row CmdQueue.iRows is the
			// buffer being filled.
			byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
				// Byte 4 is written last, after the slot list, because its value depends on how
				// many slot bytes follow.
				bCmds[0] = ( byte ) 0xff ;
				bCmds[1] = ( byte ) 0x00 ;
				bCmds[2] = ( byte ) 0x00 ;
				bCmds[3] = ( byte ) 0x10  ;	//op code
				bCmds[5] = ( byte ) iEmptyArray ;  //RAID ID
				bCmds[6] = ( byte ) iRAIDLevel ;  //RAID level
				bCmds[7] = ( byte ) 0 ;				//stripe size
				// With no stripe selection (index -1), byte 7 stays 0. Otherwise it is index + 1,
				// so "256 KB" sends 6.
				if ( jcbStripeSize.getSelectedIndex() >= 0 )
						bCmds[7] = (byte)(jcbStripeSize.getSelectedIndex() + 1);
				// "4096 Bytes" adds 0x10 to the stripe code. For example, 64 KB with 4096-byte
				// sectors gives 4 + 16 = 20 (0x14).
				if ( jcbSectorSize.getSelectedIndex() == 1 ) {
					bCmds[7] += 0x10;
					System.out.println("bCmds[7] :" + bCmds[7]);
				}
				// The option index picks the pair written into bytes 8 and 9. An unselected combo
				// gets the same pair as index 0.
				switch ( jcbOpt.getSelectedIndex() ){
					case 0:	bCmds[8] = (byte)1;				//set read ahead
							bCmds[9] = (byte)1;				//set read ahead min
							break;
					case 1:	bCmds[8] = (byte)0;				//set read ahead
							bCmds[9] = (byte)2;				//set read ahead min
							break;
					default:	bCmds[8] = (byte)1;				//set read ahead
							bCmds[9] = (byte)1;				//set read ahead min
							break;
				}
				
				// The (byte) cast is exact only for counts up to 127.
				bCmds[10] = (byte)iAmountOfDisks;
				
				///Disk slot selection
				int iCnt = 0;
				// Slots are written in ascending order from byte 11. For example, slots 2, 4 and 7
				// give bytes 11 to 13 = 2, 4, 7 and iCnt = 3. The name then fills bytes 14 to 17,
				// and byte 4 becomes 11 + 3 - 1 = 13.
				for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
					if ( jpCtrl.iDiskStatus[i] == 32 ){
						bCmds[11 + iCnt] = (byte) i;  /// Disk slot
						iCnt++;
					}
				}
			
				///Raid Name
				switch (iEmptyArray){
					// Four name bytes follow directly after the last slot byte. The pattern is
					// chosen by the array number 1 to 4, and any other number gets the default
					// pattern.
					case 1:	
						bCmds[11 + iCnt] = (byte)0xA1; bCmds[11 + iCnt + 1] = (byte)0xA1; 
						bCmds[11 + iCnt + 2] = (byte)0xA1; bCmds[11 + iCnt + 3] = (byte)0xA1;	break;
					case 2:	
						bCmds[11 + iCnt] = (byte)0xA2; bCmds[11 + iCnt + 1] = (byte)0xA2; 
						bCmds[11 + iCnt + 2] = (byte)0xA2; bCmds[11 + iCnt + 3] = (byte)0xA2;	break;
					case 3:
						bCmds[11 + iCnt] = (byte)0xA3;; bCmds[11 + iCnt + 1] = (byte)0xA3; 
						bCmds[11 + iCnt + 2] = (byte)0xA3; bCmds[11 + iCnt + 3] = (byte)0xA3;	break;
					case 4:	
						bCmds[11 + iCnt] = (byte)0xA4; bCmds[11 + iCnt + 1] = (byte)0xA4; 
						bCmds[11 + iCnt + 2] = (byte)0xA4; bCmds[11 + iCnt + 3] = (byte)0xA4;	break;
					default:
						bCmds[11 + iCnt] = (byte)0; bCmds[11 + iCnt + 1] = (byte)0xff; 
						bCmds[11 + iCnt + 2] = (byte)0xff; bCmds[11 + iCnt + 3] = (byte)0xff;	break;
				}
				
				//指定 payload
				bCmds[4] = (byte)((11 + iCnt) - 1);
				
				//LUN mapping
				if ( jcAutoLun.isSelected() == true ){
					// Only the first free LUN, scanning from 0, is mapped. Byte 6 holds the array
					// number itself, unlike CreateJBOD, which sends 0x80 plus the slot.
					for ( int iLUN = 0 ; iLUN <= PageDataDB.iMaxLuns - 1 ; iLUN++) {
						String sTmpLunInfo = PageDataDB.GetLunInfo( PageDataDB.sSN, iLUN );
						
						if ( sTmpLunInfo.equals("ffff") ){
							iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
		                                             PageDataDB.sSN ,
		                                             0x01 ,		// Filter
		                                             0x01 ,     // Cmd code
		                                             0x01 );    // Destination
							// bCmds now points at the mapping row's buffer, so the array command
							// above is not written again.
							bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
							bCmds[0] = ( byte ) 0xff ;
							bCmds[1] = ( byte ) 0x00 ;
							bCmds[2] = ( byte ) 0x00 ;
							bCmds[3] = ( byte ) 0x26  ;
							bCmds[4] = ( byte ) 0x03  ;
							bCmds[5] = ( byte ) iLUN;  // LUN ID[LUN define(1)]
							bCmds[6] = ( byte ) (iEmptyArray);  // RAID ID
							bCmds[7] = ( byte ) 0 ; // Disk parition ID
							break;
						}
					}
				}
			
			
			// This is the same hand-off, placement and exit logic as in CreateJBOD, here counting
			// the array command plus any mapping command.
			dlgProgressCheck dlgPrgChk = 
				new dlgProgressCheck( null, "", true);
			dlgPrgChk.iCmdQueue = CmdQueue1;
			dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
			dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
			dlgPrgChk.iCmdCount = CmdQueue1.dmQueue.getRowCount();
			
		
			Point loc = this.getLocation();
			if ( PageDataDB.iRunType == 0 )
				dlgPrgChk.setLocation( loc.x + 50 , loc.y + 50 );
			else {
				//置中工作
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension frameSize = dlgPrgChk.getSize();
				if (frameSize.height > screenSize.height) {
					frameSize.height = screenSize.height;
				}
				if (frameSize.width > screenSize.width) {
	 				frameSize.width = screenSize.width;
				}
				dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			}
			dlgPrgChk.setVisible( true );
			
	
			
			// Refresh and close happen only when the progress dialog reports success.
			if ( dlgPrgChk.bCmdCheck == true ){
				PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc );
	            //--  Frame 的處理
				if ( PageDataDB.iRunType == 0 ){
					this.dispose();
				}else {
					PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
					PageDataDB.AP.setContentPane( PageDataDB.jTmpFrm.getContentPane() );
				}
			}
		}
	}
	
	/**
	 * Like CreateArray, but with the opcode shown, a fixed byte 4, and the disks sent as a 24-bit
	 * map in bytes 11 to 13 instead of a slot list. The name sits at fixed bytes 15 to 18.
	 */
	public void CreateLargeArray(int iRAIDLevel ){
		int iAmountOfDisks = 0;
		
		for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
			if ( jpCtrl.iDiskStatus[i] == 32 ){
				iAmountOfDisks = iAmountOfDisks + 1;
			}
		}
		//取得空的 Array No.
		int iEmptyArray = PageDataDB.GetEmptyRaidNo( PageDataDB.sSN );
		
		// A zero array number ends the method with nothing queued.
		if ( iEmptyArray != 0) {
			CmdQueue CmdQueue1 = new CmdQueue();
			CmdQueue.NewTimestamp();  //產生一個代表”這群命令”的Timestamp
			
			int iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
                    PageDataDB.sSN ,
                    0x01 ,		    // Filter
                    0x01 ,			// Cmd code
                    0x01 );			// Destination
			byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
			bCmds[0] = ( byte ) 0xff ;
			bCmds[1] = ( byte ) 0x00 ;
			bCmds[2] = ( byte ) 0x00 ;
			// Byte 4 is fixed here because the layout no longer grows with the number of disks.
			bCmds[3] = ( byte ) 0xCC  ;	//op code
			bCmds[4] = ( byte ) 0x0D  ;  //payload
			bCmds[5] = ( byte ) iEmptyArray ;  //RAID ID
			bCmds[6] = ( byte ) iRAIDLevel ;  //RAID level
			bCmds[7] = ( byte ) 0 ;				//stripe size
			if ( jcbStripeSize.getSelectedIndex() >= 0 )
					bCmds[7] = (byte)(jcbStripeSize.getSelectedIndex() + 1);
			if ( jcbSectorSize.getSelectedIndex() == 1 ) {
				bCmds[7] += 0x10;
				System.out.println("bCmds[7] :" + bCmds[7]);
			}
			switch ( jcbOpt.getSelectedIndex() ){
				case 0:	bCmds[8] = (byte)1;				//set read ahead
						bCmds[9] = (byte)1;				//set read ahead min
						break;
				case 1:	bCmds[8] = (byte)0;				//set read ahead
						bCmds[9] = (byte)2;				//set read ahead min
						break;
				default:	bCmds[8] = (byte)1;				//set read ahead
						bCmds[9] = (byte)1;				//set read ahead min
						break;
			}
			
			bCmds[10] = (byte)iAmountOfDisks;
			
			//Disk drive map
			StringBuffer sDriveMap = new StringBuffer( 32);
			// One character per slot, 24 in all, each starting as '0'. Slot i marks index i - 1.
			sDriveMap.append("000000000000000000000000");
			for ( int i = 1 ; i <= PageDataDB.iMaxDisks ; i++){
				//將有選到 SPARE 的部份標示為 1
				if ( jpCtrl.iDiskStatus[i] == 32 )
					sDriveMap.replace( i - 1, i, "1");
			}
			
			///將 Bit字串反置，轉成標準的Disk Map順序
			sDriveMap.replace( 0, 23, sDriveMap.reverse().substring( 0, 23));
			// After the reversal, slot i sits at index 24 - i, so slot 1 is the last character.
			// These prints show the three 8-character groups used below.
			System.out.println( "sDriveMap.substring(16,24):" + sDriveMap.substring( 16, 24) );
			
			System.out.println( "sDriveMap.substring(8, 16):" + sDriveMap.substring( 8, 16) );
			System.out.println( "sDriveMap.substring(0,  8):" + sDriveMap.substring( 0, 8) );
			
			
			//將 24個 bit 轉換產生 disk drive map
			int iTmp = (Byte.parseByte( sDriveMap.substring( 16, 20).trim(), 2) << 4) + Byte.parseByte( sDriveMap.substring( 20, 24).trim(), 2);
			bCmds[11] = (byte)iTmp;  /// Disk drive map
			
			iTmp = (Byte.parseByte( sDriveMap.substring( 8, 12).trim(), 2) << 4) + Byte.parseByte( sDriveMap.substring( 12, 16).trim(), 2);
			bCmds[12] = (byte)iTmp;  /// Disk drive map
			
			iTmp = (Byte.parseByte( sDriveMap.substring( 0, 4).trim(), 2) << 4) + Byte.parseByte( sDriveMap.substring( 4, 8).trim(), 2);
			bCmds[13] = (byte)iTmp;
						
			///reserved
			bCmds[14] = ( byte ) 0 ;
			
						
			///Raid Name
			switch (iEmptyArray){
				// The name bytes always sit at 15 to 18 in this layout, after reserved byte 14.
				// Their pattern is chosen by the array number as in CreateArray.
				case 1:	
					bCmds[15] = (byte)0xA1; bCmds[16] = (byte)0xA1; 
					bCmds[17] = (byte)0xA1; bCmds[18] = (byte)0xA1;	break;
				case 2:	
					bCmds[15] = (byte)0xA2; bCmds[16] = (byte)0xA2; 
					bCmds[17] = (byte)0xA2; bCmds[18] = (byte)0xA2;	break;
				case 3:
					bCmds[15] = (byte)0xA3; bCmds[16] = (byte)0xA3; 
					bCmds[17] = (byte)0xA3; bCmds[18] = (byte)0xA3;	break;
				case 4:	
					bCmds[15] = (byte)0xA4; bCmds[16] = (byte)0xA4; 
					bCmds[17] = (byte)0xA4; bCmds[18] = (byte)0xA4;	break;
				default:
					bCmds[15] = (byte)0xff; bCmds[16] = (byte)0xff; 
					bCmds[17] = (byte)0xff; bCmds[18] = (byte)0x00;	break;
			}
			
			
			//LUN mapping
			if ( jcAutoLun.isSelected() == true ){
				// The mapping logic is identical to CreateArray: only the first free LUN is
				// mapped, and byte 6 holds the array number.
				for ( int iLUN = 0 ; iLUN <= PageDataDB.iMaxLuns - 1 ; iLUN++) {
					String sTmpLunInfo = PageDataDB.GetLunInfo( PageDataDB.sSN, iLUN );
					
					if ( sTmpLunInfo.equals("ffff") ){
						iRow = CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr ,
	                                             PageDataDB.sSN ,
	                                             0x01 ,		// Filter
	                                             0x01 ,     // Cmd code
	                                             0x01 );    // Destination
						bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
						bCmds[0] = ( byte ) 0xff ;
						bCmds[1] = ( byte ) 0x00 ;
						bCmds[2] = ( byte ) 0x00 ;
						bCmds[3] = ( byte ) 0x26  ;
						bCmds[4] = ( byte ) 0x03  ;
						bCmds[5] = ( byte ) iLUN;  // LUN ID[LUN define(1)]
						bCmds[6] = ( byte ) (iEmptyArray);  // RAID ID
						bCmds[7] = ( byte ) 0 ; // Disk parition ID
						break;
					}
				}
			}
			
			
			
			// The hand-off and exit are identical to the other two create methods.
			dlgProgressCheck dlgPrgChk = 
				new dlgProgressCheck( null, "", true);
			dlgPrgChk.iCmdQueue = CmdQueue1;
			dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
			dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
			dlgPrgChk.iCmdCount = CmdQueue1.dmQueue.getRowCount();
			
		
			Point loc = this.getLocation();
			if ( PageDataDB.iRunType == 0 )
				dlgPrgChk.setLocation( loc.x + 50 , loc.y + 50 );
			else {
				//置中工作
				Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
				Dimension frameSize = dlgPrgChk.getSize();
				if (frameSize.height > screenSize.height) {
					frameSize.height = screenSize.height;
				}
				if (frameSize.width > screenSize.width) {
	 				frameSize.width = screenSize.width;
				}
				dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			}
			dlgPrgChk.setVisible( true );
			
	
			
			if ( dlgPrgChk.bCmdCheck == true ){
				PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc );
	            //--  Frame 的處理
				if ( PageDataDB.iRunType == 0 ){
					this.dispose();
				}else {
					PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
					PageDataDB.AP.setContentPane( PageDataDB.jTmpFrm.getContentPane() );
				}
			}
		}
	}
	
	/**
	 * Translates the level combo index into the code sent in byte 6, then picks the builder by
	 * level, model name and bay number.
	 */
	public void jbOk_actionPerformed(ActionEvent e) {
		
		int iRAIDLevel = -1;
		
		// These are the codes actually sent, per the comments: index 3 sends 8 and index 4 sends
		// 6. With nothing selected, iRAIDLevel stays -1.
		switch ( jcbRAIDLevel.getSelectedIndex() ){
			case 0: iRAIDLevel = 0;  //RAID Level : 0
					break;
			case 1:	iRAIDLevel = 1;  //RAID Level : 1
					break;
			case 2: iRAIDLevel = 5;  //RAID Level : 5
					break;
			case 3: iRAIDLevel = 8;  //RAID Level : 6
					break;
			case 4: iRAIDLevel = 6;  //RAID Level : 0 + 1
					break;
			case 5: iRAIDLevel = 120;  //JBOD
					break;
		}
		
		//判斷 Model
		if ( jcbRAIDLevel.getSelectedIndex() == 5 ){
			CreateJBOD();
		}else if ( PageDataDB.GetModelName( PageDataDB.sSN ).trim().equals("61100") || 
				PageDataDB.GetModelName( PageDataDB.sSN ).trim().equals("RAID Card") || 
				PageDataDB.GetModelName( PageDataDB.sSN ).trim().equals("SA-8808S") ){
			// For the three listed model names, a bay number of 5 selects the bitmap layout. Every
			// other bay number, and every other model, uses the slot-list layout.
			switch ( PageDataDB.GetBayNumber( PageDataDB.sSN ) ){
				case 5: CreateLargeArray( iRAIDLevel );
						break;
				default: CreateArray( iRAIDLevel );
						break;
			}
		}else {
			CreateArray( iRAIDLevel );
		}
	}
	
	/**
	 * Runs on every componentShown, so reopening the dialog discards earlier selections.
	 */
	public void this_componentShown(ComponentEvent e) {
		ShowInit();
	}
	
	//建立初始畫面
	public void ShowInit(){
		
		if ( PageDataDB.GetBayNumber( PageDataDB.sSN) == 0 ){
		}
		
		// The disk picker is set to operation 1 and reloaded for the current device before any
		// selection is made.
		jpCtrl.iOperation = 1;
		jpCtrl.DiskInit( PageDataDB.sSN );
		
		// setSelectedIndex fires jcbRAIDLevel_actionPerformed, which sets the icon, description,
		// enabled controls and OK state. Customer 6 starts on index 3 instead of 2.
		if ( PageDataDB.iCustomer != 6 )
			jcbRAIDLevel.setSelectedIndex( 2 );
		else
			jcbRAIDLevel.setSelectedIndex( 3 );  //preset RAID 6 on preopen
		// Selects the last item, "256 KB", so the stripe code defaults to 6.
		jcbStripeSize.setSelectedIndex( jcbStripeSize.getItemCount() - 1 );
		
		// This fires jcbOpt_actionPerformed, restoring the index 0 description that jbInit
		// cleared.
		jcbOpt.setSelectedIndex( 0 );
		
		jcAutoLun.setSelected( true );
		
		
		// Repeats the level listener's check. For example, if the free number is 2, the result
		// reads Result2_1, then 2, then Result2_2.
		if ( PageDataDB.GetEmptyRaidNo( PageDataDB.sSN ) == 0 ){
			jbOk.setEnabled( false );
			jtResult.setText( Langs.sLangs[1][Langs.frmCA_Result1] );
		}
		else {
			jbOk.setEnabled( true );
			jtResult.setText( Langs.sLangs[1][Langs.frmCA_Result2_1] + " " + PageDataDB.GetEmptyRaidNo( PageDataDB.sSN ) + " " + Langs.sLangs[1][Langs.frmCA_Result2_2] );
		}

		// For customer 6, step 4 is hidden and the dialog shortened. jcbOpt then stays at index 0
		// and auto LUN stays checked, so those defaults are always what gets sent.
		if ( PageDataDB.iCustomer == 6 ){
			jpStep4.setVisible( false );
			this.setSize( 720,650 );
		}
	}
	
	/**
	 * Runs on every level change, including the selections made by ShowInit.
	 */
	public void jcbRAIDLevel_actionPerformed(ActionEvent e){
		// Everything is re-enabled first, so switching away from JBOD restores the controls that
		// the JBOD case disables.
		jcbStripeSize.setEnabled( true);
		jcbSectorSize.setEnabled( true );
		jcbOpt.setEnabled( true);
		
		if ( PageDataDB.GetEmptyRaidNo( PageDataDB.sSN ) == 0 ){
			jbOk.setEnabled( false );
			jtResult.setText( Langs.sLangs[1][Langs.frmCA_Result1] );
		}
		else {
			jbOk.setEnabled( true );
			jtResult.setText( Langs.sLangs[1][Langs.frmCA_Result2_1] + " " + PageDataDB.GetEmptyRaidNo(  PageDataDB.sSN ) + " " + Langs.sLangs[1][Langs.frmCA_Result2_2] );
		}
		
		// Each level shows its own icon and description. Only the JBOD case changes the enabled
		// state further.
		switch ( jcbRAIDLevel.getSelectedIndex() ) {
			case 0: jlRLPic.setIcon( PageDataDB.imgR0 );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc0] );
				break;
			case 1: jlRLPic.setIcon( PageDataDB.imgR1 );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc1] );
				break;
			case 2: jlRLPic.setIcon( PageDataDB.imgR5 );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc5] );
				break;
			case 3: jlRLPic.setIcon( PageDataDB.imgR6 );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc6] );
				break;

			case 4: jlRLPic.setIcon( PageDataDB.imgR01 );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDesc01] );
				break;
			//JBOD
			case 5: jlRLPic.setIcon( PageDataDB.imgjbod );
				jtaRLDesc.setText( Langs.sLangs[1][Langs.frmCA_RLDescJBOD] );
				jcbStripeSize.setEnabled( false );
				jcbSectorSize.setEnabled( false );
				jcbOpt.setEnabled( false );
				jbOk.setEnabled( true );
				jtResult.setText( Langs.sLangs[1][Langs.frmCA_Result3] );
				break;
		}
	}

	
	/**
	 * The default case clears the text, for example when nothing is selected (index -1).
	 */
	public void jcbOpt_actionPerformed(ActionEvent e) {

		switch ( jcbOpt.getSelectedIndex() ) {
			case 0: jtaStep4.setText( Langs.sLangs[1][Langs.frmCA_Step4Desc1] );
				break;
			case 1: jtaStep4.setText( Langs.sLangs[1][Langs.frmCA_Step4Desc2] );
				break;
			default:	jtaStep4.setText("");
		}

	}
	
	/**
	 * The default case leaves the previous description unchanged.
	 */
	public void jcbSectorSize_actionPerformed(ActionEvent actionEvent) {
		switch ( jcbSectorSize.getSelectedIndex() ) {
		case 0: jtaSectorSizeDesc.setText( Langs.sLangs[1][Langs.frmCA_SectorSizeDesc512] );
			break;
		case 1: jtaSectorSizeDesc.setText( Langs.sLangs[1][Langs.frmCA_SectorSizeDesc4096] );
			break;
		default:
			break;
		}
	}
	
}

/**
 * Forwards componentShown to this_componentShown, so ShowInit runs each time the dialog is shown.
 */
class frmCreateArray_this_componentAdapter extends ComponentAdapter {
	frmCreateArray adaptee;
	
	frmCreateArray_this_componentAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void componentShown(ComponentEvent e) {
		adaptee.this_componentShown(e);
	}
}

/**
 * Routes OK clicks to jbOk_actionPerformed.
 */
class frmCreateArray_jbOk_actionAdapter implements ActionListener {
	private frmCreateArray adaptee;
	frmCreateArray_jbOk_actionAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jbOk_actionPerformed(e);
	}
}

/**
 * Routes Cancel clicks to jbCancel_actionPerformed.
 */
class frmCreateArray_jbCancel_actionAdapter implements ActionListener {
	private frmCreateArray adaptee;
	frmCreateArray_jbCancel_actionAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
	    adaptee.jbCancel_actionPerformed(e);
	}
}

/**
 * Routes level selections, including programmatic ones, to jcbRAIDLevel_actionPerformed.
 */
class frmCreateArray_jcbRAIDLevel_actionAdapter implements java.awt.event.ActionListener {
	frmCreateArray adaptee;
	
	frmCreateArray_jcbRAIDLevel_actionAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jcbRAIDLevel_actionPerformed(e);
	}
}

/**
 * Routes option selections to jcbOpt_actionPerformed, including the one fired when the first item
 * is added.
 */
class frmCreateArray_jcbOpt_actionAdapter implements java.awt.event.ActionListener {
	frmCreateArray adaptee;
	
	frmCreateArray_jcbOpt_actionAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jcbOpt_actionPerformed(e);
	}
}

/**
 * Routes sector size selections to jcbSectorSize_actionPerformed, including the one fired when the
 * first item is added.
 */
class frmCreateArray_jcbSectorSize_actionAdapter implements ActionListener {
	frmCreateArray adaptee;
	
	frmCreateArray_jcbSectorSize_actionAdapter(frmCreateArray adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent actionEvent) {
		adaptee.jcbSectorSize_actionPerformed(actionEvent);
	}
}
