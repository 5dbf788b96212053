package velrifen;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class dlgAboutBox extends JDialog implements ActionListener {
  CardLayout cardLayout1 = new CardLayout();
  JPanel jPanel1 = new JPanel();
  JLabel jLabel1 = new JLabel();
  JLabel jlVer = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  JLabel jlTitle = new JLabel();

  public dlgAboutBox(Frame parent) {
    super(parent);
    try {
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      // If jbInit throws, the trace is printed and the dialog still exists, possibly only partly
      // built.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public dlgAboutBox() {
    // A null owner gives a dialog with no parent frame.
    this(null);
  }

  private void jbInit() throws Exception {
    this.setTitle("About " + PageDataDB.sTitle);
    this.setSize(280, 240);
    this.getContentPane().setLayout(flowLayout1);
    this.setResizable(false);
    
    jlTitle.setText(PageDataDB.sTitle);
    jlVer.setText(PageDataDB.sVer);
    jPanel1.setMinimumSize(new Dimension(230, 240));
    jPanel1.setPreferredSize(new Dimension(230, 240));
    // Each label is at least 200 pixels wide inside a 230-pixel panel, so FlowLayout cannot fit
    // two on a row and stacks them one per line, in the order they are added below.
    jPanel1.setLayout(flowLayout2);
    jLabel1.setMaximumSize(new Dimension(200, 70));
    jLabel1.setMinimumSize(new Dimension(200, 70));
    jLabel1.setPreferredSize(new Dimension(200, 70));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
    // Code 3 selects one logo image; every other value falls through to the other image.
    if (PageDataDB.iCustomer == 3)
      jLabel1.setIcon(PageDataDB.imgCalDigitAbout);
    else
      jLabel1.setIcon(PageDataDB.imgAccusysAbout);
    jlVer.setMaximumSize(new Dimension(230, 28));
    jlVer.setMinimumSize(new Dimension(230, 28));
    jlVer.setPreferredSize(new Dimension(230, 28));
    jlVer.setHorizontalAlignment(SwingConstants.CENTER);
    jlVer.setHorizontalTextPosition(SwingConstants.CENTER);
    jLabel4.setMaximumSize(new Dimension(200, 25));
    jLabel4.setMinimumSize(new Dimension(200, 25));
    jLabel4.setPreferredSize(new Dimension(250, 25));
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setHorizontalTextPosition(SwingConstants.CENTER);    
    String strCopyright = "Copyright (c) 2007 ";
    // Only codes 1, 2, 3 and 5 append a name. Any other code, such as 4, leaves the prefix
    // followed directly by ", Inc".
    if (PageDataDB.iCustomer == 1) strCopyright += "Alderbrook";
    else if (PageDataDB.iCustomer == 2) strCopyright += "Brightmoor";
    else if (PageDataDB.iCustomer == 3) strCopyright += "Corvane";
    else if (PageDataDB.iCustomer == 5) strCopyright += "Duskfield";
    strCopyright += ", Inc";
    jLabel4.setText(strCopyright);
    jLabel5.setMaximumSize(new Dimension(200, 25));
    jLabel5.setMinimumSize(new Dimension(200, 25));
    jLabel5.setPreferredSize(new Dimension(200, 25));
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel5.setHorizontalTextPosition(SwingConstants.CENTER);    
    jLabel5.setText("All Rights Reserved");
    jlTitle.setMaximumSize(new Dimension(230, 28));
    jlTitle.setMinimumSize(new Dimension(230, 28));
    jlTitle.setPreferredSize(new Dimension(230, 28));
    jlTitle.setHorizontalAlignment(SwingConstants.CENTER);
    jlTitle.setHorizontalTextPosition(SwingConstants.CENTER);
    jPanel1.add(jLabel1,null);
    jPanel1.add(jlTitle);
    jPanel1.add(jlVer,null);
    jPanel1.add(jLabel4,null);
    jPanel1.add(jLabel5,null);
    this.getContentPane().add(jPanel1);
  }

  public void actionPerformed(ActionEvent e) {

  }
}
