// Stand-in: SNMPTimeTicks of the SNMP library SNMPSender was written for (no registry serves it).
// snmp4j's TimeTicks does the work; TimeTicks are 32 bits on the wire, so the value is taken modulo 2^32.
package velrifen;

import org.snmp4j.smi.TimeTicks;

public class SNMPTimeTicks extends TimeTicks {
  public SNMPTimeTicks(long lTicks) {
    super(lTicks & 0xFFFFFFFFL);
  }
}
