/*
 * Runs SendMail as a separate JVM and checks the outcome two ways: with a GreenMail SMTP server on
 * its test port, by the one message that arrives; with no server, by a nonzero exit status.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

class SendMailTest {

  @Test
  void sendsTheBodyFileToTheRecipient(@TempDir Path dir) throws Exception {
    GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
    greenMail.start();
    try {
      // This login, raid/secret, matches the user and password that sendMail passes, so SMTP
      // authentication succeeds.
      greenMail.setUser("raid@localhost", "raid", "secret");
      Path body = dir.resolve("body.txt");
      Files.writeString(body, "Array 1 is degraded.\r\nDrive 3 failed.");

      assertEquals(0, sendMail(body));
      // Waits up to 5000 ms for one message before the received messages are read.
      greenMail.waitForIncomingEmail(5000, 1);

      MimeMessage[] mails = greenMail.getReceivedMessages();
      assertEquals(1, mails.length);
      assertEquals("RAID event", mails[0].getSubject());
      assertEquals("admin@localhost", mails[0].getAllRecipients()[0].toString());
      assertEquals("Array 1 is degraded.\r\nDrive 3 failed.", GreenMailUtil.getBody(mails[0]));
    } finally {
      greenMail.stop();
    }
  }

  @Test
  void reportsAMailItCannotSend(@TempDir Path dir) throws Exception {
    Path body = dir.resolve("body.txt");
    Files.writeString(body, "Array 1 is degraded.");

    // no SMTP server on that port
    assertNotEquals(0, sendMail(body));
  }

  // SendMail is a command-line program: run it as one, pointed at GreenMail's port; its exit status
  static int sendMail(Path body) throws Exception {
    // The child gets this test's class path to find SendMail, the port as a system property, and
    // the arguments host, from, to, subject, user, password and body path; waitFor returns its
    // exit code.
    return new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
        "-Dmail.smtp.port=" + ServerSetupTest.SMTP.getPort(), "SendMail", "localhost", "raid@localhost",
        "admin@localhost", "RAID event", "raid", "secret", body.toString()).inheritIO().start().waitFor();
  }
}
