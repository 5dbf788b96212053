/*
 * Shows a modal chooser for seven advanced array operations, each row made of an icon button, a
 * radio button and a read-only description placed at fixed pixel positions. Clicking an icon only
 * selects its row's radio button, and a shared ButtonGroup keeps at most one of them selected,
 * with Slicing chosen when the dialog is shown. Next first asks PageDataDB.PwdCheck about the
 * dialog's screen position and then looks among all open frames for one carrying the chosen
 * operation's name. It re-shows that frame if found, or else creates, names, titles, positions and
 * shows a new one. Cancel disposes the dialog, and all widgets are configured once by jbInit from
 * the constructor.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Modal dialog with no owner frame; the fields are the widgets of the seven operation rows plus
 * Next and Cancel, all created with the instance and configured in jbInit.
 */
public class frmAdvanced extends JDialog
{
  /**
   * Uses a null layout, so every child shows only with the explicit bounds given in jbInit.
   */
  JPanel jpAdvanced = new JPanel();
  /**
   * Layout of the content pane, whose only child is jpAdvanced; it places the panel at the panel's
   * preferred size of 690 by 630.
   */
  FlowLayout flowLayout1 = new FlowLayout();
  JRadioButton jrSlicing = new JRadioButton();
  JRadioButton jrExpansion = new JRadioButton();
  JRadioButton jrMaintain = new JRadioButton();
  /**
   * Labelled Next; its handler opens the window of whichever operation is selected.
   */
  JButton jbContinue = new JButton();
  JButton jbSlicing = new JButton();
  JButton jbExpansion = new JButton();
  JButton jbMaintain = new JButton();
  /**
   * Holds all seven radio buttons so that selecting one clears the rest; once any is selected,
   * clicking cannot return the group to none selected.
   */
  ButtonGroup gpAdvOperation = new ButtonGroup();
  JButton jbCancel = new JButton();
  JTextArea jtaSlicing = new JTextArea();
  JTextArea jtaExpansion = new JTextArea();
  JTextArea jtaMaintain = new JTextArea();
  JButton jbUpdateBrokenDisk = new JButton();
  JRadioButton jrUpdateBrokenDisk = new JRadioButton();
  JTextArea jtaUpdateBrokenDisk = new JTextArea();
  JButton jbMigrate = new JButton();
  JRadioButton jrMigrate = new JRadioButton();
  JTextArea jtaMigrate = new JTextArea();
  JButton jbLunmap = new JButton();
  JButton jbSnapshot = new JButton();
  JRadioButton jrLunmap = new JRadioButton();
  JRadioButton jrSnapshot = new JRadioButton();
  JTextArea jtaLunmap = new JTextArea();
  JTextArea jtaSnapshot = new JTextArea();

  /**
   * Builds the dialog modal with a null owner and an empty title; an exception from jbInit is only
   * printed, so a partly configured dialog is still returned.
   */
  public frmAdvanced()
  {
    super((Frame)null, "", true);
    try
    {
      jbInit();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  
  /**
   * Lays the rows out on a fixed grid: icon buttons at x 17 sized 73 by 56, radio buttons at x 99,
   * descriptions at x 122, each 26 px below its row's top. Row tops are 10, 81, 151, 222, 293, 363
   * and 434, about 71 px apart, so on screen the order is Slicing, LUN Map, Expansion, Migration,
   * Snapshot, Health Center, Unlock Drives, whatever order they are configured in here.
   */
  private void jbInit()
      throws Exception
  {
    getContentPane().setLayout(flowLayout1);
    // Dialog size is 700 by 640, slightly larger than the 690 by 630 preferred size given to the
    // panel near the end of this method.
    setSize(700, 640);
    jpAdvanced.setLayout(null);
    // No radio button starts selected; this_componentShown selects Slicing.
    jrSlicing.setSelected(false);
    jrSlicing.setText("Slicing");
    jrSlicing.setBounds(new Rectangle(99, 10, 234, 20));
    jrExpansion.setText("Expansion");
    jrExpansion.setBounds(new Rectangle(99, 151, 234, 20));
    jrMaintain.setText("Health Center");
    jrMaintain.setBounds(new Rectangle(99, 363, 234, 20));
    // Under the panel's null layout the 100 by 30 bounds set the drawn size; the 80 by 30 size
    // hints that follow do not change it.
    jbContinue.setBounds(new Rectangle(434, 552, 100, 30));
    jbContinue.setMaximumSize(new Dimension(80, 30));
    jbContinue.setMinimumSize(new Dimension(80, 30));
    jbContinue.setPreferredSize(new Dimension(80, 30));
    jbContinue.setText("Next");
    // Listener for Next; Cancel, the icon buttons and the dialog's component events get their own
    // adapters below, each built with this dialog.
    jbContinue.addActionListener(new frmAdvanced_jbContinue_actionAdapter(this));
    jbSlicing.setBounds(new Rectangle(17, 10, 73, 56));
    jbSlicing.setBorderPainted(false);
    // Icons are shared static images held by PageDataDB; the borderless buttons show them aligned
    // to the top.
    jbSlicing.setIcon(PageDataDB.imgSliceing);
    jbSlicing.setVerticalAlignment(SwingConstants.TOP);
    jbSlicing.addActionListener(new frmAdvanced_jbSlicing_actionAdapter(this));
    jbExpansion.setBounds(new Rectangle(17, 151, 73, 56));
    jbExpansion.setBorderPainted(false);
    jbExpansion.setIcon(PageDataDB.imgExpansion);
    jbExpansion.setVerticalAlignment(SwingConstants.TOP);
    jbExpansion.addActionListener(new frmAdvanced_jbExpansion_actionAdapter(this));
    jbMaintain.setBounds(new Rectangle(17, 363, 73, 56));
    jbMaintain.setBorderPainted(false);
    jbMaintain.setIcon(PageDataDB.imgParity);
    jbMaintain.setVerticalAlignment(SwingConstants.TOP);
    jbMaintain.addActionListener(new frmAdvanced_jbMaintain_actionAdapter(this));
    addComponentListener(new frmAdvanced_this_componentAdapter(this));
    jbCancel.setBounds(new Rectangle(544, 552, 100, 30));
    jbCancel.setText("Cancel");
    jbCancel.addActionListener(new frmAdvanced_jbCancel_actionAdapter(this));
 
    // Transparent, borderless, non-editable text area so the description reads like a label; its
    // drawn size comes from the 555 by 30 bounds, not the 357 by 40 hints.
    jtaSlicing.setOpaque(false);
    jtaSlicing.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaSlicing.setBorder(null);
    jtaSlicing.setMaximumSize(new Dimension(357, 40));
    // Keeps a mouse click on the description from requesting focus.
    jtaSlicing.setRequestFocusEnabled(false);
    jtaSlicing.setEditable(false);
    jtaSlicing.setText("Divides an existing array into multiple slices, or merge multiple slices together.");
    jtaSlicing.setBounds(new Rectangle(122, 36, 555, 30));
 
    jtaExpansion.setOpaque(false);
    jtaExpansion.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaExpansion.setBorder(null);
    jtaExpansion.setMaximumSize(new Dimension(357, 40));
    jtaExpansion.setMinimumSize(new Dimension(357, 40));
    jtaExpansion.setPreferredSize(new Dimension(357, 40));
    jtaExpansion.setRequestFocusEnabled(false);
    jtaExpansion.setEditable(false);
    jtaExpansion.setText("Increases total capacity of an array by adding spare drives.");
    jtaExpansion.setBounds(new Rectangle(122, 177, 555, 30));
 
    jtaMaintain.setOpaque(false);
    jtaMaintain.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaMaintain.setBorder(null);
    jtaMaintain.setMaximumSize(new Dimension(357, 40));
    jtaMaintain.setMinimumSize(new Dimension(357, 40));
    jtaMaintain.setPreferredSize(new Dimension(357, 40));
    jtaMaintain.setRequestFocusEnabled(false);
    jtaMaintain.setEditable(false);
    jtaMaintain.setText("Allows you to repair and maintain arrays.");
    jtaMaintain.setBounds(new Rectangle(122, 389, 555, 30));
    // Unlock Drives row, the lowest, at y 434; its description sits at 460, ending at 490, above
    // Next and Cancel at 552.
    jbUpdateBrokenDisk.setBounds(new Rectangle(17, 434, 73, 56));
    jbUpdateBrokenDisk.setBorderPainted(false);
    jbUpdateBrokenDisk.setIcon(PageDataDB.imgBoken);
    jbUpdateBrokenDisk.addActionListener(new frmAdvanced_jbUpdateBrokenDisk_actionAdapter(this));
    jrUpdateBrokenDisk.setText("Unlock Drives");
    jrUpdateBrokenDisk.setBounds(new Rectangle(99, 434, 234, 20));
    jtaUpdateBrokenDisk.setOpaque(false);
    jtaUpdateBrokenDisk.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaUpdateBrokenDisk.setBorder(null);
    jtaUpdateBrokenDisk.setMaximumSize(new Dimension(357, 40));
    jtaUpdateBrokenDisk.setMinimumSize(new Dimension(357, 40));
    jtaUpdateBrokenDisk.setPreferredSize(new Dimension(357, 40));
    jtaUpdateBrokenDisk.setRequestFocusEnabled(false);
    jtaUpdateBrokenDisk.setEditable(false);
    jtaUpdateBrokenDisk.setText("Changes the locked drive(s) status.");
    jtaUpdateBrokenDisk.setBounds(new Rectangle(122, 460, 555, 30));
    
    // Migration row at y 222, between Expansion and Snapshot.
    jbMigrate.setBounds(new Rectangle(17, 222, 73, 56));
    jbMigrate.setBorderPainted(false);
    jbMigrate.setIcon(PageDataDB.imgMigrate);
    jbMigrate.addActionListener(new frmAdvanced_jbMigrate_actionAdapter(this));
    jrMigrate.setText("Migration");
    jrMigrate.setBounds(new Rectangle(99, 222, 234, 20));
       
    jtaMigrate.setOpaque(false);
    jtaMigrate.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaMigrate.setBorder(null);
    jtaMigrate.setMaximumSize(new Dimension(357, 40));
    jtaMigrate.setMinimumSize(new Dimension(357, 40));
    jtaMigrate.setPreferredSize(new Dimension(357, 40));
    jtaMigrate.setRequestFocusEnabled(false);
    jtaMigrate.setEditable(false);
    jtaMigrate.setText("Migrates current RAID level to a selected RAID level.");
    jtaMigrate.setBounds(new Rectangle(122, 248, 555, 30));
    // LUN Map row at y 81, second from the top.
    jbLunmap.setBounds(new Rectangle(17, 81, 73, 56));
    jbLunmap.setBorderPainted(false);
    jbLunmap.setIcon(PageDataDB.imgLunmap);
    jbLunmap.addActionListener(new frmAdvanced_jbLunmap_actionAdapter(this));
    // Snapshot row at y 293, between Migration and Health Center.
    jbSnapshot.setBounds(new Rectangle(17, 293, 73, 56));
    jbSnapshot.setBorderPainted(false);
    jbSnapshot.setIcon(PageDataDB.imgsnapshot);
    jbSnapshot.addActionListener(new frmAdvanced_jbSnapshot_actionAdapter(this));
    jrLunmap.setText("LUN Map");
    jrLunmap.setBounds(new Rectangle(99, 81, 234, 20));
    jrSnapshot.setText("Snapshot");
    jrSnapshot.setBounds(new Rectangle(99, 293, 234, 20));
    // These two descriptions skip the size hints the others get; their bounds alone set their
    // size.
    jtaLunmap.setOpaque(false);
    jtaLunmap.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaLunmap.setBorder(null);
    jtaLunmap.setEditable(false);
    jtaLunmap.setText("Maps volumes of slices to the logical unit number of the host.");
    jtaLunmap.setBounds(new Rectangle(122, 107, 555, 30));
    jtaSnapshot.setOpaque(false);
    jtaSnapshot.setFont(new java.awt.Font(PageDataDB.sFontType, java.awt.Font.PLAIN, 12));
    jtaSnapshot.setBorder(null);
    jtaSnapshot.setEditable(false);
    jtaSnapshot.setText("Allows you to create mirror(s) of existing volumes of array for backup.");
    jtaSnapshot.setBounds(new Rectangle(122, 319, 555, 30));
    jpAdvanced.setBorder(null);
    // Every widget goes into the absolute-layout panel, and the panel alone into the content pane.
    jpAdvanced.add(jbSlicing, null);
    jpAdvanced.add(jrSlicing, null);
    jpAdvanced.add(jbCancel, null);
    jpAdvanced.add(jbContinue, null);
    jpAdvanced.add(jrLunmap, null);
    jpAdvanced.add(jtaLunmap, null);
    jpAdvanced.add(jbLunmap, null);
    jpAdvanced.add(jtaSlicing, null);
    jpAdvanced.add(jbMigrate, null);
    jpAdvanced.add(jrMigrate, null);
    jpAdvanced.add(jtaMigrate, null);
    jpAdvanced.add(jbExpansion, null);
    jpAdvanced.add(jrExpansion, null);
    jpAdvanced.add(jtaExpansion, null);
    jpAdvanced.add(jbSnapshot, null);
    jpAdvanced.add(jrSnapshot, null);
    jpAdvanced.add(jtaSnapshot, null);
    jpAdvanced.add(jbMaintain, null);
    jpAdvanced.add(jrMaintain, null);
    jpAdvanced.add(jtaMaintain, null);
    jpAdvanced.add(jbUpdateBrokenDisk, null);
    jpAdvanced.add(jrUpdateBrokenDisk, null);
    jpAdvanced.add(jtaUpdateBrokenDisk, null);
    getContentPane().add(jpAdvanced, null);
    jpAdvanced.setMinimumSize(new Dimension(620, 570));
    jpAdvanced.setPreferredSize(new Dimension(690, 630));
    // Grouping happens after layout; all seven radio buttons must be in the group for selecting
    // one to clear the others.
    gpAdvOperation.add(jrSlicing);
    gpAdvOperation.add(jrExpansion);
    gpAdvOperation.add(jrMaintain);
    gpAdvOperation.add(jrUpdateBrokenDisk);
    gpAdvOperation.add(jrMigrate);
    gpAdvOperation.add(jrLunmap);
    gpAdvOperation.add(jrSnapshot);
  }

  /**
   * Icon clicks only select their row's radio button, which the group turns into the single
   * choice; nothing opens until Next.
   */
  public void jbSlicing_actionPerformed(ActionEvent e)
  {
    jrSlicing.setSelected(true);
  }

  public void jbExpansion_actionPerformed(ActionEvent e)
  {
    jrExpansion.setSelected(true);
  }

  public void jbMaintain_actionPerformed(ActionEvent e)
  {
    jrMaintain.setSelected(true);
  }

  
  /**
   * Runs the selected operation. Each branch scans Frame.getFrames for a frame whose name matches
   * that operation's literal; the break leaves iF on the match, so fs[iF] is re-shown and no
   * second copy is made. Otherwise a new frame gets that same name, which later scans look for,
   * then a title, a position and visibility.
   */
  public void jbContinue_actionPerformed(ActionEvent e) {
 
	int iF;
	// The dialog's current screen position, passed to the check below.
	Point loc =this.getLocation();
	
	// When PwdCheck returns 0, nothing is opened and this dialog stays up.
	if(PageDataDB.PwdCheck(loc) == 0) return;
    if(jrSlicing.isSelected()) {
    	Frame [] fs = Frame.getFrames();
    	boolean bHave = false;
    	//check first if the window is already open. if not create a new one
    	for( iF = 0; iF < fs.length; iF++) {
    		// == compares references; the name given below is the same string literal, and Java
    		// interns literals, so a frame created here is matched on later clicks.
    		if(fs[iF].getName() == "Slicing") {
    			bHave = true;
    			break;
    		}
    	}
    	
    	if(!bHave){
    		   	
   	         frmAdvSlicing fSlicing = new frmAdvSlicing();
  	         fSlicing.setName("Slicing");
   	         // Title is PageDataDB.sTitle, sVer, a space, the operation label, " @ ",
   	         // GuiSrvIpAddr, " - " and sSN joined together.
   	         fSlicing.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Slicing" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
   	         // Places the new window 25 px right of and 25 px below the point PageDataDB stores in
   	         // iLocX and iLocY.
   	         fSlicing.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
   	         fSlicing.setVisible(true);
    	}
    	else {
    		// An existing window is only made visible again; its title and position stay as they
    		// were.
    		fs[iF].setVisible(true);
    	}
    	
       }
    else if(jrExpansion.isSelected()) {
    	Frame [] fs = Frame.getFrames();
    	boolean bHave = false;
    	//check first if the window is already open. if not create a new one
    	for( iF = 0; iF < fs.length; iF++) {
    		if(fs[iF].getName() == "Expansion") {
    			bHave = true;
    			break;
    		}
    	}
    	
    	if(!bHave){
    		   	
   	         frmAdvExpansion fExpansion = new frmAdvExpansion();
  	         fExpansion.setName("Expansion");
  	         fExpansion.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Expansion" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
  	       	 fExpansion.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
    		 fExpansion.setVisible(true);    	     
    	}
    	else {
    		fs[iF].setVisible(true); 
    	}
    	
      }
    else if(jrMigrate.isSelected()) {
    	Frame [] fs = Frame.getFrames();
    	boolean bHave = false;
    	//check first if the window is already open. if not create a new one
    	for( iF = 0; iF < fs.length; iF++) {
    		if(fs[iF].getName() == "Migrate") {
    			bHave = true;
    			break;
    		}
    	}
    	
    	if(!bHave){
    		   	
   	         frmAdvMigrate fMigrate = new frmAdvMigrate();
  	         fMigrate.setName("Migrate");
  	         fMigrate.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Migration" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
  	         fMigrate.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
  	         fMigrate.setVisible(true);
    	}
    	else {
    		fs[iF].setVisible(true);
    	}
    	
      }
    else if(jrMaintain.isSelected()) {
      	Frame [] fs = Frame.getFrames();
      	boolean bHave = false;
     	//check first if the window is already open. if not create a new one
     	for( iF = 0; iF < fs.length; iF++) {
     		if(fs[iF].getName() == "Maintain") {
     			bHave = true;
     			break;
     		}
     	}
     	
     	if(!bHave){
     		   	
    	         frmAdvMaintain fMaintain = new frmAdvMaintain();
   	         fMaintain.setName("Maintain");
   	         fMaintain.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Health Center" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
   	         fMaintain.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
    	       fMaintain.setVisible(true);
     	}
     	else {
     		fs[iF].setVisible(true);
     	}
      }
    else if(jrUpdateBrokenDisk.isSelected()) {
      	Frame [] fs = Frame.getFrames();
      	boolean bHave = false;
     	//check first if the window is already open. if not create a new one
     	for( iF = 0; iF < fs.length; iF++) {
     		if(fs[iF].getName() == "UpdateBrokenDisk") {
     			bHave = true;
     			break;
     		}
     	}
     	
     	if(!bHave){
     		   	
    	         frmUpdateBrokenDisk fUpdateBrokenDisk = new frmUpdateBrokenDisk();
   	         fUpdateBrokenDisk.setName("UpdateBrokenDisk");
   	         fUpdateBrokenDisk.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Unlock Drives" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
   	         fUpdateBrokenDisk.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
   	         fUpdateBrokenDisk.setVisible(true);
     	}
     	else {
     		fs[iF].setVisible(true); 
     	}
     	
      }
    else if(jrLunmap.isSelected()) {
      	Frame [] fs = Frame.getFrames();
      	boolean bHave = false;
     	//check first if the window is already open. if not create a new one
     	for( iF = 0; iF < fs.length; iF++) {
     		if(fs[iF].getName() == "Lunmap") {
     			bHave = true;
     			break;
     		}
     	}
     	
     	if(!bHave){
     		   	
     		frmAdvLunmap fLunmap = new frmAdvLunmap();
     		fLunmap.setName("Lunmap");
     		fLunmap.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "LUN Map" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
     		fLunmap.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
     		fLunmap.setVisible(true);
     	}
     	else {
     		fs[iF].setVisible(true);
     	}
     	
      }
    else if(jrSnapshot.isSelected()) {
      	Frame [] fs = Frame.getFrames();
      	boolean bHave = false;
     	//check first if the window is already open. if not create a new one
     	for( iF = 0; iF < fs.length; iF++) {
     		if(fs[iF].getName() == "Snapshot") {
     			bHave = true;
     			break;
     		}
     	}
     	
     	if(!bHave){
     		   	
     		frmAdvSnapshot fSnapshot = new frmAdvSnapshot();
     		fSnapshot.setName("Snapshot");
     		fSnapshot.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " " + "Snapshot" + " @ " + PageDataDB.GuiSrvIpAddr  +" - "+ PageDataDB.sSN);
     		fSnapshot.setLocation(PageDataDB.iLocX + 25,PageDataDB.iLocY+25);
     		fSnapshot.setVisible(true);
     	}
     	else {
     		fs[iF].setVisible(true);
     	}
     	
      }
    else {
  	  
        // Reached only when none of the seven radio buttons is selected; the message has no
        // parent, its answer is ignored, and this dialog stays open.
        JOptionPane.showConfirmDialog(null,"Choose an advanced operation.","WARNING", JOptionPane.DEFAULT_OPTION);
  	  
    }
	  
  }

  /**
   * Selects Slicing, replacing any earlier choice; with a selection in place, Next does not reach
   * the warning branch.
   */
  public void this_componentShown(ComponentEvent e)
  {
    jrSlicing.setSelected(true);
  }


  /**
   * Closes this dialog without opening any operation.
   */
  public void jbCancel_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  /**
   * Selects the Unlock Drives radio button, clearing the group's previous choice.
   */
  public void jbUpdateBrokenDisk_actionPerformed(ActionEvent e)
  {
    jrUpdateBrokenDisk.setSelected(true);
  }

  /**
   * Selects the Migration radio button; the window opens only on Next.
   */
  public void jbMigrate_actionPerformed(ActionEvent e)
  {
    jrMigrate.setSelected(true);    
  }

  /**
   * Selects the LUN Map radio button.
   */
  public void jbLunmap_actionPerformed(ActionEvent e)
  {
    jrLunmap.setSelected(true);
  }

  /**
   * Selects the Snapshot radio button.
   */
  public void jbSnapshot_actionPerformed(ActionEvent e)
  {
    jrSnapshot.setSelected(true);
  }
}
