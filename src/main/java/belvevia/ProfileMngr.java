/*
 * Reads a network profile by passing the file to the SAX handler, and writes one by serialising
 * the device list, the connected pairs, the chart scale and the background image path. saveProfile
 * writes the XML by hand in one fixed element order under Device_Settings: one group of settings
 * per device, then GraphDisplay, ConnectedDevices and an optional CurrentImageDir. Free-text
 * fields pass through xmlText, so markup characters in names, passwords or aliases are written as
 * entities. The writer is kept in a field and closed on both the normal path and the failing path.
 */
package belvevia;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Loads and saves network profile XML. The saved data is read from the static collections on
 * BelveVia_MainFrame.
 */
public class ProfileMngr 
{
    /**
     * Holds the writer of the current save; it is a field so the finally block can close it.
     */
    FileWriter ProfileXML;
    public void loadProfile(String ProfFile) //load Network Profile
    {
        try 
        {
            Wless_SaxParser WlessHandler= new Wless_SaxParser ();
            // Parsing and any use of its results happen inside Wless_XML_handle; any exception it
            // throws ends the load here.
            WlessHandler.Wless_XML_handle(ProfFile);        
        }
        catch(Exception e)
        {
        
            // String.matches needs the whole name to match, so only a name of exactly CD or FWCD
            // is passed over silently; a name such as CD1 is logged.
            if ((ProfFile.matches("CD"))||ProfFile.matches("FWCD"))
            {
            
            }
            else
            {
            
                WlessLogger.LogAndMail(e);
            
            }
        
        }
    
    }

    public void saveCD(int i)
    {
        String temp1 = new String();
    }

    /**
     * Escapes the five XML predefined characters so free text can go inside element content. For
     * example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. Null is returned unchanged.
     */
    static String xmlText(String s)
    {
        if (s == null)
            return s;
        // Capacity starts at the input length and grows as entities lengthen the text.
        StringBuilder sb = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++)
        {
            char c = s.charAt(k);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    
    public void saveProfile(String ProfFile, double Scale) //Save Network Settings
    {
        Integer temp = new Integer("0");
        try
        {
        // FileWriter creates the file, or truncates an existing one, before anything is written.
        ProfileXML = new FileWriter(ProfFile);
        ProfileXML.write("<?xml version=\"1.0\" ?>"); 
        ProfileXML.write("<Device_Settings>");
        
        // Writes one block per device in DevVector order, with no wrapper element per device, so
        // each device's fields begin at its devID element.
        for (int i=0; i<BelveVia_MainFrame.DevVector.size();i++)
        {
	
        ProfileXML.write("<devID>" + ((NetDevice)BelveVia_MainFrame.DevVector.get(i)).devID + "</devID>");
	ProfileXML.write("<SSHUserName>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.SSH_UserName));
	ProfileXML.write("</SSHUserName>");
	ProfileXML.write("<SSHPasswd>");
	ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.SSH_Passwd));
	ProfileXML.write("</SSHPasswd>");

        ProfileXML.write("<SNMP_Settings>");
        ProfileXML.write("<Community>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.Community));
	ProfileXML.write("</Community>");
        ProfileXML.write("<Port>");
        ProfileXML.write(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.DestPort);
	ProfileXML.write("</Port>");
        ProfileXML.write("<TrapEnable>");
	// Booleans are written as the literal strings TRUE and FALSE.
	if (((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.TrapEnable)
    	{
            ProfileXML.write("TRUE");
    	}
	else
    	{
            ProfileXML.write("FALSE");
    	}
    	ProfileXML.write("</TrapEnable>");
        ProfileXML.write("<SNMPUserName>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.UserName));
	ProfileXML.write("</SNMPUserName>");
	ProfileXML.write("<SNMPPasswd>");
	ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).snmpSettings.Passwd));
	ProfileXML.write("</SNMPPasswd>");
    	ProfileXML.write("</SNMP_Settings>");

    	ProfileXML.write("<AP_Settings>");
    	ProfileXML.write("<OperationalMode>");
        ProfileXML.write(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.OperationalMode);
	ProfileXML.write("</OperationalMode>");
    	ProfileXML.write("<Channel>");                 
        ProfileXML.write(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.Channel);
	ProfileXML.write("</Channel>");
    	ProfileXML.write("<SSID>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.SSID));
	ProfileXML.write("</SSID>");
	ProfileXML.write("<MACADDRESS>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.MAC_ADDRESS));
	ProfileXML.write("</MACADDRESS>");
        ProfileXML.write("<isDiscovered>");
	if (((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.isDiscovered)
    	{
            ProfileXML.write("TRUE");
    	}
	else
    	{
            ProfileXML.write("FALSE");
    	}
    	ProfileXML.write("</isDiscovered>");
        ProfileXML.write("<isDisplayed>");
	if (((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.AP_Graphic.isDisplayed)
    	{
            ProfileXML.write("TRUE");
    	}
	else
    	{
            ProfileXML.write("FALSE");
    	}
    	ProfileXML.write("</isDisplayed>");
        ProfileXML.write("<alias>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.AP_Graphic.alias));
	ProfileXML.write("</alias>");
        ProfileXML.write("<Symbol>");
        ProfileXML.write(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).AccessPoint.Icon);
	ProfileXML.write("</Symbol>");
        ProfileXML.write("<Xaligment>");
	// The int cast drops any fractional part of the position, so a device at x 12.9 is saved at
	// 12.
	ProfileXML.write(Integer.toString((int)((NetDevice)BelveVia_MainFrame.DevVector.get(i)).x));
        ProfileXML.write("</Xaligment>");
        ProfileXML.write("<Yaligment>");
	ProfileXML.write(Integer.toString((int)((NetDevice)BelveVia_MainFrame.DevVector.get(i)).y));
        ProfileXML.write("</Yaligment>");
    	ProfileXML.write("</AP_Settings>");

        ProfileXML.write("<Net_Settings>");
        ProfileXML.write("<IP_Address>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address));
	ProfileXML.write("</IP_Address>");
	ProfileXML.write("<DefaultGateway>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.DefaultGateway));
       	ProfileXML.write("</DefaultGateway>");
        ProfileXML.write("<SubnetMask>");
        ProfileXML.write(xmlText(((NetDevice)BelveVia_MainFrame.DevVector.get(i)).netSettings.SubnetMask));
	ProfileXML.write("</SubnetMask>");
        ProfileXML.write("</Net_Settings>");
    
    }
        ProfileXML.write("<GraphDisplay>");
        ProfileXML.write("<GraphScale>"); 
        // Double.toString output is written as is: 1.5 stays 1.5, while 0.0001 becomes 1.0E-4.
        ProfileXML.write(Double.toString(Scale)); 
        ProfileXML.write("</GraphScale>");
        ProfileXML.write("</GraphDisplay>");
        
        ProfileXML.write("<ConnectedDevices>");
        // Pair is a boxed Integer, unboxed for each comparison and get call; the loop visits every
        // ConnectedDevices entry in order.
        Integer Pair = 0;
        //we check how many connected pairs we have
        
        for (Pair = 0; Pair<BelveVia_MainFrame.ConnectedDevices.size(); Pair++) 
        {
        ProfileXML.write("<Pair>");
        ProfileXML.write("<StartDev>");
        ProfileXML.write(Integer.toString( ((ConnectedPair) BelveVia_MainFrame.ConnectedDevices.get(Pair)).StartDevID));
        ProfileXML.write("</StartDev>");
        ProfileXML.write("<EndDev>");
        ProfileXML.write(Integer.toString( ((ConnectedPair) BelveVia_MainFrame.ConnectedDevices.get(Pair)).EndDevID));
        ProfileXML.write("</EndDev>");
        ProfileXML.write("<ConneAlias>");
        ProfileXML.write(xmlText( ((ConnectedPair) BelveVia_MainFrame.ConnectedDevices.get(Pair)).ConneAlias));
        ProfileXML.write("</ConneAlias>");
        ProfileXML.write("</Pair>");

    }
        ProfileXML.write("</ConnectedDevices>");
		                    
        // The image path element is written only when CurrentBackImage is set, so readers must
        // treat it as optional.
        if ((BelveVia_MainFrame.CurrentBackImage!= null))
        {
  
         ProfileXML.write("<CurrentImageDir>");               
         ProfileXML.write(xmlText(BelveVia_MainFrame.CurrentBackImage));
         ProfileXML.write("</CurrentImageDir>");               
  
        } 
        
        ProfileXML.write("</Device_Settings>");
    	// Closing here flushes the text to the file; the finally block closes again, which has no
    	// effect on a closed FileWriter.
    	ProfileXML.close();
        
        
        } 
                			catch (IOException ex) 
						{WlessLogger.LogAndMail(ex);}
        finally
        {
            // Runs after success or after an IOException; the null check covers a first save whose
            // FileWriter constructor threw before the field was set.
            if (ProfileXML != null)
            {
                try
                {
                    ProfileXML.close();
                }
                catch (IOException ex)
                {
                    WlessLogger.LogAndMail(ex);
                }
            }
        }

    }
    	
}
