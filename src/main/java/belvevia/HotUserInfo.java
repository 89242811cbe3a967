package belvevia;

/**
 * Field holder for one user; HotUserDlg turns it into one table row.
 */
public class HotUserInfo {
	String	StrIndex = new String();
	Integer	Index = new Integer(0);
	int	MAC[] = new int[6];
	int	IP[] = new int[4];
	/**
	 * 1 means UAM, 2 means MAC; any other value is shown as FALSE.
	 */
	int	authenticated = 0;
	long	bytesIn = 0;
	long	bytesOut = 0;
	// registered access time
	int	RegTime = 0;
	// active time, session time until now
	long	ActiveTime = 0;
	// registered time - active time,  remaining time
	long	RemainingTime = 0;
	//	time since last activity
	long	IdleTime = 0;
	//	id by IP, actually user name if exist
	String	UserName = new String();
	// BandWidth Up
	int		BWup=0;
	// BandWidth Down
	int		BWdown=0;
}
