/*
 * A modal dialog that lets the user remap each logical unit of the current disk, identified by
 * PageDataDB.sSN, to an entry picked from a per-LUN combo box, then sends the changes as commands.
 * The layout has four stacked steps: a jpController panel, four tabs holding the 64 LUN
 * label/combo pairs, a confirmation check box, and a result area with OK and Cancel. The
 * controller owns the shared state: the combo and label arrays, which LUNs changed, the selected
 * array number, and the result widgets. ShowInit must run, on component-shown, before OK is
 * useful, because it wires those widgets into the controller and loads the disk. OK queues one
 * command per changed LUN, waits on a progress dialog, then refreshes the page and closes.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * The dialog is closed in one of two ways, chosen by PageDataDB.iRunType: 0 disposes it, and any
 * other value puts the held content pane from PageDataDB.jTmpDlg back into PageDataDB.AP and hides
 * its menu bar.
 */
public class frmAdvLunmap extends JDialog {
  JPanel ContentPanel = new JPanel();
  /**
   * Shared controller: it holds references to this dialog's combos, labels, result area, check box
   * and OK button, and records per-LUN change flags that jbOk_actionPerformed reads.
   */
  jpController jpCtrl = new jpController();
  JPanel jpStep1 = new JPanel();
  JPanel jpStep2 = new JPanel();
  JPanel jpStep3 = new JPanel();
  JPanel jpStep4 = new JPanel();
  JLabel jlStep1 = new JLabel();
  JLabel jlStep2 = new JLabel();
  JLabel jlStep3 = new JLabel();
  JLabel jlStep4 = new JLabel();
  JCheckBox jcCheck = new JCheckBox();
  JTextArea jtResult = new JTextArea();
  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();
  JLabel jlSpec = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  FlowLayout flowLayout3 = new FlowLayout();
  FlowLayout flowLayout4 = new FlowLayout();
  FlowLayout flowLayout5 = new FlowLayout();
  FlowLayout flowLayout7 = new FlowLayout();
  FlowLayout flowLayout8 = new FlowLayout();
  FlowLayout flowLayout9 = new FlowLayout();
  FlowLayout flowLayout10 = new FlowLayout();
  FlowLayout flowLayout11 = new FlowLayout();

  JTabbedPane jtpLUNMap =new JTabbedPane();
  JPanel jpLUNGp1 =new JPanel();
  JPanel jpLUNGp2 =new JPanel();
  JPanel jpLUNGp3 =new JPanel();
  JPanel jpLUNGp4 =new JPanel();

  /**
   * Sixty-four caption labels, one per LUN index, copied into jpCtrl.jlLUNMark in jbInit so the
   * controller can address them by index.
   */
  JLabel jlLUNMark0 = new JLabel();
  JLabel jlLUNMark1 = new JLabel();
  JLabel jlLUNMark2 = new JLabel();
  JLabel jlLUNMark3 = new JLabel();
  JLabel jlLUNMark4 = new JLabel();
  JLabel jlLUNMark5 = new JLabel();
  JLabel jlLUNMark6 = new JLabel();
  JLabel jlLUNMark7 = new JLabel();
  JLabel jlLUNMark8 = new JLabel();
  JLabel jlLUNMark9 = new JLabel();
  JLabel jlLUNMark10 = new JLabel();
  JLabel jlLUNMark11 = new JLabel();
  JLabel jlLUNMark12 = new JLabel();
  JLabel jlLUNMark13 = new JLabel();
  JLabel jlLUNMark14 = new JLabel();
  JLabel jlLUNMark15 = new JLabel();
  JLabel jlLUNMark16 = new JLabel();
  JLabel jlLUNMark17 = new JLabel();
  JLabel jlLUNMark18 = new JLabel();
  JLabel jlLUNMark19 = new JLabel();
  JLabel jlLUNMark20 = new JLabel();
  JLabel jlLUNMark21 = new JLabel();
  JLabel jlLUNMark22 = new JLabel();
  JLabel jlLUNMark23 = new JLabel();
  JLabel jlLUNMark24 = new JLabel();
  JLabel jlLUNMark25 = new JLabel();
  JLabel jlLUNMark26 = new JLabel();
  JLabel jlLUNMark27 = new JLabel();
  JLabel jlLUNMark28 = new JLabel();
  JLabel jlLUNMark29 = new JLabel();
  JLabel jlLUNMark30 = new JLabel();
  JLabel jlLUNMark31 = new JLabel();
  JLabel jlLUNMark32 = new JLabel();
  JLabel jlLUNMark33 = new JLabel();
  JLabel jlLUNMark34 = new JLabel();
  JLabel jlLUNMark35 = new JLabel();
  JLabel jlLUNMark36 = new JLabel();
  JLabel jlLUNMark37 = new JLabel();
  JLabel jlLUNMark38 = new JLabel();
  JLabel jlLUNMark39 = new JLabel();
  JLabel jlLUNMark40 = new JLabel();
  JLabel jlLUNMark41 = new JLabel();
  JLabel jlLUNMark42 = new JLabel();
  JLabel jlLUNMark43 = new JLabel();
  JLabel jlLUNMark44 = new JLabel();
  JLabel jlLUNMark45 = new JLabel();
  JLabel jlLUNMark46 = new JLabel();
  JLabel jlLUNMark47 = new JLabel();
  JLabel jlLUNMark48 = new JLabel();
  JLabel jlLUNMark49 = new JLabel();
  JLabel jlLUNMark50 = new JLabel();
  JLabel jlLUNMark51 = new JLabel();
  JLabel jlLUNMark52 = new JLabel();
  JLabel jlLUNMark53 = new JLabel();
  JLabel jlLUNMark54 = new JLabel();
  JLabel jlLUNMark55 = new JLabel();
  JLabel jlLUNMark56 = new JLabel();
  JLabel jlLUNMark57 = new JLabel();
  JLabel jlLUNMark58 = new JLabel();
  JLabel jlLUNMark59 = new JLabel();
  JLabel jlLUNMark60 = new JLabel();
  JLabel jlLUNMark61 = new JLabel();
  JLabel jlLUNMark62 = new JLabel();
  JLabel jlLUNMark63 = new JLabel();

  /**
   * Sixty-four selectors, one per LUN index; jbOk_actionPerformed turns selected index 0 into the
   * disable byte and any other index n into n - 1.
   */
  JComboBox jcbLUN0 = new JComboBox();
  JComboBox jcbLUN1 = new JComboBox();
  JComboBox jcbLUN2 = new JComboBox();
  JComboBox jcbLUN3 = new JComboBox();
  JComboBox jcbLUN4 = new JComboBox();
  JComboBox jcbLUN5 = new JComboBox();
  JComboBox jcbLUN6 = new JComboBox();
  JComboBox jcbLUN7 = new JComboBox();
  JComboBox jcbLUN8 = new JComboBox();
  JComboBox jcbLUN9 = new JComboBox();
  JComboBox jcbLUN10 = new JComboBox();
  JComboBox jcbLUN11 = new JComboBox();
  JComboBox jcbLUN12 = new JComboBox();
  JComboBox jcbLUN13 = new JComboBox();
  JComboBox jcbLUN14 = new JComboBox();
  JComboBox jcbLUN15 = new JComboBox();
  JComboBox jcbLUN16 = new JComboBox();
  JComboBox jcbLUN17 = new JComboBox();
  JComboBox jcbLUN18 = new JComboBox();
  JComboBox jcbLUN19 = new JComboBox();
  JComboBox jcbLUN20 = new JComboBox();
  JComboBox jcbLUN21 = new JComboBox();
  JComboBox jcbLUN22 = new JComboBox();
  JComboBox jcbLUN23 = new JComboBox();
  JComboBox jcbLUN24 = new JComboBox();
  JComboBox jcbLUN25 = new JComboBox();
  JComboBox jcbLUN26 = new JComboBox();
  JComboBox jcbLUN27 = new JComboBox();
  JComboBox jcbLUN28 = new JComboBox();
  JComboBox jcbLUN29 = new JComboBox();
  JComboBox jcbLUN30 = new JComboBox();
  JComboBox jcbLUN31 = new JComboBox();
  JComboBox jcbLUN32 = new JComboBox();
  JComboBox jcbLUN33 = new JComboBox();
  JComboBox jcbLUN34 = new JComboBox();
  JComboBox jcbLUN35 = new JComboBox();
  JComboBox jcbLUN36 = new JComboBox();
  JComboBox jcbLUN37 = new JComboBox();
  JComboBox jcbLUN38 = new JComboBox();
  JComboBox jcbLUN39 = new JComboBox();
  JComboBox jcbLUN40 = new JComboBox();
  JComboBox jcbLUN41 = new JComboBox();
  JComboBox jcbLUN42 = new JComboBox();
  JComboBox jcbLUN43 = new JComboBox();
  JComboBox jcbLUN44 = new JComboBox();
  JComboBox jcbLUN45 = new JComboBox();
  JComboBox jcbLUN46 = new JComboBox();
  JComboBox jcbLUN47 = new JComboBox();
  JComboBox jcbLUN48 = new JComboBox();
  JComboBox jcbLUN49 = new JComboBox();
  JComboBox jcbLUN50 = new JComboBox();
  JComboBox jcbLUN51 = new JComboBox();
  JComboBox jcbLUN52 = new JComboBox();
  JComboBox jcbLUN53 = new JComboBox();
  JComboBox jcbLUN54 = new JComboBox();
  JComboBox jcbLUN55 = new JComboBox();
  JComboBox jcbLUN56 = new JComboBox();
  JComboBox jcbLUN57 = new JComboBox();
  JComboBox jcbLUN58 = new JComboBox();
  JComboBox jcbLUN59 = new JComboBox();
  JComboBox jcbLUN60 = new JComboBox();
  JComboBox jcbLUN61 = new JComboBox();
  JComboBox jcbLUN62 = new JComboBox();
  JComboBox jcbLUN63 = new JComboBox();

  /**
   * Only builds the widgets; the disk data is loaded later by ShowInit when the dialog is shown.
   */
  public frmAdvLunmap() {
    // Modal, with no owner frame and an empty title.
    super((Frame)null, "", true);
    try {
      jbInit();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
  
  /**
   * Lays out the four step panels top to bottom and fills the LUN tabs. The texts come from
   * language row 1 of Langs.sLangs.
   */
  private void jbInit() throws Exception {
    flowLayout4.setHgap(2);
    flowLayout8.setHgap(2);
    flowLayout9.setHgap(2);
    flowLayout10.setHgap(2);

    flowLayout11.setVgap(2);
    flowLayout1.setVgap(2);
    flowLayout2.setVgap(0);
    flowLayout5.setVgap(2);
    flowLayout7.setVgap(2);
    flowLayout3.setVgap(2);

    jpCtrl.setBorder(null);
    jpStep1.setBorder(null);
    jpStep2.setBorder(null);
    jpStep3.setBorder(null);
    jpStep4.setBorder(null);
    // The content pane gets one fixed-size panel (preferred 710 x 700) inside a 720 x 700 window.
    // The step heights 282 + 195 + 70 + 110 = 657 fit inside it.
    getContentPane().add(ContentPanel);
    getContentPane().setLayout(flowLayout1);
    ContentPanel.setMinimumSize(new Dimension(710,630));
    ContentPanel.setPreferredSize(new Dimension(710,700));
    ContentPanel.setLayout(flowLayout2);
    ContentPanel.add(jpStep1, null);
    ContentPanel.add(jpStep2, null);
    ContentPanel.add( jpStep3 );
    ContentPanel.add( jpStep4 );
    // The shown event drives ShowInit, so the controller is set up each time the dialog becomes
    // visible, not in the constructor.
    this.addComponentListener(new frmAdvLunmap_this_componentAdapter(this));
    this.setSize(720, 700 );
    jpStep1.setLayout(flowLayout11);
    jpStep1.setMinimumSize(new Dimension(710,282));
    jpStep1.setPreferredSize(new Dimension(710,282));
    jlStep1.setMaximumSize(new Dimension(32767, 32767));
    jlStep1.setMinimumSize(new Dimension(650, 25));
    jlStep1.setPreferredSize(new Dimension(705, 25));
    jlStep1.setIcon(PageDataDB.imgStep1);
    jlStep1.setText(Langs.sLangs[1][Langs.frmLM_Step1]);
    jpStep2.setMinimumSize(new Dimension(710,195));
    jpStep2.setPreferredSize(new Dimension(710,195));
    jpStep2.setLayout(flowLayout7);
    jlStep2.setMaximumSize(new Dimension(32767, 32767));
    jlStep2.setMinimumSize(new Dimension(650, 25));
    jlStep2.setPreferredSize(new Dimension(705, 25));
    jlStep2.setIcon(PageDataDB.imgStep2);
    jlStep2.setText(Langs.sLangs[1][Langs.frmLM_Step2]);
    jpStep3.setMinimumSize(new Dimension(710,70));
    jpStep3.setPreferredSize(new Dimension(710,70));
    jpStep3.setLayout(flowLayout3);
    jlStep3.setMaximumSize(new Dimension(32767, 32767));
    jlStep3.setMinimumSize(new Dimension(705, 30));
    jlStep3.setPreferredSize(new Dimension(705, 30));
    jlStep3.setIcon(PageDataDB.imgStep3);
    jlStep3.setText(Langs.sLangs[1][Langs.frmLM_Step3]);
    jpStep4.setMinimumSize(new Dimension(710,110));
    jpStep4.setPreferredSize(new Dimension(710,110));
    jpStep4.setLayout(flowLayout5);
    jlStep4.setMaximumSize(new Dimension(32767, 32767));
    jlStep4.setMinimumSize(new Dimension(705, 25));
    jlStep4.setPreferredSize(new Dimension(705, 25));
    jlStep4.setIcon(PageDataDB.imgStep5);
    jlStep4.setText(Langs.sLangs[1][Langs.pb_Summary]);
    jcCheck.setMaximumSize(new Dimension(32767, 32767));
    jcCheck.setMinimumSize(new Dimension(550, 30));
    jcCheck.setPreferredSize(new Dimension(550, 30));
    jcCheck.setText(Langs.sLangs[1][Langs.pb_Confirm]);
    jcCheck.addActionListener(new frmAdvLunmap_jcCheck_actionAdapter(this));
    jbCancel.setPreferredSize(new Dimension(130,30));
    jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
    jbCancel.addActionListener(new frmAdvLunmap_jbCancel_actionAdapter(this));
    jlSpec.setMaximumSize(new Dimension(32767, 32767));
    jlSpec.setMinimumSize(new Dimension(380, 15));
    jlSpec.setPreferredSize(new Dimension(380, 15));
    jpCtrl.setMinimumSize(new Dimension(650, 250));
    jpCtrl.setPreferredSize(new Dimension(705, 250));

    // OK starts disabled. This class only passes the button to jpCtrl in ShowInit and never
    // enables it again itself.
    jbOk.setEnabled(false);
    jbOk.setPreferredSize(new Dimension(100,30));
    jbOk.setToolTipText("");
    jbOk.setText(Langs.sLangs[1][Langs.pb_OK]);
    jbOk.addActionListener(new frmAdvLunmap_jbOk_actionAdapter(this));
    // A read-only text area painted with the panel background, so it reads as a message label.
    jtResult.setBackground(UIManager.getColor("Panel.background"));
    jtResult.setMinimumSize(new Dimension(600, 40));
    jtResult.setPreferredSize(new Dimension(600, 40));
    jtResult.setRequestFocusEnabled(false);
    jtResult.setEditable(false);
    jtpLUNMap.setPreferredSize(new Dimension(700 , 160));
    // The tab captions must match the 16-per-tab split used in the loop below.
    jtpLUNMap.add(jpLUNGp1, Langs.sLangs[1][Langs.frmLM_LUN]+" 0 ~ 15" );
    jtpLUNMap.add(jpLUNGp2,  Langs.sLangs[1][Langs.frmLM_LUN]+" 16 ~ 31");
    jtpLUNMap.add(jpLUNGp3,  Langs.sLangs[1][Langs.frmLM_LUN]+" 32 ~ 47");
    jtpLUNMap.add(jpLUNGp4,  Langs.sLangs[1][Langs.frmLM_LUN]+" 48 ~ 63");
    
    jpLUNGp1.setLayout( flowLayout4 );
    jpLUNGp2.setLayout( flowLayout8 );
    jpLUNGp3.setLayout( flowLayout9 );
    jpLUNGp4.setLayout( flowLayout10 );
    
    jpStep1.add(jlStep1, null);
    jpStep1.add(jpCtrl, null);
    
    jpStep2.add( jlStep2, null );
    jpStep2.add( jtpLUNMap );
    jpStep3.add( jlStep3, null );
    jpStep3.add( jcCheck, null );
    jpStep4.add(jlStep4 );
    jpStep4.add( jtResult );
    jpStep4.add( jlSpec );
    jpStep4.add( jbOk );
    jpStep4.add( jbCancel );
    
    // Copies the 64 named combos into the controller's indexed array; the loops below and the OK
    // handler reach every LUN only through jpCtrl.jcbLUN[i].
    jpCtrl.jcbLUN[0] = jcbLUN0;
    jpCtrl.jcbLUN[1] = jcbLUN1;
    jpCtrl.jcbLUN[2] = jcbLUN2;
    jpCtrl.jcbLUN[3] = jcbLUN3;
    jpCtrl.jcbLUN[4] = jcbLUN4;
    jpCtrl.jcbLUN[5] = jcbLUN5;
    jpCtrl.jcbLUN[6] = jcbLUN6;
    jpCtrl.jcbLUN[7] = jcbLUN7;
    jpCtrl.jcbLUN[8] = jcbLUN8;
    jpCtrl.jcbLUN[9] = jcbLUN9;
    jpCtrl.jcbLUN[10] = jcbLUN10;
    jpCtrl.jcbLUN[11] = jcbLUN11;
    jpCtrl.jcbLUN[12] = jcbLUN12;
    jpCtrl.jcbLUN[13] = jcbLUN13;
    jpCtrl.jcbLUN[14] = jcbLUN14;
    jpCtrl.jcbLUN[15] = jcbLUN15;
    jpCtrl.jcbLUN[16] = jcbLUN16;
    jpCtrl.jcbLUN[17] = jcbLUN17;
    jpCtrl.jcbLUN[18] = jcbLUN18;
    jpCtrl.jcbLUN[19] = jcbLUN19;
    jpCtrl.jcbLUN[20] = jcbLUN20;
    jpCtrl.jcbLUN[21] = jcbLUN21;
    jpCtrl.jcbLUN[22] = jcbLUN22;
    jpCtrl.jcbLUN[23] = jcbLUN23;
    jpCtrl.jcbLUN[24] = jcbLUN24;
    jpCtrl.jcbLUN[25] = jcbLUN25;
    jpCtrl.jcbLUN[26] = jcbLUN26;
    jpCtrl.jcbLUN[27] = jcbLUN27;
    jpCtrl.jcbLUN[28] = jcbLUN28;
    jpCtrl.jcbLUN[29] = jcbLUN29;
    jpCtrl.jcbLUN[30] = jcbLUN30;
    jpCtrl.jcbLUN[31] = jcbLUN31;
    jpCtrl.jcbLUN[32] = jcbLUN32;
    jpCtrl.jcbLUN[33] = jcbLUN33;
    jpCtrl.jcbLUN[34] = jcbLUN34;
    jpCtrl.jcbLUN[35] = jcbLUN35;
    jpCtrl.jcbLUN[36] = jcbLUN36;
    jpCtrl.jcbLUN[37] = jcbLUN37;
    jpCtrl.jcbLUN[38] = jcbLUN38;
    jpCtrl.jcbLUN[39] = jcbLUN39;
    jpCtrl.jcbLUN[40] = jcbLUN40;
    jpCtrl.jcbLUN[41] = jcbLUN41;
    jpCtrl.jcbLUN[42] = jcbLUN42;
    jpCtrl.jcbLUN[43] = jcbLUN43;
    jpCtrl.jcbLUN[44] = jcbLUN44;
    jpCtrl.jcbLUN[45] = jcbLUN45;
    jpCtrl.jcbLUN[46] = jcbLUN46;
    jpCtrl.jcbLUN[47] = jcbLUN47;
    jpCtrl.jcbLUN[48] = jcbLUN48;
    jpCtrl.jcbLUN[49] = jcbLUN49;
    jpCtrl.jcbLUN[50] = jcbLUN50;
    jpCtrl.jcbLUN[51] = jcbLUN51;
    jpCtrl.jcbLUN[52] = jcbLUN52;
    jpCtrl.jcbLUN[53] = jcbLUN53;
    jpCtrl.jcbLUN[54] = jcbLUN54;
    jpCtrl.jcbLUN[55] = jcbLUN55;
    jpCtrl.jcbLUN[56] = jcbLUN56;
    jpCtrl.jcbLUN[57] = jcbLUN57;
    jpCtrl.jcbLUN[58] = jcbLUN58;
    jpCtrl.jcbLUN[59] = jcbLUN59;
    jpCtrl.jcbLUN[60] = jcbLUN60;
    jpCtrl.jcbLUN[61] = jcbLUN61;
    jpCtrl.jcbLUN[62] = jcbLUN62;
    jpCtrl.jcbLUN[63] = jcbLUN63;

    // The same indexed copy for the caption labels, so index i in both arrays is the same LUN.
    jpCtrl.jlLUNMark[0] = jlLUNMark0;
    jpCtrl.jlLUNMark[1] = jlLUNMark1;
    jpCtrl.jlLUNMark[2] = jlLUNMark2;
    jpCtrl.jlLUNMark[3] = jlLUNMark3;
    jpCtrl.jlLUNMark[4] = jlLUNMark4;
    jpCtrl.jlLUNMark[5] = jlLUNMark5;
    jpCtrl.jlLUNMark[6] = jlLUNMark6;
    jpCtrl.jlLUNMark[7] = jlLUNMark7;
    jpCtrl.jlLUNMark[8] = jlLUNMark8;
    jpCtrl.jlLUNMark[9] = jlLUNMark9;
    jpCtrl.jlLUNMark[10] = jlLUNMark10;
    jpCtrl.jlLUNMark[11] = jlLUNMark11;
    jpCtrl.jlLUNMark[12] = jlLUNMark12;
    jpCtrl.jlLUNMark[13] = jlLUNMark13;
    jpCtrl.jlLUNMark[14] = jlLUNMark14;
    jpCtrl.jlLUNMark[15] = jlLUNMark15;
    jpCtrl.jlLUNMark[16] = jlLUNMark16;
    jpCtrl.jlLUNMark[17] = jlLUNMark17;
    jpCtrl.jlLUNMark[18] = jlLUNMark18;
    jpCtrl.jlLUNMark[19] = jlLUNMark19;
    jpCtrl.jlLUNMark[20] = jlLUNMark20;
    jpCtrl.jlLUNMark[21] = jlLUNMark21;
    jpCtrl.jlLUNMark[22] = jlLUNMark22;
    jpCtrl.jlLUNMark[23] = jlLUNMark23;
    jpCtrl.jlLUNMark[24] = jlLUNMark24;
    jpCtrl.jlLUNMark[25] = jlLUNMark25;
    jpCtrl.jlLUNMark[26] = jlLUNMark26;
    jpCtrl.jlLUNMark[27] = jlLUNMark27;
    jpCtrl.jlLUNMark[28] = jlLUNMark28;
    jpCtrl.jlLUNMark[29] = jlLUNMark29;
    jpCtrl.jlLUNMark[30] = jlLUNMark30;
    jpCtrl.jlLUNMark[31] = jlLUNMark31;
    jpCtrl.jlLUNMark[32] = jlLUNMark32;
    jpCtrl.jlLUNMark[33] = jlLUNMark33;
    jpCtrl.jlLUNMark[34] = jlLUNMark34;
    jpCtrl.jlLUNMark[35] = jlLUNMark35;
    jpCtrl.jlLUNMark[36] = jlLUNMark36;
    jpCtrl.jlLUNMark[37] = jlLUNMark37;
    jpCtrl.jlLUNMark[38] = jlLUNMark38;
    jpCtrl.jlLUNMark[39] = jlLUNMark39;
    jpCtrl.jlLUNMark[40] = jlLUNMark40;
    jpCtrl.jlLUNMark[41] = jlLUNMark41;
    jpCtrl.jlLUNMark[42] = jlLUNMark42;
    jpCtrl.jlLUNMark[43] = jlLUNMark43;
    jpCtrl.jlLUNMark[44] = jlLUNMark44;
    jpCtrl.jlLUNMark[45] = jlLUNMark45;
    jpCtrl.jlLUNMark[46] = jlLUNMark46;
    jpCtrl.jlLUNMark[47] = jlLUNMark47;
    jpCtrl.jlLUNMark[48] = jlLUNMark48;
    jpCtrl.jlLUNMark[49] = jlLUNMark49;
    jpCtrl.jlLUNMark[50] = jlLUNMark50;
    jpCtrl.jlLUNMark[51] = jlLUNMark51;
    jpCtrl.jlLUNMark[52] = jlLUNMark52;
    jpCtrl.jlLUNMark[53] = jlLUNMark53;
    jpCtrl.jlLUNMark[54] = jlLUNMark54;
    jpCtrl.jlLUNMark[55] = jlLUNMark55;
    jpCtrl.jlLUNMark[56] = jlLUNMark56;
    jpCtrl.jlLUNMark[57] = jlLUNMark57;
    jpCtrl.jlLUNMark[58] = jlLUNMark58;
    jpCtrl.jlLUNMark[59] = jlLUNMark59;
    jpCtrl.jlLUNMark[60] = jlLUNMark60;
    jpCtrl.jlLUNMark[61] = jlLUNMark61;
    jpCtrl.jlLUNMark[62] = jlLUNMark62;
    jpCtrl.jlLUNMark[63] = jlLUNMark63;
    
    // Covers indices 0 to PageDataDB.iMaxLuns - 1. The arrays above are filled for 64 entries, and
    // the tabs are captioned for 0 to 63.
    for (int i=0;i<=PageDataDB.iMaxLuns-1;i++){
      jpCtrl.jlLUNMark[i].setText( Langs.sLangs[1][Langs.frmLM_LUN] + " "+Integer.toString(i));
      jpCtrl.jlLUNMark[i].setPreferredSize(new Dimension(50,20));
      jpCtrl.jcbLUN[i].setPreferredSize(new Dimension(110,23));
      
      // 16 LUNs per tab
      if ( i>=0 && i<=15 ){
        jpLUNGp1.add(jpCtrl.jlLUNMark[i]);
        jpLUNGp1.add(jpCtrl.jcbLUN[i]);
      }else if ( i>15 && i<=31 ){
        jpLUNGp2.add(jpCtrl.jlLUNMark[i]);
        jpLUNGp2.add(jpCtrl.jcbLUN[i]);
      }else if ( i>31 && i<=47 ){
        jpLUNGp3.add(jpCtrl.jlLUNMark[i]);
        jpLUNGp3.add(jpCtrl.jcbLUN[i]);
      }else{
        jpLUNGp4.add(jpCtrl.jlLUNMark[i]);
        jpLUNGp4.add(jpCtrl.jcbLUN[i]);
      }
    }
   
  }
  /**
   * Discards the user's choices without sending anything, using the same two-way close as OK.
   */
  public void jbCancel_actionPerformed(ActionEvent e) {
    
    if (PageDataDB.iRunType==0){
      dispose();
    }else{
      
      // Hides the host's menu bar and puts back the content pane held by PageDataDB.jTmpDlg.
      PageDataDB.AP.getRootPane().getJMenuBar().setVisible( false );
      PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
    }
  }
  public void this_componentShown(ComponentEvent e) {
    ShowInit();
    
  }
  /**
   * Hands the result area, check box and OK button to the controller before DiskInit, so that
   * whatever DiskInit and the later checks show can reach these widgets. Operation code 7 is set
   * on the controller first.
   */
  public void ShowInit(){
    
    jpCtrl.iOperation =7;
    jpCtrl.jtResult = jtResult;
    jpCtrl.jcCheck = jcCheck;
    
    jpCtrl.jbOk = jbOk;
    // Loads the state of the disk whose serial is PageDataDB.sSN into the controller.
    jpCtrl.DiskInit( PageDataDB.sSN );

    // Each listener carries its LUN index, so a change in combo i calls jpCtrl.LunCheck(i). These
    // are added on every call, and ShowInit runs each time the dialog is shown.
    for (int i=0;i<=PageDataDB.iMaxLuns-1;i++){
      jpCtrl.jcbLUN[i].addActionListener(new frmAdvLunmap_jcbLUN_actionAdapter(this,i));
    }
    
  }

  /**
   * Builds one command per LUN that jpCtrl flagged as changed, all under one fresh queue
   * timestamp. With no changes it just closes. Otherwise it runs a progress dialog and, only if
   * that reports success, refreshes the page and closes.
   */
  public void jbOk_actionPerformed(ActionEvent e) {
  
    int i,iTmpSelectArrayNumber;
    int iCmdCnt = 0;
    CmdQueue cmdQueue = new CmdQueue();
    // Starts a new timestamp before any command is queued. GetTimestamp later hands the same value
    // to the progress dialog so it can match these commands.
    CmdQueue.NewTimestamp();

    for ( i=0;i<=PageDataDB.iMaxLuns-1;i++){
      // Only LUNs whose change flag equals 1 produce a command; any other flag value is skipped.
      if ( jpCtrl.iLUNChanged[i] == 1 ){
        iCmdCnt++;
        // Adds a row addressed to the GUI server and this disk's serial. The byte array in column
        // 5 of row CmdQueue.iRows is then read and filled in place.
        cmdQueue.NewCommand( PageDataDB.GuiSrvIpAddr ,  PageDataDB.sSN  , 1, 1 ,1 );

        // build the CDB
        byte[] bCmds = (byte[]) cmdQueue.dmQueue.getValueAt( CmdQueue.iRows , 5 );
        // The first five bytes are a fixed header, identical for every LUN command.
        bCmds[0] = (byte) 0xff;
        bCmds[1] = (byte) 0x00;
        bCmds[2] = (byte) 0x00;
        bCmds[3] = (byte) 0x26;
        bCmds[4] = (byte) 0x03;
        // Byte 5 carries the LUN index; the cast keeps its low 8 bits.
        bCmds[5] = (byte) i; // LUN
        // Array numbers 1 to 8 are sent unchanged.
        if (jpCtrl.iSelectArrayNumber>0 && jpCtrl.iSelectArrayNumber<9){
          iTmpSelectArrayNumber = jpCtrl.iSelectArrayNumber;
        }
        else{
          // Any other array number is shifted by 0x80 - 0x08 = 0x78. For example, 9 becomes 0x81
          // and 0 becomes 0x78.
          iTmpSelectArrayNumber = (jpCtrl.iSelectArrayNumber + 0x80 - 0x08);
        }
        bCmds[6] = (byte) (iTmpSelectArrayNumber);
        // Selected index 0 is sent as 0xff. Index n above 0 is sent as n - 1, so index 3 sends 2.
        if (jpCtrl.jcbLUN[i].getSelectedIndex() == 0 ){
          bCmds[7] = (byte) 0xff; // disable
        }else{
          bCmds[7] = (byte)( jpCtrl.jcbLUN[i].getSelectedIndex() - 1 );
        }
      }
    }
    
    // Nothing changed, so no progress dialog is shown and the dialog closes the same way Cancel
    // does.
    if( iCmdCnt == 0 ){
      if (PageDataDB.iRunType==0){
        dispose();
      }else{
        PageDataDB.AP.getRootPane().getJMenuBar().setVisible( false );
        PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
      }
      return;
    }
    
    // The progress dialog receives the filled queue, the check type and the timestamp taken above.
    dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
    dlgPrgChk.iCmdQueue = cmdQueue;
    dlgPrgChk.iCheckType = PageDataDB.iMenualCheckType;
    dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
    // The count passed here is a fixed 2, whatever the value of iCmdCnt.
    dlgPrgChk.iCmdCount=2;
    
    // The location is captured before the dialog can close, because PageRefresh below uses it too.
    Point loc = getLocation();
    // In run type 0 the progress dialog opens 50 pixels right of and below this dialog's corner.
    if (PageDataDB.iRunType==0){
      dlgPrgChk.setLocation(loc.x+50, loc.y+50);
    }
    else {
      // Otherwise it is centred on the screen.
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = dlgPrgChk.getSize();
      
      // Clamping to the screen size keeps the centred origin from going negative. For example, a
      // 1200 x 300 dialog on a 1024 x 768 screen is clamped to 1024 wide and placed at (0, 234).
      if (frameSize.height > screenSize.height)
        frameSize.height = screenSize.height;
      if (frameSize.width > screenSize.width)
        frameSize.width = screenSize.width;

      dlgPrgChk.setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    }
       
    dlgPrgChk.setVisible(true);
    
    // bCmdCheck is read as soon as setVisible returns. If it is false, this dialog stays open, so
    // the user can change the choices or cancel.
    if (dlgPrgChk.bCmdCheck){
      // The page is rebuilt for the same server and disk before this dialog closes.
      PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr,PageDataDB.sSN,loc);
      if (PageDataDB.iRunType==0){
        dispose();
      }else{
        PageDataDB.AP.getRootPane().getJMenuBar().setVisible( false );
        PageDataDB.AP.setContentPane(PageDataDB.jTmpDlg.getContentPane());
      }
    }

  }

  /**
   * Toggling the confirmation box asks the controller to re-evaluate the result it shows.
   */
  public void jcCheck_actionPerformed(ActionEvent e) {
    jpCtrl.CheckResult();
  }

  
  /**
   * Called through the per-index adapters added in ShowInit. The index i tells the controller
   * which LUN's selection changed.
   */
  public void jcbLUN_actionPerformed(ActionEvent e,int i ){
    jpCtrl.LunCheck( i );
  }

}
