/*
 * Static helpers that convert numbers to and from little-endian byte and char arrays, hex text and
 * dotted IPv4 strings, turn prefix lengths into netmasks and back, format second counts, check
 * version strings against fixed lists, filter interface names, read or dump files, and print debug
 * text when IkarusStaticConf.DEBUG is set. Apart from three regex constants the class holds no
 * state, so calls can come in any order. Several methods build on others: IPSubToIP feeds
 * IPStrToInt, FormHexToMatrInt uses HexToInt, and IntToFormHex uses IntToHex to write
 * separator-joined text that FormHexToMatrInt reads back. IPSubToSub, IPSubToIP and parseInt turn
 * parse exceptions into zero results, while IPStrToInt lets them propagate.
 */
package belvevia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.math.BigInteger;
import java.util.Date;
import java.util.Random;
import java.util.regex.Pattern;

class ParseUtil
{
    /**
     * Fills 16 bytes from a Random seeded with the current time in milliseconds, so two calls
     * within the same millisecond return the same bytes.
     */
    public static byte[] RandomBytes()
    {
        Date timeNow = new Date();
        Random generator = new Random(timeNow.getTime());
        byte[] Rand = new byte[16];
        generator.nextBytes(Rand);
        return Rand;
    }
    /**
     * The toByteArray and toCharArray overloads all delegate to the pack helpers below, which
     * write the value least significant byte first; the array length decides how many low bytes
     * are kept.
     */
    public static byte[] toByteArray(short foo)
    {
        return packBytes(foo, new byte[2]);
    }

    public static byte[] toByteArray(int foo)
    {
        return packBytes(foo, new byte[4]);
    }
    
    public static char[] toCharArray(int foo)
    {
        return packChars(foo, new char[4]);
    }
    
    /**
     * Keeps only the low four bytes of the long, one per char.
     */
    public static char[] toCharArrayd(long foo)
    {
        return packCharsLong(foo, new char[4]);
    }

    public static byte[] toByteArray(long foo)
    {
        return packBytes(foo, new byte[8]);
    }

    /**
     * Writes byte iInd of foo into array[iInd], so 0x0102 with a two-byte array gives {0x02,
     * 0x01}. The % 256 result can be negative for negative foo, but the narrowing cast still keeps
     * the same low eight bits: -1 gives 0xFF in every slot.
     */
    private static byte[] packBytes(long foo, byte[] array)
    {
        for (int iInd = 0; iInd < array.length; iInd++)
        {
            array[iInd] = (byte) ((foo >> iInd*8) % 256);
        }  

        return array;
    }

    /**
     * Same little-endian order as packBytes, but the mask keeps each char in 0..255: 258 gives {2,
     * 1, 0, 0}.
     */
    private static char[] packChars(int foo, char[] array)
    {
        for (int iInd = 0; iInd < array.length; iInd++)
        {
            array[iInd] = (char) ((foo >> iInd*8) & 0xFF);
        }

        return array;
    }
    
    /**
     * Char form of packBytes for a long, filling only as many chars as the array holds.
     */
    private static char[] packCharsLong(long foo, char[] array)
    {
        for (int iInd = 0; iInd < array.length; iInd++)
        {
            array[iInd] = (char) ((foo >> iInd*8) % 256);
        }

        return array;
    }
    
    public static int[] IPStrToInt(String Str)
    {
	String TrimmedStr = new String();
	Integer one = new Integer(0);
	int[] IP_int = new int[4]; 

        int currIndex = Str.indexOf(".");
        if (currIndex == -1)
        {
            TrimmedStr = "";
        }
        else
        {
            TrimmedStr = Str.substring(0, currIndex);
        }

        // With currIndex at -1 this keeps the whole string, but the parse of the empty field on
        // the next line throws first.
        Str = Str.substring(currIndex + 1,Str.length());
        IP_int[0] = Integer.parseInt(TrimmedStr);

        currIndex = Str.indexOf(".");
        if (currIndex == -1)
        {
            TrimmedStr = "";
        }
        else
        {
            TrimmedStr = Str.substring(0, currIndex);
        }

        Str = Str.substring(currIndex + 1,Str.length());
        IP_int[1] = Integer.parseInt(TrimmedStr);

        currIndex = Str.indexOf(".");

        if (currIndex == -1)
        {
            TrimmedStr = "";
        }
        else
        {
            TrimmedStr = Str.substring(0, currIndex);;
        }

        Str = Str.substring(currIndex + 1,Str.length());
        IP_int[2] = Integer.parseInt(TrimmedStr);

        // Reuses the third search result: the last field is whatever remains after the third dot,
        // or empty if that dot was missing.
        if (currIndex == -1)
        {
            TrimmedStr = "";
        }
        else
        {
            TrimmedStr = Str.substring(0,Str.length());
        }
        
        IP_int[3] = Integer.parseInt(TrimmedStr);
        return IP_int;
    }
    
    /**
     * Masking widens the signed byte to 0..255 first, so (byte) -1 gives "ff" rather than
     * "ffffffff"; there is no zero padding, so 10 gives "a".
     */
    public static String byteToHex(byte b)
    {
    // Returns hex String representation of byte b
    int i = b & 0xFF;
    return Integer.toHexString(i);
    }
     
			   
    /**
     * Fills x[0..sizeOfBytes-1] from the pairs at offsets 0, 3, 6 and so on: "0A:FF:10" with 3
     * gives {10, 255, 16}. x must hold sizeOfBytes entries and ForHex at least 3*sizeOfBytes-1
     * characters, otherwise an index exception is thrown. An invalid pair becomes 0 through
     * HexToInt.
     */
    public static void FormHexToMatrInt(String ForHex, int[] x, int sizeOfBytes)
    {
        // Reads two-digit hex values separated by one character each
        String Seg = new String();
        int    j   = 0;	
        
	for (int i = 0; i < sizeOfBytes; i++)
        {
            Seg = ForHex.substring(j,j+2);
            x[i] = HexToInt(Seg);
            j += 3;
        }
    }
				      
    /**
     * Accumulates digits from the rightmost, multiplying the place value b by 16 each step: "1F"
     * gives 15*1 + 1*16 = 31. Any non-hex character makes the whole result 0, the same as "0" or
     * an empty string, and more than eight digits overflow int.
     */
    public static int HexToInt(String HexStr)
    {
        int val = 0;
        int b = 1;
        Integer one = new Integer(0);
        int x = 1;
        int i = HexStr.length()-1;
        while (i>=0)
        {
            char c = HexStr.charAt(i);
            if (c>='0' && c<='9') 
            {
                val += (c-'0')*b;
            }
            else if (c>='a' && c<='f') 
            {
                val += (c-'a'+10)*b;
            }
            else if (c>='A' && c<='F') 
            {
                val += (c-'A'+10)*b;
            }
            else 
            {
                val = 0;
                return val;
            }
            
            i--;
            b = b*(16);
        }
        
        return val;
    }
    
    /**
     * Returns a new array in reverse order and leaves x unchanged: {1, 2, 3} gives {3, 2, 1}, and
     * applying it twice restores the original order.
     */
    public static int[] LittleToBigEndian(int[] x)
    {
        int[] ret = new int[x.length];
        
        for (int i = 0; i < x.length; i++)
        {
           ret[i] = x[x.length - 1 - i];
        }
        
        return ret;
    }
    /**
     * Byte version of the reversal above, with the same rules.
     */
    public static byte[] LittleToBigEndian(byte[] x)
    {
        byte[] ret = new byte[x.length];
        
        for (int i = 0; i < x.length; i++)
        {
           ret[i] = x[x.length - 1 - i];
        }
        
        return ret;
    }
    /**
     * Joins IntToHex of each element with sep between elements and none at the end: {10, 255} with
     * ":" gives "0A:FF", which FormHexToMatrInt can read back. An empty array gives an empty
     * string.
     */
    public static String IntToFormHex(int[] x, String sep)
    {
        String FormString = new String();
        
        for (int i = 0; i < x.length; i++)
        {
           FormString = FormString.concat(IntToHex(x[i]));
           if (i != (x.length-1))FormString = FormString.concat(sep);
        }
        return FormString;
    }
    
    /**
     * Uppercase hex padded to at least two digits: 5 gives "05", 171 gives "AB", 4096 gives
     * "1000". Negative values give the eight-digit two's-complement form.
     */
    public static String IntToHex(int x)
    {
        String ret = new String();
        String zer = "0";
        Integer one = new Integer(0);
        
        ret = Integer.toHexString(x);
        ret = ret.toUpperCase();
        
        if (ret.length()==1)
        {
            zer = zer.concat(ret);
            return zer;
        }
        
        return ret;
    }
			      

    /**
     * Converts a prefix length (32,24,16 ....) to a netmask as four octets, e.g. {255,255,255,0}
     */
    public static int[] prefix2netmask(int prefix)
    {
        long IP_long = 0;
        int[] ret = new int[4];
        int i=0;
        
        // Prefixes outside 1..32, 0 included, return the array still holding zeros.
        if (prefix < 1 || prefix > 32)
        {
            return ret;
        }
        // Shifts in prefix one bits, then the next loop pads with zero bits up to 32: prefix 24
        // gives 0xFFFFFF00, which is 4294967040.
        for (i=0;i<prefix;i++) 
        { 
            IP_long = IP_long << 1; 
            IP_long = IP_long | 1; 
        }
        
        for (;i<32;i++) 
        { 
            IP_long = IP_long << 1; 
        }
        Long l = new Long(IP_long);
        BigInteger bg = new BigInteger(l.toString());
        
        // Because prefix is at least 1, bit 31 is always set, so the positive value needs a
        // leading zero byte and toByteArray always returns five bytes; indexes 1..4 hold the
        // octets, e.g. {255, 255, 255, 0} for 24.
        byte[] temp = bg.toByteArray();
        // temp[0] is the sign byte, skip it
        ret[0] = temp[1] & 0xff;
        ret[1] = temp[2] & 0xff;
        ret[2] = temp[3] & 0xff;
        ret[3] = temp[4] & 0xff;
        
	return ret;        
    }
    
    public static void testBIG()
    {
        BigInteger BI1 = new BigInteger(new Long(650000000).toString());
        BigInteger BI2 = new BigInteger(new Long(650000000).toString());
        BigInteger BI3 = new BigInteger(new Long(650000000).toString());
        BigInteger BI4 = new BigInteger(new Long(650000000).toString());
        BigInteger BI5 = new BigInteger(new Long(650000000).toString());
        BigInteger BI6 = new BigInteger(new Long(650000000).toString());
        BigInteger BI = new BigInteger(new Long(650000000).toString());
        
        BI = BI.add(BI1);
        BI = BI.multiply(BI2);
        BI = BI.multiply(BI3);
        BI = BI.multiply(BI4);
        BI = BI.multiply(BI5);
        BI = BI.multiply(BI6);

    }
    
    /**
     * Counts the one bits in the low eight bits of each of the first four entries, so {255, 255,
     * 255, 0} gives 24 and {255, 255, 240, 0} gives 20. Bits count wherever they sit: {0, 0, 0,
     * 255} also gives 8. sub must have at least four entries.
     */
    public static int netmask2prefix(int[] sub)
    {
        // The shifts below work on this copy, leaving the caller's array unchanged.
        int[] sub_copy = new int[4];
        for (int i=0;i<4;i++) sub_copy[i] = sub[i];
        
	int sub_prefix = 0;
        int n = 32;

	for (int j=0;j<4;j++)  
	{ 
		for (int i=0;i<8;i++) 	
                { 
                        if ((sub_copy[j] & 1)==1) {sub_prefix++;(sub_copy[j])>>=1;}
                        else (sub_copy[j])>>=1;
                } 
	
	}
        
	return sub_prefix;
    }
    
    public static int IPSubToSub(String IP)
    {
        try{
            String Subnet = IP.substring(IP.indexOf("/")+1, IP.length());
            return Integer.parseInt(Subnet);
        }
        catch (Exception ex)
        {
            return 0;
        }
    }
    /**
     * Parses the text before the first slash with IPStrToInt; a missing slash, null or an
     * unparsable address yields {0, 0, 0, 0} instead of an exception.
     */
    public static int[] IPSubToIP(String IP)
    {
        try{
            String IPx = IP.substring(0, IP.indexOf("/"));
            return IPStrToInt(IPx);
        }
        catch (Exception ex)
        {
            int[] rex = new int[4];
            return rex;
        }
    }
    /**
     * Uses name only to find the length up to its first NUL byte, or its full length, then copies
     * that many chars from name_char, which must be at least that long. Bytes {'a', 'b', 0} with
     * chars {'a', 'b', 'c'} give "ab".
     */
    public static String GetName(byte[] name,char[] name_char)
    {  
        int NameIndex = 0;
        String Name = new String("");
        
        for (int i = 0; (i < name.length) && (name[i] != '\0');i++)
        { 
            NameIndex++;
        }   
  
        Name = String.copyValueOf(name_char,0,NameIndex);
    
        return Name; 
    }
    
    /**
     * Converts between boolean and 1/0; the int overload treats any nonzero value as true.
     */
    public static int isTrue(boolean x)
    {  
        if (x)return 1; else return 0;
    }
    public static boolean isTrue(int x)
    {  
        if (x==0)return false; else return true;
    }

    public static String IP_SUB_TO_STR(int[] IP)
    {
        String IPStr = new String();

        IPStr = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).append("/").append(IP[4]).toString();
	return IPStr;
    }

    /**
     * Reads only the first four entries, so a five-entry array from the prefix form prints here
     * without its prefix.
     */
    public static String IP_TO_STR(int[] IP)
    {
        String IPStr = new String();
        IPStr = new StringBuffer().append(IP[0]).append(".").append(IP[1]).append(".").append(IP[2]).append(".").append(IP[3]).toString();
        
	return IPStr;
    }

    /**
     * Splits a count of seconds into days, hours, minutes and seconds by repeated division: 90061
     * gives "1:1:1:1 d/h/m/s". Fields are not zero-padded and days have no upper bound.
     */
    public static String HourFormat(long duration)
    {
        String ret = new String();
        
        long s = duration % 60; duration = duration/60;
        long m = duration % 60; duration = duration/60;
        long h = duration % 24; duration = duration/24;
        long d = duration;

        ret = new StringBuffer().append(d).append(":").append(h).append(":").append(m).append(":").append(s).append(" d/h/m/s").toString();
        
        return ret;
    }
    
    /**
     * Same breakdown as HourFormat without the unit suffix: 3661 gives "0:1:1:1".
     */
    public static String HourFormatS(long duration)
    {
        String ret = new String();
        
        long s = duration % 60; duration = duration/60;
        long m = duration % 60; duration = duration/60;
        long h = duration % 24; duration = duration/24;
        long d = duration;
        
        ret = new StringBuffer().append(d).append(":").append(h).append(":").append(m).append(":").append(s).toString();
        
        return ret;
    }
    /**
     * Writes the first Size entries of Buffer as unpadded lowercase hex, each followed by a space,
     * into DEBUG.txt in the working directory, replacing any earlier file. A Size larger than
     * Buffer throws inside the try, and every exception is ignored.
     */
    public static void FileDEBUG(int[] Buffer,int Size)
    {
        // An empty path resolves to the current working directory through getAbsolutePath.
        File path = new File(""); 
        String FileName = new String(new StringBuffer().append(path.getAbsolutePath()).append("/DEBUG.txt").toString());
         
        FileWriter FW = null;
	
        try{
                FW = new FileWriter(FileName);
		for (int i = 0; i < Size;i++)
		{
                	FW.write(new StringBuffer().append(Integer.toHexString(Buffer[i])).append(" ").toString());
                }
                FW.close();
        }catch (Exception ex)
        {
        }
    }

    /**
     * Returns 0 for null or non-numeric text, so a result of 0 cannot tell "0" apart from a parse
     * failure.
     */
    public static int parseInt(String str)
    {
        int ret=0;
        try
        {
            ret = Integer.parseInt(str);
        }
        catch (Exception ex)
        {
            
        }
        
        return ret;
    }

    /**
     * Each WRAP_ check returns true when v matches one of the version strings it lists. matches
     * needs the whole string to match, and the dots act as regex wildcards, so any single
     * character in those places also matches.
     */
    public static boolean WRAP_120(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")));
    }

    /**
     * Extends the WRAP_120 list with 1.2.0, 2.0.0, 2.0.1, 2.1.0 and 2.1.1.
     */
    public static boolean WRAP_200(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) );
    }

    /**
     * WRAP_210 through WRAP_224 each add one version to the previous list: 2.1.2, 2.2.0, 2.2.1,
     * 2.2.2, 2.2.3 and 2.2.4 in turn.
     */
    public static boolean WRAP_210(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) );
    }

    public static boolean WRAP_220(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0")) );
    }

    public static boolean WRAP_221(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.1")) ||  (v.matches("2.2.0")));
    }

    public static boolean WRAP_222(String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2")));
    }
    public static boolean WRAP_223 (String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2"))|| (v.matches("2.2.3")));
    }
    
    public static boolean WRAP_224 (String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2"))|| (v.matches("2.2.3"))|| (v.matches("2.2.4")));
    }
    
    /**
     * Adds 2.2.5 and 2.2.6 to the WRAP_224 list.
     */
    public static boolean WRAP_226 (String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2"))|| (v.matches("2.2.3"))|| (v.matches("2.2.4")) || (v.matches("2.2.5")) || (v.matches("2.2.6")) );
    }
    
    /**
     * Adds 2.3.0 to the WRAP_226 list.
     */
    public static boolean WRAP_230 (String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2"))|| (v.matches("2.2.3"))|| (v.matches("2.2.4")) || (v.matches("2.2.5")) || (v.matches("2.2.6")) || (v.matches("2.3.0")));
    }
    
    /**
     * Only input matching "2.4.1" maps to "1.2"; anything else returns "UNKNOWN".
     */
    public static String MapInspairVersion(String FW)
    {
        if (FW.matches("2.4.1"))    return "1.2";
        
        return "UNKNOWN";
    }
    
    /**
     * Adds 2.3.1 through 2.3.6 to the WRAP_230 list.
     */
    public static boolean WRAP_236 (String v)
    {
        return ((v.matches("1.0.0")) || (v.matches("1.0.1")) || (v.matches("1.1.0")) || (v.matches("1.1.1")) || (v.matches("1.1.2")) || (v.matches("1.2.0")) || (v.matches("2.0.0")) || (v.matches("2.0.1")) || (v.matches("2.1.0")) || (v.matches("2.1.1")) || (v.matches("2.1.2")) || (v.matches("2.2.0"))|| (v.matches("2.2.1"))|| (v.matches("2.2.2"))|| (v.matches("2.2.3"))|| (v.matches("2.2.4")) || (v.matches("2.2.5")) || (v.matches("2.2.6")) || (v.matches("2.3.0"))|| (v.matches("2.3.1"))|| (v.matches("2.3.2"))|| (v.matches("2.3.3"))|| (v.matches("2.3.4")) || (v.matches("2.3.5")) || (v.matches("2.3.6")) );
    }
    
    /**
     * The result length is the count of nonzero bytes in all of x, and that many bytes are copied
     * from the start: {1, 2, 0, 0} gives {1, 2}.
     */
    public static byte[] trimZeros(byte[] x)
    {
       int size = 0;
       
       for (int i=0; i < x.length;i++)
       {
           if (x[i] != 0)size++;
       }
       
       byte[] ret = new byte[size];
       
       for (int i=0; i< ret.length;i++)
       {
           ret[i] = x[i];
       }
       
       return ret;
    }
    
    /**
     * Stops counting at the first zero byte, so the result is the part before it: {'a', 'b', 0,
     * 'c'} gives {'a', 'b'}; with no zero the whole array is copied.
     */
    public static byte[] trimZerosX(byte[] x)
    {
       int size = 0;
       
       for (int i=0; i < x.length;i++)
       {
           if (x[i] != 0)size++;
           else break;
       }
       
       byte[] ret = new byte[size];
       
       for (int i=0; i< ret.length;i++)
       {
           ret[i] = x[i];
       }
       
       return ret;
    }

    /**
     * Sizes the buffer with available(), fills it with one read call, decodes it with the platform
     * default charset, and prints the elapsed milliseconds and character count to standard out. On
     * any exception it prints the stack trace and returns null, so callers must check for null.
     */
    public static String FileToString(String uri)
    {
        try {
            FileInputStream file = new FileInputStream(uri);

            long begin = System.currentTimeMillis();
            byte[] b = new byte[file.available()];
            file.read(b);
            file.close();

            String result = new String(b);
            long tcalc = System.currentTimeMillis() - begin;

            System.out.println("Compute time: " + tcalc + " ms for " + result.length() + " bytes.");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the int with bytes[0] as the most significant byte; the masks drop the sign extension
     * each byte gets when promoted to int. {0x3F, (byte) 0x80, 0, 0} gives 1.0f, and bytes needs
     * at least four entries.
     */
    public static float byteToFloat(byte[] bytes)
    {
        int num = (((bytes[0] << 24) & 0xFF000000) | //MSB
                    ((bytes[1] << 16) & 0x00FF0000) |
                    ((bytes[2] << 8) & 0x0000FF00) |
                    ((bytes[3]) & 0x000000FF)); //LSB

        float f = Float.intBitsToFloat(num);
        return f;
    }

    /**
     * Same assembly in reverse order, with bytes[3] as the most significant byte: {0, 0, (byte)
     * 0x80, 0x3F} gives 1.0f.
     */
    public static float byteToFloatBig(byte[] bytes)
    {
        int num = (((bytes[3] << 24) & 0xFF000000) | //MSB
                    ((bytes[2] << 16) & 0x00FF0000) |
                    ((bytes[1] << 8) & 0x0000FF00) |
                    ((bytes[0]) & 0x000000FF)); //LSB

        float f = Float.intBitsToFloat(num);
        return f;
    }

    /**
     * Four octets of 0..255 separated by dots; [01]?[0-9][0-9]? allows leading zeros such as
     * "010". It is used with matches(), so the whole input must be the address.
     */
    private static final String IPADDRESS_PATTERN =
        "\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"+
        "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\b";

    /**
     * The same address followed by a required slash and a prefix of 1..32; "/0" and a bare "/" do
     * not match.
     */
    private static final String IPSUBADDRESS_PATTERN =
        "\\b(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}"+
        "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\/(?:3[0-2]|[1-2][0-9]|[1-9]?))\\b";

    /**
     * A decimal port of 1..65535 without leading zeros; the alternatives run from the 6553x range
     * down to single digits.
     */
    private static final String PORT_PATTERN =
        "\\b(?:6553[0-5]|655[0-2][0-9]|65[0-4][0-9][0-9]|6[0-4][0-9][0-9][0-9]|[1-5][0-9][0-9][0-9][0-9]|[1-9][0-9][0-9][0-9]|[1-9][0-9][0-9]|[1-9][0-9]|[1-9])\\b";

    /**
     * Validate ip address with regular expression
     * @param iPaddress ip address for validation
     * @return true valid ip address, false invalid ip address
     */
    public static boolean validateAnIpAddressWithRegularExpression(String iPaddress)
    {
        Pattern IP_PATTERN = Pattern.compile(IPADDRESS_PATTERN);

        return IP_PATTERN.matcher(iPaddress).matches();
    }

    public static boolean validateAnIpSubAddressWithRegularExpression(String iPaddress)
    {
        Pattern IP_PATTERN2 = Pattern.compile(IPSUBADDRESS_PATTERN);

        return IP_PATTERN2.matcher(iPaddress).matches();
    }

    /**
     * Takes port text: "8080" is true, while "0" and "65536" are false.
     */
    public static boolean validatePortWithRegularExpression(String iPaddress)
    {
        Pattern IP_PATTERN2 = Pattern.compile(PORT_PATTERN);

        return IP_PATTERN2.matcher(iPaddress).matches();
    }
    /**
     * Every debug overload prints to standard error only while IkarusStaticConf.DEBUG is true,
     * each through the matching println overload.
     */
    public static void debug(String x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    public static void debug(int x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    public static void debug(char x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    /**
     * println(char[]) prints the characters themselves rather than the array reference.
     */
    public static void debug(char[] x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    public static void debug(double x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    public static void debug(long x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    public static void debug(boolean x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    /**
     * Objects print through String.valueOf, so null prints "null".
     */
    public static void debug(Object x)
    {
        if (IkarusStaticConf.DEBUG)
        {
            System.err.println(x);
        }
    }
    
    /**
     * True for names containing "ath" but not "VAP", or starting with "wlan", "5GHz" or "2.4GHz":
     * "ath0" passes and "ath0VAP1" fails. The prefix checks run afterwards and can still accept,
     * so "wlanVAP" is true.
     */
    public static boolean isValidIface(String IfName)
    {
        boolean ret = false;
        
        if (IfName.indexOf("ath") >= 0 && IfName.indexOf("VAP") < 0)   ret = true;
        if (IfName.startsWith("wlan"))  ret = true;
        if (IfName.startsWith("5GHz"))  ret = true;
        if (IfName.startsWith("2.4GHz"))  ret = true;
        
        return ret;
    }
    
    /**
     * Same checks without the "VAP" exclusion, so "ath0VAP1" is true here.
     */
    public static boolean isValidIfacePlusVAPS(String IfName)
    {
        boolean ret = false;
        
        if (IfName.indexOf("ath") >= 0)   ret = true;
        if (IfName.startsWith("wlan"))  ret = true;
        if (IfName.startsWith("5GHz"))  ret = true;
        if (IfName.startsWith("2.4GHz"))  ret = true;
        
        return ret;
    }
    
    /**
     * Free bytes within the heap the JVM currently has allocated.
     */
    public static long freemem()
    {
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * Returns at most length leading characters: ("abcdef", 3) gives "abc", and a shorter string
     * comes back whole; a negative length throws StringIndexOutOfBoundsException.
     */
    public static String Trim(int length, String Str)
    {
        return Str.substring(0,(Str.length() < length)?Str.length():length);
    }
}
