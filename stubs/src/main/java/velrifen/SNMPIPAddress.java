// Stand-in: SNMPIPAddress of the SNMP library SNMPSender was written for (no registry serves it).
// snmp4j's IpAddress does the work.
package velrifen;

import org.snmp4j.smi.IpAddress;

public class SNMPIPAddress extends IpAddress {
  public SNMPIPAddress(String sIP) {
    super(sIP);
  }
}
