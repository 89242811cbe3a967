/*
 * Converts a device's network interface settings to and from a flat byte layout exchanged with the
 * device. BuildSNMP_IfaceFrame writes the gateway, the forwarding flag, the optional DNS servers
 * and every interface with its slave, virtual and VLAN children as size-prefixed entries.
 * ParseIfaceFrame reads a received buffer back into the same NetSettings, calling GetIfaceInfo
 * once per entry. RestructureIfaces (only when IkarusStaticConf.VIRT is set) and RestructureVLANS
 * then move kind 6 and kind 8 entries under their parents by name. Every method works on the
 * device at AP_TabbedPane.localdevID in BelveVia_MainFrame.DevVector, so that index must point at
 * the intended device before any call.
 */
package belvevia;

import java.util.ArrayList;

public class NetFuncs
{

  /**
   * Builds the frame in an int scratch array of 5000 slots, then narrows each slot to a char in
   * MainBuffer and returns the number of slots used, so MainBuffer must hold at least that many.
   * Slot 0 holds the total entry count and is written last, once all entries are counted. Any
   * exception is logged and yields 0.
   */
  int BuildSNMP_IfaceFrame(char[] MainBuffer){
    try {
      int[] LocalBuffer=new int[5000];
      int BuffIndex=0;
      NetIface SelIface = new NetIface();
      NetSettings NetSets=new NetSettings();
      NetSets=((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
      int TotalIfaceCounter=0;
      int MainIfaceCounter=0;
      int SlaveIfaceCounter=0;
      int VirtuaIfaceCounter=0;
      int TestIndex=0;
      int SlaveIfaceIndex=0;
      int VirtualIfaceIndex=0;
      int InitSize=0;
      int IndexSizeOfIfaceStruct=0;
      int IfaceSize=0;
      int SizeOfSlaveIface=0;
      int SizeOfVirtualIface=0;
      IndexSizeOfIfaceStruct=BuffIndex;
      LocalBuffer[BuffIndex++]=TotalIfaceCounter;
      // The header after the count holds four gateway bytes at slots 1 to 4 and the forwarding
      // flag at 5. When DNS_ENABLE is set, both DNS addresses follow at 6 to 13, so entries start
      // at slot 14, otherwise at 6. ParseIfaceFrame reads the same offsets.
      for (int k=0;k<4;k++)
      {
        LocalBuffer[BuffIndex++]=NetSets.GW_char[k];
      }
      if(NetSets.IP_FWD) LocalBuffer[BuffIndex++]=1;
      else LocalBuffer[BuffIndex++]=0;
      if(IkarusStaticConf.DNS_ENABLE)
      {
        for (int k=0;k<4;k++)
        {
          LocalBuffer[BuffIndex++]=NetSets.DNS1_char[k];
        }
        for (int k=0;k<4;k++)
        {
          LocalBuffer[BuffIndex++]=NetSets.DNS2_char[k];
        }
      }
      for (int i=0; i<NetSets.Ifaces.size(); i++)
      {
        MainIfaceCounter=0;
        SlaveIfaceCounter=0;
        VirtuaIfaceCounter=0;
        IndexSizeOfIfaceStruct=BuffIndex;//first field
        MainIfaceCounter++;
        InitSize=BuffIndex;
        // Each entry begins with a two-slot size, high part first and low part second, reserved
        // here and filled once the entry is complete. The size counts these two slots too: 2 + 16
        // name + 12 address + 1 spoofing + 6 MAC + status, kind, HOT_TYPE, EnableSTP and slave
        // count gives 42, stored as 0 and 42.
        BuffIndex+=2;//initialise position for "SizeofIface" field
        SelIface=(NetIface)(NetSets.Ifaces.get(i));
        char[] IfaceName= new char[16];
        IfaceName=SelIface.IfaceName.toCharArray();
        for (int k=0;k<IfaceName.length;k++)
        {
          LocalBuffer[BuffIndex++]=IfaceName[k];
        }
        // Names shorter than 16 chars are padded by skipping slots, which stay 0 because the array
        // is freshly allocated; "eth0" fills 4 slots and skips 12.
        BuffIndex+=(16-IfaceName.length);
        for (int k=0;k<4;k++)
        {
          LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
        }
        for (int k=0;k<4;k++)
        {
          LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
        }
        for (int k=0;k<4;k++)
        {
          LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
        }
        LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
        for (int k=0;k<6;k++)
        {
          LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
        }
        if(SelIface.status) LocalBuffer[BuffIndex++]=1;
        else LocalBuffer[BuffIndex++]=0;
        LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
        LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
        LocalBuffer[BuffIndex++]=SelIface.EnableSTP;
        // The slot after EnableSTP holds the number of slaves. Its index is kept so the count can
        // be written once the slave loop below has counted them.
        SlaveIfaceIndex=BuffIndex++;
        IfaceSize=BuffIndex-InitSize;
        LocalBuffer[IndexSizeOfIfaceStruct+1]=IfaceSize%256;
        LocalBuffer[IndexSizeOfIfaceStruct]=IfaceSize>>8;
        // Slave entries follow their parent directly and use its layout, except that the last two
        // slots, where the parent has EnableSTP and the slave count, are written as 0.
        for (int j=0; j<((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.size();j++)
        {
          SlaveIfaceCounter++;
          InitSize=BuffIndex;
          SizeOfSlaveIface=0;
          BuffIndex+=2;
          SelIface=(NetIface)(((NetIface)(NetSets.Ifaces.get(i))).SlaveIfaces.get(j));
          char[] SlaveIfaceName= new char[16];
          SlaveIfaceName=SelIface.IfaceName.toCharArray();
          for (int k=0;k<SlaveIfaceName.length;k++)
          {
            LocalBuffer[BuffIndex++]=SlaveIfaceName[k];
          }
          BuffIndex+=(16-SlaveIfaceName.length);
          for (int k=0;k<4;k++)
          {
            TestIndex=BuffIndex;
            LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
          }
          LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
          for (int k=0;k<6;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
          }
          if(SelIface.status) LocalBuffer[BuffIndex++]=1;
          else LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
          LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
          LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=0;
          SizeOfSlaveIface=BuffIndex-InitSize;
          LocalBuffer[InitSize+1]=SizeOfSlaveIface%256;
          LocalBuffer[InitSize]=SizeOfSlaveIface>>8;
        }
        LocalBuffer[SlaveIfaceIndex]=SlaveIfaceCounter;
        // Virtual entries come after the slaves of the same parent in the same 42-slot form. Their
        // number is not stored in the parent entry, only added to the total.
        for (int j=0; j<((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.size();j++)
        {
          VirtuaIfaceCounter++;
          InitSize=BuffIndex;
          SizeOfVirtualIface=0;
          BuffIndex+=2;
          SelIface=(NetIface)(((NetIface)(NetSets.Ifaces.get(i))).VirtualIfaces.get(j));
          char[] VirtualIfaceName= new char[16];
          VirtualIfaceName=SelIface.IfaceName.toCharArray();
          for (int k=0;k<VirtualIfaceName.length;k++)
          {
            LocalBuffer[BuffIndex++]=VirtualIfaceName[k];
          }
          BuffIndex+=(16-VirtualIfaceName.length);
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
          }
          LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
          for (int k=0;k<6;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
          }
          if(SelIface.status) LocalBuffer[BuffIndex++]=1;
          else LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
          LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
          LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=0;
          SizeOfVirtualIface=BuffIndex-InitSize;
          LocalBuffer[InitSize+1]=SizeOfVirtualIface%256;
          LocalBuffer[InitSize]=SizeOfVirtualIface>>8;
        }
        LocalBuffer[SlaveIfaceIndex]=SlaveIfaceCounter;
        // The total counts this top-level entry plus all its slave and virtual entries, which is
        // how ParseIfaceFrame advances its own counter.
        TotalIfaceCounter+=(MainIfaceCounter+SlaveIfaceCounter+VirtuaIfaceCounter);
      }
      // VLAN entries of all interfaces are appended in a second pass, after every top-level group,
      // and are not counted in any parent's slave slot.
      for (int i=0; i<NetSets.Ifaces.size(); i++)
      {
        int VlanIfaceCounter=0;
        for (int j=0; j<((NetIface)(NetSets.Ifaces.get(i))).VlanIfaces.size();j++)
        {
          VlanIfaceCounter++;
          InitSize=BuffIndex;
          int SizeOfVlanIface=0;
          BuffIndex+=2;
          SelIface=(NetIface)(((NetIface)(NetSets.Ifaces.get(i))).VlanIfaces.get(j));
          char[] VlanIfaceName= new char[16];
          VlanIfaceName=SelIface.IfaceName.toCharArray();
          for (int k=0;k<VlanIfaceName.length;k++)
          {
            LocalBuffer[BuffIndex++]=VlanIfaceName[k];
          }
          BuffIndex+=(16-VlanIfaceName.length);
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
          }
          for (int k=0;k<4;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
          }
          LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
          for (int k=0;k<6;k++)
          {
            LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
          }
          if(SelIface.status) LocalBuffer[BuffIndex++]=1;
          else LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
          LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
          LocalBuffer[BuffIndex++]=0;
          LocalBuffer[BuffIndex++]=0;
          SizeOfVlanIface=BuffIndex-InitSize;
          LocalBuffer[InitSize+1]=SizeOfVlanIface%256;
          LocalBuffer[InitSize]=SizeOfVlanIface>>8;
        }
        TotalIfaceCounter+=VlanIfaceCounter;
      }
      // For example, two top-level interfaces, one of them with a slave, plus one VLAN give 2 + 1
      // + 1 = 4 in slot 0.
      LocalBuffer[0]=TotalIfaceCounter;
      for (int i=0;i< BuffIndex;i++)
      {
        MainBuffer[i]=(char)LocalBuffer[i];
      }
      ParseUtil.FileDEBUG(LocalBuffer,BuffIndex);
      return BuffIndex;
    }
    catch(Exception e){WlessLogger.LogAndMail(e); return 0;}
}
  /**
   * Rebuilds the current device's interface list from the last received frame in ICP.RxBuffer
   * (ICP.BytesRec bytes), marks its access point as discovered, then regroups kind 6 and kind 8
   * entries. Any failure during parsing surfaces as ICP_Exception with a fixed message.
   */
  public void ParseIfaceFrame()throws ICP_Exception{
    try{
      int DeviceIndex = AP_TabbedPane.localdevID ;
      ( (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).AccessPoint.isDiscovered=true;
      char[] BufferCopyChar=new char[ICP.BytesRec];
      byte[] BufferCopyByte=new byte[ICP.BytesRec];
      try{
        // The first 10 received bytes are skipped and the rest copied to offset 0, so the last 10
        // slots of both copies stay 0. A copy error only prints the trace and returns; by then the
        // device is already marked discovered and the old interface list is kept.
        for(int i=0; i<ICP.BytesRec-10; i++)
        {
          BufferCopyChar[i]=(char)(ICP.RxBuffer[i+10]);
          BufferCopyByte[i]=ICP.RxBuffer[i+10];
        }
      }
      catch(Exception ex){ex.printStackTrace(); return;}
      //removing previously acquired Interfaces
      int SizeofList=0;
      SizeofList=(((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces).size();
      // Clearing happens before parsing, so a later parse failure leaves the list empty or partly
      // filled.
      for(int f=0;f<SizeofList;f++)
        (((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces).remove(0);
      //end of removing
      NetSettings netSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings;
      int currentIndex=1;
      int tmpIndex=0;
      int[] DefGW= new int[4];
      // Bytes are masked with 0xff so values 128 to 255 are stored as such rather than as
      // negatives.
      for (int x=currentIndex; x<currentIndex+4; x++)
      {
        int sint=BufferCopyByte[x]&0xff;
        netSets.GW_char[tmpIndex]=sint;
        tmpIndex++;
      }
      if((BufferCopyByte[5]&0xff)==1) netSets.IP_FWD=true;
      else netSets.IP_FWD=false;
      if(IkarusStaticConf.DNS_ENABLE)
      {
        currentIndex=6; tmpIndex=0;
        for (int x=currentIndex; x<currentIndex+4; x++)
        {
          int sint=BufferCopyByte[x]&0xff;
          netSets.DNS1_char[tmpIndex]=sint;
          tmpIndex++;
        }
        currentIndex=10; tmpIndex=0;
        for (int x=currentIndex; x<currentIndex+4; x++)
        {
          int sint=BufferCopyByte[x]&0xff;
          netSets.DNS2_char[tmpIndex]=sint;
          tmpIndex++;
        }
        currentIndex=14;
      }
      else
      {
        // Without DNS the entries start right after the forwarding flag, at 6, matching the
        // builder's layout.
        currentIndex=6;
      }
      int[] currentIndexIface;
      // Byte 0 is the total number of entries, nested ones included. Each pass adds element 0 and
      // element 1 of GetIfaceInfo's result plus one, so a top-level entry with two slaves advances
      // the counter by 3. Byte 0 is signed, so a count over 127 reads as negative and ends the
      // loop at once.
      for(int i=0; i<BufferCopyByte[0];i+=currentIndexIface[0]+currentIndexIface[1],i++)
      {
        currentIndexIface = new int[4];
        NetIface NI = new NetIface();
        // A null result from GetIfaceInfo, returned after its own failure, causes a
        // NullPointerException on the next line, which the outer catch turns into ICP_Exception.
        currentIndexIface=GetIfaceInfo(NI,currentIndex,DeviceIndex, BufferCopyChar, BufferCopyByte,1);
        // The kind GetIfaceInfo reports is assigned here for top-level entries only.
        NI.IfaceKind=currentIndexIface[3];
        ( (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings.Ifaces.add(NI);
        // Parsing continues at the offset GetIfaceInfo derived from the size field, where the
        // nested entries of this interface begin.
        currentIndex=currentIndexIface[2];
        // A count above 100 skips the nested reads entirely, though the outer counter still
        // advances by it.
        for(int j=0;(j<currentIndexIface[0] && currentIndexIface[0]<=100);j++)
        {
          NetIface VirtualIface = new NetIface();
          int[] ind = new int[3];
          // Nested entries attach to the last top-level entry added, which is the one just parsed.
          int currentIndIface = (((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces.size())-1;
          ind=GetIfaceInfo(VirtualIface,currentIndex,DeviceIndex, BufferCopyChar, BufferCopyByte,6);
          ((NetIface)((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces.get(currentIndIface)).VirtualIfaces.add(VirtualIface);
          currentIndex=ind[2];
        }
        for(int j=0;(j<currentIndexIface[1] && currentIndexIface[1]<=100);j++)
        {
          NetIface SlaveIface = new NetIface();
          int[] ind = new int[4];
          int currentIndIface = (((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces.size())-1;
          ind=GetIfaceInfo(SlaveIface,currentIndex,DeviceIndex, BufferCopyChar, BufferCopyByte,3);
          ((NetIface)((NetDevice)(BelveVia_MainFrame.DevVector.get(DeviceIndex))).netSettings.Ifaces.get(currentIndIface)).SlaveIfaces.add(SlaveIface);
          currentIndex=ind[2];
        }
      }
      // Kind 6 entries are regrouped only when VIRT is set, while VLAN regrouping always runs.
      if(IkarusStaticConf.VIRT) RestructureIfaces();
      RestructureVLANS();
    }
    catch(Exception ex)
    {
      throw new ICP_Exception("Error in Interface parsing");
    }
  }
  /**
   * Decodes one entry starting at ImpcurrentIndex, fills NI_arg, and returns four ints: 0, the
   * slave count, the offset of the next entry and the kind byte. The name is taken from the char
   * copy and everything else from the byte copy, so both must hold the same bytes. On any
   * exception it logs and returns null.
   */
  public int[] GetIfaceInfo(NetIface NI_arg,int ImpcurrentIndex,int DeviceIndex,char [] ResponceValue, byte[] ResponceValueb, int Iface_Type)
  {
    try{
      int tmpIndex=0;
      int currentIndex=ImpcurrentIndex;
      String IfaceNameStr= new String();
      // The size is read with the first byte as the low part and the second times 256, both as
      // signed bytes. Bytes 42 and 0 give 42, so an entry at offset 14 makes the next one start at
      // 56.
      short SizeOfData = (short)ResponceValueb[currentIndex];
      currentIndex++;
      SizeOfData += 256 * (ResponceValueb[currentIndex]);
      currentIndex ++;
      int NameIndex=0;
      // The name is at most 16 bytes and ends at the first zero byte, but the field always
      // occupies 16 bytes.
      for (int i=currentIndex; i< currentIndex+16; i++)
      {
        if(ResponceValueb[i]==0) break;
        NameIndex++;
      }
      IfaceNameStr=String.copyValueOf(ResponceValue,currentIndex,NameIndex);
      tmpIndex= currentIndex+16;
      int[] IfaceIPAddress= new int[4];
      int IfaceIPAddressIndex=0;
      currentIndex=tmpIndex;
      String IPAddress= new String();
      Integer tmp= new Integer(0);
      for(tmpIndex=currentIndex;tmpIndex<currentIndex+4;tmpIndex++)
      {
        IfaceIPAddress[IfaceIPAddressIndex] = ResponceValueb[tmpIndex];
        NI_arg.IP_Address_int[IfaceIPAddressIndex] = (ResponceValueb[tmpIndex]);
        // Adding 256 to a negative byte gives the same result as the 0xff mask used for the other
        // addresses: byte -64 becomes 192.
        if(NI_arg.IP_Address_int[IfaceIPAddressIndex]<0) NI_arg.IP_Address_int[IfaceIPAddressIndex]= 256+NI_arg.IP_Address_int[IfaceIPAddressIndex];
        IPAddress=IPAddress.concat(Integer.toString(NI_arg.IP_Address_int[IfaceIPAddressIndex]));
        IfaceIPAddressIndex++;
      }
      int[] Iface_ptp_IP= new int[4];
      int Iface_ptp_Index=0;
      currentIndex=tmpIndex;
      for(tmpIndex=currentIndex;tmpIndex<currentIndex+4;tmpIndex++)
      {
        Iface_ptp_IP[Iface_ptp_Index] = (ResponceValueb[tmpIndex]&0xff);
        NI_arg.IP_ptp_int[Iface_ptp_Index] = (ResponceValueb[tmpIndex]&0xff);
        Iface_ptp_Index++;
      }
      int[] IfaceSubnet= new int[4];
      int IfaceSubnetIndex=0;
      currentIndex=tmpIndex;
      for(tmpIndex=currentIndex;tmpIndex<currentIndex+4;tmpIndex++)
      {
        IfaceSubnet[IfaceSubnetIndex] = (ResponceValueb[tmpIndex]&0xff);
        NI_arg.Subnet_int[IfaceSubnetIndex] = (ResponceValueb[tmpIndex]&0xff);
        IfaceSubnetIndex++;
      }
      char[] IfaceMacAddress= new char[6];
      int IfaceMacAddressIndex=0;
      currentIndex=tmpIndex;
      NI_arg.EnableSpoofing = (ResponceValueb[currentIndex++]&0xff);
      // Each MAC byte is stored twice, once as a hex string from ParseUtil.byteToHex and once as
      // an int from 0 to 255.
      NI_arg.MAC1_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[0]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      NI_arg.MAC2_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[1]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      NI_arg.MAC3_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[2]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      NI_arg.MAC4_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[3]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      NI_arg.MAC5_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[4]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      NI_arg.MAC6_HEX = ParseUtil.byteToHex(ResponceValueb[currentIndex]);
      NI_arg.MAC_int[5]= (ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      boolean IfaceStatus=false;
      // Only the value 1 means the interface is up; any other byte gives false.
      if((ResponceValueb[currentIndex]&0xff)==1)
      {
        IfaceStatus=true;
        NI_arg.status=true;
      }
      else
      {
        IfaceStatus=false;
        NI_arg.status=false;
      }
      currentIndex++;
      // The kind byte is read signed, without masking.
      int Ifacekind = (int)ResponceValueb[currentIndex];
      currentIndex++;
      NI_arg.HOT_TYPE=(ResponceValueb[currentIndex]&0xff);
      currentIndex++;
      // The fields run status, kind, HOT_TYPE, the STP byte, then the slave count, the same order
      // BuildSNMP_IfaceFrame writes for a top-level entry.
      int NumberOfVirtualIfaces = (int)ResponceValueb[currentIndex];
      currentIndex++;
      int NumberOfSlaveIfaces = (int)ResponceValueb[currentIndex];
      currentIndex++;
      NI_arg.IfaceName = new String(IfaceNameStr);
      NI_arg.status = IfaceStatus;
      int[] ReturnValue = new int[4];
      NI_arg.IfaceName=new String(IfaceNameStr);
      ReturnValue[0]=0;
      ReturnValue[1]=NumberOfSlaveIfaces;
      // the byte read as NumberOfVirtualIfaces carries the STP setting
      NI_arg.EnableSTP=NumberOfVirtualIfaces;
      // The next offset comes from the size field, not from the bytes read, so any fields after
      // the slave count are skipped; the size includes its own two bytes.
      ReturnValue[2]=ImpcurrentIndex+SizeOfData;
      ReturnValue[3]=Ifacekind;
      return ReturnValue;
    }
    catch(Exception e){
      WlessLogger.LogAndMail(e);
      return null;
    }
  }
  /**
   * Moves kind 6 entries from the top level into VirtualIfaces of the kind 0 or 1 entry whose
   * name is theirs up to the last "[". For example "eth10[1]" attaches to "eth10", not to "eth1".
   */
  public void RestructureIfaces()
  {
    int SizeofList=0;
    SizeofList=(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces).size();
    // Every kind 0 or 1 entry is compared with each kind 6 entry, so a name matching several
    // parents is added to each of them. A name without "[" gives an empty prefix, which never
    // equals a parent name plus "[", so that entry stays unattached and is still removed below.
    for (int i=0;i<SizeofList;i++)
    {
      ArrayList NewList = new ArrayList(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces);
      NetIface CurrentIface = (NetIface)NewList.get(i);
      if (CurrentIface.IfaceKind==6)
      {
        for (int j=0;j<SizeofList;j++)
        {
          NetIface ParentIface=(NetIface)(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.get(j));
          if(ParentIface.IfaceKind==0 || ParentIface.IfaceKind == 1 )
          {
            if(CurrentIface.IfaceName.substring(0, CurrentIface.IfaceName.lastIndexOf("[") + 1).equals(ParentIface.IfaceName + "["))
              ParentIface.VirtualIfaces.add(CurrentIface);
          }
        }
      }
    }
    // Each removal makes the list one shorter, so the bound is lowered and the scan restarts near
    // the front rather than continuing at shifted indices.
    for (int i=0;i<SizeofList;i++)
    {
      NetIface CurrentIface=(NetIface)(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.get(i));
      if (CurrentIface.IfaceKind==6)
      {
        ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.remove(CurrentIface);
        SizeofList--;
        i=0;
      }
    }
  }

    //BUILDING THE VLAN STRUCTS
  public void RestructureVLANS()
  {
    // Applies the same regrouping as RestructureIfaces to kind 8 entries, moving them into
    // VlanIfaces and matching the name up to and including the last "_": "br_lan_3" attaches to
    // "br_lan", not to "br".
    int SizeofList=0;
    SizeofList=(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces).size();
    for (int i=0;i<SizeofList;i++)
    {
      ArrayList NewList = new ArrayList(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces);
      NetIface CurrentIface = (NetIface)NewList.get(i);
      if (CurrentIface.IfaceKind==8)//VLAN
      {
        for (int j=0;j<SizeofList;j++)
        {
          NetIface ParentIface=(NetIface)(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.get(j));
          if(ParentIface.IfaceKind==0 || ParentIface.IfaceKind == 1 )
          {
            if(CurrentIface.IfaceName.substring(0, CurrentIface.IfaceName.lastIndexOf("_") + 1).equals(ParentIface.IfaceName + "_"))
              ParentIface.VlanIfaces.add(CurrentIface);
          }
        }
      }
    }
    // Kind 8 entries are removed from the top level whether or not a parent was found, with the
    // same shrinking bound and restart as in RestructureIfaces.
    for (int i=0;i<SizeofList;i++)
    {
      NetIface CurrentIface=(NetIface)(((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.get(i));
      if (CurrentIface.IfaceKind==8)
      {
        ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings.Ifaces.remove(CurrentIface);
        SizeofList--;
        i=0;
      }
    }
  }
}
