/*
 * Holds one command header's raw fields: a 3-byte command id, 2-byte payload size, a type byte,
 * 4-byte file size and a timeout.
 */
package belvevia;

// AND THIS IS THE OUTSIDE INTERFACE
public class ICP_Header {
	
	public ICP_Header() {
	}
           static public int FILE_TRANSFER = 0x02;
           static public int FILE_TRANSFER_CONT = 0x03;
           static public int CONF_TRANSFER = 0x04;
           byte[] cmdID = new byte [3];
           byte[] sizeOfPayload = new byte [2];	
           byte   Type;
           byte[] FileSize = new byte[4];
           int    TimeOut = 0;
}
