// Stand-in: SNMPTrapSenderInterface of the SNMP library SNMPSender was written for (no registry serves it).
// Sends traps over UDP to port 162 of the given host; snmp4j encodes (v1 for SNMPv1TrapPDU, else v2c) and sends.
package velrifen;

import java.io.IOException;
import java.net.InetAddress;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SNMPTrapSenderInterface {
  private Snmp snmp;

  public SNMPTrapSenderInterface() throws IOException {
    snmp = new Snmp(new DefaultUdpTransportMapping());
  }

  public void sendTrap(InetAddress hostAddress, String community, PDU pdu) throws IOException {
    CommunityTarget<UdpAddress> target = new CommunityTarget<>(new UdpAddress(hostAddress, 162), new OctetString(community));
    target.setVersion(pdu instanceof PDUv1 ? SnmpConstants.version1 : SnmpConstants.version2c);
    snmp.send(pdu, target);
  }
}
