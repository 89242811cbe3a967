/*
 * Holds service settings with no behavior: SSH, SNMP, HTTP and NTP switches and ports, a date, and
 * watchdog values with two four-int addresses.
 */
package belvevia;

public class NetServices
{
    int ssh_enable;
    int ssh_port;
    int snmp_enable;
    int snmp_port;
    String   snmp_community=new String();
    int http_enable;
    int http_port;
    int ntp_enable;
    String ntp_domain=new String();
    int ntp_port;
    int ntp_interval;
    int Day=0;
    int Month=0;
    int Year=0;
    int WD_Enable=0;
    int WD_Interval=0;
    int WD_failures=0;
    int WD_primIP[] = new int [4];
    int WD_secIP[] = new int [4];
}
