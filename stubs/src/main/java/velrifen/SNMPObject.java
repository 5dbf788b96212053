// Stand-in: SNMPObject of the SNMP library SNMPSender was written for (no registry serves it).
// A value that SNMPSender fills with setValue; it is an snmp4j Variable, which does the BER work.
package velrifen;

import org.snmp4j.smi.Variable;

public interface SNMPObject extends Variable {
  void setValue(Object o);
}
