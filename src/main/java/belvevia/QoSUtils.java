/*
 * Holds a static list of well-known service names with port and protocol, and a serializer that
 * packs the selected device's network settings into a flat frame. BuildClassFrame reads the
 * NetSettings of the device at AP_TabbedPane.localdevID in BelveVia_MainFrame.DevVector. It writes
 * a header (total interface count, gateway, IP-forwarding flag, optional DNS servers) and then one
 * fixed-size record per interface into an int buffer, followed by records for that interface's
 * slave, virtual and VLAN interfaces. The buffer is copied into the caller's char array, and the
 * method returns the number of chars written, or 0 if anything throws.
 */
package belvevia;

import java.util.ArrayList;

//traffic shaping - QoS utilities
public class QoSUtils {

    /**
     * Protocol codes stored in each Service; ServicesArray uses only BOTH.
     */
    public static final int TCP=0;
	public static final int UDP=1;
	public static final int BOTH=2;
	
	/**
	 * Builds a new list on every call. Ports repeat (18 and 42 each carry two names), so a lookup
	 * by port can match more than one entry.
	 */
	public static ArrayList ServicesArray()
	{
	  ArrayList S=new ArrayList();
	  S.add(new Service("tcpmux",1,BOTH));
	  S.add(new Service("rje",5,BOTH));
	  S.add(new Service("echo",7,BOTH));
	  S.add(new Service("discard",9,BOTH));
	  S.add(new Service("systat",11,BOTH));
	  S.add(new Service("daytime",13,BOTH));
	  S.add(new Service("qotd",17,BOTH));
	  S.add(new Service("msp",18,BOTH));
	  S.add(new Service("chargen",18,BOTH));
	  S.add(new Service("ftp-data",20,BOTH));
	  S.add(new Service("ftp",21,BOTH));
	  S.add(new Service("ssh",22,BOTH));
	  S.add(new Service("telnet",23,BOTH));
	  S.add(new Service("lmtp",24,BOTH));
	  S.add(new Service("smtp",25,BOTH));
	  S.add(new Service("time",37,BOTH));
	  S.add(new Service("rip",39,BOTH));
	  S.add(new Service("nameserver",42,BOTH));
	  S.add(new Service("nicname",42,BOTH));
	  return S;
	 }
	
	
	/**
	 * MainBuffer must be at least as long as the returned length; a shorter array throws during
	 * the copy and the method returns 0.
	 */
	int BuildClassFrame(char[] MainBuffer)
    {
	 
	 	try{
			// The frame is built in a fresh, zero-filled array of 5000 ints. A frame that outgrows
			// it throws and yields 0, and unwritten slots such as name padding stay 0.
			int[] LocalBuffer=new int[5000];
		 	int BuffIndex=0;
		 	NetIface SelIface=new NetIface();
		 	NetSettings NetSets=new NetSettings();
		
		 	// Precondition: localdevID must index a NetDevice in DevVector.
		 	NetSets=((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		
		 	int TotalIfaceCounter=0;
		 	int TestIndex=0;
		 	/*****************************
		  	*****Filling gateway info*****
		 	*****************************/
			BuffIndex++; //the first node will be used to record the total interfaces in the entire network
		 	// Slot 0 is skipped here and filled with the interface total only after every record
		 	// is written. The header then holds four gateway values and a 1/0 IP-forwarding flag,
		 	// so it is 6 slots long with DNS disabled and 14 with DNS enabled.
		 	for (int k=0;k<4;k++)
		    	LocalBuffer[BuffIndex++]= NetSets.GW_char[k];
		
		 	if (NetSets.IP_FWD)
		    	LocalBuffer[BuffIndex++]=1;
		 	else
		    	LocalBuffer[BuffIndex++]=0;
		
		 	// DNS fields exist only when DNS_ENABLE is set, so a reader must use the same setting
		 	// to find where interface records start.
		 	if (IkarusStaticConf.DNS_ENABLE){
		  		for (int k=0;k<4;k++) //DNS 1
		      		LocalBuffer[BuffIndex++]=NetSets.DNS1_char[k];
		  		for (int k=0;k<4;k++) //DNS 2
		      		LocalBuffer[BuffIndex++]=NetSets.DNS2_char[k];
		 	}
		
			/*****************************
		  	*****Start Collecting iface info
		  	*****************************/
		 	for (int i=0; i<NetSets.Ifaces.size();i++)
	   	 	{
		 		/*Build main iface*/
		 		int MainIfaceCounter=0;
		 		int SlaveIfaceCounter=0;
		 		int VirtuaIfaceCounter=0;
		 		int SlaveIfaceIndex=0;
		 		int VirtualIfaceIndex=0;
		 		
		   		// Index of this record's two-slot size field, which is filled once the main fields
		   		// are written.
		   		int IndexSizeOfIfaceStruct=BuffIndex;
		   		MainIfaceCounter++;
		   		int InitSize=BuffIndex;
		   		
		   		// Reserves the size field.
		   		BuffIndex+=2;
		   		
           		SelIface=(NetIface)NetSets.Ifaces.get(i);
				
           		//fill iface name
	       		char[] IfaceName=new char[16];
           		// The skip below pads names to 16 slots with zeros; the layout allows at most 16
           		// characters.
           		IfaceName=SelIface.IfaceName.toCharArray();
           		for (int k=0;k<IfaceName.length;k++)
        			LocalBuffer[BuffIndex++]=IfaceName[k];
            	
           		BuffIndex+=16-IfaceName.length;
            	
             	//Interface IP address
           		for (int k=0;k<4;k++)
            		LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
            	
            	//Interface ptp IP address  
           		for (int k=0;k<4;k++)
            		LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
            	
            	//Interface Subnet
           		for (int k=0;k<4;k++)
            		LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
				
       			//Enable Spoofing
       			LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
				//Interface MAC
           		for (int k=0;k<6;k++)
                	LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
            	
           		// Booleans are written as 1 or 0.
           		if (SelIface.status)
              		LocalBuffer[BuffIndex++]=1;
               	else
               		LocalBuffer[BuffIndex++]=0;
            	//Interface kind
            	LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
            	
            	//HOT_TYPE
            	LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
            	
            	//STP enabled
            	LocalBuffer[BuffIndex++]=SelIface.EnableSTP;
            	
            	//Number of slave ifaces - upon completion fill in accordingly
            	SlaveIfaceIndex=BuffIndex++;
            	
            	// The size counts its own two header slots and the slave-count slot:
            	// 2+16+4+4+4+1+6+1+1+1+1+1 = 42. Every main record is therefore 42 slots, and the
            	// size excludes its child records.
            	int IfaceSize=BuffIndex-InitSize;
            	
            	// The size is stored big-endian in two slots, high part first: 42 gives 0,42 and
            	// 300 would give 1,44.
            	LocalBuffer[IndexSizeOfIfaceStruct+1]=IfaceSize%256;
            	LocalBuffer[IndexSizeOfIfaceStruct]=IfaceSize>>8;
            	
           		/*Fill slave ifaces*/
           		for (int j=0; j< ((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.size();j++)
	       		{
	       			// Slave records share the main layout and also total 42 slots, but they write
	       			// 0 for STP and for their own child count.
	       			SlaveIfaceCounter++;
	       			// InitSize now marks this child's own size field, used the same way as the
	       			// main record's.
	       			InitSize=BuffIndex;
	       			int SizeOfSlaveIface=0;
	       			BuffIndex+=2;
	       			SelIface=(NetIface)(((NetIface)NetSets.Ifaces.get(i)).SlaveIfaces.get(j));
		   			char[] SlaveIfaceName=new char[16];
		   			SlaveIfaceName=SelIface.IfaceName.toCharArray();	      
			 		for (int k=0;k<SlaveIfaceName.length;k++)
			     		LocalBuffer[BuffIndex++]=SlaveIfaceName[k];
			     	BuffIndex+=16-SlaveIfaceName.length;	
					//Interface IP address
					for (int k=0;k<4;k++) {
	            		TestIndex=BuffIndex;
            			LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
            		}
            	
            		//Interface ptp IP address  
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
            	
            		//Interface Subnet
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
            		
            		//Enable Spoofing
            		LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;
					
           			//Interface MAC
           			for (int k=0;k<6;k++)
                		LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
               
           			if (SelIface.status)
              			LocalBuffer[BuffIndex++]=1;
           			else
             			LocalBuffer[BuffIndex++]=0;
              
           			//Interface kind
           			LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
           			//HOT_TYPE
            	
           			LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
            	
           			//STP not enabled
           			LocalBuffer[BuffIndex++]=0;
            	
           			//No more slave ifaces
           			LocalBuffer[BuffIndex++]=0;
             
          			// The size is measured from the child's own header, so it does not include the
          			// main record before it.
          			SizeOfSlaveIface=BuffIndex-InitSize;
          			LocalBuffer[InitSize+1]=SizeOfSlaveIface%256;
          			LocalBuffer[InitSize]=SizeOfSlaveIface>>8;
          			
	       		}//for slave ifaces
           		
           		//fill slave iface number in main iface structure
           		LocalBuffer[SlaveIfaceIndex]=SlaveIfaceCounter;
	       		
	        
            	/*Fill virtual ifaces*/
            	for (int j=0; j< ((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.size();j++)
	       		{
	       			// Virtual records follow all slave records of the same main interface and use
	       			// the same 42-slot child layout.
	       			VirtuaIfaceCounter++;
	       			InitSize=BuffIndex;
	       			int SizeOfVirtualIface=0;
		   			BuffIndex+=2;
		   			SelIface=(NetIface)(((NetIface)NetSets.Ifaces.get(i)).VirtualIfaces.get(j));
		   			char[] VirtualIfaceName=new char[16];
		   			VirtualIfaceName=SelIface.IfaceName.toCharArray();
			 		for (int k=0;k<VirtualIfaceName.length;k++)
			     		LocalBuffer[BuffIndex++]=VirtualIfaceName[k];
			     	BuffIndex+=16-VirtualIfaceName.length;
					//Interface IP address
            	
					for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
            	
            		//Interface ptp IP address  
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
            	
            		//Interface Subnet
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
            		//Enable Spoofing
            		LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;

           			//Interface MAC
           			for (int k=0;k<6;k++)
                		LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
               
           			if (SelIface.status)
              			LocalBuffer[BuffIndex++]=1;
           			else
             			LocalBuffer[BuffIndex++]=0;
              
           			//Interface kind
           			LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
            	
           			//HOT_TYPE
           			LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
            	
           			//STP not enabled
           			LocalBuffer[BuffIndex++]=0;
            	
           			//No more slave ifaces
           			LocalBuffer[BuffIndex++]=0;
             
          			SizeOfVirtualIface=BuffIndex-InitSize;
          			LocalBuffer[InitSize+1]=SizeOfVirtualIface%256;
          			LocalBuffer[InitSize]=SizeOfVirtualIface>>8;
          			
	       		}//for virtual ifaces
           		
           		/*Fill Vlan ifaces*/
            	int VlanIfaceCounter=0;
            	// VLAN records come last for each main interface, with the same child layout.
            	for (int j=0; j< ((NetIface)NetSets.Ifaces.get(i)).VlanIfaces.size();j++)
	       		{
	       			VlanIfaceCounter++;
	       			InitSize=BuffIndex;
	       			int SizeOfVlanIface=0;
		   			BuffIndex+=2;
		   			SelIface=(NetIface)(((NetIface)NetSets.Ifaces.get(i)).VlanIfaces.get(j));
		   			char[] VlanIfaceName=new char[16];
		   			VlanIfaceName=SelIface.IfaceName.toCharArray();
			 		for (int k=0;k<VlanIfaceName.length;k++)
			     		LocalBuffer[BuffIndex++]=VlanIfaceName[k];
			     	BuffIndex+=16-VlanIfaceName.length;
					//Interface IP address
            	
					for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.IP_Address_int[k];
            	
            		//Interface ptp IP address  
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.IP_ptp_int[k];
            	
            		//Interface Subnet
            		for (int k=0;k<4;k++)
            			LocalBuffer[BuffIndex++]=SelIface.Subnet_int[k];
            		//Enable Spoofing
            		LocalBuffer[BuffIndex++]=SelIface.EnableSpoofing;

           			//Interface MAC
           			for (int k=0;k<6;k++)
                		LocalBuffer[BuffIndex++]=SelIface.MAC_int[k];
               
           			if (SelIface.status)
              			LocalBuffer[BuffIndex++]=1;
           			else
             			LocalBuffer[BuffIndex++]=0;
              
           			//Interface kind
           			LocalBuffer[BuffIndex++]=SelIface.IfaceKind;
            	
           			//HOT_TYPE
           			LocalBuffer[BuffIndex++]=SelIface.HOT_TYPE;
            	
           			//STP not enabled
           			LocalBuffer[BuffIndex++]=0;
            	
           			//No more slave ifaces
           			LocalBuffer[BuffIndex++]=0;
             
          			SizeOfVlanIface=BuffIndex-InitSize;
          			LocalBuffer[InitSize+1]=SizeOfVlanIface%256;
          			LocalBuffer[InitSize]=SizeOfVlanIface>>8;
          			
	       		}//for vlan ifaces
            	
           		//fill slave iface number in main iface structure
           		LocalBuffer[SlaveIfaceIndex]=SlaveIfaceCounter;
           		
           		//total ifaces
				TotalIfaceCounter+=MainIfaceCounter+SlaveIfaceCounter+VirtuaIfaceCounter+VlanIfaceCounter;
			}//for ifaces
				
		  	// The total counts each main interface plus its slave, virtual and VLAN children; one
		  	// main with two slaves and one VLAN gives 4. The per-interface count slot holds slaves
		  	// only.
		  	LocalBuffer[0]=TotalIfaceCounter;
	
       		// Each int is narrowed to char, keeping its low 16 bits.
       		for (int i=0;i<BuffIndex;i++)
       				MainBuffer[i]=(char)LocalBuffer[i];
                 				 		
		  	//DEBUG
		  	ParseUtil.FileDEBUG(LocalBuffer,BuffIndex);
      
      		// Length of the frame in chars, including slot 0.
      		return BuffIndex;
      	}catch (Exception e) {
			// Any failure, such as overflowing the 5000-slot buffer or a bad device index, is
			// passed to WlessLogger.LogAndMail and reported to the caller as length 0.
			WlessLogger.LogAndMail(e);
			return 0;
		}
	}		
}
