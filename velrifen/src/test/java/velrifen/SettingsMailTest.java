/*
 * Runs the same program with an added controller against a GreenMail SMTP server and checks the
 * Settings and E-mail dialogs end to end. Controller settings are sent with OK and checked by
 * opening Settings again, and in part by reading the agent's SNMP block directly. The password
 * tests check which entries are refused and what stays stored in PageDataDB.sPwd. The mail tests
 * save settings, read them back and count the messages GreenMail receives for each test mail.
 */
package velrifen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static velrifen.GuiDriver.answer;
import static velrifen.GuiDriver.click;
import static velrifen.GuiDriver.edt;
import static velrifen.GuiDriver.open;
import static velrifen.GuiDriver.showing;
import static velrifen.GuiDriver.timesShown;
import static velrifen.GuiDriver.waitFor;
import static velrifen.GuiDriver.waitForMessage;
import static velrifen.GuiDriver.waitUntil;

import java.nio.charset.StandardCharsets;

import javax.mail.internet.MimeMessage;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

class SettingsMailTest {

  static GreenMail greenMail;

  @BeforeAll
  static void startProgram() throws Exception {
    // GreenMail's test setup for SMTP, whose port is also put in mail.smtp.port before the program
    // starts.
    greenMail = new GreenMail(ServerSetupTest.SMTP);
    greenMail.start();
    System.setProperty("mail.smtp.port", Integer.toString(ServerSetupTest.SMTP.getPort()));
    GuiDriver.start();
    // Added once for the whole class with password "00000000", so every test here starts with the
    // controller selected.
    GuiDriver.addByHand();
  }

  @AfterAll
  static void stopMail() {
    greenMail.stop();
  }

  @Test
  void settingsAreSentAndTheNextReadShowsThem() throws Exception {
    frmSettings dlg = openSettings();
    // Sets 15 March 2031 at 10:20 on the controller.
    GuiDriver.pickDate(dlg.jbDateChoose, 10, 20);
    edt(() -> {
      // Each doClick flips a box, so each read-back check expects the opposite of the state the
      // dialog showed when it opened.
      dlg.jcWriteBuffer.doClick();
      dlg.jcRTSR.doClick();
      dlg.jcPerfetch.setSelectedIndex(3);
      dlg.jcSynchronizeCache.doClick();
      dlg.jcDisk2Cache.doClick();
      dlg.jcNCQMode.doClick();
      dlg.jcSMARTModePolling.setSelectedIndex(4);
      dlg.jcSMARTMode.doClick();
      dlg.jcBeeper.doClick();
      dlg.jpPassword.setText("abcd1234");
      dlg.jpPassword2.setText("abcd1234");
      dlg.jcSNMPSwitch.doClick();
      dlg.jcSNMPVer.setSelectedIndex(1);
      dlg.jtSNMPTarget.setText("127.0.0.1");
    });
    pressOk(dlg);

    frmSettings dlg2 = openSettings();
    // Only "10:2" is matched, so the minutes may run on from 10:20 up to 10:29 between the send
    // and the read.
    assertTrue(dlg2.jbDateChoose.getText().startsWith("03/15/31 10:2"), dlg2.jbDateChoose.getText());
    assertFalse(dlg2.jcWriteBuffer.isSelected());
    assertTrue(dlg2.jcRTSR.isSelected());
    assertEquals(3, dlg2.jcPerfetch.getSelectedIndex());
    assertFalse(dlg2.jcSynchronizeCache.isSelected());
    // Disk 1 cache was not clicked, so it must still be selected.
    assertTrue(dlg2.jcDisk1Cache.isSelected());
    assertFalse(dlg2.jcDisk2Cache.isSelected());
    assertFalse(dlg2.jcNCQMode.isSelected());
    assertFalse(dlg2.jcSMARTMode.isSelected());
    assertEquals(4, dlg2.jcSMARTModePolling.getSelectedIndex());
    assertFalse(dlg2.jcBeeper.isSelected());
    assertTrue(dlg2.jcSNMPSwitch.isSelected());
    assertEquals("127.0.0.1", dlg2.jtSNMPTarget.getText());
    // The agent's 32 characters: the community part from position 0 and the target from position
    // 15.
    String sSNMP = readSNMP();
    assertEquals("12public", sSNMP.substring(0, 8));
    assertEquals("127.0.0.1", sSNMP.substring(15).trim());
    // The new password is stored exactly, with no padding.
    assertEquals("abcd1234", PageDataDB.sPwd[PageDataDB.SNToNo(GuiDriver.sSimSN)]);

    // EQM: sent, read back; it turns off synchronize cache and read pre-fetch; the date chooser cancelled leaves the clock
    DateChooser dc = open(dlg2.jbDateChoose, DateChooser.class);
    edt(() -> dc.jbCancel.doClick());
    edt(() -> dlg2.jcEQM.doClick());
    pressOk(dlg2);
    frmSettings dlg3 = openSettings();
    // The date chooser was cancelled, so the clock set in the first part still reads 10:2x.
    assertTrue(dlg3.jbDateChoose.getText().startsWith("03/15/31 10:2"), dlg3.jbDateChoose.getText());
    assertTrue(dlg3.jcEQM.isSelected());
    assertFalse(dlg3.jcSynchronizeCache.isEnabled());
    assertFalse(dlg3.jcPerfetch.isEnabled());
    edt(() -> dlg3.jbCancel.doClick());
  }

  @Test
  void aNewPasswordMustBeConfirmedAndHaveEightCharacters() throws Exception {
    String sOld = PageDataDB.sPwd[PageDataDB.SNToNo(GuiDriver.sSimSN)];
    frmSettings dlg = openSettings();
    // Each case holds the password, its confirmation and the warning it must raise.
    String[][] sCases = {{"abcd1234", "abcd9999", "Password confirmation failed."},
        {"abc", "abc", "The password must be in 8-character format."}};
    for (String[] sCase : sCases) {
      edt(() -> {
        dlg.jpPassword.setText(sCase[0]);
        dlg.jpPassword2.setText(sCase[1]);
      });
      click(dlg.jbOk);
      answer(waitForMessage(sCase[2]), "OK");
    }
    // After both warnings the dialog stays open and the stored password is unchanged.
    assertTrue(dlg.isShowing());
    assertEquals(sOld, PageDataDB.sPwd[PageDataDB.SNToNo(GuiDriver.sSimSN)]);
    edt(() -> dlg.jbCancel.doClick());
  }

  @Test
  void aWrongPasswordIsRefusedTheRightOneLetsTheWorkGoOn() throws Exception {
    int iNo = PageDataDB.SNToNo(GuiDriver.sSimSN);
    String sRight = PageDataDB.sPwd[iNo].trim();
    // A blank password slot makes Settings ask for the password first.
    PageDataDB.sPwd[iNo] = ""; // no password known yet, as for a controller loaded from the list

    click(GuiDriver.fMain.jbtSettings);
    dlgPasswordCheck dlg = waitFor(dlgPasswordCheck.class);
    edt(() -> dlg.jpPwd.setText("11111111"));
    click(dlg.jbOk);
    dlgProgressCheck dlgPrg = waitFor(dlgProgressCheck.class);
    waitUntil("the refusal", () -> dlgPrg.jtMsg.getText().contains("Invalid password."));
    click(dlgPrg.jbCancel);
    // Cancel on the refusal also closes the password check, and Settings must not open.
    waitUntil("the check closed", () -> !dlg.isShowing());
    edt(() -> assertFalse(showing(frmSettings.class)));

    click(GuiDriver.fMain.jbtSettings);
    dlgPasswordCheck dlg2 = waitFor(dlgPasswordCheck.class);
    edt(() -> dlg2.jpPwd.setText(sRight));
    click(dlg2.jbOk);
    // The right password leads on to Settings.
    frmSettings dlgSet = waitFor(frmSettings.class);
    edt(() -> dlgSet.jbCancel.doClick());
  }

  @Test
  void mailSettingsAreSavedReadBackAndTheTestMailDelivered() throws Exception {
    frmEmail dlg = openEmail();
    edt(() -> {
      // Row 0 is set in the model directly; row 1 below is typed into an open editor.
      dlg.dmMailList.setValueAt("admin@localhost", 0, 0);
      dlg.jtServerIp.setText("127.0.0.1");
      dlg.jtFMail.setText("raid@localhost");
      dlg.jcSMTPCheck.doClick();
      dlg.jtUserName.setText("raid");
      typeInCell(dlg, 1, "ops@localhost"); // OK pressed with the cell still being edited
    });
    click(dlg.jbOK);
    waitUntil("the mail settings saved", () -> !dlg.isShowing());

    frmEmail dlg2 = openEmail();
    // Row 1 read back shows the edit still open at OK was saved too.
    assertEquals("admin@localhost", dlg2.dmMailList.getValueAt(0, 0));
    assertEquals("ops@localhost", dlg2.dmMailList.getValueAt(1, 0));
    assertEquals("127.0.0.1", dlg2.jtServerIp.getText());
    assertEquals("raid@localhost", dlg2.jtFMail.getText());
    assertEquals("raid", dlg2.jtUserName.getText());

    int iBefore = greenMail.getReceivedMessages().length;
    edt(() -> typeInCell(dlg2, 2, "audit@localhost"));
    click(dlg2.jbSendMail);
    answer(waitForMessage("Test email has been sent successfully."), "OK");
    MimeMessage[] msgs = greenMail.getReceivedMessages();
    // Three new messages, one each for the admin, ops and audit recipients, so the cell still
    // being edited at Send is also used.
    assertEquals(iBefore + 3, msgs.length);
    assertEquals("Acme RAIDShield Test Mail", msgs[iBefore].getSubject());
    assertEquals("raid@localhost", msgs[iBefore].getFrom()[0].toString());
    edt(() -> dlg2.jbCancel.doClick());
  }

  @Test
  void testMailWithSmtpAuthentication() throws Exception {
    // GreenMail then asks for this login, so only "secret" can send.
    greenMail.setUser("raid@localhost", "raid", "secret");
    frmEmail dlg = openEmail();
    edt(() -> {
      // All ten recipient rows except the first are cleared, so exactly one message is expected.
      for (int i = 0; i < 10; i++) {
        dlg.dmMailList.setValueAt(i == 0 ? "admin@localhost" : "", i, 0);
      }
      dlg.jtServerIp.setText("127.0.0.1");
      dlg.jtFMail.setText("raid@localhost");
      dlg.jcSMTPCheck.doClick();
      dlg.jtUserName.setText("raid");
      dlg.jtpPassword.setText("wrong");
    });
    click(dlg.jbSendMail);
    answer(waitForMessage("Failed to send test email."), "OK");

    int iBefore = greenMail.getReceivedMessages().length;
    edt(() -> dlg.jtpPassword.setText("secret"));
    click(dlg.jbSendMail);
    answer(waitForMessage("Test email has been sent successfully."), "OK");
    assertEquals(iBefore + 1, greenMail.getReceivedMessages().length);
    edt(() -> dlg.jbCancel.doClick());
  }

  @Test
  void testMailChecksWarn() throws Exception {
    frmEmail dlg = openEmail();
    // Each case gives server, From, first To address and the warning text; the remaining nine To
    // rows are cleared each time.
    String[][] sCases = {
        {"", "raid@localhost", "admin@localhost", "Please input Mail Server Name"},
        {"127.0.0.1", "raid.localhost", "admin@localhost", "valid email address for From Email Address"},
        {"127.0.0.1", "raid@localhost", "admin.localhost", "valid email address for To Email Address slot 0"},
        {"127.0.0.1", "raid@localhost", "", "Please input To Email Address."}};
    for (String[] sCase : sCases) {
      edt(() -> {
        dlg.jtServerIp.setText(sCase[0]);
        dlg.jtFMail.setText(sCase[1]);
        for (int i = 0; i < 10; i++) {
          dlg.dmMailList.setValueAt(i == 0 ? sCase[2] : "", i, 0);
        }
      });
      click(dlg.jbSendMail);
      answer(waitForMessage(sCase[3]), "OK");
    }
    edt(() -> dlg.jbCancel.doClick());
  }

  // ---- helpers ----

  // toolbar Settings; ready when the controller's clock has been read into the date button
  static frmSettings openSettings() throws Exception {
    // Shared by the tests that open Settings with the right password known.
    frmSettings dlg = open(GuiDriver.fMain.jbtSettings, frmSettings.class);
    waitUntil("the controller time", () -> !dlg.jbDateChoose.getText().equals("Date Choose"));
    return dlg;
  }

  static void pressOk(frmSettings dlg) throws Exception {
    click(dlg.jbOk);
    waitUntil("the settings sent", () -> !dlg.isShowing());
  }

  // toolbar E-mail; ready when its 5 reads (recipients, host, from, user, post-event) are done
  static frmEmail openEmail() throws Exception {
    // The count of progress dialogs shown so far; opening E-mail must add five more.
    long lnReads = timesShown(dlgProgressCheck.class);
    frmEmail dlg = open(GuiDriver.fMain.jbtEmail, frmEmail.class);
    // Also waits until no progress dialog is showing, so the last read has closed before the test
    // types.
    waitUntil("the mail settings read", () -> timesShown(dlgProgressCheck.class) >= lnReads + 5 && !showing(dlgProgressCheck.class));
    return dlg;
  }

  // a user's typing into a cell of the mailing list, the cell left in editing
  static void typeInCell(frmEmail dlg, int iRow, String sText) {
    // Starts editing with the default text-field editor, so the cast holds; nothing ends the edit
    // here.
    dlg.jtMailList.editCellAt(iRow, 0);
    ((JTextField) dlg.jtMailList.getEditorComponent()).setText(sText);
  }

  // the SNMP read dlgServer2 runs after an add (reqType 2, sub-command 0x11): the agent's 32-byte SNMP setting
  static String readSNMP() {
    // Reply bytes 5 to 36 as 32 characters, ISO-8859-1 mapping each byte to one character.
    return new String(GuiDriver.agentCmd(2, 0, 0, 0x11), 5, 32, StandardCharsets.ISO_8859_1);
  }
}
