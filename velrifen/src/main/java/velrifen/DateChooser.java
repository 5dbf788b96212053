/*
 * Lets the user pick a date and time in a modal dialog and returns it to the caller. select()
 * loads the initial date into the shared Calendar cCale and sets the month and year combos with
 * bFilling raised, so their listener ignores those changes. It then blocks in setVisible until OK
 * or Cancel disposes the dialog. The combo handler and the day buttons write straight into cCale,
 * and DaysRefresh redraws the 42-button grid from it. Hour and minute are read from the spinners
 * only after the dialog closes, and the adapter classes at the end route each Swing event to its
 * handler here.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * Modal date/time chooser: month and year, a day grid, hour and minute.
 * select() returns the chosen date (seconds kept from the initial date) or null on Cancel/close.
 */
public class DateChooser extends JDialog {
  static String[] sMonths = {"January", "February", "March", "April", "May", "June", "July",
      "August", "September", "October", "November", "December"};
  static String[] sWeekDays = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

  /**
   * Working date shared by select, the combo and day handlers and DaysRefresh; every pick edits it
   * in place, and select returns its time.
   */
  Calendar cCale = Calendar.getInstance();
  /**
   * Set only by the OK handler; select clears it before showing, so Cancel or closing the window
   * leaves it false and select returns null.
   */
  boolean bOk = false;
  /**
   * True while select sets the combos from code, so jcbMonth_actionPerformed does not rebuild
   * cCale from a half-updated month and year pair.
   */
  boolean bFilling = false;

  JPanel jpTop = new JPanel();
  JPanel jpDays = new JPanel();
  JPanel jpBottom = new JPanel();
  JComboBox jcbMonth = new JComboBox();
  JComboBox jcbYear = new JComboBox();
  /**
   * Six weeks of seven cells is enough for any month: the largest offset is 6 and the longest
   * month is 31 days, so at most 6 + 31 = 37 cells are used.
   */
  JToggleButton[] jtbDays = new JToggleButton[42];
  /**
   * The group makes the day buttons mutually exclusive, so selecting cCale's day in DaysRefresh
   * clears the day that was selected before.
   */
  ButtonGroup gpDays = new ButtonGroup();
  JLabel jlTime = new JLabel();
  JSpinner jsHour = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));
  JSpinner jsMinute = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));
  JButton jbOk = new JButton();
  JButton jbCancel = new JButton();

  public DateChooser(Frame owner, String title) {
    // Modal, which is what lets select() block in setVisible until the user answers.
    super(owner, title, true);
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  public DateChooser(Dialog owner, String title) {
    super(owner, title, true);
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    setResizable(false);
    jpTop.setLayout(new FlowLayout());
    for (int i = 0; i < 12; i++)
      jcbMonth.addItem(sMonths[i]);
    // Only years 2000 to 2099 are offered; the combo index is the year minus 2000, which is why
    // select clamps the initial year into this range.
    for (int i = 2000; i <= 2099; i++)
      jcbYear.addItem(Integer.toString(i));
    jcbMonth.addActionListener(new DateChooser_jcbMonth_actionAdapter(this));
    // Both combos share one handler, because a change to either needs the same recomputation of
    // cCale.
    jcbYear.addActionListener(new DateChooser_jcbMonth_actionAdapter(this));
    jpTop.add(jcbMonth);
    jpTop.add(jcbYear);
    // Seven rows: one row of weekday names, then six rows for the 42 day buttons.
    jpDays.setLayout(new GridLayout(7, 7, 2, 2));
    for (int i = 0; i < 7; i++)
      jpDays.add(new JLabel(sWeekDays[i], SwingConstants.CENTER));
    for (int i = 0; i < 42; i++) {
      jtbDays[i] = new JToggleButton();
      jtbDays[i].setMargin(new Insets(2, 2, 2, 2));
      // Each adapter carries its cell index i, so the handler knows which button was pressed
      // without searching.
      jtbDays[i].addActionListener(new DateChooser_jtbDays_actionAdapter(this, i));
      gpDays.add(jtbDays[i]);
      jpDays.add(jtbDays[i]);
    }
    jlTime.setText("Time :");
    // The "00" pattern pads single digits, so 7 is shown as 07.
    jsHour.setEditor(new JSpinner.NumberEditor(jsHour, "00"));
    jsMinute.setEditor(new JSpinner.NumberEditor(jsMinute, "00"));
    jbOk.setText("OK");
    jbOk.addActionListener(new DateChooser_jbOk_actionAdapter(this));
    jbCancel.setText("Cancel");
    jbCancel.addActionListener(new DateChooser_jbCancel_actionAdapter(this));
    jpBottom.add(jlTime);
    jpBottom.add(jsHour);
    jpBottom.add(new JLabel(":"));
    jpBottom.add(jsMinute);
    jpBottom.add(jbOk);
    jpBottom.add(jbCancel);
    getContentPane().add(jpTop, BorderLayout.NORTH);
    getContentPane().add(jpDays, BorderLayout.CENTER);
    getContentPane().add(jpBottom, BorderLayout.SOUTH);
    pack();
  }

  public Date select(Date initial) {
    cCale.setTime(initial);
    // Clamping keeps the combo index computed below within the 100 items; for example 1999 becomes
    // 2000, which is index 0.
    if (cCale.get(Calendar.YEAR) < 2000)
      cCale.set(Calendar.YEAR, 2000);
    if (cCale.get(Calendar.YEAR) > 2099)
      cCale.set(Calendar.YEAR, 2099);
    bFilling = true;
    jcbMonth.setSelectedIndex(cCale.get(Calendar.MONTH));
    jcbYear.setSelectedIndex(cCale.get(Calendar.YEAR) - 2000);
    bFilling = false;
    jsHour.setValue(cCale.get(Calendar.HOUR_OF_DAY));
    jsMinute.setValue(cCale.get(Calendar.MINUTE));
    DaysRefresh();
    // Reset before showing, so a flag left over from an earlier OK cannot make this call return a
    // date.
    bOk = false;
    setLocationRelativeTo(getOwner());
    // Returns only when OK or Cancel disposes the dialog or the window is closed, because the
    // dialog is modal.
    setVisible(true);
    if (!bOk)
      return null;
    // Hour and minute are taken from the spinners only now, while seconds and milliseconds stay as
    // they were in the initial date.
    cCale.set(Calendar.HOUR_OF_DAY, ((Integer) jsHour.getValue()).intValue());
    cCale.set(Calendar.MINUTE, ((Integer) jsMinute.getValue()).intValue());
    return cCale.getTime();
  }

  // lays the days of the month shown in cCale into the grid and selects cCale's day
  void DaysRefresh() {
    // A clone, so that moving to the 1st to find its weekday leaves cCale's selected day
    // untouched.
    Calendar cFirst = (Calendar) cCale.clone();
    cFirst.set(Calendar.DATE, 1);
    // Empty cells before the 1st. For example, a month starting on a Wednesday gives DAY_OF_WEEK 4
    // minus SUNDAY 1 = 3, so cell 3 shows day 1.
    int iOffset = cFirst.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    int iDays = cCale.getActualMaximum(Calendar.DATE);
    for (int i = 0; i < 42; i++) {
      int iDay = i - iOffset + 1;
      // Cells outside 1..iDays still get a number but are hidden; with offset 3, cell 0 would read
      // -2.
      jtbDays[i].setVisible(iDay >= 1 && iDay <= iDays);
      jtbDays[i].setText(Integer.toString(iDay));
      if (iDay == cCale.get(Calendar.DATE))
        jtbDays[i].setSelected(true);
    }
  }

  public void jcbMonth_actionPerformed(ActionEvent e) {
    if (bFilling)
      return;
    // The day is remembered and cCale is set to the 1st before the month and year change, so a day
    // such as 31 cannot roll into the next month. The day is then capped at the new month's
    // length, so 31 March moved to February 2024 gives 29.
    int iDay = cCale.get(Calendar.DATE);
    cCale.set(Calendar.DATE, 1);
    cCale.set(Calendar.YEAR, jcbYear.getSelectedIndex() + 2000);
    cCale.set(Calendar.MONTH, jcbMonth.getSelectedIndex());
    cCale.set(Calendar.DATE, Math.min(iDay, cCale.getActualMaximum(Calendar.DATE)));
    DaysRefresh();
  }

  public void jtbDays_actionPerformed(ActionEvent e, int i) {
    // The button text is the day number written by DaysRefresh, so parsing it gives the day
    // directly.
    cCale.set(Calendar.DATE, Integer.parseInt(jtbDays[i].getText()));
  }

  public void jbOk_actionPerformed(ActionEvent e) {
    // The flag is set before dispose so that select, resuming after setVisible, sees it.
    bOk = true;
    dispose();
  }

  public void jbCancel_actionPerformed(ActionEvent e) {
    dispose();
  }
}


/**
 * Routes the action events of both the month and the year combo to jcbMonth_actionPerformed.
 */
class DateChooser_jcbMonth_actionAdapter
    implements java.awt.event.ActionListener {
  DateChooser adaptee;

  DateChooser_jcbMonth_actionAdapter(DateChooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jcbMonth_actionPerformed(e);
  }
}


/**
 * Routes a day button's action, together with the grid index fixed at construction, to
 * jtbDays_actionPerformed.
 */
class DateChooser_jtbDays_actionAdapter
    implements java.awt.event.ActionListener {
  DateChooser adaptee;
  int i;

  DateChooser_jtbDays_actionAdapter(DateChooser adaptee, int i) {
    this.adaptee = adaptee;
    this.i = i;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jtbDays_actionPerformed(e, i);
  }
}


/**
 * Routes the OK button's action to jbOk_actionPerformed.
 */
class DateChooser_jbOk_actionAdapter
    implements java.awt.event.ActionListener {
  DateChooser adaptee;

  DateChooser_jbOk_actionAdapter(DateChooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbOk_actionPerformed(e);
  }
}


/**
 * Routes the Cancel button's action to jbCancel_actionPerformed.
 */
class DateChooser_jbCancel_actionAdapter
    implements java.awt.event.ActionListener {
  DateChooser adaptee;

  DateChooser_jbCancel_actionAdapter(DateChooser adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbCancel_actionPerformed(e);
  }
}
