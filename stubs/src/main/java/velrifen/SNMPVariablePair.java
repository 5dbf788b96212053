// Stand-in: SNMPVariablePair of the SNMP library SNMPSender was written for (no registry serves it).
// One variable binding (OID, value); snmp4j's VariableBinding does the work.
package velrifen;

import org.snmp4j.smi.VariableBinding;

public class SNMPVariablePair extends VariableBinding {
  public SNMPVariablePair(SNMPObjectIdentifier oid, SNMPObject value) {
    super(oid, value);
  }
}
