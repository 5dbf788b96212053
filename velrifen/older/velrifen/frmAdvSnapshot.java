/*
 * Modal dialog for running one snapshot operation on one shot row: create, delete, split (now,
 * scheduled, or cancel a schedule) or resynchronize. ShowInit runs each time the dialog is shown.
 * It binds the numbered widgets into index arrays and fills every shot's source and destination
 * combos with the array slices and JBOD disks that PageDataDB reports. jcbFunction_actionPerformed
 * then reads each shot's status, narrows the combos of in-use shots to their recorded volumes,
 * writes status text and enables only the shots the chosen function applies to. CheckResult
 * enables OK only when the confirm box is ticked and an enabled shot is selected.
 * jbOk_actionPerformed parses the chosen rows back into numbers, fills one command's bytes, waits
 * on a modal progress dialog, then refreshes the page and closes.
 */
package velrifen;

import static velrifen.Langs.*;
import static velrifen.PageDataDB.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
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
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;

/**
 * Handlers share state through the index arrays below, the selection in gpShot and the calendar
 * cCale, so ShowInit must have run before any handler that indexes jrShot, jcbSource,
 * jcbDestination or jtaStatus.
 */
public class frmAdvSnapshot extends JDialog {

    /**
     * Time used for scheduled splits: reset to now when the split function or the scheduling radio
     * is chosen, replaced by the DateChooser result, and read field by field when the schedule
     * command is built.
     */
    Calendar cCale;
    /**
     * Makes the three split radios (now, schedule, cancel schedule) mutually exclusive;
     * jbOk_actionPerformed picks the split sub-command from whichever one is selected.
     */
    ButtonGroup gpSplitFunc = new ButtonGroup();
    /**
     * Indexed by shot number 1..iMaxShots, with slot 0 left null so loops can use the shot number
     * directly; ShowInit fills slots 1 to 8 from the jrShotN fields, and the three arrays below
     * follow the same scheme.
     */
    public JRadioButton[] jrShot = new JRadioButton[iMaxShots + 1];
    public JComboBox[] jcbSource = new JComboBox[iMaxShots + 1];
    public JComboBox[] jcbDestination = new JComboBox[iMaxShots + 1];
    public JTextArea[] jtaStatus = new JTextArea[iMaxShots + 1];
    /**
     * Holds the shot radios so at most one shot is selected; CheckResult and jbOk_actionPerformed
     * rely on this to act on a single shot.
     */
    ButtonGroup gpShot = new ButtonGroup();
    /**
     * Step 1 panel: function combo, its description and the split options, placed with absolute
     * bounds.
     */
    JPanel jpStep1 = new JPanel();
    JPanel jpStep3 = new JPanel();
    JCheckBox jcCheck = new JCheckBox();
    JLabel jlStep3 = new JLabel();
    JPanel jpSummary = new JPanel();
    JLabel jlSummary = new JLabel();
    /**
     * Read-only summary line that CheckResult fills with the chosen function's result text and the
     * selected shot number.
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
    /**
     * Item order is significant: index 0 create, 1 delete, 2 split, 3 resynchronize, matching the
     * switch cases in jcbFunction_actionPerformed, CheckResult and jbOk_actionPerformed.
     */
    JComboBox jcbFunction = new JComboBox<>();
    JButton jbOk = new JButton();
    JTextArea jtaFuncDesc = new JTextArea();
    JRadioButton jrShot1 = new JRadioButton();
    JComboBox jcbSource2 = new JComboBox<>();
    JComboBox jcbDestination2 = new JComboBox<>();
    FlowLayout flowLayout1 = new FlowLayout();
    JComboBox jcbDestination3 = new JComboBox<>();
    JComboBox jcbSource1 = new JComboBox<>();
    JComboBox jcbDestination1 = new JComboBox<>();
    JComboBox jcbDestination4 = new JComboBox<>();
    JComboBox jcbSource3 = new JComboBox<>();
    JPanel jPanel2 = new JPanel();
    JTextArea jtaStatus1 = new JTextArea();
    JRadioButton jrShot2 = new JRadioButton();
    JTextArea jtaStatus2 = new JTextArea();
    JRadioButton jrShot3 = new JRadioButton();
    JTextArea jtaStatus3 = new JTextArea();
    JRadioButton jrShot4 = new JRadioButton();
    JComboBox jcbSource4 = new JComboBox<>();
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
    JComboBox jcbDestination5 = new JComboBox<>();
    JComboBox jcbSource5 = new JComboBox<>();
    JComboBox jcbDestination6 = new JComboBox<>();
    JComboBox jcbSource6 = new JComboBox<>();
    JComboBox jcbDestination7 = new JComboBox<>();
    JComboBox jcbSource7 = new JComboBox<>();
    JComboBox jcbDestination8 = new JComboBox<>();
    JComboBox jcbSource8 = new JComboBox<>();
    /**
     * The immediate-split radio has no listener of its own; its state is read only when OK builds
     * the command.
     */
    JRadioButton jrbSplit = new JRadioButton();
    JRadioButton jrbSplitScheduling = new JRadioButton();
    JRadioButton jrbSplitSchedulingCancel = new JRadioButton();
    /**
     * Shows the scheduled split time as formatted by DATE_FORMAT2; it is visible only while the
     * scheduling radio is selected, and its text is also parsed back in the clock check.
     */
    JButton jbDateChoose = new JButton();

    /**
     * Creates a modal dialog with no owner frame; any exception from building the widgets is only
     * printed, so the dialog can still open half-built.
     */
    public frmAdvSnapshot() {
        super((Frame) null, "", true);
        try {
            jbInit();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds and lays out every widget once; no data is loaded here, which is left to ShowInit on
     * each show.
     */
    private void jbInit() throws Exception {
        getContentPane().setLayout(flowLayout3);
        setSize(780, 690);
        jpStep1.setMinimumSize(
                new Dimension(765, 140));
        jpStep1.setPreferredSize(new Dimension(765, 140));
        // A null layout means every jpStep1 child must have explicit bounds, as set below; without
        // them those children would get zero size and not appear.
        jpStep1.setLayout(null);
        jpStep3.setMinimumSize(
                new Dimension(765, 75));
        jpStep3.setPreferredSize(
                new Dimension(765, 75));

        jpStep3.setLayout(flowLayout4);
        // The confirm box: every toggle calls CheckResult, and OK stays disabled until it is
        // ticked.
        jcCheck.setPreferredSize(new Dimension(650, 30));
        jcCheck.setActionCommand("Confirm");
        jcCheck.setText(sLangs[1][pb_Confirm]);
        jcCheck.addActionListener(new frmAdvSnapshot_jcCheck_actionAdapter(this));
        jlStep3.setPreferredSize(new Dimension(710, 25));
        jlStep3.setIcon(imgStep3);
        jlStep3.setText(sLangs[1][frmASS_Step3]);
        jpSummary.setMinimumSize(
                new Dimension(765, 120));
        jpSummary.setPreferredSize(
                new Dimension(765, 115));
        jpSummary.setLayout(flowLayout5);
        jlSummary.setPreferredSize(
                new Dimension(710, 25));
        jlSummary.setIcon(
                imgStep5);
        jlSummary.setText(
                sLangs[1][pb_Summary]);
        // Read-only text areas take the panel background so they read as labels rather than input
        // fields.
        jtaResualt.setBackground(UIManager.getColor("Panel.background"));
        jtaResualt.setMinimumSize(
                new Dimension(650, 35));
        jtaResualt.setPreferredSize(
                new Dimension(650, 35));

        jtaResualt.setEditable(
                false);
        jbCancel.setPreferredSize(
                new Dimension(130, 30));
        jbCancel.setText(
                sLangs[1][pb_Cancel]);
        jbCancel.addActionListener(
                new frmAdvSnapshot_jbCancel_actionAdapter(this));
        jlStep1.setPreferredSize(
                new Dimension(710, 25));
        jlStep1.setIcon(
                imgStep1);
        jlStep1.setText(
                sLangs[1][frmASS_Step1]);
        jlStep1.setBounds(
                new Rectangle(7, 7, 690, 30));
        jLabel1.setPreferredSize(
                new Dimension(400, 15));
        jpStep2.setMinimumSize(
                new Dimension(740, 310));
        jpStep2.setPreferredSize(
                new Dimension(765, 310));
        jpStep2.setLayout(
                flowLayout1);
        jLabel3.setBorder(
                null);
        jLabel3.setPreferredSize(
                new Dimension(710, 25));
        jLabel3.setIcon(
                imgStep2);
        jLabel3.setText(
                sLangs[1][frmASS_ShotList]);
        jcbFunction.setMinimumSize(
                new Dimension(150, 30));
        jcbFunction.setPreferredSize(
                new Dimension(150, 27));
        // These bounds take effect because jpStep1 has no layout manager; the preferred sizes are
        // ignored there.
        jcbFunction.setBounds(
                new Rectangle(25, 42, 192, 27));
        // The listener is registered before the items are added, so adding the first item (which
        // selects it) already fires an action event; jcbFunction_actionPerformed ignores it
        // because jrShot[1] is still null at that point.
        jcbFunction.addActionListener(
                new frmAdvSnapshot_jcbFunction_actionAdapter(this));
        jcbFunction.addItem(
                sLangs[1][frmASS_Func0]);
        jcbFunction.addItem(
                sLangs[1][frmASS_Func1]);
        jcbFunction.addItem(
                sLangs[1][frmASS_Func2]);
        jcbFunction.addItem(
                sLangs[1][frmASS_Func3]);
        jbOk.setPreferredSize(
                new Dimension(100, 30));
        jbOk.setText(
                sLangs[1][pb_OK]);
        jbOk.addActionListener(
                new frmAdvSnapshot_jbOk_actionAdapter(this));
        jtaFuncDesc.setBackground(UIManager.getColor("Panel.background"));
        jtaFuncDesc.setLineWrap(true);

        jtaFuncDesc.setWrapStyleWord(true);

        // The description area cannot take focus, so keyboard tabbing skips it.
        jtaFuncDesc.setRequestFocusEnabled(
                false);
        jtaFuncDesc.setBorder(
                null);
        jtaFuncDesc.setMinimumSize(
                new Dimension(450, 50));
        jtaFuncDesc.setPreferredSize(
                new Dimension(450, 55));
        jtaFuncDesc.setBounds(
                new Rectangle(231, 42, 424, 27));
        jrShot1.setForeground(
                Color.black);
        jrShot1.setPreferredSize(
                new Dimension(90, 25));
        jrShot1.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot1.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot1.setMnemonic(
                '0');
        jrShot1.setText(sLangs[1][frmASS_Shot] + " 1");
        jrShot1.addActionListener(
                new frmAdvSnapshot_jrShot1_actionAdapter(this));
        jcbSource2.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination2.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination3.setPreferredSize(
                new Dimension(175, 23));

        jcbSource1.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination1.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination4.setPreferredSize(
                new Dimension(175, 23));

        jcbSource3.setPreferredSize(
                new Dimension(175, 23));

        // With hgap 2 and FlowLayout's leading gap, one row of a radio (90), two combos (175 each)
        // and a status area (300) takes 2+92+177+177+302 = 750 pixels, which fits the 760 width,
        // while a fifth component would not; every four components therefore wrap into one table
        // row.
        jPanel2.setMinimumSize(
                new Dimension(735, 275));
        jPanel2.setPreferredSize(
                new Dimension(760, 275));
        jPanel2.setLayout(
                flowLayout2);
        jtaStatus1.setBackground(UIManager.getColor("Panel.background"));

        jtaStatus1.setPreferredSize(
                new Dimension(300, 23));

        jtaStatus1.setEditable(
                false);
        jtaStatus2.setBackground(UIManager.getColor("Panel.background"));

        jtaStatus2.setPreferredSize(
                new Dimension(300, 23));

        jtaStatus2.setEditable(
                false);
        jtaStatus3.setBackground(UIManager.getColor("Panel.background"));

        jtaStatus3.setPreferredSize(
                new Dimension(300, 23));

        jtaStatus3.setEditable(
                false);
        // Gaps of 2 keep the step-2 header and the shot table close together inside the 310-pixel
        // step-2 panel.
        flowLayout1.setHgap(
                2);
        flowLayout1.setVgap(
                2);
        jcbSource4.setPreferredSize(
                new Dimension(175, 23));

        jtaStatus4.setBackground(UIManager.getColor("Panel.background"));

        jtaStatus4.setPreferredSize(
                new Dimension(300, 23));

        jtaStatus4.setEditable(
                false);
        jrShot2.setPreferredSize(
                new Dimension(90, 25));
        jrShot2.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot2.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot2.setText(sLangs[1][frmASS_Shot] + " 2");
        jrShot2.addActionListener(
                new frmAdvSnapshot_jrShot2_actionAdapter(this));
        jrShot3.setPreferredSize(
                new Dimension(90, 25));
        jrShot3.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot3.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot3.setText(sLangs[1][frmASS_Shot] + " 3");
        jrShot3.addActionListener(
                new frmAdvSnapshot_jrShot3_actionAdapter(this));
        jrShot4.setPreferredSize(
                new Dimension(90, 25));
        jrShot4.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot4.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot4.setText(sLangs[1][frmASS_Shot] + " 4");
        jrShot4.addActionListener(
                new frmAdvSnapshot_jrShot4_actionAdapter(this));
        // The four bold headers have the same widths as the columns under them (90, 175, 175,
        // 300), so they line up as a header row.
        jLabel2.setFont(new Font(jLabel2.getFont().getName(),
                Font.BOLD, 11));
        jLabel2.setBorder(
                null);
        jLabel2.setPreferredSize(
                new Dimension(90, 20));
        jLabel2.setHorizontalAlignment(
                SwingConstants.CENTER);
        jLabel2.setText(
                sLangs[1][frmASS_ShotNo]);
        jLabel4.setFont(new Font(jLabel4.getFont().getName(),
                Font.BOLD, 11));
        jLabel4.setPreferredSize(
                new Dimension(300, 20));
        jLabel4.setText(
                sLangs[1][frmASS_Status]);
        jLabel5.setFont(new Font(jLabel5.getFont().getName(),
                Font.BOLD, 11));
        jLabel5.setPreferredSize(
                new Dimension(175, 20));
        jLabel5.setHorizontalAlignment(
                SwingConstants.LEFT);
        jLabel5.setText(
                sLangs[1][frmASS_BackupVolume]);
        jLabel6.setFont(new Font(jLabel6.getFont().getName(),
                Font.BOLD, 11));
        jLabel6.setPreferredSize(
                new Dimension(175, 20));
        jLabel6.setHorizontalAlignment(
                SwingConstants.LEFT);
        jLabel6.setText(
                sLangs[1][frmASS_SourceVolume]);
        jtaStatus5.setBackground(UIManager.getColor("Panel.background"));
        jtaStatus5.setPreferredSize(
                new Dimension(300, 23));
        jtaStatus5.setEditable(
                false);
        jtaStatus6.setBackground(UIManager.getColor("Panel.background"));
        jtaStatus6.setPreferredSize(
                new Dimension(300, 23));
        jtaStatus6.setEditable(
                false);
        jtaStatus7.setBackground(UIManager.getColor("Panel.background"));
        jtaStatus7.setPreferredSize(
                new Dimension(300, 23));
        jtaStatus7.setEditable(
                false);
        jtaStatus8.setBackground(UIManager.getColor("Panel.background"));
        jtaStatus8.setPreferredSize(
                new Dimension(300, 23));
        jtaStatus8.setEditable(
                false);
        jrShot5.setPreferredSize(
                new Dimension(90, 25));
        jrShot5.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot5.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot5.setText(sLangs[1][frmASS_Shot] + " 5");
        jrShot5.addActionListener(
                new frmAdvSnapshot_jrShot5_actionAdapter(this));
        jrShot6.setPreferredSize(
                new Dimension(90, 25));
        jrShot6.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot6.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot6.setText(sLangs[1][frmASS_Shot] + " 6");
        jrShot6.addActionListener(
                new frmAdvSnapshot_jrShot6_actionAdapter(this));
        jrShot7.setPreferredSize(
                new Dimension(90, 25));
        jrShot7.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot7.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot7.setText(sLangs[1][frmASS_Shot] + " 7");
        jrShot7.addActionListener(
                new frmAdvSnapshot_jrShot7_actionAdapter(this));
        jrShot8.setPreferredSize(
                new Dimension(90, 25));
        jrShot8.setHorizontalAlignment(
                SwingConstants.CENTER);
        jrShot8.setHorizontalTextPosition(
                SwingConstants.RIGHT);
        jrShot8.setText(sLangs[1][frmASS_Shot] + " 8");
        jrShot8.addActionListener(
                new frmAdvSnapshot_jrShot8_actionAdapter(this));
        jcbSource5.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination5.setPreferredSize(
                new Dimension(175, 23));

        jcbSource6.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination6.setPreferredSize(
                new Dimension(175, 23));

        jcbSource7.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination7.setPreferredSize(
                new Dimension(175, 23));

        jcbSource8.setPreferredSize(
                new Dimension(175, 23));

        jcbDestination8.setPreferredSize(
                new Dimension(175, 23));

        // This listener makes ShowInit run on every show, so the volume lists and shot statuses
        // are reloaded each time the dialog reopens.
        this.addComponentListener(
                new frmAdvSnapshot_this_componentAdapter(this));

        flowLayout2.setHgap(
                2);
        // The three split radios occupy the same area of step 1 and are hidden unless the split
        // function is chosen.
        jrbSplit.setText(sLangs[1][frmASS_SplitNow]);

        jrbSplit.setBounds(
                new Rectangle(42, 85, 115, 23));
        jrbSplitScheduling.setPreferredSize(new Dimension(120, 23));
        jrbSplitScheduling.setText(sLangs[1][frmASS_SplitScheduling]);

        jrbSplitScheduling.setBounds(
                new Rectangle(171, 85, 170, 23));
        // The scheduling radio has both an action listener (controller clock check) and a change
        // listener (showing the date button and resetting cCale); clicking it changes the button
        // model's selected state before the action event fires, so the clock check sees the reset
        // time text.
        jrbSplitScheduling.addActionListener(
                new frmAdvSnapshot_jrbSplitScheduling_actionAdapter(this));

        jrbSplitScheduling.addChangeListener(new frmAdvSnapshot_jrbSplitScheduling_changeAdapter(this));

        jrbSplitSchedulingCancel.setText(sLangs[1][frmASS_CancelScheduling]);

        jrbSplitSchedulingCancel.setBounds(
                new Rectangle(171, 112, 371, 23));

        // The date button sits to the right of the scheduling radio and is shown only while that
        // radio is selected.
        jbDateChoose.setBounds(
                new Rectangle(371, 82, 170, 29));
        jbDateChoose.setText(sLangs[1][frmASS_DateChoose]);
        jbDateChoose.addActionListener(
                new frmAdvSnapshot_jbDateChoose_actionAdapter(this));

        // The content pane uses FlowLayout, so the four step panels stack in the order they are
        // added: step 1 here, then step 2, step 3 and the summary further down.
        flowLayout3.setHgap(2);
        flowLayout4.setHgap(2);

        getContentPane().add(jpStep1);

        jpSummary.add(jlSummary);
        jpSummary.add(jtaResualt);
        jpSummary.add(jLabel1);
        jpSummary.add(jbOk);
        jpSummary.add(jbCancel);
        jpStep3.add(jlStep3);
        jpStep3.add(jcCheck);
        jpStep2.add(jLabel3);

        jpStep2.add(jPanel2);

        // Header row first, then rows 1 to 8; each row must be added as radio, source,
        // destination, status so the four-per-row wrap keeps the columns aligned.
        jPanel2.add(jLabel2);
        jPanel2.add(jLabel6);
        jPanel2.add(jLabel5);
        jPanel2.add(jLabel4);
        jPanel2.add(jrShot1);
        jPanel2.add(jcbSource1);
        jPanel2.add(jcbDestination1);
        jPanel2.add(jtaStatus1);
        jPanel2.add(jrShot2);
        jPanel2.add(jcbSource2);
        jPanel2.add(jcbDestination2);
        jPanel2.add(jtaStatus2);
        jPanel2.add(jrShot3);
        jPanel2.add(jcbSource3);
        jPanel2.add(jcbDestination3);
        jPanel2.add(jtaStatus3);
        jPanel2.add(jrShot4);
        jPanel2.add(jcbSource4);
        jPanel2.add(jcbDestination4);
        jPanel2.add(jtaStatus4);
        jPanel2.add(jrShot5);
        jPanel2.add(jcbSource5);
        jPanel2.add(jcbDestination5);
        jPanel2.add(jtaStatus5);
        jPanel2.add(jrShot6);
        jPanel2.add(jcbSource6);
        jPanel2.add(jcbDestination6);
        jPanel2.add(jtaStatus6);
        jPanel2.add(jrShot7);
        jPanel2.add(jcbSource7);
        jPanel2.add(jcbDestination7);
        jPanel2.add(jtaStatus7);
        jPanel2.add(jrShot8);
        jPanel2.add(jcbSource8);
        jPanel2.add(jcbDestination8);
        jPanel2.add(jtaStatus8);

        // The null constraint is ignored here; placement comes from each child's bounds because
        // jpStep1 has no layout.
        jpStep1.add(jlStep1, null);

        jpStep1.add(jtaFuncDesc, null);

        jpStep1.add(jcbFunction, null);

        jpStep1.add(jrbSplit);

        jpStep1.add(jrbSplitScheduling);

        jpStep1.add(jrbSplitSchedulingCancel);

        jpStep1.add(jbDateChoose);

        getContentPane().add(jpStep2);
        getContentPane().add(jpStep3);
        getContentPane().add(jpSummary);

        // jrShot radios are not added to gpShot here; ShowInit adds them each time it runs.
        gpSplitFunc.add(jrbSplit);
        gpSplitFunc.add(jrbSplitScheduling);
        gpSplitFunc.add(jrbSplitSchedulingCancel);
    }

    /**
     * Runs on every show of the dialog, including repeated shows of the same instance.
     */
    public void this_componentShown(ComponentEvent e) {
        ShowInit();
    }

    /**
     * Resets the dialog from current PageDataDB data: binds the numbered widgets into arrays,
     * clears every row, refills the volume lists and then selects function 0, which fires the
     * function combo's action event and recomputes statuses and shot enabling.
     */
    public void ShowInit() {
        cCale = Calendar.getInstance();
        // This setting affects only week-based fields; DAY_OF_WEEK values are unchanged, and later
        // reassignments of cCale create new instances without it.
        cCale.setFirstDayOfWeek(Calendar.SATURDAY);
        jbDateChoose.setText(DATE_FORMAT2.format(cCale.getTime()));

        long lnTmpSliceSize = 0;
        // The arrays must be filled before the function combo's handler runs, since that handler
        // returns early while jrShot[1] is null.
        jrShot[1] = jrShot1;
        jrShot[2] = jrShot2;
        jrShot[3] = jrShot3;
        jrShot[4] = jrShot4;
        jrShot[5] = jrShot5;
        jrShot[6] = jrShot6;
        jrShot[7] = jrShot7;
        jrShot[8] = jrShot8;

        // Groups the radios so that selecting one shot deselects the previously selected one.
        for (int i = 1; i <= iMaxShots; i++) {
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

        // Clearing first keeps repeated shows from appending a second copy of the volume list to
        // each combo.
        for (int iItem = 1; iItem <= iMaxShots; iItem++) {
            jcbSource[iItem].removeAllItems();
            jcbDestination[iItem].removeAllItems();
            jtaStatus[iItem].setText("");
        }

        // Slices are numbered from 0 while arrays start at 1; every (array, slice) pair with a
        // positive size becomes one combo entry.
        for (int iArrays = 1; iArrays <= iMaxArrays ; iArrays++) {
            for (int i = 0; i <= iMaxSlices - 1; i++) {
                // A size of zero or less leaves the slice out of every list.
                lnTmpSliceSize = GetSliceSize(sSN, iArrays, i);
                if (lnTmpSliceSize > 0) {
                    for (int iItem = 1; iItem <= iMaxShots; iItem++) {
                        // Every shot's source and destination combos get identical lists in the
                        // same order; the trailing space ends the slice number so the parsers can
                        // find it with indexOf, as in "Array 2 Slice 0 " for single-word labels.
                        jcbSource[iItem].addItem(sLangs[1][frmASS_Array] + " " + Integer.toString(iArrays) + " " + sLangs[1][frmASS_Slice] + " " + Integer.toString(i) + " ");
                        jcbDestination[iItem].addItem(sLangs[1][frmASS_Array] + " " + Integer.toString(iArrays) + " " + sLangs[1][frmASS_Slice] + " " + Integer.toString(i) + " ");
                    }
                }
            }
        }

        // JBOD entries follow all slice entries; the padding spaces after the disk number let the
        // parsers find a space right after it.
        for (int iDiskNumber = 1; iDiskNumber <= iMaxDisks; iDiskNumber++) {
                // The disk status is parsed as hex and only status 1 adds an entry; a non-hex
                // status string throws NumberFormatException out of ShowInit.
                if (Integer.parseInt(GetDiskStatus(sSN, iDiskNumber), 16) == 1) {
                    for (int iItem = 1; iItem <= iMaxShots; iItem++) {
                        jcbSource[iItem].addItem(sLangs[1][frmASS_JBOD] + " " + Integer.toString(iDiskNumber) + "          ");
                        jcbDestination[iItem].addItem(sLangs[1][frmASS_JBOD] + " " + Integer.toString(iDiskNumber) + "          ");
                    }
                }
        }

        // Selecting index 0 fires the combo's action event even when index 0 was already selected,
        // which is what refreshes the statuses and enabling for a fresh show.
        jcbFunction.setSelectedIndex(0);

        // OK starts disabled and the confirm box unticked, so each show requires a new
        // confirmation.
        jbOk.setEnabled(false);
        jcCheck.setSelected(false);
    }

    /**
     * Recomputes the whole table for the chosen function: split options, description, per-shot
     * status text, narrowing of in-use shots' combos, and which shot radios are enabled and
     * selected.
     */
    public void jcbFunction_actionPerformed(ActionEvent e) {
        StringBuffer sbShotStatus = new StringBuffer(128);
        // jrShot[1] stays null until ShowInit fills the arrays; events fired while the combo is
        // being built in jbInit stop here.
        if (jrShot[1] == null) {
            return;
        }
        // All split controls are hidden first, so only the split case needs to show them and every
        // other function leaves them hidden.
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
                jtaFuncDesc.setText(sLangs[1][frmASS_FuncDesc0]);
                break;
            case 1:
                jtaFuncDesc.setText(sLangs[1][frmASS_FuncDesc1]);
                break;
            case 2:
                jtaFuncDesc.setText(sLangs[1][frmASS_FuncDesc2]);

                // Entering the split function resets the schedule time to now, discarding any time
                // chosen earlier.
                cCale = Calendar.getInstance();
                jbDateChoose.setText(DATE_FORMAT2.format(cCale.getTime()));

                jrbSplit.setEnabled(true);
                jrbSplit.setVisible(true);
                jrbSplitScheduling.setEnabled(true);
                jrbSplitScheduling.setVisible(true);
                jrbSplitSchedulingCancel.setEnabled(true);
                jrbSplitSchedulingCancel.setVisible(true);
                // Preselecting split-now gives the split group a defined choice; because
                // scheduling is not selected, the change listener keeps the date button hidden.
                jrbSplit.setSelected(true);
                break;
            case 3:
                jtaFuncDesc.setText(sLangs[1][frmASS_FuncDesc3]);

                break;
            default:
                break;
        }
        // Clearing the confirm box before CheckResult forces a new confirmation after every
        // function change and disables OK.
        jcCheck.setSelected(false);
        CheckResult();
        // Rows are processed from the highest shot number down, and each eligible row calls
        // setSelected; inside the button group the last call wins, so the lowest-numbered eligible
        // shot ends up selected.
        for (int iItem = iMaxShots; iItem >= 1; iItem--) {
            sbShotStatus.delete(0, sbShotStatus.length());
            // The status code is read for each row; cases 2 and 6 produce the same split text with
            // the split time.
            switch (GetShotStatus(sSN, iItem)) {
                case 0://free
                    sbShotStatus.append(sLangs[1][frmASS_Available]);
                    break;
                case 1://Sync
                    sbShotStatus.append(sLangs[1][frmASS_Sync]);
                    // A scheduling status of 1 on a synced shot appends the scheduled split time
                    // to its status text.
                    if (GetShotSchedulingStatus(sSN, iItem) == 1) {
                        sbShotStatus.append(" (" + sLangs[1][frmASS_Split] + " " + sLangs[1][frmASS_scheduling] + " :" + GetShotSplitScheduleTime(sSN, iItem) + ")");
                    }
                    break;
                case 2://Split
                    sbShotStatus.append(sLangs[1][frmASS_Split] + " ( ");
                    sbShotStatus.append(GetShotSplitTime(sSN, iItem));
                    sbShotStatus.append(" )");
                    break;
                case 3://SFailed
                    sbShotStatus.append(sLangs[1][frmASS_SFailed]);
                    break;
                case 4://BFailed
                    sbShotStatus.append(sLangs[1][frmASS_BFailed]);
                    break;
                case 5://SBError
                    sbShotStatus.append(sLangs[1][frmASS_SBError]);
                    break;
                case 6:
                    sbShotStatus.append(sLangs[1][frmASS_Split] + " ( ");
                    sbShotStatus.append(GetShotSplitTime(sSN, iItem));
                    sbShotStatus.append(" )");
                    break;
                default:
                    break;
            }
            // Only shots that are in use have recorded volumes, so only their combos are narrowed;
            // free shots keep the full list for creation.
            if (GetShotStatus(sSN, iItem) != 0) {
                int iTmpArrayNo = GetShotSoruceArrayNo(sSN, iItem);
                int iTmpSliceNo = GetShotSoruceSliceNo(sSN, iItem);

                // keep only the entry matching the shot's source volume
                int i = jcbSource[iItem].getItemCount() - 1;
                // The walk goes from the last index to the first so removing entry i never shifts
                // an entry not yet visited; selecting each index is how its text is read.
                while (i >= 0) {
                    jcbSource[iItem].setSelectedIndex(i);
                    String sTmpItem = jcbSource[iItem].getSelectedItem().toString();

                    // Array numbers above 128 mark a JBOD volume; then only JBOD entries whose
                    // disk number equals the array number minus 128 survive, so 131 keeps "JBOD
                    // 3".
                    if (iTmpArrayNo > 128)//jbod
                    {
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            // For "JBOD 3" followed by padding, the first space is at 4 and the
                            // next at 6, so substring(4, 6).trim() gives "3"; this assumes the
                            // JBOD label itself contains no space.
                            int iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            int iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            if (Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) != iTmpArrayNo - 128) {
                                jcbSource[iItem].removeItemAt(i);
                            }
                        } else {
                            jcbSource[iItem].removeItemAt(i);
                        }
                    } else {
                        // For a non-JBOD shot, every JBOD entry is dropped and slice entries are
                        // checked against both the array and the slice number.
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            jcbSource[iItem].removeItemAt(i);
                        }
                        else
                        {
                            // The four spaces bound the array and slice numbers: in "Array 2 Slice
                            // 0 " they fall at 5, 7, 13 and 15, giving "2" from substring(5, 7)
                            // and "0" from substring(13, 15).
                            int iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            int iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            int iTmpPosition3 = sTmpItem.indexOf(" ", iTmpPosition2 + 1);
                            System.out.println("iTmpPosition3:" + iTmpPosition3);
                            int iTmpPosition4 = sTmpItem.indexOf(" ", iTmpPosition3 + 1);
                            System.out.println("iTmpPosition4:" + iTmpPosition4);
                            // An entry is removed if either number differs, so at most the single
                            // matching array-slice entry remains.
                            if ((Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) != iTmpArrayNo) || (Integer.parseInt(sTmpItem.substring(iTmpPosition3, iTmpPosition4).trim()) != iTmpSliceNo)) {
                                jcbSource[iItem].removeItemAt(i);
                            }
                        }
                    }
                    i--;
                }
                // Same narrowing for the destination combo, now matched against the shot's
                // recorded target volume.
                iTmpArrayNo = GetShotTargetArrayNo(sSN, iItem);
                iTmpSliceNo = GetShotTargetSliceNo(sSN, iItem);

                // keep only the entry matching the shot's target volume
                i = jcbDestination[iItem].getItemCount() - 1;
                // As with the source list, the walk runs downward so removals do not skip entries.
                while (i >= 0) {
                    jcbDestination[iItem].setSelectedIndex(i);
                    String sTmpItem = jcbDestination[iItem].getSelectedItem().toString();

                    if (iTmpArrayNo > 128)//jbod
                    {
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            int iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            int iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            if (Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) != iTmpArrayNo - 128) {
                                jcbDestination[iItem].removeItemAt(i);
                            }
                        } else {
                            jcbDestination[iItem].removeItemAt(i);
                        }
                    } else {
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            jcbDestination[iItem].removeItemAt(i);
                        } else
                        {
                            int iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            int iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            int iTmpPosition3 = sTmpItem.indexOf(" ", iTmpPosition2 + 1);
                            System.out.println("iTmpPosition3:" + iTmpPosition3);
                            int iTmpPosition4 = sTmpItem.indexOf(" ", iTmpPosition3 + 1);
                            System.out.println("iTmpPosition4:" + iTmpPosition4);
                            if ((Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) != iTmpArrayNo) || (Integer.parseInt(sTmpItem.substring(iTmpPosition3, iTmpPosition4).trim()) != iTmpSliceNo)) {
                                jcbDestination[iItem].removeItemAt(i);
                            }
                        }
                    }
                    i--;
                }
                // An exported shot's status gets the LUN appended, for example ", Export(LUN 0)"
                // with single-word labels.
                if (GetShotExportStatus(sSN, iItem) == 1) {
                    sbShotStatus.append(", " + sLangs[1][frmASS_Export] + "(LUN ");
                    sbShotStatus.append(Integer.toString(GetShotExportLUN(sSN, iItem)));
                    sbShotStatus.append(")");
                }
            }

            // The status text is set for every row, including free ones, which show only the
            // available label.
            jtaStatus[iItem].setText(sbShotStatus.toString());
            // Eligibility per function: create needs a free shot (0), delete any non-free shot,
            // resynchronize status 6, and split (the default branch) status 1; ineligible rows
            // have their radio and both combos disabled.
            switch (jcbFunction.getSelectedIndex()) {
                case 0:
                    if (GetShotStatus(sSN, iItem) == 0) {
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
                case 1:
                    if (GetShotStatus(sSN, iItem) != 0) {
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
                case 3:
                    if (GetShotStatus(sSN, iItem) == 6) {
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
                    // Index 2 (split) reaches this branch and only status-1 shots become
                    // selectable.
                    if (GetShotStatus(sSN, iItem) == 1) {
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
            }
        }
    }

    /**
     * Updates the OK button and the summary from the confirm box and the first shot radio that is
     * both selected and enabled; a selected but disabled radio left over from another function
     * does not count.
     */
    public void CheckResult() {
        int iShotNo = 0;
        // Shot numbers start at 1, so iShotNo staying 0 means no eligible shot is selected.
        for (int i = 1; i <= iMaxShots; i++) {
            if (jrShot[i].isSelected() && jrShot[i].isEnabled()) {
                iShotNo = i;
                break;
            }
        }
        if (jcCheck.isSelected()) {
            // With confirmation but no eligible shot, the summary shows the frmASS_Resualt text
            // and OK is not enabled here.
            if (iShotNo == 0) {
                jtaResualt.setText(sLangs[1][frmASS_Resualt]);
            } else {
                jbOk.setEnabled(true);
                switch (jcbFunction.getSelectedIndex()) {
                    case 0:
                        jtaResualt.setText(sLangs[1][frmASS_Resualt0] + " " + Integer.toString(iShotNo));
                        break;
                    case 1:
                        jtaResualt.setText(sLangs[1][frmASS_Resualt1] + " " + Integer.toString(iShotNo));
                        break;
                    case 2:
                        jtaResualt.setText(sLangs[1][frmASS_Resualt2] + " " + Integer.toString(iShotNo));
                        break;
                    case 3:
                        jtaResualt.setText(sLangs[1][frmASS_Resualt3] + " " + Integer.toString(iShotNo));
                        break;
                    default:
                        break;
                }
            }
        } else {
            // Unticking the confirm box always disables OK and clears the summary.
            jbOk.setEnabled(false);
            jtaResualt.setText("");
        }
    }

    /**
     * With iRunType 0 the dialog is disposed; otherwise AP's menu bar is hidden and AP's content
     * pane is replaced by jTmpDlg's.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        if (iRunType == 0) {
            dispose();
        } else {
            AP.getRootPane().getJMenuBar().setVisible(false);
            AP.setContentPane(jTmpDlg.getContentPane());
        }
    }

    /**
     * Builds one controller command from the chosen function and the selected shot, runs it
     * through a modal progress dialog, and on success refreshes the page and leaves the dialog.
     */
    public void jbOk_actionPerformed(ActionEvent e) {
        CmdQueue CmdQueue1 = new CmdQueue();
        // The timestamp is taken before the command is queued; the progress dialog later gets
        // CmdQueue.GetTimestamp() to match the command against it.
        CmdQueue.NewTimestamp();
        CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 1, 1);
        // The command bytes are written straight into the byte array taken from column 5 of table
        // row CmdQueue.iRows, so NewCommand must have run just before this read.
        byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
        // Bytes 0 to 2 form a fixed header and byte 3 is the opcode; for create (5), delete (1),
        // immediate split (2), scheduled split (8) and resynchronize (1), byte 4 equals the number
        // of bytes this code writes from index 5 on.
        bCmds[0] = (byte) 0xFF;
        bCmds[1] = 0;
        bCmds[2] = 0;
        switch (jcbFunction.getSelectedIndex()) {
            case 0://create
                // Create layout: byte 5 the shot number, bytes 6 and 7 the source volume, bytes 8
                // and 9 the destination volume.
                bCmds[3] = (byte) 0x70;
                bCmds[4] = 5;
                // The group allows one selected radio, so one shot number ends up in byte 5; the
                // selected state is checked here without the enabled state.
                for (int i = 1; i <= iMaxShots; i++) {
                    if (jrShot[i].isSelected()) {
                        int iTmpShotNo = i;
                        System.out.println("create Shot " + iTmpShotNo);
                        bCmds[5] = (byte) iTmpShotNo;

                        //get source's array No & Slice No
                        String sTmpItem = jcbSource[iTmpShotNo].getSelectedItem().toString();
                        System.out.println("Source :" + sTmpItem);
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            int iTmpPosition, iTmpPosition2;
                            iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            // A JBOD source is sent as disk number plus 127 with byte 7 set to 0,
                            // so "JBOD 3" becomes 130.
                            int iTmpJBODNo = Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) + 128 - 1;
                            bCmds[6] = (byte) iTmpJBODNo;
                            bCmds[7] = (byte) 0;
                        } else {
                            int iTmpPosition, iTmpPosition2;
                            iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            // A slice source is sent as the array number in byte 6 and the slice
                            // number in byte 7, using the same space positions as the narrowing
                            // parser: "Array 2 Slice 0 " gives 2 and 0.
                            bCmds[6] = (byte) Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim());
                            iTmpPosition = sTmpItem.indexOf(" ", iTmpPosition2 + 1);
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            bCmds[7] = (byte) Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim());
                        }
                        //get Destination's array No & Slice No
                        sTmpItem = jcbDestination[iTmpShotNo].getSelectedItem().toString();
                        System.out.println("Destination :" + sTmpItem);
                        if (sTmpItem.indexOf(sLangs[1][frmASS_JBOD]) > -1) {
                            int iTmpPosition, iTmpPosition2;
                            iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            // A JBOD destination uses the same disk number plus 127 in byte 8,
                            // with byte 9 set to 1.
                            int iTmpJBODNo = Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim()) + 128 - 1;
                            bCmds[8] = (byte) iTmpJBODNo;
                            bCmds[9] = (byte) 1;
                        } else {
                            int iTmpPosition, iTmpPosition2;
                            iTmpPosition = sTmpItem.indexOf(" ");
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            bCmds[8] = (byte) Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim());
                            iTmpPosition = sTmpItem.indexOf(" ", iTmpPosition2 + 1);
                            System.out.println("iTmpPosition:" + iTmpPosition);
                            iTmpPosition2 = sTmpItem.indexOf(" ", iTmpPosition + 1);
                            System.out.println("iTmpPosition2:" + iTmpPosition2);
                            bCmds[9] = (byte) Integer.parseInt(sTmpItem.substring(iTmpPosition, iTmpPosition2).trim());
                        }
                    }
                }
                break;
            case 1://delete
                // Delete needs only the shot number, so byte 4 is 1.
                bCmds[3] = (byte) 0x71;
                bCmds[4] = 1;
                for (int i = 1; i <= iMaxShots; i++) {
                    if (jrShot[i].isSelected()) {
                        int iTmpShotNo = i;
                        System.out.println("Delete Shot " + iTmpShotNo);
                        bCmds[5] = (byte) iTmpShotNo;
                    }
                }
                break;
            case 2://split
                // iSplitFunc stays 0 if no split radio is selected, in which case no opcode is
                // written for the split function.
                int iSplitFunc = 0;
                if (jrbSplit.isSelected()) {
                    iSplitFunc = 1;
                } else if (jrbSplitScheduling.isSelected()) {
                    iSplitFunc = 2;
                } else if (jrbSplitSchedulingCancel.isSelected()) {
                    iSplitFunc = 3;
                }
                switch (iSplitFunc) {
                    case 1:
                        // Immediate split uses opcode 0x73 with the shot number and a fixed 1 in
                        // byte 6.
                        bCmds[3] = (byte) 0x73;
                        bCmds[4] = 2;
                        for (int i = 1; i <= iMaxShots; i++) {
                            if (jrShot[i].isSelected()) {
                                int iTmpShotNo = i;
                                System.out.println("Split Shot " + iTmpShotNo);
                                bCmds[5] = (byte) iTmpShotNo;
                            }
                        }
                        bCmds[6] = 1;
                        break;
                    case 2:
                        // Scheduling and cancelling share opcode 0x74; byte 6 tells them apart, 1
                        // to schedule and 2 to cancel.
                        bCmds[3] = (byte) 0x74;
                        bCmds[4] = 8;
                        for (int i = 1; i <= iMaxShots; i++) {
                            if (jrShot[i].isSelected()) {
                                int iTmpShotNo = i;
                                System.out.println("Split Shot " + iTmpShotNo);
                                bCmds[5] = (byte) iTmpShotNo;
                            }
                        }
                        bCmds[6] = 1;
                        System.out.println("YEAR : " + (cCale.get(Calendar.YEAR) - 2000));
                        System.out.println("MONTH : " + (cCale.get(Calendar.MONTH) + 1));
                        System.out.println("DATE : " + (cCale.get(Calendar.DATE)));
                        System.out.println("DAY_OF_WEEK : " + (cCale.get(Calendar.DAY_OF_WEEK))); //starts with 1 - Sunday
                        System.out.println("HOUR_OF_DAY : " + (cCale.get(Calendar.HOUR_OF_DAY)));
                        System.out.println("HOUR : " + (cCale.get(Calendar.HOUR)));
                        System.out.println("MINUTE : " + (cCale.get(Calendar.MINUTE)));
                        System.out.println("SECOND : " + (cCale.get(Calendar.SECOND)));

                        // The time is packed one field per byte: year minus 2000, month converted
                        // from Calendar's zero-based value to 1..12, then day of month.
                        bCmds[7] = (byte) (cCale.get(Calendar.YEAR) - 2000);
                        bCmds[8] = (byte) (cCale.get(Calendar.MONTH) + 1);
                        bCmds[9] = (byte) (cCale.get(Calendar.DATE));
                        // controller expects Monday = 1 ... Sunday = 7
                        if (cCale.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                            // Calendar numbers Sunday 1 through Saturday 7, so subtracting 1 maps
                            // Monday 2 to 1 and Saturday 7 to 6, and Sunday is set to 7
                            // separately.
                            bCmds[10] = (byte) (cCale.get(Calendar.DAY_OF_WEEK) - 1);
                        } else {
                            bCmds[10] = 7;
                        }

                        // Hour is sent on the 24-hour clock; seconds are not sent.
                        bCmds[11] = (byte) cCale.get(Calendar.HOUR_OF_DAY);
                        bCmds[12] = (byte) cCale.get(Calendar.MINUTE);
                        break;
                    case 3:
                        // Cancelling a schedule sends only the shot number and the cancel flag;
                        // bytes 7 to 12 are left as they are.
                        bCmds[3] = (byte) 0x74;
                        bCmds[4] = 8;
                        for (int i = 1; i <= iMaxShots; i++) {
                            if (jrShot[i].isSelected()) {
                                int iTmpShotNo = i;
                                System.out.println("Split Shot " + iTmpShotNo);
                                bCmds[5] = (byte) iTmpShotNo;
                            }
                        }
                        bCmds[6] = 2;
                        break;
                    default:
                        break;
                }

                break;
            case 3://Resynchronize
                // Resynchronize uses opcode 0x72 with only the shot number.
                bCmds[3] = (byte) 0x72;
                bCmds[4] = 1;
                for (int i = 1; i <= iMaxShots; i++) {
                    if (jrShot[i].isSelected()) {
                        int iTmpShotNo = i;
                        System.out.println("Shot Resynchronize " + iTmpShotNo);
                        bCmds[5] = (byte) iTmpShotNo;
                    }
                }
                break;
            default:
                break;
        }
        // The progress dialog is modal, so setVisible below blocks until it closes, and bCmdCheck
        // is read only afterwards.
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        dlgPrgChk.iCmdQueue = CmdQueue1;
        dlgPrgChk.iCheckType = iMenualCheckType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 1;
        // In mode 0 the progress dialog appears 50 pixels right and below this dialog; otherwise
        // it is centred on the screen.
        Point loc = this.getLocation();
        if (iRunType == 0) {
            dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
        } else {
            // Centring clamps the dialog size to the screen first; a 400x200 dialog on a 1280x1024
            // screen lands at (440, 412).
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
        dlgPrgChk.setVisible(true);
        // A failed or cancelled check leaves this dialog open with its current selections so the
        // user can retry.
        if (dlgPrgChk.bCmdCheck) {
            PageRefresh(GuiSrvIpAddr, sSN, loc);
            if (iRunType == 0) {
                dispose();
            } else {
                AP.getRootPane().getJMenuBar().setVisible(false);
                AP.setContentPane(jTmpDlg.getContentPane());
            }
        }
    }

    /**
     * Ticking or unticking the confirm box re-evaluates whether OK may be enabled.
     */
    public void jcCheck_actionPerformed(ActionEvent e) {
        CheckResult();
    }

    /**
     * Each shot radio, 1 through 8, only re-runs CheckResult so the summary follows the newly
     * selected shot.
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
     * Opens a date-time picker that starts at the current time and, if the user picks a value,
     * stores it in cCale and on the date button.
     */
    public void jbDateChoose_actionPerformed(ActionEvent actionEvent) {
        DateChooser DATE_CHOOSER = new DateChooser((JFrame) null, "Date/Time");
        Date newDate = new Date();
        newDate = DATE_CHOOSER.select(newDate);
        // A null result, as when the picker is dismissed, leaves cCale and the button text
        // unchanged.
        if (newDate != null) {
            cCale.setTime(newDate);
            jbDateChoose.setText(DATE_FORMAT2.format(newDate));
        }
        // Logs the fields the scheduled split command will send, using the same conversions as the
        // command builder.
        System.out.println("YEAR : " + (cCale.get(Calendar.YEAR) - 2000));
        System.out.println("MONTH : " + (cCale.get(Calendar.MONTH) + 1));
        System.out.println("DATE : " + (cCale.get(Calendar.DATE)));
        System.out.println("DAY_OF_WEEK : " + (cCale.get(Calendar.DAY_OF_WEEK))); //starts with 1 - Sunday
        System.out.println("HOUR_OF_DAY : " + (cCale.get(Calendar.HOUR_OF_DAY)));
        System.out.println("HOUR : " + (cCale.get(Calendar.HOUR)));
        System.out.println("MINUTE : " + (cCale.get(Calendar.MINUTE)));
        System.out.println("SECOND : " + (cCale.get(Calendar.SECOND)));
        // The picker is disposed after each use; a new one is created on the next click.
        newDate = null;
        DATE_CHOOSER.dispose();
        DATE_CHOOSER = null;
    }

    /**
     * Shows the date button only while scheduling is selected, and resets cCale and the button
     * text to now whenever it becomes selected.
     */
    public void jrbSplitScheduling_stateChanged(ChangeEvent changeEvent) {
        if (jrbSplitScheduling.isSelected()) {
            jbDateChoose.setEnabled(true);
            jbDateChoose.setVisible(true);
            // Selecting the scheduling radio discards any time picked earlier.
            cCale = Calendar.getInstance();
            jbDateChoose.setText(DATE_FORMAT2.format(cCale.getTime()));
        } else {
            jbDateChoose.setEnabled(false);
            jbDateChoose.setVisible(false);
        }
    }

    /**
     * When scheduling is chosen, asks the controller for its clock (opcode 0xA8) and shows a
     * warning if that time and the local time differ by more than two minutes.
     */
    public void jrbSplitScheduling_actionPerformed(ActionEvent actionEvent) {
        if (jrbSplitScheduling.isSelected()) {
            // jbRTC starts with the same text as the date button, so if its text is not changed by
            // the time the dialog returns, the comparison below finds no difference.
            JButton jbRTC = new JButton();
            jbRTC.setText(DATE_FORMAT2.format(cCale.getTime()));
            // The controller query is skipped when sSN is empty; then only the local time is
            // compared with itself.
            if (!sSN.equals("")) {
                CmdQueue CmdQueue1 = new CmdQueue();
                CmdQueue.NewTimestamp();
                CmdQueue1.NewCommand(GuiSrvIpAddr, sSN, 1, 1, 1);
                byte bCmds[] = (byte[]) CmdQueue1.dmQueue.getValueAt(CmdQueue.iRows, 5);
                bCmds[0] = (byte) 0xFF;
                bCmds[1] = 0;
                bCmds[2] = 0;
                // The clock query carries no parameter bytes, so byte 4 is 0.
                bCmds[3] = (byte) 0xA8;
                bCmds[4] = 0;
                // Publishing jbRTC through the static PageDataDB.jbDateChoose gives other code a
                // handle to it; the text it holds after the modal dialog returns is read below as
                // the controller time.
                PageDataDB.jbDateChoose = jbRTC;

                dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
                dlgPrgChk.iCmdQueue = CmdQueue1;
                // iRTCCheckType is used instead of the iMenualCheckType used for snapshot
                // commands.
                dlgPrgChk.iCheckType = iRTCCheckType;
                dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
                dlgPrgChk.iCmdCount = 1;
                Point loc = this.getLocation();
                if (iRunType == 0) {
                    dlgPrgChk.setLocation(loc.x + 50, loc.y + 50);
                } else {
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
                // The dialog is modal, so the clock comparison below runs only after it closes.
                dlgPrgChk.setVisible(true);
            }
            // warn when the PC clock and the controller clock differ
            int iTimer1 = 0, iTimer2 = 0;
            // Both texts are parsed with DATE_FORMAT2 and reduced to whole minutes since the
            // epoch, so 10:00 and 10:03 give values 3 apart; if either text does not parse, parse
            // returns null and getTime throws.
            iTimer1 = (int) (DATE_FORMAT2.parse(jbDateChoose.getText(), new ParsePosition(0)).getTime() / 60000);
            iTimer2 = (int) (DATE_FORMAT2.parse(jbRTC.getText(), new ParsePosition(0)).getTime() / 60000);
            System.out.println("iTimer1:" + iTimer1 + " iTimer2:" + iTimer2);
            // A gap of up to two minutes either way is accepted; three or more shows the warning,
            // which is informational, and its answer is ignored.
            if (iTimer1 - iTimer2 > 2 || iTimer1 - iTimer2 < -2) {
                JOptionPane.showConfirmDialog(null, sLangs[1][frmASS_SystemTime] + " : " + jbDateChoose.getText() + "\n" + sLangs[1][frmASS_ControllerTime] + " : " + jbRTC.getText() + "\n" + sLangs[1][frmASS_Msg1], sLangs[1][pb_WARNING] + " : " + sLangs[1][frmASS_Snapshot], JOptionPane.DEFAULT_OPTION);
            }
        }
    }

}
