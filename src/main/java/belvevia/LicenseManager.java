/*
 * Moves license key data between the shared device list and text files. StoreLicenseKeys writes,
 * for each device whose key was both retrieved and requested, the hex key, a hex level and "@@".
 * LoadLicenseMatchKeys reads "&&"-separated records of a request key and a license key split by
 * "@@". It hands the license key to each device whose retrieved hex key starts the record's first
 * key. FinishedLoading is false while a load runs and true once it completes.
 */
package belvevia;

import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

class LicenseManager {
    public static boolean FinishedLoading = false;
    FileWriter LicenseFile = null;
    FileReader FR = null;
    public void StoreLicenseKeys(String LicFile) {

        try {
            // FileWriter truncates any existing file of this name; any exception ends the method
            // with no report.
            LicenseFile = new FileWriter(LicFile);

            NetDevice netDev = null;
            // Write the request keys and levels of all devices
            for (int i = 0; i < BelveVia_MainFrame.DevVector.size(); i++) {
                netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(i);
                if ((netDev.LicenseKeyIsRetrieved == true)
                        && (netDev.LicenseKeyIsRequested == true)) {
                    for (int j = 0; j < netDev.RequestKey.length; j++) {
                        LicenseFile
                                .write(ParseUtil
                                        .IntToHex(netDev.RequestKey[j]));
                    }
                    // matches tests the whole string, so any text other than exactly "Level 0",
                    // "Level 1" or "Level 2" writes level 3.
                    if (netDev.RequestLevel.matches("Level 0")) {
                        LicenseFile.write(ParseUtil.IntToHex(0x00000000));
                    } else if (netDev.RequestLevel.matches("Level 1")) {
                        LicenseFile.write(ParseUtil.IntToHex(0x00000001));
                    } else if (netDev.RequestLevel.matches("Level 2")) {
                        LicenseFile.write(ParseUtil.IntToHex(0x00000002));
                    } else {
                        LicenseFile.write(ParseUtil.IntToHex(0x00000003));
                    }// else
                    LicenseFile.write("@@");
                }
            }
            LicenseFile.close();
        }catch(Exception e) {
        }

    }



    public void LoadLicenseMatchKeys(String FileName) {
        FinishedLoading = false;

        // Only what one read call returns, at most 50000 chars, is parsed. On an empty file read
        // gives -1, copyValueOf throws, and ReadBuffer stays empty, so no record is processed.
        char[] Buffer = new char[50000];
        String ReadBuffer = new String();
        try {

            FR = new FileReader(FileName);
            int x;
            ReadBuffer = String.copyValueOf(Buffer, 0, x = FR.read(Buffer));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        StringTokenizer ST1 = null, ST2 = null;
        // StringTokenizer treats "&&" as a set of delimiter characters: any run of '&' splits
        // records, and empty tokens are dropped.
        StringTokenizer ST3 = new StringTokenizer(ReadBuffer,"&&");
        ArrayList dev=new ArrayList();
        String Key1=new String();
        String Key2=new String();
        String Key3=new String();
        String Key4=new String();
        while (ST3.hasMoreTokens())
        {
            dev.add(ST3.nextToken());

        }

        for(int i=0;i<dev.size();i++)
        {
            ST2=new StringTokenizer((String)dev.get(i),"@@");
            // A record with fewer than two parts makes nextToken throw out of the method, leaving
            // FinishedLoading false.
            Key1=ST2.nextToken();
            Key2=ST2.nextToken();
           Key3="";Key4="";

        int [] KeyInt=new int[(Key1.getBytes().length)/2];
         int g=0;
        for(int f=0;f<Key1.getBytes().length;/*Increased in the loop*/)
        {
            KeyInt[g]=ParseUtil.HexToInt(Key1.substring(f,f+2));
            f+=2;g++;
        }
         NetDevice currentDev=null;

    for (int j = 0; j < BelveVia_MainFrame.DevVector.size(); j++) {
        currentDev = (NetDevice) BelveVia_MainFrame.DevVector.get(j);

        // A prefix test against the retrieved hex key; a device with an empty RequestKeyS is
        // skipped, since every string starts with "".
        if ((Key1.startsWith(currentDev.RequestKeyS) )&&(!currentDev.RequestKeyS.matches("")))
        {
        currentDev.LicenseKeyIsSet = false;
        currentDev.LicenseKeyIsProvided = true;
        currentDev.LicenseKey = new int[(Key2.getBytes().length) / 2];
        g = 0;
        for (int f1 = 0; f1 < Key2.getBytes().length; /*Increased in the loop*/) {
                currentDev.LicenseKey[g] = ParseUtil.HexToInt(Key2.substring(f1, f1 + 2));
                f1 += 2;
                g++;
            }
        }

        }
    }
        FinishedLoading = true;
    }

}
