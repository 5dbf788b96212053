package velrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static velrifen.GuiDriver.answer;
import static velrifen.GuiDriver.click;
import static velrifen.GuiDriver.edt;
import static velrifen.GuiDriver.fMain;
import static velrifen.GuiDriver.nextSecond;
import static velrifen.GuiDriver.open;
import static velrifen.GuiDriver.sSimSN;
import static velrifen.GuiDriver.showing;
import static velrifen.GuiDriver.timesShown;
import static velrifen.GuiDriver.topEvent;
import static velrifen.GuiDriver.waitFor;
import static velrifen.GuiDriver.waitForMessage;
import static velrifen.GuiDriver.waitUntil;

import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;


// The jobs of create/delete and the Advanced dialogs, each run as a user does it against the agent stand-in.
// Each test starts from the stand-in's first state (a new agent: array 1 = RAID 5 on drives 1-3 with LUN 0,
// drives 4-6 free, drive 7 locked, bay 8 empty), so the tests do not depend on their order.
class ArrayWorkTest {

  /**
   * kept between calls, so advanced() reuses an Advanced window that is still open
   */
  static frmAdvanced fAdv;

  @BeforeAll
  static void startProgram() throws Exception {
    GuiDriver.start();
    GuiDriver.addByHand();
  }

  @BeforeEach
  void newAgent() throws Exception {
    // a new agent, then a read of its pages, so the program's view matches the first state before
    // any dialog opens
    GuiDriver.newAgent();
    refresh();
  }

  // a failed test leaves no dialog open for the next
  @AfterEach
  void closeDialogs() throws Exception {
    // dispose on the event thread; a modal dialog left open would block the next test's clicks
    edt(() -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) w.dispose();
      }
    });
  }

  @Test
  void createArrayAfterTooFewDrivesForTheLevel() throws Exception {
    frmCreateArray dlg = open(fMain.jbtCreateArray, frmCreateArray.class);
    edt(() -> {
      dlg.jcbRAIDLevel.setSelectedIndex(0); // RAID 0 on one drive ("Requires a minimum of two drives.")
      bays(dlg.jpCtrl, 4);
    });
    click(dlg.jbOk);
    refused("Insufficient drives.");
    refresh();
    assertEquals("ffff", PageDataDB.GetLunInfo(sSimSN, 1)); // the batch's LUN map to the missing array refused too
    edt(() -> {
      dlg.jcbRAIDLevel.setSelectedIndex(2); // RAID 5 on three
      bays(dlg.jpCtrl, 5, 6);
    });
    ok(dlg, dlg.jbOk);
    assertShown(true, "Array 2", "Array 2, RAID 5, 1863 GB, 256 KB, 1, 4, 5, 6");
    assertEquals("0002", PageDataDB.GetLunInfo(sSimSN, 1));
  }

  @Test
  void createJbodsAfterNoDriveChosen() throws Exception {
    frmCreateArray dlg = open(fMain.jbtCreateArray, frmCreateArray.class);
    edt(() -> dlg.jcbRAIDLevel.setSelectedIndex(5)); // Enhanced JBOD
    click(dlg.jbOk);
    answer(waitForMessage("Please select drive(s)."), "OK");
    edt(() -> bays(dlg.jpCtrl, 4, 5));
    ok(dlg, dlg.jbOk);
    assertShown(false, 4, "4, Online, JBOD, SIMDISK 1TB, SD01, 931 GB");
    assertShown(false, 5, "5, Online, JBOD, SIMDISK 1TB, SD01, 931 GB");
    // a JBOD target is numbered 0x80 + drive: drive 4 gives 0x84, shown as "0084"
    assertEquals("0084", PageDataDB.GetLunInfo(sSimSN, 1));
    assertEquals("0085", PageDataDB.GetLunInfo(sSimSN, 2));
  }

  @Test
  void deleteArrayOnlyOnceConfirmed() throws Exception {
    frmDeleteArray dlg = open(fMain.jbtDeleteArray, frmDeleteArray.class);
    edt(() -> {
      bays(dlg.jpCtrl, 2);
      assertEquals("Array 1 will be deleted. Please check Confirm to continue.", dlg.jtResult.getText());
      assertFalse(dlg.jbOk.isEnabled());
      dlg.jcCheck.doClick();
    });
    ok(dlg, dlg.jbOk);
    assertShown(true, "Array 1", null);
    assertEquals("ffff", PageDataDB.GetLunInfo(sSimSN, 0));
  }

  @Test
  void deleteJbodsDropsTheArrayChosenBefore() throws Exception {
    // drives 4 and 5 made JBODs (0x19, drive, 0x80), as in lunMapOfAJbod
    ctrlCmd(0x19, 4, 0x80);
    ctrlCmd(0x19, 5, 0x80);
    refresh();
    frmDeleteArray dlg = open(fMain.jbtDeleteArray, frmDeleteArray.class);
    edt(() -> {
      // array 1 is picked first; picking JBODs drops it, so only 4 and 5 go and drive 1 stays in
      // array 1
      bays(dlg.jpCtrl, 1, 4, 5);
      dlg.jcCheck.doClick();
      assertEquals("JBOD 4, 5 will be deleted.", dlg.jtResult.getText());
    });
    ok(dlg, dlg.jbOk);
    assertShown(false, 4, "4, Online, Available, SIMDISK 1TB, SD01, 931 GB");
    assertShown(false, 5, "5, Online, Available, SIMDISK 1TB, SD01, 931 GB");
    assertShown(false, 1, "1, Online, Array 1, SIMDISK 1TB, SD01, 931 GB");
  }

  @Test
  void slicingNeedsAChangedSlice() throws Exception {
    frmAdvSlicing dlg = advanced(a -> a.jrSlicing, frmAdvSlicing.class);
    edt(() -> {
      bays(dlg.jpCtrl, 1);
      dlg.jcCheck.doClick();
      // OK stays off until a slice size is changed
      assertFalse(dlg.jbOk.isEnabled());
    });
    // 1000 + 863 = 1863 GB, all of the array, so nothing is left available
    slice(dlg.jbSlice1, 1000);
    slice(dlg.jbSlice2, 863);
    edt(() -> assertEquals("Available : 0 GB", dlg.jlAvailable.getText()));
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertShown(true, "Array 1", "Array 1, RAID 5, 1863 GB, 32 KB, 2, 1, 2, 3");
    // slice index 1 is the second slice, kept at 1024 units to the GB: 863 * 1024 = 883712
    assertEquals(863 * 1024, PageDataDB.GetSliceSize(sSimSN, 1, 1));
  }

  @Test
  void expansionRefusesARaid1Array() throws Exception {
    ctrlCmd(0x10, 2, 1, 6, 1, 1, 2, 5, 6, 0xA2, 0xA2, 0xA2, 0xA2); // array 2: RAID 1 on drives 5, 6
    refresh();
    frmAdvExpansion dlg = advanced(a -> a.jrExpansion, frmAdvExpansion.class);
    edt(() -> {
      dlg.jcCheck.doClick();
      bays(dlg.jpCtrl, 5);
      assertEquals("Array 2 (RAID 1) cannot be used for this operation.", dlg.jtResult.getText());
      assertFalse(dlg.jbOk.isEnabled());
      // bay 5 is refused as RAID 1; bay 1 picks array 1 (RAID 5), which can be expanded
      bays(dlg.jpCtrl, 1);
    });
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertShown(true, "Array 1", "Array 1, RAID 5, 2794 GB, 32 KB, 1, 1, 2, 3, 4");
  }

  @Test
  void migrationRefusesFewerDrivesThanTheArrayHas() throws Exception {
    frmAdvMigrate dlg = advanced(a -> a.jrMigrate, frmAdvMigrate.class);
    edt(() -> {
      dlg.jcCheck.doClick(); // RAID 0 on 2 drives
      assertTrue(dlg.jtResult.getText().endsWith("cannot be used for this operation."), dlg.jtResult.getText());
      assertFalse(dlg.jbOk.isEnabled());
      dlg.jcRAIDLevel.setSelectedIndex(2); // RAID 6 on 5 drives
    });
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertShown(true, "Array 1", "Array 1, RAID 6, 2794 GB, 32 KB, 1, 1, 2, 3, 4, 5");
  }

  @Test
  void healthCenterRebuildThenOnlyStopThenBackgroundReadWrite() throws Exception {
    frmAdvMaintain dlg = advanced(a -> a.jrMaintain, frmAdvMaintain.class);
    edt(() -> assertTrue(dlg.jrRebuild.isSelected() && dlg.jrStart.isSelected()));
    // the event must come in a later second than the list's newest one, or the list drops it
    nextSecond();
    ok(dlg, dlg.jbOk);
    assertTopEvent("Array 1 drive rebuilding started.");

    frmAdvMaintain dlg2 = advanced(a -> a.jrMaintain, frmAdvMaintain.class);
    edt(() -> {
      // a rebuild is now running, so Start is off and Stop is selected
      assertFalse(dlg2.jrStart.isEnabled());
      assertTrue(dlg2.jrStop.isSelected());
      dlg2.jrBGRW.doClick();
      dlg2.jrHighPriority.doClick();
    });
    nextSecond();
    ok(dlg2, dlg2.jbOk);
    closeAdvanced();
    assertTopEvent("Array 1 refreshment started.");
    assertEquals(0, PageDataDB.GetProgress(sSimSN, 1, 1));
    assertEquals(2, PageDataDB.GetBGRWStatus(sSimSN, 1));
    assertEquals("100", PageDataDB.GetBGRWThreshold(sSimSN));
  }

  @Test
  void unlockDrivesAfterNoneChosen() throws Exception {
    frmUpdateBrokenDisk dlg = advanced(a -> a.jrUpdateBrokenDisk, frmUpdateBrokenDisk.class);
    edt(() -> dlg.jcCheck.doClick());
    click(dlg.jbOk);
    answer(waitForMessage("Please select locked drive(s)."), "OK");
    edt(() -> bays(dlg.jpCtrl, 7));
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertShown(false, 7, "7, Online, Available, SIMDISK 1TB, SD01, 931 GB");
  }

  @Test
  void lunMapNeedsATarget() throws Exception {
    frmAdvLunmap dlg = advanced(a -> a.jrLunmap, frmAdvLunmap.class);
    edt(() -> {
      dlg.jcCheck.doClick();
      assertFalse(dlg.jbOk.isEnabled());
      bays(dlg.jpCtrl, 3);
      dlg.jpCtrl.jcbLUN[1].setSelectedIndex(1); // Array 1 Slice 0
    });
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertEquals("0001", PageDataDB.GetLunInfo(sSimSN, 1));
  }

  // the dialog turns jpController's number of a JBOD target into the controller's (0x80 + drive)
  @Test
  void lunMapOfAJbod() throws Exception {
    ctrlCmd(0x19, 4, 0x80);
    refresh();
    frmAdvLunmap dlg = advanced(a -> a.jrLunmap, frmAdvLunmap.class);
    edt(() -> {
      bays(dlg.jpCtrl, 4);
      dlg.jpCtrl.jcbLUN[1].setSelectedIndex(1); // JBOD 4
      dlg.jcCheck.doClick();
    });
    ok(dlg, dlg.jbOk);
    closeAdvanced();
    assertEquals("0084", PageDataDB.GetLunInfo(sSimSN, 1));
  }

  @Test
  void snapshotRefusesTheSameVolumeThenSplitsOnASchedule() throws Exception {
    ctrlCmd(0x10, 2, 0, 6, 1, 1, 2, 4, 5, 0xA2, 0xA2, 0xA2, 0xA2); // array 2: RAID 0 on drives 4, 5, the backup volume
    ctrlCmd(0x19, 6, 0x80); // drive 6: a JBOD, the source
    refresh();
    frmAdvSnapshot dlg = advanced(a -> a.jrSnapshot, frmAdvSnapshot.class);
    edt(() -> {
      assertTrue(dlg.jrShot1.isSelected());
      dlg.jcCheck.doClick();
    });
    nextSecond();
    // click, not ok(): the refusal leaves the dialog open for the next try
    click(dlg.jbOk); // source and backup both "Array 1 Slice 0"
    refused("Source volume is the same as the backup volume.");
    edt(() -> {
      dlg.jcbSource1.setSelectedIndex(2); // JBOD 6
      dlg.jcbDestination1.setSelectedIndex(2); // JBOD 6 as the backup too
    });
    click(dlg.jbOk);
    refused("Source volume is the same as the backup volume.");
    edt(() -> {
      dlg.jcbSource1.setSelectedIndex(2); // JBOD 6
      dlg.jcbDestination1.setSelectedIndex(1); // Array 2 Slice 0
    });
    ok(dlg, dlg.jbOk);

    frmAdvSnapshot dlg2 = advanced(a -> a.jrSnapshot, frmAdvSnapshot.class);
    edt(() -> {
      assertEquals("JBOD 6", dlg2.jcbSource1.getSelectedItem().toString().trim());
      dlg2.jcbFunction.setSelectedIndex(2); // Split shot
    });
    // the dialog compares this clock with the controller's, to the minute; keep clear of the turn of a minute
    waitUntil("not the end of a minute", () -> LocalTime.now().getSecond() < 55);
    // the controller's clock 59 minutes off: an hour one way, a minute the other
    Calendar c = Calendar.getInstance();
    // e.g. 10:30 becomes 11:29; at minute 0 (10:00 to 9:01) or hour 23 (23:30 to 22:31) it goes
    // back instead
    c.add(Calendar.MINUTE, c.get(Calendar.MINUTE) > 0 && c.get(Calendar.HOUR_OF_DAY) < 23 ? 59 : -59);
    // two-digit year; Calendar months start at 0; day of week moved from Sunday = 1 to Monday = 1:
    // Sunday (1 + 5) % 7 + 1 = 7, Monday (2 + 5) % 7 + 1 = 1
    ctrlCmd(0xA7, c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE),
        (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    // timesShown counts each progress dialog once, so a new one means the time read has started
    long lnReads = timesShown(dlgProgressCheck.class);
    click(dlg2.jrbSplitScheduling);
    // the read is done once a new progress dialog has shown and is gone again
    waitUntil("the controller's time read", () -> timesShown(dlgProgressCheck.class) > lnReads && !onEdt(() -> showing(dlgProgressCheck.class)));
    answer(waitForMessage("The clocks are not synchronized."), "OK");
    GuiDriver.pickDate(dlg2.jbDateChoose, 22, 5);
    // on its way to Confirm the pointer passes over the "Split scheduling" radio: the time picked stays
    Point p = onEdt(() -> dlg2.jrbSplitScheduling.getLocationOnScreen());
    Robot robot = new Robot();
    // 8 pixels in from the corner, inside the radio
    robot.mouseMove(p.x + 8, p.y + 8);
    waitUntil("the pointer over the radio", () -> dlg2.jrbSplitScheduling.getModel().isRollover());
    // the pointer moved away, so later hover checks see no rollover
    robot.mouseMove(0, 0);
    // GregorianCalendar months start at 0: 2 is March, the date pickDate chooses
    String sWhen = PageDataDB.DATE_FORMAT2.format(new GregorianCalendar(2031, 2, 15, 22, 5).getTime());
    edt(() -> {
      assertEquals(sWhen, dlg2.jbDateChoose.getText());
      dlg2.jcCheck.doClick();
    });
    ok(dlg2, dlg2.jbOk);
    closeAdvanced();
    assertTopEvent("Creation of shot 1 started.");
    assertEquals(1, PageDataDB.GetShotStatus(sSimSN, 1));
    assertEquals(1, PageDataDB.GetShotSchedulingStatus(sSimSN, 1));
    assertEquals(sWhen, PageDataDB.GetShotSplitScheduleTime(sSimSN, 1));
  }

  // ---- helpers ----

  // toolbar Advanced (unless it is open), the radio, Continue
  static <T extends Window> T advanced(Function<frmAdvanced, AbstractButton> fRadio, Class<T> c) throws Exception {
    // opened only when not showing, so a second job in one test goes back to the same window
    if (fAdv == null || !fAdv.isShowing()) fAdv = open(fMain.jbtAdvanced, frmAdvanced.class);
    edt(() -> fRadio.apply(fAdv).doClick());
    return open(fAdv.jbContinue, c);
  }

  static void closeAdvanced() throws Exception {
    click(fAdv.jbCancel);
    waitUntil("Advanced closed", () -> !fAdv.isShowing());
  }

  // clicks on bays of the controller panel
  static void bays(jpController jpCtrl, int... iBays) {
    for (int d : iBays) {
      jpCtrl.jbBays[d].doClick();
    }
  }

  // a slice button, its size in dlgSliceInput, OK
  static void slice(AbstractButton jbSlice, int iGB) throws Exception {
    dlgSliceInput dlg = open(jbSlice, dlgSliceInput.class);
    edt(() -> {
      dlg.jsSlice.setValue(iGB);
      dlg.jbOK.doClick();
    });
    waitUntil("the slice set", () -> !dlg.isShowing());
  }

  // OK; the commands are sent and the dialog closes
  static void ok(Window dlg, AbstractButton jbOk) throws Exception {
    // click() does not wait, and a disabled button does nothing; without this check the wait below
    // would time out with no reason given
    edt(() -> assertTrue(jbOk.isEnabled()));
    click(jbOk);
    waitUntil("the dialog done", () -> !dlg.isShowing());
  }

  // the controller's refusal shown in the progress dialog, which the user closes
  static void refused(String sError) throws Exception {
    dlgProgressCheck dlg = waitFor(dlgProgressCheck.class);
    waitUntil(sError, () -> dlg.jtMsg.getText().contains(sError));
    click(dlg.jbCancel);
    waitUntil("the refusal closed", () -> !dlg.isShowing());
  }

  // the main window's array view (or drive view) has the row starting with oFirst as sRow (null: no such row)
  static void assertShown(boolean bArrays, Object oFirst, String sRow) throws Exception {
    edt(() -> (bArrays ? fMain.jrShowArray : fMain.jrShowDrive).doClick());
    // on a timeout, assertEquals reports the expected and the actual row rather than only the
    // wait's name
    try {
      waitUntil("the main window's row", () -> Objects.equals(sRow, shown(oFirst)));
    } catch (AssertionError e) {
      assertEquals(sRow, shown(oFirst));
    }
  }

  static String shown(Object oFirst) {
    return onEdt(() -> {
      for (int iR = 0; iR < fMain.dmDetail.getRowCount(); iR++) {
        // a drive number is an Integer and matches the drive view's Integer cells; an array name
        // matches as a String
        if (oFirst.equals(fMain.dmDetail.getValueAt(iR, 0))) {
          // "" + makes an Integer first cell a String too
          String sRow = "" + oFirst;
          for (int iC = 1; iC < fMain.dmDetail.getColumnCount(); iC++) {
            sRow += ", " + fMain.dmDetail.getValueAt(iR, iC);
          }
          return sRow;
        }
      }
      return null;
    });
  }

  // the newest event in the main window's list, once a poll has brought it
  static void assertTopEvent(String sEvent) throws Exception {
    try {
      waitUntil("the event listed", () -> sEvent.equals(topEvent(1)));
    } catch (AssertionError e) {
      assertEquals(sEvent, topEvent(1));
    }
  }

  static <T> T onEdt(Callable<T> c) {
    Object[] o = new Object[1];
    try {
      // exceptions from c come back wrapped, so a failed check still fails the test
      SwingUtilities.invokeAndWait(() -> {
        try {
          o[0] = c.call();
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      });
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    @SuppressWarnings("unchecked")
    T t = (T) o[0];
    return t;
  }

  // the program's read of the controller's pages, on the polling timer's thread once a poll under way is done
  static void refresh() throws Exception {
    CountDownLatch cdl = new CountDownLatch(1);
    // run on the polling timer, which runs its tasks one by one, so this read never overlaps a
    // poll
    fMain.tmPolling.schedule(new TimerTask() {
      public void run() {
        PageDataDB.PageRefresh(PageDataDB.GuiSrvIpAddr, sSimSN, new Point(0, 0));
        cdl.countDown();
      }
    }, 0);
    // returns only after the pages have been read
    cdl.await();
  }

  // set-up: one controller command to the stand-in, sent as the program sends it
  static void ctrlCmd(int iCmd, int... iParams) {
    // bytes 0 to 2 stay 0, byte 3 is the command, byte 4 the parameter count, then the parameters:
    // ctrlCmd(0x19, 4, 0x80) sends 0, 0, 0, 0x19, 2, 4, 0x80
    int[] iCmds = new int[5 + iParams.length];
    iCmds[3] = iCmd;
    iCmds[4] = iParams.length;
    System.arraycopy(iParams, 0, iCmds, 5, iParams.length);
    // the set-up fails the test unless byte 4 of the reply is 0x50
    assertEquals(0x50, GuiDriver.agentCmd(1, iCmds)[4]);
  }
}
