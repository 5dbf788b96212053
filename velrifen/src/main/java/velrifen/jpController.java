/*
 * A Swing panel that shows one controller's drive bays as toggle buttons and lets the user pick
 * the drives or array for the operation in iOperation. DiskInit turns PageDataDB's slot, array and
 * disk data into one code per bay in iDiskStatus. Each bay click goes through its adapter to
 * DiskSetting, which changes those codes or iSelectArrayNumber for the current operation.
 * DiskSetting then redraws the bays with DiskShow, fills the info pane with InfoShow and writes
 * the summary with CheckResult. iOperation must be set before DiskInit runs, and the jbSlices,
 * jcbLUN and jrMaintainOperate entries start out null, so they must be assigned before operations
 * 6, 7 and 8 use them.
 */
package velrifen;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * The drive bays of one controller. A click on a bay calls DiskSetting(bay); what it does depends on iOperation:
 * 1 create (free 0x10 <-> selected 0x20), 2 delete (array, or JBODs 0x11 <-> 19), 3/4 expansion, 5/10/11 migration,
 * 6 slicing, 7 LUN map, 8 health center, 14 unlock (locked 0x12 <-> 21).
 * Other bay codes: 0 empty, 1..4 member of array n, 0x14 missing member of an array.
 */
public class jpController extends JPanel {
  /**
   * Picks the branch taken by DiskSetting and CheckResult, and changes some icons in DiskShow.
   */
  int iOperation = 0;
  /**
   * Indexed by bay number 1..iMaxDisks, with slot 0 unused. The toggled codes come from XOR: 0x10
   * ^ 0x30 = 0x20, 0x11 ^ 0x02 = 19 and 0x12 ^ 0x07 = 21, so applying the same XOR again flips
   * back.
   */
  int[] iDiskStatus = new int[PageDataDB.iMaxDisks + 1];
  /**
   * Example for op 7: a JBOD in bay 3 gives 11, which CheckResult shows as JBOD 3 (11 - 8).
   */
  int iSelectArrayNumber = 0; // 1..4 array, 9 JBODs to delete (op 2), 8+d JBOD d (op 7)
  int iLastDiskNo = 0;
  /**
   * CheckResult and AddMarks read this and the two counts below as the number of free drives and
   * the requested drive totals.
   */
  int iAvailableDisk = 0;
  int iExpandDiskNumber = 0;
  int iMigrateDiskNumber = 0;
  /**
   * 1 where slice i's shown size differs from its stored size; CheckResult lists only those
   * slices.
   */
  int[] iSliceChanged = new int[PageDataDB.iMaxSlices];
  int[] iLUNChanged = new int[PageDataDB.iMaxLuns];
  JTextArea jtResult = new JTextArea();
  JCheckBox jcCheck = new JCheckBox();
  JButton jbOk = new JButton();
  JComboBox jcExpDiskNumber = new JComboBox();
  JLabel jlCapacity = new JLabel();
  JLabel jlAvailable = new JLabel();
  JButton[] jbSlices = new JButton[PageDataDB.iMaxSlices];
  JComboBox[] jcbLUN = new JComboBox[PageDataDB.iMaxLuns];
  JLabel[] jlLUNMark = new JLabel[PageDataDB.iMaxLuns];
  JRadioButton[] jrMaintainOperate = new JRadioButton[3];

  String sCtrlSN = "";
  int iBays = 0;
  /**
   * Array number per bay taken from WhosDisk, 0 when the bay belongs to no array.
   */
  int[] iDiskArray = new int[PageDataDB.iMaxDisks + 1];
  /**
   * Set by AddMarks for the free bays that an expansion or migration would use; DiskShow gives
   * them a different icon.
   */
  boolean[] bAddDisk = new boolean[PageDataDB.iMaxDisks + 1];
  String[] sDiskType = new String[PageDataDB.iMaxDisks + 1];
  /**
   * Combo index right after LunFill; LunCheck compares against it to tell whether a LUN was
   * edited.
   */
  int[] iLUNOrg = new int[PageDataDB.iMaxLuns];
  /**
   * LunCheck returns at once while this is true, so the combo changes made by LunFill are not
   * counted as user edits.
   */
  boolean bLUNFill = false;
  /**
   * Indexed by array number 1..4; index 0 stays null because code 0 is an empty bay.
   */
  ImageIcon[] imgArray = {null, PageDataDB.imgDiskArray1, PageDataDB.imgDiskArray2,
      PageDataDB.imgDiskArray3, PageDataDB.imgDiskArray4};
  ImageIcon[] imgArrayDelete = {null, PageDataDB.imgDiskArray1Delete, PageDataDB.imgDiskArray2Delete,
      PageDataDB.imgDiskArray3Delete, PageDataDB.imgDiskArray4Delete};

  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Zero rows means the grid grows as bays are added; DiskInit switches to 6 columns above 16
   * bays.
   */
  GridLayout gridLayout1 = new GridLayout(0, 4, 4, 4);
  JLabel jlCtrl = new JLabel();
  JPanel jpBays = new JPanel();
  JToggleButton[] jbBays = new JToggleButton[PageDataDB.iMaxDisks + 1];
  JTextArea jtInfo = new JTextArea();
  JScrollPane jspInfo = new JScrollPane(jtInfo);

  public jpController() {
    try {
      jbInit();
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    this.setLayout(borderLayout1);
    borderLayout1.setHgap(5);
    borderLayout1.setVgap(3);
    jpBays.setLayout(gridLayout1);
    jtInfo.setEditable(false);
    jtInfo.setLineWrap(true);
    jtInfo.setWrapStyleWord(true);
    jtInfo.setOpaque(false);
    jspInfo.setPreferredSize(new Dimension(220, 200));
    // Buttons for every possible bay are built once here; DiskInit adds only the first iBays of
    // them to the grid.
    for (int d = 1; d <= PageDataDB.iMaxDisks; d++) {
      jbBays[d] = new JToggleButton();
      jbBays[d].setMargin(new Insets(1, 1, 1, 1));
      jbBays[d].setHorizontalTextPosition(SwingConstants.CENTER);
      jbBays[d].setVerticalTextPosition(SwingConstants.BOTTOM);
      jbBays[d].addActionListener(new jpController_jbBays_actionAdapter(this, d));
    }
    this.add(jlCtrl, BorderLayout.NORTH);
    this.add(jpBays, BorderLayout.CENTER);
    this.add(jspInfo, BorderLayout.EAST);
  }

  /**
   * Loads the bays of controller sSN from PageDataDB and clears the selection.
   */
  public void DiskInit(String sSN) {
    sCtrlSN = sSN;
    iBays = Bays(sSN);
    iSelectArrayNumber = 0;
    iLastDiskNo = 0;
    for (int i = 0; i < PageDataDB.iMaxSlices; i++)
      iSliceChanged[i] = 0;
    for (int i = 0; i < PageDataDB.iMaxLuns; i++)
      iLUNChanged[i] = 0;
    for (int d = 1; d <= PageDataDB.iMaxDisks; d++) {
      bAddDisk[d] = false;
      iDiskArray[d] = 0;
      iDiskStatus[d] = 0;
      if (d > iBays)
        continue;
      // Example: slot status "11" parses to 0x11; bit 0 is set and bit 4 is set, so the bay
      // becomes 0x12 (locked). With bit 0 clear the bay is empty, or 0x14 if WhosDisk still
      // assigns it to an array.
      int iSlot = Integer.parseInt(PageDataDB.GetSlotStatus(sSN, d), 16);
      iDiskArray[d] = PageDataDB.WhosDisk(sSN, d);
      if ((iSlot & 0x01) == 0)
        iDiskStatus[d] = (iDiskArray[d] > 0) ? 0x14 : 0;
      else if ((iSlot & 0x10) == 0x10)
        iDiskStatus[d] = 0x12;
      else if (iDiskArray[d] > 0)
        iDiskStatus[d] = iDiskArray[d];
      else if (Integer.parseInt(PageDataDB.GetDiskStatus(sSN, d), 16) == 1)
        iDiskStatus[d] = 0x11;
      else
        iDiskStatus[d] = 0x10;
    }
    jlCtrl.setText(Langs.sLangs[1][Langs.ct_Ctrl] + " " + PageDataDB.GetNickName(sSN).trim() + "  ("
                   + PageDataDB.GetModelName(sSN).trim() + ", " + iBays + " bays)");
    // removeAll before re-adding keeps buttons left over from a controller with more bays out of
    // the grid.
    gridLayout1.setColumns(iBays > 16 ? 6 : 4);
    jpBays.removeAll();
    for (int d = 1; d <= iBays; d++)
      jpBays.add(jbBays[d]);
    jtInfo.setText("");
    // With the selection just reset to 0, LunFill shows every LUN's current mapping with all
    // combos disabled.
    if (iOperation == 7)
      LunFill();
    DiskShow();
    CheckResult();
    revalidate();
    repaint();
  }

  /**
   * A click on bay iDiskNo (0 = select the lowest-numbered array).
   */
  public void DiskSetting(int iDiskNo) {
    // Scans arrays and bays downward, so the last match wins and gives the lowest bay of the
    // lowest array. Example: array 2 in bays 5 and 6 and array 1 in bays 3 and 4 end at bay 3.
    if (iDiskNo == 0) {
      for (int n = PageDataDB.iMaxArrays; n >= 1; n--)
        for (int d = iBays; d >= 1; d--)
          if (iDiskArray[d] == n)
            iDiskNo = d;
      if (iDiskNo == 0) {
        CheckResult();
        return;
      }
    }
    int iArray = iDiskArray[iDiskNo];
    switch (iOperation) {
      case 1: // create: free <-> selected
        if (iDiskStatus[iDiskNo] == 0x10 || iDiskStatus[iDiskNo] == 0x20)
          iDiskStatus[iDiskNo] ^= 0x30;
        break;
      case 14: // unlock: locked <-> marked
        if (iDiskStatus[iDiskNo] == 0x12 || iDiskStatus[iDiskNo] == 21)
          iDiskStatus[iDiskNo] ^= 0x07;
        break;
      case 2: // delete: one array, or JBODs
        // Choosing an array clears any marked JBODs back to 0x11, so a delete covers one array or
        // a set of JBODs, never both.
        if (iArray > 0) {
          iSelectArrayNumber = iArray;
          for (int d = 1; d <= iBays; d++)
            if (iDiskStatus[d] == 19)
              iDiskStatus[d] = 0x11;
        } else if (iDiskStatus[iDiskNo] == 0x11 || iDiskStatus[iDiskNo] == 19) {
          iDiskStatus[iDiskNo] ^= 0x02;
          iSelectArrayNumber = 0;
          // iSelectArrayNumber becomes 9 if any JBOD is still marked, otherwise it stays 0 and
          // CheckResult reports nothing chosen.
          for (int d = 1; d <= iBays; d++)
            if (iDiskStatus[d] == 19)
              iSelectArrayNumber = 9;
        }
        break;
      case 7: // LUN map: an array or a JBOD
        if (iArray > 0 || iDiskStatus[iDiskNo] == 0x11) {
          iSelectArrayNumber = (iArray > 0) ? iArray : 8 + iDiskNo;
          LunFill();
        }
        break;
      default: // 3, 4 expansion, 6 slicing, 8 health center, 10, 11 migration: one array
        // Bays outside any array are ignored here, and the earlier selection stays.
        if (iArray == 0)
          break;
        iSelectArrayNumber = iArray;
        iLastDiskNo = iDiskNo;
        if (iOperation == 6)
          SliceShow();
        else if (iOperation == 8)
          MaintainShow();
        else
          AddMarks();
        break;
    }
    // Every branch, including clicks that changed nothing, ends with a redraw and a fresh summary.
    DiskShow();
    InfoShow(iDiskNo);
    CheckResult();
  }

  /**
   * Writes the summary into jtResult and enables jbOk when the choice is complete and confirmed.
   */
  public void CheckResult() {
    int n = iSelectArrayNumber;
    // Each case below may clear this; jbOk is enabled only if it stays true and Confirm is
    // checked.
    boolean bValid = n > 0;
    String sArray = Langs.sLangs[1][Langs.Main_Array] + " " + n;
    String sResult = Langs.sLangs[1][Langs.ct_Msg1];
    switch (iOperation) {
      case 2:
        if (n > 0 && n < 9)
          sResult = sArray + " " + Langs.sLangs[1][Langs.ct_Result1];
        else if (n >= 9) {
          sResult = "";
          for (int d = 1; d <= iBays; d++)
            if (iDiskStatus[d] == 19)
              sResult += (sResult.length() == 0 ? Langs.sLangs[1][Langs.Main_JBOD] + " " : ", ") + d;
          sResult += " " + Langs.sLangs[1][Langs.ct_Result1];
        }
        break;
      case 3:
      case 4:
        if (n == 0)
          break;
        // Expansion is valid only for an expandable level and for 1..iAvailableDisk added drives.
        if (!Expandable(n)) {
          bValid = false;
          sResult = Langs.sLangs[1][Langs.ct_Msg2_1] + " " + n + " (" + RAIDName(sCtrlSN, n) + ") " + Langs.sLangs[1][Langs.ct_Msg2_2];
        } else if (iExpandDiskNumber < 1 || iExpandDiskNumber > iAvailableDisk) {
          bValid = false;
          sResult = Langs.sLangs[1][Langs.ct_Msg2];
        } else
          sResult = sArray + " (" + RAIDName(sCtrlSN, n) + ", " + Members(n) + " + " + iExpandDiskNumber + " "
                    + Langs.sLangs[1][Langs.ct_Drive] + ") " + Langs.sLangs[1][Langs.ct_Result2];
        break;
      case 10:
      case 11:
        if (n == 0)
          break;
        sResult = sArray + " (" + RAIDName(sCtrlSN, n) + ", " + Members(n) + " -> " + iMigrateDiskNumber + " "
                  + Langs.sLangs[1][Langs.ct_Drive] + ") " + Langs.sLangs[1][Langs.ct_Result3];
        // The new drive total must lie between the current member count and that count plus the
        // free drives; with 3 members and 2 free drives, 3..5 is allowed.
        if (iMigrateDiskNumber < Members(n) || iMigrateDiskNumber > Members(n) + iAvailableDisk) {
          bValid = false;
          sResult = Langs.sLangs[1][Langs.ct_Msg2_1] + " " + n + " (" + RAIDName(sCtrlSN, n) + ", " + Members(n) + " -> " + iMigrateDiskNumber
                    + " " + Langs.sLangs[1][Langs.ct_Drive] + ", " + iAvailableDisk + " " + Langs.sLangs[1][Langs.ct_Available]
                    + ") " + Langs.sLangs[1][Langs.ct_Msg2_2];
        }
        break;
      case 6:
        if (n == 0)
          break;
        String sSlices = "";
        for (int i = 0; i < PageDataDB.iMaxSlices; i++)
          if (iSliceChanged[i] == 1)
            sSlices += (sSlices.length() == 0 ? "\n" : ", ") + Langs.sLangs[1][Langs.ct_IfSlice] + " " + i + " = " + jbSlices[i].getText();
        // Valid only if at least one slice changed and the shown sizes do not exceed the capacity.
        bValid = sSlices.length() > 0 && SliceAvailable() >= 0;
        sResult = sArray + " (" + RAIDName(sCtrlSN, n) + ")" + (bValid ? " " + Langs.sLangs[1][Langs.ct_Result4] + sSlices : "");
        break;
      // bValid stays n > 0 here, so any chosen target is valid even when no LUN changed.
      case 7:
        if (n == 0)
          break;
        String sLUNs = "";
        for (int i = 0; i < PageDataDB.iMaxLuns; i++)
          if (iLUNChanged[i] == 1)
            sLUNs += (sLUNs.length() == 0 ? "\n" : ", ") + "LUN " + i + " -> " + jcbLUN[i].getSelectedItem();
        sResult = (n < 9 ? sArray + " (" + RAIDName(sCtrlSN, n) + ")" : Langs.sLangs[1][Langs.Main_JBOD] + " " + (n - 8))
                  + (sLUNs.length() > 0 ? " " + Langs.sLangs[1][Langs.ct_Result5] + sLUNs : "");
        break;
      case 8:
        if (n > 0)
          sResult = sArray + " (" + RAIDName(sCtrlSN, n) + ")";
        break;
      default: // 1, 5, 14: the dialog keeps its own summary
        // Returns before jtResult and jbOk are touched, so those stay as they were.
        return;
    }
    // The appended newline makes sure a newline is found; for a one-line result iLineEnd equals
    // its length, so the text is added at the end.
    int iLineEnd = (sResult + "\n").indexOf('\n');
    if (bValid && !jcCheck.isSelected()) // "Please check Confirm" goes at the end of the first line
      sResult = sResult.substring(0, iLineEnd) + " " + Langs.sLangs[1][Langs.ct_Msg4] + sResult.substring(iLineEnd);
    jtResult.setText(sResult);
    jbOk.setEnabled(jcCheck.isSelected() && bValid);
  }

  /**
   * Asks the new size of slice iSlice (whole GB) of the selected array.
   */
  public void SliceInput(int iSlice) {
    int iSize = SliceGB(iSlice);
    dlgSliceInput dlg = new dlgSliceInput(null, "Slice " + iSlice, true);
    // The largest size this slice may take is the free space plus its own current size. Example:
    // capacity 500 GB with slices of 100 and 200 leaves 200 free, so a 100 GB slice may grow to
    // 300.
    dlg.iAvailable = (int) SliceAvailable() + iSize;
    dlg.jsSlice.setMinimum(0);
    dlg.jsSlice.setMaximum(dlg.iAvailable);
    dlg.jsSlice.setValue(iSize);
    dlg.iTmpISlice = iSize;
    dlg.jlMark.setText("Array " + iSelectArrayNumber + "  Slice " + iSlice);
    dlg.setLocationRelativeTo(this);
    int iGB = dlg.SliceInput();
    if (iGB != iSize) {
      jbSlices[iSlice].setText(iGB + " GB");
      // The stored size is divided by 1024, the same scale the labels use, so setting a slice back
      // to its stored size clears its change flag.
      iSliceChanged[iSlice] = (iGB != PageDataDB.GetSliceSize(sCtrlSN, iSelectArrayNumber, iSlice) / 1024) ? 1 : 0;
      jlAvailable.setText(Langs.sLangs[1][Langs.ct_Available] + " : " + SliceAvailable() + " GB");
    }
    CheckResult();
  }

  /**
   * The selection of LUN combo iLUN changed.
   */
  public void LunCheck(int iLUN) {
    if (bLUNFill)
      return;
    // Selecting the original index again clears the flag.
    iLUNChanged[iLUN] = (jcbLUN[iLUN].getSelectedIndex() != iLUNOrg[iLUN]) ? 1 : 0;
    CheckResult();
  }

  // icon and text of every bay
  void DiskShow() {
    // Only the first iBays buttons are updated, since only those are in the grid.
    for (int d = 1; d <= iBays; d++) {
      ImageIcon img = null;
      String sType = "";
      int n = iDiskArray[d];
      boolean bMark = false;
      switch (iDiskStatus[d]) {
        case 0: sType = "Empty"; break;
        case 0x10: img = bAddDisk[d] ? PageDataDB.imgDiskExpanded : PageDataDB.imgDisk1; bMark = bAddDisk[d]; sType = Langs.sLangs[1][Langs.Main_Available]; break;
        case 0x20: img = PageDataDB.imgDiskSelected; bMark = true; sType = Langs.sLangs[1][Langs.Main_Available]; break;
        case 0x11: img = PageDataDB.imgDiskJbod; bMark = iOperation == 7 && iSelectArrayNumber == 8 + d; sType = Langs.sLangs[1][Langs.Main_JBOD]; break;
        case 19: img = PageDataDB.imgDiskJbodDelete; bMark = true; sType = Langs.sLangs[1][Langs.Main_JBOD]; break;
        case 0x12: img = PageDataDB.imgDiskBroken; sType = "Locked"; break;
        case 21: img = PageDataDB.imgDiskSelected; bMark = true; sType = "Locked"; break;
        case 0x14: img = PageDataDB.imgDiskOffline; sType = Langs.sLangs[1][Langs.Main_Array] + " " + n; break;
        // Array codes 1..4 land here: the selected array is highlighted, using the delete icons in
        // op 2.
        default:
          bMark = n == iSelectArrayNumber;
          if (!bMark)
            img = imgArray[n];
          else
            img = (iOperation == 2) ? imgArrayDelete[n] : PageDataDB.imgDiskSelected;
          sType = Langs.sLangs[1][Langs.Main_Array] + " " + n;
          break;
      }
      sDiskType[d] = sType;
      jbBays[d].setIcon(img);
      jbBays[d].setText("<html><center>" + d + "<br>" + sType + "</center></html>");
      jbBays[d].setSelected(bMark);
      // Empty bays (code 0) cannot be clicked.
      jbBays[d].setEnabled(iDiskStatus[d] != 0);
    }
  }

  // details of bay d and of its array
  void InfoShow(int d) {
    int n = iDiskArray[d];
    StringBuffer sbInfo = new StringBuffer();
    sbInfo.append(Langs.sLangs[1][Langs.ct_IfDriveNo] + " : " + d + "\n");
    sbInfo.append(Langs.sLangs[1][Langs.ct_IfType] + " : " + sDiskType[d] + "\n");
    if (iDiskStatus[d] == 0x11 || iDiskStatus[d] == 19)
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfJBODNo] + " : " + d + "\n");
    // Vendor, revision and size are skipped for empty bays and missing members, which have no
    // drive to describe.
    if (iDiskStatus[d] != 0 && iDiskStatus[d] != 0x14) {
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfModel] + " : " + PageDataDB.GetDiskVendor(sCtrlSN, d) + "\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfRevision] + " : " + PageDataDB.GetDiskVersion(sCtrlSN, d) + "\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfCapacity] + " : " + PageDataDB.GetDiskVolume(sCtrlSN, d) / 1024 + " GB\n");
    }
    if (iDiskStatus[d] == 0x12 || iDiskStatus[d] == 21)
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfLockedReason] + " : " + PageDataDB.GetBrokenReason(sCtrlSN, d) + "\n");
    if (n > 0) {
      String sStatus = "Normal";
      // Any missing member marks the array Degraded; a progress value below 0xFE overrides that,
      // and the verify check comes last, so verify wins when both run.
      for (int i = 1; i <= iBays; i++)
        if (iDiskStatus[i] == 0x14 && iDiskArray[i] == n)
          sStatus = "Degraded";
      int iProgress = PageDataDB.GetProgress(sCtrlSN, n, 1);
      if (iProgress < 0xFE)
        sStatus = Langs.sLangs[1][Langs.ct_IfRebuildingRAID] + " " + iProgress + "%";
      iProgress = PageDataDB.GetProgress(sCtrlSN, n, 3);
      if (iProgress < 0xFE)
        sStatus = Langs.sLangs[1][Langs.ct_IfVerifyingParity] + " " + iProgress + "%";
      sbInfo.append("\n" + Langs.sLangs[1][Langs.ct_IfArrayNo] + " : " + n + "\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfRAIDLevel] + " : " + RAIDName(sCtrlSN, n) + "\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfCapacity] + " : " + PageDataDB.GetCapacity(sCtrlSN, n) / 1024 + " GB\n");
      // Example: a low nibble of 3 gives 4 << 3 = 32 KB.
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfStripeSize] + " : " + (4 << (PageDataDB.GetStripeSize1(sCtrlSN, n) & 0x0F)) + " KB\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfSlice] + " : " + Slices(sCtrlSN, n) + "\n");
      sbInfo.append(Langs.sLangs[1][Langs.ct_IfStatus] + " : " + sStatus);
    }
    jtInfo.setText(sbInfo.toString());
    jtInfo.setCaretPosition(0);
  }

  // ops 3, 4, 10, 11: marks the free drives that will be added to the selected array
  void AddMarks() {
    // For migration, the drives to add are the target total minus the current members; a result of
    // 0 or less marks no drives.
    int iAdd = iMigrateDiskNumber - Members(iSelectArrayNumber);
    if (iOperation == 3 || iOperation == 4)
      iAdd = Expandable(iSelectArrayNumber) ? iExpandDiskNumber : 0;
    // Marks the first iAdd free bays in bay order. Example: iAdd = 2 with free bays 4, 7 and 9
    // marks bays 4 and 7.
    for (int d = 1; d <= iBays; d++) {
      bAddDisk[d] = iDiskStatus[d] == 0x10 && iAdd > 0;
      if (bAddDisk[d])
        iAdd--;
    }
  }

  // op 6: capacity and slice sizes of the selected array
  void SliceShow() {
    for (int i = 0; i < PageDataDB.iMaxSlices; i++) {
      jbSlices[i].setText(PageDataDB.GetSliceSize(sCtrlSN, iSelectArrayNumber, i) / 1024 + " GB");
      jbSlices[i].setEnabled(true);
      iSliceChanged[i] = 0;
    }
    jlCapacity.setText(Langs.sLangs[1][Langs.ct_Capacity] + " : " + PageDataDB.GetCapacity(sCtrlSN, iSelectArrayNumber) / 1024 + " GB");
    jlAvailable.setText(Langs.sLangs[1][Langs.ct_Available] + " : " + SliceAvailable() + " GB");
  }

  int SliceGB(int iSlice) {
    String sText = jbSlices[iSlice].getText();
    // Drops the 3-character " GB" suffix, so this depends on every slice label ending with " GB",
    // as SliceShow and SliceInput write them.
    return Integer.parseInt(sText.substring(0, sText.length() - 3));
  }

  // capacity of the selected array minus the slice sizes shown, in GB
  long SliceAvailable() {
    // Can go negative when the shown slices exceed the capacity; CheckResult treats that as
    // invalid.
    long lAvailable = PageDataDB.GetCapacity(sCtrlSN, iSelectArrayNumber) / 1024;
    for (int i = 0; i < PageDataDB.iMaxSlices; i++)
      lAvailable -= SliceGB(i);
    return lAvailable;
  }

  // op 8: the operations the selected array allows; the first one is selected
  void MaintainShow() {
    // Level 0 has no redundancy, so only the third option is enabled and selected.
    boolean bRedundant = PageDataDB.GetRAIDLevel(sCtrlSN, iSelectArrayNumber) != 0;
    jrMaintainOperate[0].setEnabled(bRedundant);
    jrMaintainOperate[1].setEnabled(bRedundant);
    jrMaintainOperate[2].setEnabled(true);
    // clear first, so that the dialog's change listeners see the new array even if the same radio is selected again
    ButtonGroup gpOperate = ((DefaultButtonModel) jrMaintainOperate[0].getModel()).getGroup();
    gpOperate.clearSelection();
    jrMaintainOperate[bRedundant ? 0 : 2].setSelected(true);
  }

  // op 7: fills the 64 LUN combos for the selected target (none: every LUN shows its mapping, disabled)
  void LunFill() {
    int n = iSelectArrayNumber;
    // Arrays keep their number, and a JBOD gets 0x80 plus its bay. Example: the JBOD in bay 3 has
    // n = 11 and target 0x83.
    int iTarget = (n < 9) ? n : n - 8 + 0x80;
    int iSlices = 1;
    // The slice count is the highest sized slice index plus one, so a gap still lists the slices
    // before it. Example: slices 0 and 2 sized gives 3. JBODs and no selection keep 1.
    for (int i = 0; n > 0 && n < 9 && i < PageDataDB.iMaxSlices; i++)
      if (PageDataDB.GetSliceSize(sCtrlSN, n, i) > 0)
        iSlices = i + 1;
    bLUNFill = true;
    for (int iLUN = 0; iLUN < PageDataDB.iMaxLuns; iLUN++) {
      String sLunInfo = PageDataDB.GetLunInfo(sCtrlSN, iLUN);
      // The first two hex digits are the slice and the next two are the target, where target 0xFF
      // means the LUN is unmapped.
      int iLunSlice = Integer.parseInt(sLunInfo.substring(0, 2), 16);
      int iLunTarget = Integer.parseInt(sLunInfo.substring(2, 4), 16);
      // Only unmapped LUNs and those already on this target are editable; in their combo, index 0
      // is "None" and index slice + 1 is that slice.
      boolean bTarget = n > 0 && (iLunTarget == 0xFF || iLunTarget == iTarget);
      jcbLUN[iLUN].removeAllItems();
      if (bTarget) {
        jcbLUN[iLUN].addItem("None");
        for (int i = 0; i < iSlices; i++)
          jcbLUN[iLUN].addItem(LunName(iTarget, i));
        jcbLUN[iLUN].setSelectedIndex(iLunTarget == 0xFF ? 0 : iLunSlice + 1);
      } else
        jcbLUN[iLUN].addItem(iLunTarget == 0xFF ? "None" : LunName(iLunTarget, iLunSlice));
      jcbLUN[iLUN].setEnabled(bTarget);
      iLUNOrg[iLUN] = jcbLUN[iLUN].getSelectedIndex();
      iLUNChanged[iLUN] = 0;
    }
    bLUNFill = false;
  }

  String LunName(int iTarget, int iSlice) {
    return (iTarget >= 0x80) ? "JBOD " + (iTarget - 0x80) : "A" + iTarget + " Slice " + iSlice;
  }

  int Members(int n) {
    int iMembers = 0;
    for (int d = 1; d <= iBays; d++)
      if (iDiskArray[d] == n)
        iMembers++;
    return iMembers;
  }

  // RAID 0, 5 and 6 grow by single drives
  boolean Expandable(int n) {
    int iLevel = PageDataDB.GetRAIDLevel(sCtrlSN, n);
    return iLevel == 0 || iLevel == 5 || iLevel == 8;
  }

  // also the main window's: level codes 6 = RAID 0+1, 8 = RAID 6
  static String RAIDName(String sSN, int n) {
    switch (PageDataDB.GetRAIDLevel(sSN, n)) {
      case 6: return "RAID 0+1";
      case 8: return "RAID 6";
      default: return "RAID " + PageDataDB.GetRAIDLevel(sSN, n);
    }
  }

  // bay code 0/1/2/3/5 -> 4/8/12/16/24 bays
  static int Bays(String sSN) {
    switch (PageDataDB.GetBayNumber(sSN)) {
      case 1: return 8;
      case 2: return 12;
      case 3: return 16;
      case 5: return 24;
      default: return 4;
    }
  }

  // slices of array n that have a size
  static int Slices(String sSN, int n) {
    int iSlices = 0;
    for (int i = 0; i < PageDataDB.iMaxSlices; i++)
      if (PageDataDB.GetSliceSize(sSN, n, i) > 0)
        iSlices++;
    return iSlices;
  }

  public void jbBays_actionPerformed(ActionEvent e, int iDiskNo) {
    DiskSetting(iDiskNo);
  }
}


/**
 * Each adapter keeps the bay number of its button and passes it to jbBays_actionPerformed.
 */
class jpController_jbBays_actionAdapter
    implements java.awt.event.ActionListener {
  jpController adaptee;
  int iDiskNo;

  jpController_jbBays_actionAdapter(jpController adaptee, int iDiskNo) {
    this.adaptee = adaptee;
    this.iDiskNo = iDiskNo;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jbBays_actionPerformed(e, iDiskNo);
  }
}
