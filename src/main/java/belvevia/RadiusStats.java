/*
 * Holds sixteen RADIUS counters and decodes them from the bytes in ICP.RxBuffer. ParseRadiusStats
 * skips the first 10 received bytes, copies the rest, then reads 64 bytes as sixteen 4-byte
 * counters in the order the fields are declared. It writes into dev.HSglob.RS of the local device,
 * found through BelveVia_MainFrame.DevVector and AP_TabbedPane.localdevID. That object is the one
 * changed, whichever instance the method is called on.
 */
package belvevia;

public class RadiusStats
{
    int radius_timeouts=0;               
    int radius_send_failures=0;                          
    int radius_access_requests=0;                        
    int radius_access_accepts=0;                         
    int radius_access_rejects=0;                         
    int radius_disconnect_requests=0;                   
    int radius_disconnect_accepts=0;                     
    int radius_disconnect_rejects=0;                     
    int radius_status_requests=0;                        
    int radius_status_accepts=0;                         
    int radius_status_rejects=0;                         
    int radius_account_requests=0;                       
    int radius_account_responses=0;                      
    int radius_access_challenges_received=0;           
    int radius_access_challenges_sent=0;               
    int radius_uknown_packets=0;                          
        
    /**
     * ICP.BytesRec must be at least 64, or the reads below run past the copy array and throw
     * ArrayIndexOutOfBoundsException. From 64 to 73, the last counters read the zero padding of
     * the copy rather than received bytes, because the copy fills only BytesRec-10 slots.
     */
    public void ParseRadiusStats() throws Exception
    {
        // A bad localdevID makes get throw, and the exception propagates to the caller, leaving
        // every counter unchanged.
        NetDevice dev=(NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID);
        char BufferCopyChar[]=new char[ICP.BytesRec];
        byte BufferCopyByte[]=new byte[ICP.BytesRec];
        // Shifting by 10 puts the first payload byte at index 0, so counter offsets start at zero.
        for(int i=0;i<ICP.BytesRec-10;i++)
        {
            BufferCopyChar[i]=(char)ICP.RxBuffer[i+10];            
            BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }            
        
        // Each counter is a 4-byte little-endian value following the 10-byte header
        int BufIndex=0;
        // The first byte is assigned with = to replace the old value, and the others are added.
        // The & 0xff undoes Java's signed byte: 0xF0 is -16 but masks to 240. Example: bytes 0x10
        // 0x02 0x00 0x00 give 16 + 2*256 = 528.
        dev.HSglob.RS.radius_timeouts=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_timeouts+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_timeouts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        // The sum is an int, so a top byte of 128 or more overflows: 128*16777216 is 2^31, and the
        // counter comes out negative.
        dev.HSglob.RS.radius_timeouts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        // Each counter moves BufIndex on by 4, so this one reads payload bytes 4 to 7.
        dev.HSglob.RS.radius_send_failures=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_send_failures+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_send_failures+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_send_failures+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        dev.HSglob.RS.radius_access_requests=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_access_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_access_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_access_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        
        
        dev.HSglob.RS.radius_access_accepts=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_access_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_access_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_access_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        dev.HSglob.RS.radius_access_rejects=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_access_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_access_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_access_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;
        
        dev.HSglob.RS.radius_disconnect_requests=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_disconnect_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_disconnect_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_disconnect_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        
        
        dev.HSglob.RS.radius_disconnect_accepts=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_disconnect_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_disconnect_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_disconnect_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        dev.HSglob.RS.radius_disconnect_rejects=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_disconnect_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_disconnect_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_disconnect_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        // The ninth counter reads payload bytes 32 to 35.
        dev.HSglob.RS.radius_status_requests=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_status_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_status_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_status_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        
        
        dev.HSglob.RS.radius_status_accepts=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_status_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_status_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_status_accepts+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        dev.HSglob.RS.radius_status_rejects=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_status_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_status_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_status_rejects+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;

        // Accounting requests read payload bytes 44 to 47.
        dev.HSglob.RS.radius_account_requests=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_account_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_account_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_account_requests+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;
        
        dev.HSglob.RS.radius_account_responses=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_account_responses+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_account_responses+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_account_responses+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        dev.HSglob.RS.radius_access_challenges_received=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_access_challenges_received+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_access_challenges_received+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_access_challenges_received+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        
        
        dev.HSglob.RS.radius_access_challenges_sent=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_access_challenges_sent+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_access_challenges_sent+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_access_challenges_sent+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

        // The last counter reads payload bytes 60 to 63, leaving BufIndex at 64. Adding a counter
        // would need BytesRec of at least 68.
        dev.HSglob.RS.radius_uknown_packets=BufferCopyByte[BufIndex++] & 0xff;               
        dev.HSglob.RS.radius_uknown_packets+=(BufferCopyByte[BufIndex++] & 0xff) * 256;
        dev.HSglob.RS.radius_uknown_packets+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256;
        dev.HSglob.RS.radius_uknown_packets+=(BufferCopyByte[BufIndex++] & 0xff) * 256*256*256;        

    }
}
