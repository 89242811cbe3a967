/*
 * Builds handshake material from a password: GetKey and GetIV cut 16 bytes from MD5Crypt's
 * shadowed-password string, the key from its front and the IV from its back in reverse,
 * encrypt_passw makes a 68-byte scrambled block, and SetIV advances the shared ICP.IV as a
 * counter.
 */
package belvevia;

public class ICP_EncrUtils {
    public ICP_EncrUtils() {
    }

    public static double PasswdInit(double x, double a) {
        return (a * x * (1 - x));
    }

    // fills 64 bytes with the repeated password, scrambles them and appends 4 length bytes
    public static byte[] encrypt_passw(String ssh_passwd) {
        try {
            int passw_len = ssh_passwd.length();
            byte[] ret_buff = new byte[68];

            byte[] ssh_bytes = ssh_passwd.getBytes();
            // Worked case, length 10: mod 4 and div 6, so six copies fill bytes 0 to 59 and the
            // first four password bytes fill 60 to 63. An empty password divides by zero here and
            // the method returns null.
            int mod = 64 % passw_len;
            int div = (64 - mod) / passw_len;
            for (int i = 0; i < div; i++) {
                System.arraycopy(ssh_bytes, 0, ret_buff, i * passw_len, passw_len);

            }
            for (int i = 0; i < mod; i++)
                ret_buff[div * passw_len + i] = ssh_bytes[i];

            for (int i = 0; i < 64; i++) {
                ret_buff[i] += (3 * i - 2);
            }
            ret_buff[64] = (byte) mod;
            ret_buff[65] = (byte) div;
            // For mod 4 and div 6 the four trailer bytes are 4, 6, -10 and 18.
            ret_buff[66] = (byte) (2 * mod - 3 * div);
            ret_buff[67] = (byte) (3 * mod + div);

            return ret_buff;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static byte[] GetKey(String Passwd) {
        byte[] retKey = new byte[16];
        MD5Crypt md5 = new MD5Crypt();
        byte[] shadow = md5.GetShadowedPasswd(Passwd).getBytes();

        for (int i = 0; i < 16; i++) {
            retKey[i] = shadow[i]; // first 16 bytes of the shadowed password
        }
        return retKey;
    }

    public static byte[] GetFullKey(String Passwd) {
        MD5Crypt md5 = new MD5Crypt();
        byte[] shadow = md5.GetShadowedPasswd(Passwd).getBytes();

        return shadow;
    }

    public static byte[] GetIV(String Passwd) {
        byte[] retKey = new byte[16];
        MD5Crypt md5 = new MD5Crypt();
        byte[] shadow = md5.GetShadowedPasswd(Passwd).getBytes();

        for (int i = 0; i < 16; i++) {
            retKey[i] = shadow[shadow.length - (i + 1)]; // last 16 bytes of the shadowed password, reversed
        }
        return retKey;
    }


    // IV

    public static void SetIV(int step, byte[] IV, int key_size) {
        // Counter step: below 255 the byte at step just grows by one; at 255, positions 0..step
        // are reset to y*y+1 and the carry moves to step+1, going to index 1 after the last
        // position.
        if ( (IV[step]&0xFF) < 255) {
            ICP.IV[step] = (byte)((ICP.IV[step]&0xFF) + 1);
        } else {
            for (int y = step; y >= 0; y--)
                ICP.IV[y] = (byte) (y * y + 1);

            // move the IV to the next index
            if (step < (key_size - 1)) {
                SetIV(step + 1, ICP.IV, key_size);
            } else {
                step = 0; // reset

                SetIV(step + 1, ICP.IV, key_size);
            }
        }
    }
}
