/*
 * Rebuilds a saved network map from an XML file into BelveVia_MainFrame's static DevVector,
 * ConnectedDevices, CurrentBackImage and Scale. startElement maps each tag name to a code in
 * currentElement and clears the text buffer. characters writes the buffered text into the device
 * held in tmpNetDev, the link held in tmpConnPair, or a main-frame static. endElement clears the
 * code and acts on three closing tags: Net_Settings appends the device, Pair appends the link, and
 * ConnectedDevices resolves each link's ids to devices. Within a device, devID must come before
 * its other fields, and within a link, StartDev must come before EndDev and ConneAlias.
 */
package belvevia;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *  xml parser Class just to parse a very light weight xml file that was
 *  generated from the NetDevices vector
 */
public class Wless_SaxParser extends DefaultHandler
{	
  //**************************************************Variables
  public int currentDevIndex=-1; // if the value is 0 this is the first node
  public int currentDevId=0; // if non-zero then the current node is a NodeId
  /**
   * Code of the element whose text characters() is receiving; startElement sets it and endElement
   * resets it to UnknownElement.
   */
  public int currentElement=0;
  /**
   * Codes stored in currentElement. They are not contiguous, but every value is distinct, which is
   * all the comparisons in characters need.
   */
  public static final int UnknownElement = -1;	
  public static final int Community = 1;	
  public static final int Port = 2;	
  public static final int TrapEnable = 3;	
  public static final int OperationalMode = 4;	
  public static final int Channel = 5;	
  public static final int SSID = 6;	
  public static final int MACAddress = 7;	
  public static final int isDiscovered = 8;	
  public static final int isDisplayed = 9;	
  public static final int alias = 10;	
  public static final int Xaligment = 11;	
  public static final int Yaligment = 12;	
  public static final int IP_Address = 13;	
  public static final int DefaultGateway = 14;	
  public static final int SubnetMask = 15;	
  public static final int Pair=20;
  public static final int StartDev=21;
  public static final int EndDev=22;
  public static final int devID=16;
  public static final int CD=30;
  public static final int FWCD=31;
  public static final int SNMPUserName=32;
  public static final int SNMPPasswd=33;
  public static final int SSHUserName=34;
  public static final int SSHPasswd=35;
  public static final int IMAGECD=36;
  public static final int ConneAlias=37;
  public static final int GraphScale=38;
  public static final int Symbol=39;

  /**
   * Device being filled. startElement replaces it with a new NetDevice at each devID tag, so
   * fields parsed before the first devID have no device to go into.
   */
  public NetDevice tmpNetDev;
  /**
   * Link being filled. A new one is created from each StartDev text, and EndDev and ConneAlias
   * write into whichever pair is current.
   */
  public ConnectedPair tmpConnPair;
  int StoredX = 0;
  // Text of the current element so far: SAX may hand it over in several chunks (an escaped
  // character such as &amp; ends a chunk), and each chunk below sets the field to the whole text.
  String text = "";
  
  //****************************************************Parsing function
  public void Wless_XML_handle(String uri)
  {
  // Parses into a fresh handler, so this object's fields stay untouched; results land in
  // BelveVia_MainFrame's static DevVector, ConnectedDevices, CurrentBackImage and Scale.
  try
      {
        // With namespace awareness off, qName holds the tag exactly as written, and the handler's
        // matches calls compare against that raw name.
        SAXParserFactory parserFactory = SAXParserFactory.newInstance();
        parserFactory.setValidating(false);
        parserFactory.setNamespaceAware(false);
        // do not resolve external entities
        parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        Wless_SaxParser Wless_SaxParserInstance = new Wless_SaxParser();       
        SAXParser parser = parserFactory.newSAXParser();
        // The string is passed as a system identifier. Parsing is synchronous, so the statics are
        // complete when this call returns.
        parser.parse(uri, Wless_SaxParserInstance);
      }
      catch (FileNotFoundException ex) 
      {
         // matches with a plain regex compares the whole string, so only a uri of exactly "CD" or
         // "FWCD" skips logging; any other missing file is logged and mailed.
         if (!(uri.matches("CD") || uri.matches("FWCD")))
         {  
             WlessLogger.LogAndMail(ex);
         }
      }
      catch (IOException ex) 
      {
      	// The handler writes straight into the statics during the parse, so anything added before
      	// a failure stays there.
      	WlessLogger.LogAndMail(ex);
      }
      catch (SAXException ex) 
      {
      	WlessLogger.LogAndMail(ex);
      }
      catch (ParserConfigurationException ex) 
      {
      	WlessLogger.LogAndMail(ex);
      }
      catch (FactoryConfigurationError ex) 
      {
      }
  }

  

  
  //******************************************************Parsing functions
  public void characters(char[] ch, int start, int length) throws SAXException 
  {
      text = text + new String(ch,start,length);
      // Each branch re-reads the full text so far, so for a value split across chunks the last
      // call stores the complete value.
      String s = text;
      Integer NewNode = new Integer("0");
      if(currentElement == devID)
      {
         // Starts at -1, so a first devID delivered in one chunk leaves it at 0.
         currentDevIndex++;
         currentDevId = devID;
         
         // The text must be a decimal integer. Otherwise Integer.parseInt throws
         // NumberFormatException, which is unchecked and so is not caught by Wless_XML_handle's
         // catch clauses.
         tmpNetDev.devID=Integer.parseInt(s);                 
      }
      else if(currentElement == Community)
      {
         tmpNetDev.snmpSettings.SetCommunity(s);
      }
      else if(currentElement == Port)
      {
         // Only the exact text "161" is stored as "3517"; any other value, such as "162", is kept
         // as written.
         if (s.matches("161"))
         {
            tmpNetDev.netSettings.DestPort = "3517";
         }
         else
         {
            tmpNetDev.netSettings.DestPort = s;
         }
      }
      else if(currentElement == TrapEnable)
      {
          // The match is exact and case-sensitive, so "true" or "TRUE " gives false.
          if(s.matches("TRUE"))
            {
            	tmpNetDev.snmpSettings.TrapEnable = true;
            }
            else
            {
             	tmpNetDev.snmpSettings.TrapEnable = false;
            }
      }
      
      else if(currentElement == OperationalMode)
      {
          tmpNetDev.AccessPoint.OperationalMode = s;      
      }
      else if(currentElement == Channel)
      {
          tmpNetDev.AccessPoint.Channel = s;      
      }
      else if(currentElement == alias)
      {
          tmpNetDev.AccessPoint.AP_Graphic.alias = s;      
      }
      else if(currentElement == Symbol)
      {
          tmpNetDev.AccessPoint.Icon = s;      
      }
      else if(currentElement == SSID)
      {
          tmpNetDev.AccessPoint.SSID = s;      
      }
      else if(currentElement == MACAddress)
      {
          tmpNetDev.AccessPoint.MAC_ADDRESS = s;      
      }
      else if(currentElement == isDiscovered)
      {
            // Same exact, case-sensitive "TRUE" rule as TrapEnable.
            if(s.matches("TRUE"))
            {
                tmpNetDev.AccessPoint.isDiscovered = true;
            }
            else
            {
             	tmpNetDev.AccessPoint.isDiscovered = false;
            }
      }
      else if(currentElement == isDisplayed)
      {
            if(s.matches("TRUE"))
            {
                tmpNetDev.AccessPoint.AP_Graphic.isDisplayed = true;
            }
            else
            {
             	tmpNetDev.AccessPoint.AP_Graphic.isDisplayed = false;
            }
      }
      else if(currentElement == Xaligment)
      {          
          // Coordinates must be integer text; a value such as "12.5" throws NumberFormatException.
          tmpNetDev.x =  Integer.parseInt(s);          
      }
      else if(currentElement == Yaligment)
      {          
          tmpNetDev.y =  Integer.parseInt(s);
      }
      else if(currentElement == IP_Address)
      {
          tmpNetDev.netSettings.IP_Address = s;
      }
      else if(currentElement == DefaultGateway)
      {
          tmpNetDev.netSettings.DefaultGateway = s;
      }
      else if(currentElement == SubnetMask)
      {
          tmpNetDev.netSettings.SubnetMask = s;
      }
      else if(currentElement == StartDev)
      {
       // Each StartDev text starts a fresh pair. Before the first StartDev, tmpConnPair is null,
       // so EndDev and ConneAlias depend on StartDev coming first in their Pair.
       tmpConnPair = new ConnectedPair();
       tmpConnPair.StartDevID=Integer.parseInt(s);
      }
      else if(currentElement == EndDev)
      {
         tmpConnPair.EndDevID=Integer.parseInt(s);
      }
      else if(currentElement == ConneAlias)
      {
         tmpConnPair.ConneAlias = new String(s);
      }
      else if(currentElement == IMAGECD)
      {
         // Empty text leaves the current background image unchanged.
         if (!s.matches(""))
         BelveVia_MainFrame.CurrentBackImage = new String(s);
      }
      else if(currentElement == GraphScale)
      {
         // Text such as "1.5" gives a scale of 1.5; non-numeric text throws NumberFormatException.
         BelveVia_MainFrame.Scale = Double.parseDouble(s);
      }
      else if(currentElement == SNMPUserName)
      {
          tmpNetDev.snmpSettings.UserName = s;
      }
      else if(currentElement == SNMPPasswd)
      {
          tmpNetDev.snmpSettings.Passwd = s;
      }
      else if(currentElement == SSHUserName)
      {
          tmpNetDev.netSettings.SSH_UserName = s;
      }
      else if(currentElement == SSHPasswd)
      {
          tmpNetDev.netSettings.SSH_Passwd = s;
      }
      
      else
      {
      	// CD, FWCD and every other code without a branch end up here. Their text is dropped, and
      	// resetting the code makes later chunks of the same element drop too.
      	currentElement = UnknownElement; 
      }      
  }

  public void endDocument() throws SAXException {

  }

  public void endElement(String uri, String localName, String qName) throws SAXException {
    // Text after a closing tag belongs to no field.
    currentElement = UnknownElement;
           
    // A new NetDevice is built at every closing tag, but it is kept only when the tag is
    // Net_Settings.
    NetDevice NetDev = new NetDevice();

    if(tmpNetDev != null)
    {
        // InitLocation is set on the working device before its contents go to NetDev.NetDevice.
        tmpNetDev.AccessPoint.AP_Graphic.InitLocation = true;
        NetDev.NetDevice(tmpNetDev);
    }
    // A device therefore needs a Net_Settings closing tag after all its fields. For example,
    // devID, IP_Address and alias followed by the closing Net_Settings adds one device whose
    // tooltip shows that IP and alias.
    if(qName.matches("Net_Settings"))
    {
     NetDev.AccessPoint.AP_Graphic.setToolTipText("IP:" + NetDev.netSettings.IP_Address + " \n" + "alias:" + NetDev.AccessPoint.AP_Graphic.alias);
     BelveVia_MainFrame.DevVector.add(NetDev);
    }
    else if(qName.matches("Pair"))
    {
     // The same tmpConnPair object is added each time, so a Pair without its own StartDev would
     // add the previous link again.
     BelveVia_MainFrame.ConnectedDevices.add(tmpConnPair);
    }
    else if(qName.matches("ConnectedDevices"))
    {
      // This walks every pair in ConnectedDevices, including any added before this parse, against
      // every device. It needs all devices already in DevVector, so ConnectedDevices must close
      // after the last Net_Settings.
      for(int i=0;i<BelveVia_MainFrame.ConnectedDevices.size();i++)
      {
      	
        ConnectedPair CP = new ConnectedPair();
        // CP refers to the object stored in the list, so setting StartDev and EndDev updates that
        // entry in place.
        CP = (ConnectedPair)BelveVia_MainFrame.ConnectedDevices.get(i);
        for(int j=0;j<BelveVia_MainFrame.DevVector.size();j++)
        {
         // If several devices share an id, the last one in DevVector wins; with no match, StartDev
         // and EndDev stay as they were.
         if(CP.StartDevID == ((NetDevice)BelveVia_MainFrame.DevVector.get(j)).devID)
         {
           CP.StartDev = (NetDevice)BelveVia_MainFrame.DevVector.get(j);
         }
         if(CP.EndDevID == ((NetDevice)BelveVia_MainFrame.DevVector.get(j)).devID)
         {
           CP.EndDev = (NetDevice)BelveVia_MainFrame.DevVector.get(j);
         }        
        }       
        
      }
    }    

  }

  public void startDocument() throws SAXException {

  }

  public void startElement(String uri, String localName, String qName,
    Attributes attributes) throws SAXException {
    // Clears the buffer so text from the previous element does not run into this one.
    text = "";
    // The names contain no regex metacharacters, so matches here is an exact, case-sensitive
    // comparison. A devID tag also starts a new device.
    if( qName.matches("devID"))
    {
    	tmpNetDev = new NetDevice();
    	currentElement = devID;
    }    
    else if( qName.matches("Community"))
    {
      currentElement = Community;
    }
    else if( qName.matches("Port"))
    {
        currentElement = Port;
    }
    else if( qName.matches("TrapEnable"))
    {
        currentElement = TrapEnable;
    }
    else if( qName.matches("OperationalMode"))
    {
        currentElement = OperationalMode;
    }
    else if( qName.matches("Channel"))
    {
        currentElement = Channel;
    }
    else if( qName.matches("alias"))
    {
        currentElement = alias;
    }
    else if( qName.matches("Symbol"))
    {
        currentElement = Symbol;
    }
    else if( qName.matches("SSID"))
    {
        currentElement = SSID;
    }
    else if( qName.matches("MACADDRESS"))
    {
        // The tag is spelled in capitals here; "MACAddress" would fall through to UnknownElement.
        currentElement = MACAddress;
    }
    else if( qName.matches("isDiscovered"))
    {
        currentElement = isDiscovered;
    }    
    else if( qName.matches("isDisplayed"))
    {
        currentElement = isDisplayed;
    }
    else if( qName.matches("Xaligment"))
    {
        currentElement = Xaligment;
    }
    else if( qName.matches("Yaligment"))
    {
        currentElement = Yaligment;
    }
    else if( qName.matches("IP_Address"))
    {
        currentElement = IP_Address;
    }
    else if( qName.matches("DefaultGateway"))
    {
        currentElement = DefaultGateway;
    }
    else if( qName.matches("SubnetMask"))
    {
        currentElement = SubnetMask;
    }
    else if( qName.matches("StartDev"))
    {
     currentElement = StartDev;
    }
    else if( qName.matches("EndDev"))
    {
     currentElement = EndDev;
    }
    else if( qName.matches("ConneAlias"))
    {
     currentElement = ConneAlias;
    }
    else if( qName.matches("SNMPUserName"))
    {
       currentElement = SNMPUserName;
    }
    else if( qName.matches("SNMPPasswd"))
    {
       currentElement = SNMPPasswd;
    }
    else if( qName.matches("SSHUserName"))
    {
       currentElement = SSHUserName;
    }
    else if( qName.matches("SSHPasswd"))
    {
       currentElement = SSHPasswd;
    }
    else if( qName.matches("GraphScale"))
    {
     currentElement = GraphScale;
    }
    else if( qName.matches("CurrentDir"))
    {
       // characters has no branch for CD or FWCD, so the text of these two tags is discarded.
       currentElement = CD;
    }
    else if( qName.matches("CurrentFWDir"))
    {
       currentElement = FWCD;
    }
    else if( qName.matches("CurrentImageDir"))
    {
       currentElement = IMAGECD;
    }
    else
    {
      currentElement = UnknownElement;
    }

  }

}
