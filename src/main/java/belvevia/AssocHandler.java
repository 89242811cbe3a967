/*
 * Keeps a static list of MAC-to-alias pairs that is loaded from and saved to AliasMap.txt in the
 * working directory. LoadAssocMap_File fills the list from the file. GetAlias, InsertAlias and
 * RemoveAlias read and change the list in memory only. SaveAssocMap_File merges a caller's list
 * into it and then rewrites the whole file. The file is one string of MAC#ALIAS# pairs, written
 * and read in list order.
 */
package belvevia;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class AssocHandler {
   
    /**
     * Process-wide list of AliasMap entries that every method here reads or changes in place; its
     * order is the order written to the file.
     */
    public static ArrayList /* <AliasMap> */ AliasMapList = new ArrayList();
    
	/**
	 * Appends to AliasMapList without clearing it, so a second call adds the same pairs again.
	 * The whole file is read before it is tokenized.
	 */
	public static void LoadAssocMap_File(){
		
		 // A File with an empty path resolves to the current working directory, so the map file is
		 // AliasMap.txt in whatever directory the program was started from.
		 File path = new File("");
		  
		 String FileName = new String(path.getAbsolutePath());
	     FileName += "/AliasMap.txt";
		    	
		 File InputFile = new File(FileName);
		        
		 FileReader istr = null; 
		
		 try {	            	
	            		
			 istr = new FileReader(FileName);
	            
		     char[] buf = new char[5000];
		     String  InputBuf = new String();
		     int count;
		     
		        // Reads in chunks of up to 5000 chars until read returns -1, appending each chunk,
		        // so a file of any length is gathered whole before parsing.
		        while ((count = istr.read(buf)) > 0) {
		          InputBuf += String.copyValueOf(buf, 0, count);
		        }
		        
		        // Entries are stored as MAC#ALIAS# pairs
		        StringTokenizer TokenString = new StringTokenizer(InputBuf,"#");
		   
		        AliasMap AliasMap_Entry;
		            	             	            		
		        // Each pass takes two tokens. A file with an odd token count makes the second
		        // nextToken throw NoSuchElementException, which the catch prints, and the pairs
		        // already added stay. StringTokenizer drops empty tokens, so MACs and aliases must
		        // be non-empty and free of '#' for the pairs to stay aligned.
		        while(TokenString.hasMoreTokens()){
		           	
		           	AliasMap_Entry = new AliasMap();
		           	AliasMap_Entry.MACADDRESS = TokenString.nextToken();
		           	AliasMap_Entry.ALIAS = TokenString.nextToken();           	
		           	
		           	AliasMapList.add(AliasMap_Entry);	           	
		        
		        }	            
	        } catch(Exception e) {e.printStackTrace();}
		 finally {
			 // Runs on both success and failure; if the file could not be opened, istr is still
			 // null and the list is left unchanged.
			 if (istr != null) {
				 try { istr.close(); } catch (Exception e) {e.printStackTrace();}
			 }
		 }
		 
		   
    }
	
    /**
     * Returns the alias of the first entry whose MACADDRESS matches MAC, or an empty string if
     * none does. matches treats MAC as a regular expression that must cover the whole stored
     * address, so a plain colon-separated MAC acts as an exact comparison.
     */
    public static String GetAlias(String MAC){
    	
    	String Alias = new String();
    	
    	int size = AliasMapList.size();
    	
    	for(int i=0;i<size;i++){
    		
    		if(((AliasMap) AliasMapList.get(i)).MACADDRESS.matches(MAC))
    			return ((AliasMap) AliasMapList.get(i)).ALIAS;
    		
    	}
    	
    	return Alias;
    }
    
    /**
     * Removes only the first entry whose alias equals Alias, case-sensitively, and reports whether
     * one was found. Returning right after remove keeps the loop from indexing past the shortened
     * list.
     */
    public static boolean RemoveAlias(String Alias){
    	
    	int size = AliasMapList.size();
    	
    	for(int i=0;i<size;i++){
    		
    		if(((AliasMap) AliasMapList.get(i)).ALIAS.equals(Alias)){
    			
    			AliasMapList.remove(i);
    			
    			return true;
    		}
    		
    	}
    	
    	return false;
    }
    
    /**
     * Updates the alias of the first entry matching MAC, by the same regex match as GetAlias, or
     * appends a new pair otherwise. Only memory changes; nothing reaches the file until
     * SaveAssocMap_File.
     */
    public static void InsertAlias(String Alias, String MAC){
    	
    	int size = AliasMapList.size();
    	    	
    	for(int i=0;i<size;i++){
    		
    		if(((AliasMap) AliasMapList.get(i)).MACADDRESS.matches(MAC)){
    			
    			((AliasMap) AliasMapList.get(i)).ALIAS = Alias;
    			
    			return;
    		}
    		
    	}
    	
    	AliasMap AliasMap_Entry = new AliasMap();
       	AliasMap_Entry.MACADDRESS = MAC;
       	AliasMap_Entry.ALIAS = Alias;
    	
    	AliasMapList.add(AliasMap_Entry);
    }
    
    /**
     * Merges each AliasMap from Map into AliasMapList: on a MAC match it overwrites that entry's
     * alias, otherwise it adds the very same object. It then rewrites AliasMap.txt from the whole
     * list.
     */
    public static void SaveAssocMap_File(ArrayList Map){
    	
       int size;
    	
    	for(int i=0;i<Map.size();i++){
    		
    		// The size is re-read on each outer pass, so a later item in Map with the same MAC
    		// updates the entry an earlier item just added instead of adding a duplicate.
    		size = AliasMapList.size();
    		
    		AliasMap NewAliasMap = (AliasMap) Map.get(i); 
    		
    		boolean Exist = false;
    		
    		for(int j=0;j<size;j++){
    			
    			// Here the incoming MAC is the regular expression and each stored MACADDRESS is
    			// the text it must match.
    			if(((AliasMap) AliasMapList.get(j)).MACADDRESS.matches(NewAliasMap.MACADDRESS)){
    				
    				((AliasMap) AliasMapList.get(j)).ALIAS = NewAliasMap.ALIAS; 
    				Exist = true;
    				break;
    			}
    			
    		}
    		
    		if(!Exist)
    			AliasMapList.add(NewAliasMap);
    	     	
    	}
    	
    	
    	File path = new File("");
		  
		 String FileName = new String(path.getAbsolutePath());
	     FileName += "/AliasMap.txt";
		    	
		 File InputFile = new File(FileName);
		        
		 FileWriter ostr = null; 
		
	        try {
	            
	            // FileWriter truncates the file, so it ends up holding exactly the current list.
	            // For example, two entries give "mac1#alias1#mac2#alias2#", which
	            // LoadAssocMap_File splits back into pairs.
	            ostr = new FileWriter(FileName);
	            
	            AliasMap entry;
	            
	            int listSize = AliasMapList.size();
	            
	            for(int i=0;i<listSize;i++){
	            	
	               entry =  (AliasMap) AliasMapList.get(i);
	               
	               ostr.write(entry.MACADDRESS+"#"+entry.ALIAS+"#");      	
	            	
	            }
	            
	            ostr.close();
	            
		           	            
	        } catch(Exception e) {e.printStackTrace();}
		
    }
    
     
}
