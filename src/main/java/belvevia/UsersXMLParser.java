package belvevia;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFrame;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UsersXMLParser extends DefaultHandler {
  public int currentElement = 0;
  public static final int UnknownElement = -1;
  LoginFreshDlg LogDlg;

  public static final int Users = 1;
  public static final int UserInfo = 2;
  public static final int UserName = 3;
  public static final int UserPasswd = 4;
  public static final int isAdmin = 5;
  public static final int Profile=6;
  public static final int FileName=7;
  public static final int GetOnly=8;
  public static final int Modify=9;
  public static final int DEF=10;


  public UserInfo UserInf;
  public UserPrfInfo UserPrfInf;

  public static boolean ADMIN_SET = false;


  public UsersXMLParser() {
  }

  public void Wless_XML_handle(String uri,JFrame frame) {
    try {
      SAXParserFactory parserFactory = SAXParserFactory.newInstance();
      parserFactory.setValidating(false);
      parserFactory.setNamespaceAware(false);
      // Do not resolve external entities
      parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      UsersXMLParser Wless_SaxParserInstance = new UsersXMLParser();
      SAXParser parser = parserFactory.newSAXParser();
      // Fill the user list from the XML document
      
      parser.parse(uri, Wless_SaxParserInstance);
    }
    catch(FileNotFoundException ex) {
        SetUpInitXML(frame);
    }
    catch(IOException ex) {
      WlessLogger.LogAndMail(ex);
    }
    catch(SAXException ex) {
      WlessLogger.LogAndMail(ex);
    }
    catch(ParserConfigurationException ex) {
      WlessLogger.LogAndMail(ex);
    }
    catch(FactoryConfigurationError ex) {
    }
  }
  public void SetUpInitXML(JFrame frame) {
    LogDlg = new LoginFreshDlg(frame);
    ParseUtil.debug("ADMIN 1="+this.ADMIN_SET);
    LogDlg.jButtonOK.addActionListener(
      new java.awt.event.ActionListener() {
              public void actionPerformed(ActionEvent e) {
                  byte Attrs = 7;
                  LoginUtils.addNewUSer(LogDlg.jTextFieldUserName.getText(),LogDlg.jPasswordFieldUserPasswd.getText(),Attrs);
                  LoginUtils.SetUserXML();
                  ADMIN_SET=true;
                  LogDlg.cancel();
              }
    });
    LogDlg.reset();
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension dlgSize = LogDlg.getPreferredSize();
    LogDlg.setLocation((screenSize.width - dlgSize.width) / 2, (screenSize.height - dlgSize.height) / 2);
    LogDlg.setModal(true);
    LogDlg.pack();
    LogDlg.show();
  }
  public void characters(char[] ch, int start, int length) throws SAXException {
    String s = new String( ch, start, length );
    Integer TypeIntege = new Integer("0");
    if(this.currentElement == this.UserName) {
      UserInf.UserName += s;
    }else if(this.currentElement == this.UserPasswd) {
      UserInf.UserPasswd += s;
    }else if(this.currentElement == this.DEF){
      UserInf.DefProfile += s;
    }else if(this.currentElement == this.isAdmin){
      if(s.matches("TRUE"))
       UserInf.isAdmin = true;
      else UserInf.isAdmin = false;
    }
    if(this.currentElement == this.FileName){
      UserPrfInf.FilePath += s;
    }
    if(this.currentElement == this.GetOnly){
      if(s.matches("TRUE"))
       UserPrfInf.GETONLY = true;
      else UserPrfInf.GETONLY = false;
    }
    if(this.currentElement == this.Modify){
      if(s.matches("TRUE"))
       UserPrfInf.MODIFY = true;
      else UserPrfInf.MODIFY = false;
    }
  }

  // Receive notification of the end of the document.
  public void endDocument() throws org.xml.sax.SAXException
  {
  }

  // Receive notification of the end of an element.
  public void endElement(java.lang.String uri,
      java.lang.String localName,
      java.lang.String qName) throws org.xml.sax.SAXException
    {
      // Text can come in several pieces (an escaped character is one), so the reset waits for the close.
      this.currentElement = this.UnknownElement;
      if(qName.matches("USER_INFO")){
        LoginUtils.Users.add(this.UserInf);
      }else if(qName.matches("Profile")){
        this.UserInf.Profiles.add(this.UserPrfInf);
      }
    }

  // Receive notification of the beginning of the document.
  public void startDocument() throws org.xml.sax.SAXException
  {
  }

  // Receive notification of the beginning of an element.
  public void startElement(java.lang.String uri,
      java.lang.String localName,
      java.lang.String qName,
      org.xml.sax.Attributes attributes) throws org.xml.sax.SAXException
    {
      if(qName.matches("USER_INFO")){
        this.UserInf = new UserInfo();
      }else if(qName.matches("UserName")){
        this.currentElement = this.UserName;
      }else if(qName.matches("Passwd")){
        this.currentElement = this.UserPasswd;
      }else if(qName.matches("DEF")){
        this.currentElement = this.DEF;
      }else if(qName.matches("isAdmin")){
        this.currentElement = this.isAdmin;
      }else if(qName.matches("Profile")){
        this.UserPrfInf = new UserPrfInfo();
      }else if(qName.matches("FileName")){
        this.currentElement = this.FileName;
      }else if(qName.matches("GetOnly")){
        this.currentElement = this.GetOnly;
      }else if(qName.matches("Modify")){
        this.currentElement = this.Modify;
      }else{
        currentElement = this.UnknownElement;
      }
    }
}
