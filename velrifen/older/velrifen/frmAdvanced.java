/*
 * A modal dialog that lets the user pick one of seven advanced operations, then opens the screen
 * for that operation. Each operation has a row with an icon button, a radio button and a read-only
 * description. The icon buttons only select their row's radio button. Continue first passes
 * PageDataDB.PwdCheck, then builds the form for the selected radio. PageDataDB.iRunType decides
 * how that form appears: as its own window, or by putting its content pane into PageDataDB.AP.
 * Each time the dialog is shown, the selection goes back to the first option.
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class frmAdvanced extends JDialog {
    /**
     * Holds every control. It uses a null layout (set in jbInit), so each child's position and
     * size come only from its setBounds call.
     */
    JPanel jpAdvanced = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JRadioButton jrSlicing = new JRadioButton();
    JRadioButton jrExpansion = new JRadioButton();
    JRadioButton jrMaintain = new JRadioButton();
    JButton jbContinue = new JButton();
    JButton jbSlicing = new JButton();
    JButton jbExpansion = new JButton();
    JButton jbMaintain = new JButton();
    /**
     * Makes the seven radio buttons mutually exclusive, so the if/else chain in
     * jbContinue_actionPerformed acts on at most one operation.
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
    
    public frmAdvanced() {
        // Modal dialog with no owner frame and an empty title; setVisible(true) blocks the caller
        // until the dialog is hidden or disposed.
        super((Frame)null, "", true);
        try {
            jbInit();
        }
        catch(Exception ex) {
            // If jbInit fails, the exception is only printed, and the dialog stays partly built
            // and can still be shown.
            ex.printStackTrace();
        }
    }
    /**
     * Builds the whole layout. The rows start at y = 10, 81, 151, 222, 293, 363 and 434, about 70
     * px apart. Each row has a 73x56 icon at x 17, a radio at x 99 and y, and a 555x30 description
     * at x 122 and y+26. For the first row, the description spans 36 to 66, so its bottom lines up
     * with the icon's bottom at 10+56.
     */
    private void jbInit() throws Exception {
        // FlowLayout places jpAdvanced at its preferred size (690x630, set further down), since
        // the panel has no layout manager to work one out from its children.
        this.getContentPane().setLayout(flowLayout1);
        this.setSize(700,640);
        jpAdvanced.setLayout(null);
        // This has no lasting effect: ShowInit selects this radio each time the dialog is shown.
        jrSlicing.setSelected(false);
        // Every label and message is read from row 1 of Langs.sLangs; the Langs.frmADV_* constants
        // are the column indexes.
        jrSlicing.setText(Langs.sLangs[1][Langs.frmADV_Slicing]);
        jrSlicing.setBounds(new Rectangle(99, 10, 234, 20));
        jrExpansion.setText(Langs.sLangs[1][Langs.frmADV_Expansion]);
        jrExpansion.setBounds(new Rectangle(99, 151, 234, 20));
        jrMaintain.setText(Langs.sLangs[1][Langs.frmADV_Maintain]);
        jrMaintain.setBounds(new Rectangle(99, 363, 234, 20));
        // Continue and Cancel sit at y 552, below the last row, which ends at 434+56 = 490.
        jbContinue.setBounds(new Rectangle(404, 552, 100, 30));
        jbContinue.setText(Langs.sLangs[1][Langs.frmADV_Next]);
        jbContinue.addActionListener(new frmAdvanced_jbContinue_actionAdapter(this));
        jbSlicing.setBounds(new Rectangle(17, 10, 73, 56));
        jbSlicing.setBorderPainted(false);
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
        // Fires this_componentShown each time the dialog becomes visible, which resets the
        // selection through ShowInit.
        this.addComponentListener(new frmAdvanced_this_componentAdapter(this));
        jbCancel.setBounds(new Rectangle(514, 552, 120, 30));
        jbCancel.setText(Langs.sLangs[1][Langs.pb_Cancel]);
        jbCancel.addActionListener(new frmAdvanced_jbCancel_actionAdapter(this));
        // A panel background, no border and no editing make each text area read as a multi-line
        // label instead of an input field.
        jtaSlicing.setBackground(UIManager.getColor("Panel.background"));
        jtaSlicing.setBorder(null);
        // Under the panel's null layout, the size hints are ignored; setBounds alone fixes the
        // visible 555x30 area.
        jtaSlicing.setMaximumSize(new Dimension(357, 40));
        jtaSlicing.setRequestFocusEnabled(false);
        jtaSlicing.setEditable(false);
        jtaSlicing.setText(Langs.sLangs[1][Langs.frmADV_SlicingMsg]);
        jtaSlicing.setBounds(new Rectangle(122, 36, 555, 30));
        jtaExpansion.setBackground(UIManager.getColor("Panel.background"));
        jtaExpansion.setBorder(null);
        jtaExpansion.setMaximumSize(new Dimension(357, 40));
        jtaExpansion.setMinimumSize(new Dimension(357, 40));
        jtaExpansion.setPreferredSize(new Dimension(357, 40));
        jtaExpansion.setRequestFocusEnabled(false);
        jtaExpansion.setEditable(false);
        jtaExpansion.setText(Langs.sLangs[1][Langs.frmADV_ExpansionMsg]);
        jtaExpansion.setBounds(new Rectangle(122, 177, 555, 30));
        jtaMaintain.setBackground(UIManager.getColor("Panel.background"));
        jtaMaintain.setBorder(null);
        jtaMaintain.setMaximumSize(new Dimension(357, 40));
        jtaMaintain.setMinimumSize(new Dimension(357, 40));
        jtaMaintain.setPreferredSize(new Dimension(357, 40));
        jtaMaintain.setRequestFocusEnabled(false);
        jtaMaintain.setEditable(false);
        jtaMaintain.setText(Langs.sLangs[1][Langs.frmADV_MaintainMsg]);
        jtaMaintain.setBounds(new Rectangle(122, 389, 555, 30));
        jbUpdateBrokenDisk.setBounds(new Rectangle(17, 434, 73, 56));
        jbUpdateBrokenDisk.setBorderPainted(false);
        // Unlike the first three icon buttons, the vertical alignment is left at its default here.
        jbUpdateBrokenDisk.setIcon(PageDataDB.imgBoken);
        jbUpdateBrokenDisk.addActionListener(new frmAdvanced_jbUpdateBrokenDisk_actionAdapter(this));
        jrUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDisk]);
        jrUpdateBrokenDisk.setBounds(new Rectangle(99, 434, 234, 20));
        jtaUpdateBrokenDisk.setBackground(UIManager.getColor("Panel.background"));
        jtaUpdateBrokenDisk.setBorder(null);
        jtaUpdateBrokenDisk.setMaximumSize(new Dimension(357, 40));
        jtaUpdateBrokenDisk.setMinimumSize(new Dimension(357, 40));
        jtaUpdateBrokenDisk.setPreferredSize(new Dimension(357, 40));
        jtaUpdateBrokenDisk.setRequestFocusEnabled(false);
        jtaUpdateBrokenDisk.setEditable(false);
        jtaUpdateBrokenDisk.setText(Langs.sLangs[1][Langs.frmADV_UpdateBrokenDiskMsg]);
        jtaUpdateBrokenDisk.setBounds(new Rectangle(122, 460, 555, 30));
        jbMigrate.setBounds(new Rectangle(17, 222, 73, 56));
        jbMigrate.setBorderPainted(false);
        jbMigrate.setIcon(PageDataDB.imgMigrate);
        jbMigrate.addActionListener(new frmAdvanced_jbMigrate_actionAdapter(this));
        jrMigrate.setText(Langs.sLangs[1][Langs.frmADV_Migration]);
        jrMigrate.setBounds(new Rectangle(99, 222, 234, 20));
        jtaMigrate.setBackground(UIManager.getColor("Panel.background"));
        jtaMigrate.setBorder(null);
        jtaMigrate.setMaximumSize(new Dimension(357, 40));
        jtaMigrate.setMinimumSize(new Dimension(357, 40));
        jtaMigrate.setPreferredSize(new Dimension(357, 40));
        jtaMigrate.setRequestFocusEnabled(false);
        jtaMigrate.setEditable(false);
        jtaMigrate.setText(Langs.sLangs[1][Langs.frmADV_MigrationMsg]);
        jtaMigrate.setBounds(new Rectangle(122, 248, 555, 30));
        jbLunmap.setBounds(new Rectangle(17, 81, 73, 56));
        jbLunmap.setBorderPainted(false);
        jbLunmap.setIcon(PageDataDB.imgLunmap);
        jbLunmap.addActionListener(new frmAdvanced_jbLunmap_actionAdapter(this));
        jbSnapshot.setBounds(new Rectangle(17, 293, 73, 56));
        jbSnapshot.setBorderPainted(false);
        jbSnapshot.setIcon(PageDataDB.imgsnapshot);
        jbSnapshot.addActionListener(new frmAdvanced_jbSnapshot_actionAdapter(this));
        jrLunmap.setText(Langs.sLangs[1][Langs.frmADV_LUNMap]);
        jrLunmap.setBounds(new Rectangle(99, 81, 234, 20));
        jrSnapshot.setText(Langs.sLangs[1][Langs.frmADV_Snapshot]);
        jrSnapshot.setBounds(new Rectangle(99, 293, 234, 20));
        jtaLunmap.setBackground(UIManager.getColor("Panel.background"));
        jtaLunmap.setBorder(null);
        // This description and the Snapshot one set only background, border, editability, text and
        // bounds; placement is the same as in the other rows.
        jtaLunmap.setEditable(false);
        jtaLunmap.setText(Langs.sLangs[1][Langs.frmADV_LUNMapMsg]);
        jtaLunmap.setBounds(new Rectangle(122, 107, 555, 30));
        jtaSnapshot.setBackground(UIManager.getColor("Panel.background"));
        jtaSnapshot.setBorder(null);
        jtaSnapshot.setEditable(false);
        jtaSnapshot.setText(Langs.sLangs[1][Langs.frmADV_SnapshotMsg]);
        jtaSnapshot.setBounds(new Rectangle(122, 319, 555, 30));
        jpAdvanced.setBorder(null);
        // The add order does not change placement, because positions come from setBounds; it only
        // sets z-order, and the bounds do not overlap.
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
        this.getContentPane().add(jpAdvanced, null);
        jpAdvanced.setMinimumSize(new Dimension(620, 570));
        jpAdvanced.setPreferredSize(new Dimension(690, 630));
        // No radio in the group is selected until ShowInit runs when the dialog is shown.
        gpAdvOperation.add(jrSlicing);
        gpAdvOperation.add(jrExpansion);
        gpAdvOperation.add(jrMaintain);
        gpAdvOperation.add(jrUpdateBrokenDisk);
        gpAdvOperation.add(jrMigrate);
        gpAdvOperation.add(jrLunmap);
        gpAdvOperation.add(jrSnapshot);
    }
    /**
     * Each icon-button handler only selects its row's radio button; nothing opens until Continue
     * is pressed.
     */
    public void jbSlicing_actionPerformed(ActionEvent e) {
        jrSlicing.setSelected(true);
    }
    public void jbExpansion_actionPerformed(ActionEvent e) {
        jrExpansion.setSelected(true);
    }
    public void jbMaintain_actionPerformed(ActionEvent e) {
        jrMaintain.setSelected(true);
    }
    /**
     * Opens the form for whichever radio is selected. Every branch sets a name and a title, then
     * positions the form relative to PageDataDB.iLocX/iLocY. After that it either shows the form
     * as a window or moves its content pane into PageDataDB.AP.
     */
    public void jbContinue_actionPerformed(ActionEvent e) {
        Point loc = this.getLocation();
        // PwdCheck gets this dialog's screen location. If it returns 0, nothing opens and the
        // dialog stays as it is.
        if ( PageDataDB.PwdCheck(loc) ==0) {
            return;
        }
        // Branches are tested in a fixed order. The button group allows only one selection, so at
        // most one branch runs; if nothing is selected, the method does nothing.
        if (jrSlicing.isSelected()) {
            frmAdvSlicing fSlicing = new frmAdvSlicing();
            fSlicing.setName("Slicing");
            // The title joins PageDataDB.sTitle, sVer, the operation name, GuiSrvIpAddr and sSN.
            fSlicing.setTitle(PageDataDB.sTitle + PageDataDB.sVer+ " Slicing @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN );
            // The offset here is +10/+25, while the following branches use +25/+25. For example,
            // with iLocX = 100 the Slicing form opens at x 110 and the Expansion form at x 125.
            fSlicing.setLocation(PageDataDB.iLocX + 10, PageDataDB.iLocY + 25);
            // iRunType 0 shows the form as a separate window. Any other value embeds the form's
            // content in the application frame PageDataDB.AP.
            if( PageDataDB.iRunType == 0 ) {
                fSlicing.setVisible(true);
            } else {
                // Records this dialog in PageDataDB.jTmpDlg before the panes are swapped, so other
                // code can reach it while the form's pane is displayed.
                PageDataDB.jTmpDlg = this;
                // ShowInit is called directly, because in this mode the form's own window is never
                // made visible.
                fSlicing.ShowInit();
                // After these two calls the menu bar is hidden while the borrowed pane is shown;
                // jbCancel_actionPerformed makes it visible again.
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                // Only the form's content pane moves into AP; the form window itself stays hidden.
                PageDataDB.AP.setContentPane(fSlicing.getContentPane());
            }
        } else if(jrExpansion.isSelected()) {
                frmAdvExpansion fExpansion = new frmAdvExpansion();
                fExpansion.setName("Expansion");
                // Same steps as the Slicing branch, with the +25/+25 offset.
                fExpansion.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Expansion @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
                fExpansion.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
                if( PageDataDB.iRunType == 0 ) {
                    fExpansion.setVisible(true);
                } else {
                    PageDataDB.jTmpDlg = this;
                    fExpansion.ShowInit();
                    PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                    PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                    PageDataDB.AP.setContentPane(fExpansion.getContentPane());
                }
        } else if(jrMigrate.isSelected()) {
            frmAdvMigrate fMigrate = new frmAdvMigrate();
            fMigrate.setName("Migrate");
            // Migration follows the same pattern; in embedded mode jTmpDlg again points at this
            // dialog.
            fMigrate.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Migration @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
            fMigrate.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
            if( PageDataDB.iRunType == 0 ) {
                fMigrate.setVisible(true);
            } else {
                PageDataDB.jTmpDlg = this;
                fMigrate.ShowInit();
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(fMigrate.getContentPane());
            }
        } else if(jrMaintain.isSelected()) {
            frmAdvMaintain fMaintain = new frmAdvMaintain();
            fMaintain.setName("Maintain");
            // The Maintain option is titled "Health Center".
            fMaintain.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Health Center @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
            fMaintain.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
            if( PageDataDB.iRunType == 0 ) {
                fMaintain.setVisible(true);
            } else {
                PageDataDB.jTmpDlg = this;
                fMaintain.ShowInit();
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(fMaintain.getContentPane());
            }
        } else if(jrUpdateBrokenDisk.isSelected()) {
            frmUpdateBrokenDisk fUpdateBrokenDisk = new frmUpdateBrokenDisk();
            fUpdateBrokenDisk.setName("UpdateBrokenDisk");
            // The broken-disk option is titled "Unlock Drives".
            fUpdateBrokenDisk.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Unlock Drives @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
            fUpdateBrokenDisk.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
            if( PageDataDB.iRunType == 0 ) {
                fUpdateBrokenDisk.setVisible(true);
            } else {
                PageDataDB.jTmpDlg = this;
                fUpdateBrokenDisk.ShowInit();
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(fUpdateBrokenDisk.getContentPane());
            }
        } else if(jrLunmap.isSelected()) {
            frmAdvLunmap frmAdvLunmap1 = new frmAdvLunmap();
            frmAdvLunmap1.setName("Lunmap");
            // LUN map follows the same embed-or-window choice.
            frmAdvLunmap1.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " LUN Map @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN);
            frmAdvLunmap1.setLocation(PageDataDB.iLocX + 25, PageDataDB.iLocY + 25);
            if( PageDataDB.iRunType == 0 ) {
                frmAdvLunmap1.setVisible(true);
            } else {
                PageDataDB.jTmpDlg = this;
                frmAdvLunmap1.ShowInit();
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(frmAdvLunmap1.getContentPane());
            }
        } else if(jrSnapshot.isSelected()) {
            frmAdvSnapshot frmAdvSnapshot1 = new frmAdvSnapshot();
            frmAdvSnapshot1.setName("Snapshot");
            frmAdvSnapshot1.setTitle(PageDataDB.sTitle + PageDataDB.sVer + " Snapshot @ " + PageDataDB.GuiSrvIpAddr + " - " + PageDataDB.sSN );
            // Snapshot is the only branch with a negative x offset and no y offset: with iLocX =
            // 100 and iLocY = 50, it opens at (75, 50).
            frmAdvSnapshot1.setLocation(PageDataDB.iLocX - 25, PageDataDB.iLocY);
            if( PageDataDB.iRunType == 0 ) {
                frmAdvSnapshot1.setVisible(true);
            } else {
                PageDataDB.jTmpDlg = this;
                frmAdvSnapshot1.ShowInit();
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
                PageDataDB.AP.getRootPane().getJMenuBar().setVisible(false);
                PageDataDB.AP.setContentPane(frmAdvSnapshot1.getContentPane());
            }
        }            
    }
    /**
     * Runs on every show, so each reopening starts with Slicing selected and not with the previous
     * choice.
     */
    public void this_componentShown(ComponentEvent e) {
        ShowInit();
    }
    /**
     * Selects the first radio so that Continue always has a branch to take.
     */
    public void ShowInit() {
        jrSlicing.setSelected(true);
    }
    /**
     * In window mode, disposes the dialog. Otherwise it restores the menu bar and puts
     * PageDataDB.jTmpFrm's content pane back into AP, and the dialog is not disposed. jTmpFrm must
     * be set by then, or getContentPane throws a NullPointerException.
     */
    public void jbCancel_actionPerformed(ActionEvent e) {
        if ( PageDataDB.iRunType == 0 ) {
            this.dispose();
        } else {
            PageDataDB.AP.getRootPane().getJMenuBar().setVisible(true);
            PageDataDB.AP.setContentPane(PageDataDB.jTmpFrm.getContentPane());
        }
    }
    /**
     * Like the other icon handlers, this only moves the single selection in the button group to
     * this row.
     */
    public void jbUpdateBrokenDisk_actionPerformed(ActionEvent e) {
        jrUpdateBrokenDisk.setSelected(true);
    }
    public void jbMigrate_actionPerformed(ActionEvent e) {
        jrMigrate.setSelected(true);
    }
    public void jbLunmap_actionPerformed(ActionEvent e) {
        jrLunmap.setSelected(true);
    }
    /**
     * Selecting Snapshot deselects whichever radio was selected before, through the button group.
     */
    public void jbSnapshot_actionPerformed(ActionEvent e) {
        jrSnapshot.setSelected(true);
    }
}
