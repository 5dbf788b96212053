/*
 * Fills a static table that maps numeric error codes from 0 to 254 to user-facing messages. The
 * table exists only after an instance has been constructed, and readers index it with the code
 * they received.
 */
package velrifen;

public class ErrorCode {
  /**
   * Holds null until the constructor runs, and each new instance replaces the whole array. An
   * index below 0 or above 254 throws ArrayIndexOutOfBoundsException.
   */
  public static String[] sErrorCode;
  public ErrorCode() {
    sErrorCode = new String[255];
    int i;
    // Each slot is first set to an empty string, so codes with no message, such as 67 or 70
    // through 253, look up as "" rather than null.
    for (i = 0 ; i <= 254 ; i++) sErrorCode[i] = "";
    // Several codes share the same text: 0, 20 and 64 all read "Command failed.", 15 and 40 both
    // read "Insufficient drives.", and 23 and 68 both read the shot-exists message.
    sErrorCode[0] = "Command failed.";
    sErrorCode[1] = "Password required. Please input a valid password.";
    sErrorCode[2] = "Illegal operation. Please check your steps.";
    sErrorCode[3] = "Invalid page number. Won't be displayed.";
    sErrorCode[4] = "This sub-system is disconnected or shutdown.";

    sErrorCode[5] = "Invalid stripe size.";
    sErrorCode[6] = "Invalid drive quantity.";
    sErrorCode[7] = "Invalid array number.";
    sErrorCode[8] = "Invalid drive number.";
    sErrorCode[9] = "Invalid slice number.";
    sErrorCode[10] = "Invalid LUN number.";
    sErrorCode[11] = "Invalid array initialization type.";
    sErrorCode[12] = "Invalid RAID level.";
    sErrorCode[13] = "The array number has been used.";
    sErrorCode[14] = "Invalid RAID type.";
    sErrorCode[15] = "Insufficient drives.";
    sErrorCode[16] = "The drive is currently busy. Please wait or select another drive.";
    sErrorCode[17] = "System restart is recommended.";
    sErrorCode[18] = "The array has a capacity of zero.";
    sErrorCode[19] = "Invalid slice size.";
    sErrorCode[20] = "Command failed.";
    sErrorCode[21] = "Invalid write buffer mode.";
    sErrorCode[22] = "Drive is locked to prevent further changes.";
    sErrorCode[23] = "Shot exists. Please delete the related shot(s) and try again.";
    sErrorCode[24] = "Could not modify drive status.";
    sErrorCode[25] = "Could not delete an empty array.";
    sErrorCode[26] = "The array is currently under initialization. Cannot perform the assigned task right now.";
    sErrorCode[27] = "The array is busy. Cannot perform the assigned task right now.";
    sErrorCode[28] = "Invalid password.";
    sErrorCode[29] = "This LUN has already been used for a shot.";
    
    sErrorCode[30] = "Invalid SMART mode.";
    sErrorCode[31] = "Invalid SMART frequency.";
    sErrorCode[32] = "The array is currently under refreshment. Cannot perform the assigned task right now.";
    sErrorCode[33] = "The array is currently under parity verification. Cannot perform the assigned task right now.";
    sErrorCode[34] = "The array is currently under expansion. Cannot perform the assigned task right now.";
    sErrorCode[35] = "The array is currently under migration. Cannot perform the assigned task right now.";
    sErrorCode[36] = "The shot is currently under construction. Cannot perform the assigned task right now.";
    sErrorCode[37] = "This is a degraded array.";
    sErrorCode[38] = "The array is currently under rebuilding. Cannot perform the assigned task right now";
    sErrorCode[39] = "The array does not contain any parity.";
    
    sErrorCode[40] = "Insufficient drives.";
    sErrorCode[41] = "Invalid shot number.";
    sErrorCode[42] = "Shot number has been used.";
    sErrorCode[43] = "This array is not available.";
    sErrorCode[44] = "Could not have an Empty Slice Size.";
    sErrorCode[45] = "Backup volume has been used.";
    sErrorCode[46] = "Backup volume is smaller than the source volume.";
    sErrorCode[47] = "LUN should not be used.";
    sErrorCode[48] = "Source volume is the same as the backup volume.";
    sErrorCode[49] = "The backup volume and the source volume should have the same stripe size.";
    
    sErrorCode[50] = "Shot does not exist.";
    sErrorCode[51] = "This shot is not split.";
    sErrorCode[52] = "Shot failed.";
    sErrorCode[53] = "Shot has already been scheduled for another task.";
    sErrorCode[54] = "Invalid drive cache type.";
    sErrorCode[55] = "The drive does not exist.";
    sErrorCode[56] = "The drive is not required.";
    sErrorCode[57] = "System is currently performing drive check to this drive.";
    sErrorCode[58] = "The assigned drive must be a spare drive.";
    sErrorCode[59] = "Invalid controller pre-fetch size.";
    
    sErrorCode[60] = "Undefined refresh array action.";
    sErrorCode[61] = "Invalid array refreshment priority.";
    sErrorCode[62] = "The drive is not locked.";
    sErrorCode[63] = "Could not modify the array number.";
    sErrorCode[64] = "Command failed.";
    sErrorCode[65] = "Invalid migration level.";
    sErrorCode[66] = "Invalid firmware size.";
    sErrorCode[68] = "Shot exists. Please delete the related shot(s) and try again.";
    sErrorCode[69] = "Invalid sector size.";
    
    // The last slot, 254, holds the disconnection message, well apart from the contiguous run of
    // codes 0 to 69.
    sErrorCode[254] = "The controller is currently disconnected. Please check the network connection and make sure the server is working normally.";
  }
}
