// Stand-in: SNMPVarBindList of the SNMP library SNMPSender was written for (no registry serves it).
// The supplementary variable bindings of a trap, handed to the snmp4j PDU.
package velrifen;

import java.util.ArrayList;

import org.snmp4j.smi.VariableBinding;

public class SNMPVarBindList extends ArrayList<VariableBinding> {
  public void addSNMPObject(SNMPVariablePair pair) {
    add(pair);
  }
}
