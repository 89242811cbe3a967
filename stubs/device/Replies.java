/*
 * Stand-in for the access point: the replies. A store keyed by GET command id holds the payload
 * each GET answers; SETs of the same layout replace it, SETs of another layout are turned into
 * the GET layout; replies only a device makes are built from the settings and the live state.
 */
package device;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

public class Replies
{
    static final int FILE_TRANSFER = 2;
    static final int FILE_TRANSFER_CONT = 3;

    /** SET -> GET pairs whose payloads have the same layout: the SET payload becomes the GET reply. */
    static final String[][] SAME = {
        {"SetRoutes", "GetRoutes"}, {"SetRules", "GetRules"}, {"SetDynRoute", "GetDynRoute"},
        {"SET_VPN", "GET_VPN"}, {"SetFirewall_Input", "GetFirewall_Input"}, {"SetFirewall_Fwd", "GetFirewall_Fwd"},
        {"SetFirewall_Out", "GetFirewall_Out"}, {"SetFirewall_FlowMarks", "GetFirewall_FlowMarks"},
        {"SetDNAT", "GetDNAT"}, {"SetSNAT", "GetSNAT"}, {"SETTCRules", "GETTCRules"},
        {"SETQosClasses", "GETQosClasses"}, {"SETQosPolicies", "GETQosPolicies"}, {"SETQosQueues", "GETQosQueues"},
        {"SETLSBW", "GETLSBW"}, {"SetWless", "GetWless"}, {"SetHOTWless", "GetWless"},
        {"SetHOTDHCP", "GetHOTDHCP"}, {"SetHOTRadius", "GetHOTRadius"}, {"SetHOTAuth", "GetHOTAuth"},
        {"SetHOTWalled", "GetHOTWalled"}, {"SetHOTAdvLinks", "GetHOTAdvLinks"}, {"SetHOTWeb", "GetHOTWeb"},
        {"SetDectGen", "GetDect"}, {"WiMAX_SET", "WiMAX_GET"}, {"MESH_SET", "MESH_GET"},
        {"MESH_FILTER_SET", "MESH_FILTER_GET"}};
    /** GET_SERV_ALL segments written by the SET_SERV_* commands: offset of each. */
    static final Object[][] SERV = {{"SET_SERV_SSH", 0}, {"SET_SERV_SNMP", 3}, {"SET_SERV_HTTP", 39},
        {"SET_SERV_NTP", 42}, {"SET_SERV_DATE", 303}, {"SET_SERV_WD", 306}};
    /** Sys tune fields, in the order of the GET and SET payloads, with the defaults used until set. */
    static final String[] TUNE = {"conntrack_max", "tcp_timeout_established", "tcp_timeout_time_wait",
        "tcp_fin_timeout", "tcp_keepalive_time", "tcp_max_syn_backlog", "tcp_synack_retries", "tcp_syn_retries",
        "tcp_syncookies", "neigh_gc_thresh1", "neigh_gc_thresh2", "neigh_gc_thresh3"};
    static final int[] TUNE_DEF = {16384, 432000, 120, 60, 7200, 1024, 5, 5, 1, 128, 512, 1024};

    static final List<DeviceStandIn.Conn> conns = new CopyOnWriteArrayList<DeviceStandIn.Conn>();
    static long rxBytes, txBytes, rxPkts, txPkts;
    static long start = System.currentTimeMillis();

    final Properties S;
    final String fw;
    final String[] ifaces;
    String hostname;
    final byte[] requestKey = new byte[16];
    final Map<Integer, byte[]> store = new HashMap<Integer, byte[]>();
    final Map<String, byte[]> dhcp = new LinkedHashMap<String, byte[]>();
    final Map<String, byte[]> wan = new LinkedHashMap<String, byte[]>();
    final Map<String, Long> wlessReset = new HashMap<String, Long>();
    final Map<Integer, List<String>> handsets = new HashMap<Integer, List<String>>();
    final StringBuilder dectLog = new StringBuilder();
    byte[] config;
    long lastThroughT = System.currentTimeMillis(), lastThroughRx, lastThroughTx;

    Replies(Properties s)
    {
        S = s;
        fw = s.getProperty("firmware");
        ifaces = s.getProperty("ifaces").split(",");
        hostname = s.getProperty("hostname");
        DeviceStandIn.RND.nextBytes(requestKey);
    }

    static synchronized void count(int bytes, boolean rx)
    {
        if (rx) { rxBytes += bytes; rxPkts++; }
        else { txBytes += bytes; txPkts++; }
    }

    // ---------------------------------------------------------------- reply

    static class Reply
    {
        int status;
        byte[] payload;
        int total;

        Reply(int status, byte[] payload, int total)
        {
            this.status = status;
            this.payload = payload;
            this.total = total;
        }
    }

    static Reply ok(byte[] p)
    {
        return new Reply(0, p, 0);
    }

    static Reply ok()
    {
        return ok(new byte[0]);
    }

    /** Error reply: status 1, NUL-terminated text. */
    static Reply error(String text)
    {
        System.out.println("  error: " + text);
        return new Reply(1, (text + "\0").getBytes(), 0);
    }

    static int id(String name)
    {
        return DeviceStandIn.id(name);
    }

    synchronized Reply handle(DeviceStandIn.Conn c, int type, int cmd, String name, int fileSize, byte[] p) throws Exception
    {
        if (type == FILE_TRANSFER || type == FILE_TRANSFER_CONT)
            return upload(c, cmd, name, type, fileSize, p);
        if (cmd == id("SET_KEY"))
            return error("Key refused: this stand-in validates no key");
        if ((cmd == id("REBOOT") || cmd == id("RESTORE")) && p.length > 0 && p[0] == 0
                && S.getProperty(cmd == id("REBOOT") ? "rebootQuestion" : "restoreQuestion") != null)
            return error(S.getProperty(cmd == id("REBOOT") ? "rebootQuestion" : "restoreQuestion")); // asked first; the answer comes back as byte 1 (yes) or 2 (no)
        if (cmd == id("REBOOT")) { start = System.currentTimeMillis(); return ok(); }
        if (cmd == id("RESTORE")) { DeviceStandIn.load(); return ok(); }
        if (cmd == id("GetConfig")) return config(c);
        if (name.startsWith("SetFirewall_")) p = fwLimits(p);
        if (cmd == id("SetWless") || cmd == id("SetHOTWless")) p = wlessServers(p);
        if (cmd == id("SetDynRoute")) p = text(p, 0, p.length).getBytes(); // the XML without the zero byte that ends it
        for (String[] pair : SAME)
            if (cmd == id(pair[0])) { store.put(id(pair[1]), p); return ok(); }
        for (Object[] seg : SERV)
            if (cmd == id((String) seg[0]))
            {
                byte[] all = servAll();
                System.arraycopy(p, 0, all, (Integer) seg[1], Math.min(p.length, all.length - (Integer) seg[1]));
                store.put(id("GET_SERV_ALL"), all);
                return ok();
            }
        if (cmd == id("SetIfaces") && badVlan(p) != null) return error("VLAN tag out of range (0-4094): " + badVlan(p));
        if (cmd == id("SetIfaces") || cmd == id("SetHOTLAN")) { store.put(id("GetIfaces"), withHardware(ifacesFromSet(p))); return ok(); }
        if (cmd == id("SetSysTune")) { store.put(id("GetSysTune"), concat(Arrays.copyOf(p, 48), tune())); return ok(); }
        if (cmd == id("SET_DHCP")) { dhcpFromSet(p); return ok(); }
        if ((cmd == id("SetWan") || cmd == id("SetHOTWANIface")) && p.length >= 257) { wanFromSet(p); return ok(); }
        if (cmd == id("SetHOTEnable")) { store.put(id("GetHOTEnable"), hotEnable(p[0], Arrays.copyOfRange(p, 1, 7))); return ok(); }
        if (cmd == id("SetSystemProps")) { hostname = text(p, 0, 33); return ok(); }
        if (cmd == id("SET_SERV_PASSWD")) return password(p);
        if (cmd == id("SetCountryCode")) return setCountryCode(p);
        if (cmd == id("SetDectReg")) return ok(dectRegister(p[0]));
        if (cmd == id("UpgradeDectModule")) { dectLog.append("DECT module " + p[0] + " upgraded\n"); return ok(); }
        if (cmd == id("GetDect")) return ok(dect());
        if (cmd == id("WiMAX_GETSTATUS")) return ok(wimaxStatus());
        if (store.containsKey(cmd)) return ok(store.get(cmd));
        if (cmd == id("WiMAX_GET")) return ok(wimax());
        if (cmd == id("GetIfaces")) return ok(ifaces());
        if (cmd == id("GetRoutes")) return ok(routes());
        if (cmd == id("GetRIP_Table")) return ok(store.containsKey(id("GetRoutes")) ? store.get(id("GetRoutes")) : routes());
        if (cmd == id("GetCountryCode")) return ok(countryCode());
        if (cmd == id("GetWless")) return ok(wless());
        if (cmd == id("GetDynRoute")) return ok(dynRoute().getBytes());
        if (cmd == id("GetSystemProps")) return ok(systemProps());
        if (cmd == id("GetProps")) return ok(props());
        if (cmd == id("GetThroughput")) return ok(throughput());
        if (cmd == id("GetIfacesStats")) return ok(ifacesStats());
        if (cmd == id("GetARPs")) return ok(arps());
        if (cmd == id("GetOpenConns")) return ok(openConns());
        if (cmd == id("GetWlessStats")) return ok(wlessStats());
        if (cmd == id("SetWlessStats")) { wlessReset.put(text(p, 0, 16), System.currentTimeMillis()); return ok(); }
        if (cmd == id("GetHotRadiusStats")) return ok(radiusStats());
        if (cmd == id("GetSysTune")) return ok(concat(tune(), tune()));
        if (cmd == id("GET_KEY")) return ok(concat(new byte[] {(byte) requestKey.length, 0}, requestKey));
        if (cmd == id("GET_DHCP")) return ok(records(dhcp));
        if (cmd == id("GetLeases")) return ok(leases());
        if (cmd == id("GetWan")) return ok(records(wan));
        if (cmd == id("GET_SERV_ALL")) return ok(servAll());
        if (cmd == id("GetHOTEnable")) return ok(hotEnable((byte) 0, new byte[6]));
        if (cmd == id("GetHOTUsers")) return ok(hotUsers());
        if (cmd == id("DeleteHotUsers")) { for (int i = 0; i + 6 <= p.length; i += 6) deletedUsers.add(Arrays.toString(Arrays.copyOfRange(p, i, i + 6))); return ok(); }
        if (cmd == id("SurveyList")) return ok(survey(text(p, 0, 16)));
        if (cmd == id("AssocList")) return ok(assocList(text(p, 0, 16)));
        if (cmd == id("SetAssocList")) { assocCommands(p); return ok(); }
        if (cmd == id("BestChannel")) return ok(bestChannel(text(p, 0, 16)));
        if (cmd == id("GetUtil") && p[1] == 1 && text(p, 10, 64).isEmpty()) return error((p[0] == 1 ? "ping" : "traceroute") + ": unknown host");
        if (cmd == id("GetUtil")) return ok(c.util.run(p));
        if (cmd == id("GETQosStats")) return ok(qosStats(text(p, 0, 36)));
        if (name.startsWith("GetFirewall_") || cmd == id("GetSNAT") || cmd == id("GetDNAT"))
            return ok(pad("ACCEPT", 32)); // policy, no rules yet
        if (name.toUpperCase().contains("GET"))
            return ok(new byte[cmd == id("GetDect") || cmd == id("GetSprintInfo") ? 4096 : 1024]); // nothing stored yet: empty lists, zero fields
        return ok(); // save, reboot answers, resets, commands without a GET
    }

    // ---------------------------------------------------------------- transfers

    /** A header-only FILE_TRANSFER gives the size; fragments (FILE_TRANSFER, then FILE_TRANSFER_CONT) follow. */
    Reply upload(DeviceStandIn.Conn c, int cmd, String name, int type, int fileSize, byte[] p)
    {
        if (type == FILE_TRANSFER && p.length == 0)
        {
            c.uploads.put(cmd, new ByteArrayOutputStream());
            c.uploadSize.put(cmd, fileSize);
            return ok();
        }
        ByteArrayOutputStream b = c.uploads.get(cmd);
        if (b == null) { b = new ByteArrayOutputStream(); c.uploads.put(cmd, b); c.uploadSize.put(cmd, fileSize); }
        b.write(p, 0, p.length);
        System.out.println("  " + name + " upload " + b.size() + " of " + c.uploadSize.get(cmd) + " bytes");
        if (b.size() >= c.uploadSize.get(cmd))
        {
            if (cmd == id("RestoreConfig")) config = b.toByteArray();
            if (name.startsWith("UpgradeDect")) dectLog.append("telephony firmware received, " + b.size() + " bytes"
                    + (cmd == id("UpgradeDect") ? ", configuration kept\n" : ", configuration overwritten\n"));
            c.uploads.remove(cmd);
        }
        return ok();
    }

    /** Configuration backup in chunks, the total in header bytes 6-9: the last configuration restored, or the settings file. */
    Reply config(DeviceStandIn.Conn c) throws Exception
    {
        byte[] all = config;
        if (all == null)
        {
            FileInputStream in = new FileInputStream(DeviceStandIn.settingsFile);
            all = in.readAllBytes();
            in.close();
        }
        int n = Math.min(8000, all.length - c.confCursor);
        Reply r = new Reply(0, Arrays.copyOfRange(all, c.confCursor, c.confCursor + n), all.length);
        c.confCursor += n;
        if (n == 0 || c.confCursor >= all.length) c.confCursor = 0;
        return r;
    }

    // ---------------------------------------------------------------- SET -> GET conversions

    /** SetIfaces writes each 42-byte record's size high byte first; GetIfaces reads it low byte first.
     *  A virtual interface (kind 6) sent disabled is a deleted one: the device no longer lists it. */
    static byte[] ifacesFromSet(byte[] p)
    {
        byte[] g = p.clone();
        int n = g[0] & 0xff, head = g.length - 42 * n, kept = 0;
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(g, 0, head);
        for (int i = 0, off = head; i < n; i++, off += 42)
        {
            byte t = g[off];
            g[off] = g[off + 1];
            g[off + 1] = t;
            if (g[off + 38] != 6 || g[off + 37] != 0) { o.write(g, off, 42); kept++; }
        }
        g = o.toByteArray();
        g[0] = (byte) kept;
        return g;
    }

    /** The device's own interfaces (settings "ifaces") that no record of a SetIfaces names stay listed,
     *  unconfigured: a device lists its hardware whatever the SET left out (the wizard first sends eth0 alone). */
    byte[] withHardware(byte[] g)
    {
        int n = g[0] & 0xff, head = g.length - 42 * n, added = 0;
        List<String> named = new ArrayList<String>();
        for (int i = 0; i < n; i++) named.add(text(g, head + 42 * i + 2, 16));
        B b = new B();
        b.bytes(g);
        for (String i : ifaces)
            if (!named.contains(i))
            {
                b.le16(42);
                b.text(i, 16);
                b.bytes(new byte[13]);
                for (String m : S.getProperty(i + ".mac").split(":")) b.u8(Integer.parseInt(m, 16));
                b.bytes(new byte[5]);
                added++;
            }
        byte[] r = b.get();
        r[0] = (byte) (n + added);
        return r;
    }

    /** The first VLAN record (kind 8, named base_tag) whose tag is not 0-4094, as the device's vconfig refuses it; or null. */
    static String badVlan(byte[] p)
    {
        int n = p[0] & 0xff;
        for (int off = p.length - 42 * n; off >= 0 && off < p.length; off += 42)
        {
            String name = text(p, off + 2, 16);
            if (p[off + 38] != 8) continue;
            try
            {
                int tag = Integer.parseInt(name.substring(name.lastIndexOf('_') + 1));
                if (tag >= 0 && tag <= 4094) continue;
            }
            catch (NumberFormatException ex) { }
            return name;
        }
        return null;
    }

    /** SetFirewall_*: policy (32), then per rule 163 bytes and tagged blocks ('+' limit, '*' ICMP, '3' ports, '5' state,
     *  '-' flowmark, ',' MAC, 5 new flowmark). The '+' block carries the rate typed; the device keeps, and its GET
     *  returns, 10000 / rate. */
    static byte[] fwLimits(byte[] p)
    {
        byte[] g = p.clone();
        for (int o = 32 + 163; o <= g.length; o += 163)
            for (int len = 0; o < g.length && len >= 0; )
            {
                int t = g[o] & 0xff;
                len = t == '+' ? 8 : t == '*' || t == '5' ? 4 : t == '3' || t == ',' ? 12 : t == '-' || t == 5 ? 36 : -1;
                int rate = t == '+' ? (g[o + 1] & 0xff) | (g[o + 2] & 0xff) << 8 | (g[o + 3] & 0xff) << 16 | (g[o + 4] & 0xff) << 24 : 0;
                for (int i = 0; rate != 0 && i < 4; i++) g[o + 1 + i] = (byte) ((10000 / rate) >>> (8 * i));
                if (len >= 0) o += 1 + len;
            }
        return g;
    }

    /** SetWless, SetHOTWless: the RADIUS server addresses of each record's WPA block (the server, and after 2.2.3 in
     *  the new layout the accounting and second servers, 14 bytes apart), and after 2.3.6 those of the three virtual
     *  APs' blocks of 1534 bytes that end the record, come first byte first; the GetWless parsers read the first byte
     *  as the last, so they go back reversed. Records have the size of wless()'s. */
    byte[] wlessServers(byte[] p)
    {
        boolean old = wrap("210") || (Integer.parseInt(S.getProperty("vendor")) & 0x3F) == 5;
        int wpa = 156 + (wrap("120") ? 1 : 2) + (wrap("200") ? 0 : 1), n = 0;
        for (String i : ifaces)
            if (Boolean.parseBoolean(S.getProperty(i + ".wireless", "false"))) n++;
        byte[] g = p.clone();
        for (int off = 0, rec = (wless().length - 16) / n; off + rec <= g.length; off += rec)
            for (int s = 0; s < (old || wrap("223") ? 1 : 4); s++)
            {
                reverse(g, off + wpa + 135 + 14 * s, 4);
                for (int v = 1; v <= (old || wrap("236") ? 0 : 3); v++) reverse(g, off + rec - 1534 * v + 270 + 14 * s, 4);
            }
        return g;
    }

    /** SET_DHCP: server (4), relay (6) and client (5) records of one interface, addresses in forward order
     *  and numbers big-endian; GET_DHCP has a count, addresses reversed and numbers little-endian. */
    void dhcpFromSet(byte[] p)
    {
        int i = 0;
        while (i < p.length)
        {
            int t = p[i] & 0xff;
            int len = t == 4 ? 163 : t == 6 ? 33 : t == 5 ? 18 : 0;
            if (len == 0 || i + 1 + len > p.length) break;
            byte[] r = Arrays.copyOfRange(p, i, i + 1 + len);
            int[][] flip = t == 4
                ? new int[][] {{17, 4}, {21, 4}, {25, 4}, {29, 4}, {33, 4}, {37, 4}, {41, 4}, {45, 4}, {49, 4},
                               {85, 4}, {91, 4}, {95, 4}, {103, 2}, {113, 4}, {117, 4}, {121, 4}, {125, 2}}
                : t == 6 ? new int[][] {{17, 4}, {21, 4}, {25, 4}, {29, 4}} : new int[0][];
            for (int[] f : flip)
                reverse(r, 1 + f[0], f[1]);
            dhcp.put(text(r, 1, 16) + "/" + t, r);
            i += 1 + len;
        }
    }

    /** SetWan: PPPoE (20) and PPTP (21) records with big-endian demand time and MTU and no status;
     *  GetWan has a count, little-endian numbers and a length-prefixed status per record. */
    void wanFromSet(byte[] p)
    {
        int i = 0;
        while (i < p.length)
        {
            int t = p[i] & 0xff;
            int len = t == 20 ? 256 : t == 21 ? 254 : 0;
            if (len == 0 || i + 1 + len > p.length) break;
            byte[] r = Arrays.copyOfRange(p, i, i + 1 + len);
            reverse(r, 1 + 117, 2);
            if (t == 20) reverse(r, 1 + 254, 2);
            String status = (r[17] != 0 ? "Enabled, no link (stand-in)" : "Disabled") + "\0";
            wan.put(text(r, 1, 16) + "/" + t, concat(r, concat(new byte[] {(byte) status.length()}, status.getBytes())));
            i += 1 + len;
        }
    }

    /** SET_SERV_PASSWD: the shadow of the old password at 0, the new password at 64; a wrong old password is
     *  refused, else the next handshakes take the new password. */
    Reply password(byte[] p)
    {
        byte[] old = belvevia.ICP_EncrUtils.GetFullKey(S.getProperty("password"));
        if (p.length < 128 || !Arrays.equals(Arrays.copyOf(p, old.length), old))
            return error("Password change refused: wrong old password");
        S.setProperty("password", text(p, 64, 64));
        return ok();
    }

    /** GetLeases: per active DHCP server, one lease per open ICP connection from its start address on
     *  (loopback peers have no MAC), expiring lease seconds after the connection opened. */
    byte[] leases()
    {
        B b = new B();
        List<byte[]> out = new ArrayList<byte[]>();
        for (byte[] r : dhcp.values())
        {
            if (r[0] != 4 || r[17] != 1) continue;
            int k = 0;
            for (DeviceStandIn.Conn c : conns)
            {
                B l = new B();
                l.bytes(Arrays.copyOfRange(r, 1, 17));
                l.bytes(new byte[6]);
                l.u8(r[21]); l.u8(r[20]); l.u8(r[19]); l.u8((r[18] & 0xff) + k++);
                int lease = (r[86] & 0xff) | (r[87] & 0xff) << 8 | (r[88] & 0xff) << 16 | (r[89] & 0xff) << 24;
                l.be32(Math.max(0, lease - (int) ((System.currentTimeMillis() - c.opened) / 1000)));
                out.add(l.get());
            }
        }
        b.le16(out.size());
        for (byte[] l : out) b.bytes(l);
        return b.get();
    }

    static byte[] records(Map<String, byte[]> m)
    {
        B b = new B();
        b.u8(m.size());
        for (byte[] r : m.values()) b.bytes(r);
        return b.get();
    }

    final List<String> deletedUsers = new ArrayList<String>();

    /** GetHOTUsers: count (u16 LE), then per user of the settings' "hotUsers" (name/mac/ip, comma separated) not
     *  removed by DeleteHotUsers (6-byte MACs): MAC, IP, authenticated, in/out bytes (u64 LE), registered, active and
     *  idle seconds (u32 LE), name (64), bandwidth up/down (u32 LE); 111 bytes. */
    byte[] hotUsers() throws Exception
    {
        B all = new B();
        int n = 0;
        for (String u : S.getProperty("hotUsers", "").split(","))
        {
            if (u.isEmpty()) continue;
            String[] f = u.split("/");
            byte[] mac = new byte[6];
            String[] m = f[1].split(":");
            for (int i = 0; i < 6; i++) mac[i] = (byte) Integer.parseInt(m[i], 16);
            if (deletedUsers.contains(Arrays.toString(mac))) continue;
            all.bytes(mac);
            all.ip(f[2]);
            all.u8(1);
            all.le64(rxBytes);
            all.le64(txBytes);
            all.le32(uptime()); all.le32(uptime()); all.le32(0);
            all.text(f[0], 64);
            all.le32(0); all.le32(0);
            n++;
        }
        B b = new B();
        b.le16(n);
        b.bytes(all.get());
        return b.get();
    }

    /** GetHOTEnable: enable, state text with its length, MAC; SetHOTEnable sends only enable and MAC. */
    static byte[] hotEnable(byte en, byte[] mac)
    {
        String state = (en != 0 ? "Running" : "Stopped") + "\0";
        B b = new B();
        b.u8(en);
        b.u8(state.length());
        b.bytes(state.getBytes());
        b.bytes(mac);
        return b.get();
    }

    // ---------------------------------------------------------------- device-only replies

    int[] fwParts()
    {
        String[] f = fw.split("\\.");
        return new int[] {Integer.parseInt(f[0]), Integer.parseInt(f[1]), Integer.parseInt(f[2])};
    }

    /** The program's own firmware tests (ParseUtil.WRAP_nnn: firmware up to n.n.n), read by reflection: ParseUtil is package-private. */
    boolean wrap(String n)
    {
        try
        {
            java.lang.reflect.Method m = Class.forName("belvevia.ParseUtil").getDeclaredMethod("WRAP_" + n, String.class);
            m.setAccessible(true);
            return (Boolean) m.invoke(null, fw);
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    static int uptime()
    {
        return (int) ((System.currentTimeMillis() - start) / 1000);
    }

    /** GetIfaces: count, gateway, IP forwarding, [DNS1, DNS2], then 42-byte records (size low byte first). */
    byte[] ifaces() throws Exception
    {
        B b = new B();
        b.u8(ifaces.length);
        b.ip(S.getProperty("gateway"));
        b.u8(Integer.parseInt(S.getProperty("ipForward", "1")));
        if (Boolean.parseBoolean(S.getProperty("dnsBlock", "true")))
        {
            b.ip(S.getProperty("dns1"));
            b.ip(S.getProperty("dns2"));
        }
        for (String i : ifaces)
        {
            b.le16(42);
            b.text(i, 16);
            b.ip(S.getProperty(i + ".ip"));
            b.ip(S.getProperty(i + ".ptp", "0.0.0.0"));
            b.ip(S.getProperty(i + ".mask"));
            b.u8(0);
            for (String m : S.getProperty(i + ".mac").split(":")) b.u8(Integer.parseInt(m, 16));
            b.u8(1);
            b.u8(Integer.parseInt(S.getProperty(i + ".kind", "0")));
            b.u8(0);
            b.u8(0);
            b.u8(0);
        }
        return b.get();
    }

    /** GetRoutes until a SetRoutes (also the RIP table): table 254 "main" with the default route via the gateway
     *  on the first interface and one connected route per interface; id, name (16), count, 33-byte routes. */
    byte[] routes() throws Exception
    {
        B b = new B();
        b.u8(254);
        b.text("main", 16);
        b.u8(ifaces.length + 1);
        b.bytes(new byte[8]);
        b.ip(S.getProperty("gateway"));
        b.bytes(new byte[5]);
        b.text(ifaces[0], 16);
        for (String i : ifaces)
        {
            byte[] ip = InetAddress.getByName(S.getProperty(i + ".ip")).getAddress();
            byte[] mask = InetAddress.getByName(S.getProperty(i + ".mask")).getAddress();
            for (int k = 0; k < 4; k++) b.u8(ip[k] & mask[k]);
            b.bytes(mask);
            b.bytes(new byte[4]);
            b.bytes(ip);
            b.u8(0);
            b.text(i, 16);
        }
        return b.get();
    }

    /** GetSystemProps: key level 0, firmware, [type], uptime big-endian, host name. */
    byte[] systemProps()
    {
        int[] f = fwParts();
        B b = new B();
        b.u8(0);
        b.u8(f[0]); b.u8(f[1]); b.u8(f[2]);
        if (f[0] > 1 || f[1] >= 1) b.u8(Integer.parseInt(S.getProperty("firmwareType", "0")));
        b.be32(uptime());
        b.text(hostname, Math.min(hostname.length() + 1, 33));
        return b.get();
    }

    /** GetProps: vendor, model, CPU texts, flash/file system/memory sizes, system information text. */
    byte[] props()
    {
        Runtime rt = Runtime.getRuntime();
        B b = new B();
        b.text(S.getProperty("vendorName", ""), 128);
        b.text(S.getProperty("model", ""), 128);
        b.text(S.getProperty("cpuCache", ""), 16);
        b.text(S.getProperty("cpuBogomips", ""), 16);
        b.text(S.getProperty("cpuMHz", ""), 16);
        long flash = Long.parseLong(S.getProperty("flashSize", "0"));
        b.le64(flash);
        b.le64(flash - (config == null ? 0 : config.length));
        b.le64(flash);
        b.le64(flash - store.size() * 1024L);
        b.le64(rt.freeMemory());
        b.le64(rt.totalMemory());
        if (!wrap("226"))
            b.text("Stand-in for the access point " + hostname + ", firmware " + fw + ", up " + uptime() + " s, "
                    + conns.size() + " ICP connection(s), Java " + System.getProperty("java.version"), 512);
        return b.get();
    }

    /** GetThroughput: per interface Rx/Tx bytes per second; the stand-in's own ICP/UDP traffic goes on the first. */
    byte[] throughput()
    {
        long now = System.currentTimeMillis();
        long dt = Math.max(1, now - lastThroughT);
        long rx = (rxBytes - lastThroughRx) * 1000 / dt, tx = (txBytes - lastThroughTx) * 1000 / dt;
        lastThroughT = now;
        lastThroughRx = rxBytes;
        lastThroughTx = txBytes;
        B b = new B();
        b.u8(ifaces.length);
        for (int i = 0; i < ifaces.length; i++)
        {
            b.text(ifaces[i], 16);
            b.le32(i == 0 ? (int) rx : 0);
            b.le32(i == 0 ? (int) tx : 0);
        }
        return b.get();
    }

    /** GetIfacesStats: 124-byte records, each counter little-endian. */
    byte[] ifacesStats()
    {
        B b = new B();
        b.u8(ifaces.length);
        for (int i = 0; i < ifaces.length; i++)
        {
            long[] v = i == 0 ? new long[] {rxPkts, txPkts, rxBytes, txBytes} : new long[4];
            b.text(ifaces[i], 16);
            for (long x : v) b.le64(x);
            for (int k = 0; k < 19; k++) b.le32(0);
        }
        return b.get();
    }

    /** GetARPs: one entry per peer with an open ICP connection (loopback peers have no MAC). */
    byte[] arps()
    {
        List<String> peers = new ArrayList<String>();
        for (DeviceStandIn.Conn c : conns)
            if (!peers.contains(c.sock.getInetAddress().getHostAddress())) peers.add(c.sock.getInetAddress().getHostAddress());
        B b = new B();
        b.le16(peers.size());
        for (String ip : peers)
        {
            b.text(ip, 20);
            b.text("00:00:00:00:00:00", 20);
            b.text(ifaces[0], 16);
        }
        return b.get();
    }

    /** GetOpenConns: the open ICP connections (TCP, assured, established), then the total big-endian. */
    byte[] openConns()
    {
        B b = new B();
        b.le16(conns.size());
        for (DeviceStandIn.Conn c : conns)
        {
            b.le16(6);
            b.u8(1); b.u8(0);
            b.le32(Integer.parseInt(S.getProperty("sysTune.tcp_timeout_established", "" + TUNE_DEF[1])));
            b.le32((int) ((System.currentTimeMillis() - c.opened) / 1000));
            b.bytes(c.sock.getInetAddress().getAddress());
            b.bytes(c.sock.getLocalAddress().getAddress());
            b.bytes(new byte[24]);
            b.le16(1);
            b.le16(c.sock.getPort());
            b.le16(c.sock.getLocalPort());
            b.bytes(new byte[6]);
        }
        b.be32(conns.size());
        return b.get();
    }

    /** GetWlessStats: per wireless interface the 802.11 frame counters since its last SetWlessStats: a beacon
     *  each 100 ms (management Tx), and when associated (state 4) the authentication and association each way
     *  made at start, which a reset clears. */
    byte[] wlessStats()
    {
        List<String> w = new ArrayList<String>();
        for (String i : ifaces)
            if (Boolean.parseBoolean(S.getProperty(i + ".wireless", "false"))) w.add(i);
        B b = new B();
        b.u8(w.size());
        for (String i : w)
        {
            Long reset = wlessReset.get(i);
            int beacons = (int) ((System.currentTimeMillis() - (reset == null ? start : reset)) / 100);
            int joined = reset == null && S.getProperty(i + ".state", "").equals("4") ? 1 : 0;
            b.text(i, 16);
            b.le32(beacons);
            b.le32(0); // control Rx
            b.le32(0); b.le32(0); // RTS, CTS Tx
            b.le32(beacons + 2 * joined); b.le32(2 * joined); // management Tx, Rx
            b.le32(joined); b.le32(joined); b.le32(joined); b.le32(joined); // auth Tx, Rx, assoc Tx, Rx
            b.le32(0); b.le32(0); b.le32(0); b.le32(0); // disassoc Rx, Tx, deauth Rx, Tx
            b.bytes(new byte[23]);
        }
        return b.get();
    }

    /** SetDectReg: a handset registers on the module; its IPUI (16 bytes) is kept for GetDect and logged. */
    byte[] dectRegister(int module)
    {
        String ipui = String.format("IPUI%02d%010d", module, System.currentTimeMillis() % 10000000000L);
        if (!handsets.containsKey(module)) handsets.put(module, new ArrayList<String>());
        handsets.get(module).add(ipui);
        dectLog.append("handset " + ipui + " registered on module " + module + "\n");
        return pad(ipui, 16);
    }

    /** GetDect: the telephony version text (settings), the configuration of the last SetDectGen (zeros until then:
     *  general part from 1280, module blocks of 527 bytes at 1381 and 1910) with each module's registered
     *  handsets (count big-endian), then the DECT log since the last GetDect. */
    byte[] dect()
    {
        byte[] set = store.containsKey(id("GetDect")) ? store.get(id("GetDect")) : new byte[2439];
        B b = new B();
        b.text(S.getProperty("dectVersion", "Telephony stand-in, firmware " + fw), 1280);
        b.bytes(Arrays.copyOfRange(set, 1280, 1381));
        for (int m = 1; m <= 2; m++)
        {
            int off = m == 1 ? 1381 : 1910;
            b.bytes(Arrays.copyOfRange(set, off, off + 527));
            List<String> h = handsets.containsKey(m) ? handsets.get(m) : new ArrayList<String>();
            b.u8(h.size() >>> 8); b.u8(h.size());
            for (String i : h) b.text(i, 16);
        }
        b.text(dectLog.toString(), 1280);
        dectLog.setLength(0);
        return b.get();
    }

    /** WiMAX_GET until a WiMAX_SET: bandwidth code (3 = 3.5 MHz), duplex 1 TDD / 2 FDD / 3 HFDD, frequency MHz LE, from the settings. */
    byte[] wimax()
    {
        B b = new B();
        b.u8(Integer.parseInt(S.getProperty("wimax.bandwidth", "7")));
        b.u8(Integer.parseInt(S.getProperty("wimax.duplex", "1")));
        b.le16(Integer.parseInt(S.getProperty("wimax.freq", "3425")));
        return b.get();
    }

    /** WiMAX_GETSTATUS: ten 10-byte texts: CINR, DL/UL frequency, duplex, max/min/current Tx power, RSSI, Rx/Tx
     *  frequency; the frequencies and duplex from the current configuration, the radio values from the settings. */
    byte[] wimaxStatus()
    {
        byte[] w = store.containsKey(id("WiMAX_GET")) ? store.get(id("WiMAX_GET")) : wimax();
        String freq = "" + ((w[2] & 0xff) | (w[3] & 0xff) << 8);
        String duplex = w[1] == 2 ? "FDD" : w[1] == 3 ? "HFDD" : "TDD";
        B b = new B();
        for (String v : new String[] {S.getProperty("wimax.cinr", "20"), freq, freq, duplex, S.getProperty("wimax.maxTxPower", "23"),
                S.getProperty("wimax.minTxPower", "-10"), S.getProperty("wimax.txPower", "15"), S.getProperty("wimax.rssi", "-60"), freq, freq})
            b.text(v, 10);
        return b.get();
    }

    /** GetHotRadiusStats: the hotspot RADIUS client's 16 counters from the settings (radiusStats=n1,...,n16), zeros when absent. */
    byte[] radiusStats()
    {
        String[] v = S.getProperty("radiusStats", "").split(",");
        B b = new B();
        for (int k = 0; k < 16; k++) b.le32(k < v.length && !v[k].trim().isEmpty() ? Integer.parseInt(v[k].trim()) : 0);
        return b.get();
    }

    /** 12 sys tune values, big-endian (current values until a SetSysTune, and the defaults); they come from the settings (sysTune.NAME) or the usual kernel values. */
    byte[] tune()
    {
        B b = new B();
        for (int i = 0; i < TUNE.length; i++)
            b.be32(Integer.parseInt(S.getProperty("sysTune." + TUNE[i], "" + TUNE_DEF[i])));
        return b.get();
    }

    /** GET_SERV_ALL until a SET_SERV_* writes its segment: SSH, SNMP, HTTP, NTP, date, watchdog from the settings. */
    byte[] servAll()
    {
        if (store.containsKey(id("GET_SERV_ALL"))) return store.get(id("GET_SERV_ALL"));
        B b = new B();
        b.u8(1); b.le16(Integer.parseInt(S.getProperty("sshPort", "22")));
        b.u8(0); b.le16(Integer.parseInt(S.getProperty("snmpPort", "161")));
        b.text(S.getProperty("snmpCommunity", ""), 33);
        b.u8(1); b.le16(Integer.parseInt(S.getProperty("httpPort", "80")));
        b.u8(0); b.text(S.getProperty("ntpServer", ""), 256);
        b.le16(123); b.le16(60);
        java.util.Calendar d = java.util.Calendar.getInstance();
        b.u8(d.get(java.util.Calendar.YEAR) % 100); b.u8(d.get(java.util.Calendar.MONTH) + 1); b.u8(d.get(java.util.Calendar.DAY_OF_MONTH));
        b.bytes(new byte[11]);
        return b.get();
    }

    int cc = -1, ccStep;

    /** SetCountryCode [CC hi, CC lo, (step), (0xFF: confirmed)]: a changed code is first answered with the
     *  settings' countryCodeQuestion (an error text ending in '?') when there is one, until confirmed. */
    Reply setCountryCode(byte[] p)
    {
        int code = (p[0] & 0xff) << 8 | (p[1] & 0xff);
        boolean confirmed = (p[p.length - 1] & 0xff) == 0xff;
        String q = S.getProperty("countryCodeQuestion", "");
        if (!q.isEmpty() && !confirmed && code != countryCodeNow()) return error(q);
        cc = code;
        ccStep = p.length > 2 && (p[2] & 0xff) != 0xff ? p[2] & 0xff : 0;
        return ok();
    }

    int countryCodeNow()
    {
        return cc >= 0 ? cc : Integer.parseInt(S.getProperty("countryCode", "840"));
    }

    /** GetCountryCode: code, then the b/g (channels 1-11) and a (channels 36-64) lists of channel and frequency
     *  in the firmware's layout: up to 1.2.0 [CC, DC|D2 marker, (chan, freq)...], up to 2.2.0 [CC, FF, 220|210,
     *  (chan16, freq)...], later [CC, step, FF, 220|210, (chan16, freq)...]. */
    byte[] countryCode()
    {
        B b = new B();
        b.u8(countryCodeNow() >> 8);
        b.u8(countryCodeNow());
        if (!wrap("120") && !wrap("220")) b.u8(ccStep);
        int[][] bands = {{220, 1, 11, 1, 2407}, {210, 36, 64, 4, 5000}};
        for (int[] band : bands)
        {
            if (wrap("120")) b.u8(band[0] == 220 ? 0xDC : 0xD2);
            else { b.u8(0xff); b.u8(band[0]); }
            for (int ch = band[1]; ch <= band[2]; ch += band[3])
            {
                if (wrap("120")) b.u8(ch); else b.le16(ch);
                b.le16(band[4] + 5 * ch);
            }
        }
        return b.get();
    }

    /** GetWless until a SetWless: one record per wireless interface from its settings (channel or frequency,
     *  physical mode, bit rate, opmode, ssid, state, supported physical modes), other fields zero, in the
     *  layout of the program's parser: ParseGetAdvWless (firmware up to 2.1.2, Zinwell) or ParseGetAdvWlessNew
     *  (with three empty virtual APs after 2.3.6). The program's WPA and MAC-spoofing blocks are always on. */
    byte[] wless()
    {
        boolean old = wrap("210") || (Integer.parseInt(S.getProperty("vendor")) & 0x3F) == 5;
        int acl = fw.equals("1.0.0") ? 8 : fw.equals("1.0.1") ? 50 : 200;
        int wpa = 149 + (old || wrap("223") ? 0 : 42);
        B b = new B();
        for (String i : ifaces)
        {
            if (!Boolean.parseBoolean(S.getProperty(i + ".wireless", "false"))) continue;
            b.text(i, 16);
            if (wrap("120")) b.u8(Integer.parseInt(S.getProperty(i + ".channel", "0")));
            else b.le16(Integer.parseInt(S.getProperty(i + ".freq", "0")));
            b.u8(Integer.parseInt(S.getProperty(i + ".physical", "0")));
            for (int k = 0; k < 2; k++) { b.le16(2346); b.bytes(new byte[3]); b.u8(1); b.bytes(new byte[2]); } // RTS, fragmentation: off
            b.le16(Integer.parseInt(S.getProperty(i + ".txpower", "20")));
            b.bytes(new byte[14]);
            b.le32((int) (Double.parseDouble(S.getProperty(i + ".bitrate", "0")) * 1000000));
            b.bytes(new byte[4 + 4 + 1]); // not fixed, distance, diversity
            b.u8(1); // antenna
            if (!wrap("200")) b.u8(0);
            b.u8(1); b.le16(100); b.u8(1); // beacon, interval, DTIM
            b.bytes(new byte[4 + 5 + 80 + wpa]); // no encryption, keys, WPA
            b.u8(Integer.parseInt(S.getProperty(i + ".opmode", "3")));
            b.text(S.getProperty(i + ".ssid", hostname), 33);
            b.bytes(new byte[6 + 1 + 6 + 3]); // preferred BSSID, no spoofing, flags
            b.u8(Integer.parseInt(S.getProperty(i + ".supportedPhysical", "14")));
            b.bytes(new byte[2 + (acl == 8 ? 0 : 1) + 6 * acl + 1]); // ACL off, no MACs, no inactivity
            b.u8(Integer.parseInt(S.getProperty(i + ".state", "5")));
            b.bytes(new byte[3 + 70 + 4]); // WDS; pad and debug (old) or associated stations (new)
            if (!wrap("120")) b.bytes(new byte[76]); // WMM
            if (!old && !wrap("236"))
                for (int v = 0; v < 3; v++)
                    b.bytes(new byte[1 + 33 + 6 + 2 + 3 + 1 + 4 + 5 + 80 + wpa + 2 + (acl == 8 ? 0 : 1) + 6 * acl + (wrap("120") ? 0 : 5)]);
        }
        b.bytes(new byte[16]);
        return b.get();
    }

    /** GetDynRoute until a SetDynRoute: the RIP configuration in the XML layout DynRoutingPanel sends, with no text
     *  between elements (DynRoute_overXML would take it as a value): state, neighbors and timers from the settings
     *  (rip.*), connected routes redistributed at 1 hop, and every interface of the settings with RIP off. */
    String dynRoute()
    {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\"?><DynamicRouting><implementation_version>1000</implementation_version>");
        x.append("<RIP><version>v1v2</version><state>" + S.getProperty("rip.state", "disabled") + "</state><network_protocol>IPv4</network_protocol><neighbors>");
        for (String n : S.getProperty("rip.neighbors", "").split(","))
            if (!n.isEmpty()) x.append("<neighbor>" + n + "</neighbor>");
        x.append("</neighbors><redistributions><redistribute><protocol>CONNECTED</protocol><default-metric>1</default-metric></redistribute></redistributions>");
        x.append("<timers><update_timer>" + S.getProperty("rip.update", "30") + "</update_timer><garbage_timer>" + S.getProperty("rip.garbage", "120")
                + "</garbage_timer><timeout_timer>" + S.getProperty("rip.timeout", "180") + "</timeout_timer></timers><interfaces>");
        for (String i : ifaces)
            x.append("<interface><name>" + i + "</name><type>ethernet</type><state>disabled</state><connectivity>normal</connectivity>"
                    + "<split-horizon>enabled</split-horizon><poison-reverse>disabled</poison-reverse><version><send>v2</send><receive>v1,v2</receive>"
                    + "</version><authentication><type>NONE</type><password></password></authentication></interface>");
        return x.append("</interfaces></RIP></DynamicRouting>").toString();
    }

    /** SurveyList: the sites of the settings' IFACE.survey (ssid/mac/encr/rssi;...), on the interface's channel
     *  or frequency; no sites without it. */
    byte[] survey(String iface)
    {
        B b = new B();
        b.text(iface, 16);
        String[] sites = S.getProperty(iface + ".survey", "").isEmpty() ? new String[0] : S.getProperty(iface + ".survey").split(";");
        b.u8(sites.length);
        for (String site : sites)
        {
            String[] v = site.split("/");
            for (String m : v[1].split(":")) b.u8(Integer.parseInt(m, 16));
            if (wrap("120")) b.u8(Integer.parseInt(S.getProperty(iface + ".channel", "0")));
            else b.le16(Integer.parseInt(S.getProperty(iface + ".freq", "0")));
            b.u8(Integer.parseInt(v[2]));
            b.text(v[0], 33);
            b.u8(0); b.u8(Integer.parseInt(v[3])); b.u8(0);
            b.u8(256 - Integer.parseInt(v[3])); // power
            b.u8(256 - 95); // noise -95
        }
        return b.get();
    }

    /** Associated stations per interface (MAC -> alias), from the settings' IFACE.assoc (mac/alias;...) until a
     *  SetAssocList: Remove, Deassociate and Deny association drop the station, Set Alias renames it. */
    final Map<String, Map<String, String>> assoc = new HashMap<String, Map<String, String>>();

    Map<String, String> stations(String iface)
    {
        if (!assoc.containsKey(iface))
        {
            Map<String, String> m = new LinkedHashMap<String, String>();
            for (String st : S.getProperty(iface + ".assoc", "").split(";"))
                if (!st.isEmpty()) m.put(st.split("/")[0].toLowerCase(), st.split("/").length > 1 ? st.split("/")[1] : "");
            assoc.put(iface, m);
        }
        return assoc.get(iface);
    }

    /** AssocList: [type, RSSI, MAC] per station (firmware 1.0.0/1.0.1), else [alias40, MAC, quality, RSSI, noise,
     *  rate, idle, type, no IPs]; the RSSI is the interface's. */
    byte[] assocList(String iface)
    {
        int rssi = Integer.parseInt(S.getProperty(iface + ".rssi", "0"));
        B b = new B();
        b.text(iface, 16);
        b.u8(stations(iface).size());
        for (Map.Entry<String, String> st : stations(iface).entrySet())
        {
            boolean short8 = fw.equals("1.0.0") || fw.equals("1.0.1");
            if (short8) { b.u8(0); b.u8(rssi); }
            else b.text(st.getValue(), 40);
            for (String m : st.getKey().split(":")) b.u8(Integer.parseInt(m, 16));
            if (short8) continue;
            b.u8(Math.min(100, rssi * 100 / 92)); b.u8(rssi); b.u8(256 - 95);
            b.u8((int) Double.parseDouble(S.getProperty(iface + ".bitrate", "0")));
            b.le32(0); // idle: active
            b.u8(0); b.u8(0);
        }
        return b.get();
    }

    /** SetAssocList: [iface16, count, n x (command 1-4, MAC6, alias40)]. */
    void assocCommands(byte[] p)
    {
        Map<String, String> m = stations(text(p, 0, 16));
        for (int i = 0, off = 17; i < (p[16] & 0xff); i++, off += 47)
        {
            StringBuilder mac = new StringBuilder();
            for (int k = 0; k < 6; k++) mac.append(k == 0 ? "" : ":").append(String.format("%02x", p[off + 1 + k] & 0xff));
            if (p[off] == 4) m.put(mac.toString(), text(p, off + 7, 40));
            else m.remove(mac.toString());
        }
    }

    /** BestChannel: the interface's own channel (1.0.0-1.1.2) or frequency. */
    byte[] bestChannel(String iface)
    {
        B b = new B();
        if (wrap("120")) b.u8(Integer.parseInt(S.getProperty(iface + ".channel", "0")));
        else b.le16(Integer.parseInt(S.getProperty(iface + ".freq", "0")));
        return b.get();
    }

    /** GETQosStats for one queue (policy queue name as stored by SETQosQueues): name 20, class count at 20, 48 reserved,
     *  then 168-byte records of the stored classes of the policies on that queue and their subclasses: class and parent
     *  names (32 + 16 each), bytes, packets, dropped, overlimits (u64 and a per-second float each), rate u64, 16 reserved.
     *  The counters grow with the stand-in's uptime. */
    byte[] qosStats(String queue)
    {
        byte[] qs = store.get(id("GETQosQueues")), ps = store.get(id("GETQosPolicies")), cs = store.get(id("GETQosClasses"));
        List<String> names = new ArrayList<String>();
        for (int i = 0, off = 9; qs != null && ps != null && i < (qs[0] & 0xff) && off + 338 <= qs.length; i++, off += 338)
            for (int j = 0; j < 12; j++)
                if (text(qs, off + 33 + 20 * j, 20).equals(queue))
                    for (int k = 0, po = 9; k < (ps[0] & 0xff) && po + 50 <= ps.length; k++)
                    {
                        int n = (ps[po + 32] & 0xff) | (ps[po + 33] & 0xff) << 8;
                        if (text(ps, po, 32).equals(text(qs, off, 32)))
                            for (int m = 0; m < n; m++) names.add(text(ps, po + 50 + 80 * m, 32));
                        po += 50 + 80 * n;
                    }
        List<String[]> recs = new ArrayList<String[]>();
        for (int grow = -1; cs != null && grow < recs.size(); )
        {
            grow = recs.size();
            for (int i = 0, off = 10; i < ((cs[0] & 0xff) | (cs[1] & 0xff) << 8) && off + 311 <= cs.length; i++, off += 311)
            {
                String name = text(cs, off + 151, 32), parent = text(cs, off + 199, 32);
                boolean known = false;
                for (String[] r : recs) known |= r[0].equals(name);
                if (!known && (names.contains(name) && parent.isEmpty() || !parent.isEmpty() && recs.stream().anyMatch(r -> r[0].equals(parent))))
                    recs.add(new String[] {name, parent});
            }
        }
        B b = new B();
        b.text(queue, 20);
        b.u8(recs.size());
        b.bytes(new byte[48]);
        long t = uptime() + 1;
        for (int i = 0; i < recs.size(); i++)
        {
            long rate = 1000L * (i + 1);
            b.text(recs.get(i)[0], 48);
            b.text(recs.get(i)[1], 48);
            b.le64(rate * t); b.le32(Float.floatToIntBits(rate));
            b.le64(rate * t / 100); b.le32(Float.floatToIntBits(rate / 100f));
            b.le64(t); b.le32(Float.floatToIntBits(1f));
            b.le64(0); b.le32(0);
            b.le64(rate * 8);
            b.bytes(new byte[16]);
        }
        return b.get();
    }

    // ---------------------------------------------------------------- UDP

    /** Poll reply: index, lock, key level 0, no key bytes, firmware, [type], uptime, per wireless interface state. */
    byte[] poll(byte index)
    {
        int[] f = fwParts();
        B b = new B();
        b.u8(index);
        b.u8(0);
        b.u8(0);
        b.u8(0);
        b.u8(f[0]); b.u8(f[1]); b.u8(f[2]);
        if (f[0] > 1 || f[1] >= 1) b.u8(Integer.parseInt(S.getProperty("firmwareType", "0")));
        b.be32(uptime());
        for (String i : ifaces)
        {
            if (!Boolean.parseBoolean(S.getProperty(i + ".wireless", "false"))) continue;
            b.text(i, 16);
            b.u8(Integer.parseInt(S.getProperty(i + ".rssi", "0")));
            b.u8(Integer.parseInt(S.getProperty(i + ".state", "5")));
            b.u8(Integer.parseInt(S.getProperty(i + ".physical", "0")));
            if (wrap("120")) b.u8(Integer.parseInt(S.getProperty(i + ".channel", "0")));
            else b.le16(Integer.parseInt(S.getProperty(i + ".freq", "0")));
            if (!wrap("224")) b.le32((int) (Double.parseDouble(S.getProperty(i + ".bitrate", "0")) * 1000000));
        }
        return b.get();
    }

    byte[] discovery()
    {
        B b = new B();
        b.u8(0xff);
        b.text(hostname, hostname.length() + 1);
        return b.get();
    }

    // ---------------------------------------------------------------- ping and trace route (GetUtil)

    /** [kind 1 ping / 2 trace][action 1 start / 2 stop / 3 continue], destination text at 10, ping size at 74,
     *  trace TTL at 77. Each continue does one real reachability check of the destination from here. */
    static class Util
    {
        String dest = "";
        int size, ttl, seq, recv, hop;
        long min = Long.MAX_VALUE, max, sum;
        boolean done;

        byte[] run(byte[] p) throws Exception
        {
            int kind = p[0], action = p[1];
            if (action == 1)
            {
                dest = text(p, 10, 64);
                size = (p[74] & 0xff) | (p[75] & 0xff) << 8;
                ttl = kind == 2 && p.length > 77 ? p[77] & 0xff : 30;
                seq = recv = hop = 0;
                min = Long.MAX_VALUE; max = sum = 0;
                done = false;
                return line(kind == 1 ? "PING " + dest + ": " + size + " data bytes" : "traceroute to " + dest + ", " + ttl + " hops max");
            }
            if (kind == 1 && action == 2)
            {
                B b = new B();
                b.le32(recv);
                b.le32(seq);
                b.u8(seq == 0 ? 0 : 100 * (seq - recv) / seq);
                b.le32((int) (recv == 0 ? 0 : min));
                b.le32((int) max);
                b.le32((int) (recv == 0 ? 0 : sum / recv));
                return b.get();
            }
            if (action == 2) return line("trace route stopped");
            if (kind == 2 && done) return "\0".getBytes();
            long t0 = System.nanoTime();
            boolean ok = InetAddress.getByName(dest).isReachable(null, kind == 2 ? ++hop : 0, 1000);
            long ms = (System.nanoTime() - t0) / 1000000;
            if (kind == 2)
            {
                done = ok || hop >= ttl;
                return line(hop + "  " + (ok ? dest + "  " + ms + " ms" : "*  *  *"));
            }
            seq++;
            if (!ok) return line("Request timeout for icmp_seq " + seq);
            recv++;
            min = Math.min(min, ms);
            max = Math.max(max, ms);
            sum += ms;
            return line(size + " bytes from " + dest + ": icmp_seq=" + seq + " time=" + ms + " ms");
        }

        static byte[] line(String s)
        {
            return (s + "\n\0").getBytes();
        }
    }

    // ---------------------------------------------------------------- bytes

    static String text(byte[] p, int off, int max)
    {
        int n = 0;
        while (n < max && off + n < p.length && p[off + n] != 0) n++;
        return new String(p, off, n);
    }

    static byte[] pad(String s, int width)
    {
        return Arrays.copyOf(s.getBytes(), width);
    }

    static void reverse(byte[] b, int off, int len)
    {
        for (int i = 0; i < len / 2; i++)
        {
            byte t = b[off + i];
            b[off + i] = b[off + len - 1 - i];
            b[off + len - 1 - i] = t;
        }
    }

    static byte[] concat(byte[] a, byte[] b)
    {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /** Little builder for reply payloads. */
    static class B
    {
        final ByteArrayOutputStream o = new ByteArrayOutputStream();

        void u8(int v) { o.write(v); }
        void le16(int v) { u8(v); u8(v >>> 8); }
        void le32(int v) { le16(v); le16(v >>> 16); }
        void le64(long v) { le32((int) v); le32((int) (v >>> 32)); }
        void be32(int v) { u8(v >>> 24); u8(v >>> 16); u8(v >>> 8); u8(v); }
        void bytes(byte[] b) { o.write(b, 0, b.length); }
        void text(String s, int width) { bytes(pad(s, width)); }
        void ip(String s) throws Exception { bytes(InetAddress.getByName(s).getAddress()); }
        byte[] get() { return o.toByteArray(); }
    }
}
