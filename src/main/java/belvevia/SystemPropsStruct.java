/*
 * Holds one device's system properties as text. SystemProps.ParsePropsPacket fills these fields
 * from a response packet, and UpdateProps copies them into the panel.
 */
package belvevia;

/** Contains system properties/info
 */
public class SystemPropsStruct {
public String vendor = new String();
public String model = new String();
public String cache = new String();
public String bogomips = new String();
public String MHz = new String();
/**
 * Holds the decimal text of an 8-byte little-endian count, as do the five fields after it.
 */
public String flashSize = new String();
public String flashFree = new String();
public String fsSize = new String();
public String fsFree = new String();
public String memFree = new String();
public String memTotal = new String();
/**
 * Keeps its previous value when ParsePropsPacket returns early on the firmware check.
 */
public String SystemInfo = new String();
}
