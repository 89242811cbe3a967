/*
 * Holds encryption settings and has no behavior. It stores a type as text and as a number, a WEP
 * mode, a selected key index, and a WPA_conf. For each of four keys it keeps a set flag, a size, a
 * text form and a 16-slot int array.
 */
package belvevia;

class Encryption {
    String EncryptionType = new String();
    int EncryptionType_int = 0;
    int WEP_Mode = 0;
    boolean Key1Set = false;
    boolean Key2Set = false;
    boolean Key3Set = false;
    boolean Key4Set = false;
    int SelectedKey = 0;
    int Key1Size = 0;
    int Key2Size = 0;
    int Key3Size = 0;
    int Key4Size = 0;
    String Key1 = new String();
    String Key2 = new String();
    String Key3 = new String();
    String Key4 = new String();
    int[] Key1_int = new int[16];
    int[] Key2_int = new int[16];
    int[] Key3_int = new int[16];
    int[] Key4_int = new int[16];
    WPA_conf WPA = new WPA_conf();
}
