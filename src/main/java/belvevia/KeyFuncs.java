/*
 * Decodes a key reply held in the shared ICP receive buffer into the NetDevice at the given index
 * of the main frame's device list. The payload after the 10-byte header gives a level byte and
 * then key bytes. The key is stored both as unsigned ints and as one hex string, and the device is
 * flagged as retrieved. A failure after the copy shows a dialog naming the device's IP address.
 */
package belvevia;

public class KeyFuncs {
    public void ParseGetKey(int DeviceIndex) {
        try {
            char[] ResponceValueChar = new char[ICP.BytesRec];
            byte[] ResponceValueByte = new byte[ICP.BytesRec]; // will contain
                                                               // all the Ascii
                                                               // characters
            try {
                // Copies the BytesRec - 10 bytes after the header; both arrays have BytesRec
                // slots, so their tail stays zero. A copy failure returns without touching the
                // device.
                for (int i = 0; i < (ICP.BytesRec - 10); i++) {
                    ResponceValueChar[i] = (char) ICP.RxBuffer[i + 10];
                    ResponceValueByte[i] = ICP.RxBuffer[i + 10];
                }
            } catch (Exception ex) {
                return;
            }// exception contained
            int BufIndex = 0;
            // Reading this byte only moves BufIndex on to the level byte, because the next line
            // replaces its value with a length taken from BytesRec.
            int KeySize = ResponceValueByte[BufIndex++] & 0x000000FF; // mask
                                                                      // to an
                                                                      // unsigned
                                                                      // value
            KeySize = ICP.BytesRec - 12; // 10 bytes are the ICP header, 1 is
                                         // the key size and 1 is the key level
            int KeyLevel = ResponceValueByte[BufIndex++] & 0x000000FF;
            String OldLevel = new String(((NetDevice) (BelveVia_MainFrame.DevVector
                    .get(DeviceIndex))).KeyLevel);
            ((NetDevice) (BelveVia_MainFrame.DevVector
                    .get(DeviceIndex))).KeyLevel = ("Level " + KeyLevel);
            // begin retrieving the information
            ((NetDevice) (BelveVia_MainFrame.DevVector
                    .get(DeviceIndex))).RequestKey = new int[KeySize];
            // Example: BytesRec 20 gives KeySize 8, the level from RxBuffer[11] and key bytes from
            // RxBuffer[12] through RxBuffer[19].
            for (int i = 0; i < KeySize; i++) {
                ((NetDevice) (BelveVia_MainFrame.DevVector
                        .get(DeviceIndex))).RequestKey[i] = (ResponceValueByte[BufIndex++]) & 0x000000FF;
            }
            String RetrKey = new String();
            // Each int is appended through ParseUtil.IntToHex, and LicenseManager matches its
            // records against the resulting string.
            for (int i = 0; i < KeySize; i++) {
                RetrKey += ParseUtil.IntToHex(((NetDevice) (BelveVia_MainFrame.DevVector
                        .get(DeviceIndex))).RequestKey[i]);
            }
            ((NetDevice) (BelveVia_MainFrame.DevVector
                    .get(DeviceIndex))).RequestKeyS = RetrKey;

            // now we have retrieved the info
            ((NetDevice) (BelveVia_MainFrame.DevVector
                    .get(DeviceIndex))).LicenseKeyIsRetrieved = true;

        } catch (Exception exe) {
            OptionDialog
                    .ok("Failed to parse Info for "
                            + ((NetDevice) (BelveVia_MainFrame.DevVector
                                    .get(DeviceIndex))).netSettings.IP_Address);
        }
    }
}
