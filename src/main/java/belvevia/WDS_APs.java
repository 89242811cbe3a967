/*
 * Holds ten numbered WDS entries as plain fields. Each entry has a text form, a six-element int
 * array and an enable flag. Every entry starts as an empty string, an all-zero array and disabled.
 */
package belvevia;

public class WDS_APs {
    
    /**
     * The class has no methods and does no conversion between an entry's string and its int array.
     * Any code that changes one must also update the other itself.
     */
    String  WDS1             = new String();
    int []  WDS1_int         = new int[6];
    boolean WDS1enable       = false;
    
    String  WDS2             = new String();
    int []  WDS2_int         = new int[6];
    boolean WDS2enable       = false;
    
    String  WDS3             = new String();
    int []  WDS3_int         = new int[6];
    boolean WDS3enable       = false;
    
    String  WDS4             = new String();
    int []  WDS4_int         = new int[6];
    boolean WDS4enable       = false;
    
    String  WDS5             = new String();
    int []  WDS5_int         = new int[6];
    boolean WDS5enable       = false;
    
    String  WDS6             = new String();
    int []  WDS6_int         = new int[6];
    boolean WDS6enable       = false;
    
    String  WDS7             = new String();
    int []  WDS7_int         = new int[6];
    boolean WDS7enable       = false;
    
    String  WDS8             = new String();
    int []  WDS8_int         = new int[6];
    boolean WDS8enable       = false;
    
    String  WDS9             = new String();
    int []  WDS9_int         = new int[6];
    boolean WDS9enable       = false;
    
    String  WDS10             = new String();
    int []  WDS10_int         = new int[6];
    boolean WDS10enable       = false;
    
}
