/*
 * Finds hosts by UDP multicast on one group address and port. IssueEcho sends one request to the
 * group, while run, on this thread, receives replies until PageDataDB.bFinderThreadRun is cleared
 * or an IOException occurs. Each reply's @1 to @7 fields are parsed, and the host is written into
 * the next free row of jtAvaHostList if its serial is in neither table. iHostCount indexes that
 * row and the parallel arrays iBP_ID and iIsHeatSink, so the tables and arrays must be set before
 * run starts. IssueInBandScan separately queues scan commands and runs them through a progress
 * dialog.
 */
package velrifen;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import javax.swing.JTable;

public class srvFinderThread extends Thread {
    
    /**
     * The group address and port are shared by IssueEcho and run, so both use the same group.
     */
    String  sTmpHost = "228.10.1.255";
    String  sPort = "8925";
    
    JTable  jtMainHostList;
    JTable  jtAvaHostList;
    
    /**
     * Per-row values kept beside jtAvaHostList and indexed by iHostCount; each array needs at
     * least as many entries as the table has rows, since the row check in run is the only bound.
     */
    int [] iBP_ID;
    int    [] iIsHeatSink;
    /**
     * Next free row of jtAvaHostList; nothing here resets it, so later replies keep filling rows
     * after earlier ones.
     */
    int     iHostCount = 0;
    
    String  sTmpSN;
    boolean bNeedAdd;
    
    /**
     * Sends one datagram and returns without reading any reply; replies are read by run.
     */
    public void IssueEcho(){
        
        MulticastSocket ms = null;
        try{
            InetAddress ia = InetAddress.getByName(sTmpHost);
            int recvPort = Integer.parseInt(sPort);
            
            // The text holds "Client", which run uses to skip requests, this one included.
            String str = "Client:" + InetAddress.getLocalHost() + "GuiSrvEnd";
            byte [] data = str.getBytes();
            
            DatagramPacket dp = new DatagramPacket(data , data.length , ia , recvPort);
            ms = new MulticastSocket(recvPort);
            ms.setSoTimeout(3000);

            ms.joinGroup(ia);
            // A TTL of 16 lets the packet cross up to 16 router hops.
            ms.setTimeToLive(16);

            ms.send(dp);
            ms.leaveGroup(ia);
            ms.close();
            System.out.println("srvFinderThread IssueEcho success!");
        } catch (IOException e){
            System.out.println("srvFinderThread IssueEcho Exception!");
            System.out.println("srvFinderThread IssueEcho Exception : " + e);
        } finally {
            // Closes the socket on the exception path too; closing an already closed socket does
            // nothing.
            if (ms != null) { ms.close(); }
        }
    }
    
    /**
     * Queues iMaxHostScan + 1 commands, for indices 0 through iMaxHostScan inclusive; for i = 3
     * the payload starts ff 00 12 01 03.
     */
    public void IssueInBandScan() {
        System.out.println("srvFinderThread IssueInBandScan Start!");
        
        CmdQueue CmdQueue1 = new CmdQueue();
        
        CmdQueue.NewTimestamp();
        
        int iRow;
        byte [] bCmds;
        
        for(int i = 0; i <= PageDataDB.iMaxHostScan; i++) {
            iRow = CmdQueue1.NewCommand(PageDataDB.sLocalHostIP, "", 1, 1, 2);
            // Column 5 of the new queue row holds the command buffer, and the bytes are written
            // through that reference.
            bCmds = (byte[]) CmdQueue1.dmQueue.getValueAt(iRow, 5);
            bCmds[0] = (byte)0xff;
            bCmds[1] = 0x00;
            bCmds[2] = 0x12;
            bCmds[3] = 0x01;
            bCmds[4] = (byte)i;                           
        }
        
        // The dialog fields are all set before IssusCmd is called, including the timestamp created
        // before the commands were queued.
        dlgProgressCheck dlgPrgChk = new dlgProgressCheck(null, "", true);
        dlgPrgChk.iCmdQueue = CmdQueue1;
        dlgPrgChk.iCheckType = PageDataDB.iScanCardType;
        dlgPrgChk.lnTimestamp = CmdQueue.GetTimestamp();
        dlgPrgChk.iCmdCount = 1;
        
        // Centres the dialog, first clamping its size to the screen so neither offset goes
        // negative.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = dlgPrgChk.getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }       
        dlgPrgChk.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
            
        dlgPrgChk.IssusCmd();
        
        System.out.println("srvFinderThread IssueInBandScan Finish!");        
    }
    
    @Override
    public void run(){
        
    System.out.println("srvFinderThread Run Start!");

      MulticastSocket ms = null;
      try{
      
         InetAddress ia = InetAddress.getByName(sTmpHost);
         int  recvPort = Integer.parseInt(sPort);
         
         byte [] tmpBuf = new byte[128];
         DatagramPacket dp = new DatagramPacket(tmpBuf , tmpBuf.length);
         ms = new MulticastSocket(recvPort);
          
         // If no datagram arrives within 3 seconds, receive throws SocketTimeoutException, an
         // IOException, so the catch below clears bFinderThreadRun and the listener stops.
         ms.setSoTimeout(3000);

         ms.joinGroup(ia);
         ms.setTimeToLive(16);
         
         String sRecvBuf;
         String sSN;
         String sHostName;
         String sHostIP;
         String sModelName;
         String sNickName;
         int    iBayNumber;
         int    iBPID;
         int    iIsHeatSink;
         int    iMHostCnt;
         int    iIdx1 = 0;
         int    iIdx2 = 0;
         
         // The flag is checked only between receives, so clearing it takes effect after the next
         // datagram or timeout.
         while(PageDataDB.bFinderThreadRun){
           
           System.out.println("Run start receive.");
           ms.receive(dp);
           System.out.println("Run stop receive.");
           
           // only the bytes of this datagram, not leftovers of an earlier one
           sRecvBuf = new String(dp.getData(), dp.getOffset(), dp.getLength());
           // Skips requests, including this program's own IssueEcho message, which also reaches
           // the group.
           if((sRecvBuf.indexOf("Client")) != -1){ continue; }
           
           //get SN
           iIdx1 = sRecvBuf.indexOf("@1") + 2;
           iIdx2 = sRecvBuf.indexOf("@2");
           // The strict < rejects an empty serial, while the model and nickname checks use <= and
           // allow empty values.
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 < iIdx2)) {
               sSN = sRecvBuf.substring(iIdx1, iIdx2);
           }
           else { continue; }
           
           //get Host Name / IP
           iIdx1 = sRecvBuf.indexOf("@2") + 2;
           iIdx2 = sRecvBuf.indexOf("@3");
           // The host field is split at the first slash after @2, the "name/address" shape of
           // InetAddress.toString().
           int iSlash = (iIdx1 > 1) ? sRecvBuf.indexOf("/", iIdx1) : -1;
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 < iIdx2) && (iSlash != -1) && (iSlash < iIdx2)) {
               sHostName = sRecvBuf.substring(iIdx1, iSlash);
               sHostIP = sRecvBuf.substring((iSlash + 1), iIdx2);
            } else { continue; }
           
           //get BP ID
           iIdx1 = sRecvBuf.indexOf("@3") + 2;
           iIdx2 = sRecvBuf.indexOf("@4");
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 < iIdx2)) {
               try {
                   iBPID = Integer.parseInt(sRecvBuf.substring(iIdx1, iIdx2));
               } catch (NumberFormatException e) { continue; }
           } else { continue; }
           
           //get BayNumber
           iIdx1 = sRecvBuf.indexOf("@4") + 2;
           iIdx2 = sRecvBuf.indexOf("@5");
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 < iIdx2)) {
               try {
                   // The bay code is read as hexadecimal, unlike the decimal BP ID.
                   iBayNumber = Integer.parseInt(sRecvBuf.substring(iIdx1, iIdx2), 16);
               } catch (NumberFormatException e) { continue; }
           } else { continue; }
           
           //get Model Name
           iIdx1 = sRecvBuf.indexOf("@5") + 2;
           iIdx2 = sRecvBuf.indexOf("@6");
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 <= iIdx2)) {
               sModelName = sRecvBuf.substring(iIdx1, iIdx2);
           } else { continue; }
           
           //get Nick Name
           iIdx1 = sRecvBuf.indexOf("@6") + 2;
           iIdx2 = sRecvBuf.indexOf("@7");
           // @7 is optional; without it the nickname ends at GuiSrvEnd.
           if (iIdx2 == -1) { iIdx2 = sRecvBuf.indexOf("GuiSrvEnd"); }
           
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 <= iIdx2)) {
               sNickName = sRecvBuf.substring(iIdx1, iIdx2);
           } else { continue; }
           
           //get Heatsink
           iIdx1 = sRecvBuf.indexOf("@7") + 2;
           iIdx2 = sRecvBuf.indexOf("GuiSrvEnd");
           if ((iIdx1 > 1) && (iIdx2 != -1) && (iIdx1 <= iIdx2)) {
               try {
                   iIsHeatSink = Integer.parseInt(sRecvBuf.substring(iIdx1, iIdx2));
               } catch (NumberFormatException e) { iIsHeatSink = 0x00; }
           } else { iIsHeatSink = 0x00; }
           
           System.out.println("  sSN : " + sSN + " Format ok!");
           
           // A reply from this machine's own IP is shown as "Local".
           if((sHostIP.trim()).equals(PageDataDB.sLocalHostIP)){ sHostIP = "Local"; }
           
           bNeedAdd = true;
           // Any serial that matches, after trimming, in the main list's PageDataDB.iHostList_SN
           // column or in column 2 of the available list blocks the add.
           for(iMHostCnt = 0; iMHostCnt <= (jtMainHostList.getRowCount() -1); iMHostCnt++){
           
               sTmpSN = (jtMainHostList.getValueAt(iMHostCnt, PageDataDB.iHostList_SN)).toString().trim();
               if(sTmpSN.equals(sSN)){ bNeedAdd = false; }

           }
         
           for(iMHostCnt = 0; iMHostCnt <= (jtAvaHostList.getRowCount() -1); iMHostCnt++){
       
               sTmpSN = (jtAvaHostList.getValueAt(iMHostCnt, 2)).toString().trim();
               if(sTmpSN.equals(sSN)){ bNeedAdd = false; }
       
           }
           
           // Rows must already exist, since values are written into them with setValueAt; once
           // iHostCount reaches the row count, new hosts are dropped.
           if ((bNeedAdd) && (iHostCount < jtAvaHostList.getRowCount())){
              
              jtAvaHostList.setValueAt(sHostName.trim(), iHostCount, 0);
              jtAvaHostList.setValueAt(sHostIP.trim(), iHostCount, 1);
              jtAvaHostList.setValueAt(sSN.trim(), iHostCount, 2);
        	  jtAvaHostList.setValueAt(sNickName.trim(), iHostCount, 3);   
              jtAvaHostList.setValueAt(sModelName.trim(), iHostCount, 4); 
              iBP_ID[iHostCount] = iBPID;
              this.iIsHeatSink[iHostCount] = iIsHeatSink;
              
              // Turns the bay code into a disk count in column 5; code 0x04 and unknown codes give
              // 0.
              switch(iBayNumber){
                  
                  case 0x00:  //4disk
                      jtAvaHostList.setValueAt(4, iHostCount, 5);
                      break;
                      
                  case 0x01:  //8disk
                      jtAvaHostList.setValueAt(8, iHostCount, 5);
                      break;
                      
                  case 0x02:  //12disk
                      jtAvaHostList.setValueAt(12, iHostCount, 5);
                      break;
                      
                  case 0x03:  //16disk
                      jtAvaHostList.setValueAt(16, iHostCount, 5);
                      break;
                      
                  case 0x05:  //24disk
                      jtAvaHostList.setValueAt(24, iHostCount, 5);
                      break;
                      
                  default:
                      jtAvaHostList.setValueAt(0, iHostCount, 5);
                      break;
              }
              
              iHostCount += 1;
              
           }
           
         }

         // Reached only when the flag is cleared while the loop runs.
         ms.leaveGroup(ia);
         ms.close();
         System.out.println("srvFinderThread Echo Receive success!");

        } catch (IOException e){
            System.out.println("srvFinderThread Echo Receive Exception!");
            System.out.println("srvFinderThread Echo Exception : " + e);
            // Clearing the flag records that the finder has stopped; the return skips the "Run
            // End!!!" message.
            PageDataDB.bFinderThreadRun = false;
            return;
        } finally {
            if (ms != null) { ms.close(); }
        }
      System.out.println("Run End!!!");
    }
}
