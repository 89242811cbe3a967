/*
 * Holds process-wide configuration in static fields: numeric vendor ids, feature flags with
 * default values, and two Properties tables. LoadProps first reads Vendor.properties into Vend and
 * takes its VENDOR entry as the vendor id. It then maps that id to a vendor file name, loads that
 * file into Prop, and finally derives AIREZ from Prop. Every field is static and mutable, so all
 * readers see whatever LoadProps or other writers last stored.
 */
package belvevia;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class IkarusStaticConf {

    /**
     * Vendor ids accepted in VENDOR; each value from 0 to 34 has its own case in the LoadProps
     * switch that names the properties file to load.
     */
    public static final int ANTCOR = 0;
    public static final int ASCENDANCE = 1;
    public static final int GENERIC = 2;
    public static final int S34t = 3;
    public static final int UBNT = 4;
    public static final int DEFACTO = 5;
    public static final int WAVE = 6;
    public static final int TSIOL = 7;
    public static final int TONY = 8;
    public static final int DLT = 9;
    public static final int VOSITECH = 10;
    public static final int IPATH = 11;
    public static final int MESH = 12;
    public static final int RFTNC = 13;
    public static final int TELENET = 14;
    public static final int GLOBE = 15;
    public static final int AI = 16;
    public static final int BV = 17;
    public static final int TENX = 18;
    public static final int NETKROM = 19;
    public static final int WIMAN = 20;
    public static final int INSPIAIR = 21;
    public static final int CORMIC = 22;
    public static final int VISHAL = 23;
    public static final int F4W = 24;
    public static final int FREQ = 25;
    public static final int TRIMAX = 26;
    public static final int UFOAKSES = 27;
    public static final int IP_SURVEILANCE = 28;
    public static final int THYONET = 29;
    public static final int STEDON = 30;
    public static final int PR = 31;
    public static final int WaveSpeed = 32;
    public static final int NEW_INSPIAIR = 33;
    public static final int OLLINTEC = 34;
    /**
     * Feature flags start at these defaults; LoadProps itself changes none of them except
     * VAP_ENABLE (in the INSPIAIR case) and AIREZ.
     */
    public static boolean POLL_ENABLE = false;
    public static boolean DNS_ENABLE = true;
    public static boolean WPA_ENABLE = true;
    public static boolean ADHOC_ENABLE = false;
    public static boolean WLESS_SPOOF = true;
    public static boolean MESH_ENABLE = false;
    public static boolean VAP_ENABLE = false;
    public static boolean ENCR = true;
    public static boolean VIRT = true;
    public static boolean RELAY = true;
    public static boolean AIREZ = false;
    /**
     * Default vendor id 7 (TSIOL); it stays in force when Vendor.properties cannot be read,
     * because that IOException is swallowed before the parse runs.
     */
    public static int VENDOR = 7;
    /**
     * Prop receives the selected vendor file and Vend the contents of Vendor.properties; a second
     * LoadProps call loads into the same tables, so keys from earlier loads remain unless the new
     * file overwrites them.
     */
    public static Properties Prop = new Properties();
    public static Properties Vend = new Properties();
    public static boolean DEBUG = false;

    /**
     * Until this runs, Prop and Vend are empty and VENDOR and AIREZ hold their defaults.
     */
    public static void LoadProps() {

        try {
            // Both paths are relative, so the files are looked up in the process's working
            // directory; try-with-resources closes each stream even if load fails.
            try (FileInputStream vendIn = new FileInputStream("Vendor.properties")) {
                Vend.load(vendIn);
            }
            // The VENDOR entry must be a plain decimal integer, for example 12, which selects
            // MESH.properties below.
            VENDOR = Integer.parseInt(Vend.getProperty("VENDOR"));
        } catch (IOException e) {
        }

        try {
            String filName = new String();
            // Most ids map to a file of the same name, but S34t reads LOBO.properties, WIMAN reads
            // BROADBAND.properties, STEDON reads dpNode.properties, and INSPIAIR and NEW_INSPIAIR
            // share INSPIAIR.properties.
            switch (VENDOR) {
                case ANTCOR:
                    filName = "ANTCOR.properties";
                    break;
                case ASCENDANCE:
                    filName = "ASCENDANCE.properties";
                    break;
                case GENERIC:
                    filName = "GENERIC.properties";
                    break;
                case S34t:
                    filName = "LOBO.properties";
                    break;
                case UBNT:
                    filName = "UBNT.properties";
                    break;
                case DEFACTO:
                    filName = "DEFACTO.properties";
                    break;
                case WAVE:
                    filName = "WAVE.properties";
                    break;
                case TSIOL:
                    filName = "TSIOL.properties";
                    break;
                case TONY:
                    filName = "TONY.properties";
                    break;
                case DLT:
                    filName = "DLT.properties";
                    break;
                case VOSITECH:
                    filName = "VOSITECH.properties";
                    break;
                case IPATH:
                    filName = "IPATH.properties";
                    break;
                case MESH:
                    filName = "MESH.properties";
                    break;
                case RFTNC:
                    filName = "RFTNC.properties";
                    break;
                case TELENET:
                    filName = "TELENET.properties";
                    break;
                case GLOBE:
                    filName = "GLOBE.properties";
                    break;
                case AI:
                    filName = "AI.properties";
                    break;
                case BV:
                    filName = "BV.properties";
                    break;
                case TENX:
                    filName = "TENX.properties";
                    break;
                case NETKROM:
                    filName = "NETKROM.properties";
                    break;
                case WIMAN:
                    filName = "BROADBAND.properties";
                    break;

                case INSPIAIR:
                    filName = "INSPIAIR.properties";
                    // The INSPIAIR case is the only one that also sets a flag, forcing VAP_ENABLE
                    // off; NEW_INSPIAIR loads the same file without touching it.
                    VAP_ENABLE = false;
                    break;

                case CORMIC:
                    filName = "CORMIC.properties";
                    break;

                case VISHAL:
                    filName = "VISHAL.properties";
                    break;

                case F4W:
                    filName = "F4W.properties";
                    break;

                case FREQ:
                    filName = "FREQ.properties";
                    break;

                case TRIMAX:
                    filName = "TRIMAX.properties";
                    break;

                case UFOAKSES:
                    filName = "UFOAKSES.properties";
                    break;
                case IP_SURVEILANCE:
                    filName = "IP_SURVEILANCE.properties";
                    break;

                case THYONET:
                    filName = "THYONET.properties";
                    break;

                case STEDON:
                    filName = "dpNode.properties";
                    break;

                case PR:
                    filName = "PR.properties";
                    break;

                case WaveSpeed:
                    filName = "WAVESPEED.properties";
                    break;
                case NEW_INSPIAIR:
                    filName = "INSPIAIR.properties";
                    break;

                case OLLINTEC:
                    filName = "OLLINTEC.properties";
                    break;
            }
            // A missing or unreadable vendor file is caught just below and ignored, leaving Prop
            // as it was.
            try (FileInputStream propIn = new FileInputStream(filName)) {
                Prop.load(propIn);
            }
        } catch (IOException e) {
        }
       // Read after both try blocks, so AIREZ is evaluated even when neither file could be loaded.
       String AirEZ = Prop.getProperty("AIREZ");

         // Prints the raw value to standard error, or null when the key is absent.
         System.err.println(AirEZ);
        try {
            // matches needs the whole value to equal TRUE exactly, so true or TRUE followed by a
            // space gives false; an absent key leaves AirEZ null, the call throws
            // NullPointerException and the catch sets false.
            AIREZ = (AirEZ.matches("TRUE"));
        } catch (Exception ex) {
            AIREZ = false;
        }
    }
}
