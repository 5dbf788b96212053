/*
 * Builds a modal Swing dialog that lets the user set the sizes of up to sixteen slices of one
 * selected array and sends the changes as queued commands. Four panels are stacked vertically:
 * step 1 hosts a jpController, step 2 shows capacity labels and sixteen slice buttons on two tabs,
 * step 3 holds a confirm checkbox, and the summary holds the result text with OK and Cancel. Each
 * time the dialog is shown, ShowInit hands these widgets to the shared jpController and resets
 * them. From then on, the slice buttons and the checkbox only forward events to that controller.
 * OK reads the controller's change flags and selected array number, fills a CmdQueue, and runs it
 * under a progress dialog. Closing either disposes the dialog or restores another content pane,
 * depending on PageDataDB.iRunType.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class frmAdvSlicing extends JDialog
{
  long lnTmpISlice;
  /**
   * Controller shared with every handler below; ShowInit gives it this dialog's widgets, and
   * jbOk_actionPerformed later reads its iSliceChanged flags, jbSlices and iSelectArrayNumber.
   */
  jpController jpCtrl=new jpController();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jpStep1 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JPanel jpStep3 = new JPanel();
  JLabel jlStep3 = new JLabel();
  JCheckBox jcCheck = new JCheckBox();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  JPanel jpSummary = new JPanel();
  JLabel jlSSummary = new JLabel();
  JLabel jlSpec = new JLabel();
  JButton jbCancel = new JButton();
  JButton jbOk = new JButton();
  JPanel jpStep2 = new JPanel();
  JTextArea jtResult = new JTextArea();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  ButtonGroup gpSlice = new ButtonGroup();
  JLabel jlCapacity = new JLabel();
  JLabel jlAvailable = new JLabel();
  JButton jbSlice1 = new JButton();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JButton jbSlice2 = new JButton();
  JLabel jLabel3 = new JLabel();
  JButton jbSlice3 = new JButton();
  FlowLayout flowLayout6 = new FlowLayout();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JButton jbSlice4 = new JButton();
  JButton jbSlice5 = new JButton();
  JButton jbSlice6 = new JButton();
  JButton jbSlice7 = new JButton();
  JButton jbSlice8 = new JButton();
  JLabel jlStep2 = new JLabel();
  JTabbedPane jtbSlice = new JTabbedPane();
  JPanel jpSliceP1 = new JPanel();
  JPanel jpSliceP2 = new JPanel();
  JLabel jlStep2Spec = new JLabel();
  FlowLayout flowLayout7 = new FlowLayout();
  FlowLayout flowLayout8 = new FlowLayout();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JLabel jLabel13 = new JLabel();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JLabel jLabel16 = new JLabel();
  JButton jbSlice9 = new JButton();
  JButton jbSlice10 = new JButton();
  JButton jbSlice11 = new JButton();
  JButton jbSlice12 = new JButton();
  JButton jbSlice13 = new JButton();
  JButton jbSlice14 = new JButton();
  JButton jbSlice15 = new JButton();
  JButton jbSlice16 = new JButton();

  public frmAdvSlicing()
  {
    // Modal with no owner frame and an empty title, so a setVisible(true) call on this dialog
    // blocks its caller until the dialog is closed.
    super((Frame)null, "", true);
    try
    {
      // Any exception from building the widgets is only printed, so the dialog can still be shown
      // partly built.
      jbInit();
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception
  {
    this.getContentPane().setLayout(flowLayout4);
    // The listener calls ShowInit on every show, so reopening the dialog rewires the controller
    // and resets all slice buttons.
    this.addComponentListener(new frmAdvSlicing_this_componentAdapter(this));
    this.setSize(730,700);
    // This replaces flowLayout4 set above; with flowLayout1, each 710-pixel panel fills a row of
    // the 715-pixel content pane, so the four panels stack one under another.
    this.getContentPane().setLayout(flowLayout1);
    this.getContentPane().setMinimumSize(new Dimension(715, 710));
    this.getContentPane().setPreferredSize(new Dimension(715, 710));
    jpStep1.setBorder(null);
    jpStep1.setMinimumSize(new Dimension(710, 280));
    jpStep1.setPreferredSize(new Dimension(710, 280));
    jpStep1.setLayout(flowLayout5);
    jlStep1.setMaximumSize(new Dimension(32767, 32767));
    jlStep1.setMinimumSize(new Dimension(690, 25));
    jlStep1.setPreferredSize(new Dimension(690, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    // Every caption is looked up in row 1 of Langs.sLangs by a Langs index, so changing the text
    // means changing that table rather than this code.
    jlStep1.setText(Langs.sLangs[1][Langs.frmAS_Step1]);
    jlStep1.setVerticalAlignment(SwingConstants.TOP);
    jpStep3.setBorder(null);
    jpStep3.setMinimumSize(new Dimension(710, 75));
    jpStep3.setPreferredSize(new Dimension(710, 75));
    jpStep3.setLayout(flowLayout3);
    jlStep3.setMaximumSize(new Dimension(32767, 32767));
    jlStep3.setMinimumSize(new Dimension(690, 25));
    jlStep3.setPreferredSize(new Dimension(690, 25));
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText(Langs.sLangs[1][Langs.frmAS_Step3]);
    jcCheck.setMaximumSize(new Dimension(32767, 32767));
    jcCheck.setMinimumSize(new Dimension(550, 30));
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    // Ticking or unticking the checkbox calls jpCtrl.CheckResult through the adapter.
    jcCheck.addActionListener(new frmAdvSlicing_jcCheck_actionAdapter(this));
    jpSummary.setBackground(UIManager.getColor("Panel.background"));
    jpSummary.setBorder(null);
    jpSummary.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
    jpSummary.setMinimumSize(new Dimension(710, 110));
    jpSummary.setPreferredSize(new Dimension(710, 110));
    jpSummary.setLayout(flowLayout2);
    jlSSummary.setMaximumSize(new Dimension(32767, 32767));
    jlSSummary.setMinimumSize(new Dimension(690, 25));
    jlSSummary.setPreferredSize(new Dimension(690, 25));
    jlSSummary.setIcon(PageDataDB.imgStep5);
    jlSSummary.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jlSpec.setMaximumSize(new Dimension(32767, 32767));
    jlSpec.setMinimumSize(new Dimension(380, 15));
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jbCancel.setPreferredSize(new Dimension(120, 30));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvSlicing_jbCancel_actionAdapter(this));
    // OK starts disabled and nothing in this class enables it; the button reference is passed to
    // jpCtrl in ShowInit.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(100, 30));
    jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOk.addActionListener(new frmAdvSlicing_jbOk_actionAdapter(this));
    jpStep2.setBorder(null);
    jpStep2.setMinimumSize(new Dimension(690,185));
    jpStep2.setPreferredSize(new Dimension(710, 185));
    jpStep2.setLayout(flowLayout6);
    jpCtrl.setBorder(null);
    jpCtrl.setMinimumSize(new Dimension(690,245));
    jpCtrl.setPreferredSize(new Dimension(690,245));
    // The result area takes the panel's background colour and cannot request focus, so it reads as
    // a message rather than an input field.
    jtResult.setBackground(UIManager.getColor("Panel.background"));
    jtResult.setMinimumSize(new Dimension(600,40));
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jlCapacity.setBorder(null);
    jlCapacity.setMaximumSize(new Dimension(140,25));
    jlCapacity.setMinimumSize(new Dimension(140,25));
    jlCapacity.setPreferredSize(new Dimension(200,25));
    jlAvailable.setBorder(null);
    jlAvailable.setMaximumSize(new Dimension(140,25));
    jlAvailable.setMinimumSize(new Dimension(140,25));
    jlAvailable.setPreferredSize(new Dimension(200,25));
    jbSlice1.setMaximumSize(new Dimension(100,30));
    jbSlice1.setMinimumSize(new Dimension(100,30));
    jbSlice1.setPreferredSize(new Dimension(100,30));
    // The "<number> GB" text format matters: jbOk_actionPerformed strips the last three characters
    // and parses the rest as an int, so any other text on a changed slice makes OK throw
    // NumberFormatException.
    jbSlice1.setText("0 GB");
    jbSlice1.addActionListener(new frmAdvSlicing_jbSlice1_actionAdapter(this));
    jLabel1.setFont(new Font(jLabel1.getFont().toString(), Font.BOLD, 11));
    jLabel1.setMaximumSize(new Dimension(70, 30));
    jLabel1.setMinimumSize(new Dimension(70, 30));
    jLabel1.setPreferredSize(new Dimension(70, 30));
    jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    // Labels are numbered from 0 while the buttons are numbered from 1, so jbSlice1 sits beside
    // "slice 0" and is reported to jpCtrl as index 0.
    jLabel1.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 0 :");
    jLabel2.setFont(new Font(jLabel2.getFont().toString(), Font.BOLD, 11));
    jLabel2.setMaximumSize(new Dimension(70, 30));
    jLabel2.setMinimumSize(new Dimension(70, 30));
    jLabel2.setPreferredSize(new Dimension(70, 30));
    jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel2.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 1 :");
    jbSlice2.setMaximumSize(new Dimension(100,30));
    jbSlice2.setMinimumSize(new Dimension(100,30));
    jbSlice2.setPreferredSize(new Dimension(100,30));
    jbSlice2.setText("0 GB");
    jbSlice2.addActionListener(new frmAdvSlicing_jbSlice2_actionAdapter(this));
    jLabel3.setFont(new Font(jLabel13.getFont().toString(), Font.BOLD, 11));
    jLabel3.setMaximumSize(new Dimension(70, 30));
    jLabel3.setMinimumSize(new Dimension(70, 30));
    jLabel3.setPreferredSize(new Dimension(70, 30));
    jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel3.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 2 :");
    jbSlice3.setMaximumSize(new Dimension(100,30));
    jbSlice3.setMinimumSize(new Dimension(100,30));
    jbSlice3.setPreferredSize(new Dimension(100,30));
    jbSlice3.setText("0 GB");
    jbSlice3.addActionListener(new frmAdvSlicing_jbSlice3_actionAdapter(this));
    jLabel4.setFont(new Font(jLabel4.getFont().toString(), Font.BOLD, 11));
    jLabel4.setMaximumSize(new Dimension(70, 30));
    jLabel4.setMinimumSize(new Dimension(70, 30));
    jLabel4.setPreferredSize(new Dimension(70, 30));
    jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel4.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 3 :");
    jLabel5.setFont(new Font(jLabel5.getFont().toString(), Font.BOLD, 11));
    jLabel5.setMaximumSize(new Dimension(70, 30));
    jLabel5.setMinimumSize(new Dimension(70, 30));
    jLabel5.setPreferredSize(new Dimension(70, 30));
    jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel5.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 4 :");
    jLabel6.setFont(new Font(jLabel6.getFont().toString(), Font.BOLD, 11));
    jLabel6.setMaximumSize(new Dimension(70, 30));
    jLabel6.setMinimumSize(new Dimension(70, 30));
    jLabel6.setPreferredSize(new Dimension(70, 30));
    jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel6.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 5 :");
    jLabel7.setFont(new Font(jLabel7.getFont().toString(), Font.BOLD, 11));
    jLabel7.setMaximumSize(new Dimension(70, 30));
    jLabel7.setMinimumSize(new Dimension(70, 30));
    jLabel7.setPreferredSize(new Dimension(70, 30));
    jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel7.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 6 :");
    jLabel8.setFont(new Font(jLabel8.getFont().toString(), Font.BOLD, 11));
    jLabel8.setMaximumSize(new Dimension(70, 30));
    jLabel8.setMinimumSize(new Dimension(70, 30));
    jLabel8.setPreferredSize(new Dimension(70, 30));
    jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel8.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 7 :");
    jbSlice4.setMaximumSize(new Dimension(100,30));
    jbSlice4.setMinimumSize(new Dimension(100,30));
    jbSlice4.setPreferredSize(new Dimension(100,30));
    jbSlice4.setText("0 GB");
    jbSlice4.addActionListener(new frmAdvSlicing_jbSlice4_actionAdapter(this));
    jbSlice5.setMaximumSize(new Dimension(100,30));
    jbSlice5.setMinimumSize(new Dimension(100,30));
    jbSlice5.setPreferredSize(new Dimension(100,30));
    jbSlice5.setText("0 GB");
    jbSlice5.addActionListener(new frmAdvSlicing_jbSlice5_actionAdapter(this));
    jbSlice6.setMaximumSize(new Dimension(100,30));
    jbSlice6.setMinimumSize(new Dimension(100,30));
    jbSlice6.setPreferredSize(new Dimension(100,30));
    jbSlice6.setText("0 GB");
    jbSlice6.addActionListener(new frmAdvSlicing_jbSlice6_actionAdapter(this));
    jbSlice7.setMaximumSize(new Dimension(100,30));
    jbSlice7.setMinimumSize(new Dimension(100,30));
    jbSlice7.setPreferredSize(new Dimension(100,30));
    jbSlice7.setText("0 GB");
    jbSlice7.addActionListener(new frmAdvSlicing_jbSlice7_actionAdapter(this));
    jbSlice8.setMaximumSize(new Dimension(100,30));
    jbSlice8.setMinimumSize(new Dimension(100,30));
    jbSlice8.setPreferredSize(new Dimension(100,30));
    jbSlice8.setText("0 GB");
    jbSlice8.addActionListener(new frmAdvSlicing_jbSlice8_actionAdapter(this));
    jlStep2.setMaximumSize(new Dimension(690, 25));
    jlStep2.setMinimumSize(new Dimension(690, 25));
    jlStep2.setPreferredSize(new Dimension(690, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmAS_Step2]);
    // The tab pane holds two pages of eight label-and-button pairs, slices 0 to 7 and 8 to 15.
    jtbSlice.setMinimumSize(new Dimension(685,160));
    jtbSlice.setPreferredSize(new Dimension(710,120));
    jlStep2Spec.setPreferredSize(new Dimension(210, 15));
    jpSliceP1.setLayout(flowLayout7);
    // At a 1-pixel gap, four 70+100 pixel pairs take 680 pixels plus nine gaps, 689 in all, which
    // is under the 710-pixel tab pane width. The default 5-pixel gap would need 725 and push the
    // fourth pair onto a new row.
    flowLayout7.setHgap(1);
    flowLayout5.setVgap(2);
    flowLayout6.setVgap(2);
    flowLayout1.setVgap(2);
    flowLayout3.setVgap(2);
    jpSliceP2.setLayout(flowLayout8);
    flowLayout8.setHgap(1);
    jLabel9.setFont(new Font(jLabel9.getFont().toString(), Font.BOLD, 11));
    jLabel9.setMaximumSize(new Dimension(70, 30));
    jLabel9.setMinimumSize(new Dimension(70, 30));
    jLabel9.setPreferredSize(new Dimension(70, 30));
    jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel9.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 8 :");
    jLabel10.setFont(new Font(jLabel10.getFont().toString(), Font.BOLD, 11));
    jLabel10.setMaximumSize(new Dimension(70, 30));
    jLabel10.setMinimumSize(new Dimension(70, 30));
    jLabel10.setPreferredSize(new Dimension(70, 30));
    jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel10.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 9 :");
    jLabel11.setFont(new Font(jLabel11.getFont().toString(), Font.BOLD, 11));
    jLabel11.setMaximumSize(new Dimension(70, 30));
    jLabel11.setMinimumSize(new Dimension(70, 30));
    jLabel11.setPreferredSize(new Dimension(70, 30));
    jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel11.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 10 :");
    jLabel12.setFont(new Font(jLabel12.getFont().toString(), Font.BOLD, 11));
    jLabel12.setMaximumSize(new Dimension(70, 30));
    jLabel12.setMinimumSize(new Dimension(70, 30));
    jLabel12.setPreferredSize(new Dimension(70, 30));
    jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel12.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 11 :");
    jLabel13.setFont(new Font(jLabel13.getFont().toString(), Font.BOLD, 11));
    jLabel13.setMaximumSize(new Dimension(70, 30));
    jLabel13.setMinimumSize(new Dimension(70, 30));
    jLabel13.setPreferredSize(new Dimension(70, 30));
    jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel13.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 12 :");
    jLabel14.setFont(new Font(jLabel14.getFont().toString(), Font.BOLD, 11));
    jLabel14.setMaximumSize(new Dimension(70, 30));
    jLabel14.setMinimumSize(new Dimension(70, 30));
    jLabel14.setPreferredSize(new Dimension(70, 30));
    jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel14.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 13 :");
    jLabel15.setFont(new Font(jLabel15.getFont().toString(), Font.BOLD, 11));
    jLabel15.setMaximumSize(new Dimension(70, 30));
    jLabel15.setMinimumSize(new Dimension(70, 30));
    jLabel15.setPreferredSize(new Dimension(70, 30));
    jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel15.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 14 :");
    jLabel16.setFont(new Font(jLabel16.getFont().toString(), Font.BOLD, 11));
    jLabel16.setMaximumSize(new Dimension(70, 30));
    jLabel16.setMinimumSize(new Dimension(70, 30));
    jLabel16.setPreferredSize(new Dimension(70, 30));
    jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
    jLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel16.setText(Langs.sLangs[1][Langs.frmAS_Slice]+" 15 :");
    jbSlice9.setMaximumSize(new Dimension(100,30));
    jbSlice9.setMinimumSize(new Dimension(100,30));
    jbSlice9.setPreferredSize(new Dimension(100,30));
    jbSlice9.setText("0 GB");
    jbSlice9.addActionListener(new frmAdvSlicing_jbSlice9_actionAdapter(this));
    jbSlice10.setMaximumSize(new Dimension(100,30));
    jbSlice10.setMinimumSize(new Dimension(100,30));
    jbSlice10.setPreferredSize(new Dimension(100,30));
    jbSlice10.setText("0 GB");
    jbSlice10.addActionListener(new frmAdvSlicing_jbSlice10_actionAdapter(this));
    jbSlice11.setMaximumSize(new Dimension(100,30));
    jbSlice11.setMinimumSize(new Dimension(100,30));
    jbSlice11.setPreferredSize(new Dimension(100,30));
    jbSlice11.setText("0 GB");
    jbSlice11.addActionListener(new frmAdvSlicing_jbSlice11_actionAdapter(this));
    jbSlice12.setMaximumSize(new Dimension(100,30));
    jbSlice12.setMinimumSize(new Dimension(100,30));
    jbSlice12.setPreferredSize(new Dimension(100,30));
    jbSlice12.setText("0 GB");
    jbSlice12.addActionListener(new frmAdvSlicing_jbSlice12_actionAdapter(this));
    jbSlice13.setMaximumSize(new Dimension(100,30));
    jbSlice13.setMinimumSize(new Dimension(100,30));
    jbSlice13.setPreferredSize(new Dimension(100,30));
    jbSlice13.setText("0 GB");
    jbSlice13.addActionListener(new frmAdvSlicing_jbSlice13_actionAdapter(this));
    jbSlice14.setMaximumSize(new Dimension(100,30));
    jbSlice14.setMinimumSize(new Dimension(100,30));
    jbSlice14.setPreferredSize(new Dimension(100,30));
    jbSlice14.setText("0 GB");
    jbSlice14.addActionListener(new frmAdvSlicing_jbSlice14_actionAdapter(this));
    jbSlice15.setMaximumSize(new Dimension(100,30));
    jbSlice15.setMinimumSize(new Dimension(100,30));
    jbSlice15.setPreferredSize(new Dimension(100,30));
    jbSlice15.setText("0 GB");
    jbSlice15.addActionListener(new frmAdvSlicing_jbSlice15_actionAdapter(this));
    jbSlice16.setMaximumSize(new Dimension(100,30));
    jbSlice16.setMinimumSize(new Dimension(100,30));
    jbSlice16.setPreferredSize(new Dimension(100,30));
    jbSlice16.setText("0 GB");
    jbSlice16.addActionListener(new frmAdvSlicing_jbSlice16_actionAdapter(this));
    flowLayout2.setVgap(2);
    // The summary panel lays out heading, result text, spec label, OK and Cancel in that order.
    jpSummary.add(jlSSummary, null);
    jpSummary.add(jtResult, null);
    jpSummary.add(jlSpec, null);
    jpSummary.add(jbOk,null);
    jpSummary.add(jbCancel, null);
    // The add order on the content pane sets the top-to-bottom order: step 1, step 2, step 3, then
    // the summary.
    this.getContentPane().add(jpStep1, null);
    jpStep3.add(jlStep3, null);
    jpStep3.add(jcCheck, null);
    jpStep1.add(jlStep1, null);
    // The controller panel sits inside step 1 under its heading, taking 245 of the panel's 280
    // pixels.
    jpStep1.add(jpCtrl,null);
    this.getContentPane().add(jpStep2, null);
    this.getContentPane().add(jpStep3, null);
    this.getContentPane().add(jpSummary, null);
    jpStep2.add(jlStep2, null);
    jpStep2.add(jlCapacity,null);
    jpStep2.add(jlAvailable,null);
    jpStep2.add(jlStep2Spec, null);
    jpSliceP1.add(jLabel1,null);
    jpSliceP1.add(jbSlice1, null);
    jpSliceP1.add(jLabel2,null);
    jpSliceP1.add(jbSlice2, null);
    jpSliceP1.add(jLabel3,null);
    jpSliceP1.add(jbSlice3, null);
    jpSliceP1.add(jLabel4,null);
    jpSliceP1.add(jbSlice4, null);
    jpSliceP1.add(jLabel5,null);
    jpSliceP1.add(jbSlice5, null);
    jpSliceP1.add(jLabel6,null);
    jpSliceP1.add(jbSlice6, null);
    jpSliceP1.add(jLabel7,null);
    jpSliceP1.add(jbSlice7, null);
    jpSliceP1.add(jLabel8,null);
    jpSliceP1.add(jbSlice8, null);
    jpStep2.add(jtbSlice,null);
    // Tab titles are built from the same translated word plus the slice range each page covers.
    jtbSlice.add(jpSliceP1,Langs.sLangs[1][Langs.frmAS_Slice]+" 0 ~ 7");
    jtbSlice.add(jpSliceP2,Langs.sLangs[1][Langs.frmAS_Slice]+" 8 ~ 15");
    jpSliceP2.add(jLabel9,null);
    jpSliceP2.add(jbSlice9, null);
    jpSliceP2.add(jLabel10,null);
    jpSliceP2.add(jbSlice10, null);
    jpSliceP2.add(jLabel11,null);
    jpSliceP2.add(jbSlice11, null);
    jpSliceP2.add(jLabel12,null);
    jpSliceP2.add(jbSlice12, null);
    jpSliceP2.add(jLabel13,null);
    jpSliceP2.add(jbSlice13, null);
    jpSliceP2.add(jLabel14,null);
    jpSliceP2.add(jbSlice14, null);
    jpSliceP2.add(jLabel15,null);
    jpSliceP2.add(jbSlice15, null);
    jpSliceP2.add(jLabel16,null);
    jpSliceP2.add(jbSlice16, null);
  }

  /**
   * With iRunType 0, the dialog is simply disposed. Otherwise, the menu bar of PageDataDB.AP is
   * hidden and the content pane held by PageDataDB.jTmpDlg is put back into AP. The same two
   * branches close the dialog in jbOk_actionPerformed.
   */
  public void jbCancel_actionPerformed(ActionEvent e)
  {
    if(PageDataDB.iRunType==0)
      this.dispose();
    else
    {
      PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
      PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
    }
  }

  /**
   * Fired through the component adapter each time the dialog becomes visible.
   */
  public void this_componentShown(ComponentEvent e)
  {
    ShowInit();
  }

  /**
   * The order matters here. The result area, checkbox and OK button are handed over before
   * jpCtrl.DiskInit runs, while the capacity labels and slice buttons are assigned after it. The
   * blanking and reset that follow then overwrite those widgets, so moving DiskInit changes which
   * widgets it sees.
   */
  public void ShowInit()
  {
    // Operation code 6 is stored on the controller for its own use; this class never reads it
    // back.
    jpCtrl.iOperation=6;
    jpCtrl.jtResult= jtResult;
    jpCtrl.jcCheck=jcCheck;
    jpCtrl.jbOk=jbOk;
    jpCtrl.DiskInit(PageDataDB.sSN);
    jpCtrl.jlCapacity=jlCapacity;
    jpCtrl.jlAvailable=jlAvailable;
    jpCtrl.jbSlices[0]=jbSlice1;
    jpCtrl.jbSlices[1]=jbSlice2;
    jpCtrl.jbSlices[2]=jbSlice3;
    jpCtrl.jbSlices[3]=jbSlice4;
    jpCtrl.jbSlices[4]=jbSlice5;
    jpCtrl.jbSlices[5]=jbSlice6;
    jpCtrl.jbSlices[6]=jbSlice7;
    jpCtrl.jbSlices[7]=jbSlice8;
    jpCtrl.jbSlices[8]=jbSlice9;
    jpCtrl.jbSlices[9]=jbSlice10;
    jpCtrl.jbSlices[10]=jbSlice11;
    jpCtrl.jbSlices[11]=jbSlice12;
    jpCtrl.jbSlices[12]=jbSlice13;
    jpCtrl.jbSlices[13]=jbSlice14;
    jpCtrl.jbSlices[14]=jbSlice15;
    jpCtrl.jbSlices[15]=jbSlice16;
    jpCtrl.jlCapacity.setText("");
    jpCtrl.jlAvailable.setText("");
    // The first PageDataDB.iMaxSlices buttons go back to "0 GB" and disabled; only indexes 0 to 15
    // are assigned above, so the loop relies on iMaxSlices not exceeding 16.
    for(int i=0;i<=PageDataDB.iMaxSlices-1;i++)
    {
      jpCtrl.jbSlices[i].setText("0 GB");
      jpCtrl.jbSlices[i].setEnabled(false);
    }
  }

  /**
   * Builds the command queue in two passes over the changed slices and submits it. The first pass
   * walks slices from highest to lowest. For each changed slice, it queues one 0x26 command per
   * LUN of the selected array on that slice, then one 0x13 command for the slice with a zero
   * capacity. The second pass walks upward and queues a 0x13 command carrying the new capacity for
   * each changed slice whose size is above zero.
   */
  public void jbOk_actionPerformed(ActionEvent e)
  {
    long lSlizeSz=0;
    CmdQueue CmdQueue1=new CmdQueue();
    byte[] bCmds;
    // A new timestamp is taken before any command is queued; the same value is handed to the
    // progress dialog through CmdQueue.GetTimestamp.
    CmdQueue.NewTimestamp();
    int iCmdCnt=0;
    // The countdown runs from the last slice to slice 0. Every zeroing command is queued before
    // any capacity command from the second loop.
    for(int i=PageDataDB.iMaxSlices- 1;i>=0;i--)
      if(jpCtrl.iSliceChanged[i]==1)
      {
        for(int iLUN=0;iLUN<=PageDataDB.iMaxLuns-1;iLUN++)
        {
          // Each LUN info string is read as hex pairs: characters 0-1 give the slice and
          // characters 2-3 give the array. For example, "0302..." is slice 3 on array 2, so it
          // matches only when slice i is 3 and iSelectArrayNumber is 2.
          String sTmpLunInfo=PageDataDB.GetLunInfo(PageDataDB.sSN, iLUN);
          if(Integer.parseInt(sTmpLunInfo.substring(2,4),16)==jpCtrl.iSelectArrayNumber)
          {
            if(Integer.parseInt(sTmpLunInfo.substring(0,2),16)==i)
            {
              iCmdCnt++;
              // Each command is added with NewCommand, and then column 5 of row CmdQueue.iRows in
              // dmQueue is cast to byte[] and filled in place; the bytes are never copied back.
              CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
              bCmds=(byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
              bCmds[0]=(byte)0xff;
              bCmds[1]=(byte)0x00;
              bCmds[2]=(byte)0x00;
              bCmds[3]=(byte)0x26;
              bCmds[4]=(byte)0x03;
              // The LUN index and array number are narrowed to bytes, so only their low 8 bits are
              // sent.
              bCmds[5]=(byte)iLUN;
              bCmds[6]=(byte)jpCtrl.iSelectArrayNumber;
              bCmds[7]=(byte)0xff;
            }
          }
        }
        // This zero-capacity command is queued for every changed slice, even when no LUN on it
        // matched.
        iCmdCnt++;
        CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        bCmds=(byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
        bCmds[0]=(byte)0xff;
        bCmds[1]=(byte)0x00;
        bCmds[2]=(byte)0x00;
        bCmds[3]=(byte)0x13;
        bCmds[4]=(byte)0x06;
        bCmds[5]=(byte)(jpCtrl.iSelectArrayNumber);  //ArrayNumber
        bCmds[6]=(byte)i;  //Slice
        bCmds[7]=(byte)0x00;  //Capacity
        bCmds[8]=(byte)0x00;  //Capacity
        bCmds[9]=(byte)0x00;  //Capacity
        bCmds[10]=(byte)0x00;  //Capacity
      }
    // Second pass, in ascending slice order. Example: a button reading "12 GB" gives the substring
    // "12", which becomes 12 and then 12 × 1024 = 12288. The four capacity bytes are written low
    // byte first, so 12288 = 0x3000 is sent as 00 30 00 00.
    for(int i=0;i<=PageDataDB.iMaxSlices-1;i++)
    if(jpCtrl.iSliceChanged[i]==1)
    {
      lSlizeSz=Integer.parseInt(jpCtrl.jbSlices[i].getText().substring(0,jpCtrl.jbSlices[i].getText().length()-3));
      lSlizeSz*=1024;
      System.out.println("slice : "+ i+" lSlizeSz : "+lSlizeSz);
      // A slice set to 0 gets no command here; the zeroing command from the first pass is the only
      // one sent for it.
      if(lSlizeSz>0)
      {
        iCmdCnt++;
        CmdQueue1.NewCommand(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, 1, 1, 1);
        bCmds=(byte[])CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
        bCmds[0]=(byte)0xff;
        bCmds[1]=(byte)0x00;
        bCmds[2]=(byte)0x00;
        bCmds[3]=(byte)0x13;
        bCmds[4]=(byte)0x06;
        bCmds[5]=(byte)jpCtrl.iSelectArrayNumber;  //ArrayNumber
        bCmds[6]=(byte)i;  //Slice
        bCmds[7]=(byte)(lSlizeSz & 0xFF);  //Capacity
        bCmds[8]=(byte)((lSlizeSz >>8 )& 0xFF);  //Capacity
        bCmds[9]=(byte)((lSlizeSz >>16 )& 0xFF);  //Capacity
        // Only the low 32 bits of the size are sent; the long can hold more, but bytes 7 to 10
        // carry four bytes.
        bCmds[10]=(byte)((lSlizeSz >>24 )& 0xFF);  //Capacity
      }
    }
    // A count of zero means no slice was flagged as changed, so the dialog closes without opening
    // the progress dialog.
    if(iCmdCnt==0)
    {
      if(PageDataDB.iRunType==0)
        this.dispose();
      else
      {
        PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
        PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
      }
      return;
    }
    // The progress dialog is modal, so setVisible below blocks until it closes. It receives the
    // queue, check type, timestamp and expected command count before it is shown.
    dlgProgressCheck dlgPrgChk=new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue=CmdQueue1;
    dlgPrgChk.iCheckType=PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp=CmdQueue.GetTimestamp();
    dlgPrgChk.iCmdCount=iCmdCnt;
    Point pntLoc=this.getLocation();
    // In mode 0, the progress dialog opens 50 pixels right and down from this dialog.
    if(PageDataDB.iRunType==0)
      dlgPrgChk.setLocation(pntLoc.x+50,pntLoc.y+50);
    else
    {
      // center the progress dialog on the screen
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // Otherwise it is centred on screen, with its size first clamped to the screen. For example,
      // a 400×300 dialog on a 1280×1024 screen is placed at (440, 362).
      Dimension frameSize = dlgPrgChk.getSize();
      if (frameSize.height > screenSize.height)
        frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
        frameSize.width = screenSize.width;
      dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
    dlgPrgChk.setVisible(true);
    // Only when the progress dialog reports success through bCmdCheck is the page refreshed and
    // this dialog closed; otherwise the dialog stays open with the user's entries intact.
    if(dlgPrgChk.bCmdCheck)
    {
      // The refresh receives this dialog's location, read before the progress dialog was shown.
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, PageDataDB.sSN, pntLoc);
      if(PageDataDB.iRunType==0)
        this.dispose();
      else
      {
        PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
        PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
      }
    }
  }

  /**
   * The confirm checkbox has no logic of its own here; jpCtrl.CheckResult decides what ticking it
   * means.
   */
  public void jcCheck_actionPerformed(ActionEvent e)
  {
    jpCtrl.CheckResult();
  }

  /**
   * Each slice button passes its zero-based index to jpCtrl.SliceInput, so jbSliceN maps to index
   * N-1, matching jbSlices[N-1] and the "slice N-1" label beside it.
   */
  public void jbSlice1_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(0);
  }

  public void jbSlice2_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(1);
  }

  public void jbSlice3_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(2);
  }

  public void jbSlice4_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(3);
  }

  public void jbSlice5_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(4);
  }

  public void jbSlice6_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(5);
  }

  public void jbSlice7_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(6);
  }

  public void jbSlice8_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(7);
  }

  /**
   * From here the buttons are on the second tab, so jbSlice9 reports index 8.
   */
  public void jbSlice9_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(8);
  }

  public void jbSlice10_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(9);
  }

  public void jbSlice11_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(10);
  }

  public void jbSlice12_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(11);
  }

  public void jbSlice13_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(12);
  }

  public void jbSlice14_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(13);
  }

  public void jbSlice15_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(14);
  }

  /**
   * The last button, jbSlice16, maps to index 15, the top slot of jbSlices.
   */
  public void jbSlice16_actionPerformed(ActionEvent e)
  {
    jpCtrl.SliceInput(15);
  }
}
