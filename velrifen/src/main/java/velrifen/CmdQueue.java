package velrifen;

import javax.swing.table.DefaultTableModel;

/**
 * The queue of commands for the agents and their replies.
 * dmQueue columns: 0 IP, 1 SN, 2 timestamp, 3 status (80 = OK, else ErrorCode index),
 * 4 request type, 5 command bytes, 6 reply payload.
 */
public class CmdQueue {

  /**
   * Index of the last row added by any instance, since it is static.
   */
  public static int iRows = 0;
  private static long lnTimestamp = 0;

  public DefaultTableModel dmQueue = new DefaultTableModel(new Object[] {
      "IP", "SN", "Timestamp", "Status", "ReqType", "Cmds", "Replys"}, 0);

  public CmdQueue() {
  }

  // A new batch of commands
  public static synchronized void NewTimestamp() {
    // Timestamps only ever increase, even when the clock repeats or goes back. For example, last
    // 1000 and now 1000 gives 1001.
    lnTimestamp = Math.max(lnTimestamp + 1, System.currentTimeMillis());
  }

  public static synchronized long GetTimestamp() {
    return lnTimestamp;
  }

  public synchronized int NewCommand(String sIP, String sSN, int iCmdType, int iReplyKB, int iReqType) {
    // Status starts at 254. The reply buffer is iReplyKB * 1024 bytes, so 4 gives 4096.
    dmQueue.addRow(new Object[] {sIP, sSN, Long.valueOf(lnTimestamp), Integer.valueOf(254),
        Integer.valueOf(iReqType), new byte[512], new byte[iReplyKB * 1024]});
    iRows = dmQueue.getRowCount() - 1;
    return iRows;
  }

  public synchronized void DeleteCommand(long lnTs) {
    // Walking backwards keeps removals from shifting rows not yet checked; every row of the batch
    // goes.
    for (int i = dmQueue.getRowCount() - 1; i >= 0; i--) {
      if (((Long) dmQueue.getValueAt(i, 2)).longValue() == lnTs) {
        dmQueue.removeRow(i);
      }
    }
  }
}
