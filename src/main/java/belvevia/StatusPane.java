/*
 * Status strip for one device: firmware version, key level, uptime and a connectivity progress
 * bar. A white BorderLayout frame of four empty panels surrounds a null-layout centre panel whose
 * children sit at fixed pixel bounds. SetFields reads the NetDevice at the given index of
 * BelveVia_MainFrame.DevVector and fills every field from it.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class StatusPane extends JPanel
{


  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  TitledBorder titledBorder2;
  JLabel jLabelStatus = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  JPanel jPanel5 = new JPanel();
  JLabel jLabelFW = new JLabel();
  JLabel jLabelKeyLevel = new JLabel();
  JLabel jLabelUpTime = new JLabel();
  JTextField jTextFieldFWVersion = new JTextField();
  JTextField jTextFieldKeyLevel = new JTextField();
  JTextField jTextFieldUpTime = new JTextField();
  JLabel jLabelKeyLevel1 = new JLabel();
  JProgressBar jProgressBarConnect = new JProgressBar();

  /**
   * If initGui throws, the trace is printed and the pane stays partly built.
   */
  public StatusPane()
  {
    try
    {
      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui() throws Exception
  {

    this.titledBorder1 = new TitledBorder("");
    this.titledBorder2 = new TitledBorder("");
    this.setLayout(borderLayout1);
    jPanel1.setBorder(titledBorder2);
    jPanel1.setLayout(null);
    jLabelStatus.setFont(new java.awt.Font("Dialog", 1, 11));
    jLabelStatus.setText("Status");
    jLabelStatus.setBounds(new Rectangle(7, 11, 149, 15));
    this.setBackground(Color.white);
    this.setPreferredSize(new Dimension(300, 100));
    jPanel3.setBackground(Color.white);
    jPanel4.setBackground(Color.white);
    jPanel2.setBackground(Color.white);
    jPanel5.setBackground(Color.white);
    jLabelFW.setBounds(new Rectangle(159, 11, 109, 15));
    jLabelFW.setText("Firmware Version:");
    jLabelFW.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabelKeyLevel.setFont(new java.awt.Font("Dialog", 0, 11));
    jLabelKeyLevel.setText("Key Level:");
    jLabelKeyLevel.setBounds(new Rectangle(431, 12, 80, 15));
    jLabelUpTime.setBounds(new Rectangle(159, 35, 109, 15));
    jLabelUpTime.setText("Up Time (d/h/m/s):");
    jLabelUpTime.setFont(new java.awt.Font("Dialog", 0, 11));
    jTextFieldFWVersion.setEditable(false);
    jTextFieldFWVersion.setText("");
    jTextFieldFWVersion.setBounds(new Rectangle(265, 5, 142, 21));
    jTextFieldKeyLevel.setBounds(new Rectangle(559, 6, 115, 21));
    jTextFieldKeyLevel.setText("");
    jTextFieldKeyLevel.setEditable(false);
    jTextFieldUpTime.setBounds(new Rectangle(265, 29, 115, 21));
    jTextFieldUpTime.setText("");
    jTextFieldUpTime.setEditable(false);
    jLabelKeyLevel1.setBounds(new Rectangle(431, 35, 126, 15));


    // The label text comes from the NAME property. If that key is absent, getProperty returns null
    // and the label reads "null Connectivity:".
    jLabelKeyLevel1.setText(IkarusStaticConf.Prop.getProperty("NAME")+" Connectivity:");

    jLabelKeyLevel1.setFont(new java.awt.Font("Dialog", 0, 11));
    jProgressBarConnect.setBounds(new Rectangle(559, 29, 115, 21));
    this.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jLabelStatus, null);
    this.add(jPanel2, BorderLayout.SOUTH);
    this.add(jPanel3, BorderLayout.WEST);
    this.add(jPanel4, BorderLayout.EAST);
    this.add(jPanel5, BorderLayout.NORTH);
    jPanel1.add(jLabelFW, null);
    jPanel1.add(jTextFieldFWVersion, null);
    jPanel1.add(jLabelUpTime, null);
    jPanel1.add(jTextFieldUpTime, null);

    jPanel1.add(jLabelKeyLevel1,null);

    // With VENDOR 20 the key-level label and field are left out, though SetFields still sets the
    // field's text.
    if(IkarusStaticConf.VENDOR!=20)
    {
      jPanel1.add(jLabelKeyLevel, null);
      jPanel1.add(jTextFieldKeyLevel, null);
    }
    jPanel1.add(jProgressBarConnect, null);
    // Drawing the percentage string makes the bar show its value as text.
    jProgressBarConnect.setStringPainted(true);
  }

  /**
   * devID is an index into BelveVia_MainFrame.DevVector.
   */
  public void SetFields(int devID)
  {
    // An index outside DevVector throws from get, before any field changes.
    NetDevice nd = (NetDevice)BelveVia_MainFrame.DevVector.get(devID);

    jLabelStatus.setText("Status of node "+nd.AccessPoint.AP_Graphic.alias+":");

    // Vendor 21 maps the version through ParseUtil.MapInspairVersion. Others show version and
    // type, e.g. "2.1.0 - BETA".
    if(IkarusStaticConf.VENDOR==21)
      jTextFieldFWVersion.setText(ParseUtil.MapInspairVersion(nd.netSettings.FW_Version));
    else
      jTextFieldFWVersion.setText(nd.netSettings.FW_Version +" - "+ nd.netSettings.FW_Type);

    // matches("") is true only for an empty string, so a device with no firmware version yet shows
    // a blank key level.
    if(nd.netSettings.FW_Version.matches(""))
      jTextFieldKeyLevel.setText("");
    else
    jTextFieldKeyLevel.setText(nd.KeyLevel);
    
    Integer Temp = new Integer(0);

    // Uptime formatting is not wrapped in a try here, so an exception from HourFormatS leaves the
    // progress bar below it unchanged.
    jTextFieldUpTime.setText(ParseUtil.HourFormatS(nd.UpTime));

    // The percentage is replies over polls, e.g. 45 of 50 gives 90. Float division by zero polls
    // gives Infinity, which casts to Integer.MAX_VALUE, or NaN, which casts to 0. The default
    // model clamps values to 0..100, so more replies than polls shows 100.
    jProgressBarConnect.setValue((int)((float)nd.RxPolls/(float)nd.TxPolls*100));

  }

};
