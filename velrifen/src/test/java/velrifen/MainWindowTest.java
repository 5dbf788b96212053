/*
 * Drives the running main window through GuiDriver against a local RaidAgent and checks what each
 * user action leaves in the host table, the event list, the controller-list file and the agent
 * itself. All tests share one program started once, so each test first brings the controller to
 * the state it needs with removeSim or addedSim. Swing state is read and changed through edt on
 * the event thread. Clicks that may open a modal dialog go through click, which returns at once,
 * and the test then polls with waitUntil for the dialog, message or table change it expects.
 */
package velrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static velrifen.GuiDriver.agentCmd;
import static velrifen.GuiDriver.answer;
import static velrifen.GuiDriver.click;
import static velrifen.GuiDriver.edt;
import static velrifen.GuiDriver.fMain;
import static velrifen.GuiDriver.nextSecond;
import static velrifen.GuiDriver.sSimSN;
import static velrifen.GuiDriver.topEvent;
import static velrifen.GuiDriver.waitFor;
import static velrifen.GuiDriver.waitForMessage;
import static velrifen.GuiDriver.waitUntil;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.Snmp;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;


// Each test adds or removes the controller as it needs; only the EchoBack test is placed last on purpose:
// once started, EchoBack never stops: it goes on answering discovery.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainWindowTest {

  /**
   * The same path the program writes its controller list to, so the tests can read, delete and
   * rewrite that file; fLangs is relative to the working directory.
   */
  static final File fCtrlList = new File(frmMain.sCtrlListFile);
  static final File fLangs = new File("./Log/LangsSetting.txt");

  /**
   * Runs once for the class, so one frmMain, one agent and the static PageDataDB state carry over
   * from test to test.
   */
  @BeforeAll
  static void startProgram() throws Exception {
    GuiDriver.start();
  }

  @Test
  void startShowsTheWindowAndItsHostTable() throws Exception {
    // An assertion that fails inside edt is an Error, not an Exception, so it leaves the lambda
    // and invokeAndWait reports it as an InvocationTargetException, which still fails the test.
    edt(() -> {
      assertTrue(fMain.isShowing());
      assertEquals(PageDataDB.sTitle + PageDataDB.sVer, fMain.getTitle());
      assertSame(fMain.jtHostList, PageDataDB.jtHostList);
      assertEquals(PageDataDB.iMaxHosts, fMain.jtHostList.getRowCount());
      assertEquals(8, fMain.jtHostList.getColumnCount());
      assertEquals("Serial Number", snHeader());
      // Every one of the iMaxHosts rows and all eight columns must hold a value even with no
      // controller added, so the table starts filled rather than empty.
      for (int iR = 0; iR < PageDataDB.iMaxHosts; iR++) {
        for (int iC = 0; iC < 8; iC++) {
          assertNotNull(fMain.jtHostList.getValueAt(iR, iC));
        }
      }
      assertSame(PageDataDB.dmEventList, fMain.jtEventList.getModel());
      assertEquals(2, PageDataDB.dmEventList.getColumnCount());
      assertEquals(7, fMain.jtbMain.getComponentCount());
      assertEquals("Add Controller", fMain.jbtAddSystem.getText());
      assertEquals(4, fMain.jmbMain.getMenuCount());
    });
  }

  @Test
  void addByTheScanOfTheLocalAgent() throws Exception {
    // The scan lists only controllers not yet in the table, so the controller is removed first.
    removeSim();
    click(fMain.jbtAddSystem);
    dlgServer dlg = waitFor(dlgServer.class);
    // The finder thread is kept before the dialog closes so the test can join it afterwards.
    srvFinderThread tFinder = dlg.ssFinderThread;
    edt(() -> {
      assertEquals(Arrays.asList("Local", sSimSN, "RAID Sim", "61000", "8"), Arrays.asList(cell(dlg, 0, 1),
          cell(dlg, 0, 2), cell(dlg, 0, 3), cell(dlg, 0, 4), cell(dlg, 0, 5)));
      // Row 1 empty shows the scan found this one controller only.
      assertEquals("", cell(dlg, 1, 2));
      dlg.jtAvaHostList.setRowSelectionInterval(0, 0);
      // Runs the row-click handler with a null event, as a mouse release on the selected row
      // would, so the handler must not read the event.
      dlg.jtAvaHostList_mouseReleased(null);
      dlg.jtPassword.setText("00000000");
      dlg.jtNickname.setText("Lab Array");
    });
    click(dlg.jbAdd);
    waitUntil("the controller added", () -> !dlg.isShowing() && sSimSN.equals(PageDataDB.sSN));
    int iR = sim();
    edt(() -> {
      // A scanned controller is stored under the machine's own address from sLocalHostIP, not
      // under 127.0.0.1.
      assertEquals(PageDataDB.sLocalHostIP, fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_IP));
      assertEquals("Lab Array", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_CN));
      assertEquals("Connected.", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Status));
      assertEquals(iR, fMain.jtHostList.getSelectedRow());
    });
    assertTrue(Files.readString(fCtrlList.toPath()).contains(PageDataDB.sLocalHostIP + "\t" + sSimSN));
    // the finder stops when its wait for answers times out, and closes its multicast socket
    tFinder.join();
    // 8925 is the port the finder listened on; after join no UDP socket may still be bound to it.
    assertEquals(0, udpSockets(8925));
    // the new controller name went to the controller; then a fresh agent (named "RAID Sim") for the other tests
    assertEquals("Lab Array", PageDataDB.GetNickName(sSimSN).trim());
    GuiDriver.newAgent();
  }

  @Test
  void addByHandChecksThePassword() throws Exception {
    removeSim();
    // The agent accepts only "00000000", so this password is refused.
    dlgServer2 dlg = GuiDriver.manualAdd("11111111");
    dlgProgressCheck dlgPrg = waitFor(dlgProgressCheck.class);
    waitUntil("the refusal", () -> dlgPrg.jtMsg.getText().contains("Invalid password."));
    click(dlgPrg.jbCancel);
    waitUntil("the refusal closed", () -> !dlgPrg.isShowing());
    // A refused password leaves the add dialog open for another try and adds no row.
    assertTrue(dlg.isShowing());
    assertEquals(-1, sim());
    // an empty password is kept and sent as blanks, not as the word null
    edt(() -> dlg.jtPassword.setText(""));
    click(dlg.jbAdd);
    dlgProgressCheck dlgPrg2 = waitFor(dlgProgressCheck.class);
    waitUntil("the refusal", () -> dlgPrg2.jtMsg.getText().contains("Invalid password."));
    // The slot is found by SNToNo even though the add was refused; its password must trim to
    // empty, so an empty field is stored as blanks.
    assertEquals("", PageDataDB.sPwd[PageDataDB.SNToNo(sSimSN)].trim());
    click(dlgPrg2.jbCancel);
    waitUntil("the refusal closed", () -> !dlgPrg2.isShowing());
    click(dlg.jbCancel);
    waitUntil("the dialog closed", () -> !dlg.isShowing());

    // A manual add sets no controller name, so the name column is filled only by a later poll,
    // which the last wait checks.
    GuiDriver.addByHand();
    int iR = sim();
    edt(() -> {
      assertEquals("sim", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Host));
      assertEquals("127.0.0.1", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_IP));
      assertEquals(iR, fMain.jtHostList.getSelectedRow());
    });
    assertTrue(Files.readString(fCtrlList.toPath()).contains("sim\t127.0.0.1\t" + sSimSN));
    waitUntil("the controller name polled", () -> "RAID Sim".equals(fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_CN)));
  }

  @Test
  void selectShowsDetailsArraysDrivesAndEvents() throws Exception {
    int iR = addedSim();
    // a click on an empty row keeps the controller selected
    selectRow(iR + 1);
    edt(() -> {
      assertEquals(iR, fMain.jtHostList.getSelectedRow());
      assertEquals(sSimSN, PageDataDB.sSN);
      List<Object> lInfo = column(fMain.dmInfo, 1);
      assertTrue(lInfo.containsAll(Arrays.asList("61000", sSimSN, "RAID Sim", "FW 1.00.01")), lInfo.toString());
      // The two radio buttons switch the same dmDetail model between one row per array and one row
      // per drive, here one array and eight drives.
      fMain.jrShowArray.doClick();
      assertEquals(1, fMain.dmDetail.getRowCount());
      assertEquals(Arrays.asList("Array 1", "RAID 5"), row(fMain.dmDetail, 0, 2));
      assertEquals("1, 2, 3", fMain.dmDetail.getValueAt(0, 5));
      fMain.jrShowDrive.doClick();
      assertEquals(8, fMain.dmDetail.getRowCount());
      assertEquals(Arrays.asList(1, "Online", "Array 1", "SIMDISK 1TB"), row(fMain.dmDetail, 0, 4));
      assertEquals("Available", fMain.dmDetail.getValueAt(3, 2));
      assertTrue(fMain.dmDetail.getValueAt(6, 1).toString().startsWith("Locked"));
      assertEquals("", fMain.dmDetail.getValueAt(6, 2));
      assertEquals("", fMain.dmDetail.getValueAt(7, 1));
    });
    // Checks that a new agent event reaches the event list of the selected controller.
    newEvent(1);
  }

  @Test
  void removeAsksThenClearsTheRow() throws Exception {
    addedSim();
    click(fMain.jbtRemoveSystem);
    // No must leave the controller in the table.
    answer(waitForMessage("Are you sure you want to remove"), "No");
    assertTrue(sim() >= 0);

    click(fMain.jbtRemoveSystem);
    answer(waitForMessage("Are you sure you want to remove"), "Yes");
    // Removal runs after the message closes, so the test waits rather than checks at once.
    waitUntil("the row cleared", () -> sim() == -1);
    edt(() -> {
      assertEquals("", PageDataDB.sSN);
      assertEquals(-1, fMain.jtHostList.getSelectedRow());
      // Removing the selected controller also empties its event list and detail panel.
      assertEquals(0, PageDataDB.dmEventList.getRowCount());
      assertEquals(0, fMain.dmInfo.getRowCount());
    });
    assertFalse(Files.readString(fCtrlList.toPath()).contains(sSimSN));
  }

  @Test
  void aStoppedAgentIsMarkedDisconnectedAndBackWhenPollingGoesOn() throws Exception {
    // Polling is stopped so the timer cannot poll at the same time as the direct Polling(0) calls
    // below.
    int iR = addedSim();
    setPolling(false);
    GuiDriver.agent.stop();
    try {
      // Runs iMaxCommandFail + 1 polls on the test thread, four when the limit is 3; the checks
      // below expect the row marked after that many failed polls.
      for (int i = 0; i <= PageDataDB.iMaxCommandFail; i++) {
        fMain.Polling(0);
      }
      assertEquals("Disconnected.", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Status));
      assertEquals("  X", fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Net));
    } finally {
      // In finally, so a failed check still leaves a running agent and polling on for the later
      // tests.
      GuiDriver.newAgent();
      setPolling(true);
    }
    // The status and the Net column ("  O" against "  X", two leading blanks) come back only
    // through the timer's own polls.
    waitUntil("connected again", () -> "Connected.".equals(fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Status))
        && "  O".equals(fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Net)));
  }

  @Test
  void clearLogEmptiesTheAgentsPoolThenTheList() throws Exception {
    addedSim();
    newEvent(1);
    click(fMain.jmClearLog);
    // No must leave the list untouched.
    answer(waitForMessage("Clear Event Log ?"), "No");
    assertTrue(PageDataDB.dmEventList.getRowCount() > 0);

    click(fMain.jmClearLog);
    answer(waitForMessage("Clear Event Log ?"), "Yes");
    waitUntil("the list cleared", () -> PageDataDB.dmEventList.getRowCount() == 0);
    // Reads the agent's event pool directly with request type 3; eight zero bytes from offset 9 to
    // 16 show the clear reached the agent, not only the list.
    byte[] bPool = agentCmd(3, 0xFF, 0, 0, 2);
    assertEquals("[0, 0, 0, 0, 0, 0, 0, 0]", Arrays.toString(Arrays.copyOfRange(bPool, 9, 17)));
  }

  @Test
  void languageSwitchWritesTheSettingAndRelabels() throws Exception {
    try {
      // The language items are clicked on the event thread; each writes its choice as the first
      // line of fLangs.
      edt(() -> fMain.jmLangsJP.doClick());
      assertEquals("Langs = jp", Files.readAllLines(fLangs.toPath()).get(0));
      assertEquals("\u30b3\u30f3\u30c8\u30ed\u30fc\u30e9\u306e\u8ffd\u52a0", fMain.jbtAddSystem.getText());
      // The header must come from row 1 of the Langs table, the same table the English text comes
      // from.
      assertEquals(Langs.sLangs[1][Langs.Main_SerialNumber], snHeader());
    } finally {
      // In finally, so a failure cannot leave the other tests reading labels in the other
      // language.
      edt(() -> fMain.jmLangsEn.doClick());
    }
    assertEquals("Langs = en", Files.readAllLines(fLangs.toPath()).get(0));
    assertEquals("Add Controller", fMain.jbtAddSystem.getText());
    assertEquals("Serial Number", snHeader());
  }

  @Test
  void loadControllerListAddsItsControllersOnce() throws Exception {
    removeSim();
    // With no list file, loading only shows a message naming the file, answered OK.
    fCtrlList.delete();
    click(fMain.jmLoadCtrlList);
    answer(waitForMessage(frmMain.sCtrlListFile), "OK");

    // One valid tab-separated line and one with no tabs; the load must take the first and pass
    // over the second.
    Files.writeString(fCtrlList.toPath(), "simhost\t127.0.0.1\t" + sSimSN + "\tRAID Sim\nno tabs here\n");
    // the agent's SNMP setup (agent command 0x10): on, v2, target 127.0.0.1
    String sSnmp = String.format("%-15s%-17s", "12public", "127.0.0.1");
    int[] iSnmpCmd = new int[4 + 32];
    iSnmpCmd[2] = 0x10;
    iSnmpCmd[3] = 32;
    for (int i = 0; i < 32; i++) {
      iSnmpCmd[4 + i] = sSnmp.charAt(i);
    }
    agentCmd(2, iSnmpCmd);
    // Loaded twice on purpose: the count check below proves a controller already in the table is
    // not added again.
    edt(() -> fMain.jmLoadCtrlList.doClick());
    edt(() -> fMain.jmLoadCtrlList.doClick());
    int iR = sim();
    edt(() -> {
      // The columns from iHostList_Host to iHostList_CN must lie inside the first six read by row.
      assertEquals(Arrays.asList("simhost", "127.0.0.1", sSimSN, "RAID Sim"),
          row(fMain.dmHostList, iR, 6).subList(PageDataDB.iHostList_Host, PageDataDB.iHostList_CN + 1));
      assertEquals(1, column(fMain.dmHostList, PageDataDB.iHostList_SN).stream().filter(sSimSN::equals).count());
      // The load also reads the controller's SNMP setup, so switch 1, version 2 and the target
      // must match what was just sent.
      assertEquals(1, PageDataDB.GetSNMPSwitch(sSimSN));
      assertEquals(2, PageDataDB.GetSNMPVer(sSimSN));
      assertEquals("127.0.0.1", PageDataDB.GetSNMPTarget(sSimSN));
    });
    selectRow(iR);
    assertEquals(sSimSN, PageDataDB.sSN);
    assertEquals("61000", PageDataDB.GetModelName(sSimSN).trim());
  }

  @Test
  void firmwareUpdateSendsTheBlocksAndShowsTheCompletion() throws Exception {
    int iR = addedSim();
    // 300 zero bytes are enough for the agent to take as firmware blocks.
    File fCode = File.createTempFile("syscode", ".bin");
    fCode.deleteOnExit();
    Files.write(fCode.toPath(), new byte[300]);
    // Makes sure the completion event lands in a later second than the newest listed event, or the
    // list would skip it.
    nextSecond();
    click(fMain.jmUpdateFirmware);
    JFileChooser jfc = waitForChooser();
    edt(() -> {
      jfc.setSelectedFile(fCode);
      jfc.approveSelection();
    });
    // Three messages in turn: the warning (Yes), the start notice (OK), then the completion notice
    // (OK).
    answer(waitForMessage("Do not turn off the controller"), "Yes");
    answer(waitForMessage("The update has started."), "OK");
    // the agent logs event 0x12 after the last block; the next poll reports it against the row's "Updating System Code"
    answer(waitForMessage("System code update completed."), "OK");
    waitUntil("the row's status", () -> "System code update completed.".equals(fMain.jtHostList.getValueAt(iR, PageDataDB.iHostList_Status)));
  }

  @Test
  void anSnmpTrapIsSentForNewEventsOnlyWhenTheSwitchIsOn() throws Exception {
    List<String> lTraps = new CopyOnWriteArrayList<>();
    Snmp snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress("127.0.0.1/162")));
    snmp.addCommandResponder(new CommandResponder() {
      public <A extends Address> void processPdu(CommandResponderEvent<A> e) {
        lTraps.add(e.getPDU().getVariableBindings().toString());
      }
    });
    snmp.listen();
    try {
      addedSim();
      // With the switch off the first event must send no trap; the second, sent with the switch
      // on, must send the only one.
      setSnmp(false);
      newEvent(1);
      setSnmp(true);
      newEvent(0);
      waitUntil("the trap", () -> lTraps.size() > 0);
      // Exactly one trap proves the event sent while the switch was off produced none.
      assertEquals(1, lTraps.size(), lTraps.toString());
      assertTrue(lTraps.get(0).contains("[model:61000 serial no.:" + sSimSN + " date:"), lTraps.get(0));
      assertTrue(lTraps.get(0).contains("] : Array 1 refreshment was cancelled."), lTraps.get(0));
    } finally {
      snmp.close();
    }
  }

  @Test
  @Order(Integer.MAX_VALUE)
  void discoveryThroughEchoBack() throws Exception {
    removeSim();
    // EchoBack is in the default package, so its main is found and started by name through
    // reflection.
    Class.forName("EchoBack").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
    // EchoBack is ready once some thread has a MulticastReceiver frame and a receive frame on its
    // stack, that is, it is blocked waiting for a packet.
    waitUntil("EchoBack listening", () -> Thread.getAllStackTraces().values().stream().anyMatch(
        st -> Arrays.stream(st).anyMatch(f -> f.getClassName().equals("MulticastReceiver"))
            && Arrays.stream(st).anyMatch(f -> f.getMethodName().equals("receive"))));

    // on the agent's machine the scan lists the controller; EchoBack's answer for the same SN is not listed again
    click(fMain.jbtAddSystem);
    dlgServer dlg = waitFor(dlgServer.class);
    waitUntil("the finder done", () -> !dlg.ssFinderThread.isAlive());
    assertNotNull(dlg.ssFinderThread.sTmpSN); // set only by the finder's same-SN check of a parsed answer
    edt(() -> {
      // Row 0 holds the controller and row 1 stays empty, so it is listed once.
      assertEquals(sSimSN, cell(dlg, 0, 2));
      assertEquals("", cell(dlg, 1, 2));
    });
    click(dlg.jbCancel);
    waitUntil("the dialog closed", () -> !dlg.isShowing());

    // from another machine (the scan of its own agent finds none) only EchoBack's answer lists it
    setPolling(false);
    // An address other than the agent's makes the scan of the local agent find nothing here.
    PageDataDB.sLocalHostIP = "10.0.0.1";
    try {
      click(fMain.jbtAddSystem);
      dlgServer dlg2 = waitFor(dlgServer.class);
      waitUntil("EchoBack's controller listed", () -> sSimSN.equals(cell(dlg2, 0, 2)));
      edt(() -> {
        assertEquals(Arrays.asList("127.0.0.1", "RAID Sim", "61000", "8"),
            Arrays.asList(cell(dlg2, 0, 1), cell(dlg2, 0, 3), cell(dlg2, 0, 4), cell(dlg2, 0, 5)));
        dlg2.jtAvaHostList.setRowSelectionInterval(0, 0);
        dlg2.jtAvaHostList_mouseReleased(null);
      });
      click(dlg2.jbAdd);
      waitUntil("the controller added", () -> !dlg2.isShowing() && sSimSN.equals(PageDataDB.sSN));
      // The controller found through EchoBack is stored at 127.0.0.1.
      assertEquals("127.0.0.1", fMain.jtHostList.getValueAt(sim(), PageDataDB.iHostList_IP));
    } finally {
      // In finally, so the real local address and polling are back even if a check fails.
      PageDataDB.TakeLocalIP();
      setPolling(true);
    }
  }

  // ---- helpers ----

  // row of the stand-in's controller in the host table, or -1
  static int sim() {
    // indexOf compares with equals and gives -1 when no row holds the serial number.
    return column(fMain.dmHostList, PageDataDB.iHostList_SN).indexOf(sSimSN);
  }

  static List<Object> column(TableModel m, int iC) {
    List<Object> l = new ArrayList<>();
    for (int iR = 0; iR < m.getRowCount(); iR++) {
      l.add(m.getValueAt(iR, iC));
    }
    return l;
  }

  static List<Object> row(TableModel m, int iR, int iCols) {
    List<Object> l = new ArrayList<>();
    for (int iC = 0; iC < iCols; iC++) {
      l.add(m.getValueAt(iR, iC));
    }
    return l;
  }

  static Object snHeader() {
    return fMain.jtHostList.getColumnModel().getColumn(PageDataDB.iHostList_SN).getHeaderValue();
  }

  // UDP sockets of this network namespace bound to that port
  static long udpSockets(int iPort) throws Exception {
    // /proc/net lists ports as four uppercase hex digits after a colon, so 8925 becomes ":22DD".
    String sPort = String.format(":%04X", iPort);
    long n = 0;
    for (String sFile : new String[] {"/proc/net/udp", "/proc/net/udp6"}) {
      // Field 1 of each line is the local address and port, such as "0100007F:22DD"; the header
      // line's field 1 does not end that way, so it is not counted.
      n += Files.readAllLines(Path.of(sFile)).stream().filter(l -> l.trim().split("\\s+")[1].endsWith(sPort)).count();
    }
    return n;
  }

  static String cell(dlgServer dlg, int iR, int iC) {
    // String.valueOf turns a null cell into the text "null", so the empty-row checks expect the
    // table to hold empty strings.
    return String.valueOf(dlg.jtAvaHostList.getValueAt(iR, iC));
  }

  // a click on a row of the host table
  static void selectRow(int iR) throws Exception {
    edt(() -> {
      fMain.jtHostList.setRowSelectionInterval(iR, iR);
      // The row-click handler runs with a null event, as in the scan dialog.
      fMain.jtHostList_mouseReleased(null);
    });
  }

  // toolbar Remove, Yes
  static void removeSim() throws Exception {
    // No controller row means nothing to remove and no message to answer.
    if (sim() < 0) return;
    // Remove acts on the selected row, so the controller is selected first.
    selectRow(sim());
    click(fMain.jbtRemoveSystem);
    answer(waitForMessage("Are you sure you want to remove"), "Yes");
    waitUntil("the row cleared", () -> sim() == -1);
  }

  // the controller in the list with its password known, selected
  static int addedSim() throws Exception {
    // The controller is added again when it is missing or its password slot is blank, as after a
    // load from the list, so later commands are not refused.
    if (sim() < 0 || PageDataDB.sPwd[PageDataDB.SNToNo(sSimSN)].trim().equals("")) {
      removeSim();
      GuiDriver.addByHand();
    }
    selectRow(sim());
    return sim();
  }

  // Option menu, Polling; when off, waits for a poll that is running to end (the timer runs its tasks one by one)
  static void setPolling(boolean bOn) throws Exception {
    // doClick flips the menu item, so it is clicked only when its state differs from the wanted
    // one; the Polling_Flag check then confirms the program followed it.
    if (fMain.jmPollingSwitch.isSelected() != bOn) edt(() -> fMain.jmPollingSwitch.doClick());
    assertEquals(bOn, PageDataDB.Polling_Flag);
    CountDownLatch cdl = new CountDownLatch(1);
    // java.util.Timer runs its tasks one after another on one thread, so this empty task runs only
    // after any poll already on that thread has ended.
    fMain.tmPolling.schedule(new TimerTask() {
      public void run() {
        cdl.countDown();
      }
    }, 0);
    cdl.await();
  }

  // toolbar Settings: the SNMP switch, target 127.0.0.1, OK
  static void setSnmp(boolean bOn) throws Exception {
    click(fMain.jbtSettings);
    frmSettings dlg = waitFor(frmSettings.class);
    // The date button keeps its "Date Choose" text until the controller's clock has been read into
    // it; sending settings before that could send the wrong time.
    waitUntil("the controller time", () -> !dlg.jbDateChoose.getText().equals("Date Choose"));
    edt(() -> {
      if (dlg.jcSNMPSwitch.isSelected() != bOn) dlg.jcSNMPSwitch.doClick();
      dlg.jtSNMPTarget.setText("127.0.0.1");
    });
    click(dlg.jbOk);
    waitUntil("the settings sent", () -> !dlg.isShowing());
    assertEquals(bOn ? 1 : 0, PageDataDB.GetSNMPSwitch(sSimSN));
  }

  // a new event in the agent's pool, background read/write of array 1 started (1) or stopped (0); a poll lists it
  static void newEvent(int iStart) throws Exception {
    String sTop = nextSecond();
    // Sends the event to the agent with request type 1 and checks byte 4 of the reply before
    // waiting for the poll.
    assertEquals(0x50, agentCmd(1, 0, 0, 0, 0xBA, 2, 1, iStart)[4]);
    // The newest listed event must have a new time and the message that matches iStart: started
    // for 1, cancelled for 0.
    waitUntil("the new event listed", () -> !topEvent(0).equals(sTop)
        && topEvent(1).equals(iStart == 1 ? "Array 1 refreshment started." : "Array 1 refreshment was cancelled."));
  }

  /**
   * Finds the dialog JFileChooser builds, whose content pane holds the chooser as its first
   * component.
   */
  static JFileChooser waitForChooser() throws Exception {
    JFileChooser[] jfc = new JFileChooser[1];
    waitUntil("the file chooser", () -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
            && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
          jfc[0] = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
        }
      }
      return jfc[0] != null;
    });
    return jfc[0];
  }
}
