/*
 * Stores basic wireless settings, each kept as a text field and an integer field, alongside fixed
 * display names for the operation modes and a version prefix.
 */
package belvevia;

//===============================================================================
class AP_WlessBas
{
	// various constants for OpModes
	public static final String AP = "Access Point";
	public static final String CLIENT = "AP Client";
	public static final String REPEATER = "Repeater";
	public static final String ADAPTER = "Station";
	public static final String WDS = "WDS";
	public static final String ADHOC = "AD-HOC";
	public static final String VERSION = "Ikarus 1.";
	// fields
	String ESSID = new String();

	/**
	 * The text and integer forms are independent fields; nothing here keeps them in step, so
	 * callers must update both.
	 */
	String OpMode = new String();
	int OpMode_int = 0;

	String physical = new String();
	int physical_int = 0;

	String Channel = new String();
	int Channel_int = 0;

	String EncryptionMode = new String();
	int EncryptionMode_int = 0;

	String DriverVersion = new String();
	int DriverVersion_int = 0;

}//class
//===============================================================================
