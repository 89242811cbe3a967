/*
 * Holds per-band channel and frequency lists as raw ArrayLists, together with a country code
 * shared by all instances. ResetLists empties all fourteen lists in place. Because the same list
 * objects are kept, any holder of a reference sees them empty afterwards.
 */
package belvevia;

import java.util.ArrayList;

public class WlessCountryCode
{
    /**
     * Static, so one value is shared by every instance. It starts at 0.
     */
    public static int CountryCode=0;
	
    /**
     * The lists are raw, so nothing here fixes their element type. Channel and frequency lists for
     * a band are separate objects, and nothing here keeps their sizes in step.
     */
    public ArrayList BG_Channel = new ArrayList();        // a, b/g
    public ArrayList A_Channel = new ArrayList();
    public ArrayList BG_Freq = new ArrayList();
    public ArrayList A_Freq = new ArrayList();
    
    public ArrayList TurboA_Channel = new ArrayList();   // turbo a/g
    public ArrayList TurboG_Channel = new ArrayList();   // turbo a/g
    public ArrayList TurboA_Freq = new ArrayList();    
    public ArrayList TurboG_Freq = new ArrayList(); 
    
    public ArrayList B900_Freq = new ArrayList();        // 900 MHz band
    public ArrayList B900_Channel = new ArrayList();

    public ArrayList B3_Freq = new ArrayList();          // band #3
    public ArrayList B3_Channel = new ArrayList();
    
    public ArrayList B4_Freq = new ArrayList();          // band #4
    public ArrayList B4_Channel = new ArrayList();   
    
    /**
     * Clears each list by repeated removal from the front rather than by replacing it, so callers
     * holding these lists keep valid references.
     */
    public void ResetLists()
    {
        // The size is read once before the loop because each remove(0) shrinks the list. Comparing
        // i against a live size() would stop halfway: with 4 items, it would remove only 2. Each
        // removal also shifts the remaining items left, so clearing n items costs about n squared
        // over two moves.
        int i,size = BG_Channel.size();                        // get size of first list
           
        for(i=0; i<size; i++)
        {
            BG_Channel.remove(0);
        }
    
        size = A_Channel.size();
    
        for(i=0; i<size; i++)
        {
            A_Channel.remove(0);
        }
        
        size = BG_Freq.size();
    
        for(i=0; i<size; i++)
        {
            BG_Freq.remove(0);        
        }  
    
        size = A_Freq.size();
    
        for(i=0; i<size; i++)
        {
            A_Freq.remove(0);        
        }  
        
        size = TurboA_Channel.size();
       
        for(i=0; i<size; i++)
        {
            TurboA_Channel.remove(0);
        }
        
        size = TurboG_Channel.size();
       
        for(i=0; i<size; i++)
        {
            TurboG_Channel.remove(0);
        }
    
        size = TurboA_Freq.size();
    
        for(i=0; i<size; i++)
        {
            TurboA_Freq.remove(0);        
        }  

        size = TurboG_Freq.size();
    
        for(i=0; i<size; i++)
        {
            TurboG_Freq.remove(0);        
        }          
        
        size = B900_Freq.size();
    
        for(i=0; i<size; i++)
        {
            B900_Freq.remove(0);        
        }  
    
        size = B900_Channel.size();
    
        for(i=0; i<size; i++)
        {
            B900_Channel.remove(0);        
        }    
        
        size = B3_Freq.size();
    
        for(i=0; i<size; i++)
        {
            B3_Freq.remove(0);        
        }  
    
        size = B3_Channel.size();
    
        for(i=0; i<size; i++)
        {
            B3_Channel.remove(0);        
        }    
        
        // The B4 lists are cleared channel first, but each list is emptied on its own, so the
        // order has no effect.
        size = B4_Channel.size();
    
        for(i=0; i<size; i++)
        {
            B4_Channel.remove(0);        
        }          
    
        size = B4_Freq.size();
    
        for(i=0; i<size; i++)
        {
            B4_Freq.remove(0);        
        }  
    }    
}
