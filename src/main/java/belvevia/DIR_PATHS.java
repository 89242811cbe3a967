/*
 * Keeps a set of folder paths in static fields shared across the program and persists them in
 * Dirs.txt in the working directory. LoadDIR_File first sets defaults to folders beside the
 * working directory, then overrides them in a fixed order with '#'-separated values from the file.
 * SaveDIR_File writes the current values back in that same order. Until LoadDIR_File runs, every
 * field is an empty string; I/O errors in both methods are swallowed, leaving defaults or earlier
 * values in place.
 */
package belvevia;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

/**
 * <p>Title: DIR_PATHS</p>
 * <p>Description: In this class the folder name strings are maintained for the user convenience 
 * and feature that remembers the user's last selection on the folders.
 */
public class DIR_PATHS {

    public static String ProfileLoad = new String();
    public static String ProfileSave = new String();
    public static String BackImageLoad = new String();
    public static String CertLoad1x = new String();
    public static String FWUpgrade = new String();
    public static String WebLogo = new String();
    public static String WebCert = new String();
    public static String LicLoad = new String();
    public static String LicSave = new String();
    public static String DefaultProfile = new String();
    public static String ACL_PATH = new String();
    public static String CONFS = new String();

    public static void LoadDIR_File() {

        // An empty path resolves to the working directory, so with /opt/app/bin ProfileLoad
        // becomes /opt/app/bin/../Profiles/. DefaultProfile gets no default.
        File f = new File("");

        ProfileLoad =  f.getAbsolutePath()+"/../Profiles/";
        ProfileSave = f.getAbsolutePath()+"/../Profiles/";
        BackImageLoad =  f.getAbsolutePath()+"/../Images/";
        CertLoad1x =  f.getAbsolutePath()+"/../Certs/";
        FWUpgrade =  f.getAbsolutePath()+"/../FWs/";
        WebLogo =  f.getAbsolutePath()+"/../Images/";
        WebCert =  f.getAbsolutePath()+"/../Certs/";
        LicSave = f.getAbsolutePath()+"/../Licenses/";
        LicLoad = f.getAbsolutePath()+"/../Licenses/";
        ACL_PATH = f.getAbsolutePath()+"/../ACL/";
        CONFS = f.getAbsolutePath()+"/../CONFS/";

        String ReadBuffer = new String();
        File path = new File("");
        FileReader FR = null;
        String FileName = new String(path.getAbsolutePath() + "/Dirs.txt");
        try {
            FR = new FileReader(FileName);
            // A single read of up to 5000 chars; an empty file makes read return -1, copyValueOf
            // throws, and ReadBuffer stays empty.
            char[] Buffer = new char[5000];
            int x = FR.read(Buffer);
            ReadBuffer = String.copyValueOf(Buffer, 0, x);
        } catch (Exception ex) {
        } finally {
            if (FR != null) {
                try {
                    FR.close();
                } catch (Exception ex) {
                }
            }
        }


        // Tokens are taken in the order SaveDIR_File writes them. Fields past the last token keep
        // their defaults. An empty field (DefaultProfile has none) stays empty in its own place.
        String[] ST = ReadBuffer.length() == 0 ? new String[0] : ReadBuffer.split("#", -1);
        int t = 0;
        // A path containing '#' splits into two tokens and shifts every later field by one.
        try {
            ProfileLoad = ST[t++];
            ProfileSave = ST[t++];
            BackImageLoad = ST[t++];
            CertLoad1x = ST[t++];
            FWUpgrade = ST[t++];
            WebLogo = ST[t++];
            WebCert = ST[t++];
            LicLoad = ST[t++];
            LicSave = ST[t++];
            DefaultProfile = ST[t++];
            ACL_PATH = ST[t++];
            CONFS = ST[t++];

        } catch (Exception ex) {
        }
    }





      /**
       * Overwrites Dirs.txt with all twelve fields joined by '#'; failures are ignored and nothing
       * is reported.
       */
      public static void SaveDIR_File(){

        File path=new File("");

        String Buffer=new String();
        String FileName=new String(path.getAbsolutePath()+"/Dirs.txt");
        FileWriter FW=null;
        try{
        FW=new FileWriter(FileName);

         // This order must match the order LoadDIR_File assigns tokens in.
         Buffer=ProfileLoad+"#"+
         ProfileSave+"#"+
         BackImageLoad+"#"+
         CertLoad1x+"#"+
         FWUpgrade+"#"+
         WebLogo+"#"+
         WebCert+"#"+
         LicLoad+"#"+
         LicSave+"#"+
         DefaultProfile+"#"+
         ACL_PATH+"#"+
         CONFS;


         FW.write(Buffer);
         FW.close();
        }
        catch(Exception ex){}


    }






}
