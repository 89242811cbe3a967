/*
 * Holds a name and a Float value, both set by the constructor.
 */
package belvevia;

class PieValues 
{
    String Name = new String();
    Float Value = new Float(0.0);
    
    public PieValues(String N, Float V)
    {
        Name = N;
        Value = V;
    }
}
