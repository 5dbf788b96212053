/*
 * Starts the desktop application. The main method checks the Java VM version, records the
 * operating system in PageDataDB and sets system properties. It then switches to the Swing event
 * thread, installs the JTattoo HiFi look and feel, and builds the main window, which it places at
 * a fixed spot on screen.
 */
package velrifen;

import com.jtattoo.plaf.hifi.HiFiLookAndFeel;

import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class AppMain {

  boolean packFrame = false;

  // Construct and show the application
  public AppMain() {
    // These constructors run before the frame is built; ErrorCode's constructor fills its static
    // message table here.
    new Langs();
    new PageDataDB();
    new ErrorCode();
    
    frmMain frame = new frmMain();
    frame.setTitle(PageDataDB.sTitle  + PageDataDB.sVer);
    // packFrame is false, so the frame keeps its own size and is only validated.
    if (packFrame) {
      frame.pack();
    }
    else {
      frame.validate();
    }
    frame.setLocation(270, 30);
    frame.setVisible(true);
    
  }

  //Main method
  public static void main(String[] args) {
    
    // Check Java VM version
    String sVMVer = System.getProperty("java.vm.version");
    System.out.println("sVMVer : " + sVMVer);
    // Warns when the version starts with "1." and contains none of the listed substrings; "1.4.2"
    // warns, "1.6.0_45" does not. The dialog's answer is not read, so startup continues either
    // way.
    if ( sVMVer.startsWith("1.") &&
         sVMVer.indexOf("1.5") == -1 &&
         sVMVer.indexOf("1.6") == -1 &&
         sVMVer.indexOf("1.7") == -1 &&
         sVMVer.indexOf("10")  == -1) {
      JOptionPane.showConfirmDialog( null, "Application need Java VM Verision 1.5 or above." ,"WARNING", JOptionPane.YES_NO_OPTION);
    }

    // Get OS type
    PageDataDB.sOS = System.getProperty("os.name");
    System.out.println("sOSname : " + PageDataDB.sOS);
    System.setProperty("java.net.preferIPv4Stack" , "true");

    // Set before invokeLater so the properties are in place before any Swing menu or frame exists.
    if (PageDataDB.sOS.indexOf("Mac") != -1) {
      System.setProperty("apple.laf.useScreenMenuBar", "true");
    } else if (PageDataDB.sOS.indexOf("Linux") != -1) {
      PageDataDB.sFontType = "Serif";
    }

    SwingUtilities.invokeLater(new Runnable() {
      public void run() {

        Properties props = new Properties();
        props.put("logoString", "Corvane");
        props.put("licenseKey", "YOUR_LICENSE_KEY");
        props.put("backgroundPattern", "off");
        props.put("backgroundColor", "50 50 50");

        // If the theme fails, the stack trace is printed and the window still opens with the
        // default look.
        try {
          HiFiLookAndFeel.setCurrentTheme(props);
          UIManager.setLookAndFeel("com.jtattoo.plaf.hifi.HiFiLookAndFeel");
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        new AppMain();
      }
    });
  }
}
