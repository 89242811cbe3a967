package belvevia;

/**
 * Holds one MAC access-control list. Each entry is kept twice: as its text in MAC_String and as a
 * parsed six-int array in MAC_Int, at the same index.
 */
class ACL
{
  boolean enable= false;
  String Policy=new String();
  int Policy_int;
  java.util.Vector MAC_String = new java.util.Vector();
  java.util.Vector MAC_Int	= new java.util.Vector();

  public ACL() { }

  public void ResetACL()
  {
    // Sizes are read before the loops because every remove(0) shrinks the vector.
    int VecStrSize=MAC_String.size();
    int VecIntSize=MAC_Int.size();
    for(int i=0;i<VecStrSize;i++) MAC_String.remove(0);
    for(int i=0; i<VecIntSize; i++) MAC_Int.remove(0);
    return;
  }

  /**
   * Parses '#'-separated entries into both vectors. The file is read to its end in chunks of up
   * to 5000 chars. If opening fails, or the file is empty, the buffer stays empty and nothing is
   * added.
   */
  public static void LoadFromFile(String FileName, java.util.Vector ACL_entries_Str, java.util.Vector ACL_entries_Int ){
    java.io.FileReader FR=null;
    String ReadBuffer=new String();
    try{
      FR = new java.io.FileReader(FileName);
      char[] Buffer = new char[5000];
      int x;
      while((x=FR.read(Buffer))>0) ReadBuffer+=String.copyValueOf(Buffer,0,x);
    }
    catch(Exception ex){
    }
    finally{
      if(FR!=null) try{ FR.close(); }catch(Exception ex){}
    }

    java.util.StringTokenizer ST=new java.util.StringTokenizer(ReadBuffer,"#");
    int ACL_int[];
    String ACL_Entry;
    while(ST.hasMoreTokens()){
      ACL_Entry= ST.nextToken();
      ACL_entries_Str.add(ACL_Entry);
      ACL_int=new int[6];
      ParseUtil.FormHexToMatrInt(ACL_Entry, ACL_int, 6);
      ACL_entries_Int.add(ACL_int);
    }
  }

  /**
   * Writes entries joined by '#' with no trailing separator, the format LoadFromFile splits on.
   * Each element must be a String. An empty vector gives an empty file, and write errors are
   * ignored.
   */
  public static void ExtractToFile(String FileName, java.util.Vector ACL_entries){
    java.io.FileWriter FW=null;
    int i;

    try{
      FW = new java.io.FileWriter(FileName);
      for(i=0; i<ACL_entries.size(); i++)
      {
        FW.write((String)ACL_entries.get(i));
        if(i == ACL_entries.size()-1) break;
        else FW.write("#");
      }
      FW.close();
    }
    catch(Exception ex){}
  }

}
