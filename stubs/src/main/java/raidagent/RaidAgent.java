/*
 * Stand-in: the RAID controller's agent daemon (TCP 8926), for the GUI (velrifen) and agent-helpers' EchoBack.
 * It plays one controller (SN SIM0000000000001, model 61000, 8 bays) with its drives, arrays, LUNs, shots,
 * settings, mail/SNMP settings and event pool, and keeps them for the run. Framing as agent-helpers' sock2srv.java:
 * 01 | len LE32 | payload (payload[0] = 0x02). Page layouts follow velrifen.PageDataDB's getters
 * (page byte p = reply byte p + 8).
 */
package raidagent;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RaidAgent {

  static final String sSN = "SIM0000000000001";
  static final long lnDiskSectors = 1953525168L; // 1 TB
  static final int iBays = 8;
  static final Set<Integer> stPages = Set.of(0, 1, 10, 16, 17, 18, 20, 25, 32, 33, 34);
  // one-byte settings: command id and its byte in page 0 (write buffer, beeper, EQM, RTSR, sync cache,
  // SMART, SMART frequency, NCQ, prefetch, BGRW threshold)
  static final int[] iSetCmd = {0x15, 0x17, 0x48, 0xBF, 0xBD, 0x46, 0x47, 0x9F, 0xAA, 0xBB};
  static final int[] iSetByte = {52, 60, 92, 89, 90, 93, 94, 91, 105, 63};

  int iPort;
  ServerSocket ssAgent;
  Thread tAccept;
  Set<Socket> stConns = ConcurrentHashMap.newKeySet();

  byte[][] bPage = new byte[35][592];
  byte[] bPwd = "00000000".getBytes(StandardCharsets.ISO_8859_1);
  byte[] bSNMP = "01public                        ".getBytes(StandardCharsets.ISO_8859_1);
  byte[][] bMailTo = new byte[10][0];
  byte[][] bSmtp = new byte[11][0]; // by set sub-command: 7 host, 8 from, 9 user, 10 password
  int iPostEvent = 0;
  long lnRtcOffset = 0;
  ArrayDeque<byte[]> dqEvents = new ArrayDeque<>(); // 69-byte records, newest first
  SimpleDateFormat sdfEvent = new SimpleDateFormat("MM/dd/yy HH:mm:ss");

  public RaidAgent(int iPort) {
    this.iPort = iPort;
    byte[] p0 = bPage[0];
    put(p0, 0, "RAID Sim");
    put(p0, 16, "61000");
    put(p0, 32, sSN);
    le(p0, 48, 64, 4);
    p0[52] = 1;
    le(p0, 56, 512, 4);
    p0[60] = 1;
    p0[63] = 0x32;
    put(p0, 64, "FW 1.00.01");
    p0[90] = 1;
    p0[91] = 1;
    p0[93] = 1;
    p0[95] = 1;
    p0[107] = 1;
    put(p0, 112, "RAID Sim");
    Arrays.fill(p0, 128, 256, (byte) 0xFF);
    put(p0, 384, "BC 1.00");
    put(p0, 400, "EFI 1.00");
    put(p0, 416, "BIOS 1.00");
    byte[] p20 = bPage[20];
    le(p20, 16, 3000, 2);
    le(p20, 18, 2950, 2);
    p20[32] = 35;
    p20[33] = 36;
    p20[34] = 34;
    p20[64] = 45;
    p20[65] = 42;
    p20[80] = 1;
    p20[81] = 1;
    p20[97] = 30;
    p20[98] = 100;
    event(4, 0, 1);
    for (int d = 1; d <= 7; d++) {
      bPage[1][383 + d] = (byte) (d == 7 ? 0x19 : 0x09);
      put(bPage[16], 64 * (d - 1), "SIMDISK 1TB");
      put(bPage[16], 64 * (d - 1) + 48, "SD01");
      le(bPage[16], 64 * (d - 1) + 58, lnDiskSectors, 4);
      event(3, 0, 0, d, 0);
    }
    bPage[32][64 * 6] = 1; // drive 7: orphan RAID member
    command(0x10, new int[] {1, 5, 3, 1, 1, 3, 1, 2, 3, 0xA1, 0xA1, 0xA1, 0xA1}, null);
    command(0x26, new int[] {0, 1, 0}, null);
  }

  public void start() throws IOException {
    ssAgent = new ServerSocket();
    ssAgent.setReuseAddress(true);
    ssAgent.bind(new InetSocketAddress("0.0.0.0", iPort));
    tAccept = new Thread(() -> {
      try {
        while (true) {
          Socket sConn = ssAgent.accept();
          stConns.add(sConn);
          Thread tConn = new Thread(() -> serve(sConn));
          tConn.setDaemon(true);
          tConn.start();
        }
      } catch (IOException ex) {
        // server socket closed by stop()
      }
    });
    tAccept.setDaemon(true);
    tAccept.start();
  }

  public void stop() {
    try {
      ssAgent.close();
      tAccept.join();
    } catch (IOException | InterruptedException ex) {
    }
    for (Socket sConn : stConns) {
      try {
        sConn.close();
      } catch (IOException ex) {
      }
    }
  }

  public static void main(String[] args) throws Exception {
    int iPort = args.length > 0 ? Integer.parseInt(args[0]) : 8926;
    new RaidAgent(iPort).start();
    System.out.println("RAID agent stand-in (controller " + sSN + ") listening on 0.0.0.0:" + iPort);
    Thread.currentThread().join();
  }

  // One connection: frames until EOF, each reply header+payload in one write
  void serve(Socket sConn) {
    try (sConn) {
      DataInputStream in = new DataInputStream(sConn.getInputStream());
      OutputStream out = sConn.getOutputStream();
      while (true) {
        byte[] bHead = new byte[5];
        in.readFully(bHead);
        byte[] bReq = new byte[(int) le(bHead, 1, 4)];
        in.readFully(bReq);
        byte[] bRly = reply(bReq);
        byte[] bFrame = new byte[5 + bRly.length];
        bFrame[0] = 1;
        le(bFrame, 1, bRly.length, 4);
        System.arraycopy(bRly, 0, bFrame, 5, bRly.length);
        out.write(bFrame);
      }
    } catch (IOException ex) {
      // EOF or closed
    } finally {
      stConns.remove(sConn);
    }
  }

  synchronized byte[] reply(byte[] q) throws IOException {
    byte[] r = new byte[600];
    r[0] = 2;
    r[1] = q[1];
    switch (q[1]) {
      case 1: // controller command: [2..14] SN, [18] cmdID, [19] N, [20..] params
        r[3] = 0x50;
        r[5] = q[18];
        r[6] = q[19];
        System.arraycopy(q, 20, r, 7, q.length - 20);
        int[] p = new int[q.length - 20];
        for (int i = 0; i < p.length; i++) {
          p[i] = q[20 + i] & 0xFF;
        }
        r[4] = (byte) (isMySN(q, 2) ? command(q[18] & 0xFF, p, r) : 4);
        return r;
      case 2: // agent command: [2] sub-command, [3] N, [4..] data
        r[2] = q[2];
        r[3] = (byte) agent(q, r);
        return r;
      case 3: // event pool
        r = new byte[9 + 69 * dqEvents.size() + 16];
        r[0] = 2;
        r[1] = 3;
        r[3] = 0x50;
        r[4] = (byte) (isMySN(q, 2) ? 0x50 : 4);
        int iAt = 9;
        for (byte[] bEvent : dqEvents) {
          System.arraycopy(bEvent, 0, r, iAt, 69);
          iAt += 69;
        }
        return r;
      default: // 5: keep-alive
        r[2] = q[2];
        r[3] = 0x50;
        return r;
    }
  }

  // reqType 1: returns the status (0x50 = done, else an ErrorCode index); replies with data from r[7]
  int command(int iCmd, int[] p, byte[] r) {
    byte[] p0 = bPage[0];
    byte[] p1 = bPage[1];
    for (int i = 0; i < iSetCmd.length; i++) {
      if (iSetCmd[i] == iCmd) {
        p0[iSetByte[i]] = (byte) p[0];
        return 0x50;
      }
    }
    int a = p.length > 0 ? p[0] : 0;
    switch (iCmd) {
      case 0x01: // read page
        if (!stPages.contains(a)) {
          return 3;
        }
        System.arraycopy(bPage[a], 0, r, 8, 592);
        return 0x50;
      case 0x1D: // password check
        for (int i = 0; i < 8; i++) {
          if (p[i] != bPwd[i]) {
            return 28;
          }
        }
        return 0x50;
      case 0x1C: // set password
        for (int i = 0; i < 8; i++) {
          bPwd[i] = (byte) p[i];
        }
        return 0x50;
      case 0x02: // nickname
        for (int i = 0; i < 16; i++) {
          p0[112 + i] = (byte) p[i];
        }
        return 0x50;
      case 0x10: // create array: arr, level, stripe|0x10 (4K sector), init, init, n, drives, A1..A4
        if (a < 1 || a > 4) {
          return 7;
        }
        if (inUse(a)) {
          return 13;
        }
        if (!fits(p[1], p[5])) {
          return 15;
        }
        for (int k = 0; k < p[5]; k++) {
          if (!isFree(p[6 + k])) {
            return 16;
          }
        }
        byte[] g = arrayPage(a);
        int b = arrayBase(a);
        g[b] = (byte) (p[2] & 0x0F);
        g[b + 1] = (byte) p[1];
        g[b + 3] = (byte) (p[2] >> 4);
        Arrays.fill(g, b + 48, b + 56, (byte) 0xFF);
        for (int k = 0; k < p[5]; k++) {
          g[b + 64 + k] = (byte) p[6 + k];
        }
        setCapacity(a);
        le(g, b + 16, capacity(a) / 2048, 4);
        arrayEvent(0x62, 4, a);
        return 0x50;
      case 0x1B: // delete array
        if (a < 1 || a > 4) {
          return 7;
        }
        if (!inUse(a)) {
          return 25;
        }
        for (int o = 0; o < 512; o += 64) {
          if (bPage[25][o] != 0 && (bPage[25][o + 2] == a || bPage[25][o + 4] == a)) {
            return 23;
          }
        }
        Arrays.fill(arrayPage(a), arrayBase(a), arrayBase(a) + 96, (byte) 0);
        Arrays.fill(arrayPage(a), 416 + arrayBase(a) / 3, 448 + arrayBase(a) / 3, (byte) 0);
        unmapLuns(a);
        event(0x16, 0, a);
        return 0x50;
      case 0x19: // JBOD: drive, 0x80 make / 0x00 release
        if (p[1] == 0x80) {
          if (!isFree(a)) {
            return 16;
          }
          p1[399 + a] = 1;
          return 0x50;
        }
        if (a < 1 || a > iBays || p1[399 + a] != 1) {
          return 24;
        }
        p1[399 + a] = 0;
        unmapLuns(0x80 + a);
        event(0x16, 0, 8 + a);
        return 0x50;
      case 0x26: // LUN map: lun, target (array / 0x80+drive), slice (FF = unmap)
        if (a > 63) {
          return 10;
        }
        if (p[2] != 0xFF && p[1] < 0x80 && (p[1] < 1 || p[1] > 4 || !inUse(p[1]))) {
          return 43;
        }
        if (p[2] != 0xFF && p[1] >= 0x80 && (p[1] - 0x80 < 1 || p[1] - 0x80 > iBays || p1[399 + p[1] - 0x80] != 1)) {
          return 8;
        }
        p0[128 + 2 * a] = (byte) p[2];
        p0[129 + 2 * a] = (byte) (p[2] == 0xFF ? 0xFF : p[1]);
        return 0x50;
      case 0x13: // slice size: arr, slice, MB LE32
        if (a < 1 || a > 4 || !inUse(a)) {
          return 7;
        }
        if (p[1] > 15) {
          return 9;
        }
        long lnMB = p[2] | p[3] << 8 | p[4] << 16 | (long) p[5] << 24;
        long lnSum = 0;
        for (int s = 0; s < 16; s++) {
          lnSum += s == p[1] ? lnMB : le(arrayPage(a), sliceAt(a, s), 4);
        }
        if (lnSum > capacity(a) / 2048) {
          return 19;
        }
        le(arrayPage(a), sliceAt(a, p[1]), lnMB, 4);
        return 0x50;
      case 0x9A: // drive cache: drive, on, 1
        if (a < 1 || a > iBays || (p1[383 + a] & 0x01) == 0) {
          return 55;
        }
        p1[383 + a] = (byte) (p[1] == 1 ? p1[383 + a] | 0x08 : p1[383 + a] & ~0x08);
        return 0x50;
      case 0xA7: // set RTC: YY MM DD DOW hh mm ss
        Calendar cSet = Calendar.getInstance();
        cSet.set(2000 + p[0], p[1] - 1, p[2], p[4], p[5], p[6]);
        lnRtcOffset = cSet.getTimeInMillis() - System.currentTimeMillis();
        return 0x50;
      case 0xA8: // read RTC
        rtcBytes(r, 7);
        return 0x50;
      case 0x69: // expansion: arr, drives to add, A1..A4
      case 0xC5: // migration: arr, old level, new level, total drives, A1..A4
        if (a < 1 || a > 4 || !inUse(a)) {
          return 43;
        }
        int iLevel = iCmd == 0x69 ? arrayPage(a)[arrayBase(a) + 1] : p[2];
        int iAdd = iCmd == 0x69 ? p[1] : p[3] - members(a);
        if (iAdd < 0 || !fits(iLevel, members(a) + iAdd)) {
          return 6;
        }
        if (freeDrives() < iAdd) {
          return 15;
        }
        if (iCmd == 0xC5 && dataSectors(iLevel, p[3]) < capacity(a)) {
          return 65;
        }
        arrayPage(a)[arrayBase(a) + 1] = (byte) iLevel;
        for (int d = 1, n = members(a); iAdd > 0; d++) {
          if (isFree(d)) {
            arrayPage(a)[arrayBase(a) + 64 + n++] = (byte) d;
            iAdd--;
          }
        }
        setCapacity(a);
        arrayEvent(iCmd, 4, a);
        return 0x50;
      case 0x62: // rebuild (progress type 1): arr, 1 start / 0 stop, A1..A4
      case 0x63: // verify (progress type 3)
      case 0xBA: // background read/write: 1 start / 0 stop / 2 pause
        if (a < 1 || a > 4 || !inUse(a)) {
          return 43;
        }
        if (iCmd != 0xBA && arrayPage(a)[arrayBase(a) + 1] == 0) {
          return 39;
        }
        if (iCmd == 0xBA) {
          arrayPage(a)[arrayBase(a) + 10] = (byte) (p[1] == 1 ? 2 : p[1] == 2 ? 3 : 0);
        } else {
          arrayPage(a)[arrayBase(a) + (iCmd == 0x62 ? 48 : 50)] = (byte) (p[1] == 1 ? 0 : 0xFF);
        }
        arrayEvent(iCmd == 0x62 ? 0x9D : iCmd, p[1] == 1 ? 4 : p[1] == 2 ? 3 : 2, a); // 9D: rebuilding in EventPartition
        return 0x50;
      case 0xBC: // unlock drive
        if (a < 1 || a > iBays || (p1[383 + a] & 0x10) == 0) {
          return 62;
        }
        p1[383 + a] &= ~0x10;
        bPage[32][64 * (a - 1)] = 0;
        return 0x50;
      case 0x70: // create shot: shot, source arr, slice, target arr, slice
      case 0x71: // delete shot
      case 0x72: // resynchronize shot
      case 0x73: // split now: shot, 1
      case 0x74: // split schedule: shot, 1 schedule / 2 cancel, YY MM DD DOW hh mm
        if (a < 1 || a > 8) {
          return 41;
        }
        byte[] s = bPage[25];
        int o = 64 * (a - 1);
        if (iCmd == 0x70) {
          if (s[o] != 0) {
            return 42;
          }
          if (p[1] == p[3] && p[2] == p[4]) {
            return 48;
          }
          s[o] = 1;
          for (int i = 1; i <= 4; i++) {
            s[o + 1 + i] = (byte) p[i];
          }
          s[o + 6] = 100;
        } else if (iCmd == 0x71) {
          if (s[o] == 0) {
            return 50;
          }
          Arrays.fill(s, o, o + 64, (byte) 0);
        } else if (iCmd == 0x72) {
          if (s[o] != 6) {
            return 51;
          }
          s[o] = 1;
        } else if (s[o] != 1) {
          return 2;
        } else if (iCmd == 0x73) {
          s[o] = 6;
          s[o + 1] = 0;
          rtcBytes(s, o + 16);
        } else {
          s[o + 1] = (byte) (p[1] == 1 ? 1 : 0);
          s[o + 9] = (byte) p[1];
          for (int i = 0; i < 6; i++) {
            s[o + 10 + i] = (byte) p[2 + i]; // as sent
          }
        }
        if (iCmd == 0x70 || iCmd == 0x72) {
          event(1, 0, iCmd, 4, 0xA0 + a, 0xA0 + a, 0xA0 + a, 0xA0 + a);
        }
        return 0x50;
      case 0xE1: // firmware block: code type, block LE16, 1 = last, data
        if (p[3] == 1) {
          event(0x12, 0, p[0], 0);
        }
        return 0x50;
      default:
        return 0x50;
    }
  }

  // reqType 2: returns the status, data from r[4]
  int agent(byte[] q, byte[] r) throws IOException {
    int iSub = q[2];
    int n = q[3] & 0xFF;
    switch (iSub) {
      case 0x01: // set mail recipient: idx, address
        bMailTo[q[4]] = Arrays.copyOfRange(q, 5, 4 + n);
        break;
      case 0x02: // get mail recipient: idx
        r[4] = 1;
        r[5] = q[4];
        System.arraycopy(bMailTo[q[4]], 0, r, 6, bMailTo[q[4]].length);
        break;
      case 0x03: // controller count
        r[4] = 1;
        break;
      case 0x04: // SN of controller i
        if (q[4] != 0) {
          return 4;
        }
        put(r, 4, sSN);
        break;
      case 0x05: // get host / from / user
      case 0x06:
      case 0x0B:
        byte[] bValue = bSmtp[iSub == 0x05 ? 7 : iSub == 0x06 ? 8 : 9];
        r[4] = (byte) bValue.length;
        System.arraycopy(bValue, 0, r, 5, bValue.length);
        break;
      case 0x07: // set host / from / user / password
      case 0x08:
      case 0x09:
      case 0x0A:
        bSmtp[iSub] = Arrays.copyOfRange(q, 4, 4 + n);
        break;
      case 0x0E: // set post-event flag
        iPostEvent = q[4];
        // fall through
      case 0x0D: // get post-event flag
        r[4] = (byte) iPostEvent;
        break;
      case 0x0F: // clear the event pool: SN at [3..15]
        if (!isMySN(q, 3)) {
          return 4;
        }
        dqEvents.clear();
        break;
      case 0x10: // set SNMP blob
        System.arraycopy(q, 4, bSNMP, 0, 32);
        break;
      case 0x11: // get SNMP blob
        System.arraycopy(bSNMP, 0, r, 5, 32);
        break;
      case 0x12: // scan slot i: only slot 0 holds a controller
        r[5] = q[4];
        if (q[4] == 0) {
          r[4] = 1;
          put(r, 6, "Server:0@1" + sSN + "@2" + InetAddress.getLocalHost() + "@3" + bPage[0][95] + "@4"
              + bPage[0][107] + "@5" + text(bPage[0], 16) + "@6" + text(bPage[0], 112) + "@7" + bPage[20][3]
              + "GuiSrvEnd");
        }
        break;
      default:
        break;
    }
    return 0x50;
  }

  // ---- state helpers ----

  boolean isMySN(byte[] q, int iAt) {
    return new String(q, iAt, 13, StandardCharsets.ISO_8859_1).replace('\0', ' ').trim().equals(sSN.substring(0, 13));
  }

  // page 1 holds arrays 1 and 2, page 10 arrays 3 and 4; each block is 96 bytes
  byte[] arrayPage(int a) {
    return bPage[a < 3 ? 1 : 10];
  }

  int arrayBase(int a) {
    return (a - 1) % 2 * 96;
  }

  int sliceAt(int a, int s) {
    return s < 8 ? arrayBase(a) + 16 + 4 * s : 416 + arrayBase(a) / 3 + 4 * (s - 8);
  }

  boolean inUse(int a) {
    return arrayPage(a)[arrayBase(a) + 2] != 0;
  }

  int members(int a) {
    int n = 0;
    while (n < 32 && arrayPage(a)[arrayBase(a) + 64 + n] != 0) {
      n++;
    }
    return n;
  }

  long capacity(int a) {
    return (arrayPage(a)[arrayBase(a) + 11] & 0xFFL) << 32 | le(arrayPage(a), arrayBase(a) + 12, 4);
  }

  void setCapacity(int a) {
    byte[] g = arrayPage(a);
    int b = arrayBase(a);
    long lnSectors = dataSectors(g[b + 1], members(a));
    g[b + 2] = (byte) members(a);
    g[b + 11] = (byte) (lnSectors >> 32);
    le(g, b + 12, lnSectors, 4);
  }

  // levels: 0, 1, 5, 8 = RAID 6, 6 = RAID 0+1; the least drives as frmCreateArray and frmAdvMigrate give them
  static boolean fits(int iLevel, int n) {
    return iLevel == 0 ? n >= 2 : iLevel == 1 ? n == 2 : iLevel == 5 ? n >= 3 : iLevel == 8 ? n >= 5
        : iLevel == 6 && n >= 4 && n % 2 == 0;
  }

  static long dataSectors(int iLevel, int n) {
    return lnDiskSectors * (iLevel == 0 ? n : iLevel == 1 ? 1 : iLevel == 5 ? n - 1 : iLevel == 8 ? n - 2 : n / 2);
  }

  // present, not locked, no JBOD, in no array
  boolean isFree(int d) {
    if (d < 1 || d > iBays || (bPage[1][383 + d] & 0x11) != 0x01 || bPage[1][399 + d] == 1) {
      return false;
    }
    for (int a = 1; a <= 4; a++) {
      for (int m = 0; m < 32; m++) {
        if (arrayPage(a)[arrayBase(a) + 64 + m] == d) {
          return false;
        }
      }
    }
    return true;
  }

  int freeDrives() {
    int n = 0;
    for (int d = 1; d <= iBays; d++) {
      n += isFree(d) ? 1 : 0;
    }
    return n;
  }

  void unmapLuns(int iTarget) {
    for (int l = 0; l < 64; l++) {
      if ((bPage[0][129 + 2 * l] & 0xFF) == iTarget) {
        bPage[0][128 + 2 * l] = (byte) 0xFF;
        bPage[0][129 + 2 * l] = (byte) 0xFF;
      }
    }
  }

  Calendar rtc() {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(System.currentTimeMillis() + lnRtcOffset);
    return c;
  }

  // YY MM DD DOW (Monday 1 .. Sunday 7) hh mm ss
  void rtcBytes(byte[] b, int iAt) {
    Calendar c = rtc();
    int[] iV = {c.get(Calendar.YEAR) - 2000, c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE),
        (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    for (int i = 0; i < 7; i++) {
      b[iAt + i] = (byte) iV[i];
    }
  }

  void arrayEvent(int iOp, int iState, int a) {
    event(1, 0, iOp, iState, 0xA0 + a, 0xA0 + a, 0xA0 + a, 0xA0 + a);
  }

  // record: "MM/dd/yy HH:mm:ss" + 18 spaces, 30 body bytes, "vwxy"
  void event(int... iBody) {
    byte[] bEvent = new byte[69];
    put(bEvent, 0, String.format("%-35s", sdfEvent.format(rtc().getTime())));
    for (int i = 0; i < iBody.length; i++) {
      bEvent[35 + i] = (byte) iBody[i];
    }
    put(bEvent, 65, "vwxy");
    dqEvents.addFirst(bEvent);
    if (dqEvents.size() > 1000) {
      dqEvents.removeLast();
    }
  }

  // ---- byte helpers ----

  static void put(byte[] b, int iAt, String s) {
    byte[] bS = s.getBytes(StandardCharsets.ISO_8859_1);
    System.arraycopy(bS, 0, b, iAt, bS.length);
  }

  static String text(byte[] b, int iAt) {
    return new String(b, iAt, 16, StandardCharsets.ISO_8859_1).replace('\0', ' ').trim();
  }

  static void le(byte[] b, int iAt, long v, int n) {
    for (int i = 0; i < n; i++) {
      b[iAt + i] = (byte) (v >> 8 * i);
    }
  }

  static long le(byte[] b, int iAt, int n) {
    long v = 0;
    for (int i = n - 1; i >= 0; i--) {
      v = v << 8 | b[iAt + i] & 0xFF;
    }
    return v;
  }
}
