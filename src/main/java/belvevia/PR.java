/*
 * Pairs a name with an int id; toString shows only the name.
 */
package belvevia;

class PR
{

    String Name = new String();
    int id = 0;

    public PR(String NAME, int ID)
    {
        this.Name = NAME;
        id = ID;
    }

    public String toString()
    {
        return Name;
    }
}
