// Stand-in: SNMPv1TrapPDU of the SNMP library SNMPSender was written for (no registry serves it).
// An SNMPv1 Trap-PDU; snmp4j's PDUv1 does the work.
package velrifen;

import java.util.List;

import org.snmp4j.PDUv1;
import org.snmp4j.smi.VariableBinding;

public class SNMPv1TrapPDU extends PDUv1 {
  public SNMPv1TrapPDU(SNMPObjectIdentifier enterprise, SNMPIPAddress agentAddress, int iGenericTrap, int iSpecificTrap,
                       SNMPTimeTicks timestamp, SNMPVarBindList varBindList) {
    setType(V1TRAP);
    setEnterprise(enterprise);
    setAgentAddress(agentAddress);
    setGenericTrap(iGenericTrap);
    setSpecificTrap(iSpecificTrap);
    setTimestamp(timestamp.getValue());
    addAll(varBindList);
  }

  public List<? extends VariableBinding> getVarBindList() {
    return getVariableBindings();
  }
}
