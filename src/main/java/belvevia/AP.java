/*
 * Plain record for one node's identity (SSID, operational mode, MAC, channel, physical mode) plus
 * its AP_Panel icon and that icon's position; AP(AP) copies another record's fields into this one.
 */
package belvevia;

import java.awt.SystemColor;

public class AP
{
  public AP()
  {
    // Field initializers have already run and set isDiscovered to false, so every new panel starts
    // with the dark-shadow background.
    if(!isDiscovered) AP_Graphic. setBackground(SystemColor.controlDkShadow);
  }

  boolean isDiscovered=false;
  boolean SNMPSubmitPending=false;
  String   	SSID=new String();
  String   	OperationalMode=new String();
  String 	MAC_ADDRESS=new String();
  String	Channel=new String();
  String     Physical=new String();
  String Icon=new String();
  int GraphicX=0;
  int GraphicY=0;
  AP_Panel AP_Graphic=new AP_Panel();

  public void AP(AP ap)
  {
    this.Icon=ap.Icon;
    this.SSID=ap.SSID;
    this.OperationalMode=ap.OperationalMode;
    this.Channel=ap.Channel;
    this.MAC_ADDRESS=ap.MAC_ADDRESS;
    this.GraphicX=ap.GraphicX;
    this.GraphicY=ap.GraphicY;
    this.AP_Graphic=ap.AP_Graphic;
    this.AP_Graphic.alias=ap.AP_Graphic.alias;
    this.AP_Graphic.InitLocation=ap.AP_Graphic.InitLocation;

  }
}
