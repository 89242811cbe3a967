/*
 * Holds one access category's values as strings; Cl-prefixed fields back the dialog's Station
 * panel.
 */
package belvevia;

class WMM_Queue
{
	String 	AIFs = new String();
	String 	cwMin = new String();
	String 	cwMax = new String();
	String 	Burst = new String();
	String 	ClAIFs = new String();
	String 	ClcwMin = new String();
	String 	ClcwMax = new String();
	String 	ClBurst = new String();

}
