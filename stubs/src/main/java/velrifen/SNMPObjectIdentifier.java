// Stand-in: SNMPObjectIdentifier of the SNMP library SNMPSender was written for (no registry serves it).
// snmp4j's OID does the work; an empty string gives an empty OID.
package velrifen;

import org.snmp4j.smi.OID;

public class SNMPObjectIdentifier extends OID {
  public SNMPObjectIdentifier(String sOID) {
    super(sOID);
  }
}
