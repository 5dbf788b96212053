// Stand-in: SNMPv2TrapPDU of the SNMP library SNMPSender was written for (no registry serves it).
// An SNMPv2-Trap-PDU: sysUpTime.0 and snmpTrapOID.0 first, then the given bindings; snmp4j's PDU does the work.
package velrifen;

import java.util.List;

import org.snmp4j.PDU;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.smi.VariableBinding;

public class SNMPv2TrapPDU extends PDU {
  public SNMPv2TrapPDU(SNMPTimeTicks sysUptime, SNMPObjectIdentifier snmpTrapOID, SNMPVarBindList varBindList) {
    setType(TRAP);
    add(new VariableBinding(SnmpConstants.sysUpTime, sysUptime));
    add(new VariableBinding(SnmpConstants.snmpTrapOID, snmpTrapOID));
    addAll(varBindList);
  }

  public List<? extends VariableBinding> getVarBindList() {
    return getVariableBindings();
  }
}
