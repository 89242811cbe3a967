/*
 * Translates between the device's binary DHCP records and the DHCP_Conf object held by each
 * NetIface. ParseDHCPBuffer reads the static ICP.RxBuffer, of which ICP.BytesRec bytes count, and
 * walks a count-prefixed list of typed records (4 server, 5 client, 6 relay). For each record it
 * finds the named interface of device AP_TabbedPane.localdevID through
 * RoutingSNMPFuncs.GetIfByName and writes the fields into that interface's DHCP_cnf.
 * BuildDHCP_Frame goes the other way for one interface, writing server, relay and client records
 * into a caller-supplied array. Both methods use the same field offsets and skip the same unnamed
 * gaps, but the parser reads addresses and integers in the reverse byte order of what the builder
 * writes.
 */
package belvevia;

/**
 * <p>Title:DHCP_Funcs </p>
 * <p>Description:In this class DHCP Configuration structures are parsed from the raw form 
 * message that came from the device. Also there is a function that builds the DHCP configuration 
 * message from DHCP configuration structures. </p>
 */
public class DHCP_Funcs {



    /**
     * This method parses the DHCP configuration raw form message that came from the device and place the info in the suitable configuration structures.
     */
  public void ParseDHCPBuffer(){

  // Each payload byte is kept twice: as a char in 0..255 for building strings, and as a raw byte
  // for numbers and zero tests.
  char []        BufferCopyChar=new char[ICP.BytesRec];
  byte []        BufferCopyByte=new byte[ICP.BytesRec];
  // Read once, so every record in one buffer is applied to interfaces of the same device.
  int            deviceIndex=AP_TabbedPane.localdevID;
  int            BufIndex=0,
                 IfaceIndex=0,
                 NumOfEntries=0;
  RoutingSNMPFuncs RTF=new RoutingSNMPFuncs();
  // The payload starts 10 bytes into RxBuffer; with BytesRec 200 and a 1024-byte buffer, DataLen
  // is 190, and a BytesRec larger than the buffer is capped at the buffer length.
  int            DataLen=Math.min(ICP.BytesRec,ICP.RxBuffer.length)-10;

  // A reply of 10 bytes or fewer carries no payload, so no configuration is touched.
  if(DataLen<1){
   return;
  }

  for(int i=0;i<DataLen;i++){

   BufferCopyChar[i]=(char)(ICP.RxBuffer[i+10]&0xff);
   BufferCopyByte[i]=ICP.RxBuffer[i+10];
  }


   BufIndex=0;
   NumOfEntries=0;
   // The first payload byte is the record count, read unsigned so 0x80 gives 128 rather than -128;
   // a count of zero parses nothing.
   NumOfEntries=(int)(0xff & BufferCopyByte[BufIndex++]);

   for(int p=0;p<NumOfEntries;p++){

    // Records the count promises but the data lacks are dropped quietly; records already parsed
    // stay applied.
    if(BufIndex>=DataLen){
     return;
    }

    // An unmatched type byte consumes only itself, and the next byte is then read as the following
    // record's type.
    switch((int)(0xff & BufferCopyByte[BufIndex++])){

    case 4:

     // Parsing stops when fewer than 127 bytes follow the type byte.
     if(BufIndex+127>DataLen){
      return;
     }


     // Length of the zero-terminated interface name (at most 16 bytes)
     IfaceIndex=0;
     // For "eth0" followed by a zero byte IfaceIndex ends at 4; a name filling all 16 bytes gives
     // 16.
     for(int i=BufIndex;i<(BufIndex+16);i++){

      if(BufferCopyByte[i]==0){
       break;
      }
      IfaceIndex++;
     }
     String             SelectedIfaceName=new String();
     SelectedIfaceName=String.copyValueOf(BufferCopyChar,BufIndex,IfaceIndex);
     // The name field is fixed width, so the index always moves 16 bytes whatever the name length.
     BufIndex+=16;

     NetIface           SelIface=null;
     // The interface's existing DHCP_cnf object is changed in place, not replaced.
     SelIface=RTF.GetIfByName(deviceIndex,SelectedIfaceName);

     DHCP_Conf          DHCPc=SelIface.DHCP_cnf;

     DHCPc.ServerEnable=(int)(0xff & BufferCopyByte[BufIndex++]);


    // The first wire byte lands in index 3: bytes 192,168,1,10 give StartIP_int {10,1,168,192}.
    for(int i=3;i>=0;i--){

     DHCPc.StartIP_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.EndIP_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Dns1_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Dns2_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Dns3_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Router1_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Router2_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.WINS_Server1_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.WINS_Server2_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }


     IfaceIndex=0;
     // The domain is a zero-terminated field of up to 32 bytes, read the same way as the name.
     for(int i=BufIndex;i<(BufIndex+32);i++){

      if(BufferCopyByte[i]==0){
       break;
      }
      IfaceIndex++;
     }
     String             domain=new String();
     domain=String.copyValueOf(BufferCopyChar,BufIndex,IfaceIndex);
     BufIndex+=32;

     DHCPc.domain=domain;

     // Lease is four bytes, least significant first: 0x10 0x0E 0x00 0x00 gives 16 + 14*256 = 3600;
     // a top byte of 128 or more wraps the int sum negative.
     DHCPc.lease=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.lease+=((int)(0xff & BufferCopyByte[BufIndex++]))*256;
     DHCPc.lease+=((int)(0xff & BufferCopyByte[BufIndex++]))*256*256;
     DHCPc.lease+=((int)(0xff & BufferCopyByte[BufIndex++]))*256*256*256;


     // Two unnamed bytes are skipped; BuildDHCP_Frame leaves the same gap zero.
     BufIndex+=2;

    for(int i=3;i>=0;i--){

     DHCPc.Broadcast_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Subnet_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }


     BufIndex+=4;

     // Two bytes, low first, so maxLease lies in 0..65535.
     DHCPc.maxLease=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.maxLease+=(int)(0xff & BufferCopyByte[BufIndex++])*256;

     BufIndex+=4;
     BufIndex+=4;

     // declineTime, conflictTime and offerTime use the same four-byte, low-first encoding as
     // lease.
     DHCPc.declineTime=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.declineTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256;
     DHCPc.declineTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256;
     DHCPc.declineTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256*256;

     DHCPc.conflictTime=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.conflictTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256;
     DHCPc.conflictTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256;
     DHCPc.conflictTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256*256;


     DHCPc.offerTime=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.offerTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256;
     DHCPc.offerTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256;
     DHCPc.offerTime+=(int)(0xff & BufferCopyByte[BufIndex++])*256*256*256;

     DHCPc.minLease=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.minLease+=(int)(0xff & BufferCopyByte[BufIndex++])*256;
     BufIndex+=4;


     // This final skip moves BufIndex onto the next record's type byte, 163 bytes after this
     // record's type byte.
     BufIndex+=32;
    break;


    case 5:

     // A client record is the 16-byte name plus two flag bytes, exactly 18.
     if(BufIndex+18>DataLen){
      return;
     }
     IfaceIndex=0;
     for(int i=BufIndex;i<(BufIndex+16);i++){

      if(BufferCopyByte[i]==0){
       break;
      }
      IfaceIndex++;
     }
     // SelectedIfaceName, SelIface and DHCPc were declared in case 4 and share the switch block's
     // scope, so they are reassigned here, not redeclared.
     SelectedIfaceName=new String();
     SelectedIfaceName=String.copyValueOf(BufferCopyChar,BufIndex,IfaceIndex);
     BufIndex+=16;
     SelIface=null;
     SelIface=RTF.GetIfByName(deviceIndex,SelectedIfaceName);
     DHCPc=SelIface.DHCP_cnf;

     DHCPc.ClientEnable=(int)(0xff & BufferCopyByte[BufIndex++]);
     DHCPc.ClientKeepDNS=(int)(0xff & BufferCopyByte[BufIndex++]);



    break;

    case 6:

     // A relay record is the 16-byte name, one enable byte and four 4-byte addresses, exactly 33.
     if(BufIndex+33>DataLen){
      return;
     }
     IfaceIndex=0;
     for(int i=BufIndex;i<(BufIndex+16);i++){

      if(BufferCopyByte[i]==0){
       break;
      }
      IfaceIndex++;
     }
     SelectedIfaceName=new String();
     SelectedIfaceName=String.copyValueOf(BufferCopyChar,BufIndex,IfaceIndex);
     BufIndex+=16;

     SelIface=null;
     SelIface=RTF.GetIfByName(deviceIndex,SelectedIfaceName);

     DHCPc=SelIface.DHCP_cnf;

     DHCPc.RelayEnable=(int)(0xff & BufferCopyByte[BufIndex++]);


    // Relay addresses are stored in reverse wire order like the server addresses.
    for(int i=3;i>=0;i--){

     DHCPc.Relay1_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Relay2_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Relay3_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }

    for(int i=3;i>=0;i--){

     DHCPc.Relay4_int[i]= (int)(0xff & BufferCopyByte[BufIndex++]);
    }



    break;



   }//end of switch



  }


  }





  /**
   * This method builds a message from the DHCP server, relay and client configuration structures of an interface.
   * @param netDev NetDevice : The device the interface belongs to (not used).
   * @param If NetIface : The interface whose DHCP configuration is framed.
   * @param MainBuffer byte[] : The buffer in which the data will be stored.
   * @return int : The total length of the created message
   */

  public int BuildDHCP_Frame(NetDevice netDev, NetIface If, byte []MainBuffer){

   // Java zero-fills the int array, so name padding and skipped gaps go out as zero bytes; 3000
   // slots is far above the 217 used.
   int    []preBuffer=new int[3000];
   int    BuffIndex=0;
   DHCP_Conf DHCPf=If.DHCP_cnf;



   // The server record comes first, in the layout case 4 of ParseDHCPBuffer reads.
   preBuffer[BuffIndex++]=4; //Server Command

   String IfaceName=If.IfaceName;
   // These characters are written again for the relay and client records.
   char   IfName_char[]=IfaceName.toCharArray();


    for(int i=0;i<IfName_char.length;i++){

     preBuffer[BuffIndex++]=(int)IfName_char[i];
    }
   // Pads the name to 16 bytes: "eth0" writes 4 characters and skips 12 zero slots.
   BuffIndex+=(16-IfName_char.length);

   preBuffer[BuffIndex++]=DHCPf.ServerEnable;//ENABLE DISABLE

   // Octets go out index 0 first, so an address parsed from bytes 192,168,1,10 is written as
   // 10,1,168,192.
   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.StartIP_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.EndIP_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Dns1_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Dns2_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Dns3_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Router1_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Router2_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.WINS_Server1_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.WINS_Server2_int[i];
   }

   String domain=DHCPf.domain;
    char   domain_char[]=domain.toCharArray();

    for(int i=0;i<domain_char.length;i++){

     preBuffer[BuffIndex++]=(int)domain_char[i];
    }
   // The domain is padded with zeros to 32 bytes, like the name.
   BuffIndex+=(32-domain_char.length);

   // Most significant byte first: a lease of 3600 is written as 0,0,14,16.
   preBuffer[BuffIndex++]=(DHCPf.lease & 0xff000000) >>> 24;
   preBuffer[BuffIndex++]=(DHCPf.lease & 0x00ff0000) >>> 16;
   preBuffer[BuffIndex++]=(DHCPf.lease & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.lease & 0x000000ff);


   // Same two-byte gap the parser skips, left zero.
   BuffIndex+=2;

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Broadcast_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Subnet_int[i];
   }





   BuffIndex+=4;


   // Only the low 16 bits of maxLease are sent, high byte first; higher bits are dropped.
   preBuffer[BuffIndex++]=(DHCPf.maxLease & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.maxLease & 0x000000ff);

   BuffIndex+=4;
   BuffIndex+=4;


   preBuffer[BuffIndex++]=(DHCPf.declineTime & 0xff000000) >>> 24;
   preBuffer[BuffIndex++]=(DHCPf.declineTime & 0x00ff0000) >>> 16;
   preBuffer[BuffIndex++]=(DHCPf.declineTime & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.declineTime & 0x000000ff);


   preBuffer[BuffIndex++]=(DHCPf.conflictTime & 0xff000000) >>> 24;
   preBuffer[BuffIndex++]=(DHCPf.conflictTime & 0x00ff0000) >>> 16;
   preBuffer[BuffIndex++]=(DHCPf.conflictTime & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.conflictTime & 0x000000ff);


   preBuffer[BuffIndex++]=(DHCPf.offerTime & 0xff000000) >>> 24;
   preBuffer[BuffIndex++]=(DHCPf.offerTime & 0x00ff0000) >>> 16;
   preBuffer[BuffIndex++]=(DHCPf.offerTime & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.offerTime & 0x000000ff);


   // minLease is two bytes, high first; the 4- and 32-byte zero gaps after it close the server
   // record at 164 bytes, type byte included.
   preBuffer[BuffIndex++]=(DHCPf.minLease & 0x0000ff00) >>> 8;
   preBuffer[BuffIndex++]=(DHCPf.minLease & 0x000000ff);

   BuffIndex+=4;
   BuffIndex+=32;






   ///////DHCP RELAY STRUCT///////
   preBuffer[BuffIndex++]=6;


    // Relay record (type 6, written above): name, enable byte and four addresses, 34 bytes.
    for(int i=0;i<IfName_char.length;i++){

     preBuffer[BuffIndex++]=(int)IfName_char[i];
    }
   BuffIndex+=(16-IfName_char.length);


   preBuffer[BuffIndex++]=DHCPf.RelayEnable;//ENABLE DISABLE

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Relay1_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Relay2_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Relay3_int[i];
   }

   for (int i=0;i<4;i++) {
    preBuffer[BuffIndex++]=DHCPf.Relay4_int[i];
   }




   ///////DHCP CLIENT STRUCT ///////
   preBuffer[BuffIndex++]=5;


    // Client record (type 5): name and two flag bytes, 19 bytes.
    for(int i=0;i<IfName_char.length;i++){

     preBuffer[BuffIndex++]=(int)IfName_char[i];
    }
   BuffIndex+=(16-IfName_char.length);


   preBuffer[BuffIndex++]=DHCPf.ClientEnable;//ENABLE DISABLE
   preBuffer[BuffIndex++]=DHCPf.ClientKeepDNS;





    // Only the BuffIndex bytes written are copied; each int keeps its low 8 bits, so 200 becomes
    // the byte 0xC8. MainBuffer must hold at least BuffIndex bytes.
    for (int i=0;i<BuffIndex;i++)
    {
     MainBuffer[i]=(byte)preBuffer[i];
    }

  // With names of up to 16 characters this is 164 + 34 + 19 = 217.
  return BuffIndex;
  }





}
