/*
 * Mutable record of one user's name, password, default profile, admin flag and profiles.
 */
package belvevia;

import java.util.ArrayList;

public class UserInfo {
  public String UserName ="";
  public String UserPasswd="";
  public String DefProfile="";
  public boolean isAdmin = false;
  ArrayList Profiles = new ArrayList();

  public UserInfo() {
  }
}
