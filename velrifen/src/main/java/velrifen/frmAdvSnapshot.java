/*
 * Runs a modal dialog that creates, deletes, splits (now, on a schedule, or cancelling a schedule)
 * and resynchronizes mirror snapshot shots on the controller named by PageDataDB.sSN. Each time it
 * is shown, componentShown links the eight shot rows into 1-based arrays and fills every source
 * and backup list with the volumes PageDataDB reports. Choosing a function in jcbFunction
 * refreshes each row's status and decides which rows can be picked. CheckResult enables OK only
 * when the confirm box is ticked and a pickable shot is selected. OK then writes one command into
 * a CmdQueue buffer and waits on dlgProgressCheck. cCale carries the scheduled split time between
 * the date controls and jbOk_actionPerformed.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class frmAdvSnapshot extends JDialog {
	/**
	 * Time used for a scheduled split. It is reset to now when the dialog is shown, when Split
	 * shot is chosen and when Split scheduling is selected, and replaced by the date picker's
	 * result. jbOk_actionPerformed later reads it field by field.
	 */
	Calendar cCale;
	
	/**
	 * Holds the three split-mode radios, added at the end of jbInit, so at most one mode is
	 * selected at a time; jbOk_actionPerformed tests them in the order Split now, scheduling,
	 * cancel.
	 */
	ButtonGroup gpSplitFunc = new ButtonGroup();
	/**
	 * These four arrays are 1-based: index 0 stays null and index i holds the widgets of row "Shot
	 * i". They are filled only in componentShown, so they are null until the dialog is first
	 * shown. The loops run to iMaxShots, but only eight rows of widgets exist, so every index up
	 * to iMaxShots needs a widget.
	 */
	public JRadioButton[] jrShot = new JRadioButton[PageDataDB.iMaxShots+1];	
	public JComboBox[] jcbSource = new JComboBox[PageDataDB.iMaxShots+1];
	public JComboBox[] jcbDestination = new JComboBox[PageDataDB.iMaxShots+1];
	public JTextArea[] jtaStatus = new JTextArea[PageDataDB.iMaxShots+1];
	/**
	 * Filled in componentShown. Because the group makes shot selection exclusive,
	 * setSelected(true) on one row clears the others, and jcbFunction_actionPerformed relies on
	 * that to leave exactly one eligible shot picked.
	 */
	ButtonGroup gpShot = new ButtonGroup();
	
  JPanel jpStep1 = new JPanel();
  JPanel jpStep3 = new JPanel();
  JCheckBox jcCheck = new JCheckBox();
  JLabel jlStep3 = new JLabel();
  JPanel jpSummary = new JPanel();
  JLabel jlSummary = new JLabel();
  /**
   * Summary line below the confirm step; only CheckResult writes it.
   */
  JTextArea jtaResualt = new JTextArea();
  JButton jbCancel = new JButton();
  JLabel jlStep1 = new JLabel();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  JLabel jLabel1 = new JLabel();
  JPanel jpStep2 = new JPanel();
  JLabel jLabel3 = new JLabel();
  JComboBox jcbFunction = new JComboBox();
  JButton jbOk = new JButton();
  JTextArea jtaFuncDesc = new JTextArea();
  JRadioButton jrShot1 = new JRadioButton();
  JComboBox jcbSource2 = new JComboBox();
  JComboBox jcbDestination2 = new JComboBox();
  FlowLayout flowLayout1 = new FlowLayout();
  JComboBox jcbDestination3 = new JComboBox();
  JComboBox jcbSource1 = new JComboBox();
  JComboBox jcbDestination1 = new JComboBox();
  JComboBox jcbDestination4 = new JComboBox();
  JComboBox jcbSource3 = new JComboBox();
  JPanel jPanel2 = new JPanel();
  JTextArea jtaStatus1 = new JTextArea();
  JRadioButton jrShot2 = new JRadioButton();
  JTextArea jtaStatus2 = new JTextArea();
  JRadioButton jrShot3 = new JRadioButton();
  JTextArea jtaStatus3 = new JTextArea();
  JRadioButton jrShot4 = new JRadioButton();
  JComboBox jcbSource4 = new JComboBox();
  JTextArea jtaStatus4 = new JTextArea();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JTextArea jtaStatus5 = new JTextArea();
  JTextArea jtaStatus6 = new JTextArea();
  JTextArea jtaStatus7 = new JTextArea();
  JTextArea jtaStatus8 = new JTextArea();
  FlowLayout flowLayout2 = new FlowLayout();
  JRadioButton jrShot5 = new JRadioButton();
  JRadioButton jrShot6 = new JRadioButton();
  JRadioButton jrShot7 = new JRadioButton();
  JRadioButton jrShot8 = new JRadioButton();
  JComboBox jcbDestination5 = new JComboBox();
  JComboBox jcbSource5 = new JComboBox();
  JComboBox jcbDestination6 = new JComboBox();
  JComboBox jcbSource6 = new JComboBox();
  JComboBox jcbDestination7 = new JComboBox();
  JComboBox jcbSource7 = new JComboBox();
  JComboBox jcbDestination8 = new JComboBox();
  JComboBox jcbSource8 = new JComboBox();
  JRadioButton jrbSplit = new JRadioButton();
  JRadioButton jrbSplitScheduling = new JRadioButton();
	JRadioButton jrbSplitSchedulingCancel = new JRadioButton();
  JButton jbDateChoose = new JButton();

  /**
   * Builds a modal dialog with no owner and an empty title.
   */
  public frmAdvSnapshot() {
    super((Frame) null, "", true);
    try {
      // An exception thrown while building the widgets is only printed, and the dialog is still
      // constructed with whatever was set up before the failure.
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Lays out four panels on the content pane: function choice, shot table, confirm box, and
   * summary with OK and Cancel. It also wires every listener. Apart from the step icons, no
   * controller data is read here; that happens in this_componentShown.
   */
  private void jbInit() throws Exception {
    this.getContentPane().setLayout(flowLayout3);
    this.setSize(720, 690);
    jpStep1.setBorder(null);
    jpStep1.setMinimumSize(new Dimension(705, 115));
    jpStep1.setPreferredSize(new Dimension(705, 115));
    // jpStep1 has a null layout, so its children appear only where their setBounds rectangles put
    // them. The split radios and the date button share the row at y 82 to 85 under the function
    // combo.
    jpStep1.setLayout(null);
    jpStep3.setBorder(null);
    jpStep3.setMinimumSize(new Dimension(705, 75));
    jpStep3.setPreferredSize(new Dimension(705, 75));
    jpStep3.setLayout(flowLayout4);
    jcCheck.setMaximumSize(new Dimension(650, 30));
    jcCheck.setMinimumSize(new Dimension(650, 30));
    jcCheck.setPreferredSize(new Dimension(650, 30));
    jcCheck.setActionCommand("Confirm");
    jcCheck.setText("Confirm");
    jcCheck.addActionListener(new frmAdvSnapshot_jcCheck_actionAdapter(this));
    jlStep3.setMaximumSize(new Dimension(690, 25));
    jlStep3.setMinimumSize(new Dimension(690, 25));
    jlStep3.setPreferredSize(new Dimension(690, 25));
    // Step icons come from PageDataDB; a null icon just shows the label text.
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText("I understand that having snapshot could affect the overall performance.");
    jpSummary.setBorder(null);
    jpSummary.setMinimumSize(new Dimension(705, 120));
    jpSummary.setPreferredSize(new Dimension(705, 115));
    jpSummary.setLayout(flowLayout5);
    jlSummary.setMaximumSize(new Dimension(690, 25));
    jlSummary.setMinimumSize(new Dimension(690, 25));
    jlSummary.setPreferredSize(new Dimension(690, 25));
    jlSummary.setIcon(PageDataDB.imgStep5);
    jlSummary.setText("Summary");
    jtaResualt.setOpaque(false);
    jtaResualt.setMinimumSize(new Dimension(650, 35));
    jtaResualt.setPreferredSize(new Dimension(650, 35));
    jtaResualt.setEditable(false);
    jbCancel.setMaximumSize(new Dimension(100, 30));
    jbCancel.setMinimumSize(new Dimension(100, 30));
    jbCancel.setPreferredSize(new Dimension(100, 30));
    jbCancel.setText("Cancel");
    jbCancel.addActionListener(new frmAdvSnapshot_jbCancel_actionAdapter(this));
    jlStep1.setMaximumSize(new Dimension(32767, 32767));
    jlStep1.setMinimumSize(new Dimension(690, 25));
    jlStep1.setPreferredSize(new Dimension(690, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText("Select a mirror snapshot function");
    jlStep1.setBounds(new Rectangle(7, 7, 690, 30));
    jLabel1.setMaximumSize(new Dimension(480, 15));
    jLabel1.setMinimumSize(new Dimension(480, 15));
    jLabel1.setPreferredSize(new Dimension(400, 15));
    jpStep2.setBorder(null);
    jpStep2.setMinimumSize(new Dimension(710, 330));
    jpStep2.setPreferredSize(new Dimension(710, 310));
    jpStep2.setLayout(flowLayout1);
    jLabel3.setBorder(null);
    jLabel3.setMaximumSize(new Dimension(690, 25));
    jLabel3.setMinimumSize(new Dimension(690, 25));
    jLabel3.setPreferredSize(new Dimension(690, 25));
    jLabel3.setIcon(PageDataDB.imgStep2);
    jLabel3.setText("Shot list");
    jcbFunction.setMinimumSize(new Dimension(150, 30));
    jcbFunction.setPreferredSize(new Dimension(150, 27));
    jcbFunction.setBounds(new Rectangle(25, 42, 192, 27));
    // The listener is registered before the items are added. Adding the first item to the empty
    // combo selects it and fires an action event while the shot arrays are still null, which is
    // why jcbFunction_actionPerformed returns early on a null jrShot[1]. The item order 0 to 3 is
    // the index that jcbFunction_actionPerformed, CheckResult and jbOk_actionPerformed switch on,
    // so reordering these lines changes which command is sent.
    jcbFunction.addActionListener(new frmAdvSnapshot_jcbFunction_actionAdapter(this));
    jcbFunction.addItem("Create shot");
    jcbFunction.addItem("Delete shot");
    jcbFunction.addItem("Split shot");
    jcbFunction.addItem("Resynchronize shot");
    jbOk.setMaximumSize(new Dimension(100, 30));
    jbOk.setMinimumSize(new Dimension(100, 30));
    jbOk.setPreferredSize(new Dimension(100, 30));
    jbOk.setText("OK");
    jbOk.addActionListener(new frmAdvSnapshot_jbOk_actionAdapter(this));
    jtaFuncDesc.setOpaque(false);
    jtaFuncDesc.setBorder(null);
    jtaFuncDesc.setMinimumSize(new Dimension(450, 50));
    jtaFuncDesc.setPreferredSize(new Dimension(450, 55));
    jtaFuncDesc.setBounds(new Rectangle(249, 42, 406, 27));
    jrShot1.setOpaque(false);
    jrShot1.setMaximumSize(new Dimension(22, 23));
    jrShot1.setMinimumSize(new Dimension(22, 23));
    jrShot1.setPreferredSize(new Dimension(90, 25));
    jrShot1.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot1.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot1.setMnemonic('0');
    jrShot1.setText("Shot 1");
    jrShot1.addActionListener(new frmAdvSnapshot_jrShot1_actionAdapter(this));
    jcbSource2.setPreferredSize(new Dimension(140, 23));
    jcbDestination2.setPreferredSize(new Dimension(140, 23));
    jcbDestination3.setPreferredSize(new Dimension(140, 23));
    jcbSource1.setPreferredSize(new Dimension(140, 23));
    jcbDestination1.setPreferredSize(new Dimension(140, 23));
    jcbDestination4.setPreferredSize(new Dimension(140, 23));
    jcbSource3.setPreferredSize(new Dimension(140, 23));
    jPanel2.setBorder(null);
    // Rows here are four widgets of 90, 140, 140 and 310 pixels, which is 680. With a 4-pixel
    // horizontal gap before each widget and after the last, that makes 5×4=20 more, or 700,
    // exactly this width, so each shot wraps onto its own row. The 20-high header row plus eight
    // 25-high rows with 5-pixel vertical gaps give 5+(20+5)+8×(25+5)=270.
    jPanel2.setPreferredSize(new Dimension(700, 270));
    jPanel2.setLayout(flowLayout2);
    jtaStatus1.setOpaque(false);
    jtaStatus1.setBorder(null);
    jtaStatus1.setPreferredSize(new Dimension(310, 23));
    jtaStatus1.setEditable(false);
    jtaStatus2.setOpaque(false);
    jtaStatus2.setBorder(null);
    jtaStatus2.setPreferredSize(new Dimension(310, 23));
    jtaStatus2.setEditable(false);
    jtaStatus3.setOpaque(false);
    jtaStatus3.setPreferredSize(new Dimension(310, 23));
    jtaStatus3.setEditable(false);
    flowLayout1.setHgap(2);
    flowLayout1.setVgap(2);
    jcbSource4.setPreferredSize(new Dimension(140, 23));
    jtaStatus4.setOpaque(false);
    jtaStatus4.setPreferredSize(new Dimension(310, 23));
    jtaStatus4.setEditable(false);
    jrShot2.setPreferredSize(new Dimension(90, 25));
    jrShot2.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot2.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot2.setText("Shot 2");
    jrShot2.addActionListener(new frmAdvSnapshot_jrShot2_actionAdapter(this));
    jrShot3.setPreferredSize(new Dimension(90, 25));
    jrShot3.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot3.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot3.setText("Shot 3");
    jrShot3.addActionListener(new frmAdvSnapshot_jrShot3_actionAdapter(this));
    jrShot4.setPreferredSize(new Dimension(90, 25));
    jrShot4.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot4.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot4.setText("Shot 4");
    jrShot4.addActionListener(new frmAdvSnapshot_jrShot4_actionAdapter(this));
    jLabel2.setBorder(null);
    jLabel2.setPreferredSize(new Dimension(90, 20));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Shot No.");
    jLabel4.setPreferredSize(new Dimension(310, 20));
    jLabel4.setText("Status");
    jLabel5.setPreferredSize(new Dimension(140, 20));
    jLabel5.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel5.setText("Backup volume");
    jLabel6.setPreferredSize(new Dimension(140, 20));
    jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
    jLabel6.setText("Source volume");
    jtaStatus5.setOpaque(false);
    jtaStatus5.setMinimumSize(new Dimension(300, 35));
    jtaStatus5.setPreferredSize(new Dimension(310, 23));
    jtaStatus5.setEditable(false);
    jtaStatus6.setOpaque(false);
    jtaStatus6.setMinimumSize(new Dimension(300, 35));
    jtaStatus6.setPreferredSize(new Dimension(310, 23));
    jtaStatus6.setEditable(false);
    jtaStatus7.setOpaque(false);
    jtaStatus7.setMinimumSize(new Dimension(300, 35));
    jtaStatus7.setPreferredSize(new Dimension(310, 23));
    jtaStatus7.setEditable(false);
    jtaStatus8.setOpaque(false);
    jtaStatus8.setMinimumSize(new Dimension(300, 35));
    jtaStatus8.setPreferredSize(new Dimension(310, 23));
    jtaStatus8.setEditable(false);
    jrShot5.setPreferredSize(new Dimension(90, 25));
    jrShot5.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot5.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot5.setText("Shot 5");
    jrShot5.addActionListener(new frmAdvSnapshot_jrShot5_actionAdapter(this));
    jrShot6.setPreferredSize(new Dimension(90, 25));
    jrShot6.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot6.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot6.setText("Shot 6");
    jrShot6.addActionListener(new frmAdvSnapshot_jrShot6_actionAdapter(this));
    jrShot7.setMaximumSize(new Dimension(75, 23));
    jrShot7.setMinimumSize(new Dimension(75, 23));
    jrShot7.setPreferredSize(new Dimension(90, 25));
    jrShot7.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot7.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot7.setText("Shot 7");
    jrShot7.addActionListener(new frmAdvSnapshot_jrShot7_actionAdapter(this));
    jrShot8.setMaximumSize(new Dimension(75, 23));
    jrShot8.setMinimumSize(new Dimension(75, 23));
    jrShot8.setPreferredSize(new Dimension(90, 25));
    jrShot8.setHorizontalAlignment(SwingConstants.CENTER);
    jrShot8.setHorizontalTextPosition(SwingConstants.RIGHT);
    jrShot8.setText("Shot 8");
    jrShot8.addActionListener(new frmAdvSnapshot_jrShot8_actionAdapter(this));
    jcbSource5.setPreferredSize(new Dimension(140, 23));
    jcbDestination5.setPreferredSize(new Dimension(140, 23));
    jcbSource6.setPreferredSize(new Dimension(140, 23));
    jcbDestination6.setPreferredSize(new Dimension(140, 23));
    jcbSource7.setPreferredSize(new Dimension(140, 23));
    jcbDestination7.setPreferredSize(new Dimension(140, 23));
    jcbSource8.setPreferredSize(new Dimension(140, 23));
    jcbDestination8.setPreferredSize(new Dimension(140, 23));
    // The component listener makes this_componentShown run each time the dialog becomes visible,
    // so the lists and statuses are rebuilt from PageDataDB on every showing.
    this.addComponentListener(new frmAdvSnapshot_this_componentAdapter(this));
    flowLayout2.setHgap(4);
    jrbSplit.setText("Split now");
    jrbSplit.setBounds(new Rectangle(16, 85, 122, 23));
    jrbSplitScheduling.setPreferredSize(new Dimension(120, 23));
    jrbSplitScheduling.setText("Split scheduling");
    jrbSplitScheduling.setBounds(new Rectangle(157, 85, 153, 23));
    jrbSplitScheduling.addActionListener(new frmAdvSnapshot_jrbSplitScheduling_actionAdapter(this));
    // The change listener shows and hides the date button as the scheduling radio toggles. The
    // action listener then compares the chosen time with the controller clock. On a click the
    // selection change, and so stateChanged, comes before the action event.
    jrbSplitScheduling.addChangeListener(new frmAdvSnapshot_jrbSplitScheduling_changeAdapter(this));
    jrbSplitSchedulingCancel.setText("Cancel scheduling");
    jrbSplitSchedulingCancel.setBounds(new Rectangle(521, 85, 154, 23));
    // The date button sits between the scheduling and cancel radios. It stays hidden until Split
    // scheduling is selected, and its text is the scheduled time that
    // jrbSplitScheduling_actionPerformed parses back.
    jbDateChoose.setBounds(new Rectangle(313, 82, 172, 29));
    jbDateChoose.setText("Date Choose");
    jbDateChoose.addActionListener(new frmAdvSnapshot_jbDateChoose_actionAdapter(this));
    // The content pane uses a FlowLayout. Each panel is about 705 pixels wide, so each one takes a
    // row of its own, and this add order sets the top-to-bottom order of the steps.
    this.getContentPane().add(jpStep1, null);
    jpSummary.add(jlSummary, null);
    jpSummary.add(jtaResualt, null);
    jpSummary.add(jLabel1, null);
    jpSummary.add(jbOk, null);
    jpSummary.add(jbCancel, null);
    jpStep3.add(jlStep3, null);
    jpStep3.add(jcCheck, null);
    jpStep2.add(jLabel3, null);
    jpStep2.add(jPanel2, null);
    // The header labels go in the same order as each row: shot radio, source list, backup list,
    // status. jLabel6 (Source) is added before jLabel5 (Backup) to match.
    jPanel2.add(jLabel2, null);
    jPanel2.add(jLabel6, null);
    jPanel2.add(jLabel5, null);
    jPanel2.add(jLabel4, null);
    jPanel2.add(jrShot1, null);
    jPanel2.add(jcbSource1, null);
    jPanel2.add(jcbDestination1, null);
    jPanel2.add(jtaStatus1, null);
    jPanel2.add(jrShot2, null);
    jPanel2.add(jcbSource2, null);
    jPanel2.add(jcbDestination2, null);
    jPanel2.add(jtaStatus2, null);
    jPanel2.add(jrShot3, null);
    jPanel2.add(jcbSource3, null);
    jPanel2.add(jcbDestination3, null);
    jPanel2.add(jtaStatus3, null);
    jPanel2.add(jrShot4, null);
    jPanel2.add(jcbSource4, null);
    jPanel2.add(jcbDestination4, null);
    jPanel2.add(jtaStatus4, null);
    jPanel2.add(jrShot5, null);
    jPanel2.add(jcbSource5, null);
    jPanel2.add(jcbDestination5, null);
    jPanel2.add(jtaStatus5, null);
    jPanel2.add(jrShot6, null);
    jPanel2.add(jcbSource6, null);
    jPanel2.add(jcbDestination6, null);
    jPanel2.add(jtaStatus6, null);
    jPanel2.add(jrShot7, null);
    jPanel2.add(jcbSource7, null);
    jPanel2.add(jcbDestination7, null);
    jPanel2.add(jtaStatus7, null);
    jPanel2.add(jrShot8, null);
    jPanel2.add(jcbSource8, null);
    jPanel2.add(jcbDestination8, null);
    jPanel2.add(jtaStatus8, null);
    jpStep1.add(jlStep1, null);
    jpStep1.add(jtaFuncDesc, null);
    jpStep1.add(jcbFunction, null);
    jpStep1.add(jrbSplitScheduling);
    jpStep1.add(jbDateChoose);
    jpStep1.add(jrbSplitSchedulingCancel);
    jpStep1.add(jrbSplit);
    this.getContentPane().add(jpStep2, null);
    this.getContentPane().add(jpStep3, null);
    this.getContentPane().add(jpSummary, null);
		
		gpSplitFunc.add(jrbSplit);
		gpSplitFunc.add(jrbSplitScheduling);
		gpSplitFunc.add(jrbSplitSchedulingCancel);
  }

  /**
   * Rebuilds the shot table from controller data each time the dialog is shown. It then selects
   * the first function, which starts the per-shot refresh in jcbFunction_actionPerformed.
   */
  public void this_componentShown(ComponentEvent e) {
    long lnTmpSliceSize = 0;

    cCale = Calendar.getInstance();
		// The first day of the week affects only week-based fields. The DAY_OF_WEEK numbers read
		// in jbOk_actionPerformed keep Sunday as 1 through Saturday as 7.
		cCale.setFirstDayOfWeek(Calendar.SATURDAY);
		jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
    
    jrShot[1] = jrShot1;
    jrShot[2] = jrShot2;
    jrShot[3] = jrShot3;
    jrShot[4] = jrShot4;
    jrShot[5] = jrShot5;
    jrShot[6] = jrShot6;
    jrShot[7] = jrShot7;
    jrShot[8] = jrShot8;
    // Each row's radio joins gpShot here rather than in jbInit, so shot selection becomes
    // exclusive only once the dialog has been shown.
    for (int i=1;i<=PageDataDB.iMaxShots;i++){
			gpShot.add(jrShot[i]);
    }
    
    jcbSource[1] = jcbSource1;
    jcbSource[2] = jcbSource2;
    jcbSource[3] = jcbSource3;
    jcbSource[4] = jcbSource4;
    jcbSource[5] = jcbSource5;
    jcbSource[6] = jcbSource6;
    jcbSource[7] = jcbSource7;
    jcbSource[8] = jcbSource8;
    
    jcbDestination[1] = jcbDestination1;
    jcbDestination[2] = jcbDestination2;
    jcbDestination[3] = jcbDestination3;
    jcbDestination[4] = jcbDestination4;
    jcbDestination[5] = jcbDestination5;
    jcbDestination[6] = jcbDestination6;
    jcbDestination[7] = jcbDestination7;
    jcbDestination[8] = jcbDestination8;
    
    jtaStatus[1] = jtaStatus1;
    jtaStatus[2] = jtaStatus2;
    jtaStatus[3] = jtaStatus3;
    jtaStatus[4] = jtaStatus4;
    jtaStatus[5] = jtaStatus5;
    jtaStatus[6] = jtaStatus6;
    jtaStatus[7] = jtaStatus7;
    jtaStatus[8] = jtaStatus8;

    // The lists are emptied first so that showing the dialog again does not append a second copy
    // of every volume. Also, jcbFunction_actionPerformed may have cut a row's lists down to one
    // item.
    for (int iItem=1;iItem<=PageDataDB.iMaxShots;iItem++){
    	jcbSource[iItem].removeAllItems();
    	jcbDestination[iItem].removeAllItems();
      jtaStatus[iItem].setText("");
    }

    // Every slice with a positive size on arrays 1 to iMaxArrays, slices 0 to iMaxSlices-1, is
    // offered identically in all source and backup lists. The text is parsed by fixed position
    // later. In "Array 1 Slice 0 " the trailing space makes the length 16, so substring(14,16)
    // gives "0 " and the slice is 0. In "Array 1 Slice 10 " it gives "10".
    for (int iArrays=1;iArrays<=PageDataDB.iMaxArrays;iArrays++){
      for (int i=0;i<=PageDataDB.iMaxSlices-1;i++){
        lnTmpSliceSize = PageDataDB.GetSliceSize(PageDataDB.sSN, iArrays, i);
      	if (lnTmpSliceSize>0){
          for (int iItem=1;iItem<=PageDataDB.iMaxShots;iItem++){
        		jcbSource[iItem].addItem("Array "+Integer.toString(iArrays)+" Slice "+Integer.toString(i)+" ");	
        		jcbDestination[iItem].addItem("Array "+Integer.toString(iArrays)+" Slice "+Integer.toString(i)+" ");	
          }
      	}
      }
    }

    // Disk status is parsed as hexadecimal, and only disks whose status is exactly 1 are listed.
    // The trailing spaces keep substring(5,7) in range for one-digit disks: "JBOD 3          "
    // gives "3 ", and trimmed that is 3.
    for (int iDiskNumber = 1;iDiskNumber<=PageDataDB.iMaxDisks;iDiskNumber++){
      	if (Integer.parseInt(PageDataDB.GetDiskStatus(PageDataDB.sSN,iDiskNumber),16) == 1){
          for (int iItem=1;iItem<=PageDataDB.iMaxShots;iItem++){
            jcbSource[iItem].addItem("JBOD "+Integer.toString(iDiskNumber)+"          ");
            jcbDestination[iItem].addItem("JBOD "+Integer.toString(iDiskNumber)+"          ");
          }
        }		
    }

    // Setting index 0 fires the combo's action event, so jcbFunction_actionPerformed refreshes the
    // descriptions, statuses and eligible rows here. The next two lines then repeat its reset of
    // OK and the confirm box.
    jcbFunction.setSelectedIndex(0);
    jbOk.setEnabled(false);
    jcCheck.setSelected(false);
  }

  /**
   * Refreshes the dialog for the chosen function. It shows the split-mode radios only for Split,
   * clears the confirmation, writes each shot's status text, cuts the lists of used shots down to
   * their actual volumes, and enables and selects only the rows the function can act on.
   */
  public void jcbFunction_actionPerformed(ActionEvent e) {
    int iTmpSliceNo;
    int iTmpArrayNo;
    String sTmpItem;
    StringBuffer sbShotStatus = new StringBuffer(128);

    // The arrays are filled only in this_componentShown, and the combo fires this handler while
    // jbInit adds its items, before that.
    if (jrShot[1]==null){
    	return;
    }

		// All split controls start hidden. Only the Split case brings back the three radios. The
		// date button comes back only through jrbSplitScheduling_stateChanged when scheduling is
		// picked.
		jrbSplit.setEnabled(false);
		jrbSplit.setVisible(false);
		jrbSplitScheduling.setEnabled(false);
		jrbSplitScheduling.setVisible(false);
		jrbSplitSchedulingCancel.setEnabled(false);
		jrbSplitSchedulingCancel.setVisible(false);
		jbDateChoose.setEnabled(false);
		jbDateChoose.setVisible(false);

    switch (jcbFunction.getSelectedIndex()) {
    	case 0: 
      	jtaFuncDesc.setText("Create a shot for an existing volume.");
        break;
      case 1: 
      	jtaFuncDesc.setText("Delete an existing shot.");
        break;
      case 2: 
      	jtaFuncDesc.setText("Split an existing shot or change scheduling.");
				// The scheduled time restarts at the current time whenever Split shot is chosen.
				cCale = Calendar.getInstance();
				jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
				jrbSplit.setEnabled(true);
				jrbSplit.setVisible(true);
				jrbSplitScheduling.setEnabled(true);
				jrbSplitScheduling.setVisible(true);
				jrbSplitSchedulingCancel.setEnabled(true);
				jrbSplitSchedulingCancel.setVisible(true);
				
				// Split now becomes the default mode each time Split shot is chosen. Through
				// gpSplitFunc this deselects the other two radios.
				jrbSplit.setSelected(true);
        break;
      case 3: 
        jtaFuncDesc.setText("Resynchronize an existing shot.");
        break;
    }

    // Unticking the confirm box before CheckResult disables OK and clears the summary, so the user
    // must confirm again after every function change.
    jcCheck.setSelected(false);
    CheckResult();

    // Rows are visited from the highest shot down, and each eligible row is selected as it is
    // reached. In the shared group the last one selected wins, so the lowest eligible shot ends up
    // picked. For example, if shots 3 and 5 are Available under Create, 5 is selected first, then
    // 3.
    for (int iItem=jcbSource.length-1;iItem>=1;iItem--){
    	sbShotStatus.delete(0, sbShotStatus.length());
      // Status codes without a case leave the status text empty. Codes 2 and 6 both show the split
      // time.
      switch (PageDataDB.GetShotStatus(PageDataDB.sSN, iItem)){
        case 0: /* Available */
          sbShotStatus.append("Available.");
          break;
        case 1: /* Sync */
          sbShotStatus.append("Sync.");
          // A pending split schedule is reported only for shots in Sync state.
          if (PageDataDB.GetShotSchedulingStatus(PageDataDB.sSN, iItem)==1){
          	sbShotStatus.append(" (Split scheduling :"+PageDataDB.GetShotSplitScheduleTime(PageDataDB.sSN, iItem)+")");
          }
          break;
        case 2: /* Split */
          sbShotStatus.append("Split ( ");
          sbShotStatus.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN, iItem));
          sbShotStatus.append(" )");
          break;
        case 3:
          sbShotStatus.append("Source volume failed");
          break;
        case 4:
          sbShotStatus.append("Backup volume failed");
          break;
        case 5:
          sbShotStatus.append("Source volume > Backup volume");
          break;
        case 6:
          sbShotStatus.append("Split ( ");
          sbShotStatus.append(PageDataDB.GetShotSplitTime(PageDataDB.sSN, iItem));
          sbShotStatus.append(" )");        	
          break;
      }

      // For a shot in use, both of its lists are cut down to the one volume the controller
      // reports, so the row shows what the shot is made of. An Available shot keeps the full lists
      // for Create.
      if (PageDataDB.GetShotStatus(PageDataDB.sSN, iItem) != 0) {
      	/********** Source Volume **********/
        iTmpArrayNo = PageDataDB.GetShotSoruceArrayNo(PageDataDB.sSN, iItem);
        iTmpSliceNo = PageDataDB.GetShotSoruceSliceNo(PageDataDB.sSN, iItem);
        // keep only the item matching the shot's volume; array numbers above 128 are JBOD disks
        for (int i=jcbSource[iItem].getItemCount()-1; i>=0; i--){
          // Going from the last index down keeps the indexes still to be visited valid after
          // removeItemAt. Selecting each index is how the item text is read.
          jcbSource[iItem].setSelectedIndex(i);
          sTmpItem = jcbSource[iItem].getSelectedItem().toString();
          // Array numbers above 128 stand for disks, numbered from 129. For example, a source
          // array of 130 keeps only the item whose number after "JBOD" is 2 and drops every Array
          // item.
          if (iTmpArrayNo > 128){
            if (sTmpItem.substring(0,4).equals("JBOD")){
              if (Integer.parseInt(sTmpItem.substring(5,7).trim())!=iTmpArrayNo-128){
                jcbSource[iItem].removeItemAt(i);
              }
            }
            else{
              jcbSource[iItem].removeItemAt(i);
            }
          } else {
            if (sTmpItem.substring(0,4).equals("JBOD")){
              jcbSource[iItem].removeItemAt(i);
            } else {
            	// Both the array and the slice must match. With source array 1 and slice 2, only
            	// "Array 1 Slice 2 " survives.
            	if (Integer.parseInt(sTmpItem.substring(5,7).trim())!=iTmpArrayNo ||
            			Integer.parseInt(sTmpItem.substring(14,16).trim())!=iTmpSliceNo){
                jcbSource[iItem].removeItemAt(i);
              }
            }
          }
        }
        
        /********** Destination Volume **********/
        iTmpArrayNo = PageDataDB.GetShotTargetArrayNo(PageDataDB.sSN, iItem);
        // The backup volume is narrowed by the same rules as the source, using the target array
        // and slice.
        iTmpSliceNo = PageDataDB.GetShotTargetSliceNo(PageDataDB.sSN, iItem);
        for (int i=jcbDestination[iItem].getItemCount()-1; i>=0; i--){
          jcbDestination[iItem].setSelectedIndex(i);
          sTmpItem = jcbDestination[iItem].getSelectedItem().toString();
          if (iTmpArrayNo > 128){
            if (sTmpItem.substring(0,4).equals("JBOD")){
              if (Integer.parseInt(sTmpItem.substring(5,7).trim())!=iTmpArrayNo-128){
                jcbDestination[iItem].removeItemAt(i);
              }
            }
            else{
              jcbDestination[iItem].removeItemAt(i);
            }
          } else {
            if (sTmpItem.substring(0,4).equals("JBOD")){
              jcbDestination[iItem].removeItemAt(i);
            } else {
            	if (Integer.parseInt(sTmpItem.substring(5,7).trim())!=iTmpArrayNo ||
            			Integer.parseInt(sTmpItem.substring(14,16).trim())!=iTmpSliceNo){
                jcbDestination[iItem].removeItemAt(i);
              }
            }
          }
        }

        // Export details are added only for shots in use, after the state text, as in "Sync.,
        // Export(LUN 0)".
        if (PageDataDB.GetShotExportStatus(PageDataDB.sSN, iItem)==1){
          sbShotStatus.append(", Export(LUN ");
          sbShotStatus.append(Integer.toString(PageDataDB.GetShotExportLUN(PageDataDB.sSN, iItem)));
          sbShotStatus.append(")");
        }
      }
      
      jtaStatus[iItem].setText(sbShotStatus.toString());
      // Eligibility by function is: Create needs status 0, Delete any non-zero status, Split
      // status 1, and Resynchronize status 6. Eligible rows are enabled and selected; the others
      // are disabled with their lists.
      switch (jcbFunction.getSelectedIndex()) {
      	case 0: /* Create */
      		if (PageDataDB.GetShotStatus(PageDataDB.sSN, iItem) == 0){
	          jrShot[iItem].setEnabled(true);
	          jrShot[iItem].setSelected(true);
	          jcbSource[iItem].setEnabled(true);
	          jcbDestination[iItem].setEnabled(true);
	        } else {
	          // A disabled row can stay selected in gpShot, and CheckResult skips it because it
	          // also requires isEnabled.
	          jrShot[iItem].setEnabled(false);
	          jcbSource[iItem].setEnabled(false);
	          jcbDestination[iItem].setEnabled(false);
	        }
      		break;
        case 1: /* Delete */
          if (PageDataDB.GetShotStatus(PageDataDB.sSN, iItem) != 0){
          	jrShot[iItem].setEnabled(true);
          	jrShot[iItem].setSelected(true);
          	jcbSource[iItem].setEnabled(true);
          	jcbDestination[iItem].setEnabled(true);
        	} else {
          	jrShot[iItem].setEnabled(false);
          	jcbSource[iItem].setEnabled(false);
          	jcbDestination[iItem].setEnabled(false);
          }
          break;
        case 2: /* Split */
	        if (1==PageDataDB.GetShotStatus(PageDataDB.sSN, iItem)){
	        	jrShot[iItem].setEnabled(true);
	          jrShot[iItem].setSelected(true);
	          jcbSource[iItem].setEnabled(true);
	          jcbDestination[iItem].setEnabled(true);
	        } else {
	        	jrShot[iItem].setEnabled(false);
	          jcbSource[iItem].setEnabled(false);
	          jcbDestination[iItem].setEnabled(false);
	        }
          break;
        case 3: /* Re-Sync */
        	if (6==PageDataDB.GetShotStatus(PageDataDB.sSN, iItem)){
        		jrShot[iItem].setEnabled(true);
          	jrShot[iItem].setSelected(true);
          	jcbSource[iItem].setEnabled(true);
          	jcbDestination[iItem].setEnabled(true);
        	} else {
        		jrShot[iItem].setEnabled(false);
          	jcbSource[iItem].setEnabled(false);
          	jcbDestination[iItem].setEnabled(false);
        	}
          break;
          default:
          	if (1==PageDataDB.GetShotStatus(PageDataDB.sSN, iItem)){
        		jrShot[iItem].setEnabled(true);
          	jrShot[iItem].setSelected(true);
          	jcbSource[iItem].setEnabled(true);
          	jcbDestination[iItem].setEnabled(true);
        	} else {
        		jrShot[iItem].setEnabled(false);
          	jcbSource[iItem].setEnabled(false);
          	jcbDestination[iItem].setEnabled(false);
        	}
      }
    }
  }

  /**
   * Chooses the lowest shot that is both selected and enabled, and turns the confirm state into
   * the summary text and the OK button state. It runs after every function change, shot click and
   * confirm toggle.
   */
  public void CheckResult() {
    int iShotNo = 0;
    for (int i = 1; i <= PageDataDB.iMaxShots; i++) {
        if (jrShot[i].isSelected() == true && jrShot[i].isEnabled() == true) {
          iShotNo = i;
          break;
        }
    }
    if (jcCheck.isSelected() == true) {
      // With no usable shot, only the message is set. jbOk keeps the disabled state it got while
      // the box was unticked.
      if (iShotNo == 0) {
        jtaResualt.setText("There is no available shot.");
      }
      else { 
        // OK is enabled only here, so a command can be sent only after confirmation with a usable
        // shot.
        jbOk.setEnabled(true);
        switch (jcbFunction.getSelectedIndex()) {
          case 0:
            jtaResualt.setText("Create shot " + Integer.toString(iShotNo));
            break;
          case 1:
            jtaResualt.setText("Delete shot " + Integer.toString(iShotNo));
            break;
          case 2:
            jtaResualt.setText("Split shot " + Integer.toString(iShotNo));
            break;
          case 3:
            jtaResualt.setText("Resynchronize shot " + Integer.toString(iShotNo));
            break;
        }

      }
    }
    else {
      // Unticking always disables OK and blanks the summary.
      jbOk.setEnabled(false);
      jtaResualt.setText("");
    }
  } //end CheckResult

  /**
   * Closes the dialog without queuing any command.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    this.dispose();
  }
  
  /**
   * Writes the selected function as one command and hands it to dlgProgressCheck. Byte 3 is the
   * command code and byte 4 the number of payload bytes starting at byte 5. The shot number goes
   * in byte 5, and the page is refreshed only when the check reports success.
   */
  public void jbOk_actionPerformed(ActionEvent e) {
  	int iShotNo;
    String sTmpItem;
    int iTmpJBODNo;
    CmdQueue cmdQueue = new CmdQueue();

    CmdQueue.NewTimestamp();
    cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
    // The command bytes are written into the array held at row iRows, column 5 of the queue's
    // table, right after NewCommand adds that row.
    byte[] bCmds = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
    
    /* header: 0xFF, time stamp */
    bCmds[0] = (byte) 0xFF;
    bCmds[1] = 0;
    bCmds[2] = 0;
    
    /* byte 3: command code, byte 4: payload length */
    switch (jcbFunction.getSelectedIndex()) {
    	/*** CREATE SHOT ***/
    	case 0:
    		// Create uses code 112 with five payload bytes: shot, source array, source slice,
    		// backup array, backup slice.
    		bCmds[3] = 112;
        bCmds[4] = 0x05;

        for (int i=1;i<=PageDataDB.iMaxShots;i++){
        	if (jrShot[i].isSelected()==true) {
        		/********* Shot No. *********************/
        		iShotNo = i;
        		System.out.println("create Shot "+iShotNo);
            bCmds[5] = (byte)iShotNo;

            /********* Source Volume ******************/
            sTmpItem = jcbSource[iShotNo].getSelectedItem().toString();
            System.out.println("Source :"+sTmpItem);
            if (sTmpItem.substring(0,4).equals("JBOD")){    
              // A disk is sent as its number plus 128 with slice 0, the same encoding
              // jcbFunction_actionPerformed reads back. "JBOD 12" gives 140, stored as byte 0x8C,
              // which prints as -116 in Java.
              iTmpJBODNo = Integer.parseInt(sTmpItem.substring(5,7).trim())+128;
              bCmds[6] = (byte)iTmpJBODNo;
              bCmds[7] = 0x00;
            } else {
              // The array number comes from characters 5 and 6 and the slice from 14 and 15 of the
              // fixed-width item text built in this_componentShown.
              bCmds[6] = (byte)Integer.parseInt(sTmpItem.substring(5,7).trim());
              bCmds[7] = (byte)Integer.parseInt(sTmpItem.substring(14,16).trim());
            }
            
            /********* Destination Volume **************/
            sTmpItem = jcbDestination[iShotNo].getSelectedItem().toString();
            System.out.println("Destination :"+sTmpItem);
            if (sTmpItem.substring(0,4).equals("JBOD")){    
              iTmpJBODNo = Integer.parseInt(sTmpItem.substring(5,7).trim())+128;
              bCmds[8] = (byte)iTmpJBODNo;
              bCmds[9] = 0x00;
            } else {
              bCmds[8] = (byte)Integer.parseInt(sTmpItem.substring(5,7).trim());
              bCmds[9] = (byte)Integer.parseInt(sTmpItem.substring(14,16).trim());
            }
        	}
        }
      	break;
      
      	/*** DELETE SHOT ***/
        case 1:
        	// Delete uses code 113 with one payload byte, the shot number.
        	bCmds[3] = 113;
        	bCmds[4] = 0x01;
          
	        for (int i=1;i<=PageDataDB.iMaxShots;i++){
	        	if (jrShot[i].isSelected()==true) {
	        		/********* Shot No. *********************/
	        		iShotNo = i;
	        		System.out.println("Delete Shot "+iShotNo);
	            bCmds[5] = (byte)iShotNo;
	        	}
	        }
          
        	break;
        /*** SPLIT SHOT ***/
          case 2:
          	int iSplitFunc = 0;
          	
          	// Exactly one split radio is normally selected, because jcbFunction_actionPerformed
          	// selects Split now and gpSplitFunc keeps the three exclusive.
          	if (jrbSplit.isSelected()==true){
          		iSplitFunc = 1;
          	}else if (jrbSplitScheduling.isSelected()==true){
          		iSplitFunc = 2;
          	}else if (jrbSplitSchedulingCancel.isSelected()==true){
          		iSplitFunc = 3;
          	}
          	
          	switch (iSplitFunc) {
          		case 1:
          			/*** SPLIT NOW ***/
        				bCmds[3] = 115;
		        		// Split now uses code 115 with two payload bytes: the shot number and the
		        		// value 1 in byte 6.
		        		bCmds[4] = 0x02;
		        		
		        		for (int i=1;i<=PageDataDB.iMaxShots;i++){
				      		if (jrShot[i].isSelected()==true) {
				    				/********* Shot No. *********************/
				        		iShotNo = i;
				        		System.out.println("Split Shot "+iShotNo);
				            bCmds[5] = (byte)iShotNo;
				        	}
				        }
          			
          			bCmds[6] = 1;
          			break;
          			
          		case 2:
          			/*** SPLIT SCHEDULING ***/
        				bCmds[3] = 116;
		        		// A scheduled split uses code 116 with eight payload bytes in 5 to 12:
		        		// shot, mode 1, year, month, day, weekday, hour and minute. Seconds are
		        		// not sent.
		        		bCmds[4] = 0x08;
          			
		        		for (int i=1;i<=PageDataDB.iMaxShots;i++){
				      		if (jrShot[i].isSelected()==true) {
				    				/********* Shot No. *********************/
				        		iShotNo = i;
				        		System.out.println("Split Shot "+iShotNo);
				            bCmds[5] = (byte)iShotNo;
				        	}
				        }
          			
		        		bCmds[6] = 1;
		        		
		        		
				        System.out.println("YEAR : "+(cCale.get(Calendar.YEAR)-2000));
				        System.out.println("MONTH : "+(cCale.get(Calendar.MONTH)+1));
				        System.out.println("DATE : "+(cCale.get(Calendar.DATE)));
				        System.out.println("DAY_OF_WEEK : "+(cCale.get(Calendar.DAY_OF_WEEK)));
				        System.out.println("HOUR_OF_DAY : "+(cCale.get(Calendar.HOUR_OF_DAY)));
				        System.out.println("HOUR : "+(cCale.get(Calendar.HOUR)));
				        System.out.println("MINUTE : "+(cCale.get(Calendar.MINUTE)));
				        System.out.println("SECOND : "+(cCale.get(Calendar.SECOND)));
				        
		            // The year is sent as an offset from 2000 in one byte, and the month gets 1
		            // added because Calendar months start at 0.
		            bCmds[7] = (byte)(cCale.get(Calendar.YEAR)-2000);
		            bCmds[8] = (byte)(cCale.get(Calendar.MONTH)+1);
		            bCmds[9] = (byte)(cCale.get(Calendar.DATE));
		            // day of week is sent as Monday=1 .. Sunday=7
		            if (cCale.get(Calendar.DAY_OF_WEEK)!=Calendar.SUNDAY){
		            	// Calendar numbers the days Sunday 1 to Saturday 7, so subtracting 1 turns
		            	// Monday (2) into 1 and Saturday (7) into 6. Sunday is handled below as 7.
		            	bCmds[10] = (byte)(cCale.get(Calendar.DAY_OF_WEEK)-1);	
		            }
		            else{
		            	bCmds[10] =(byte)7;
		            }
		            // The hour is on the 24-hour clock, 0 to 23.
		            bCmds[11] = (byte)(cCale.get(Calendar.HOUR_OF_DAY));
		            bCmds[12] = (byte)(cCale.get(Calendar.MINUTE));
		            
          			break;
          			
          		case 3:
          			/*** SPLIT SCHEDULE CANCEL ***/
        				bCmds[3] = 116;
		        		// Cancelling a schedule shares code 116 and the length 8 with scheduling,
		        		// and is told apart by the value 2 in byte 6 where a scheduled split has
		        		// 1.
		        		bCmds[4] = 0x08;
          			
		        		for (int i=1;i<=PageDataDB.iMaxShots;i++){
				      		if (jrShot[i].isSelected()==true) {
				    				/********* Shot No. *********************/
				        		iShotNo = i;
				        		System.out.println("Split Shot "+iShotNo);
				            bCmds[5] = (byte)iShotNo;
				        	}
				        }
				        
          			bCmds[6] = 2;
          			break;
        		}
        	break;
        	
      	/*** RE-SYNCHRONIZE SHOT ***/
        case 3:
        	// Resynchronize uses code 114 with one payload byte, the shot number.
        	bCmds[3] = 114;
        	bCmds[4] = 0x01;

	        for (int i=1;i<=PageDataDB.iMaxShots;i++){
	        	if (jrShot[i].isSelected()==true) {
	        		/********* Shot No. *********************/
	        		iShotNo = i;
	        		System.out.println("Delete Shot "+iShotNo);
	            bCmds[5] = (byte)iShotNo;
	        	}
	        }
        	break;
    }
    
    // The check is given the queue just filled, the timestamp from NewTimestamp and a count of one
    // command.
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = cmdQueue;
    dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount = 1;
    Point loc = this.getLocation();
    // The progress dialog is placed 50 pixels right of and below this dialog's corner.
    dlgPrgChk.setLocation(loc.x+50,loc.y+50);
    dlgPrgChk.setVisible(true);

    // bCmdCheck is read after setVisible returns. Only a successful check refreshes the page and
    // closes this dialog; otherwise it stays open with its selections.
    if (dlgPrgChk.bCmdCheck){
    	PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, loc);
    	this.dispose();
    }
  }

  /**
   * Ticking or unticking the confirm box re-evaluates the summary and the OK button.
   */
  public void jcCheck_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  /**
   * Each shot radio re-runs CheckResult so that the summary names the newly picked shot.
   */
  public void jrShot1_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot2_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot3_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot4_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot5_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot6_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot7_actionPerformed(ActionEvent e) {
    CheckResult();
  }

  public void jrShot8_actionPerformed(ActionEvent e) {
    CheckResult();
  }

	/**
	 * The picker starts at the current time rather than at cCale. A null result leaves cCale and
	 * the button text unchanged.
	 */
	public void jbDateChoose_actionPerformed(ActionEvent e) {
		DateChooser DATE_CHOOSER = new DateChooser((JFrame)null, "Date/Time");
		Date newDate = new Date();
		newDate = DATE_CHOOSER.select(newDate);
		if ( newDate != null ) {
			cCale.setTime(newDate);
			jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(newDate));
		}
		System.out.println("YEAR : "+(cCale.get(Calendar.YEAR)-2000));
		System.out.println("MONTH : "+(cCale.get(Calendar.MONTH)+1));
		System.out.println("DATE : "+(cCale.get(Calendar.DATE)));
		System.out.println("DAY_OF_WEEK : "+(cCale.get(Calendar.DAY_OF_WEEK)));
		System.out.println("HOUR_OF_DAY : "+(cCale.get(Calendar.HOUR_OF_DAY)));
		System.out.println("HOUR : "+(cCale.get(Calendar.HOUR)));
		System.out.println("MINUTE : "+(cCale.get(Calendar.MINUTE)));
		System.out.println("SECOND : "+(cCale.get(Calendar.SECOND)));
	}
	/**
	 * When scheduling is selected, reads the controller's clock and warns if it differs from the
	 * scheduled time on the date button by more than two minutes. The text on jbDateChoose there
	 * is the time stateChanged has just reset to now.
	 */
	public void jrbSplitScheduling_actionPerformed(ActionEvent e) {
		if (jrbSplitScheduling.isSelected()==true){
			// This button is never shown; it only carries text. It starts with cCale's time, so
			// with an empty serial number no query is made, both clocks match and no warning
			// appears.
			JButton jbRTC = new JButton();
			jbRTC.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
			
			// The controller clock is queried only when a controller serial number is set.
			if(!PageDataDB.sSN.equals("")){
	    	
	      CmdQueue cmdQueue = new CmdQueue();
	      
	      CmdQueue.NewTimestamp();
	      cmdQueue.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
	      byte[] bCmds = (byte[])cmdQueue.dmQueue.getValueAt(CmdQueue.iRows, 5);
	
	      bCmds[0] = (byte) 0xFF;
	      bCmds[1] = 0;
	      bCmds[2] = 0;
	      
	      // query the controller's real time clock
	      bCmds[3] = (byte) 0xA8;
	      bCmds[4] = 0x00;
	
	      // the progress check writes the controller time into this button
	      PageDataDB.jbDateChoose = jbRTC;
	      dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
	      dlgPrgChk.iCmdQueue = cmdQueue;
	      dlgPrgChk.iCheckType = PageDataDB.iRTCCheckType;
	      dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
	      dlgPrgChk.iCmdCount = 1;
	      Point loc = this.getLocation();
	      dlgPrgChk.setLocation(loc.x+50,loc.y+50);
	      dlgPrgChk.setVisible(true);
			}
  
			// For example, 10:00 on the date button and 10:03 on the controller differ by 3
			// minutes and give a warning, while a difference of exactly 2 does not.
			int iTimer1=0;
			int iTimer2=0; 
			
			// each clock in minutes
			iTimer1 = (int)(PageDataDB.DATE_FORMAT2.parse(jbDateChoose.getText(), new ParsePosition(0)).getTime()/60000);
			
			
			iTimer2 = (int)(PageDataDB.DATE_FORMAT2.parse(jbRTC.getText(), new ParsePosition(0)).getTime()/60000);
			
			System.out.println("iTimer1:"+iTimer1+" "+"iTimer2:"+iTimer2);								
				      	 
			if( iTimer1 - iTimer2 > 2 || iTimer1 - iTimer2 < -2 ){
			
					// The dialog only informs the user. Its result is ignored, and Split
					// scheduling stays selected.
					JOptionPane.showConfirmDialog(
					      null,																					
					      "System Time : "+jbDateChoose.getText()+ "\n" +"Controller Time : "+jbRTC.getText()+ "\n" +
					 "The clocks are not synchronized.",
					      "WARNING: Snapshot",
					      JOptionPane.DEFAULT_OPTION);			
			}
			
		}
	}
	/**
	 * Shows the date button, with the time reset to now, while Split scheduling is selected, and
	 * hides it otherwise. The early return depends on the button's visibility always mirroring the
	 * selection.
	 */
	public void jrbSplitScheduling_stateChanged(ChangeEvent e) {
		if (jrbSplitScheduling.isSelected()==jbDateChoose.isVisible()) return; // rollover, press: the selection is unchanged
		if (jrbSplitScheduling.isSelected()==true){
			jbDateChoose.setEnabled(true);
			jbDateChoose.setVisible(true);
			// Each new selection throws away a previously picked date and starts again from the
			// current time.
			cCale = Calendar.getInstance();
			jbDateChoose.setText(PageDataDB.DATE_FORMAT2.format(cCale.getTime()));
		} else {
			jbDateChoose.setEnabled(false);
			jbDateChoose.setVisible(false);
		}
	}

}
