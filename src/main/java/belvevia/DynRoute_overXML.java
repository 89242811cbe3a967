/*
 * Parses an XML reply taken from ICP.RxBuffer with SAX and writes RIP settings into the local
 * device's NetSettings: global state and timers, neighbors, redistribution metrics per protocol,
 * and per-interface RIP values. DynRoute_overXML(String) copies and cleans the received bytes and
 * runs the parser with a fresh handler instance. startDocument picks the target settings.
 * startElement and endElement track the current element and whether it lies inside an interface,
 * and characters routes each text chunk. A name element selects the interface that later
 * per-interface fields write to, and a protocol element selects which redistribution field the
 * next default-metric fills.
 */
package belvevia;

import java.io.ByteArrayInputStream;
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
 * SAX handler that fills the local device's RIP settings from an XML reply. Each piece of text
 * goes to a field chosen by the most recently opened element, until that element ends.
 */
public class DynRoute_overXML extends DefaultHandler {
    /**
     * Set by startElement to the element just opened; characters compares it, as a whole string,
     * against each field name.
     */
    String CurrentElement = new String();
    NetSettings NetSets = null;
	NetIface CurrentIface = null;
	/**
	 * True from an interface start tag to its end tag; it tells the global state element apart
	 * from an interface's own state.
	 */
	boolean IFACE_DATA = false;
	/**
	 * Code 1 to 5 from the last protocol element, or -1; the next default-metric reads it and
	 * resets it.
	 */
	int protocol_metric = -1;
	/**
	 * A void method, not a constructor: parsing runs on a separate new handler instance, so the
	 * fields of the object it is called on stay untouched. Results reach the device's NetSettings
	 * through startDocument.
	 */
	public void DynRoute_overXML (String uri)
    {

        // Configure xml parser
        try {
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            parserFactory.setValidating(false);
            parserFactory.setNamespaceAware(false);
            // With both features off, the parser does not load external general or parameter
            // entities referenced by the reply.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DynRoute_overXML IPParserInstance = new DynRoute_overXML();
            byte [] BufferCopyByte;
            // The first 10 received bytes are skipped, so ICP.BytesRec must be at least 10. With
            // BytesRec 110, bytes 10 to 109 become a 100-byte copy.
            BufferCopyByte = new byte [ICP.BytesRec-10];
            for (int i = 0 ; i < (ICP.BytesRec-10);i++)
                BufferCopyByte[i] = ICP.RxBuffer[i+10];
            ByteArrayInputStream BIS    = new ByteArrayInputStream(BufferCopyByte);
            // Decoding here and getBytes below both use the platform default charset.
            String x = new String(BufferCopyByte);
            // Newlines are removed; the blanks left between elements reach characters() after an
            // end tag, which clears CurrentElement, so they set no field.
            x = x.replaceAll("\n","");
            BIS = new  ByteArrayInputStream(x.getBytes());
           SAXParser parser = parserFactory.newSAXParser();
            // Drives the callbacks below on IPParserInstance: startDocument first, then
            // startElement, characters and endElement in document order.
            parser.parse(BIS,IPParserInstance   );

            return;

        }
        catch (FileNotFoundException ex) {
            WlessLogger.LogAndMail(ex);

        }
        catch (IOException ex) {
            WlessLogger.LogAndMail(ex);

        }
        catch (SAXException ex) {
            WlessLogger.LogAndMail(ex);

        }
        catch (ParserConfigurationException ex) {
            WlessLogger.LogAndMail(ex);

        }
        catch (javax.xml.parsers.FactoryConfigurationError ex) {
        }

    }

      /**
       * SAX may split one element's text into several chunks, such as the pieces around an escaped
       * "&amp;". The password gathers its chunks; every other field is overwritten by each chunk,
       * and neighbor gets one entry per chunk.
       */
      public void characters(char[] ch, int start, int length) throws SAXException {

            String s= new String(ch, start, length);
            // Only a zero-length chunk matches the empty pattern, and it is dropped.
            if(s.matches("")) {
                return;
            }
            else if(CurrentElement.matches("state") && IFACE_DATA==false) {
                NetSets.RIP_G.state = s;
            }
            else if (CurrentElement.matches("update_timer")) {
                NetSets.RIP_G.update_timer = s;
            }
            else if  (CurrentElement.matches("neighbor")) {
                NetSets.RIP_G.neighbors.add(s);
            }
            else if (CurrentElement.matches("garbage_timer")) {
                NetSets.RIP_G.garbage_timer = s;
            }
            else if (CurrentElement.matches("timeout_timer")) {
                 NetSets.RIP_G.timeout_timer = s;
            }
            else if (CurrentElement.matches("timeout_timer")) {
                NetSets.RIP_G.timeout_timer = s;
            }
            else if (CurrentElement.matches("name")) {
            	// Selects the local device's interface that the following state, connectivity,
            	// split-horizon, poison-reverse, send, receive, type and password elements write
            	// to.
            	RoutingSNMPFuncs RSF = new RoutingSNMPFuncs();
            	CurrentIface = RSF.GetIfByName(AP_TabbedPane.localdevID, s);
            }
            else if (CurrentElement.matches("protocol")) {
            	// The match is against the whole chunk, so text with surrounding blanks maps to
            	// -1.
            	if (s.matches("OSPFv2"))
            		protocol_metric = 1;
            	else if (s.matches("BGPv4"))
            		protocol_metric = 2;
            	else if (s.matches("STATIC"))
            		protocol_metric = 3;
            	else if (s.matches("DEFAULT-ROUTE"))
            		protocol_metric = 4;
            	else if (s.matches("CONNECTED"))
            		protocol_metric = 5;
            	else
            		protocol_metric = -1;	
            }
            else if (CurrentElement.matches("state")) {
            	CurrentIface.RIP.State = s;
            }
            else if (CurrentElement.matches("connectivity")) {
            	CurrentIface.RIP.Connectivity = s;
            }
            
            else if (CurrentElement.matches("split-horizon")) {
            	CurrentIface.RIP.SplitHorizon= s;
            }
            
            else if (CurrentElement.matches("poison-reverse")) {
            	CurrentIface.RIP.Poison = s;
            }
            else if (CurrentElement.matches("default-metric")) {
            	// Example: protocol BGPv4 followed by default-metric 5 stores "5" in Red_BGP; with
            	// code -1, nothing is stored.
            	if (protocol_metric == 1)
            		NetSets.RIP_G.Red_OSPF = s;
            	else if (protocol_metric == 2)
            		NetSets.RIP_G.Red_BGP = s;
            	else if (protocol_metric == 3)
            		NetSets.RIP_G.Red_Static = s;
            	else if (protocol_metric == 4)
            		NetSets.RIP_G.Red_Def = s;
            	else if (protocol_metric == 5)
            		NetSets.RIP_G.Red_Connected = s;
            	// Reset so that a later default-metric with no protocol of its own writes nothing.
            	protocol_metric = -1;
            }
            else if (CurrentElement.matches("send")) {
            	CurrentIface.RIP.SendVersion= s;
            }
            else if (CurrentElement.matches("receive")) {
            	CurrentIface.RIP.ReceiveVersion = s;
            }
            else if (CurrentElement.matches("type")) {
            	CurrentIface.RIP.AuthType = s;
            }
            else if (CurrentElement.matches("password")) {
            	CurrentIface.RIP.passwd = CurrentIface.RIP.passwd + s;
            }
       }
      public void startDocument() throws SAXException {
    	// Runs before any characters call, which writes through NetSets. The target is the
    	// DevVector entry at index localdevID.
    	NetSets = ((NetDevice)(BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID))).netSettings;
        }


   public void startElement(
       String uri,
       String localName,
       String qName,
       Attributes attributes)
       throws SAXException {
			// qName carries the element name because the parser is not namespace-aware.
			CurrentElement = qName;
			if(CurrentElement.matches("interface"))
				IFACE_DATA=true;
			// characters() appends the password's chunks to this
			else if(CurrentElement.matches("password") && CurrentIface != null)
				CurrentIface.RIP.passwd = "";

       }

           public void endElement(String uri, String localName,String qName)
            throws SAXException {
        		// CurrentElement is cleared, so the text between elements sets no field.
        		CurrentElement = "";
        		// Once the interface ends, later state text is global again.
        		if(qName.matches("interface"))
        			IFACE_DATA=false;

   }
}
