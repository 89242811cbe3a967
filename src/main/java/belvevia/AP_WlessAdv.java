package belvevia;

//===============================================================================
class AP_WlessAdv
{
	//=======================================================================
	AP_Radio AP_radio = new AP_Radio();			// radio settings
	AP_Beacon AP_beacon = new AP_Beacon();			// Beacon and Ack timeout
	Encryption AP_encryption = new Encryption();		// encryption class
	OpMode AP_OpMode = new OpMode();			// operation mode class
	AP_Debug AP_dbg = new AP_Debug();			// debugging
	TinyWlessInfo TW = new TinyWlessInfo();			// TinyWless informations
	/**
	 * Starts at 0x00; every object field above is built with each instance, so none of them starts
	 * out null.
	 */
	byte SupportedPhysical = 0x00;				// Supported Physical devices
	//=======================================================================
}
//===============================================================================
