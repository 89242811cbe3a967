package belvevia;

public class UserPrfInfo {
  public boolean GETONLY = true; ///True if user have GET ONLY rights on profile
  public boolean MODIFY = false;///True if user have MODIFY rights on profile
  public String FilePath=""; // Path to XML file of profile

  public UserPrfInfo() {
  }
}
