/*
 * Builds a two-row string table that maps fixed keys to display text, then fills the text row from
 * a bundled "key = text" resource file. The constructor gives every public int field its own
 * consecutive slot number and writes the field's own name as that slot's key in row 0. It then
 * calls SetLangs, which asks CheckLangs which language to use, opens the matching resource and
 * copies each line's text into row 1 of the slot whose key equals the line's key. All state is
 * static, so constructing a Langs object is what prepares both the shared table and the index
 * fields. Calling SetLangs before any construction finds no keys to match and loads nothing.
 */
package velrifen;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Holds the static table sLangs and one static int per key that stores the key's slot:
 * sLangs[0][i] is the key for slot i and sLangs[1][i] is the text loaded for it. The table has
 * 1024 slots. Construction fills slots 1 through 480 with named keys and leaves slot 0 and slots
 * 481 to 1023 with an empty key and empty text. The text for a field is read as sLangs[1][field],
 * and it stays "" when the resource file has no line for that key. Every index field reads 0 until
 * the constructor has run.
 */
public class Langs {

    // 0 : Key , 1 : Context;
    public static String sLangs[][] = new String[2][1024];

    // ========= Main ===========
    public static int Main_AddController;
    /**
     * The Main_* fields receive slots 1 to 90 in the order the constructor assigns them, which is
     * not quite the order they are declared here. Main_BPTemperature gets 33 and Main_Temperature
     * gets 34, even though Main_Temperature is declared first. Each key string is the field name
     * exactly as written, case included, so a resource line must spell it the same way, for
     * example "Main_scheduling" with its lower-case s.
     */
    public static int Main_RemoveController;
    public static int Main_RemoveCheck;
    public static int Main_CreateArray;
    public static int Main_DeleteArray;
    public static int Main_Preference;
    public static int Main_Email;
    public static int Main_Option;
    public static int Main_File;
    public static int Main_Exit;
    public static int Main_Help;
    public static int Main_About;
    public static int Main_Controller;
    public static int Main_ClearLog;
    public static int Main_UpdateSystemCode;
    public static int Main_Update;
    public static int Main_UpdateBootCode;
    public static int Main_UpdateBIOS_EFI;
    public static int Main_HelpCenter;
    public static int Main_LoadControllerList;
    public static int Main_Show;
    public static int Main_Array;
    public static int Main_Drives;
    public static int Main_Vendor;
    public static int Main_ModelName;
    public static int Main_ControllerName;
    public static int Main_SerialNo;
    public static int Main_Memory;
    public static int Main_SystemVersion;
    public static int Main_BootVersion;
    public static int Main_BIOSVersion;
    public static int Main_EFIVersion;
    public static int Main_Temperature;
    public static int Main_BPTemperature;
    public static int Main_BatteryModule;
    public static int Main_BatteryCapacity;
    public static int Main_Connected;
    public static int Main_Disconnected;
    public static int Main_Fan;
    public static int Main_PowerSupply;
    public static int Main_Power;
    public static int Main_Firmware;
    public static int Main_Hardware;
    public static int Main_Updating;
    public static int Main_Net;
    public static int Main_Host;
    public static int Main_IP;
    public static int Main_SerialNumber;
    /**
     * Main_ControllerName2, Main_Status2, Main_Status3 and Main_DateTime2 are keys in their own
     * right, each with its own slot (49, 52, 62 and 67). They are matched independently of
     * Main_ControllerName, Main_Status and Main_DateTime, so a resource file needs a separate line
     * for each one to show text.
     */
    public static int Main_ControllerName2;
    public static int Main_Status;
    public static int Main_Drive;
    public static int Main_Status2;
    public static int Main_Type;
    public static int Main_Model;
    public static int Main_Revision;
    public static int Main_Capacity;
    public static int Main_Event;
    public static int Main_DateTime;
    public static int Main_EventMessage;
    public static int Main_Snapshot;
    public static int Main_No;
    public static int Main_Status3;
    public static int Main_Source;
    public static int Main_Backup;
    public static int Main_Progress;
    public static int Main_Export;
    public static int Main_DateTime2;
    public static int Main_Slice;
    public static int Main_JBOD;
    public static int Main_Available;
    public static int Main_Sync;
    public static int Main_Split;
    public static int Main_scheduling;
    public static int Main_SFailed;
    public static int Main_BFailed;
    public static int Main_SBError;
    public static int Main_UpdateFirmware;
    public static int Main_UpdateFirmwareT1;
    public static int Main_UpdateFirmwareT2;
    public static int Main_UpdateFirmwareT3;
    public static int Main_UpdateFirmwareMsg1;
    public static int Main_UpdateFirmwareMsg2;
    /**
     * The two Main_UpdateFirmwareMsg3 keys, _1 and _2, are separate slots (83 and 84). The
     * underscore suffix is part of the key string and must appear unchanged in the resource file.
     */
    public static int Main_UpdateFirmwareMsg3_1;
    public static int Main_UpdateFirmwareMsg3_2;
    public static int Main_UpdateFirmwareMsg4;
    public static int Main_ChangeDL;
    public static int Main_ChangeDLMsg;
    public static int Main_ChangeDLMsg1;
    public static int Main_ChangeDLMsg2;
    public static int Main_DisconnectedMsg;

    // ========= dlgSrv ===========
    public static int dlgSrv_ControllerName;
    /**
     * The dlgSrv_* fields take slots 91 to 103, continuing the running counter straight after
     * Main_DisconnectedMsg at 90. Any key added to the Main block in the constructor would push
     * every one of these numbers up by one.
     */
    public static int dlgSrv_Password;
    public static int dlgSrv_Add;
    public static int dlgSrv_Cancel;
    public static int dlgSrv_MsgTitle1;
    public static int dlgSrv_MsgMsg1;
    public static int dlgSrv_MsgMsg2;
    public static int dlgSrv_Host;
    public static int dlgSrv_IP;
    public static int dlgSrv_SerialNo;
    public static int dlgSrv_ControllerName2;
    public static int dlgSrv_Model;
    public static int dlgSrv_BayNo;

    // ========= dlgPwd ===========
    public static int dlgPwd_Txt1;
    /**
     * The dlgPwd_* pair takes slots 104 and 105, and the dlgSI_* pair below takes 106 and 107.
     */
    public static int dlgPwd_Msg1;

    // ========= dlgSI ===========
    public static int dlgSI_Available;
    public static int dlgSI_SettingSize;

    // ========= frmUBD ===========
    public static int frmUBD_Step1;
    /**
     * The frmUBD_* fields take slots 108 to 112, in the same order as they are declared.
     */
    public static int frmUBD_Step2;
    public static int frmUBD_UnlockDrive;
    public static int frmUBD_MsgTitle1;
    public static int frmUBD_Msg1;

    // ========= frmExp ===========
    public static int frmExp_Step1;
    /**
     * The frmExp_* fields take slots 113 to 116, and the frmDA_* fields below take 117 to 121.
     */
    public static int frmExp_Step2;
    public static int frmExp_DiskNumber;
    public static int frmExp_ExpandArray;

    // ========= frmDA ===========
    public static int frmDA_Step1;
    public static int frmDA_Step2;
    public static int frmDA_DeleteArray;
    public static int frmDA_MsgTitle1;
    public static int frmDA_Msg1;

    // ========= frmLM ===========
    public static int frmLM_Step1;
    /**
     * The frmLM_* fields take slots 122 to 125, and the frmMig_* fields below take 126 to 131.
     */
    public static int frmLM_Step2;
    public static int frmLM_Step3;
    public static int frmLM_LUN;

    // ========= frmMig ===========
    public static int frmMig_Step1;
    public static int frmMig_Step2;
    public static int frmMig_RAIDLevel;
    public static int frmMig_DiskNumber;
    public static int frmMig_TotalDrives;
    public static int frmMig_Migrate;

    // ========= frmEM ===========
    public static int frmEM_MailingList;
    /**
     * The frmEM_* fields take slots 132 to 152, with frmEM_Msg1 through frmEM_Msg9 running from
     * 144 to 152 in numeric order.
     */
    public static int frmEM_SMTPSetting;
    public static int frmEM_EmailAddress;
    public static int frmEM_SendTestEmail;
    public static int frmEM_MailServerName;
    public static int frmEM_FromEmailAddress;
    public static int frmEM_UserName;
    public static int frmEM_Password;
    public static int frmEM_SMTPCheck;
    public static int frmEM_Remove;
    public static int frmEM_SMTPPOSTEvent;
    public static int frmEM_MsgTitle1;
    public static int frmEM_Msg1;
    public static int frmEM_Msg2;
    public static int frmEM_Msg3;
    public static int frmEM_Msg4;
    public static int frmEM_Msg5;
    public static int frmEM_Msg6;
    public static int frmEM_Msg7;
    public static int frmEM_Msg8;
    public static int frmEM_Msg9;

    // ========= frmMT ===========
    public static int frmMT_Step1;
    /**
     * The frmMT_* fields take slots 153 to 165, following the declaration order from frmMT_Step1
     * through frmMT_Priority.
     */
    public static int frmMT_Step2;
    public static int frmMT_Verify;
    public static int frmMT_Rebuild;
    public static int frmMT_BGRW;
    public static int frmMT_Start;
    public static int frmMT_Stop;
    public static int frmMT_Pause;
    public static int frmMT_Low;
    public static int frmMT_Middle;
    public static int frmMT_High;
    public static int frmMT_Operation;
    public static int frmMT_Priority;

    // ========= frmADV ===========
    public static int frmADV_Slicing;
    /**
     * The frmADV_* fields take slots 166 to 180. Each item and its matching *Msg key sit in
     * adjacent slots; for example, frmADV_Slicing is 166 and frmADV_SlicingMsg is 167.
     */
    public static int frmADV_SlicingMsg;
    public static int frmADV_Expansion;
    public static int frmADV_ExpansionMsg;
    public static int frmADV_Maintain;
    public static int frmADV_MaintainMsg;
    public static int frmADV_UpdateBrokenDisk;
    public static int frmADV_UpdateBrokenDiskMsg;
    public static int frmADV_Migration;
    public static int frmADV_MigrationMsg;
    public static int frmADV_LUNMap;
    public static int frmADV_LUNMapMsg;
    public static int frmADV_Snapshot;
    public static int frmADV_SnapshotMsg;
    public static int frmADV_Next;

    // ========= frmCA ===========
    public static int frmCA_Step1;
    /**
     * The frmCA_* fields take slots 181 to 210, but the constructor assigns frmCA_StripeSizeDesc
     * after frmCA_SectorSizeDesc4096. That gives it 191, while frmCA_SectorSize gets 188. Slot
     * numbers therefore follow the constructor's block order, not the position of the declarations
     * here.
     */
    public static int frmCA_Step2;
    public static int frmCA_Step3;
    public static int frmCA_Step4;
    public static int frmCA_Step4Desc1;
    public static int frmCA_Step4Desc2;
    public static int frmCA_StripeSize;
    public static int frmCA_StripeSizeDesc;
    public static int frmCA_SectorSize;
    public static int frmCA_SectorSizeDesc512;
    public static int frmCA_SectorSizeDesc4096;
    public static int frmCA_RLDesc;
    public static int frmCA_RLDesc0;
    public static int frmCA_RLDesc1;
    public static int frmCA_RLDesc5;
    public static int frmCA_RLDesc6;
    public static int frmCA_RLDesc01;
    public static int frmCA_RLDescJBOD;
    public static int frmCA_RAIDLevel;
    public static int frmCA_EnhancedJBOD;
    public static int frmCA_AutoLun;
    public static int frmCA_Opt1;
    public static int frmCA_Opt2;
    public static int frmCA_CreateArray;
    public static int frmCA_Result1;
    public static int frmCA_Result2_1;
    public static int frmCA_Result2_2;
    public static int frmCA_Result3;
    public static int frmCA_MsgTitle1;
    public static int frmCA_Msg1;

    // ========= frmAS ===========
    public static int frmAS_Step1;
    /**
     * The frmAS_* fields are declared before the frmASS_* group but are numbered after it, taking
     * slots 251 to 254. This is because the constructor assigns frmASS_* first.
     */
    public static int frmAS_Step2;
    public static int frmAS_Step3;
    public static int frmAS_Slice;

    // ========= frmASS ===========
    public static int frmASS_Step1;
    /**
     * The frmASS_* fields take slots 211 to 250; frmASS_Export gets 250 from its own block at the
     * end of that run. The frmASS_Resualt* keys are stored exactly as spelled here, and only a
     * resource line using that spelling fills them.
     */
    public static int frmASS_Step3;
    public static int frmASS_ShotList;
    public static int frmASS_ShotNo;
    public static int frmASS_Shot;
    public static int frmASS_Status;
    public static int frmASS_BackupVolume;
    public static int frmASS_SourceVolume;
    public static int frmASS_SplitNow;
    public static int frmASS_SplitScheduling;
    public static int frmASS_CancelScheduling;
    public static int frmASS_DateChoose;
    public static int frmASS_Array;
    public static int frmASS_Slice;
    public static int frmASS_JBOD;
    public static int frmASS_Func0;
    public static int frmASS_Func1;
    public static int frmASS_Func2;
    public static int frmASS_Func3;
    public static int frmASS_FuncDesc0;
    public static int frmASS_FuncDesc1;
    public static int frmASS_FuncDesc2;
    public static int frmASS_FuncDesc3;
    public static int frmASS_Resualt;
    public static int frmASS_Resualt0;
    public static int frmASS_Resualt1;
    public static int frmASS_Resualt2;
    public static int frmASS_Resualt3;
    public static int frmASS_Snapshot;
    public static int frmASS_SystemTime;
    public static int frmASS_ControllerTime;
    public static int frmASS_Msg1;
    public static int frmASS_Available;
    public static int frmASS_Sync;
    public static int frmASS_Split;
    public static int frmASS_scheduling;
    public static int frmASS_SFailed;
    public static int frmASS_BFailed;
    public static int frmASS_SBError;
    public static int frmASS_Export;

    // ========= frmST ===========
    public static int frmST_Mode;
    /**
     * The frmST_* fields take slots 255 to 292. frmST_DirveCacheSwitchOn and
     * frmST_DirveCacheSwitchOff keep their spelling as key strings, so they do not match a line
     * keyed on any other spelling.
     */
    public static int frmST_Cache;
    public static int frmST_MISC;
    public static int frmST_WriteBuffer;
    public static int frmST_WriteBufferHelp;
    public static int frmST_RTSR;
    public static int frmST_RTSRHelp;
    public static int frmST_Prefetch;
    public static int frmST_PrefetchHelp;
    public static int frmST_Password;
    public static int frmST_Password2;
    public static int frmST_Stripe;
    public static int frmST_Minute;
    public static int frmST_Hours;
    public static int frmST_SMARTMode;
    public static int frmST_SMARTModeHelp;
    public static int frmST_NCQMode;
    public static int frmST_NCQModeHelp;
    public static int frmST_Time;
    public static int frmST_SynchronizeCache;
    public static int frmST_SynchronizeCacheHelp;
    public static int frmST_DateChoose;
    public static int frmST_More;
    public static int frmST_Beeper;
    public static int frmST_BeeperHelp;
    public static int frmST_EQM1;
    public static int frmST_EQM1Help;
    public static int frmST_EQM2;
    public static int frmST_EQM2Help;
    public static int frmST_Drive;
    public static int frmST_DriveCache;
    public static int frmST_DriveCacheHelp;
    public static int frmST_DirveCacheSwitchOn;
    public static int frmST_DirveCacheSwitchOff;
    public static int frmST_Help;
    public static int frmST_MsgTitle1;
    public static int frmST_MsgMsg1;
    public static int frmST_MsgMsg2;

    // ========= ConfigTransfer ===========
    public static int ct_Ctrl;
    /**
     * The ct_* fields take slots 293 to 330, with ct_Ctrl first and ct_IfRevision last.
     */
    public static int ct_Drive;
    public static int ct_Model;
    public static int ct_Revision;
    public static int ct_Capacity;
    public static int ct_Available;
    public static int ct_Result1;
    public static int ct_Result2;
    public static int ct_Result3;
    public static int ct_Result4;
    public static int ct_Result5;
    public static int ct_Msg1;
    public static int ct_Msg2;
    public static int ct_Msg2_1;
    public static int ct_Msg2_2;
    public static int ct_Msg3;
    public static int ct_Msg4;
    public static int ct_IfArrayNo;
    public static int ct_IfStatus;
    public static int ct_IfRAIDType;
    public static int ct_IfStripeSize;
    public static int ct_IfSectorSize;
    public static int ct_IfRAIDLevel;
    public static int ct_IfRebuildingParity;
    public static int ct_IfInitializing;
    public static int ct_IfRebuildingRAID;
    public static int ct_IfVerifyingParity;
    public static int ct_IfExpanding;
    public static int ct_IfRefreshing;
    public static int ct_IfMigrating;
    public static int ct_IfCapacity;
    public static int ct_IfSlice;
    public static int ct_IfDriveNo;
    public static int ct_IfType;
    public static int ct_IfLockedReason;
    public static int ct_IfJBODNo;
    public static int ct_IfModel;
    public static int ct_IfRevision;

    // ========= EventProcess ===========
    public static int ep_Shot;
    /**
     * The ep_* fields take slots 331 to 402. ep_Failed, ep_Failed2 and ep_Failed3 are three
     * unrelated slots (342, 395 and 410), each filled only by its own line.
     */
    public static int ep_Array;
    public static int ep_Drive;
    public static int ep_Create;
    public static int ep_Resynchronize;
    public static int ep_Initialization;
    public static int ep_ParityVerification;
    public static int ep_Expansion;
    public static int ep_DriveRebuilding;
    public static int ep_refreshment;
    public static int ep_Migration;
    public static int ep_Failed;
    public static int ep_CompletedSuccessfully;
    public static int ep_Cancelled;
    public static int ep_Paused;
    public static int ep_Started;
    public static int ep_PluggedIn;
    public static int ep_PluggedOut;
    public static int ep_RebuildingStarted;
    public static int ep_RebuildingCompleted;
    public static int ep_RebuildingFailed;
    public static int ep_AddingWarning;
    public static int ep_48BitNotSupport;
    public static int ep_SystemBootedSuccessfully;
    public static int ep_SystemBootedFailed;
    public static int ep_SerialPort;
    public static int ep_MemoryModule;
    public static int ep_ROMImage;
    public static int ep_SATAChip;
    public static int ep_CheckSucceeded;
    public static int ep_CheckFailed;
    public static int ep_Command;
    public static int ep_InLBA;
    public static int ep_Status;
    public static int ep_Err;
    public static int ep_Timeout;
    public static int ep_EncounteredSlowRead;
    public static int ep_EncounteredDataLoss;
    public static int ep_EncounteredLUNMapCollision;
    public static int ep_EncounteredCollision;
    public static int ep_ExistsBadstripe;
    public static int ep_IsHealthy;
    public static int ep_IsUnhealthy;
    public static int ep_ControllerRestarted;
    public static int ep_RAIDFailed;
    public static int ep_Failed2;
    public static int ep_JBOD;
    public static int ep_SystemCode;
    public static int ep_BootCode;
    public static int ep_BIOSEFI;
    public static int ep_Updating;
    public static int ep_UpdateCompleted;
    public static int ep_UpdateFailed;
    public static int ep_FanModule;
    public static int ep_PowerModule;
    public static int ep_Voltage;
    public static int ep_CPUTemperature;
    public static int ep_SataChipTemperature;
    public static int ep_BackplaneTemperature;
    public static int ep_Chassis;
    public static int ep_Failed3;
    public static int ep_Normal;
    public static int ep_Temper1;
    public static int ep_Temper2;
    public static int ep_EventNotificationonOn;
    public static int ep_UndefinedEvent;
    public static int ep_Array1;
    public static int ep_Degraded;
    public static int ep_DeleteArray1;
    public static int ep_DeleteArray2;
    public static int ep_DeleteJBOD1;
    public static int ep_DeleteJBOD2;

    // ========= 0xEC ErrCode ==========
    public static int ec_00;
    /**
     * The ec_* fields take slots 403 to 472 from the running counter; the suffix after "ec_" plays
     * no part in the number. ec_00 is 403, ec_0A is 413 and ec_42 is 469.
     */
    public static int ec_01;
    public static int ec_02;
    public static int ec_03;
    public static int ec_04;
    public static int ec_05;
    public static int ec_06;
    public static int ec_07;
    public static int ec_08;
    public static int ec_09;
    public static int ec_0A;
    public static int ec_0B;
    public static int ec_0C;
    public static int ec_0D;
    public static int ec_0E;
    public static int ec_0F;
    public static int ec_10;
    public static int ec_11;
    public static int ec_12;
    public static int ec_13;
    public static int ec_14;
    public static int ec_15;
    public static int ec_16;
    public static int ec_17;
    public static int ec_18;
    public static int ec_19;
    public static int ec_1A;
    public static int ec_1B;
    public static int ec_1C;
    public static int ec_1D;
    public static int ec_1E;
    public static int ec_1F;
    public static int ec_20;
    public static int ec_21;
    public static int ec_22;
    public static int ec_23;
    public static int ec_24;
    public static int ec_25;
    public static int ec_26;
    public static int ec_27;
    public static int ec_28;
    public static int ec_29;
    public static int ec_2A;
    public static int ec_2B;
    public static int ec_2C;
    public static int ec_2D;
    public static int ec_2E;
    public static int ec_2F;
    public static int ec_30;
    public static int ec_31;
    public static int ec_32;
    public static int ec_33;
    public static int ec_34;
    public static int ec_35;
    public static int ec_36;
    public static int ec_37;
    public static int ec_38;
    public static int ec_39;
    public static int ec_3A;
    public static int ec_3B;
    public static int ec_3C;
    public static int ec_3D;
    public static int ec_3E;
    public static int ec_3F;
    public static int ec_40;
    public static int ec_41;
    public static int ec_42;

    /**
     * ec_44 gets slot 470, the number right after ec_42, because each slot is simply the next
     * counter value. ec_45 and ec_FE follow at 471 and 472.
     */
    public static int ec_44;
    public static int ec_45;
    public static int ec_FE;

    // ========= progress bar ==========
    public static int pb_OK;
    /**
     * The pb_* fields take slots 473 to 480. pb_WARNING at 480 is the highest slot in use, which
     * leaves room for 543 more keys before the counter would pass index 1023.
     */
    public static int pb_Cancel;
    public static int pb_Summary;
    public static int pb_Confirm;
    public static int pb_Time;
    public static int pb_Msg_Wait;
    public static int pb_Msg_Err;
    public static int pb_WARNING;

    /**
     * Builds the whole index and key table from scratch and then loads text for it. Each run
     * resets the table, so constructing a second Langs wipes all loaded text and reloads it. The
     * static int fields receive the same numbers every time.
     */
    public Langs() {

        // The counter starts at 0 and is incremented before each use, so the first key lands in
        // slot 1 and slot 0 never receives a named key.
        int iIdx = 0;
        // Both rows of all 1024 slots are reset to "" before any key is written. This clears text
        // from an earlier load, and it makes every key non-null so the matching loop in SetLangs
        // compares real strings. The bound 1023 is the last valid index of each row.
        for (int i = 0; i <= 1023; i++) {
            sLangs[0][i] = "";
            sLangs[1][i] = "";
        }

        // ========= Main ===========
        iIdx++;
        // Each block repeats the same three steps: advance the counter, store it in the field, and
        // write the field's name into row 0 as the key. The block order alone decides the numbers,
        // so inserting a block shifts every later field by one. Adding keys beyond slot 1023 would
        // throw ArrayIndexOutOfBoundsException when the key is written.
        Main_AddController = iIdx;
        sLangs[0][Main_AddController] = "Main_AddController";

        iIdx++;
        Main_RemoveController = iIdx;
        sLangs[0][Main_RemoveController] = "Main_RemoveController";

        iIdx++;
        Main_RemoveCheck = iIdx;
        sLangs[0][Main_RemoveCheck] = "Main_RemoveCheck";

        iIdx++;
        Main_CreateArray = iIdx;
        sLangs[0][Main_CreateArray] = "Main_CreateArray";

        iIdx++;
        Main_DeleteArray = iIdx;
        sLangs[0][Main_DeleteArray] = "Main_DeleteArray";

        iIdx++;
        Main_Preference = iIdx;
        sLangs[0][Main_Preference] = "Main_Preference";

        iIdx++;
        Main_Email = iIdx;
        sLangs[0][Main_Email] = "Main_Email";

        iIdx++;
        Main_Option = iIdx;
        sLangs[0][Main_Option] = "Main_Option";

        iIdx++;
        Main_File = iIdx;
        sLangs[0][Main_File] = "Main_File";

        iIdx++;
        Main_Exit = iIdx;
        sLangs[0][Main_Exit] = "Main_Exit";

        iIdx++;
        Main_Help = iIdx;
        sLangs[0][Main_Help] = "Main_Help";

        iIdx++;
        Main_About = iIdx;
        sLangs[0][Main_About] = "Main_About";

        iIdx++;
        Main_Controller = iIdx;
        sLangs[0][Main_Controller] = "Main_Controller";

        iIdx++;
        Main_ClearLog = iIdx;
        sLangs[0][Main_ClearLog] = "Main_ClearLog";

        iIdx++;
        Main_UpdateSystemCode = iIdx;
        sLangs[0][Main_UpdateSystemCode] = "Main_UpdateSystemCode";

        iIdx++;
        Main_Update = iIdx;
        sLangs[0][Main_Update] = "Main_Update";

        iIdx++;
        Main_UpdateBootCode = iIdx;
        sLangs[0][Main_UpdateBootCode] = "Main_UpdateBootCode";

        iIdx++;
        Main_UpdateBIOS_EFI = iIdx;
        sLangs[0][Main_UpdateBIOS_EFI] = "Main_UpdateBIOS_EFI";

        iIdx++;
        Main_HelpCenter = iIdx;
        sLangs[0][Main_HelpCenter] = "Main_HelpCenter";

        iIdx++;
        Main_LoadControllerList = iIdx;
        sLangs[0][Main_LoadControllerList] = "Main_LoadControllerList";

        iIdx++;
        Main_Show = iIdx;
        sLangs[0][Main_Show] = "Main_Show";

        iIdx++;
        Main_Array = iIdx;
        sLangs[0][Main_Array] = "Main_Array";

        iIdx++;
        Main_Drives = iIdx;
        sLangs[0][Main_Drives] = "Main_Drives";

        iIdx++;
        Main_Vendor = iIdx;
        sLangs[0][Main_Vendor] = "Main_Vendor";

        iIdx++;
        Main_ModelName = iIdx;
        sLangs[0][Main_ModelName] = "Main_ModelName";

        iIdx++;
        Main_ControllerName = iIdx;
        sLangs[0][Main_ControllerName] = "Main_ControllerName";

        iIdx++;
        Main_SerialNo = iIdx;
        sLangs[0][Main_SerialNo] = "Main_SerialNo";

        iIdx++;
        Main_Memory = iIdx;
        sLangs[0][Main_Memory] = "Main_Memory";

        iIdx++;
        Main_SystemVersion = iIdx;
        sLangs[0][Main_SystemVersion] = "Main_SystemVersion";

        iIdx++;
        Main_BootVersion = iIdx;
        sLangs[0][Main_BootVersion] = "Main_BootVersion";

        iIdx++;
        Main_BIOSVersion = iIdx;
        sLangs[0][Main_BIOSVersion] = "Main_BIOSVersion";

        iIdx++;
        Main_EFIVersion = iIdx;
        sLangs[0][Main_EFIVersion] = "Main_EFIVersion";

        iIdx++;
        // This block comes before the Main_Temperature block, which is why Main_BPTemperature
        // holds 33 and Main_Temperature holds 34. Swapping the two blocks would swap their
        // numbers, but the keys would still match their own resource lines.
        Main_BPTemperature = iIdx;
        sLangs[0][Main_BPTemperature] = "Main_BPTemperature";

        iIdx++;
        Main_Temperature = iIdx;
        sLangs[0][Main_Temperature] = "Main_Temperature";

        iIdx++;
        Main_BatteryModule = iIdx;
        sLangs[0][Main_BatteryModule] = "Main_BatteryModule";

        iIdx++;
        Main_BatteryCapacity = iIdx;
        sLangs[0][Main_BatteryCapacity] = "Main_BatteryCapacity";

        iIdx++;
        Main_Connected = iIdx;
        sLangs[0][Main_Connected] = "Main_Connected";

        iIdx++;
        Main_Disconnected = iIdx;
        sLangs[0][Main_Disconnected] = "Main_Disconnected";

        iIdx++;
        Main_Fan = iIdx;
        sLangs[0][Main_Fan] = "Main_Fan";

        iIdx++;
        Main_PowerSupply = iIdx;
        sLangs[0][Main_PowerSupply] = "Main_PowerSupply";

        iIdx++;
        Main_Power = iIdx;
        sLangs[0][Main_Power] = "Main_Power";

        iIdx++;
        Main_Firmware = iIdx;
        sLangs[0][Main_Firmware] = "Main_Firmware";

        iIdx++;
        Main_Hardware = iIdx;
        sLangs[0][Main_Hardware] = "Main_Hardware";

        iIdx++;
        Main_Updating = iIdx;
        sLangs[0][Main_Updating] = "Main_Updating";

        iIdx++;
        Main_Net = iIdx;
        sLangs[0][Main_Net] = "Main_Net";

        iIdx++;
        Main_Host = iIdx;
        sLangs[0][Main_Host] = "Main_Host";

        iIdx++;
        Main_IP = iIdx;
        sLangs[0][Main_IP] = "Main_IP";

        iIdx++;
        Main_SerialNumber = iIdx;
        sLangs[0][Main_SerialNumber] = "Main_SerialNumber";

        iIdx++;
        Main_ControllerName2 = iIdx;
        sLangs[0][Main_ControllerName2] = "Main_ControllerName2";

        iIdx++;
        Main_Status = iIdx;
        sLangs[0][Main_Status] = "Main_Status";

        iIdx++;
        Main_Drive = iIdx;
        sLangs[0][Main_Drive] = "Main_Drive";

        iIdx++;
        Main_Status2 = iIdx;
        sLangs[0][Main_Status2] = "Main_Status2";

        iIdx++;
        Main_Type = iIdx;
        sLangs[0][Main_Type] = "Main_Type";

        iIdx++;
        Main_Model = iIdx;
        sLangs[0][Main_Model] = "Main_Model";

        iIdx++;
        Main_Revision = iIdx;
        sLangs[0][Main_Revision] = "Main_Revision";

        iIdx++;
        Main_Capacity = iIdx;
        sLangs[0][Main_Capacity] = "Main_Capacity";

        iIdx++;
        Main_Event = iIdx;
        sLangs[0][Main_Event] = "Main_Event";

        iIdx++;
        Main_DateTime = iIdx;
        sLangs[0][Main_DateTime] = "Main_DateTime";

        iIdx++;
        Main_EventMessage = iIdx;
        sLangs[0][Main_EventMessage] = "Main_EventMessage";

        iIdx++;
        Main_Snapshot = iIdx;
        sLangs[0][Main_Snapshot] = "Main_Snapshot";

        iIdx++;
        Main_No = iIdx;
        sLangs[0][Main_No] = "Main_No";

        iIdx++;
        Main_Status3 = iIdx;
        sLangs[0][Main_Status3] = "Main_Status3";

        iIdx++;
        Main_Source = iIdx;
        sLangs[0][Main_Source] = "Main_Source";

        iIdx++;
        Main_Backup = iIdx;
        sLangs[0][Main_Backup] = "Main_Backup";

        iIdx++;
        Main_Progress = iIdx;
        sLangs[0][Main_Progress] = "Main_Progress";

        iIdx++;
        Main_Export = iIdx;
        sLangs[0][Main_Export] = "Main_Export";

        iIdx++;
        Main_DateTime2 = iIdx;
        sLangs[0][Main_DateTime2] = "Main_DateTime2";

        iIdx++;
        Main_Slice = iIdx;
        sLangs[0][Main_Slice] = "Main_Slice";

        iIdx++;
        Main_JBOD = iIdx;
        sLangs[0][Main_JBOD] = "Main_JBOD";

        iIdx++;
        Main_Available = iIdx;
        sLangs[0][Main_Available] = "Main_Available";

        iIdx++;
        Main_Sync = iIdx;
        sLangs[0][Main_Sync] = "Main_Sync";

        iIdx++;
        Main_Split = iIdx;
        sLangs[0][Main_Split] = "Main_Split";

        iIdx++;
        Main_scheduling = iIdx;
        sLangs[0][Main_scheduling] = "Main_scheduling";

        iIdx++;
        Main_SFailed = iIdx;
        sLangs[0][Main_SFailed] = "Main_SFailed";

        iIdx++;
        Main_BFailed = iIdx;
        sLangs[0][Main_BFailed] = "Main_BFailed";

        iIdx++;
        Main_SBError = iIdx;
        sLangs[0][Main_SBError] = "Main_SBError";

        iIdx++;
        Main_UpdateFirmware = iIdx;
        sLangs[0][Main_UpdateFirmware] = "Main_UpdateFirmware";

        iIdx++;
        Main_UpdateFirmwareT1 = iIdx;
        sLangs[0][Main_UpdateFirmwareT1] = "Main_UpdateFirmwareT1";

        iIdx++;
        Main_UpdateFirmwareT2 = iIdx;
        sLangs[0][Main_UpdateFirmwareT2] = "Main_UpdateFirmwareT2";

        iIdx++;
        Main_UpdateFirmwareT3 = iIdx;
        sLangs[0][Main_UpdateFirmwareT3] = "Main_UpdateFirmwareT3";

        iIdx++;
        Main_UpdateFirmwareMsg1 = iIdx;
        sLangs[0][Main_UpdateFirmwareMsg1] = "Main_UpdateFirmwareMsg1";

        iIdx++;
        Main_UpdateFirmwareMsg2 = iIdx;
        sLangs[0][Main_UpdateFirmwareMsg2] = "Main_UpdateFirmwareMsg2";

        iIdx++;
        Main_UpdateFirmwareMsg3_1 = iIdx;
        sLangs[0][Main_UpdateFirmwareMsg3_1] = "Main_UpdateFirmwareMsg3_1";

        iIdx++;
        Main_UpdateFirmwareMsg3_2 = iIdx;
        sLangs[0][Main_UpdateFirmwareMsg3_2] = "Main_UpdateFirmwareMsg3_2";

        iIdx++;
        Main_UpdateFirmwareMsg4 = iIdx;
        sLangs[0][Main_UpdateFirmwareMsg4] = "Main_UpdateFirmwareMsg4";

        iIdx++;
        Main_ChangeDL = iIdx;
        sLangs[0][Main_ChangeDL] = "Main_ChangeDL";

        iIdx++;
        Main_ChangeDLMsg = iIdx;
        sLangs[0][Main_ChangeDLMsg] = "Main_ChangeDLMsg";

        iIdx++;
        Main_ChangeDLMsg1 = iIdx;
        sLangs[0][Main_ChangeDLMsg1] = "Main_ChangeDLMsg1";

        iIdx++;
        Main_ChangeDLMsg2 = iIdx;
        sLangs[0][Main_ChangeDLMsg2] = "Main_ChangeDLMsg2";

        iIdx++;
        Main_DisconnectedMsg = iIdx;
        sLangs[0][Main_DisconnectedMsg] = "Main_DisconnectedMsg";

        // ========= dlgSrv ===========
        iIdx++;
        // The counter now holds 90 from the Main block, so dlgSrv_ControllerName receives 91.
        dlgSrv_ControllerName = iIdx;
        sLangs[0][dlgSrv_ControllerName] = "dlgSrv_ControllerName";

        iIdx++;
        dlgSrv_Password = iIdx;
        sLangs[0][dlgSrv_Password] = "dlgSrv_Password";

        iIdx++;
        dlgSrv_Add = iIdx;
        sLangs[0][dlgSrv_Add] = "dlgSrv_Add";

        iIdx++;
        dlgSrv_Cancel = iIdx;
        sLangs[0][dlgSrv_Cancel] = "dlgSrv_Cancel";

        iIdx++;
        dlgSrv_MsgTitle1 = iIdx;
        sLangs[0][dlgSrv_MsgTitle1] = "dlgSrv_MsgTitle1";

        iIdx++;
        dlgSrv_MsgMsg1 = iIdx;
        sLangs[0][dlgSrv_MsgMsg1] = "dlgSrv_MsgMsg1";

        iIdx++;
        dlgSrv_MsgMsg2 = iIdx;
        sLangs[0][dlgSrv_MsgMsg2] = "dlgSrv_MsgMsg2";

        iIdx++;
        dlgSrv_Host = iIdx;
        sLangs[0][dlgSrv_Host] = "dlgSrv_Host";

        iIdx++;
        dlgSrv_IP = iIdx;
        sLangs[0][dlgSrv_IP] = "dlgSrv_IP";

        iIdx++;
        dlgSrv_SerialNo = iIdx;
        sLangs[0][dlgSrv_SerialNo] = "dlgSrv_SerialNo";

        iIdx++;
        dlgSrv_ControllerName2 = iIdx;
        sLangs[0][dlgSrv_ControllerName2] = "dlgSrv_ControllerName2";

        iIdx++;
        dlgSrv_Model = iIdx;
        sLangs[0][dlgSrv_Model] = "dlgSrv_Model";

        iIdx++;
        dlgSrv_BayNo = iIdx;
        sLangs[0][dlgSrv_BayNo] = "dlgSrv_BayNo";

        // ========= dlgPwd ===========
        iIdx++;
        // The dlgPwd blocks continue at 104 and 105. The dlgSI blocks that follow use 106 and 107.
        dlgPwd_Txt1 = iIdx;
        sLangs[0][dlgPwd_Txt1] = "dlgPwd_Txt1";

        iIdx++;
        dlgPwd_Msg1 = iIdx;
        sLangs[0][dlgPwd_Msg1] = "dlgPwd_Msg1";

        // ========= dlgSI ===========
        iIdx++;
        dlgSI_Available = iIdx;
        sLangs[0][dlgSI_Available] = "dlgSI_Available";

        iIdx++;
        dlgSI_SettingSize = iIdx;
        sLangs[0][dlgSI_SettingSize] = "dlgSI_SettingSize";

        // ========= frmUBD ===========
        iIdx++;
        // The frmUBD section starts at 108. The frmExp section starts at 113, frmDA at 117, frmLM
        // at 122 and frmMig at 126.
        frmUBD_Step1 = iIdx;
        sLangs[0][frmUBD_Step1] = "frmUBD_Step1";

        iIdx++;
        frmUBD_Step2 = iIdx;
        sLangs[0][frmUBD_Step2] = "frmUBD_Step2";

        iIdx++;
        frmUBD_UnlockDrive = iIdx;
        sLangs[0][frmUBD_UnlockDrive] = "frmUBD_UnlockDrive";

        iIdx++;
        frmUBD_MsgTitle1 = iIdx;
        sLangs[0][frmUBD_MsgTitle1] = "frmUBD_MsgTitle1";

        iIdx++;
        frmUBD_Msg1 = iIdx;
        sLangs[0][frmUBD_Msg1] = "frmUBD_Msg1";

        // ========= frmExp ===========
        iIdx++;
        frmExp_Step1 = iIdx;
        sLangs[0][frmExp_Step1] = "frmExp_Step1";

        iIdx++;
        frmExp_Step2 = iIdx;
        sLangs[0][frmExp_Step2] = "frmExp_Step2";

        iIdx++;
        frmExp_DiskNumber = iIdx;
        sLangs[0][frmExp_DiskNumber] = "frmExp_DiskNumber";

        iIdx++;
        frmExp_ExpandArray = iIdx;
        sLangs[0][frmExp_ExpandArray] = "frmExp_ExpandArray";

        // ========= frmDA ===========
        iIdx++;
        frmDA_Step1 = iIdx;
        sLangs[0][frmDA_Step1] = "frmDA_Step1";

        iIdx++;
        frmDA_Step2 = iIdx;
        sLangs[0][frmDA_Step2] = "frmDA_Step2";

        iIdx++;
        frmDA_DeleteArray = iIdx;
        sLangs[0][frmDA_DeleteArray] = "frmDA_DeleteArray";

        iIdx++;
        frmDA_MsgTitle1 = iIdx;
        sLangs[0][frmDA_MsgTitle1] = "frmDA_MsgTitle1";

        iIdx++;
        frmDA_Msg1 = iIdx;
        sLangs[0][frmDA_Msg1] = "frmDA_Msg1";

        // ========= frmLM ===========
        iIdx++;
        frmLM_Step1 = iIdx;
        sLangs[0][frmLM_Step1] = "frmLM_Step1";

        iIdx++;
        frmLM_Step2 = iIdx;
        sLangs[0][frmLM_Step2] = "frmLM_Step2";

        iIdx++;
        frmLM_Step3 = iIdx;
        sLangs[0][frmLM_Step3] = "frmLM_Step3";

        iIdx++;
        frmLM_LUN = iIdx;
        sLangs[0][frmLM_LUN] = "frmLM_LUN";

        // ========= frmMig ===========
        iIdx++;
        frmMig_Step1 = iIdx;
        sLangs[0][frmMig_Step1] = "frmMig_Step1";

        iIdx++;
        frmMig_Step2 = iIdx;
        sLangs[0][frmMig_Step2] = "frmMig_Step2";

        iIdx++;
        frmMig_RAIDLevel = iIdx;
        sLangs[0][frmMig_RAIDLevel] = "frmMig_RAIDLevel";

        iIdx++;
        frmMig_DiskNumber = iIdx;
        sLangs[0][frmMig_DiskNumber] = "frmMig_DiskNumber";

        iIdx++;
        frmMig_TotalDrives = iIdx;
        sLangs[0][frmMig_TotalDrives] = "frmMig_TotalDrives";

        iIdx++;
        frmMig_Migrate = iIdx;
        sLangs[0][frmMig_Migrate] = "frmMig_Migrate";

        // ========= frmEM ===========
        iIdx++;
        // The frmEM section starts at 132 and runs through its 21 keys to 152.
        frmEM_MailingList = iIdx;
        sLangs[0][frmEM_MailingList] = "frmEM_MailingList";

        iIdx++;
        frmEM_SMTPSetting = iIdx;
        sLangs[0][frmEM_SMTPSetting] = "frmEM_SMTPSetting";

        iIdx++;
        frmEM_EmailAddress = iIdx;
        sLangs[0][frmEM_EmailAddress] = "frmEM_EmailAddress";

        iIdx++;
        frmEM_SendTestEmail = iIdx;
        sLangs[0][frmEM_SendTestEmail] = "frmEM_SendTestEmail";

        iIdx++;
        frmEM_MailServerName = iIdx;
        sLangs[0][frmEM_MailServerName] = "frmEM_MailServerName";

        iIdx++;
        frmEM_FromEmailAddress = iIdx;
        sLangs[0][frmEM_FromEmailAddress] = "frmEM_FromEmailAddress";

        iIdx++;
        frmEM_UserName = iIdx;
        sLangs[0][frmEM_UserName] = "frmEM_UserName";

        iIdx++;
        frmEM_Password = iIdx;
        sLangs[0][frmEM_Password] = "frmEM_Password";

        iIdx++;
        frmEM_SMTPCheck = iIdx;
        sLangs[0][frmEM_SMTPCheck] = "frmEM_SMTPCheck";

        iIdx++;
        frmEM_Remove = iIdx;
        sLangs[0][frmEM_Remove] = "frmEM_Remove";

        iIdx++;
        frmEM_SMTPPOSTEvent = iIdx;
        sLangs[0][frmEM_SMTPPOSTEvent] = "frmEM_SMTPPOSTEvent";

        iIdx++;
        frmEM_MsgTitle1 = iIdx;
        sLangs[0][frmEM_MsgTitle1] = "frmEM_MsgTitle1";

        iIdx++;
        frmEM_Msg1 = iIdx;
        sLangs[0][frmEM_Msg1] = "frmEM_Msg1";

        iIdx++;
        frmEM_Msg2 = iIdx;
        sLangs[0][frmEM_Msg2] = "frmEM_Msg2";

        iIdx++;
        frmEM_Msg3 = iIdx;
        sLangs[0][frmEM_Msg3] = "frmEM_Msg3";

        iIdx++;
        frmEM_Msg4 = iIdx;
        sLangs[0][frmEM_Msg4] = "frmEM_Msg4";

        iIdx++;
        frmEM_Msg5 = iIdx;
        sLangs[0][frmEM_Msg5] = "frmEM_Msg5";

        iIdx++;
        frmEM_Msg6 = iIdx;
        sLangs[0][frmEM_Msg6] = "frmEM_Msg6";

        iIdx++;
        frmEM_Msg7 = iIdx;
        sLangs[0][frmEM_Msg7] = "frmEM_Msg7";

        iIdx++;
        frmEM_Msg8 = iIdx;
        sLangs[0][frmEM_Msg8] = "frmEM_Msg8";

        iIdx++;
        frmEM_Msg9 = iIdx;
        sLangs[0][frmEM_Msg9] = "frmEM_Msg9";

        // ========= frmMT ===========
        iIdx++;
        // The frmMT section starts at 153 and ends at 165. The frmADV section after it starts at
        // 166 and ends at 180.
        frmMT_Step1 = iIdx;
        sLangs[0][frmMT_Step1] = "frmMT_Step1";

        iIdx++;
        frmMT_Step2 = iIdx;
        sLangs[0][frmMT_Step2] = "frmMT_Step2";

        iIdx++;
        frmMT_Verify = iIdx;
        sLangs[0][frmMT_Verify] = "frmMT_Verify";

        iIdx++;
        frmMT_Rebuild = iIdx;
        sLangs[0][frmMT_Rebuild] = "frmMT_Rebuild";

        iIdx++;
        frmMT_BGRW = iIdx;
        sLangs[0][frmMT_BGRW] = "frmMT_BGRW";

        iIdx++;
        frmMT_Start = iIdx;
        sLangs[0][frmMT_Start] = "frmMT_Start";

        iIdx++;
        frmMT_Stop = iIdx;
        sLangs[0][frmMT_Stop] = "frmMT_Stop";

        iIdx++;
        frmMT_Pause = iIdx;
        sLangs[0][frmMT_Pause] = "frmMT_Pause";

        iIdx++;
        frmMT_Low = iIdx;
        sLangs[0][frmMT_Low] = "frmMT_Low";

        iIdx++;
        frmMT_Middle = iIdx;
        sLangs[0][frmMT_Middle] = "frmMT_Middle";

        iIdx++;
        frmMT_High = iIdx;
        sLangs[0][frmMT_High] = "frmMT_High";

        iIdx++;
        frmMT_Operation = iIdx;
        sLangs[0][frmMT_Operation] = "frmMT_Operation";

        iIdx++;
        frmMT_Priority = iIdx;
        sLangs[0][frmMT_Priority] = "frmMT_Priority";

        // ========= frmADV ===========
        iIdx++;
        frmADV_Slicing = iIdx;
        sLangs[0][frmADV_Slicing] = "frmADV_Slicing";

        iIdx++;
        frmADV_SlicingMsg = iIdx;
        sLangs[0][frmADV_SlicingMsg] = "frmADV_SlicingMsg";

        iIdx++;
        frmADV_Expansion = iIdx;
        sLangs[0][frmADV_Expansion] = "frmADV_Expansion";

        iIdx++;
        frmADV_ExpansionMsg = iIdx;
        sLangs[0][frmADV_ExpansionMsg] = "frmADV_ExpansionMsg";

        iIdx++;
        frmADV_Maintain = iIdx;
        sLangs[0][frmADV_Maintain] = "frmADV_Maintain";

        iIdx++;
        frmADV_MaintainMsg = iIdx;
        sLangs[0][frmADV_MaintainMsg] = "frmADV_MaintainMsg";

        iIdx++;
        frmADV_UpdateBrokenDisk = iIdx;
        sLangs[0][frmADV_UpdateBrokenDisk] = "frmADV_UpdateBrokenDisk";

        iIdx++;
        frmADV_UpdateBrokenDiskMsg = iIdx;
        sLangs[0][frmADV_UpdateBrokenDiskMsg] = "frmADV_UpdateBrokenDiskMsg";

        iIdx++;
        frmADV_Migration = iIdx;
        sLangs[0][frmADV_Migration] = "frmADV_Migration";

        iIdx++;
        frmADV_MigrationMsg = iIdx;
        sLangs[0][frmADV_MigrationMsg] = "frmADV_MigrationMsg";

        iIdx++;
        frmADV_LUNMap = iIdx;
        sLangs[0][frmADV_LUNMap] = "frmADV_LUNMap";

        iIdx++;
        frmADV_LUNMapMsg = iIdx;
        sLangs[0][frmADV_LUNMapMsg] = "frmADV_LUNMapMsg";

        iIdx++;
        frmADV_Snapshot = iIdx;
        sLangs[0][frmADV_Snapshot] = "frmADV_Snapshot";

        iIdx++;
        frmADV_SnapshotMsg = iIdx;
        sLangs[0][frmADV_SnapshotMsg] = "frmADV_SnapshotMsg";

        iIdx++;
        frmADV_Next = iIdx;
        sLangs[0][frmADV_Next] = "frmADV_Next";

        // ========= frmCA ===========
        iIdx++;
        // The frmCA section starts at 181; frmCA_Step1 to frmCA_Step4 get 181 to 184, and the two
        // Step4Desc keys get 185 and 186.
        frmCA_Step1 = iIdx;
        sLangs[0][frmCA_Step1] = "frmCA_Step1";

        iIdx++;
        frmCA_Step2 = iIdx;
        sLangs[0][frmCA_Step2] = "frmCA_Step2";

        iIdx++;
        frmCA_Step3 = iIdx;
        sLangs[0][frmCA_Step3] = "frmCA_Step3";

        iIdx++;
        frmCA_Step4 = iIdx;
        sLangs[0][frmCA_Step4] = "frmCA_Step4";

        iIdx++;
        frmCA_Step4Desc1 = iIdx;
        sLangs[0][frmCA_Step4Desc1] = "frmCA_Step4Desc1";

        iIdx++;
        frmCA_Step4Desc2 = iIdx;
        sLangs[0][frmCA_Step4Desc2] = "frmCA_Step4Desc2";

        iIdx++;
        frmCA_StripeSize = iIdx;
        sLangs[0][frmCA_StripeSize] = "frmCA_StripeSize";

        iIdx++;
        frmCA_SectorSize = iIdx;
        sLangs[0][frmCA_SectorSize] = "frmCA_SectorSize";

        iIdx++;
        frmCA_SectorSizeDesc512 = iIdx;
        sLangs[0][frmCA_SectorSizeDesc512] = "frmCA_SectorSizeDesc512";

        iIdx++;
        frmCA_SectorSizeDesc4096 = iIdx;
        sLangs[0][frmCA_SectorSizeDesc4096] = "frmCA_SectorSizeDesc4096";

        iIdx++;
        // This block is placed after the two sector-size description blocks, so
        // frmCA_StripeSizeDesc receives 191 rather than the 188 its declaration position would
        // suggest.
        frmCA_StripeSizeDesc = iIdx;
        sLangs[0][frmCA_StripeSizeDesc] = "frmCA_StripeSizeDesc";

        iIdx++;
        frmCA_RLDesc = iIdx;
        sLangs[0][frmCA_RLDesc] = "frmCA_RLDesc";

        iIdx++;
        frmCA_RLDesc0 = iIdx;
        sLangs[0][frmCA_RLDesc0] = "frmCA_RLDesc0";

        iIdx++;
        frmCA_RLDesc1 = iIdx;
        sLangs[0][frmCA_RLDesc1] = "frmCA_RLDesc1";

        iIdx++;
        frmCA_RLDesc5 = iIdx;
        sLangs[0][frmCA_RLDesc5] = "frmCA_RLDesc5";

        iIdx++;
        frmCA_RLDesc6 = iIdx;
        sLangs[0][frmCA_RLDesc6] = "frmCA_RLDesc6";

        iIdx++;
        frmCA_RLDesc01 = iIdx;
        sLangs[0][frmCA_RLDesc01] = "frmCA_RLDesc01";

        iIdx++;
        frmCA_RLDescJBOD = iIdx;
        sLangs[0][frmCA_RLDescJBOD] = "frmCA_RLDescJBOD";

        iIdx++;
        frmCA_RAIDLevel = iIdx;
        sLangs[0][frmCA_RAIDLevel] = "frmCA_RAIDLevel";

        iIdx++;
        frmCA_EnhancedJBOD = iIdx;
        sLangs[0][frmCA_EnhancedJBOD] = "frmCA_EnhancedJBOD";

        iIdx++;
        frmCA_AutoLun = iIdx;
        sLangs[0][frmCA_AutoLun] = "frmCA_AutoLun";

        iIdx++;
        frmCA_Opt1 = iIdx;
        sLangs[0][frmCA_Opt1] = "frmCA_Opt1";

        iIdx++;
        frmCA_Opt2 = iIdx;
        sLangs[0][frmCA_Opt2] = "frmCA_Opt2";

        iIdx++;
        frmCA_CreateArray = iIdx;
        sLangs[0][frmCA_CreateArray] = "frmCA_CreateArray";

        iIdx++;
        frmCA_Result1 = iIdx;
        sLangs[0][frmCA_Result1] = "frmCA_Result1";

        iIdx++;
        frmCA_Result2_1 = iIdx;
        sLangs[0][frmCA_Result2_1] = "frmCA_Result2_1";

        iIdx++;
        frmCA_Result2_2 = iIdx;
        sLangs[0][frmCA_Result2_2] = "frmCA_Result2_2";

        iIdx++;
        frmCA_Result3 = iIdx;
        sLangs[0][frmCA_Result3] = "frmCA_Result3";

        iIdx++;
        frmCA_MsgTitle1 = iIdx;
        sLangs[0][frmCA_MsgTitle1] = "frmCA_MsgTitle1";

        iIdx++;
        frmCA_Msg1 = iIdx;
        sLangs[0][frmCA_Msg1] = "frmCA_Msg1";

        // ========= frmASS ===========
        iIdx++;
        // The frmASS section starts at 211. Its key list goes from frmASS_Step1 straight to
        // frmASS_Step3, so these get 211 and 212.
        frmASS_Step1 = iIdx;
        sLangs[0][frmASS_Step1] = "frmASS_Step1";

        iIdx++;
        frmASS_Step3 = iIdx;
        sLangs[0][frmASS_Step3] = "frmASS_Step3";

        iIdx++;
        frmASS_ShotList = iIdx;
        sLangs[0][frmASS_ShotList] = "frmASS_ShotList";

        iIdx++;
        frmASS_ShotNo = iIdx;
        sLangs[0][frmASS_ShotNo] = "frmASS_ShotNo";

        iIdx++;
        frmASS_Shot = iIdx;
        sLangs[0][frmASS_Shot] = "frmASS_Shot";

        iIdx++;
        frmASS_Status = iIdx;
        sLangs[0][frmASS_Status] = "frmASS_Status";

        iIdx++;
        frmASS_BackupVolume = iIdx;
        sLangs[0][frmASS_BackupVolume] = "frmASS_BackupVolume";

        iIdx++;
        frmASS_SourceVolume = iIdx;
        sLangs[0][frmASS_SourceVolume] = "frmASS_SourceVolume";

        iIdx++;
        frmASS_SplitNow = iIdx;
        sLangs[0][frmASS_SplitNow] = "frmASS_SplitNow";

        iIdx++;
        frmASS_SplitScheduling = iIdx;
        sLangs[0][frmASS_SplitScheduling] = "frmASS_SplitScheduling";

        iIdx++;
        frmASS_CancelScheduling = iIdx;
        sLangs[0][frmASS_CancelScheduling] = "frmASS_CancelScheduling";

        iIdx++;
        frmASS_DateChoose = iIdx;
        sLangs[0][frmASS_DateChoose] = "frmASS_DateChoose";

        iIdx++;
        frmASS_Array = iIdx;
        sLangs[0][frmASS_Array] = "frmASS_Array";

        iIdx++;
        frmASS_Slice = iIdx;
        sLangs[0][frmASS_Slice] = "frmASS_Slice";

        iIdx++;
        frmASS_JBOD = iIdx;
        sLangs[0][frmASS_JBOD] = "frmASS_JBOD";

        iIdx++;
        frmASS_Func0 = iIdx;
        sLangs[0][frmASS_Func0] = "frmASS_Func0";

        iIdx++;
        frmASS_Func1 = iIdx;
        sLangs[0][frmASS_Func1] = "frmASS_Func1";

        iIdx++;
        frmASS_Func2 = iIdx;
        sLangs[0][frmASS_Func2] = "frmASS_Func2";

        iIdx++;
        frmASS_Func3 = iIdx;
        sLangs[0][frmASS_Func3] = "frmASS_Func3";

        iIdx++;
        frmASS_FuncDesc0 = iIdx;
        sLangs[0][frmASS_FuncDesc0] = "frmASS_FuncDesc0";

        iIdx++;
        frmASS_FuncDesc1 = iIdx;
        sLangs[0][frmASS_FuncDesc1] = "frmASS_FuncDesc1";

        iIdx++;
        frmASS_FuncDesc2 = iIdx;
        sLangs[0][frmASS_FuncDesc2] = "frmASS_FuncDesc2";

        iIdx++;
        frmASS_FuncDesc3 = iIdx;
        sLangs[0][frmASS_FuncDesc3] = "frmASS_FuncDesc3";

        iIdx++;
        frmASS_Resualt = iIdx;
        sLangs[0][frmASS_Resualt] = "frmASS_Resualt";

        iIdx++;
        frmASS_Resualt0 = iIdx;
        sLangs[0][frmASS_Resualt0] = "frmASS_Resualt0";

        iIdx++;
        frmASS_Resualt1 = iIdx;
        sLangs[0][frmASS_Resualt1] = "frmASS_Resualt1";

        iIdx++;
        frmASS_Resualt2 = iIdx;
        sLangs[0][frmASS_Resualt2] = "frmASS_Resualt2";

        iIdx++;
        frmASS_Resualt3 = iIdx;
        sLangs[0][frmASS_Resualt3] = "frmASS_Resualt3";

        iIdx++;
        frmASS_Snapshot = iIdx;
        sLangs[0][frmASS_Snapshot] = "frmASS_Snapshot";

        iIdx++;
        frmASS_SystemTime = iIdx;
        sLangs[0][frmASS_SystemTime] = "frmASS_SystemTime";

        iIdx++;
        frmASS_ControllerTime = iIdx;
        sLangs[0][frmASS_ControllerTime] = "frmASS_ControllerTime";

        iIdx++;
        frmASS_Msg1 = iIdx;
        sLangs[0][frmASS_Msg1] = "frmASS_Msg1";

        iIdx++;
        frmASS_Available = iIdx;
        sLangs[0][frmASS_Available] = "frmASS_Available";

        iIdx++;
        frmASS_Sync = iIdx;
        sLangs[0][frmASS_Sync] = "frmASS_Sync";

        iIdx++;
        frmASS_Split = iIdx;
        sLangs[0][frmASS_Split] = "frmASS_Split";

        iIdx++;
        frmASS_scheduling = iIdx;
        sLangs[0][frmASS_scheduling] = "frmASS_scheduling";

        iIdx++;
        frmASS_SFailed = iIdx;
        sLangs[0][frmASS_SFailed] = "frmASS_SFailed";

        iIdx++;
        frmASS_BFailed = iIdx;
        sLangs[0][frmASS_BFailed] = "frmASS_BFailed";

        iIdx++;
        frmASS_SBError = iIdx;
        sLangs[0][frmASS_SBError] = "frmASS_SBError";

        // ========= frmExport ===========
        iIdx++;
        // Although it sits under its own header, this block still draws from the same counter,
        // giving frmASS_Export slot 250 directly after frmASS_SBError at 249.
        frmASS_Export = iIdx;
        sLangs[0][frmASS_Export] = "frmASS_Export";

        // ========= frmAS ===========
        iIdx++;
        // The frmAS keys are numbered here, after every frmASS key, which gives frmAS_Step1 slot
        // 251 and frmAS_Slice slot 254.
        frmAS_Step1 = iIdx;
        sLangs[0][frmAS_Step1] = "frmAS_Step1";

        iIdx++;
        frmAS_Step2 = iIdx;
        sLangs[0][frmAS_Step2] = "frmAS_Step2";

        iIdx++;
        frmAS_Step3 = iIdx;
        sLangs[0][frmAS_Step3] = "frmAS_Step3";

        iIdx++;
        frmAS_Slice = iIdx;
        sLangs[0][frmAS_Slice] = "frmAS_Slice";

        // ========= frmST ===========
        iIdx++;
        // The frmST section starts at 255 and ends with frmST_MsgMsg2 at 292.
        frmST_Mode = iIdx;
        sLangs[0][frmST_Mode] = "frmST_Mode";

        iIdx++;
        frmST_Cache = iIdx;
        sLangs[0][frmST_Cache] = "frmST_Cache";

        iIdx++;
        frmST_MISC = iIdx;
        sLangs[0][frmST_MISC] = "frmST_MISC";

        iIdx++;
        frmST_WriteBuffer = iIdx;
        sLangs[0][frmST_WriteBuffer] = "frmST_WriteBuffer";

        iIdx++;
        frmST_WriteBufferHelp = iIdx;
        sLangs[0][frmST_WriteBufferHelp] = "frmST_WriteBufferHelp";

        iIdx++;
        frmST_RTSR = iIdx;
        sLangs[0][frmST_RTSR] = "frmST_RTSR";

        iIdx++;
        frmST_RTSRHelp = iIdx;
        sLangs[0][frmST_RTSRHelp] = "frmST_RTSRHelp";

        iIdx++;
        frmST_Prefetch = iIdx;
        sLangs[0][frmST_Prefetch] = "frmST_Prefetch";

        iIdx++;
        frmST_PrefetchHelp = iIdx;
        sLangs[0][frmST_PrefetchHelp] = "frmST_PrefetchHelp";

        iIdx++;
        frmST_Password = iIdx;
        sLangs[0][frmST_Password] = "frmST_Password";

        iIdx++;
        frmST_Password2 = iIdx;
        sLangs[0][frmST_Password2] = "frmST_Password2";

        iIdx++;
        frmST_Stripe = iIdx;
        sLangs[0][frmST_Stripe] = "frmST_Stripe";

        iIdx++;
        frmST_Minute = iIdx;
        sLangs[0][frmST_Minute] = "frmST_Minute";

        iIdx++;
        frmST_Hours = iIdx;
        sLangs[0][frmST_Hours] = "frmST_Hours";

        iIdx++;
        frmST_SMARTMode = iIdx;
        sLangs[0][frmST_SMARTMode] = "frmST_SMARTMode";

        iIdx++;
        frmST_SMARTModeHelp = iIdx;
        sLangs[0][frmST_SMARTModeHelp] = "frmST_SMARTModeHelp";

        iIdx++;
        frmST_NCQMode = iIdx;
        sLangs[0][frmST_NCQMode] = "frmST_NCQMode";

        iIdx++;
        frmST_NCQModeHelp = iIdx;
        sLangs[0][frmST_NCQModeHelp] = "frmST_NCQModeHelp";

        iIdx++;
        frmST_Time = iIdx;
        sLangs[0][frmST_Time] = "frmST_Time";

        iIdx++;
        frmST_SynchronizeCache = iIdx;
        sLangs[0][frmST_SynchronizeCache] = "frmST_SynchronizeCache";

        iIdx++;
        frmST_SynchronizeCacheHelp = iIdx;
        sLangs[0][frmST_SynchronizeCacheHelp] = "frmST_SynchronizeCacheHelp";

        iIdx++;
        frmST_DateChoose = iIdx;
        sLangs[0][frmST_DateChoose] = "frmST_DateChoose";

        iIdx++;
        frmST_More = iIdx;
        sLangs[0][frmST_More] = "frmST_More";

        iIdx++;
        frmST_Beeper = iIdx;
        sLangs[0][frmST_Beeper] = "frmST_Beeper";

        iIdx++;
        frmST_BeeperHelp = iIdx;
        sLangs[0][frmST_BeeperHelp] = "frmST_BeeperHelp";

        iIdx++;
        frmST_EQM1 = iIdx;
        sLangs[0][frmST_EQM1] = "frmST_EQM1";

        iIdx++;
        frmST_EQM1Help = iIdx;
        sLangs[0][frmST_EQM1Help] = "frmST_EQM1Help";

        iIdx++;
        frmST_EQM2 = iIdx;
        sLangs[0][frmST_EQM2] = "frmST_EQM2";

        iIdx++;
        frmST_EQM2Help = iIdx;
        sLangs[0][frmST_EQM2Help] = "frmST_EQM2Help";

        iIdx++;
        frmST_Drive = iIdx;
        sLangs[0][frmST_Drive] = "frmST_Drive";

        iIdx++;
        frmST_DriveCache = iIdx;
        sLangs[0][frmST_DriveCache] = "frmST_DriveCache";

        iIdx++;
        frmST_DriveCacheHelp = iIdx;
        sLangs[0][frmST_DriveCacheHelp] = "frmST_DriveCacheHelp";

        iIdx++;
        frmST_DirveCacheSwitchOn = iIdx;
        sLangs[0][frmST_DirveCacheSwitchOn] = "frmST_DirveCacheSwitchOn";

        iIdx++;
        frmST_DirveCacheSwitchOff = iIdx;
        sLangs[0][frmST_DirveCacheSwitchOff] = "frmST_DirveCacheSwitchOff";

        iIdx++;
        frmST_Help = iIdx;
        sLangs[0][frmST_Help] = "frmST_Help";

        iIdx++;
        frmST_MsgTitle1 = iIdx;
        sLangs[0][frmST_MsgTitle1] = "frmST_MsgTitle1";

        iIdx++;
        frmST_MsgMsg1 = iIdx;
        sLangs[0][frmST_MsgMsg1] = "frmST_MsgMsg1";

        iIdx++;
        frmST_MsgMsg2 = iIdx;
        sLangs[0][frmST_MsgMsg2] = "frmST_MsgMsg2";

        // ========= ConfigTransfer ===========
        iIdx++;
        // The ct section starts at 293 and ends with ct_IfRevision at 330.
        ct_Ctrl = iIdx;
        sLangs[0][ct_Ctrl] = "ct_Ctrl";

        iIdx++;
        ct_Drive = iIdx;
        sLangs[0][ct_Drive] = "ct_Drive";

        iIdx++;
        ct_Model = iIdx;
        sLangs[0][ct_Model] = "ct_Model";

        iIdx++;
        ct_Revision = iIdx;
        sLangs[0][ct_Revision] = "ct_Revision";

        iIdx++;
        ct_Capacity = iIdx;
        sLangs[0][ct_Capacity] = "ct_Capacity";

        iIdx++;
        ct_Available = iIdx;
        sLangs[0][ct_Available] = "ct_Available";

        iIdx++;
        ct_Result1 = iIdx;
        sLangs[0][ct_Result1] = "ct_Result1";

        iIdx++;
        ct_Result2 = iIdx;
        sLangs[0][ct_Result2] = "ct_Result2";

        iIdx++;
        ct_Result3 = iIdx;
        sLangs[0][ct_Result3] = "ct_Result3";

        iIdx++;
        ct_Result4 = iIdx;
        sLangs[0][ct_Result4] = "ct_Result4";

        iIdx++;
        ct_Result5 = iIdx;
        sLangs[0][ct_Result5] = "ct_Result5";

        iIdx++;
        ct_Msg1 = iIdx;
        sLangs[0][ct_Msg1] = "ct_Msg1";

        iIdx++;
        ct_Msg2 = iIdx;
        sLangs[0][ct_Msg2] = "ct_Msg2";

        iIdx++;
        ct_Msg2_1 = iIdx;
        sLangs[0][ct_Msg2_1] = "ct_Msg2_1";

        iIdx++;
        ct_Msg2_2 = iIdx;
        sLangs[0][ct_Msg2_2] = "ct_Msg2_2";

        iIdx++;
        ct_Msg3 = iIdx;
        sLangs[0][ct_Msg3] = "ct_Msg3";

        iIdx++;
        ct_Msg4 = iIdx;
        sLangs[0][ct_Msg4] = "ct_Msg4";

        iIdx++;
        ct_IfArrayNo = iIdx;
        sLangs[0][ct_IfArrayNo] = "ct_IfArrayNo";

        iIdx++;
        ct_IfStatus = iIdx;
        sLangs[0][ct_IfStatus] = "ct_IfStatus";

        iIdx++;
        ct_IfRAIDType = iIdx;
        sLangs[0][ct_IfRAIDType] = "ct_IfRAIDType";

        iIdx++;
        ct_IfStripeSize = iIdx;
        sLangs[0][ct_IfStripeSize] = "ct_IfStripeSize";

        iIdx++;
        ct_IfSectorSize = iIdx;
        sLangs[0][ct_IfSectorSize] = "ct_IfSectorSize";

        iIdx++;
        ct_IfRAIDLevel = iIdx;
        sLangs[0][ct_IfRAIDLevel] = "ct_IfRAIDLevel";

        iIdx++;
        ct_IfRebuildingParity = iIdx;
        sLangs[0][ct_IfRebuildingParity] = "ct_IfRebuildingParity";

        iIdx++;
        ct_IfInitializing = iIdx;
        sLangs[0][ct_IfInitializing] = "ct_IfInitializing";

        iIdx++;
        ct_IfRebuildingRAID = iIdx;
        sLangs[0][ct_IfRebuildingRAID] = "ct_IfRebuildingRAID";

        iIdx++;
        ct_IfVerifyingParity = iIdx;
        sLangs[0][ct_IfVerifyingParity] = "ct_IfVerifyingParity";

        iIdx++;
        ct_IfExpanding = iIdx;
        sLangs[0][ct_IfExpanding] = "ct_IfExpanding";

        iIdx++;
        ct_IfRefreshing = iIdx;
        sLangs[0][ct_IfRefreshing] = "ct_IfRefreshing";

        iIdx++;
        ct_IfMigrating = iIdx;
        sLangs[0][ct_IfMigrating] = "ct_IfMigrating";

        iIdx++;
        ct_IfCapacity = iIdx;
        sLangs[0][ct_IfCapacity] = "ct_IfCapacity";

        iIdx++;
        ct_IfSlice = iIdx;
        sLangs[0][ct_IfSlice] = "ct_IfSlice";

        iIdx++;
        ct_IfDriveNo = iIdx;
        sLangs[0][ct_IfDriveNo] = "ct_IfDriveNo";

        iIdx++;
        ct_IfType = iIdx;
        sLangs[0][ct_IfType] = "ct_IfType";

        iIdx++;
        ct_IfLockedReason = iIdx;
        sLangs[0][ct_IfLockedReason] = "ct_IfLockedReason";

        iIdx++;
        ct_IfJBODNo = iIdx;
        sLangs[0][ct_IfJBODNo] = "ct_IfJBODNo";

        iIdx++;
        ct_IfModel = iIdx;
        sLangs[0][ct_IfModel] = "ct_IfModel";

        iIdx++;
        ct_IfRevision = iIdx;
        sLangs[0][ct_IfRevision] = "ct_IfRevision";

        // ========= EventProcess ===========
        iIdx++;
        // The ep section starts at 331 and ends with ep_DeleteJBOD2 at 402.
        ep_Shot = iIdx;
        sLangs[0][ep_Shot] = "ep_Shot";

        iIdx++;
        ep_Array = iIdx;
        sLangs[0][ep_Array] = "ep_Array";

        iIdx++;
        ep_Drive = iIdx;
        sLangs[0][ep_Drive] = "ep_Drive";

        iIdx++;
        ep_Create = iIdx;
        sLangs[0][ep_Create] = "ep_Create";

        iIdx++;
        ep_Resynchronize = iIdx;
        sLangs[0][ep_Resynchronize] = "ep_Resynchronize";

        iIdx++;
        ep_Initialization = iIdx;
        sLangs[0][ep_Initialization] = "ep_Initialization";

        iIdx++;
        ep_ParityVerification = iIdx;
        sLangs[0][ep_ParityVerification] = "ep_ParityVerification";

        iIdx++;
        ep_Expansion = iIdx;
        sLangs[0][ep_Expansion] = "ep_Expansion";

        iIdx++;
        ep_DriveRebuilding = iIdx;
        sLangs[0][ep_DriveRebuilding] = "ep_DriveRebuilding";

        iIdx++;
        ep_refreshment = iIdx;
        sLangs[0][ep_refreshment] = "ep_refreshment";

        iIdx++;
        ep_Migration = iIdx;
        sLangs[0][ep_Migration] = "ep_Migration";

        iIdx++;
        ep_Failed = iIdx;
        sLangs[0][ep_Failed] = "ep_Failed";

        iIdx++;
        ep_CompletedSuccessfully = iIdx;
        sLangs[0][ep_CompletedSuccessfully] = "ep_CompletedSuccessfully";

        iIdx++;
        ep_Cancelled = iIdx;
        sLangs[0][ep_Cancelled] = "ep_Cancelled";

        iIdx++;
        ep_Paused = iIdx;
        sLangs[0][ep_Paused] = "ep_Paused";

        iIdx++;
        ep_Started = iIdx;
        sLangs[0][ep_Started] = "ep_Started";

        iIdx++;
        ep_PluggedIn = iIdx;
        sLangs[0][ep_PluggedIn] = "ep_PluggedIn";

        iIdx++;
        ep_PluggedOut = iIdx;
        sLangs[0][ep_PluggedOut] = "ep_PluggedOut";

        iIdx++;
        ep_RebuildingStarted = iIdx;
        sLangs[0][ep_RebuildingStarted] = "ep_RebuildingStarted";

        iIdx++;
        ep_RebuildingCompleted = iIdx;
        sLangs[0][ep_RebuildingCompleted] = "ep_RebuildingCompleted";

        iIdx++;
        ep_RebuildingFailed = iIdx;
        sLangs[0][ep_RebuildingFailed] = "ep_RebuildingFailed";

        iIdx++;
        ep_AddingWarning = iIdx;
        sLangs[0][ep_AddingWarning] = "ep_AddingWarning";

        iIdx++;
        ep_48BitNotSupport = iIdx;
        sLangs[0][ep_48BitNotSupport] = "ep_48BitNotSupport";

        iIdx++;
        ep_SystemBootedSuccessfully = iIdx;
        sLangs[0][ep_SystemBootedSuccessfully] = "ep_SystemBootedSuccessfully";

        iIdx++;
        ep_SystemBootedFailed = iIdx;
        sLangs[0][ep_SystemBootedFailed] = "ep_SystemBootedFailed";

        iIdx++;
        ep_SerialPort = iIdx;
        sLangs[0][ep_SerialPort] = "ep_SerialPort";

        iIdx++;
        ep_MemoryModule = iIdx;
        sLangs[0][ep_MemoryModule] = "ep_MemoryModule";

        iIdx++;
        ep_ROMImage = iIdx;
        sLangs[0][ep_ROMImage] = "ep_ROMImage";

        iIdx++;
        ep_SATAChip = iIdx;
        sLangs[0][ep_SATAChip] = "ep_SATAChip";

        iIdx++;
        ep_CheckSucceeded = iIdx;
        sLangs[0][ep_CheckSucceeded] = "ep_CheckSucceeded";

        iIdx++;
        ep_CheckFailed = iIdx;
        sLangs[0][ep_CheckFailed] = "ep_CheckFailed";

        iIdx++;
        ep_Command = iIdx;
        sLangs[0][ep_Command] = "ep_Command";

        iIdx++;
        ep_InLBA = iIdx;
        sLangs[0][ep_InLBA] = "ep_InLBA";

        iIdx++;
        ep_Status = iIdx;
        sLangs[0][ep_Status] = "ep_Status";

        iIdx++;
        ep_Err = iIdx;
        sLangs[0][ep_Err] = "ep_Err";

        iIdx++;
        ep_Timeout = iIdx;
        sLangs[0][ep_Timeout] = "ep_Timeout";

        iIdx++;
        ep_EncounteredSlowRead = iIdx;
        sLangs[0][ep_EncounteredSlowRead] = "ep_EncounteredSlowRead";

        iIdx++;
        ep_EncounteredDataLoss = iIdx;
        sLangs[0][ep_EncounteredDataLoss] = "ep_EncounteredDataLoss";

        iIdx++;
        ep_EncounteredLUNMapCollision = iIdx;
        sLangs[0][ep_EncounteredLUNMapCollision] = "ep_EncounteredLUNMapCollision";

        iIdx++;
        ep_EncounteredCollision = iIdx;
        sLangs[0][ep_EncounteredCollision] = "ep_EncounteredCollision";

        iIdx++;
        ep_ExistsBadstripe = iIdx;
        sLangs[0][ep_ExistsBadstripe] = "ep_ExistsBadstripe";

        iIdx++;
        ep_IsHealthy = iIdx;
        sLangs[0][ep_IsHealthy] = "ep_IsHealthy";

        iIdx++;
        ep_IsUnhealthy = iIdx;
        sLangs[0][ep_IsUnhealthy] = "ep_IsUnhealthy";

        iIdx++;
        ep_ControllerRestarted = iIdx;
        sLangs[0][ep_ControllerRestarted] = "ep_ControllerRestarted";

        iIdx++;
        ep_RAIDFailed = iIdx;
        sLangs[0][ep_RAIDFailed] = "ep_RAIDFailed";

        iIdx++;
        ep_Failed2 = iIdx;
        sLangs[0][ep_Failed2] = "ep_Failed2";

        iIdx++;
        ep_JBOD = iIdx;
        sLangs[0][ep_JBOD] = "ep_JBOD";

        iIdx++;
        ep_SystemCode = iIdx;
        sLangs[0][ep_SystemCode] = "ep_SystemCode";

        iIdx++;
        ep_BootCode = iIdx;
        sLangs[0][ep_BootCode] = "ep_BootCode";

        iIdx++;
        ep_BIOSEFI = iIdx;
        sLangs[0][ep_BIOSEFI] = "ep_BIOSEFI";

        iIdx++;
        ep_Updating = iIdx;
        sLangs[0][ep_Updating] = "ep_Updating";

        iIdx++;
        ep_UpdateCompleted = iIdx;
        sLangs[0][ep_UpdateCompleted] = "ep_UpdateCompleted";

        iIdx++;
        ep_UpdateFailed = iIdx;
        sLangs[0][ep_UpdateFailed] = "ep_UpdateFailed";

        iIdx++;
        ep_FanModule = iIdx;
        sLangs[0][ep_FanModule] = "ep_FanModule";

        iIdx++;
        ep_PowerModule = iIdx;
        sLangs[0][ep_PowerModule] = "ep_PowerModule";

        iIdx++;
        ep_Voltage = iIdx;
        sLangs[0][ep_Voltage] = "ep_Voltage";

        iIdx++;
        ep_CPUTemperature = iIdx;
        sLangs[0][ep_CPUTemperature] = "ep_CPUTemperature";

        iIdx++;
        ep_SataChipTemperature = iIdx;
        sLangs[0][ep_SataChipTemperature] = "ep_SataChipTemperature";

        iIdx++;
        ep_BackplaneTemperature = iIdx;
        sLangs[0][ep_BackplaneTemperature] = "ep_BackplaneTemperature";

        iIdx++;
        ep_Chassis = iIdx;
        sLangs[0][ep_Chassis] = "ep_Chassis";

        iIdx++;
        ep_Failed3 = iIdx;
        sLangs[0][ep_Failed3] = "ep_Failed3";

        iIdx++;
        ep_Normal = iIdx;
        sLangs[0][ep_Normal] = "ep_Normal";

        iIdx++;
        ep_Temper1 = iIdx;
        sLangs[0][ep_Temper1] = "ep_Temper1";

        iIdx++;
        ep_Temper2 = iIdx;
        sLangs[0][ep_Temper2] = "ep_Temper2";

        iIdx++;
        ep_EventNotificationonOn = iIdx;
        sLangs[0][ep_EventNotificationonOn] = "ep_EventNotificationonOn";

        iIdx++;
        ep_UndefinedEvent = iIdx;
        sLangs[0][ep_UndefinedEvent] = "ep_UndefinedEvent";

        iIdx++;
        ep_Array1 = iIdx;
        sLangs[0][ep_Array1] = "ep_Array1";

        iIdx++;
        ep_Degraded = iIdx;
        sLangs[0][ep_Degraded] = "ep_Degraded";

        iIdx++;
        ep_DeleteArray1 = iIdx;
        sLangs[0][ep_DeleteArray1] = "ep_DeleteArray1";

        iIdx++;
        ep_DeleteArray2 = iIdx;
        sLangs[0][ep_DeleteArray2] = "ep_DeleteArray2";

        iIdx++;
        ep_DeleteJBOD1 = iIdx;
        sLangs[0][ep_DeleteJBOD1] = "ep_DeleteJBOD1";

        iIdx++;
        ep_DeleteJBOD2 = iIdx;
        sLangs[0][ep_DeleteJBOD2] = "ep_DeleteJBOD2";

        // ========= 0xEC ErrCode ==========
        iIdx++;
        // The ec section starts at 403. Each block takes the next counter value, so ec_0F is 418
        // and ec_3F is 466.
        ec_00 = iIdx;
        sLangs[0][ec_00] = "ec_00";

        iIdx++;
        ec_01 = iIdx;
        sLangs[0][ec_01] = "ec_01";

        iIdx++;
        ec_02 = iIdx;
        sLangs[0][ec_02] = "ec_02";

        iIdx++;
        ec_03 = iIdx;
        sLangs[0][ec_03] = "ec_03";

        iIdx++;
        ec_04 = iIdx;
        sLangs[0][ec_04] = "ec_04";

        iIdx++;
        ec_05 = iIdx;
        sLangs[0][ec_05] = "ec_05";

        iIdx++;
        ec_06 = iIdx;
        sLangs[0][ec_06] = "ec_06";

        iIdx++;
        ec_07 = iIdx;
        sLangs[0][ec_07] = "ec_07";

        iIdx++;
        ec_08 = iIdx;
        sLangs[0][ec_08] = "ec_08";

        iIdx++;
        ec_09 = iIdx;
        sLangs[0][ec_09] = "ec_09";

        iIdx++;
        ec_0A = iIdx;
        sLangs[0][ec_0A] = "ec_0A";

        iIdx++;
        ec_0B = iIdx;
        sLangs[0][ec_0B] = "ec_0B";

        iIdx++;
        ec_0C = iIdx;
        sLangs[0][ec_0C] = "ec_0C";

        iIdx++;
        ec_0D = iIdx;
        sLangs[0][ec_0D] = "ec_0D";

        iIdx++;
        ec_0E = iIdx;
        sLangs[0][ec_0E] = "ec_0E";

        iIdx++;
        ec_0F = iIdx;
        sLangs[0][ec_0F] = "ec_0F";

        iIdx++;
        ec_10 = iIdx;
        sLangs[0][ec_10] = "ec_10";

        iIdx++;
        ec_11 = iIdx;
        sLangs[0][ec_11] = "ec_11";

        iIdx++;
        ec_12 = iIdx;
        sLangs[0][ec_12] = "ec_12";

        iIdx++;
        ec_13 = iIdx;
        sLangs[0][ec_13] = "ec_13";

        iIdx++;
        ec_14 = iIdx;
        sLangs[0][ec_14] = "ec_14";

        iIdx++;
        ec_15 = iIdx;
        sLangs[0][ec_15] = "ec_15";

        iIdx++;
        ec_16 = iIdx;
        sLangs[0][ec_16] = "ec_16";

        iIdx++;
        ec_17 = iIdx;
        sLangs[0][ec_17] = "ec_17";

        iIdx++;
        ec_18 = iIdx;
        sLangs[0][ec_18] = "ec_18";

        iIdx++;
        ec_19 = iIdx;
        sLangs[0][ec_19] = "ec_19";

        iIdx++;
        ec_1A = iIdx;
        sLangs[0][ec_1A] = "ec_1A";

        iIdx++;
        ec_1B = iIdx;
        sLangs[0][ec_1B] = "ec_1B";

        iIdx++;
        ec_1C = iIdx;
        sLangs[0][ec_1C] = "ec_1C";

        iIdx++;
        ec_1D = iIdx;
        sLangs[0][ec_1D] = "ec_1D";

        iIdx++;
        ec_1E = iIdx;
        sLangs[0][ec_1E] = "ec_1E";

        iIdx++;
        ec_1F = iIdx;
        sLangs[0][ec_1F] = "ec_1F";

        iIdx++;
        ec_20 = iIdx;
        sLangs[0][ec_20] = "ec_20";

        iIdx++;
        ec_21 = iIdx;
        sLangs[0][ec_21] = "ec_21";

        iIdx++;
        ec_22 = iIdx;
        sLangs[0][ec_22] = "ec_22";

        iIdx++;
        ec_23 = iIdx;
        sLangs[0][ec_23] = "ec_23";

        iIdx++;
        ec_24 = iIdx;
        sLangs[0][ec_24] = "ec_24";

        iIdx++;
        ec_25 = iIdx;
        sLangs[0][ec_25] = "ec_25";

        iIdx++;
        ec_26 = iIdx;
        sLangs[0][ec_26] = "ec_26";

        iIdx++;
        ec_27 = iIdx;
        sLangs[0][ec_27] = "ec_27";

        iIdx++;
        ec_28 = iIdx;
        sLangs[0][ec_28] = "ec_28";

        iIdx++;
        ec_29 = iIdx;
        sLangs[0][ec_29] = "ec_29";

        iIdx++;
        ec_2A = iIdx;
        sLangs[0][ec_2A] = "ec_2A";

        iIdx++;
        ec_2B = iIdx;
        sLangs[0][ec_2B] = "ec_2B";

        iIdx++;
        ec_2C = iIdx;
        sLangs[0][ec_2C] = "ec_2C";

        iIdx++;
        ec_2D = iIdx;
        sLangs[0][ec_2D] = "ec_2D";

        iIdx++;
        ec_2E = iIdx;
        sLangs[0][ec_2E] = "ec_2E";

        iIdx++;
        ec_2F = iIdx;
        sLangs[0][ec_2F] = "ec_2F";

        iIdx++;
        ec_30 = iIdx;
        sLangs[0][ec_30] = "ec_30";

        iIdx++;
        ec_31 = iIdx;
        sLangs[0][ec_31] = "ec_31";

        iIdx++;
        ec_32 = iIdx;
        sLangs[0][ec_32] = "ec_32";

        iIdx++;
        ec_33 = iIdx;
        sLangs[0][ec_33] = "ec_33";

        iIdx++;
        ec_34 = iIdx;
        sLangs[0][ec_34] = "ec_34";

        iIdx++;
        ec_35 = iIdx;
        sLangs[0][ec_35] = "ec_35";

        iIdx++;
        ec_36 = iIdx;
        sLangs[0][ec_36] = "ec_36";

        iIdx++;
        ec_37 = iIdx;
        sLangs[0][ec_37] = "ec_37";

        iIdx++;
        ec_38 = iIdx;
        sLangs[0][ec_38] = "ec_38";

        iIdx++;
        ec_39 = iIdx;
        sLangs[0][ec_39] = "ec_39";

        iIdx++;
        ec_3A = iIdx;
        sLangs[0][ec_3A] = "ec_3A";

        iIdx++;
        ec_3B = iIdx;
        sLangs[0][ec_3B] = "ec_3B";

        iIdx++;
        ec_3C = iIdx;
        sLangs[0][ec_3C] = "ec_3C";

        iIdx++;
        ec_3D = iIdx;
        sLangs[0][ec_3D] = "ec_3D";

        iIdx++;
        ec_3E = iIdx;
        sLangs[0][ec_3E] = "ec_3E";

        iIdx++;
        ec_3F = iIdx;
        sLangs[0][ec_3F] = "ec_3F";

        iIdx++;
        ec_40 = iIdx;
        sLangs[0][ec_40] = "ec_40";

        iIdx++;
        ec_41 = iIdx;
        sLangs[0][ec_41] = "ec_41";

        iIdx++;
        ec_42 = iIdx;
        sLangs[0][ec_42] = "ec_42";

        iIdx++;
        // This block follows ec_42 directly, so ec_44 receives 470.
        ec_44 = iIdx;
        sLangs[0][ec_44] = "ec_44";

        iIdx++;
        ec_45 = iIdx;
        sLangs[0][ec_45] = "ec_45";

        iIdx++;
        // ec_FE receives 472, one after ec_45, again because slot numbers come only from the
        // counter.
        ec_FE = iIdx;
        sLangs[0][ec_FE] = "ec_FE";

        // ========= progress bar ==========
        iIdx++;
        // The pb section starts at 473; after pb_WARNING the counter stands at 480, the last slot
        // with a named key.
        pb_OK = iIdx;
        sLangs[0][pb_OK] = "pb_OK";

        iIdx++;
        pb_Cancel = iIdx;
        sLangs[0][pb_Cancel] = "pb_Cancel";

        iIdx++;
        pb_Summary = iIdx;
        sLangs[0][pb_Summary] = "pb_Summary";

        iIdx++;
        pb_Confirm = iIdx;
        sLangs[0][pb_Confirm] = "pb_Confirm";

        iIdx++;
        pb_Time = iIdx;
        sLangs[0][pb_Time] = "pb_Time";

        iIdx++;
        pb_Msg_Wait = iIdx;
        sLangs[0][pb_Msg_Wait] = "pb_Msg_Wait";

        iIdx++;
        pb_Msg_Err = iIdx;
        sLangs[0][pb_Msg_Err] = "pb_Msg_Err";

        iIdx++;
        pb_WARNING = iIdx;
        sLangs[0][pb_WARNING] = "pb_WARNING";

        // Text is loaded only after every key has been written, because SetLangs fills a slot only
        // when a file line's key equals the string already in row 0. Which resource is read is
        // decided inside SetLangs through CheckLangs.
        SetLangs(1);

    }

    /**
     * Returns 1 for English or 2 for Japanese. The start value depends on PageDataDB.iCustomer,
     * and the first line of a settings file can then override it. For example, with iCustomer
     * equal to 6 and a first line of "Langs = en", the method returns 1. With the same customer
     * and no settings file, it returns 2.
     */
    public static int CheckLangs() {
        int iAns = 1;

        // 1 en , 2 jp
        if (PageDataDB.iCustomer == 6) {
            // Only this exact customer value changes the default. Every other value keeps 1.
            iAns = 2;
        }

        try {
            // The relative path is resolved against the process's working directory. If the file
            // is absent, FileReader throws FileNotFoundException, which is an IOException and is
            // handled by the catch below, so the default survives.
            FileReader in = new FileReader("./Log/LangsSetting.txt");
            BufferedReader br = new BufferedReader(in);
            // Only the first line is read; any later lines in the file do not affect the result.
            String sTmp = br.readLine();
            if (sTmp != null) {
                // The comparison is exact and case-sensitive. "Langs=en", "Langs = EN" or a line
                // with trailing spaces matches neither branch and leaves the default unchanged.
                if (sTmp.equals("Langs = en")) {
                    iAns = 1;
                } else if (sTmp.equals("Langs = jp")) {
                    iAns = 2;
                }
            }

            br.close();
            in.close();
        } catch (IOException exp) {
            // The value returned here is the one computed before the file was read: 1, or 2 for
            // the matching customer. A missing or unreadable settings file therefore falls back to
            // the customer-based default.
            System.out.println("CheckLangs IOException");
            return iAns;
        }

        return iAns;

    }

    /**
     * Chooses the language resource, opens it as a reader, and copies the text of each "key =
     * text" line into row 1 of the slot whose key matches. It relies on row 0 already holding the
     * keys, which the constructor provides. SetLangs does not clear row 1 first, so any key
     * without a line in the new file keeps the text its slot already had.
     */
    public static void SetLangs(int iLang) {
        try {
            // The chosen language is stored in PageDataDB.iLangsType before any resource is
            // opened, so that field reflects the choice even if loading later fails.
            PageDataDB.iLangsType = CheckLangs();

            URL u;
            BufferedReader br;

            switch (PageDataDB.iLangsType) {
                case 2:
                    // falls back to the English file if the Japanese one cannot be opened
                    try {
                        // A relative resource name resolves against the package of Langs, so the
                        // file is looked up as velrifen/Langs_jp.txt on the classpath. getResource
                        // returns null rather than throwing when the file is absent, so the
                        // explicit IOException below routes that case into the English fallback.
                        u = Langs.class.getResource("Langs_jp.txt");
                        if (u == null) {
                            throw new IOException("Langs_jp.txt not found");
                        }
                        // The Japanese resource is decoded as Shift-JIS. A failure to open the
                        // stream also lands in the catch and switches to the English file.
                        br = new BufferedReader(new InputStreamReader(u.openStream(), "SHIFT-JIS"));
                    } catch (IOException exp) {
                        System.out.println("SetLangs IOException : " + exp);
                        u = Langs.class.getResource("Langs_en.txt");
                        // The English file is opened with no charset argument, so
                        // InputStreamReader decodes it with the platform default charset.
                        br = new BufferedReader(new InputStreamReader(u.openStream()));
                    }
                    break;

                default:
                    // CheckLangs returns only 1 or 2, so this branch handles 1. Any other stored
                    // value would also select English.
                    u = Langs.class.getResource("Langs_en.txt");
                    br = new BufferedReader(new InputStreamReader(u.openStream()));
                    break;
            }

            // each line is "key = text"
            while (br.ready()) {
                // Reading ends when ready() reports false or when readLine returns null at the end
                // of the stream. Each line is handled on its own, so the file's line order matters
                // only for repeated keys.
                String sTmp = br.readLine();
                if (sTmp == null) {
                    break;
                }

                int iS1 = 0;
                // The split is at the first '=', so the text itself may contain '='. For example,
                // "Main_Exit = Exit = now" gives the key "Main_Exit" and the text "Exit = now".
                iS1 = sTmp.indexOf('=', iS1);
                // A line with no '=' at all, such as a blank line or a heading, is skipped and
                // changes no slot.
                if (iS1 >= 0) {
                    // Trimming both parts makes the spacing around '=' irrelevant. For example, "
                    // frmMT_Low =  Low  " stores "Low" under the key frmMT_Low, while the key's
                    // spelling and case must still match exactly.
                    String sField = sTmp.substring(0, iS1).trim();
                    String sContext = sTmp.substring(iS1 + 1, sTmp.length()).trim();

                    // Every line scans all 1024 slots and does not stop at the first match, so
                    // each slot whose key is equal receives the text. A line whose key trims to ""
                    // matches slot 0 and every unused slot from 481 up. If a key appears on
                    // several lines, the last line wins.
                    for (int i = 0; i <= 1023; i++) {
                        // Row 0 holds nulls only when SetLangs runs before any Langs has been
                        // constructed, since the static array starts out filled with null. In that
                        // case nothing matches and no text is loaded.
                        if (sLangs[0][i] != null) {
                            if (sLangs[0][i].equals(sField)) {
                                // Only matched slots are written; text loaded earlier for keys
                                // absent from this file stays in place. Right after construction,
                                // those slots hold "".
                                sLangs[1][i] = sContext;
                            }
                        }

                    }

                }

            }

            // The reader is closed once every line has been read. If an IOException occurs while
            // reading, execution jumps to the catch, and the slots filled before the failure keep
            // their new text.
            br.close();

        } catch (IOException exp) {
            // Errors are only printed, so the table keeps whatever text it held. After
            // construction that means empty strings for any key the file did not supply.
            System.out.println("SetLangs IOException : " + exp);
        }

    }

}
