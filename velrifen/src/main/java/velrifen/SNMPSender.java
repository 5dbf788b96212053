/*
 * Sends one SNMP trap per device event, carrying a single text message. The constructor builds the
 * fixed trap identifiers and resolves the value class by reflection. SendEvent builds the message,
 * looks up the target and the protocol version for the device's serial number in PageDataDB, and
 * sends either a v1 or a v2 trap.
 */
package velrifen;

import java.net.InetAddress;

public class SNMPSender {

	String community = "public";
	InetAddress hostAddress;

  SNMPObjectIdentifier enterpriseOID;
  SNMPObjectIdentifier snmpTrapOID;
  SNMPIPAddress agentAddress;
  SNMPTimeTicks sysUptime;
  SNMPTimeTicks timestamp;
  int genericTrap;
  int specificTrap;

  String valueTypeString;
  Class valueClass;
  SNMPObjectIdentifier V1itemID;
  SNMPObjectIdentifier V2itemID;

  SNMPTrapSenderInterface trapSenderInterface;
  /**
   * Taken at construction; every trap's uptime is measured from this moment.
   */
  long lnStartTime = System.currentTimeMillis();

  public SNMPSender() {
    sysUptime = new SNMPTimeTicks( 0 );
    timestamp = new SNMPTimeTicks( 0 );
    // In SNMPv1, generic trap 6 means enterprise-specific, so specificTrap selects the event type.
    genericTrap = 6;
    specificTrap = 1;
    valueTypeString = this.getClass().getPackage().getName() +
                      ".SNMPOctetString";

  	try {
      enterpriseOID = new SNMPObjectIdentifier( ".1.3.6.1.4.1.15156.1.1.2.1" );
      snmpTrapOID = new SNMPObjectIdentifier( ".1.3.6.1.4.1.15156.1.1.3.1" );
      V1itemID = new SNMPObjectIdentifier( "" );
      V2itemID = new SNMPObjectIdentifier( "" );
      // The class name is the current package plus ".SNMPOctetString", and SendEvent instantiates
      // it once per message.
      valueClass = Class.forName( valueTypeString );

      trapSenderInterface = new SNMPTrapSenderInterface();

    } catch ( Exception e ) {
      System.out.println( "Exception during trap send:  " + e + "\n" );
    }

  }

  public void SendEvent( String sIP, String sModel, String sSN, String sDate, String sEvent) {
    // For example, model "M1", serial "S9", date "d" and event "Disk failed" give "[model:M1
    // serial no.:S9 date:d] : Disk failed".
    String sTmpMsg = "[model:" + sModel + " serial no.:" + sSN + " date:" + sDate + "] : " + sEvent;
    try {
      SNMPVarBindList varBindList = new SNMPVarBindList();
      SNMPObject itemValue = (SNMPObject)valueClass.newInstance();
      itemValue.setValue( sTmpMsg );
      String sTargetIP = PageDataDB.GetSNMPTarget(sSN);
      // A blank configured target makes the trap go to sIP, the same address that is reported as
      // the agent.
      if (sTargetIP.trim().equals("")) sTargetIP = sIP;
  		hostAddress = InetAddress.getByName( sTargetIP );
      agentAddress = new SNMPIPAddress( sIP );
      // hundredths of a second since the sender was made, at this trap
      sysUptime = new SNMPTimeTicks( (System.currentTimeMillis() - lnStartTime)/10 );
      // 12,345 ms after construction gives 1234 ticks, used both as the v1 timestamp and as the v2
      // uptime.
      timestamp = sysUptime;
      // Version 1 builds a v1 PDU with the enterprise OID, agent address and trap types. Any other
      // value builds a v2 PDU from the uptime and trap OID.
      if (PageDataDB.GetSNMPVer(sSN) == 1) {
        varBindList.addSNMPObject( new SNMPVariablePair( V1itemID, itemValue ) );
        SNMPv1TrapPDU pdu = new SNMPv1TrapPDU( enterpriseOID,
                                               agentAddress,
                                               genericTrap,
                                               specificTrap,
                                               timestamp,
                                               varBindList
                                             );
        trapSenderInterface.sendTrap( hostAddress, community, pdu );
        System.out.println("Sending V1 trap to " + hostAddress + ":\n");
        System.out.println("  supplementary vars: " + pdu.getVarBindList() + "\n");
      }
      else {
        varBindList.addSNMPObject( new SNMPVariablePair( V2itemID, itemValue) );

        SNMPv2TrapPDU pdu = new SNMPv2TrapPDU( sysUptime,
                                               snmpTrapOID,
                                               varBindList
                                             );
        trapSenderInterface.sendTrap( hostAddress, community, pdu );
        System.out.println("Sending V2 trap to " + hostAddress + ":\n");
        System.out.println("  var bind list:      " + pdu.getVarBindList() + "\n");        
      }
    } catch ( Exception e ) {
      System.out.println( "Exception during trap send:  " + e + "\n" );
    }
  }
}
