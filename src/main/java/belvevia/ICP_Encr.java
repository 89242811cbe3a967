/*
 * Encrypts and decrypts traffic with AES in CBC mode with PKCS7 padding from the BouncyCastle
 * provider, always keyed by the static ICP.Key and ICP.IV that every instance shares. setHandShake
 * derives a first key and IV from the password, stores them in ICP, and returns an encrypted
 * password block behind a 10-byte header. parseHandShake decrypts the reply with that pair and
 * overwrites ICP.IV and ICP.Key in place with the session values, also filling ICP.IV_Step and the
 * NetSettings firmware version and vendor id. setEncrypted and parseEncrypted use whatever ICP
 * holds when they are called, so the handshake has to finish first.
 */
package belvevia;

import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ICP_Encr {
    public ICP_Encr() {
    }

    /**
     * The provider is registered on each call because the cipher is requested from "BC";
     * Security.addProvider adds nothing and returns -1 when it is already installed. Padding
     * rounds up to whole 16-byte blocks, so 20 input bytes give 32 and 16 give 32.
     */
    public byte[] setEncrypted(byte[] Orgmessage) throws Exception {
        try {
            Security.addProvider(new org.bouncycastle.jce.provider.
                                 BouncyCastleProvider());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        // Generate the secret key specs.
        final SecretKeySpec skeySpec = new SecretKeySpec(ICP.Key, "AES");
        // Instantiate the cipher

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");

        final java.util.Date marqueTime = new java.util.Date();
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ICP.IV));
        final byte[] encrypted = cipher.doFinal(Orgmessage);

        return encrypted;
    }

    public byte[] setHandShake(String UserPasswd) throws Exception {
        try {
            Security.addProvider(new org.bouncycastle.jce.provider.
                                 BouncyCastleProvider());
            Security.getAlgorithms("BC");

        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        try {
            final KeyGenerator kgen = KeyGenerator.getInstance("AES");
            kgen.init(128);
        } catch (final Exception exe) {
            exe.printStackTrace();
        }


        // These writes replace the shared key and IV for every later call until parseHandShake
        // copies the session pair into the same arrays.
        ICP.Key = ICP_EncrUtils.GetKey(UserPasswd);
        ICP.IV = ICP_EncrUtils.GetIV(UserPasswd);

        final byte[] message = ICP_EncrUtils.encrypt_passw(UserPasswd);
        // Generate the secret key specs.
        final SecretKeySpec skeySpec = new SecretKeySpec(ICP.Key, "AES");
        // Instantiate the cipher

        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");

        final java.util.Date marqueTime = new java.util.Date();
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(ICP.IV));
        final byte[] encrypted = cipher.doFinal(message);
        // handle AES header

        final byte[] Header = new byte[10];
        Header[0] = 0;
        Header[1] = 7;
        Header[2] = 8;
        Header[3] = 0;
        // For a non-empty password encrypt_passw yields 68 bytes, which pad to 80, so the length
        // fits one positive byte. Header bytes 6 to 9 stay zero, and the returned array is 10 + 80
        // = 90 bytes.
        Header[4] = (byte) encrypted.length;
        Header[5] = 0;
        // atach the header
        byte[] HansShakeMessage = new byte[encrypted.length + Header.length];

        for (int i = 0; i < Header.length; i++) {
            HansShakeMessage[i] = Header[i];
        }

        for (int i = Header.length; i < HansShakeMessage.length; i++) {
            HansShakeMessage[i] = encrypted[i - Header.length];
        }

        return HansShakeMessage;
    }


    public boolean parseHandShake(byte[] HandShakeReponse, NetSettings netSetts) throws Exception {
        if (HandShakeReponse[1] != 7
              && HandShakeReponse[2] != 8
              && HandShakeReponse[3] != 0) {
            // unexpected handshake header is not handled
        }

        // do that decryption


        Security.addProvider(new org.bouncycastle.jce.provider.
                             BouncyCastleProvider());


        // The two length bytes are signed and simply added, not joined as high and low bytes; a
        // header of 80, 0 gives size 80. The response must hold at least 10 + size bytes or the
        // copy throws to the caller.
        int size = HandShakeReponse[4];
        size += HandShakeReponse[5];
        final byte[] PayLoad = new byte[size];
        for (int i = 0; i < size; i++) {
            PayLoad[i] = HandShakeReponse[i + 10];
        }

        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        // generate a key
        kgen.generateKey();


        // Generate the secret key specs.
        final SecretKeySpec skeySpec = new SecretKeySpec(ICP.Key, "AES");
        // Instantiate the cipher
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        final java.util.Date marqueTime = new java.util.Date();
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ICP.IV));
        final byte[] NewKeyInfo = cipher.doFinal(PayLoad);

        final java.util.Date marqueTime2 = new java.util.Date();
        // With n = NewKeyInfo[0] the decrypted layout is IV in bytes 1..n, key in n+1..2n and the
        // IV step at 2n+1. The copies write into the existing ICP arrays, 16 bytes after
        // setHandShake, so n may not exceed that; with n = 16 the step is byte 33.
        System.arraycopy(NewKeyInfo, 1, ICP.IV, 0, NewKeyInfo[0]);
        System.arraycopy(NewKeyInfo, 1 + NewKeyInfo[0], ICP.Key, 0,
                         NewKeyInfo[0]);
        ICP.IV_Step = NewKeyInfo[2 * NewKeyInfo[0] + 1]; // iv_increment


        // get firmware version if possible
        // BEGIN OF VERSION PARSE
        try {
            // Version bytes sit at 2n+2 to 2n+4, bytes 34 to 36 for n = 16, and print as signed
            // decimals joined by dots. A reply too short for them throws inside the try, and any
            // partly built string becomes 1.0.0.
            int offset = ((NewKeyInfo[0] * 2) + 2);

            netSetts.FW_Version = "" + NewKeyInfo[offset++] + ".";
            netSetts.FW_Version = netSetts.FW_Version + NewKeyInfo[offset++] +
                    ".";
            netSetts.FW_Version = netSetts.FW_Version + NewKeyInfo[offset];
        } catch (Exception ex) {
            netSetts.FW_Version = "1.0.0";
        }


        //BEGIN OF VENDOR PARSE
        try {
            // The vendor byte is at 2n+5, byte 37 for n = 16; when it is absent the previous
            // VendorID is logged and then set to 0.
            int VendorIndex = ((NewKeyInfo[0] * 2) + 5);

            netSetts.VendorID = NewKeyInfo[VendorIndex];
        } catch (Exception exe) {
            ParseUtil.debug("VENDOR=" + netSetts.VendorID);
            // fall back to the default vendor id
            netSetts.VendorID = 0;
        }

        //END OF VENDOR PARSE
        return true;
    }

    /**
     * Inverse of setEncrypted under the same ICP key and IV; input that is not a whole number of
     * 16-byte blocks or has bad padding makes doFinal throw to the caller.
     */
    public byte[] parseEncrypted(byte[] encrypted) throws Exception {
        Security.addProvider(new org.bouncycastle.jce.provider.
                             BouncyCastleProvider());

        final KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        // generate a key
        kgen.generateKey();
        
        // Generate the secret key specs.
        final SecretKeySpec skeySpec = new SecretKeySpec(ICP.Key, "AES");

        // Instantiate the cipher
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");

        final java.util.Date marqueTime = new java.util.Date();
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(ICP.IV));
        final byte[] original = cipher.doFinal(encrypted);
        
        final java.util.Date marqueTime2 = new java.util.Date();

        return original;
    }
}
