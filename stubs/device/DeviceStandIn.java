/*
 * Stand-in for the access point (the device the program manages over ICP and the UDP poll).
 * It is not a device: it keeps what the program sends and answers what the program's parsers
 * read, from its settings file (stubs/device/*.properties) and its own live state.
 * Start: java -cp target/classes:<jars> device.DeviceStandIn stubs/device/device.properties [key=value ...]
 * It reuses the program's own belvevia.ICP_Encr, ICP_EncrUtils, MD5Crypt and ICP_IDs.
 */
package device;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import belvevia.ICP;
import belvevia.ICP_Encr;
import belvevia.ICP_EncrUtils;
import belvevia.ICP_IDs;

public class DeviceStandIn
{
    static final int HANDSHAKE = 0x070800; // {07,08,00}, not named in ICP_IDs
    static final Map<Integer, String> NAMES = new HashMap<Integer, String>();
    static final Map<String, Integer> IDS = new HashMap<String, Integer>();

    static String settingsFile;
    static String[] overrides;
    static Properties S;
    static Replies R;
    static final SecureRandom RND = new SecureRandom();

    public static void main(String[] args) throws Exception
    {
        Security();
        readIds();
        settingsFile = args[0];
        overrides = Arrays.copyOfRange(args, 1, args.length);
        load();
        InetAddress addr = InetAddress.getByName(S.getProperty("address", "127.0.0.1"));
        int port = Integer.parseInt(S.getProperty("port"));
        int udpPort = Integer.parseInt(S.getProperty("udpPort", "" + port));
        final DatagramSocket udp = new DatagramSocket(udpPort, addr);
        new Thread(new Runnable() { public void run() { udpLoop(udp); } }).start();
        ServerSocket server = new ServerSocket(port, 5, addr);
        System.out.println("device stand-in " + S.getProperty("hostname") + " on " + addr.getHostAddress()
                + " tcp " + port + " udp " + udpPort + " firmware " + S.getProperty("firmware")
                + " vendor " + S.getProperty("vendor"));
        while (true)
        {
            final Socket s = server.accept();
            new Thread(new Runnable() { public void run() { serve(s); } }).start();
        }
    }

    static void Security()
    {
        java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
    }

    /** Settings file plus key=value overrides from the command line; (re)read by RESTORE too. */
    static synchronized void load() throws Exception
    {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(settingsFile);
        p.load(in);
        in.close();
        for (String o : overrides)
            p.setProperty(o.substring(0, o.indexOf('=')), o.substring(o.indexOf('=') + 1));
        S = p;
        R = new Replies(p);
    }

    /** Command ids from the program's ICP_IDs (its fields are package-private, so read by reflection). */
    static void readIds() throws Exception
    {
        for (Field f : ICP_IDs.class.getDeclaredFields())
        {
            if (f.getType() != byte[].class) continue;
            f.setAccessible(true);
            byte[] b = (byte[]) f.get(null);
            if (b.length != 3) continue;
            IDS.put(f.getName(), key(b, 0));
            String old = NAMES.get(key(b, 0));
            NAMES.put(key(b, 0), old == null ? f.getName() : old + "/" + f.getName());
        }
    }

    static int id(String name)
    {
        return IDS.get(name);
    }

    static int key(byte[] b, int off)
    {
        return ((b[off] & 0xff) << 16) | ((b[off + 1] & 0xff) << 8) | (b[off + 2] & 0xff);
    }

    // ---------------------------------------------------------------- ICP over TCP

    /** One connection: per-connection key, IV and IV step after the handshake; plain without it. */
    static class Conn
    {
        Socket sock;
        byte[] key, iv;
        int step;
        boolean encr;
        Map<Integer, ByteArrayOutputStream> uploads = new HashMap<Integer, ByteArrayOutputStream>();
        Map<Integer, Integer> uploadSize = new HashMap<Integer, Integer>();
        int confCursor;
        long opened = System.currentTimeMillis();
        Replies.Util util = new Replies.Util();
    }

    static void serve(Socket s)
    {
        Conn c = new Conn();
        c.sock = s;
        R.conns.add(c);
        try
        {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true)
            {
                byte[] h = new byte[10];
                in.readFully(h);
                int len = (h[4] & 0xff) + (h[5] & 0xff) * 256;
                byte[] body = new byte[len];
                in.readFully(body);
                Replies.count(10 + len, true);
                int cmd = key(h, 1);
                String name = cmd == HANDSHAKE ? "handshake" : NAMES.get(cmd);
                System.out.println("cmd " + String.format("%06x", cmd) + " " + (name == null ? "?" : name)
                        + " type " + h[0] + " len " + len);
                byte[] reply;
                if (cmd == HANDSHAKE)
                {
                    reply = handshake(c, h, body);
                    if (reply == null) { s.close(); break; }
                }
                else
                {
                    byte[] payload = body;
                    if (c.encr)
                        payload = decrypt(c, body);
                    Replies.Reply r;
                    if (payload == null)
                        r = Replies.error("IV mismatch");
                    else
                    {
                        int fileSize = (h[6] & 0xff) | (h[7] & 0xff) << 8 | (h[8] & 0xff) << 16 | (h[9] & 0xff) << 24;
                        try
                        {
                            r = R.handle(c, h[0], cmd, name == null ? "" : name, fileSize, payload);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            r = Replies.error("Stand-in failed: " + ex);
                        }
                    }
                    reply = frame(c, h, r);
                }
                out.write(reply);
                out.flush();
                Replies.count(reply.length, false);
            }
        }
        catch (Exception ex)
        {
            // connection closed by the program
        }
        R.conns.remove(c);
    }

    /** Checks the scrambled password; replies with new IV, key, IV step, firmware and vendor byte. */
    static byte[] handshake(Conn c, byte[] h, byte[] body) throws Exception
    {
        String passwd = S.getProperty("password");
        byte[] plain = null;
        byte[] N = new byte[38];
        synchronized (ICP.class)
        {
            ICP.Key = ICP_EncrUtils.GetKey(passwd);
            ICP.IV = ICP_EncrUtils.GetIV(passwd);
            try
            {
                plain = new ICP_Encr().parseEncrypted(body);
            }
            catch (Exception ex)
            {
                plain = null; // another password gives another key: the padding does not check
            }
            if (!Arrays.equals(plain, ICP_EncrUtils.encrypt_passw(passwd)))
            {
                System.out.println("handshake refused: wrong password");
                Replies.Reply r = Replies.error("Authentication failed: wrong password");
                return plainFrame(h, r);
            }
            c.iv = new byte[16];
            c.key = new byte[16];
            RND.nextBytes(c.iv);
            RND.nextBytes(c.key);
            c.step = RND.nextInt(16);
            String[] fw = S.getProperty("firmware").split("\\.");
            N[0] = 16;
            System.arraycopy(c.iv, 0, N, 1, 16);
            System.arraycopy(c.key, 0, N, 17, 16);
            N[33] = (byte) c.step;
            N[34] = (byte) Integer.parseInt(fw[0]);
            N[35] = (byte) Integer.parseInt(fw[1]);
            N[36] = (byte) Integer.parseInt(fw[2]);
            N[37] = (byte) Integer.parseInt(S.getProperty("vendor"));
            byte[] enc = new ICP_Encr().setEncrypted(N);
            c.encr = true;
            byte[] out = new byte[10 + enc.length];
            System.arraycopy(h, 0, out, 0, 4);
            out[0] = 0;
            out[4] = (byte) enc.length;
            System.arraycopy(enc, 0, out, 10, enc.length);
            System.out.println("handshake accepted, IV step " + c.step);
            return out;
        }
    }

    /** Request: IV advanced once, payload = AES(key, IV)(reversed IV, data); null when the IV does not match. */
    static byte[] decrypt(Conn c, byte[] body) throws Exception
    {
        synchronized (ICP.class)
        {
            ICP.Key = c.key;
            ICP.IV = c.iv;
            ICP_EncrUtils.SetIV(c.step, ICP.IV, 16);
            byte[] d = new ICP_Encr().parseEncrypted(body);
            for (int i = 0; i < 16; i++)
                if (d[i] != c.iv[15 - i]) return null;
            return Arrays.copyOfRange(d, 16, d.length);
        }
    }

    /** Reply header (status, id echo, payload length, total in bytes 6-9) and payload, encrypted after the handshake. */
    static byte[] frame(Conn c, byte[] h, Replies.Reply r) throws Exception
    {
        if (!c.encr) return plainFrame(h, r);
        byte[] enc;
        synchronized (ICP.class)
        {
            ICP.Key = c.key;
            ICP.IV = c.iv;
            ICP_EncrUtils.SetIV(c.step, ICP.IV, 16);
            byte[] buf = new byte[16 + r.payload.length];
            for (int i = 0; i < 16; i++) buf[i] = c.iv[15 - i];
            System.arraycopy(r.payload, 0, buf, 16, r.payload.length);
            enc = new ICP_Encr().setEncrypted(buf);
        }
        return plainFrame(h, new Replies.Reply(r.status, enc, r.total));
    }

    static byte[] plainFrame(byte[] h, Replies.Reply r)
    {
        byte[] out = new byte[10 + r.payload.length];
        out[0] = (byte) r.status;
        System.arraycopy(h, 1, out, 1, 3);
        out[4] = (byte) r.payload.length;
        out[5] = (byte) (r.payload.length >>> 8);
        for (int i = 0; i < 4; i++) out[6 + i] = (byte) (r.total >>> (8 * i));
        System.arraycopy(r.payload, 0, out, 10, r.payload.length);
        return out;
    }

    // ---------------------------------------------------------------- UDP poll and discovery

    static void udpLoop(DatagramSocket udp)
    {
        byte[] buf = new byte[500];
        while (true)
        {
            try
            {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                Replies.count(p.getLength(), true);
                if (p.getLength() < 3) continue;
                byte[] out = (buf[0] & 0xff) == 0xff ? R.discovery() : R.poll(buf[0]);
                System.out.println((buf[0] & 0xff) == 0xff ? "udp discovery from " + p.getAddress().getHostAddress()
                        : "udp poll index " + (buf[0] & 0xff) + " len " + p.getLength());
                udp.send(new DatagramPacket(out, out.length, p.getAddress(), p.getPort()));
                Replies.count(out.length, false);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }
}
