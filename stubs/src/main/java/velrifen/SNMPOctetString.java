// Stand-in: SNMPOctetString of the SNMP library SNMPSender was written for (no registry serves it).
// SNMPSender loads it by name (velrifen.SNMPOctetString); snmp4j's OctetString does the work.
package velrifen;

import org.snmp4j.smi.OctetString;

public class SNMPOctetString extends OctetString implements SNMPObject {
  public SNMPOctetString() {
  }

  public void setValue(Object o) {
    setValue(o.toString());
  }
}
