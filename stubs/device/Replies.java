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
        if (cmd == id("REBOOT")) { start = System.currentTimeMillis(); return ok(); }
        if (cmd == id("RESTORE")) { DeviceStandIn.load(); return ok(); }
        if (cmd == id("GetConfig")) return config(c);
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
        if (cmd == id("SetIfaces") || cmd == id("SetHOTLAN")) { store.put(id("GetIfaces"), ifacesFromSet(p)); return ok(); }
        if (cmd == id("SetSysTune")) { store.put(id("GetSysTune"), concat(Arrays.copyOf(p, 48), tune())); return ok(); }
        if (cmd == id("SET_DHCP")) { dhcpFromSet(p); return ok(); }
        if ((cmd == id("SetWan") || cmd == id("SetHOTWANIface")) && p.length >= 257) { wanFromSet(p); return ok(); }
        if (cmd == id("SetHOTEnable")) { store.put(id("GetHOTEnable"), hotEnable(p[0], Arrays.copyOfRange(p, 1, 7))); return ok(); }
        if (cmd == id("SetSystemProps")) { hostname = text(p, 0, 33); return ok(); }
        if (cmd == id("SetDectReg")) return ok(pad(String.format("IPUI%02d%010d", p[0], System.currentTimeMillis() % 10000000000L), 16));
        if (store.containsKey(cmd)) return ok(store.get(cmd));
        if (cmd == id("GetIfaces")) return ok(ifaces());
        if (cmd == id("GetSystemProps")) return ok(systemProps());
        if (cmd == id("GetProps")) return ok(props());
        if (cmd == id("GetThroughput")) return ok(throughput());
        if (cmd == id("GetIfacesStats")) return ok(ifacesStats());
        if (cmd == id("GetARPs")) return ok(arps());
        if (cmd == id("GetOpenConns")) return ok(openConns());
        if (cmd == id("GetSysTune")) return ok(concat(tune(), tune()));
        if (cmd == id("GET_KEY")) return ok(concat(new byte[] {(byte) requestKey.length, 0}, requestKey));
        if (cmd == id("GET_DHCP")) return ok(records(dhcp));
        if (cmd == id("GetWan")) return ok(records(wan));
        if (cmd == id("GET_SERV_ALL")) return ok(servAll());
        if (cmd == id("GetHOTEnable")) return ok(hotEnable((byte) 0, new byte[6]));
        if (cmd == id("AssocList") || cmd == id("SurveyList")) return ok(concat(Arrays.copyOf(p, 16), new byte[1]));
        if (cmd == id("BestChannel")) return ok(bestChannel(text(p, 0, 16)));
        if (cmd == id("GetUtil")) return ok(c.util.run(p));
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

    /** SetIfaces writes each 42-byte record's size high byte first; GetIfaces reads it low byte first. */
    static byte[] ifacesFromSet(byte[] p)
    {
        byte[] g = p.clone();
        int n = g[0] & 0xff;
        for (int i = 0, off = g.length - 42 * n; i < n; i++, off += 42)
        {
            byte t = g[off];
            g[off] = g[off + 1];
            g[off + 1] = t;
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

    static byte[] records(Map<String, byte[]> m)
    {
        B b = new B();
        b.u8(m.size());
        for (byte[] r : m.values()) b.bytes(r);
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

    /** GetIfacesStats: 124-byte records; the parser swaps, inverts and takes abs(), so x goes out as x-1. */
    byte[] ifacesStats()
    {
        B b = new B();
        b.u8(ifaces.length);
        for (int i = 0; i < ifaces.length; i++)
        {
            long[] v = i == 0 ? new long[] {rxPkts, txPkts, rxBytes, txBytes} : new long[4];
            b.text(ifaces[i], 16);
            for (long x : v) b.le64(x - 1);
            for (int k = 0; k < 19; k++) b.le32(-1);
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
            b.le16(3);
            b.le16(c.sock.getPort());
            b.le16(c.sock.getLocalPort());
            b.bytes(new byte[6]);
        }
        b.be32(conns.size());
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

    /** BestChannel: the interface's own channel (1.0.0-1.1.2) or frequency. */
    byte[] bestChannel(String iface)
    {
        B b = new B();
        if (wrap("120")) b.u8(Integer.parseInt(S.getProperty(iface + ".channel", "0")));
        else b.le16(Integer.parseInt(S.getProperty(iface + ".freq", "0")));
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
            if (!wrap("224")) b.le32(Integer.parseInt(S.getProperty(i + ".bitrate", "0")));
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
