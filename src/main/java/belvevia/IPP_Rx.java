/*
 * Listens on the poll UDP port in a loop with no exit and applies each datagram to the shared
 * device list BelveVia_MainFrame.DevVector. A frame starting with byte 0xFF, received while
 * DiscoveryDlg.DiscInProg is set, becomes a DiscEntry in DiscoveryDlg.DiscNodes. Any other frame
 * goes to ParsePollFrame, which takes its first byte as a device index, writes firmware, uptime
 * and per-interface radio values, and locates interfaces with GetIfByName. The static socket comes
 * from InitPollSock, which the constructor calls, and it must exist before run starts.
 * setConnectedPairs, GetDevBySSIDName and MatchPrefSSID keep BelveVia_MainFrame.ConnectedDevices
 * in step with an interface's client state.
 */
package belvevia;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class IPP_Rx implements Runnable
{
  /**
   * Reused for every receive, and packet.getData() returns this same array, so a frame's bytes
   * last only until the next datagram; longer datagrams are cut to 500 bytes.
   */
  public final byte[] POLL = new byte[500];
  /************** RxPoll_socket ***************************/
  public static DatagramSocket RxPoll_socket = null;

  public IPP_Rx()
  {
    InitPollSock();
  }
  /************** RxPoll_socket ***************************/
  public static void InitPollSock()
  {
    try
    {
      // The old socket is closed first because binding PollPort again while it is still open would
      // fail; errors are only printed, not rethrown.
      if (RxPoll_socket != null)
      {
        RxPoll_socket.close();
      }
      RxPoll_socket = new DatagramSocket(INMS_Props.PollPort);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }
  public void destroyPollSock()
  {
    RxPoll_socket.close();
  }

  public void run()
  {
    while (true)
    {
      try
      {
        String DestIP = new String();
        // Address and port given here are overwritten with the sender's by receive; only the
        // buffer matters.
        DatagramPacket packet = new DatagramPacket(POLL, POLL.length, InetAddress.
          getByName(DestIP), INMS_Props.PollPort);
        String rec_address = new String();
        RxPoll_socket.receive(packet);
        rec_address = packet.getAddress().toString();
        byte[] PacketData = packet.getData();
        int Length = packet.getLength();
        // Outside a discovery, a 0xFF frame falls through to ParsePollFrame, which reads that byte
        // as device index 255.
        if ( (PacketData[0] == -1) && (DiscoveryDlg.DiscInProg))
        {
          //--- Ignore own replies and too short frames
          if (!InetAddress.getLocalHost().toString().endsWith(rec_address) &&
              Length > 5)
          {
            DiscEntry DE = new DiscEntry();
            // Drops the first character, the slash that InetAddress.toString() puts in front of
            // the address when no host name is held.
            DE.IP = rec_address.substring(1, rec_address.length());
            char[] HostName = new char[Length - 1];
            for (int i = 0; i < Length - 1; i++)
              HostName[i] = (char) (PacketData[i + 1] & 0xff);
            // Bytes 1 to Length-1 are copied but only Length-2 characters are kept, so the last
            // byte of the frame is excluded; a Length of 8 gives a six-character name.
            DE.HostName = String.copyValueOf(HostName, 0, Length - 2);
            DiscoveryDlg.DiscNodes.add(DE);
          }
        }
        else
        {
          ParsePollFrame(PacketData, Length);
        }
      }
      catch (Exception ex)
      {
      }
    }
  }

  /**
   * Returns 0 on every path, so the result carries no status, and an early return keeps whatever
   * fields were already written. Reads in order: device index, one further byte, key level, key
   * size and that many skipped key bytes, three firmware bytes, an optional type byte, a four-byte
   * uptime, then per interface a 16-byte zero-padded name followed by its radio entry.
   */
  public synchronized int ParsePollFrame(byte[] ResponceValueByte, int Length)
  {
    if (Length == 3)
    {
      return 0;
    }
    int BufIndex = 0;
    int DeviceIndex = 0;
    DeviceIndex = ResponceValueByte[BufIndex++] & 0xff;
    // Frames too short for the header, and indexes past the end of the device list, are dropped
    // here.
    if (Length < 4 || Length > ResponceValueByte.length ||
        DeviceIndex >= BelveVia_MainFrame.DevVector.size())
    {
      return 0;
    }
    //--- Set time of the last received poll
    Date timeRec = new Date();
    // The timestamp and RxPolls are updated before the rest of the frame is validated, so a frame
    // rejected further down still counts as received.
    BelveVia_MainFrame.DevVector.get(DeviceIndex).NodeDisp.timestamp = timeRec.
      getTime();

    int LockedValue = ResponceValueByte[BufIndex++] & 0xff;
    //--- copy buffer to chars
    char[] ResponseValue = new char[Length];
    for (int i = 0; i < Length; i++)
      ResponseValue[i] = (char) ResponceValueByte[i];
    NetDevice netDev = BelveVia_MainFrame.DevVector.get(DeviceIndex);
    netDev.RxPolls = netDev.RxPolls + 1;
    // NetSets is the device's own settings object, so the FW_Version stored below is what the
    // WRAP_120 and WRAP_224 checks in the interface loop read.
    NetSettings NetSets = BelveVia_MainFrame.DevVector.get(DeviceIndex).netSettings;
    new RoutingSNMPFuncs();
    int KeyLevel = ResponceValueByte[BufIndex++] & 0xff;
    BelveVia_MainFrame.DevVector.get(DeviceIndex).KeyLevel = "Level " + KeyLevel;
    // Key bytes are skipped unread; with KeySize 4, BufIndex ends at 8 and the check below needs a
    // Length of at least 11.
    int KeySize = ResponceValueByte[BufIndex++] & 0xff;
    for (int i = 0; i < KeySize; i++)
      BufIndex++;
    if (BufIndex + 3 > Length)
    {
      return 0;
    }
    int FW1 = ResponceValueByte[BufIndex++] & 0xff;
    int FW2 = ResponceValueByte[BufIndex++] & 0xff;
    int FW3 = ResponceValueByte[BufIndex++] & 0xff;
    // Makes room for the optional type byte plus four uptime bytes. The type byte exists when the
    // major number is above 1 or the middle one is at least 1, so 1.0.x has none and 1.1.x has
    // one.
    if (BufIndex + ( ( (FW1 > 1) || (FW2 >= 1)) ? 1 : 0) + 4 > Length)
    {
      return 0;
    }
    if ( (FW1 > 1) || (FW2 >= 1))
    {
      int type = ResponceValueByte[BufIndex++] & 0xff;
      if (type == 1)
      {
        BelveVia_MainFrame.DevVector.get(DeviceIndex).netSettings.FW_Type =
          "BETA";
      }
      else
      {
        BelveVia_MainFrame.DevVector.get(DeviceIndex).netSettings.FW_Type =
          "COMMERCIAL";
      }
    }
    BelveVia_MainFrame.DevVector.get(DeviceIndex).netSettings.FW_Version = FW1 +
      "." + FW2 + "." + FW3;
    int upTime = 0;
    // Big-endian: bytes 00 01 00 02 give 65538; a first byte of 0x80 or more gives a negative int.
    upTime = (ResponceValueByte[BufIndex++] & 0xff) * 256 * 256 * 256;
    upTime += (ResponceValueByte[BufIndex++] & 0xff) * 256 * 256;
    upTime += (ResponceValueByte[BufIndex++] & 0xff) * 256;
    upTime += ResponceValueByte[BufIndex++] & 0xff;
    BelveVia_MainFrame.DevVector.get(DeviceIndex).UpTime = upTime;
    // Leftover bytes shorter than a name end the loop quietly, while an unknown name or a
    // truncated entry ends the whole parse.
    while (BufIndex + 16 <= Length)
    {
      char[] IfChar = new char[16];
      int IfaceIndex = 0;
      for (int i = BufIndex; i < BufIndex + 16; i++)
      {
        if (ResponceValueByte[i] != 0)
        {
          IfaceIndex++;
        }
        else
        {
          break;
        }
      }
      String IfaceName = new String();
      IfaceName = String.copyValueOf(ResponseValue, BufIndex, IfaceIndex);
      BufIndex = BufIndex + 16;
      NetIface CurrentIface = GetIfByName(DeviceIndex, IfaceName);
      if (CurrentIface == null)
      {
        return 0;
      }
      // The entry holds 3 fixed bytes, then 1 channel byte or 2 frequency bytes, plus 4 bitrate
      // bytes unless WRAP_224 holds, giving 4, 5, 8 or 9 bytes.
      int entrySize = 3 + (ParseUtil.WRAP_120(NetSets.FW_Version) ? 1 : 2) +
        (ParseUtil.WRAP_224(NetSets.FW_Version) ? 0 : 4);
      if (BufIndex + entrySize > Length)
      {
        return 0;
      }
      OpMode SelIfaceOpMode = CurrentIface.WlessAdv.AP_OpMode;
      AP_Radio radioSets = CurrentIface.WlessAdv.AP_radio;
      System.err.println("Polling IfaceName=" + IfaceName);
      if ( (ResponceValueByte[BufIndex] & 0xff) == 0)
      {
        radioSets.qualityLink = 0;
      }
      else
      {
        // Logarithmic scale where 92 gives 100, 46 gives 84 and 1 gives 0; zero is handled apart
        // since log(0) is negative infinity.
        radioSets.qualityLink = (int) (100 *
                                       (float)
                                       (Math.log( (float) (ResponceValueByte[
          BufIndex] & 0xff)) / Math.log(92)));
      }
      // The same byte gives RSSI as its distance from 95, for example 60 gives 35; BufIndex
      // advances only here, after both uses.
      radioSets.RSSI = Math.abs ( ( (ResponceValueByte[BufIndex++] & 0xff)) -
                                 95);
      SelIfaceOpMode.ClientState_int = ResponceValueByte[BufIndex++] & 0xff;
      switch (SelIfaceOpMode.ClientState_int)
      {
        case 0:
          SelIfaceOpMode.ClientState = "Initializing";
          break;
        case 1:
          SelIfaceOpMode.ClientState = "Scanning";
          break;
        case 2:
          SelIfaceOpMode.ClientState = "Authenticating";
          break;
        case 3:
          SelIfaceOpMode.ClientState = "Associating";
          break;
        case 4:
          SelIfaceOpMode.ClientState = "Associated";
          break;
        default:
          SelIfaceOpMode.ClientState = "Disable";
      }
      radioSets.Physical_int = ResponceValueByte[BufIndex++] & 0xff;
      // The frequency is little-endian, for example 0x10 0x02 gives 528; in that case Channel_int,
      // copied into TW below, keeps its earlier value.
      if (ParseUtil.WRAP_120(NetSets.FW_Version))
      {
        radioSets.Channel_int = ResponceValueByte[BufIndex++] & 0xff;
      }
      else
      {
        radioSets.Freq_int = ResponceValueByte[BufIndex++] & 0xff;
        radioSets.Freq_int += (ResponceValueByte[BufIndex++] & 0xff) * 256;
      }
      CurrentIface.WlessAdv.TW.Quality = radioSets.qualityLink;
      CurrentIface.WlessAdv.TW.RSSI = radioSets.RSSI;
      CurrentIface.WlessAdv.TW.IfaceName = IfaceName;
      CurrentIface.WlessAdv.TW.State = SelIfaceOpMode.ClientState;
      CurrentIface.WlessAdv.TW.Physical = radioSets.Physical_int;
      CurrentIface.WlessAdv.TW.Channel = radioSets.Channel_int;
      if (!ParseUtil.WRAP_224(BelveVia_MainFrame.
                              DevVector.
                              get(DeviceIndex).
                              netSettings.
                              FW_Version))
      {
        CurrentIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int = ResponceValueByte[BufIndex++] &
          0xff;
        CurrentIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int +=
          (ResponceValueByte[BufIndex++] &
           0xff) * 256;
        CurrentIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int +=
          (ResponceValueByte[BufIndex++] &
           0xff) * 256 * 256;
        CurrentIface.WlessAdv.AP_radio.CPE_Bitrate_Value_int +=
          (ResponceValueByte[BufIndex++] &
           0xff) * 256 * 256 * 256;
      }
    }
    return 0;
  }

  /************************************************************************
   * GetIfByName
   *********************************************************************/
  public NetIface GetIfByName(int devIndex, String SelectedIfaceName)
  {
    // Top-level interfaces are checked before their slaves. Within one master's slaves there is no
    // break, so the last match wins. Null means no match and makes ParsePollFrame stop.
    NetIface SelIface = null;
    NetSettings NetSets = new NetSettings();
    NetSets = BelveVia_MainFrame.DevVector.get(devIndex).netSettings;
    boolean found = false;
    for (int f = 0; f < NetSets.Ifaces.size(); f++)
    {
      if (NetSets.Ifaces.get(f).IfaceName.equals(SelectedIfaceName))
      {
        SelIface = NetSets.Ifaces.get(f);
        found = true;
        break;
      }
      else
      {
        for (int j = 0; j < NetSets.Ifaces.get(f).SlaveIfaces.size(); j++)
        {
          if (NetSets.Ifaces.get(f).SlaveIfaces.get(j).IfaceName.equals(
            SelectedIfaceName))
          {
            SelIface = NetSets.Ifaces.get(f).SlaveIfaces.get(j);
            found = true;
          }
        } //end for(int j=0;...
      }
      if (found)
      {
        break;
      }
    } //end for(int f=0;...
    return SelIface;
  } //end GetIfByName

  /**
   * True at the first device whose CommProt is active; an empty device list gives false.
   */
  public boolean IsActiveTCPCons()
  {
    NetSettings NetSets;
    for (int i = 0; i < BelveVia_MainFrame.DevVector.size(); i++)
    {
      NetSets = BelveVia_MainFrame.DevVector.get(i).netSettings;
      if (NetSets.CommProt.isActive())
      {
        return true;
      }
    } //end for(int i=0;
    return false;
  }

  /****************************************************************************
   * If (Node's IP Exists in NetDevices default=-1)
   * Then rturns index else -1
   *****************************************************************************/
  public int GetDevIDbyIP(String IP_Address)
  {
    // Matches by suffix, so an address that still has the leading slash from
    // InetAddress.toString() finds its device; the first hit in list order wins.
    int size = BelveVia_MainFrame.DevVector.size();
    NetDevice netDev;
    for (int i = 0; i < size; i++)
    {
      netDev = BelveVia_MainFrame.DevVector.get(i);
      if (IP_Address.endsWith(netDev.netSettings.IP_Address))
      {
        return i;
      }
    }
    return -1;
  }

  /*
   * If (Start Dev = IP Dev) then set Connection status to connected
   */
  public void setConnectedPairs(NetIface CurrentIface, int DeviceIndex)
  {
    int PairIndex;
    ConnectedPair CP;
    ConnectedPair CPList;
    int ExPair;
    int p;
    OpMode SelIfaceOpMode = CurrentIface.WlessAdv.AP_OpMode;
    CP = null;
    // Finds the peer device; when none matches, CP stays null and only the final loop can change
    // the list.
    PairIndex = GetDevBySSIDName(DeviceIndex,
                                 SelIfaceOpMode.ESSID,
                                 SelIfaceOpMode.PreferredBSSID);
    if (PairIndex != -1)
    {
      CP = new ConnectedPair();
      CP.StartDevID = DeviceIndex;
      CP.StartIface = CurrentIface;
      CP.EndDevID = PairIndex;
      CP.StartDev = BelveVia_MainFrame.DevVector.get(CP.StartDevID);
      CP.EndDev = BelveVia_MainFrame.DevVector.get(CP.EndDevID);
    }
    ExPair = -1;
    // States 1 to 3 store the pair with status 0 and state 4 with status 1; state 0 or above 4
    // adds nothing. An existing entry with the same StartDev reference is replaced.
    if ( (SelIfaceOpMode.ClientState_int > 0) &&
        (SelIfaceOpMode.ClientState_int < 4))
    {
      if (CP != null)
      {
        CP.ConnectionStatus = 0;
        boolean exist = false;
        for (p = 0; p < BelveVia_MainFrame.ConnectedDevices.size(); p++)
        {
          CPList = BelveVia_MainFrame.ConnectedDevices.get(p);
          if (CP.StartDev == CPList.StartDev)
          {
            ExPair = p;
            exist = true;
            break;
          }
        }
        // A new pair is flagged CHANGED. A replacement is flagged only when its status differs
        // from the old entry's, and it moves to the end of the list.
        if (exist == false)
        {
          CP.CHANGED = true;
          BelveVia_MainFrame.ConnectedDevices.add(CP);
        }
        else
        {
          if (CP.ConnectionStatus != BelveVia_MainFrame.ConnectedDevices.get(ExPair).
              ConnectionStatus)
          {
            CP.CHANGED = true;
          }
          else
          {
            CP.CHANGED = false;
          }
          BelveVia_MainFrame.ConnectedDevices.get(ExPair).ConnectionStatus = 0;
          if (ExPair != -1)
          {
            BelveVia_MainFrame.ConnectedDevices.remove(ExPair);
            BelveVia_MainFrame.ConnectedDevices.add(CP);
          }
        } // end if( exist == false)
      } // end if( CP != null )
    } //end if(ClientState_int > 0 && ClientState_int < 4)
    else if (SelIfaceOpMode.ClientState_int == 4)
    {
      if (CP != null)
      {
        CP.ConnectionStatus = 1;
        boolean exist = false;
        for (p = 0; p < BelveVia_MainFrame.ConnectedDevices.size(); p++)
        {
          CPList = BelveVia_MainFrame.ConnectedDevices.get(p);
          if (CP.StartDev == CPList.StartDev)
          {
            ExPair = p;
            exist = true;
            break;
          }
        }
        if (exist == false)
        {
          CP.CHANGED = true;
          BelveVia_MainFrame.ConnectedDevices.add(CP);
        }
        else
        {
          if (CP.ConnectionStatus != BelveVia_MainFrame.ConnectedDevices.get(ExPair).
              ConnectionStatus)
          {
            CP.CHANGED = true;
          }
          else
          {
            CP.CHANGED = false;
          }
          BelveVia_MainFrame.ConnectedDevices.get(ExPair).ConnectionStatus = 1;
          if (ExPair != -1)
          {
            BelveVia_MainFrame.ConnectedDevices.remove(ExPair);
            BelveVia_MainFrame.ConnectedDevices.add(CP);
          }
        } // end if( exist == false)
      } // end if( CP != null )
    } //end if(SelIfaceOpMode.ClientState_int==4)
    // Runs in every state: for op mode 3 or 10, the first pair starting at this very interface
    // object is removed, including one just added above.
    for (p = 0; p < BelveVia_MainFrame.ConnectedDevices.size(); p++)
    {
      CPList = BelveVia_MainFrame.ConnectedDevices.get(p);
      if ( (CurrentIface.WlessAdv.AP_OpMode.OpModeType_int == 3 ||
            CurrentIface.WlessAdv.AP_OpMode.OpModeType_int == 10) &&
          CurrentIface == CPList.StartIface)
      {
        //--- Break The Pair
        BelveVia_MainFrame.ConnectedDevices.remove(p);
        break;
      }
    }
  }

  /**
   * Index devIndex is skipped, so a device never pairs with itself; the first other device passing
   * MatchPrefSSID wins, otherwise the result is -1.
   */
  public int GetDevBySSIDName(int devIndex, String PrefSSID, String Pref_BSSID)
  {
    NetIface SelIface = null;
    NetSettings NetSets = new NetSettings();
    int ret = -1;
    for (int i = 0; i < BelveVia_MainFrame.DevVector.size(); i++)
    {
      if (i != devIndex)
      {
        NetSets = BelveVia_MainFrame.DevVector.get(i).netSettings;
        if (MatchPrefSSID(NetSets, PrefSSID, Pref_BSSID))
        {
          ret = i;
          return ret;
        }
      } //end if(i!=devIndex)
    } //end for(int i=0;...
    return ret;
  }

  /**
   * An all-zero Pref_BSSID means a match on SSID alone; otherwise the MAC, formatted with colons
   * by ParseUtil.IntToFormHex, must also equal it, ignoring case. The op mode must be 3, 10 or 11,
   * and each master is tried before its slaves.
   */
  public boolean MatchPrefSSID(NetSettings NetSets, String SSID,
                               String Pref_BSSID)
  {
    String TargetSSID = new String();
    String TargetBSSID = new String();
    int Opmode = -1;
    for (int f = 0; f < NetSets.Ifaces.size(); f++)
    {
      TargetSSID = NetSets.Ifaces.get(f).WlessAdv.AP_OpMode.ESSID;
      Opmode = NetSets.Ifaces.get(f).WlessAdv.AP_OpMode.OpModeType_int;
      TargetBSSID = ParseUtil.IntToFormHex(NetSets.Ifaces.get(f).MAC_int, ":");
      // String.matches is a full regex match, and this pattern has no special characters, so it
      // acts as an exact comparison.
      if (!Pref_BSSID.matches("00:00:00:00:00:00"))
      {
        if (TargetBSSID.equalsIgnoreCase(Pref_BSSID) &&
            TargetSSID.equals(SSID))
        {
          if ( (Opmode == 3) || (Opmode == 10) || (Opmode == 11))
          {
            return true;
          }
        }
      }
      else //BSSID==00:00:00:00:00:00
      {
        if (TargetSSID.equals(SSID))
        {
          if ( (Opmode == 3) || (Opmode == 10) || (Opmode == 11))
          {
            return true;
          }
        }
      }
      for (int j = 0; j < NetSets.Ifaces.get(f).SlaveIfaces.size(); j++)
      {
        TargetSSID = NetSets.Ifaces.get(f).SlaveIfaces.get(j).WlessAdv.AP_OpMode.
            ESSID;
        TargetBSSID = ParseUtil.IntToFormHex(NetSets.Ifaces.get(f).
                                             SlaveIfaces.get(j).MAC_int, ":");
        Opmode = NetSets.Ifaces.get(f).SlaveIfaces.get(j).WlessAdv.AP_OpMode.
            OpModeType_int;
        if (!Pref_BSSID.matches("00:00:00:00:00:00"))
        {
          if (TargetBSSID.equalsIgnoreCase(Pref_BSSID) &&
              TargetSSID.equals(SSID))
          {
            if ( (Opmode == 3) || (Opmode == 10) || (Opmode == 11))
            {
              return true;
            }
          }
        }
        else //BSSID==00:00:00:00:00:00
        {
          if (TargetSSID.equals(SSID))
          {
            if ( (Opmode == 3) || (Opmode == 10) || (Opmode == 11))
            {
              return true;
            }
          }
        }
      } //end for(int j==0;
    } //end for(int f=0;
    return false;
  }
}
