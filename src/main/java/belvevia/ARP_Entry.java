package belvevia;

// ==============================================================
// a single ARP table entry
public class ARP_Entry {
	/**
	 * A new entry's fields start as empty strings, not null.
	 */
	public String IP = new String();
	public String MAC = new String();
	public String Interface = new String();
}
