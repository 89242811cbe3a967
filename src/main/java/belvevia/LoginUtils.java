/*
 * Holds the login state for the whole program in static fields: the user list, the logged-in user
 * and a key. InitLogin must run first. It loads the key from login.txt in the working directory,
 * or creates and stores a random key, then fills the user list by parsing Users.xml. FindUser,
 * addNewUSer and GetProfByName read or change that list. SetUserXML writes it back to Users.xml as
 * XML.
 */
package belvevia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JFrame;

public class LoginUtils
{
   /**
    * Holds the bytes of login.txt's content, or the freshly generated random bytes when that file
    * did not exist.
    */
   public static byte[] EncrKey=null;
   /**
    * An untyped list whose elements are UserInfo objects; every reader casts them back.
    */
   public static  ArrayList Users= new ArrayList();
   public static boolean NO_SET=false;
   public static boolean MOD=true;
   /**
    * These attribute bits can be ORed together, e.g. 0x1|0x4 = 0x5. Of the three, only ADMIN_ATR
    * is tested, in addNewUSer.
    */
   public static byte ADMIN_ATR=0x1;
   public static byte READ_ATR=0x2;
   public static byte MOD_ATR=0x4;
   
   /**
    * Set by a successful LoginFreshDlg.validateInput, and reset to null at the start of each
    * attempt.
    */
   public static UserInfo CurrUser=null;
   public LoginUtils()
   {
      
   }
   /**
    * On Main Program Init
    */
   public static void InitLogin(JFrame frame)
   {
      // The absolute path of an empty File is the current working directory, so both files are
      // resolved relative to where the program was started.
      File path=new File("");
      
      String ReadBuffer=new String();
      
      File fil= new File("");
      FileReader FR=null;
      String FileName=new String(""+(path.getAbsolutePath())+"/login.txt");
      try
      {
        FR= new FileReader(FileName);
        // The key is whatever one read call returns, at most 5000 chars.
        char[] Buffer= new char[5000];
        int x= FR.read(Buffer);
        FR.close();
    	ReadBuffer= String.copyValueOf(Buffer,0,x);
	// getBytes encodes with the platform default charset.
	EncrKey=ReadBuffer.getBytes();
        ParseUtil.debug("File Content::"+ReadBuffer.length()+" chars");
      }
      catch (FileNotFoundException e)
      {
          byte[] Key=ParseUtil.RandomBytes();
          EncrKey=Key;
          char[] Key_char= new char[Key.length];
          for (int i=0;i< Key.length;i++)
          {
              Key_char[i]=(char)Key[i];
          }
          // no key stored yet, create a new one
          try 
          {
              FileWriter FW= new FileWriter(FileName);
              FW.write(String.copyValueOf(Key_char));
              FW.close();
          
          }
          catch(Exception exe){}
      }
      catch (Exception ex)
      {
          ex.printStackTrace();
      }
      // Users are loaded whatever happened with the key file.
      ReadUserXML(frame);    
   }
    public static void Login(String UserName,String Passwd)
    {
        
    }
    /**
     * Scans in list order and returns the first user whose name matches exactly and
     * case-sensitively, or null if none match or the list is empty.
     */
    public static UserInfo FindUser(String UserName)
    {
        UserInfo ret=null;
        for (int i=0;i<Users.size();i++)
        {
            UserInfo UI=(UserInfo)Users.get(i);
            if (UI.UserName.equals(UserName))
            {
                ret=UI;
                break;
            }
        }
        return ret;        
    }
    /**
     * A duplicate name asks for confirmation, and any answer other than 0 leaves the list
     * unchanged. On overwrite, the old entry is removed and a new UserInfo is appended at the end.
     * Its profiles and default profile are not carried over from the old entry.
     */
    public static void  addNewUSer(String username,String Passwd,byte Attrs)
    {
       UserInfo UCheck=FindUser(username);
       if (UCheck!=null)
       {
          int ret = OptionDialog.yesno("User with that name already exists. Do you wish to overwrite user settings?");
          if (ret!=0)
          {
              return;
          }
          Users.remove(UCheck);
       }
       UserInfo UI= new UserInfo();
       UI.UserName=username;
       UI.UserPasswd=Passwd;
       // The & promotes to int; Attrs 0x5 gives 1, so the user is an admin, while 0x6 gives 0, so
       // the user is not.
       if ((Attrs & ADMIN_ATR) > 0)
       {
           UI.isAdmin=true;
       }
       else
       {
           UI.isAdmin=false;
       }
       Users.add(UI);       
    }  
    public static void changeAttrs(String username,String Passwd, byte newAttrs)
    {
        
    }
   
    public static void MapTotalPrfs(String UserName,String Passwd, ArrayList PrfNames)
    {
    }
    public static void MapUserPrfs(String USerName, String Passwd, ArrayList PrfNames)
    {
    }
    /**
     * Matches the profile name against FilePath and returns the first match in the user's profile
     * order, or null.
     */
    public static UserPrfInfo GetProfByName(UserInfo UI, String ProfName)
    {
        for (int i=0;i< UI.Profiles.size();i++)
        {
            if (((UserPrfInfo)UI.Profiles.get(i)).FilePath.equals(ProfName)) 
            {
                return (UserPrfInfo)UI.Profiles.get(i);
            }
        }
        return null;
    }
    /**
     * Appends two sample users to the list. The second shares the same UserPrfInfo object UPI2
     * with the first, so changing its flags changes both users.
     */
    public static void dummyInit()
    {
       
        UserInfo UI= new UserInfo();
        UI.UserName="admin";
        UI.UserPasswd="admin";
        UI.isAdmin=true;
        
        UserPrfInfo UPI= new UserPrfInfo();
        UPI.FilePath="205";
        UPI.GETONLY=false;
        UPI.MODIFY=true;
        
        UserPrfInfo UPI2= new UserPrfInfo();
        UPI2.FilePath="bou";
        UPI2.GETONLY=true;
        UPI2.MODIFY=false;
               
        UI.Profiles.add(UPI);
        UI.Profiles.add(UPI2);
        
        UserInfo UI2= new UserInfo();
        UI2.UserName="demo_user";
        UI2.UserPasswd="CHANGE_ME";
        UI2.isAdmin=false;
        UI2.Profiles.add(UPI2);
        Users.add(UI);
        Users.add(UI2);
    }
    /**
     * Rebuilds Users.xml from the in-memory list, in list order, with one USER_INFO element per
     * user and a Profile element for each of that user's profiles. Text values pass through
     * ProfileMngr.xmlText, and booleans are written as TRUE or FALSE.
     */
    public static void SetUserXML()
    {
        File path=new File("");
        
        FileReader FR=null;
        String FileName=new String(""+(path.getAbsolutePath())+"/Users.xml");
        String Encr= new String("");
        try
        {
            // FileWriter replaces any existing Users.xml content.
            FileWriter UserFileW= new FileWriter(FileName);
            UserFileW.write("<?xml version=\"1.0\" ?>");
            UserFileW.write("<USERS>");
            // Encr collects the same markup as the file but with the values not passed through
            // xmlText.
            Encr = "<?xml version=\"1.0\" ?>";
            Encr+="<USERS>";
            for (int i=0;i<Users.size();i++)
            {
                UserFileW.write("<USER_INFO>");
                UserFileW.write("<UserName>");
                UserFileW.write(ProfileMngr.xmlText(((UserInfo)Users.get(i)).UserName));
                UserFileW.write("</UserName>");
                UserFileW.write("<Passwd>");
                UserFileW.write(ProfileMngr.xmlText(((UserInfo)Users.get(i)).UserPasswd));
                UserFileW.write("</Passwd>");
                  UserFileW.write("<DEF>");
                UserFileW.write(ProfileMngr.xmlText(((UserInfo)Users.get(i)).DefProfile));
                UserFileW.write("</DEF>");                                
                UserFileW.write("<isAdmin>");
                if (((UserInfo)Users.get(i)).isAdmin==true)
                {
                    UserFileW.write("TRUE");
                }
                else
                {
                     UserFileW.write("FALSE");
                }
                UserFileW.write("</isAdmin>");          
                for (int j=0;j<((UserInfo)Users.get(i)).Profiles.size();j++)
                {
                    UserFileW.write("<Profile>");
                    UserFileW.write("<FileName>");
                    UserFileW.write(ProfileMngr.xmlText(((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).FilePath));
                    UserFileW.write("</FileName>");
                    UserFileW.write("<GetOnly>");
                    if (((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).GETONLY==true)
                    {
                        UserFileW.write("TRUE");
                    }
                    else
                    {
                        UserFileW.write("FALSE");
                    }
                    UserFileW.write("</GetOnly>");
                    UserFileW.write("<Modify>");
                    if (((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).MODIFY==true)
                    {
                        UserFileW.write("TRUE");
                    }
                    else
                    {
                         UserFileW.write("FALSE");
                    }
                    UserFileW.write("</Modify>");
                    UserFileW.write("</Profile>");
                }
                UserFileW.write("</USER_INFO>");
                Encr+="<USER_INFO>";
                Encr+="<UserName>";
                Encr+=((UserInfo)Users.get(i)).UserName;
                Encr+="</UserName>";
                Encr+="<Passwd>";
                Encr+=((UserInfo)Users.get(i)).UserPasswd; 
                Encr+="</Passwd>";
                Encr+="<DEF>";
                Encr+=((UserInfo)Users.get(i)).DefProfile; 
                Encr+="</DEF>";                
                Encr+="<isAdmin>";
                if (((UserInfo)Users.get(i)).isAdmin==true)
                {
                   Encr+="TRUE";
                }
                else
                {
                   Encr+="FALSE";
                }
                Encr+="</isAdmin>";
                for (int j=0;j<((UserInfo)Users.get(i)).Profiles.size();j++)
                {
                    Encr+="<Profile>";
                    Encr+="<FileName>";
                    Encr+=((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).FilePath;
                    Encr+="</FileName>";
                    Encr+="<GetOnly>";
                    if (((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).GETONLY==true)
                    {
                        Encr+="TRUE";
                    }
                    else
                    {
                        Encr+="FALSE";
                    }
                    Encr+="</GetOnly>";
                    Encr+="<Modify>";
                    if (((UserPrfInfo)(((UserInfo)Users.get(i)).Profiles.get(j))).MODIFY==true)
                    {
                        Encr+="TRUE";
                    }
                    else
                    {
                        Encr+="FALSE";
                    }
                    Encr+="</Modify>";
                    Encr+="</Profile>";
                }
                Encr+="</USER_INFO>";
            }            
            Encr+="</USERS>";
            UserFileW.write("</USERS>");
            UserFileW.close();
        }
        catch (Exception ex)
        {
            // A write error is only printed, and the caller is not told.
            ex.printStackTrace();
        }
        ParseUtil.debug("");
    }
    
     /**
      * Builds the same working-directory path to Users.xml and passes it, with the frame, to
      * UsersXMLParser, which does the parsing.
      */
     public static void  ReadUserXML(JFrame frame)
     {
        File path=new File("");
        String FileName=new String(""+(path.getAbsolutePath())+"/Users.xml");
        UsersXMLParser UXP= new UsersXMLParser();
        UXP.Wless_XML_handle(FileName,frame);
     }
}
