/*
 * Holds two untyped lists, BW_Classes and IMQs, both created empty.
 */
package belvevia;

import java.util.ArrayList;

public class BW_DATA  {
	
	ArrayList BW_Classes = new ArrayList();
	ArrayList IMQs = new ArrayList();
		
	public BW_DATA(){
	
	}
}
