package belvevia;

import java.util.ArrayList;

/*
 * a routing table: its name, ID and entries
 */
class RoutingTableObject
{
	String RT_name = new String(); // routing table name
	int TableID;  // the ID of the routing table
	/**
	 * This is a raw list, so element types go unchecked and readers must cast.
	 */
	ArrayList RT_Entries = new ArrayList(); // array of routing table entries
};
