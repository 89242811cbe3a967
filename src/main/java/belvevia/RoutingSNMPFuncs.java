package belvevia;

import java.util.ArrayList;
import java.util.Collections;

public class RoutingSNMPFuncs {

   public static final int GETTABLES = 1;
   public static final int GETROUTES = 2;
   public static final int GERRULES = 3;
   public static final int GETIFACES = 4;
   public static final int GETBASWLESS = 5;
   public static final int GETIFACES_ADV = 6;
   public static final int GETADVWLESS = 7;
   public static final int GETTCRULES = 8;
   public static final int SURVEY_COMPLETE = 9;
   public static final int UPDATE_IFACE_TO = 10;
   public static final int SURVEY_TO = 11;
   public static final int LICENSE_KEY = 12;
   public static final int WLESS_BUTTS_ACT = 13;
   public static final int ASSOCLIST_COMPLETE = 14;
   public static final int ASSOCLIST_TO = 15;
   public static final int LEVEL1_RESTRICT = 16;
   public static final int LEVEL1_FREE = 17;
   public static boolean GuiProcCompleted = true;
   public static TinyWlessInfo TW = new TinyWlessInfo();

   public RoutingSNMPFuncs() {	
   }
   
   /**
    * Fills the work buffers from the reply's value: "0x" and then two hex digits per byte.
    */
   static void FillFromHex(char[] ResponceValueFormed, char[] ResponceValue, byte[] ResponceValueByte){
	   for(int k = 2, l = 0; k+1 < ResponceValueFormed.length && l < ResponceValueByte.length; k += 2, l++){
		   ResponceValueByte[l] = (byte)ParseUtil.HexToInt(new String(ResponceValueFormed, k, 2));
		   ResponceValue[l] = (char)(ResponceValueByte[l]&0xff);
	   }
   }

   public void ParseAthPollFrame(int DeviceIndex, char [] ResponceValueFormed, String SelectedIfaceName){
	   
	   if(ResponceValueFormed.length < 20)
		   return;
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, BufIndex = 0;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   try{
		   NetIface CurrentIface = GetIfByName(DeviceIndex, SelectedIfaceName);
		   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
		   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
		   OpMode SelIfaceOpMode = CurrentIface.WlessAdv.AP_OpMode;
		   AP_Radio radioSets= CurrentIface.WlessAdv.AP_radio;
		
		   SelIfaceOpMode.ClientState_int = (int)ResponceValue[BufIndex++];
		   switch (SelIfaceOpMode.ClientState_int){
		   case 0: SelIfaceOpMode.ClientState = "Initializing"; break;
		   case 1: SelIfaceOpMode.ClientState = "Scanning"; break;
		   case 2: SelIfaceOpMode.ClientState = "Authenticating"; break;
		   case 3: SelIfaceOpMode.ClientState = "Associating"; break;
		   case 4: SelIfaceOpMode.ClientState = "Associated"; break;
		   default: SelIfaceOpMode.ClientState = "Disable"; break;
		   }
		   BufIndex += 3;
		   
		   setConnectedPairs(CurrentIface, DeviceIndex);
		   
		   radioSets.qualityLink = (int)(100* (float) (Math.log((float)((int)ResponceValueByte[BufIndex++] & 0xff))/Math.log(92)));
		   
		   radioSets.RSSI = (int)ResponceValueByte[BufIndex++] & 0xff;
		   if(SelIfaceOpMode.ClientState_int == 4){
			   radioSets.Physical_int = (int)ResponceValueByte[BufIndex++] & 0xff;
			   if(ParseUtil.WRAP_120(NetSets.FW_Version))
				   radioSets.Channel_int = (int)ResponceValueByte[BufIndex++] & 0xff;
			   else{
				   radioSets.Freq_int = (int)(ResponceValueByte[BufIndex++] & 0xff);
				   radioSets.Freq_int += (int)(ResponceValueByte[BufIndex++] & 0xff) *256;
			   }
		   }
		   else{
			   radioSets.Physical_int = 0;
			   radioSets.Channel_int = 0;
			   radioSets.Freq_int = 0;
		   }
		   	   
		   if(DeviceIndex == AP_TabbedPane.localdevID){
				   TW.Physical = radioSets.Physical_int;
				   TW.Channel = radioSets.Channel_int;
				   TW.IfaceName = SelectedIfaceName;
				   TW.Quality = radioSets.qualityLink;
				   TW.RSSI = radioSets.RSSI;
				   TW.State = SelIfaceOpMode.ClientState;
				   
				   AP_TabbedPane.jButtonRSSIUpdate.doClick(1);
				   
				   int VendorID = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.VendorID;
				   NetSettings NetSetts = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
				   if(VendorID == 5)
					   WlessTabZinwell.jButtonRSSIUpdate.doClick(1);
				   else if(ParseUtil.WRAP_210(NetSetts.FW_Version))
					   WlessTab.jButtonRSSIUpdate.doClick(1);
				   else
					   WlessTabNew.jButtonRSSIUpdate.doClick(1);
		   }
	   }catch (Exception e){
	   }
	 	   
	   RoutingSNMPFuncs TempCID = new RoutingSNMPFuncs();
	   
   }
   
   public void setConnectedPairs(NetIface CurrentIface, int DeviceIndex){
	   int p;
	   OpMode SelIfaceOpMode = CurrentIface.WlessAdv.AP_OpMode;
	   ConnectedPair CP = null,CPList;
	   boolean exist;
	   int PairIndex = GetDevBySSIDName(DeviceIndex, SelIfaceOpMode.ESSID,
			   							SelIfaceOpMode.PreferredBSSID);
	   if(PairIndex != -1){
		   CP = new ConnectedPair();
		   CP.StartDevID = DeviceIndex;
		   CP.StartIface = CurrentIface;
		   CP.EndDevID = PairIndex;
		   CP.StartDev = (NetDevice)BelveVia_MainFrame.DevVector.get(CP.StartDevID);
		   CP.EndDev = (NetDevice)BelveVia_MainFrame.DevVector.get(CP.EndDevID);
	   }
	   
	   int ExPair = -1;
	   
	   // status 0: connecting (dotted line), 1: associated
	   if(SelIfaceOpMode.ClientState_int > 0 && SelIfaceOpMode.ClientState_int< 4){
		   if(CP != null){
			   CP.ConnectionStatus = 0;
			   for(p=0,exist = false; p<BelveVia_MainFrame.ConnectedDevices.size(); p++){
				   CPList = (ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p);
				   if(	CP.StartDev == CPList.StartDev){
					   exist = true;
					   ExPair = p;
					   break;
				   }
			   }
			   if(!exist){
				   CP.CHANGED = true;
				   BelveVia_MainFrame.ConnectedDevices.add(CP);
			   }
			   else{
				   if(CP.ConnectionStatus != ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(ExPair)).ConnectionStatus)
					   CP.CHANGED = true;
				   else
					   CP.CHANGED =false;
				   if(ExPair != -1){
					   BelveVia_MainFrame.ConnectedDevices.remove(ExPair);
					   BelveVia_MainFrame.ConnectedDevices.add(CP);
				   }
			   }
		   }
	   }
	   
	   else if(SelIfaceOpMode.ClientState_int == 4){
		   if(CP != null){
			  CP.ConnectionStatus = 1;
			  for(p=0,exist = false; p<BelveVia_MainFrame.ConnectedDevices.size(); p++){
				  CPList = (ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p);
				  if(CP.StartDev == CPList.StartDev){
					  exist = true;
					  ExPair = p;
					  break;
				  }
			  }
			  if(!exist){
				   CP.CHANGED = true;
				   BelveVia_MainFrame.ConnectedDevices.add(CP);
			   }
			   else{
				   if(CP.ConnectionStatus != ((ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(ExPair)).ConnectionStatus)
					   CP.CHANGED = true;
				   else
					   CP.CHANGED =false;
				   if(ExPair != -1){
					   BelveVia_MainFrame.ConnectedDevices.remove(ExPair);
					   BelveVia_MainFrame.ConnectedDevices.add(CP);
				   }
			   }
		  }
	   }
	   
	   for(p=0; p < BelveVia_MainFrame.ConnectedDevices.size(); p++){
		   CPList = (ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(p);
		   if((CurrentIface.WlessAdv.AP_OpMode.OpModeType_int == 3 || CurrentIface.WlessAdv.AP_OpMode.OpModeType_int == 10) && 
				CurrentIface == CPList.StartIface){
			   BelveVia_MainFrame.ConnectedDevices.remove(p);
			   TopologyPanel.TrigTopology.doClick(1);					   
			   break;
		   }
	   }
   }	   
   public void ParseFwRule(int DeviceIndex, char[] ResponceValueFormed, int Chain, String index){
	   
	   if (Chain == 0 && index.matches("3")) {}
	   for (int i = 0; i< ResponceValueFormed.length; i++) {}
	   String s;
	   
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, BufIndex = 0;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   
	 RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	 FireWallRule FWR = new FireWallRule();
	 
	 Integer TempInt = new Integer(0);
	 if((int)(ResponceValueByte[BufIndex++] & 0xff) != 0) FWR.ReadOnly = true;
	 int j,IfaceIndex;
     	 	 	
 	
 	for(j=0; j<4; j++){
 		FWR.SrcIP_int[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
 		
 		FWR.SrcIP = FWR.SrcIP + Integer.toString(FWR.SrcIP_int[j]);
 		if(j != 3)	FWR.SrcIP = FWR.SrcIP + ".";
 	}
    
 	for(j=0; j<4; j++){
 		FWR.DstIP_int[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
 		FWR.DstIP = FWR.DstIP + Integer.toString(FWR.DstIP_int[j]);
 		if(j != 3)	FWR.DstIP = FWR.DstIP + ".";
 	}
         	
 	FWR.SrcSub_int = (int)ResponceValueByte[BufIndex++] & 0xff;
 	FWR.SrcIP = FWR.SrcIP + " / " + Integer.toString(FWR.SrcSub_int);
 	if(FWR.SrcIP.matches("0.0.0.0 / 0")) FWR.SrcIP = "ANY";
 	
 	BufIndex+=3;
 	
 	FWR.DstSub_int = (int)ResponceValueByte[BufIndex++] & 0xff;
 	FWR.DstIP = FWR.DstIP + " / " + Integer.toString(FWR.DstSub_int);
 	if(FWR.DstIP.matches("0.0.0.0 / 0")) FWR.DstIP = "ANY";
 	
 	BufIndex+=3;
 	IfaceIndex = 0;
 	for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
 	s = FWR.InIface; FWR.InIface = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
 	if(FWR.InIface.matches("")) FWR.InIface = "ANY";
 	
 	BufIndex+=16;
 	IfaceIndex = 0;
 	for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
 	
 	s = FWR.OutIface;FWR.OutIface = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
 	if(FWR.OutIface.matches("")) FWR.OutIface = "ANY";
 	BufIndex+=16;
 	BufIndex+=16;
 	BufIndex+=16;
    FWR.protocol = (int)ResponceValueByte[BufIndex++]&0xff;
    BufIndex++;
    BufIndex++;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_DSTIP) != 0) FWR.flag_DstIP = true;
    else FWR.flag_DstIP = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_PROTO) != 0) FWR.flag_protocol = true;
    else FWR.flag_protocol = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_SRCIP) != 0) FWR.flag_SrcIP = true;
    else FWR.flag_SrcIP = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_VIA_IN) != 0) FWR.flag_InIface = true;
    else FWR.flag_InIface = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_VIA_OUT) != 0) FWR.flag_OutIface = true;
    else FWR.flag_OutIface = false;
    BufIndex++;
    
    BufIndex+=12;
    BufIndex+=8;
    BufIndex+=8;
    FWR.Comm_ReadOnly = (int)ResponceValueByte[BufIndex++] & 0xff;
    IfaceIndex = 0;
    for(int i = BufIndex; i<BufIndex + 19 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
    
    s = FWR.Comment; FWR.Comment = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
    BufIndex+=19;
    
    IfaceIndex = 0;
    for(int i = BufIndex; i<BufIndex + 30 && ResponceValueByte[i] != 0; i++){
    	IfaceIndex++;
    }
    
    s = FWR.Action; FWR.Action = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
    BufIndex+=30;
         
    // match/target blocks follow until the terminator 99
    do{
	   switch((int)ResponceValueByte[BufIndex++]&0xff){
       case 47:
    	   if(((int)ResponceValueByte[BufIndex++] & 0xff) == 1){
    		   for(int PortCount = (int)ResponceValueByte[BufIndex] & 0xff; PortCount > 0; PortCount--){
    			   
    		   }
    	   }
    	   else if(((int)ResponceValueByte[BufIndex] & 0xff) == 0){
    		   for(int PortCount = (int)ResponceValueByte[BufIndex] & 0xff; PortCount > 0; PortCount--){
    			   
    		   }
    	   }
    	   break;
       case 51:
		   int SrcPort,DstPort;
		   SrcPort = (int)ResponceValueByte[BufIndex++] & 0xff;
		   SrcPort += ((int)ResponceValueByte[BufIndex++]&0xff)*256;
		   FWR.SrcPort = Integer.toString(SrcPort);
		   BufIndex+=2;
		   DstPort = (int)ResponceValueByte[BufIndex++] & 0xff;
		   DstPort += ((int)ResponceValueByte[BufIndex++]&0xff)*256;
		   FWR.DstPort = Integer.toString(DstPort);
		   BufIndex+=2;
		   if((((int)ResponceValueByte[BufIndex] & 0xff) & 1) == 1)
		   	FWR.flag_SrcPort = true;
		   if((((int)ResponceValueByte[BufIndex] & 0xff) & 2) == 2)
		   	FWR.flag_DstPort = true;
		   BufIndex+=4;	  
		   break;
       case 53:
    	   BufIndex+=4;
    	   break;
       case 44:
           for(int i = 0; i<6; i++){
               FWR.SrcMac_int[i] = (int)ResponceValueByte[BufIndex++] & 0xff;
           }
           FWR.SrcMac = ParseUtil.IntToFormHex(FWR.SrcMac_int, ":");
           BufIndex+=2;
           if((int)(ResponceValueByte[BufIndex++] & 0xff) == 1) FWR.flag_SrcMac = true;
           else FWR.flag_SrcMac = false;
           BufIndex+=3;
           break;
       case 45:
    	   BufIndex+=8;
    	   if(((int)ResponceValueByte[BufIndex++]&0xff) == 1) FWR.flag_ExFlow = true;
    	   BufIndex+=3;
	       IfaceIndex = 0;
	       for(int i = BufIndex; i<BufIndex + 24 && ResponceValueByte[i] != 0; i++){
	    	   IfaceIndex++;
	       }
	       s = FWR.FlowMark; FWR.FlowMark = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
	       BufIndex+=24;
	       break;
       case 5:
    	   BufIndex+=8;
    	   if(((int)ResponceValueByte[BufIndex++]&0xff) == 1) FWR.flag_ExFlow = true;
    	   else FWR.flag_ExFlow = false;
    	   BufIndex+=3;
	       IfaceIndex = 0;
	       for(int i = BufIndex; i<BufIndex + 24 && ResponceValueByte[i] != 0; i++){
	    	   IfaceIndex++;
	       }
	       s = FWR.NewFlowMark; FWR.NewFlowMark = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
	       BufIndex+=24;
	       break;
       case 99:
       {
    	   FWR.Index = index;
    	   switch(Chain){
    	   case 0:
    		   NetSets.InputChain.add(FWR);
    		   NetSettings.InChainRetrSize--;
    		   if(NetSettings.InChainRetrSize < 0) NetSettings.InChainRetrSize = 0;
    		   if(NetSettings.InChainRetrSize == 0) {
    			   FWIndexComp FWC = new FWIndexComp();
    			   Collections.sort(NetSets.InputChain,FWC);
    		   }
    		   break;
    	   case 1:
    		   NetSets.ForwardChain.add(FWR);
    		   NetSettings.FrwChainRetrSize--;
    		   
    		   if(NetSettings.FrwChainRetrSize == 0){
    			   FWIndexComp FWC = new FWIndexComp();
    			   Collections.sort(NetSets.ForwardChain,FWC);
    		   }
    		   break;
    	   case 2:
    		   NetSets.OutPutChain.add(FWR);
    		   NetSettings.OutChainRetrSize--;
    		   if(NetSettings.OutChainRetrSize == 0){
    			   FWIndexComp FWC = new FWIndexComp();
    			   Collections.sort(NetSets.OutPutChain,FWC);
    		   }
    		   break;
   		   case 3:
   			   NetSets.FlowRulesList.add(FWR);
   			   NetSettings.FlowMarkSize--;
   		   
   			   if(NetSettings.FlowMarkSize == 0){
    			   FWIndexComp FWC = new FWIndexComp();
    			   Collections.sort(NetSets.FlowRulesList,FWC);
   			   }
   			   break;
    	   }
    		   if( NetSettings.InChainRetrSize == 0 && 
    				   NetSettings.FrwChainRetrSize == 0 &&
    				   NetSettings.OutChainRetrSize == 0 &&
    				   NetSettings.FlowMarkSize == 0){
	    		   FireWallPanel.clicked = true;
	    		   FireWallPanel.FTExternalUpdate.doClick(1);
	    		   FireWallPanel.FWExternalUpdate.doClick(1);
    		   }
       		return;
       }      	   
       default:
      	   break;
	   }
    }
    while(true);
	   
   }
   
   public int ParseGetNATChainRules(int DeviceIndex, char[] ResponceValueFormed, int Chain){
	   
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return -1;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, BufIndex=0, NumOfRules;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   
	 RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	 
	 NumOfRules = (int)(ResponceValueByte[BufIndex+1] & 0xff);
	 if(ResponceValueFormed[1] != 'x')
		 NumOfRules = 0;
	 	  	 
	 Integer TempInt = new Integer(0);
	 switch(Chain){
	 case 0:
		 NetSettings.DnatChainRetrSize = NumOfRules;
		 break;
	 case 1:
		 NetSettings.SnatChainRetrSize = NumOfRules;
		 break;	 
	 }
	 
	 if(NetSettings.SnatChainRetrSize == 0 && NetSettings.DnatChainRetrSize== 0)
		 AP_TabbedPane.UpdateStatusBar("NAT Rules retrieved succesfully", false); 
	 return 0;
   }
   
   public void ParseNATRules(int DeviceIndex, char[] ResponceValueFormed, int Chain, String index){
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, BufIndex=0;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   
	 RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	 
	 FireWallRule FWR = new FireWallRule();
	 
	 Integer TempInt = new Integer(0);
	 if((int)(ResponceValueByte[BufIndex++] & 0xff) != 0) FWR.ReadOnly = true;
	 
	 int j,IfaceIndex;
     String s;     	 	 	
 	
 	for(j=0; j<4; j++){
 		FWR.SrcIP_int[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
 		
 		FWR.SrcIP = FWR.SrcIP + Integer.toString(FWR.SrcIP_int[j]);
 		if(j != 3)	FWR.SrcIP = FWR.SrcIP + ".";
 	}
    
 	for(j=0; j<4; j++){
 		FWR.DstIP_int[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
 		FWR.DstIP = FWR.DstIP + Integer.toString(FWR.DstIP_int[j]);
 		if(j != 3)	FWR.DstIP = FWR.DstIP + ".";
 	}
         	
 	FWR.SrcSub_int = (int)ResponceValueByte[BufIndex++] & 0xff;
 	FWR.SrcIP = FWR.SrcIP + " / " + Integer.toString(FWR.SrcSub_int);
 	
 	if(FWR.SrcIP.matches("0.0.0.0 / 0")) FWR.SrcIP = "ANY";
 	BufIndex+=3;
 	
 	FWR.DstSub_int = (int)ResponceValueByte[BufIndex++] & 0xff;
 	FWR.DstIP = FWR.DstIP + " / " + Integer.toString(FWR.DstSub_int);
 	
 	if(FWR.DstIP.matches("0.0.0.0 / 0")) FWR.DstIP = "ANY";
 	BufIndex+=3;
         	
 	IfaceIndex = 0;
 	for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
 	s = FWR.InIface; FWR.InIface = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
 	
 	if(FWR.InIface.matches("")) FWR.InIface = "ANY";
 	BufIndex+=16;
     	
 	IfaceIndex = 0;
 	for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
 	s = FWR.OutIface;FWR.OutIface = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
 	if(FWR.OutIface.matches("")) FWR.OutIface = "ANY";
 	BufIndex+=16;
 	BufIndex+=16;
 	BufIndex+=16;
    FWR.protocol = (int)ResponceValueByte[BufIndex++]&0xff;
    BufIndex++;
    BufIndex++;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_DSTIP) != 0) FWR.flag_DstIP = true;
    else FWR.flag_DstIP = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_PROTO) != 0) FWR.flag_protocol = true;
    else FWR.flag_protocol = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_SRCIP) != 0) FWR.flag_SrcIP = true;
    else FWR.flag_SrcIP = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_VIA_IN) != 0) FWR.flag_InIface = true;
    else FWR.flag_InIface = false;
    if(((int)(ResponceValueByte[BufIndex] & 0xff) & FireWallRule.IPT_INV_VIA_OUT) != 0) FWR.flag_OutIface = true;
    else FWR.flag_OutIface = false;
    BufIndex++;
    BufIndex+=12;
    BufIndex+=8;
    BufIndex+=8;
    FWR.Comm_ReadOnly = (int)ResponceValueByte[BufIndex++] & 0xff;
    IfaceIndex = 0;
    for(int i = BufIndex; i<BufIndex + 19 && ResponceValueByte[i] != 0; i++){
 		IfaceIndex++;
 	}
    
    s = FWR.Comment; FWR.Comment = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
    BufIndex+=19;
    IfaceIndex = 0;
    for(int i = BufIndex; i<BufIndex + 30 && ResponceValueByte[i] != 0; i++){
    	IfaceIndex++;
    }
        
    s = FWR.Action; FWR.Action = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
    BufIndex+=30;
    if(FWR.Action.matches("MASQUERADE") || FWR.Action.matches("REDIRECT"))
    	FWR.masquerade = true;
    
    // match/target blocks follow until the terminator 99
    do{
		 switch((int)ResponceValueByte[BufIndex++]&0xff){
		 
		 case 51:
		 		   int SrcPort,DstPort;
				   SrcPort = (int)ResponceValueByte[BufIndex++] & 0xff;
				   SrcPort += ((int)ResponceValueByte[BufIndex++]&0xff)*256;
				   FWR.SrcPort = Integer.toString(SrcPort);
				   BufIndex+=2;
				   DstPort = (int)ResponceValueByte[BufIndex++] & 0xff;
				   DstPort += ((int)ResponceValueByte[BufIndex++]&0xff)*256;
				   FWR.DstPort = Integer.toString(DstPort);
				   BufIndex+=2;
				   if((((int)ResponceValueByte[BufIndex] & 0xff) & 1) == 1)
					   FWR.flag_SrcPort = true;
				   if((((int)ResponceValueByte[BufIndex] & 0xff) & 2) == 2)
					   FWR.flag_DstPort = true;
				   BufIndex+=4;
				   break;
		 case 47: if(((int)ResponceValueByte[BufIndex++] & 0xff) == 1){
		 			for(int PortCount = (int)ResponceValueByte[BufIndex] & 0xff; PortCount > 0; PortCount--){
		 			   
		 			}
		 			}
		 	   	else if(((int)ResponceValueByte[BufIndex] & 0xff) == 0){
		 			for(int PortCount = (int)ResponceValueByte[BufIndex] & 0xff; PortCount > 0; PortCount--){
			   
		 			}
		 			}
		 	    break;
		 case 0x03:case 0x09:
		   		   boolean range = false;
		   		   
		   		   BufIndex+=4;
		   		   
		   		   if(((int)ResponceValueByte[BufIndex++]&1) == 1)
		   			   range = true;
		   		  
		   		   BufIndex+=3;
		   		   for(int f = 0; f<4; f++)
		   			   FWR.NatIP_int[f] = (int)ResponceValueByte[BufIndex++]&0xff;
		   		   BufIndex+=3;
		   		   if(!range){
		   			   FWR.NatIP_int[4] = 0;
		   			   BufIndex ++;
		   		   }
		   		   else{
		   			   FWR.NatIP_int[4] = (int)ResponceValueByte[BufIndex++]&0xff;
		   		   }
		   		  for(int f = 0; f<5; f++){
		   			  FWR.NatIP = FWR.NatIP + Integer.toString(FWR.NatIP_int[f]);
		   			  if(f<3)
		   				  FWR.NatIP = FWR.NatIP +".";
		   			  else if(f == 3)
		   				  FWR.NatIP = FWR.NatIP +" - ";
		   		  }
		   		  
		   		  int minPort,maxPort;
		   		  minPort = 0;
		   		  minPort = (int)ResponceValueByte[BufIndex++]&0xff;
		   		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
		   		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
		   		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
		   		  maxPort = 0;
		   		  maxPort = (int)ResponceValueByte[BufIndex++]&0xff;
		   		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
		   		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
		   		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
		   		  
		   		  FWR.NatPort = minPort;
		   		  FWR.NatPort2 = maxPort;
		   		
		   		  
		   		 break;
		   		 
		   	   case 44:
		   		   for(int i = 0; i<6; i++){
		   			   FWR.SrcMac_int[i] = (int)ResponceValueByte[BufIndex++] & 0xff;
		   		   }
		   		   FWR.SrcMac = ParseUtil.IntToFormHex(FWR.SrcMac_int, ":");
		   		   BufIndex+=2;
		   		   if((int)(ResponceValueByte[BufIndex++] & 0xff) == 1) FWR.flag_SrcMac = true;
		   		   else FWR.flag_SrcMac = false;
		   		   BufIndex+=3;
		   		   break;
		   	   case 45:
		   		   BufIndex+=8;
		   		   if(((int)ResponceValueByte[BufIndex++]&0xff) == 1) FWR.flag_ExFlow = true;
		   		   BufIndex+=3;
			       IfaceIndex = 0;
			       for(int i = BufIndex; i<BufIndex + 24 && ResponceValueByte[i] != 0; i++){
			    	   IfaceIndex++;
			       }
			       s = FWR.FlowMark; FWR.FlowMark = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			       BufIndex+=24;
			       break;
		   	   case 5:
		   		   BufIndex+=12;
		   		   IfaceIndex = 0;
				       for(int i = BufIndex; i<BufIndex + 24 && ResponceValueByte[i] != 0; i++){
				    	   IfaceIndex++;
				       }
				       s = FWR.NewFlowMark; FWR.NewFlowMark = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
				       BufIndex+=24;
				       break;
				
		   	   case 6:case 7:BufIndex+=4;
		   	   		BufIndex+=8;
		   	   		
		   	   		
		   		  minPort = 0;
		  		  minPort = (int)ResponceValueByte[BufIndex++]&0xff;
		  		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
		  		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
		  		  minPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
		  		  maxPort = 0;
		  		  maxPort = (int)ResponceValueByte[BufIndex++]&0xff;
		  		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
		  		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
		  		  maxPort += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
		  		  FWR.NatPort = minPort;
		  		  FWR.NatPort2 = maxPort;
		  		  break;
		   	   case 99:
		   	   {
		   		   FWR.Index = index;
		   		   switch(Chain){
		   		   case 0:
		   			   NetSets.DnatChain.add(FWR);
		   			   NetSettings.DnatChainRetrSize--;
		   			   
		   			   if(NetSettings.DnatChainRetrSize == 0){
		   				   FWIndexComp FWC = new FWIndexComp();
		   				   Collections.sort(NetSets.DnatChain,FWC);
		   				   NAT_Tab.NATExternalUpdate.doClick(1);
		   			   }
		   			   break;
		   		   case 1:
		   			   NetSets.SnatChain.add(FWR);
		   			   NetSettings.SnatChainRetrSize--;
		   			   
		   			   if(NetSettings.SnatChainRetrSize == 0){
		   				   FWIndexComp FWC = new FWIndexComp();
		   				   Collections.sort(NetSets.SnatChain,FWC);
		   				   NAT_Tab.NATExternalUpdate.doClick(1);
		   			   }
		   			   break;
		   		   }
		   		   if(NetSettings.SnatChainRetrSize == 0 && NetSettings.DnatChainRetrSize== 0)
		   			   AP_TabbedPane.UpdateStatusBar("NAT Rules retrieved succesfully", false);   	
		   		   return;
		   	   }
		   	   default:
		   		   break;
		 }
    }
    while(true);
   
   }
   
   
   public int ParseGetChainRules(int DeviceIndex, char[] ResponceValueFormed, int Chain){
	   
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return -1;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, NumOfRules, BufIndex=0;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   	  
	 RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	 
	 NumOfRules = (int)(ResponceValueByte[BufIndex+1] & 0xff);
	 
	 if(ResponceValueFormed[1] != 'x')
		 NumOfRules = 0;
	 
	 Integer TempInt = new Integer(0);
	 String s;
	 
	 String Policy = new String();
     int PolicyIndex = 0; 
     for(int i = 2; i<18 && ResponceValueByte[i] != 0; i++){
 		PolicyIndex++;
 	 }
     
     s = Policy; Policy = String.copyValueOf(ResponceValue, 2, PolicyIndex);
	 switch(Chain){
	 case 0:
		 NetSettings.InChainRetrSize = NumOfRules;
		 NetSets.InputPolicy = Policy;
		 NetSettings.OrgInRetrSize = NumOfRules;
		 break;
	 case 1:
		 NetSettings.FrwChainRetrSize = NumOfRules;
		 NetSets.ForwardPolicy = Policy;
		 NetSettings.OrgFwdRetrSize = NumOfRules;
		 break;
	 case 2:
		 NetSettings.OutChainRetrSize = NumOfRules;
		 NetSets.OutputPolicy = Policy;
		 NetSettings.OrgOutRetrSize = NumOfRules;
		 break;
	 case 3:
		 NetSettings.FlowMarkSize = NumOfRules;
		 break;
	 }
	 if (Chain != 3) {
		 if(NetSettings.InChainRetrSize == 0 && 
				 			NetSettings.FrwChainRetrSize == 0 &&
		    		  		NetSettings.OutChainRetrSize == 0 &&
		    		  		NetSettings.FlowMarkSize == 0)
		 
			 AP_TabbedPane.UpdateStatusBar("Firewall Rules retrieved succesfully", false);
	 }
     return 0;
   }
   
   public void ParseGetBWRules(int DeviceIndex, char[] ResponceValueFormed){
	   try{
		   
		   if (GuiProcCompleted == false)
			   return;
	   
		   if(ResponceValueFormed.length < 20)
			   return;
		   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
		   char[] ResponceValue = new char[ResponceValueFormed.length-10];
		   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   int k = 2 ,l = 0;
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
		   int PrevNumbOfTables = dev.netSettings.BWRulesList.size();
		   
		   for(int i=0; i<PrevNumbOfTables; i++)
			   dev.netSettings.BWRulesList.remove(0);
		   
		   int BufIndex = 0;
		   String CurrentIfaceName = new String();
		   int IfaceRulesLength = 0;
		   int while_limit = 0;
		   
		   // one block per interface, tagged 1, with a client rule block (tag 3) 24 bytes in
		   while(ResponceValue[BufIndex] == '\u0001'){
			   try{
				   if(ResponceValue[BufIndex + 24] != 3) break;
			   }
			   catch(ArrayIndexOutOfBoundsException e){
				   break;
			   }
			   Integer TempInt = new Integer(0);
			   BufIndex++;
		 	   IfaceRulesLength += (int)ResponceValue[BufIndex++];
		 	   IfaceRulesLength += (int)ResponceValue[BufIndex++]*256;
		 	   IfaceRulesLength += 3;
		 	   while_limit = IfaceRulesLength;
		 	   
		 	   
		 	  String s;
		 	  int IfaceIndex = 0;
		 	  for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
		  		IfaceIndex++;
		  	  }
		           
		 	  s = CurrentIfaceName; CurrentIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
	 		  BufIndex+=16;
	 		  BufIndex += 5;
	 		  
	 		  while(BufIndex < while_limit){
	 			  int ClientRuleLength = 0, numOfRules = 0;
	 			  switch(ResponceValue[BufIndex++]){
	 			  case 03: 
	 				  	int[] ShapedIPCopy_int = new int[4];
	 					int Shaped_Sub = 0;
	 					ClientRuleLength = (int)ResponceValue[BufIndex++];
	 					ClientRuleLength += (int)ResponceValue[BufIndex++]*256;
	 					if((ClientRuleLength - 10) % 23 != 0)
	 						return;
	 					for(int j=0; j<4; j++){
	 						ShapedIPCopy_int[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
	 					}
	 				    Shaped_Sub = (int)ResponceValueByte[BufIndex++] & 0xff;
	 				   BufIndex += 5;
	 				numOfRules = (ClientRuleLength - 10) / 23;
	 				for(int i = 0; i<numOfRules; i++){
	 					
	 					StationRules ST = new StationRules();
	 					
	 					for(int j=0; j<4; j++)
		 					ST.ShapedIP[j] = ShapedIPCopy_int[j];
		 				ST.ShapedSub = Shaped_Sub;
		 				    					 				
	 					for(int j=0; j<4; j++){
	 						ST.srcIP[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
	 					}
					   ST.SrcSub = (int)ResponceValueByte[BufIndex++] & 0xff;
									 
					   ST.SrcPort = ((int)ResponceValueByte[BufIndex+1] & 0xff)*256; 
					   ST.SrcPort+= (int)ResponceValueByte[BufIndex] & 0xff;
					   BufIndex+=2;
					   BufIndex+=2;
					   
					   for(int j=0; j<4; j++){
	 						ST.dstIP[j] = (int)ResponceValueByte[BufIndex++] & 0xff;
	 					}
					   
					   ST.DstSub = (int)ResponceValueByte[BufIndex++] & 0xff;
					   ST.DstPort = ((int)ResponceValueByte[BufIndex + 1]& 0xff)*256 ;
					   ST.DstPort += (int)ResponceValueByte[BufIndex]& 0xff;
					   BufIndex += 2;
					   BufIndex += 2;
					   int Limit = 0;
					   Limit = (int)(ResponceValueByte[BufIndex + 3] & 0xff)*256*256*256;
					   Limit += (int)(ResponceValueByte[BufIndex + 2] & 0xff)*256*256;
					   Limit += (int)(ResponceValueByte[BufIndex + 1] & 0xff)*256;
					   Limit +=  (int)ResponceValueByte[BufIndex] & 0xff;
					   BufIndex += 4;
					   if(((int)ResponceValueByte[BufIndex++] & 0xff) == 1)
						   ST.P2PEnable = true;
					   else
						   ST.P2PEnable = false;
					   ST.srcIP_S = Integer.toString(ST.srcIP[0]);
					   ST.srcIP_S = ST.srcIP_S.concat(".");
					   ST.srcIP_S = ST.srcIP_S.concat(Integer.toString(ST.srcIP[1]));
					   ST.srcIP_S = ST.srcIP_S.concat(".");
					   ST.srcIP_S = ST.srcIP_S.concat(Integer.toString(ST.srcIP[2]));
					   ST.srcIP_S = ST.srcIP_S.concat(".");
					   ST.srcIP_S = ST.srcIP_S.concat(Integer.toString(ST.srcIP[3]));
					   ST.srcIP_S = ST.srcIP_S.concat(" / ");
					   ST.srcIP_S = ST.srcIP_S.concat(Integer.toString(ST.SrcSub));
					   ST.SrcSub_S = Integer.toString(ST.SrcSub);
					   ST.SrcPort_S = Integer.toString(ST.SrcPort);
					   ST.dstIP_S = Integer.toString(ST.dstIP[0]);
					   ST.dstIP_S = ST.dstIP_S.concat(".");
					   ST.dstIP_S = ST.dstIP_S.concat(Integer.toString(ST.dstIP[1]));
					   ST.dstIP_S = ST.dstIP_S.concat(".");
					   ST.dstIP_S = ST.dstIP_S.concat(Integer.toString(ST.dstIP[2]));
					   ST.dstIP_S = ST.dstIP_S.concat(".");
					   ST.dstIP_S = ST.dstIP_S.concat(Integer.toString(ST.dstIP[3]));
					   ST.dstIP_S = ST.dstIP_S.concat(" / ");
					   ST.dstIP_S = ST.dstIP_S.concat(Integer.toString(ST.DstSub));
					   ST.DstSub_S = Integer.toString(ST.DstSub);
					   ST.DstPort_S = Integer.toString(ST.DstPort);
					   ST.ShapedIP_S = Integer.toString(ST.ShapedIP[0]);
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(".");
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(Integer.toString(ST.ShapedIP[1]));
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(".");
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(Integer.toString(ST.ShapedIP[2]));
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(".");
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(Integer.toString(ST.ShapedIP[3]));
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(" / ");
					   ST.ShapedIP_S = ST.ShapedIP_S.concat(Integer.toString(ST.ShapedSub));
					   ST.IfaceName = CurrentIfaceName;
					   
					   ST.LimitValue = Integer.toString(Limit); 
					   if(ST.ShapedIP_S.matches(ST.srcIP_S))
						  ST.LimitType = 1;
					   else
						  ST.LimitType = 0;
					   
					   dev.netSettings.BWRulesList.add(ST);
					   
	 				}
	 			  }
	 		  }
			   
		   }
		   
		   BandwidthMgr.BWExternalUpdate.doClick(1);
		   
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
	   
{	
		   AP_TabbedPane.UpdateStatusBar("Bandwidth retrieved succesfully",false);
	   }
   }
   
   
   public void ParseGetTables(int DeviceIndex, char[] ResponceValueFormed){
	      try{
	   		   if (GuiProcCompleted == false)
	   			   return;
	  
		   if(ResponceValueFormed.length < 20)
   			   return;
   		   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
   		   char[] ResponceValue = new char[ResponceValueFormed.length-10];
		   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   int k = 2 ,l = 0;
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
		   int PrevNumbOfTables =  dev.RT_Tables.size();
		   
		   for(int i=0; i<PrevNumbOfTables; i++)
			   dev.RT_Tables.remove(0);
		   
		   int currentIndex = 1,IterationCount;
		   String s;
		   
		   IterationCount = (int)ResponceValueByte[0];
		   
		   for(int i=0; i<IterationCount; i++){
			   
			   RoutingTableObject RTO = new RoutingTableObject();
			   RTO.TableID = (int)ResponceValueByte[currentIndex] & 0xff ;
			   
			   currentIndex++;
		       int NameIndex = 0;
		       for(int j = currentIndex; j<currentIndex + 16 && ResponceValueByte[j] != 0; j++){
		            NameIndex++;
		       }
		  
		       s = RTO.RT_name; RTO.RT_name = String.copyValueOf(ResponceValue, currentIndex, NameIndex);
		       
		       currentIndex+=16;
		       
		       dev.RT_Tables.add(RTO);
		   }
		   	AP_TabbedPane.jButtonInternalUpdate.setMnemonic(1);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
   }
   
   public void ParseGetRoutes(int DeviceIndex, char[] ResponceValueFormed){
	      try{
	   		   if (GuiProcCompleted == false)
	   			   return;
		   
		   if(ResponceValueFormed.length < 20)
   			   return;
   		   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
   		   char[] ResponceValue = new char[ResponceValueFormed.length-10];
		   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   int k = 2 ,l = 0;
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
		   int currentIndex = 2,IterationCount;
		   String s;
		   RoutingTableObject RTO = null;
		   
		   for(int i=0; i<dev.RT_Tables.size(); i++){
			   if(((RoutingTableObject)dev.RT_Tables.get(i)).TableID  == (int)(ResponceValueByte[0]&0xff)){
				   RTO = (RoutingTableObject)dev.RT_Tables.get(i);
				   break;
			   }
		   }
		   
		   if(RTO == null)
			   return;
		   
		   int EntriesSize = RTO.RT_Entries.size();
		   
		   for(int i=0; i<EntriesSize; i++)
			   RTO.RT_Entries.remove(0);
		   
		   IterationCount = (int)ResponceValueByte[1];
		   Integer TempInt = new Integer(0);
		   
		   for(int i=0; i<IterationCount; i++){
			   
			   RoutingTableEntry RTE = new RoutingTableEntry();
			   
			   RTE.DestIP = "";
		   
		   	   for(int j=0; j<4; j++){
		   		RTE.DestIP_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		RTE.DestIP = RTE.DestIP.concat(Integer.toString(RTE.DestIP_int[j]));
		   	   	if(j != 3)	{
		   		RTE.DestIP = RTE.DestIP.concat(".");
		   	   	}
		   	   }
		   	   
		   	   for(int j=0; j<4; j++){
		   		RTE.DestSubnet_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		RTE.DestSubnet = RTE.DestSubnet.concat(Integer.toString(RTE.DestSubnet_int[j]));
		   	   	if(j != 3)	RTE.DestSubnet = RTE.DestSubnet.concat(".");
		   	   }
		   	   
		   for(int j=0; j<4; j++){
		   		RTE.GateWay_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		RTE.GateWay = RTE.GateWay.concat(Integer.toString(RTE.GateWay_int[j]));
		   	   	if(j != 3)	RTE.GateWay = RTE.GateWay.concat(".");
		   	   }
		   	   
		   for(int j=0; j<4; j++){
		   		RTE.PreferredSrc_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		RTE.PreferredSrc = RTE.PreferredSrc.concat(Integer.toString(RTE.PreferredSrc_int[j]));
		   	   	if(j != 3)	RTE.PreferredSrc = RTE.PreferredSrc.concat(".");
		   	   }
		   RTE.Distance = Integer.toString((int)ResponceValueByte[currentIndex++] & 0xff);
	           		   
		   		   int NameIndex = 0;
	               for(int j = currentIndex; j<currentIndex + 16 && ResponceValueByte[j] != 0; j++){
	               	NameIndex++;
	               }
	               s = RTE.Interface; RTE.Interface = String.copyValueOf(ResponceValue, currentIndex, NameIndex);
	               currentIndex+=16;
	               
	               RTO.RT_Entries.add(RTE);
	                      
		   }
		   	AP_TabbedPane.CurrentTableName = RTO.RT_name;
		   	AP_TabbedPane.jButtonInternalUpdate.setMnemonic(2);
		    AP_TabbedPane.jButtonInternalUpdate.doClick(1);
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
   }
   
   
   public void ParseGetRules(int DeviceIndex, char[] ResponceValueFormed){
	      try{
	   		   if (GuiProcCompleted == false)
	   			   return;
	   		
		   if(ResponceValueFormed.length < 20)
   			   return;
   		   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
   		   char[] ResponceValue = new char[ResponceValueFormed.length-10];
		   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   int k = 2 ,l = 0;
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
		   int PrevNumbOfRules =  dev.RT_Rules.size();
		   
		   for(int i=0; i<PrevNumbOfRules; i++)
			   dev.RT_Rules.remove(0);
		   
		   int currentIndex = 1,IterationCount;
		   String s;
		   
		   
		   IterationCount = (int)ResponceValueByte[0];
		   
		   
		   Integer TempInt = new Integer(0);
		   
		   for(int i=0; i<IterationCount; i++){
			   
			   RT_PolicyRule CurrentRule = new RT_PolicyRule();
			   
			   CurrentRule.SrcIP = "";
		   
		   	   for(int j=0; j<4; j++){
		   		CurrentRule.SrcIP_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		CurrentRule.SrcIP = CurrentRule.SrcIP.concat(Integer.toString(CurrentRule.SrcIP_int[j]));
		   	   	if(j != 3)	CurrentRule.SrcIP = CurrentRule.SrcIP.concat(".");
		   }
		   
		   CurrentRule.SrcSubnet = "";
       	   
		   for(int j=0; j<4; j++){
		   		CurrentRule.SrcSubnet_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		CurrentRule.SrcSubnet = CurrentRule.SrcSubnet.concat(Integer.toString(CurrentRule.SrcSubnet_int[j]));
		   	   	if(j != 3)	CurrentRule.SrcSubnet = CurrentRule.SrcSubnet.concat(".");
		   }
		   
		  CurrentRule.DstIP = "";
		   
		  for(int j=0; j<4; j++){
		   		CurrentRule.DstIP_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		CurrentRule.DstIP = CurrentRule.DstIP.concat(Integer.toString(CurrentRule.DstIP_int[j]));
		        if(j != 3)	CurrentRule.DstIP = CurrentRule.DstIP.concat(".");
		  }
		   	   
		  CurrentRule.DstSubnet = "";
		  for(int j=0; j<4; j++){
		   		CurrentRule.DstSubnet_int[j] = (int)ResponceValueByte[currentIndex++] & 0xff ;
		   		CurrentRule.DstSubnet = CurrentRule.DstSubnet.concat(Integer.toString(CurrentRule.DstSubnet_int[j]));
		   	   	if(j != 3)	CurrentRule.DstSubnet = CurrentRule.DstSubnet.concat(".");
		  }
		  
		  int NameIndex = 0;
          for(int j = currentIndex; j<currentIndex + 16 && ResponceValueByte[j] != 0; j++){
               		NameIndex++;
          }
		  s = CurrentRule.Interface; CurrentRule.Interface = String.copyValueOf(ResponceValue, currentIndex, NameIndex);
		  currentIndex+=16;
		  
		  CurrentRule.FlowMark = Integer.toString((int)ResponceValueByte[currentIndex++] & 0xff);
		  
		  if(((int)ResponceValueByte[currentIndex] & 0xff) == 0)
			  CurrentRule.Action = "LookUp";
		  else if(((int)ResponceValueByte[currentIndex] & 0xff) == 2)
			  CurrentRule.Action = "Drop";
		  else if(((int)ResponceValueByte[currentIndex] & 0xff) == 1)
			  CurrentRule.Action = "Unreachable";
		  else
			  CurrentRule.Action = "Undefined";
		  currentIndex++;
		   
		  CurrentRule.Table = "";
		  for(int j=0; j<((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Tables.size(); j++){
		      RoutingTableObject RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Tables.get(j);
		      if(RTO.TableID == (int)(ResponceValueByte[currentIndex] & 0xff) ){
		    	  CurrentRule.Table =  RTO.RT_name;
		    	  break;
		      }
		  }
		  currentIndex ++;
		  
		  if(CurrentRule.Table.matches("") && CurrentRule.Action.matches("LookUp")){ 
			  continue;
		  }
		  dev.RT_Rules.add(CurrentRule);
		   }
		   	       
		   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(3);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
  
  }
   
   int BuildSNMP_APMode(char[] MainBuffer, NetIface NI){
	   int BuffIndex = 0;
	   int LocalBuffer[] = new int[500];
	   LocalBuffer[BuffIndex++] = NI.Wlessbas.OpMode_int;
	   LocalBuffer[BuffIndex++] = 2;
	   LocalBuffer[BuffIndex++] = 0;
	   char SSID[] = new char[33];
	   SSID = NI.Wlessbas.ESSID.toCharArray();
	   int k=0;
	   for(k=0; k<SSID.length; k++)
		   LocalBuffer[BuffIndex++] = (int)SSID[k];
	   
	   BuffIndex += 33 - SSID.length ;
	   
	   for(int i=5; i>=0; i--)
		   LocalBuffer[BuffIndex++] = NI.WlessAdv.AP_OpMode.PreferredBSSID_int[i];
	   
	   int i=0;
	   for(i=0; i<BuffIndex; i++)
		   MainBuffer[i] = (char)LocalBuffer[i];
	   
	   return BuffIndex;   
   }
   
   int BuildSNMP_RulesFrame(char[] MainBuffer){
	   int BuffIndex = 0;
	   int LocalBuffer[] = new int[500];
	   
	   ArrayList RulesList = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Rules;
	   int NumOfEntries = RulesList.size();
	   LocalBuffer[BuffIndex] =  NumOfEntries;
	   char[] IfaceName;
	   BuffIndex++;
	   int j,k,TableID;
	   RoutingTableObject RTO;
	   for(int i=0; i<NumOfEntries; i++){
		   RT_PolicyRule CurrentRule = (RT_PolicyRule)RulesList.get(i);
		   for(j=0; j<4; j++)
			   LocalBuffer[BuffIndex++] = CurrentRule.SrcIP_int[j];
		   for(j=0; j<4; j++)
			   LocalBuffer[BuffIndex++] = CurrentRule.SrcSubnet_int[j];
		   for(j=0; j<4; j++)
			   LocalBuffer[BuffIndex++] = CurrentRule.DstIP_int[j];
		   for(j=0; j<4; j++)
			   LocalBuffer[BuffIndex++] = CurrentRule.DstSubnet_int[j];
		   IfaceName = new char[16];
		   IfaceName = CurrentRule.Interface.toCharArray();
		   for(k=0; k<IfaceName.length; k++)
			   LocalBuffer[BuffIndex++] = (int)IfaceName[k];
		   BuffIndex += 16 - IfaceName.length ;
		   // flow mark slot, always sent as 0
		   LocalBuffer[BuffIndex++] = 0;
		   if(CurrentRule.Action.matches("LookUp"))
			   LocalBuffer[BuffIndex++] = 0;
		   else if(CurrentRule.Action.matches("Unreachable"))
			   LocalBuffer[BuffIndex++] = 1;
		   else if(CurrentRule.Action.matches("Drop"))
			   LocalBuffer[BuffIndex++] = 2;
		   else LocalBuffer[BuffIndex++] = 0;
		   TableID = -1;
		   for(j=0; j < ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Tables.size(); j++){
			   RTO = (RoutingTableObject)((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).RT_Tables.get(j);
			   if(RTO.RT_name.matches(CurrentRule.Table))
				   TableID = RTO.TableID;
		   }

		   LocalBuffer[BuffIndex++] = TableID;
	   }
	   
	   for(int i=0; i<BuffIndex; i++)
		   MainBuffer[i] = (char)LocalBuffer[i];
	   
	   return BuffIndex;   
   }
   
   public void ParseGetBasWless(NetIface SelIface, char []ResponceValueFormed){
	   
	   try{
		    if(GuiProcCompleted == false)  return;
		    if(ResponceValueFormed.length < 20)
			   return;
		    char[] ResponceValue = new char[ResponceValueFormed.length-10];
			byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
			int k =2,l = 0 ;
			FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
			int currentIndex = 0;
			if (SelIface == null)
				return;
			String SSID_Str = new String();
		    	            
		        int SSIDIndex = 0;
		        for(int j = currentIndex; j<currentIndex + 32 && ResponceValueByte[j] != 0; j++){
		                SSIDIndex++;
		        }
		        
		        String s = SSID_Str; SSID_Str = String.copyValueOf(ResponceValue, currentIndex, SSIDIndex);
		        currentIndex+=33;
		        
		        SelIface.Wlessbas.ESSID = SSID_Str;
		        SelIface.Wlessbas.OpMode_int = (int)ResponceValue[currentIndex++];
	        	
		        switch(SelIface.Wlessbas.OpMode_int){
		            case 2: SelIface.Wlessbas.OpMode = "AP Client";break;
		            case 3: SelIface.Wlessbas.OpMode = "Access Point"; break;
		            	
		            default: SelIface.Wlessbas.OpMode = "UNKNOWN";break;	
		        }
		        
		        SelIface.Wlessbas.physical_int = (int) ResponceValue[currentIndex++];
		        switch(SelIface.Wlessbas.physical_int){
		            case 0: SelIface.Wlessbas.physical = "802.11 Auto"; break;
		            case 1: SelIface.Wlessbas.physical = "802.11a"; break;
		            case 2: SelIface.Wlessbas.physical = "802.11b"; break;
		            default: SelIface.Wlessbas.physical = "UNKNOWN"; break;
		        }
		        
		        Integer TempInt = new Integer(0); 
		        SelIface.Wlessbas.Channel_int = (int) ResponceValue[currentIndex++] ;
		        SelIface.Wlessbas.Channel = Integer.toString(SelIface.Wlessbas.Channel_int);
		        
		        SelIface.Wlessbas.EncryptionMode_int = (int)ResponceValue[currentIndex++];
		        switch (SelIface.Wlessbas.EncryptionMode_int){
		            case 0: SelIface.Wlessbas.EncryptionMode = "None"; break;
		            case 1: SelIface.Wlessbas.EncryptionMode = "WEP"; break;
		            case 2: SelIface.Wlessbas.EncryptionMode = "WPA"; break;
		        }
		        
		        currentIndex+=3;
		        
		        String DriverVersion = new String();
		        DriverVersion = "Ikarus 1.";
		        SelIface.Wlessbas.DriverVersion_int = (int) ResponceValue[currentIndex++];
		        DriverVersion = DriverVersion.concat(Integer.toString(SelIface.Wlessbas.DriverVersion_int));
		        SelIface.Wlessbas.DriverVersion = DriverVersion;

		    AP_TabbedPane.ParsedIface = SelIface;
			AP_TabbedPane.jButtonInternalUpdate.setMnemonic(5);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
		   	}
	   
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }

	   }
   
   public NetIface GetIfByName(int devIndex, String SelectedIfaceName){
	   boolean found = false;
	   NetIface SelIface = null;
	   NetSettings NetSets = new NetSettings();
	   
	   NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(devIndex)).netSettings;
	   
		for(int f=0; f<NetSets.Ifaces.size(); f++){
			
			if(((NetIface)NetSets.Ifaces.get(f)).IfaceName.matches(SelectedIfaceName)){
				SelIface = (NetIface)NetSets.Ifaces.get(f);
				found = true;
				break;
			}
				   
			for(int j=0; j<((NetIface)NetSets.Ifaces.get(f)).VAPIfaces.size(); j++){
				if(((NetIface)((NetIface)NetSets.Ifaces.get(f)).VAPIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
					SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(f)).VAPIfaces.get(j);
					found = true;
				}
			}
	   
			for(int j=0; j<((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.size(); j++){
				if(((NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
					SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j);
					found = true;
				}
			}
	   
			for(int j=0; j<((NetIface)NetSets.Ifaces.get(f)).VirtualIfaces.size(); j++){
				if(((NetIface)((NetIface)NetSets.Ifaces.get(f)).VirtualIfaces.get(j)).IfaceName.equalsIgnoreCase(SelectedIfaceName)){
					SelIface = (NetIface)((NetIface)NetSets.Ifaces.get(f)).VirtualIfaces.get(j);
					found = true;
				}
			}
	
			if(found)
				break;
		}
		return SelIface;
	
	}
   
   
   public NetIface GetIfByName(int devIndex, String SelectedIfaceName, String ParentIface){
	   boolean found = false;
	   NetIface SelIface = null;
	   NetIface ParentIf = null;
	   NetSettings NetSets = new NetSettings();
	   
	   NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(devIndex)).netSettings;
	   
	   ParentIf = GetIfByName(devIndex, ParentIface);
	   if(ParentIf == null)
		   return SelIface;
	   for(int j=0; j<ParentIf.VAPIfaces.size(); j++){
		   if(((NetIface)ParentIf.VAPIfaces.get(j)).IfaceName.matches(SelectedIfaceName)){
			   SelIface = (NetIface)ParentIf.VAPIfaces.get(j);
			   found = true;
			   break;
		   }
	   }
		return SelIface;
	
	}
   

   public int GetDevBySSIDName(int devIndex, String PrefSSID, String Pref_BSSID){
	   NetIface SelIface = null;
	   NetSettings NetSets = new NetSettings();
	   int ret = -1 ;
	   for(int i=0; i<BelveVia_MainFrame.DevVector.size(); i++){
		   if(i !=devIndex){
			   NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings;
			   if(MatchPrefSSID(NetSets, PrefSSID, Pref_BSSID)){
				   ret =  i;
				   return ret;
			   }
		   }
	   }
	   return ret;   
	}
   
   public boolean MatchPrefSSID(NetSettings NetSets, String SSID, String Pref_BSSID){
	   String TargetSSID = new String();
	   String TargetBSSID = new String();
	   int Opmode = -1;
	    for(int f=0; f<NetSets.Ifaces.size(); f++){
	    	TargetSSID = ((NetIface)NetSets.Ifaces.get(f)).WlessAdv.AP_OpMode.ESSID;
	    	Opmode = ((NetIface)NetSets.Ifaces.get(f)).WlessAdv.AP_OpMode.OpModeType_int;
	    	TargetBSSID = ParseUtil.IntToFormHex(((NetIface)NetSets.Ifaces.get(f)).MAC_int , ":");
	    	if(Pref_BSSID.matches("00:00:00:00:00:00") == false){
		    	if(TargetBSSID.equalsIgnoreCase(Pref_BSSID)){
		    		if(TargetSSID.equals(SSID))
		    		if(Opmode == 3 || Opmode == 10 || Opmode == 11)
		    				return true;
		    	}
	    	}
	    	else
	    		if(TargetSSID.equals(SSID))
	    			if(Opmode == 3 || Opmode == 10 || Opmode == 11)
	    				return true;
	    	for(int j=0; j<((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.size(); j++){
	    		TargetSSID = ((NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j)).WlessAdv.AP_OpMode.ESSID;
	    		TargetBSSID = ParseUtil.IntToFormHex(((NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j)).MAC_int, ":");
	    		Opmode = ((NetIface)((NetIface)NetSets.Ifaces.get(f)).SlaveIfaces.get(j)).WlessAdv.AP_OpMode.OpModeType_int;
		    	if(Pref_BSSID.matches("00:00:00:00:00:00") == false){
			    	if(TargetBSSID.equalsIgnoreCase(Pref_BSSID))
			    		if(TargetSSID.equals(SSID))
				    			if(Opmode == 3 || Opmode == 10 || Opmode == 11)
				    				return true;
		    	}
		    	else
		    		if(TargetSSID.equals(SSID))
		    			if(Opmode == 3 || Opmode == 10 || Opmode == 11)
		    				return true;
	    	}
	    }
	    return false;
   }
   
   public void ParseDHCP(int deviceIndex, char[] ResponceValueFormed){
	   if(ResponceValueFormed.length < 20)
			   return;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int l = 0,BufIndex = 0, IfaceIndex, NumOfEntries ;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   String SelectedIfaceName, s;
	   NetIface SelIface ;
	   DHCP_Conf DHCPc;
	   NumOfEntries = (int)ResponceValueByte[BufIndex++] &0xff;
	   int p;
	   for(p = 0; p<NumOfEntries; p++){
		   // entry type: 4 server, 5 client, 6 relay
		   switch((int)ResponceValueByte[BufIndex++] &0xff){
		   case 4:
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   SelectedIfaceName = new String();
			   s = SelectedIfaceName; SelectedIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=16;
			   SelIface = null;
			   SelIface = GetIfByName(deviceIndex, SelectedIfaceName);
			   DHCPc = (SelIface.DHCP_cnf);
			   DHCPc.ServerEnable = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.StartIP_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.EndIP_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Dns1_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Dns2_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Dns3_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Router1_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Router2_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.WINS_Server1_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.WINS_Server2_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 32 && ResponceValueByte[i] != 0; i++){
			 	 		IfaceIndex++;
			   }
			   String domain = new String();
			   s = domain; domain = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=32;
			   DHCPc.domain = domain;
			   DHCPc.lease = (int)(ResponceValueByte[BufIndex++]&0xff);
	   		   DHCPc.lease += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   DHCPc.lease += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
	   		   DHCPc.lease += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
	   		   BufIndex+=2;
	   		   for(int i = 3 ; i>=0; i--)
				   DHCPc.Broadcast_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
	   		   for(int i = 3 ; i>=0; i--)
	   			   DHCPc.Subnet_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
	   		   BufIndex+=4;
	   		   DHCPc.maxLease = (int)ResponceValueByte[BufIndex++]&0xff;
	   		   DHCPc.maxLease += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   BufIndex+=4;
	   		 BufIndex+=4;
	   		   DHCPc.declineTime = (int)ResponceValueByte[BufIndex++]&0xff;
	   		   DHCPc.declineTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   DHCPc.declineTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
	   		   DHCPc.declineTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
	   		   DHCPc.conflictTime = (int)ResponceValueByte[BufIndex++]&0xff;
	   		   DHCPc.conflictTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   DHCPc.conflictTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
	   		   DHCPc.conflictTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
	   		   DHCPc.offerTime = (int)ResponceValueByte[BufIndex++]&0xff;
	   		   DHCPc.offerTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   DHCPc.offerTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256;
	   		   DHCPc.offerTime += (int)(ResponceValueByte[BufIndex++]&0xff)*256*256*256;
	   		   DHCPc.minLease = (int)ResponceValueByte[BufIndex++]&0xff;
	   		   DHCPc.minLease += (int)(ResponceValueByte[BufIndex++]&0xff)*256;
	   		   BufIndex+=4;
	   		   BufIndex+=32;
			   break;
		   case 5:
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   SelectedIfaceName = new String();
			   s = SelectedIfaceName; SelectedIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=16;
			   SelIface = null;
			   SelIface = GetIfByName(deviceIndex, SelectedIfaceName);
			   DHCPc = (SelIface.DHCP_cnf);
			   DHCPc.ClientEnable = (int)ResponceValueByte[BufIndex++] &0xff;
			   break;
		   case 6:
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   SelectedIfaceName = new String();
			   s = SelectedIfaceName; SelectedIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=16;
			   SelIface = null;
			   SelIface = GetIfByName(deviceIndex, SelectedIfaceName);
			   DHCPc = (SelIface.DHCP_cnf);
			   DHCPc.RelayEnable = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Relay1_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Relay2_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Relay3_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   for(int i = 3 ; i>=0; i--)
				   DHCPc.Relay4_int[i] = (int)ResponceValueByte[BufIndex++] &0xff;
			   break;
		   default:
			   break;
		   }
	   }
	   DHCP_Tab.jRadioButtonDHCPDummy.doClick();
	   AP_TabbedPane.UpdateStatusBar("DHCP configuration retrieved succesfully",false); 	
   }
   
   public void ParseWAN(int deviceIndex, char[] ResponceValueFormed){
	   if(ResponceValueFormed.length < 20)
			   return;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int l = 0,BufIndex = 0, IfaceIndex, NumOfEntries ;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   String SelectedIfaceName, s;
	   NetIface SelIface ;
	   WAN_Conf WANc;
	   NumOfEntries = (int)ResponceValueByte[BufIndex++] &0xff;
	   int p;
	   for(p = 0; p<NumOfEntries; p++){
		   // entry type: 20 PPPoE, 21 PPTP
		   switch((int)ResponceValueByte[BufIndex++] &0xff){
		   case 20:
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   SelectedIfaceName = new String();
			   s = SelectedIfaceName; SelectedIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=16;
			   SelIface = null;
			   SelIface = GetIfByName(deviceIndex, SelectedIfaceName);
			   WANc = (SelIface.WAN_conf);
			   WANc.PPPoE_Enable = (int)ResponceValueByte[BufIndex++] &0xff;
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 33 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String UserName = new String();
			   s = UserName; UserName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=33;
			   WANc.PPPoEc.UserName = UserName;
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 65 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String UserPasswd = new String();
			   s = UserPasswd; UserPasswd = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=65;
			   WANc.PPPoEc.UserPasswd = UserPasswd;
			   WANc.PPPoEc.AUTH_Type = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPPoEc.EnableOnDem = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPPoEc.demandTime = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPPoEc.demandTime += ((int)ResponceValueByte[BufIndex++]&0xff)*256; 
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 65 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String ISP_Name = new String();
			   s = ISP_Name;
			   ISP_Name = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   WANc.PPPoEc.ISP_Name = ISP_Name;
			   BufIndex+=65;
			   WANc.PPPoEc.mtu = ((int)ResponceValueByte[BufIndex++] &0xff);
			   WANc.PPPoEc.mtu += ((int)ResponceValueByte[BufIndex++] &0xff)*256;
			   break;
		   case 21:
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   SelectedIfaceName = new String();
			   s = SelectedIfaceName; SelectedIfaceName = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=16;
			   SelIface = null;
			   SelIface = GetIfByName(deviceIndex, SelectedIfaceName);
			   WANc = (SelIface.WAN_conf);
			   WANc.PPTP_Enable = (int)ResponceValueByte[BufIndex++] &0xff;
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 33 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String UserName2 = new String();
			   s = UserName2; UserName2 = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=33;
			   WANc.PPTPc.UserName = UserName2;
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 65 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String UserPasswd2 = new String();
			   s = UserPasswd2; UserPasswd2 = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   BufIndex+=65;
			   WANc.PPTPc.UserPasswd = UserPasswd2;
			   WANc.PPTPc.AUTH_Type = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPTPc.EnableOnDem = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPTPc.demandTime = (int)ResponceValueByte[BufIndex++] &0xff;
			   WANc.PPTPc.demandTime += ((int)ResponceValueByte[BufIndex++]&0xff)*256; 
			   IfaceIndex = 0;
			   for(int i = BufIndex; i<BufIndex + 65 && ResponceValueByte[i] != 0; i++){
			    		IfaceIndex++;
			   }
			   String Domain_Name = new String();
			   s = Domain_Name;
			   Domain_Name = String.copyValueOf(ResponceValue, BufIndex, IfaceIndex);
			   WANc.PPTPc.Domain_Name = Domain_Name;
			   BufIndex+=65;
			   WANc.PPTPc.dial_IP[0] = ((int)ResponceValueByte[BufIndex++] &0xff);
			   WANc.PPTPc.dial_IP[ 1] = ((int)ResponceValueByte[BufIndex++] &0xff);
			   WANc.PPTPc.dial_IP[2] = ((int)ResponceValueByte[BufIndex++] &0xff);
			   WANc.PPTPc.dial_IP[3] = ((int)ResponceValueByte[BufIndex++] &0xff);
			   break;
		   default:
			   break;
		   }
	   }
	   WAN_Tab.jRadioButtonWANDummy.doClick();
	   AP_TabbedPane.UpdateStatusBar("WAN configuration retrieved succesfully",false); 	
   }
   
   public void ParseAthSurvey(NetIface SelIface, char []ResponceValueFormed){
	   try{
		   if(GuiProcCompleted == false){
			   AP_TabbedPane.ParsedIface = SelIface;
			   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(9);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
		   return;
		   }
		   if(ResponceValueFormed.length < 20){
			   AP_TabbedPane.ParsedIface = SelIface;
			   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(9);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
		   	AP_TabbedPane.ParsedIface = SelIface;
			   return;
		   }
		   char[] ResponceValue = new char[ResponceValueFormed.length-10];
		   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   int k = 2 ,l = 0;
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
		   
		   int currentIndex = 0, IterationCount, i, j, g;
		   
		   if(SelIface == null){
			   AP_TabbedPane.ParsedIface = SelIface;
			   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(9);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
			return;
		   }
		   ArrayList SL = SelIface.WlessAdv.AP_OpMode.SurveyList;
		   Integer TempInt = new Integer(0);
		   IterationCount = (int)ResponceValue[currentIndex++];
		   g = 0;
	                
		   for (i=0; i<IterationCount; i++){ 
			   
		   SurveyEntry SSEntry = new SurveyEntry();
		   g = 0;
		   int InstCurrentIndex = currentIndex;
		   for(int keyIndex = InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
		   SSEntry.MACADDR[g] = ((int)ResponceValueByte[currentIndex++] &0xff);
		   g++;
		   }
		   SSEntry.MACADDR_S = ParseUtil.IntToFormHex(SSEntry.MACADDR, ":");
		   
		   SSEntry.Channel = ((int)ResponceValueByte[currentIndex++] &0xff);
		   SSEntry.Channel_S = Integer.toString(SSEntry.Channel);
		   SSEntry.Encr = ((int)ResponceValueByte[currentIndex++] & 0xff);
		   
		   switch(SSEntry.Encr){
		   case 0: SSEntry.Encr_S = "NONE"; break;
		   case 1: SSEntry.Encr_S = "WEP"; break;
		   case 2: SSEntry.Encr_S = "WPA"; break;
		   default: SSEntry.Encr_S = "NONE";
		   }
		   
		   String SSID_Str = new String();
		   
	        int SSIDIndex = 0;
	        for(j = currentIndex; j<currentIndex + 32 && ResponceValueByte[j] != 0; j++){
	                SSIDIndex++;
	        }
	        
	        String s = SSID_Str; SSID_Str = String.copyValueOf(ResponceValue, currentIndex, SSIDIndex);
	        currentIndex+=33;
	        
	        SSEntry.ESSID = SSID_Str;
			
			currentIndex++;
			
			SSEntry.QualityPerCent = (float)(100* (float) (Math.log((float)((int)ResponceValueByte[currentIndex] & 0xff))/Math.log(92)));
			
			SSEntry.RSSI = (int)ResponceValueByte[currentIndex]& 0xff;
			currentIndex+=2;
			
			SSEntry.Power = 256-((int)ResponceValueByte[currentIndex++] & 0xff) ;
			SSEntry.Noise = ((int)ResponceValueByte[currentIndex++] & 0xff) - 256;
			
			SL.add(SSEntry);
			}
		   AP_TabbedPane.ParsedIface = SelIface;
		   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(9);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
   }
   
   
   public void ParseAssocList(NetIface SelIface, char[] ResponceValueFormed){
				   try{
					   if(GuiProcCompleted == false){
						   AP_TabbedPane.ParsedIface = SelIface;
						   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(14);
					   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
					   return;
					   }
					   if(ResponceValueFormed.length < 20){
						   AP_TabbedPane.ParsedIface = SelIface;
						   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(14);
					   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
					   	AP_TabbedPane.ParsedIface = SelIface;
						   return;
					   }
					   char[] ResponceValue = new char[ResponceValueFormed.length-10];
					   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
					   int k = 2 ,l = 0;
					   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
					   
					   int currentIndex = 0, IterationCount, i, g;
					   
					   if(SelIface == null){
						   AP_TabbedPane.ParsedIface = SelIface;
						   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(14);
					   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
						return;
					   }
					   ArrayList AL = SelIface.WlessAdv.AP_OpMode.AssocList;
					   Integer TempInt = new Integer(0);
					   IterationCount = (int)ResponceValue[currentIndex++];
					   g = 0;
				                
					   for (i=0; i<IterationCount; i++){ 
					   
					   AssocEntry AEntry = new AssocEntry();
					   switch((int) ResponceValueByte[currentIndex++] & 0xff){
					   case 1: AEntry.ClType = "IKARUS ADAPTER"; break;
					   case 2: AEntry.ClType = "IKARUS CLIENT"; break;
					   case 3: AEntry.ClType = "IKARUS REPEATER"; break;
					   default: AEntry.ClType = "CLIENT";break;
					   }
					   AEntry.RSSI = (int) ResponceValueByte[currentIndex++] & 0xff;
					   g = 0;
					   int InstCurrentIndex = currentIndex;
					   for(int keyIndex = InstCurrentIndex+6; keyIndex>InstCurrentIndex; keyIndex--){
						   AEntry.MACADDR[g] = ((int)ResponceValueByte[currentIndex++] &0xff);
						   g++;
					   }
					   AEntry.MACADDR_S = ParseUtil.IntToFormHex(AEntry.MACADDR, ":");
				        
					   AL.add(AEntry);
					   }
					   AP_TabbedPane.ParsedIface = SelIface;
					   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(14);
					   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
					   }
	   catch(ArrayIndexOutOfBoundsException e){
		   AP_TabbedPane.ParsedIface = SelIface;
		   AP_TabbedPane.jButtonInternalUpdate.setMnemonic(14);
		   	AP_TabbedPane.jButtonInternalUpdate.doClick(1);
	   }
	   catch(Exception e){
		   WlessLogger.LogAndMail(e);
	   }
   }

   public synchronized int ParseGetDHCP_LeasesCount(int DeviceIndex, char[] ResponceValueFormed){
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return -1;
	   char[] ResponceValue = new char[ResponceValueFormed.length-10];
	   byte[] ResponceValueByte = new byte[ResponceValueFormed.length-10];
	   int k = 2 ,l = 0, BufIndex=0, NumOfRules;
	   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   	  
	 RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	 DHCP_leases Leases = dev.Leases;
	 int SizeOfArray = Leases.Leases.size();
	 for(int j=0; j<SizeOfArray; j++)
		 Leases.Leases.remove(0);
	 
	 NumOfRules = ((int)(ResponceValueByte[BufIndex++]&0xff))*256;
	 NumOfRules += (int)(ResponceValueByte[BufIndex++]&0xff);
	 if(ResponceValueFormed[1] != 'x')
		 NumOfRules = 0;
	 
	 Integer TempInt = new Integer(0);
	 Leases.LeasesCount = NumOfRules;
	 Leases.InitLeasesCount = NumOfRules;
	 Leases.Sequence = ResponceValueByte[BufIndex++] & 0xff;
	 // leases are fetched in groups of 30
	 int tripletes = NumOfRules / 30;
	 if(NumOfRules % 30 != 0)
		 tripletes++;
	 
	 Leases.LeasesTripletes = tripletes;
	 Leases.LeasesCurrentTriplete = 0;
	 for(int d = 0; d<5; d++){
		 if(Leases.LeasesCurrentTriplete < Leases.LeasesTripletes){
			 int firstIndex = 0;
			 int secondIndex = 0;
			 secondIndex = Leases.LeasesCurrentTriplete % 256;
			 firstIndex = Leases.LeasesCurrentTriplete / 256;
			 Leases.LeasesCurrentTriplete++;
			 notifyAll();
		 }
	 }
	 return 0;
   }
   
   public synchronized int ParseGetLease(int DeviceIndex, char[] ResponceValueFormed, String index){
	   NetDevice dev = (NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex);
	   if(ResponceValueFormed.length < 20)
		   return -1;
	   char[] ResponceValue = null ;
	   byte[] ResponceValueByte = null;
	   if(ResponceValueFormed[1] != 'x'){
		   ResponceValue = new char[ResponceValueFormed.length-10];
		   ResponceValueByte = new byte[ResponceValueFormed.length-10];
		   for(int i=0; i<ResponceValueByte.length; i++)
			   ResponceValueByte[i] = (byte)ResponceValueFormed[i];
		   return 0;
	   }
	   else{
		   ResponceValue = new char[ResponceValueFormed.length];
		   ResponceValueByte = new byte[ResponceValueFormed.length];
		   FillFromHex(ResponceValueFormed, ResponceValue, ResponceValueByte);
	   }
	   int k = 2 ,l = 0, BufIndex=0;
	   
	   NetSettings NetSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).netSettings;
	   SNMP_Settings SNMPSets = ((NetDevice)BelveVia_MainFrame.DevVector.get(DeviceIndex)).snmpSettings;
	   	  
	   RoutingSNMPFuncs currObject = new RoutingSNMPFuncs();
	   
	 int NumOfRules;
	 NumOfRules = (int)(ResponceValueByte[BufIndex+1] & 0xff);
	 
	 if(ResponceValueFormed[1] != 'x')
		 NumOfRules = 0;
	 
	 Integer TempInt = new Integer(0);
	 
	 DHCP_leases Leases = dev.Leases;
	 
	 
	 int currentIndex = 0;
	 
	 int loopLimit = 30;
	 
	 currentIndex = Integer.parseInt(index.substring(index.indexOf(".")+1, index.length()));
	 currentIndex += Integer.parseInt(index.substring(0,index.indexOf(".")))*256;
	 
	 if(currentIndex == Leases.InitLeasesCount / 30){
		 loopLimit = Leases.InitLeasesCount % 30;
	 }
	 
	 currentIndex *= 30;
	 
	 if(loopLimit == 0)
		 loopLimit = 30;
	 
	 if((int)(ResponceValueByte[BufIndex++]&0xff) != Leases.Sequence){
		 // sequence mismatch is ignored
	 }
			  
	 for(int b = 0; b < loopLimit; b++){
		 try{
			 DHCP_singleLease singleLease = new DHCP_singleLease();
			 singleLease.StrIndex = index;
			 singleLease.index = new Integer(currentIndex++);
			 
		       int StrIndex = 0;
		       for(int i = BufIndex; i<BufIndex + 16 && ResponceValueByte[i] != 0; i++){
		    	   StrIndex++;
		       }
		       
		       String IfaceName = new String();
		       String s = IfaceName ;
		       IfaceName = String.copyValueOf(ResponceValue, BufIndex, StrIndex);
		               
		       BufIndex+=16;
		       
		       singleLease.Iface = IfaceName;
		       
		       for(int j=0; j<6; j++){
		    	   singleLease.MAC[j] = (int)ResponceValueByte[BufIndex++] & 0xff ;
		       }
		       for(int j=0; j<4; j++){
		    	   singleLease.IP[j] = (int)ResponceValueByte[BufIndex++] & 0xff ;
		       }
		       singleLease.exp_time = ((int)ResponceValueByte[BufIndex++]&0xff);
		       singleLease.exp_time +=((int)ResponceValueByte[BufIndex++]&0xff)*256; 
			   singleLease.exp_time +=((int)ResponceValueByte[BufIndex++]&0xff)*256*256;
			   singleLease.exp_time +=((int)ResponceValueByte[BufIndex++]&0xff)*256*256*256;
		       
	   		Leases.Leases.add(singleLease);
	   		
	   		Leases.LeasesCount--;
	   		if(Leases.LeasesCount == 0){
	   			DHCPLeasesComp DLC = new DHCPLeasesComp();
    			   Collections.sort(Leases.Leases,DLC);
	   			AP_TabbedPane.UpdateStatusBar("Leases info retrieved succesfully", false);
				HotSpotTab.jButtonUserInfo.doClick(1);
	   		}
	   		else{
	   			DHCP_leases.LeasesInfoProgress = (int)(((float)(Leases.InitLeasesCount-Leases.LeasesCount)/Leases.InitLeasesCount)*100);
	   			HotUserDlg.jButtonUpdateProgress.doClick(1);
	   		}
		 }
		 catch (Exception ex) {
			 
			}
	}
	if(Leases.LeasesCurrentTriplete < Leases.LeasesTripletes) {
		int firstIndex = 0;
		int secondIndex = 0;
		secondIndex = Leases.LeasesCurrentTriplete % 256;
		firstIndex = Leases.LeasesCurrentTriplete / 256;
		Leases.LeasesCurrentTriplete++;
		notifyAll();
	}
	return 0;
   }
}
