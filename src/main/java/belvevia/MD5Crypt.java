package belvevia;

import org.apache.commons.codec.digest.Md5Crypt;

/**
 * Shadowed (MD5-crypt) form of a password, "$1$salt$hash". ICP_EncrUtils takes the ICP key from
 * its first 16 characters and the IV from its last 16, so both ends of a connection must get the
 * same string for the same password: the salt is fixed.
 */
public class MD5Crypt
{
    static final String SALT = "$1$belvevia";

    public MD5Crypt()
    {
    }

    public String GetShadowedPasswd(String Passwd)
    {
        return Md5Crypt.md5Crypt(Passwd.getBytes(), SALT);
    }
}
