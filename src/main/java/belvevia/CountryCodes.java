package belvevia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JComboBox;

/**
 * Maps between the two-letter codes shown in the combo box and numeric codes, plus the entries
 * ALL, OUT_A and OUT_B.
 */
public class CountryCodes 
{

	/**
	 * Contents depend on the local device, so DevVector must hold a NetDevice at
	 * AP_TabbedPane.localdevID before this runs.
	 */
	public void PopulateCC_Combo(JComboBox cc)
	{
		// Cleared first so repeated calls do not duplicate items.
		cc.removeAllItems();
		
        ArrayList AL = new ArrayList();
        
        // Entries are not alphabetical (IE before IN, IT after OM); the sort below puts them in
        // order. Every code here has a case in GetCountryCode; a code missing there would be sent
        // as 0.
        AL.add("AL"); //ALBANIA
        AL.add("DZ"); //ALGERIA
        AL.add("AR"); //ARGENTINA
        AL.add("AM"); //ARMENIA
        AL.add("AU"); //AUSTRALIA
        AL.add("AT"); //AUSTRIA
        AL.add("AZ"); //AZERBAIJAN
        AL.add("BH"); //BAHRAIN
        AL.add("BY"); //BELARUS
        AL.add("BE"); //BELGIUM
        AL.add("BZ"); //BELIZE
        AL.add("BO"); //BOLIVIA
        AL.add("BR"); //BRAZIL
        AL.add("BN"); //BRUNEI DARUSSALAM
        AL.add("BG"); //BULGARIA
        AL.add("CA"); //CANADA
        AL.add("CL"); //CHILE
        AL.add("CN"); //CHINA
        AL.add("CO"); //COLOMBIA
        AL.add("CR"); //COSTA RICA
        AL.add("HR"); //CROATIA
        AL.add("CY"); //CYPRUS
        AL.add("CZ"); //CZECH REPUBLIC
        AL.add("DK"); //DENMARK
        AL.add("DO"); //DOMINICAN REPUBLIC
        AL.add("EC"); //ECUADOR
        AL.add("EG"); //EGYPT
        AL.add("SV"); //EL SALVADOR
        AL.add("EE"); //ESTONIA
        AL.add("FI"); //FINLAND
        AL.add("IE"); //IRELAND
        AL.add("IN"); //INDIA
        AL.add("IR"); //IRAN, ISLAMIC REPUBLIC OF
        AL.add("FR"); //FRANCE
        AL.add("GE"); //GEORGIA
        AL.add("DE"); //GERMANY
        AL.add("GR"); //GREECE
        AL.add("GT"); //GUATEMALA
        AL.add("JP"); //JAPAN
        AL.add("JO"); //JORDAN
        AL.add("KZ"); //KAZAKHSTAN
        AL.add("KP"); //KOREA DEMOCRATIC PEOPLE'S REPUBLIC
        AL.add("KR"); //KOREA REPUBLIC OF
        AL.add("KG"); //KYRGYZSTAN
        AL.add("KW"); //KUWAIT
        AL.add("LV"); //LATVIA
        AL.add("LB"); //LEBANON
        AL.add("LI"); //LIECHTENSTEIN
        AL.add("LT"); //LITHUANIA
        AL.add("LU"); //LUXEMBOURG
        AL.add("MO"); //MACAO
        AL.add("MK"); //MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF
        AL.add("MY"); //MALAYSIA
        AL.add("MX"); //MEXICO
        AL.add("MC"); //MONACO
        AL.add("MA"); //MOROCCO
        AL.add("NL"); //NETHERLANDS
        AL.add("NZ"); //NEW ZEALAND
        AL.add("NO"); //NORWAY
        AL.add("OM"); //OMAN
        AL.add("IT"); //ITALY
        AL.add("PK"); //PAKISTAN
        AL.add("PA"); //PANAMA
        AL.add("PE"); //PERU
        AL.add("PH"); //PHILIPPINES
        AL.add("PL"); //POLAND
        AL.add("PT"); //PORTUGAL
        AL.add("PR"); //PUERTO RICO
        AL.add("QA"); //QATAR
        AL.add("RO"); //ROMANIA
        AL.add("RU"); //RUSSIAN FEDERATION
        AL.add("SA"); //SAUDI ARABIA
        AL.add("SG"); //SINGAPORE
        AL.add("SK"); //SLOVAKIA
        AL.add("SI"); //SLOVENIA
        AL.add("ZA"); //SOUTH AFRICA
        AL.add("ES"); //SPAIN
        AL.add("SE"); //SWEDEN
        AL.add("CH"); //SWITZERLAND
        AL.add("SY"); //SYRIAN ARAB REPUBLIC
        AL.add("TW"); //TAIWAN, PROVINCE OF CHINA
        AL.add("TH"); //THAILAND
        AL.add("TT"); //TRINIDAD AND TOBAGO
        AL.add("TN"); //TUNISIA
        AL.add("TR"); //TURKEY
        AL.add("UA"); //UKRAINE
        AL.add("AE"); //UNITED ARAB EMIRATES
        AL.add("GB"); //UNITED KINGDOM
        AL.add("US"); //UNITED STATES
        AL.add("UY"); //URUGUAY
        AL.add("UZ"); //UZBEKISTAN
        AL.add("VE"); //VENEZUELA
        AL.add("VN"); //VIET NAM
        AL.add("YE"); //YEMEN
        AL.add("ZW"); //ZIMBABWE
        
        //for 120 modem only, we only show out a and b
        //'true' if 120
        String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
		// WRAP_120 firmware gets OUT_A and OUT_B and never ALL.
		if(ParseUtil.WRAP_120(FW))
		{
			AL.add("OUT_A");
			AL.add("OUT_B");
		}
		else 
		{
			// ALL is offered only when VENDOR is not 4 and the device's vendor check below passes.
			if(IkarusStaticConf.VENDOR != 4)
			{
		        NetSettings NetSetts = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
		        // Only the low six bits count, e.g. VendorID 0x4A & 0x3F = 10, so that device gets
		        // no ALL.
		        if((NetSetts.VendorID&0x3F) != 10 )
		        {
		        	//we still want to have 'All' if not 120
		        	AL.add("ALL");        		
		        }
			}
		}

        //sort by code
        CC_Comparator comp = new CountryCodes.CC_Comparator();
        // Plain string order puts ALL between AL and AM, and OUT_A and OUT_B between OM and PA.
        Collections.sort(AL,comp);
        
        for(int i=0;i<AL.size();i++)
        {
            cc.addItem(AL.get(i));
        }
    }

    /**
     * Numeric code to combo entry; unlisted numbers return null, so callers must check. Both 0 and
     * 840 give US.
     */
    public static String GetCountryName(int CountryCode)
    {
    	switch(CountryCode)
    	{
    		
    		case 8:    return "AL"; //ALBANIA
    		case 12:   return "DZ"; //ALGERIA
    		case 31:   return "AZ"; //AZERBAIJAN
    		case 32:   return "AR"; //ARGENTINA
    		case 36:   return "AU"; //AUSTRALIA
    		case 40:   return "AT"; //AUSTRIA
    		case 48:   return "BH"; //BAHRAIN
    		case 51:   return "AM"; //ARMENIA
    		case 56:   return "BE"; //BELGIUM
    		case 68:   return "BO"; //BOLIVIA
    		case 76:   return "BR"; //BRAZIL
    		case 84:   return "BZ"; //BELIZE
    		case 96:   return "BN"; //BRUNEI DARUSSALAM
    		case 100:  return "BG"; //BULGARIA
    		case 112:  return "BY"; //BELARUS
    		case 124:  return "CA"; //CANADA
    		case 152:  return "CL"; //CHILE
    		case 156:  return "CN"; //CHINA
    		case 158:  return "TW"; //TAIWAN, PROVINCE OF CHINA
    		case 170:  return "CO"; //COLOMBIA
    		case 188:  return "CR"; //COSTA RICA
    		case 191:  return "HR"; //CROATIA
    		case 196:  return "CY"; //CYPRUS
    		case 203:  return "CZ"; //CZECH REPUBLIC
    		case 208:  return "DK"; //DENMARK
    		case 214:  return "DO"; //DOMINICAN REPUBLIC
    		case 218:  return "EC"; //ECUADOR
    		case 222:  return "SV"; //EL SALVADOR
    		case 233:  return "EE"; //ESTONIA
    		case 246:  return "FI"; //FINLAND
    		case 250:  return "FR"; //FRANCE
    		case 268:  return "GE"; //GEORGIA
    		case 276:  return "DE"; //GERMANY
    		case 300:  return "GR"; //GREECE
    		case 320:  return "GT"; //GUATEMALA
    		case 356:  return "IN"; //INDIA
    		case 364:  return "IR"; //IRAN, ISLAMIC REPUBLIC OF
    		case 372:  return "IE"; //IRELAND
    		case 380:  return "IT"; //ITALY
    		case 392:  return "JP"; //JAPAN
    		case 398:  return "KZ"; //KAZAKHSTAN
    		case 400:  return "JO"; //JORDAN
    		case 408:  return "KP"; //KOREA DEMOCRATIC PEOPLE'S REPUBLIC
    		case 410:  return "KR"; //KOREA REPUBLIC OF
    		case 414:  return "KW"; //KUWAIT
    		case 417:  return "KG"; //KYRGYZSTAN
    		case 422:  return "LB"; //LEBANON
    		case 428:  return "LV"; //LATVIA
    		case 438:  return "LI"; //LIECHTENSTEIN
    		case 440:  return "LT"; //LITHUANIA
    		case 442:  return "LU"; //LUXEMBOURG
    		case 446:  return "MO"; //MACAO
    		case 458:  return "MY"; //MALAYSIA
    		case 484:  return "MX"; //MEXICO
    		case 492:  return "MC"; //MONACO
    		case 504:  return "MA"; //MOROCCO
    		case 528:  return "NL"; //NETHERLANDS
    		case 554:  return "NZ"; //NEW ZEALAND
    		case 578:  return "NO"; //NORWAY
    		case 512:  return "OM"; //OMAN
    		case 586:  return "PK"; //PAKISTAN
    		case 591:  return "PA"; //PANAMA
    		case 604:  return "PE"; //PERU
    		case 608:  return "PH"; //PHILIPPINES
    		case 616:  return "PL"; //POLAND
    		case 620:  return "PT"; //PORTUGAL
    		case 630:  return "PR"; //PUERTO RICO
    		case 634:  return "QA"; //QATAR
    		case 642:  return "RO"; //ROMANIA
    		case 643:  return "RU"; //RUSSIAN FEDERATION
    		case 682:  return "SA"; //SAUDI ARABIA
    		case 702:  return "SG"; //SINGAPORE
    		case 703:  return "SK"; //SLOVAKIA
            case 704:  return "VN"; //VIET NAM
    		case 705:  return "SI"; //SLOVENIA
    		case 710:  return "ZA"; //SOUTH AFRICA
            case 716:  return "ZW"; //ZIMBABWE
    		case 724:  return "ES"; //SPAIN
    		case 752:  return "SE"; //SWEDEN
    		case 756:  return "CH"; //SWITZERLAND
    		case 760:  return "SY"; //SYRIAN ARAB REPUBLIC
    		case 764:  return "TH"; //THAILAND
    		case 780:  return "TT"; //TRINIDAD AND TOBAGO
    		case 784:  return "AE"; //UNITED ARAB EMIRATES
    		case 788:  return "TN"; //TUNISIA
    		case 792:  return "TR"; //TURKEY
    		case 804:  return "UA"; //UKRAINE
    		case 807:  return "MK"; //MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF
    		case 818:  return "EG"; //EGYPT
    		case 826:  return "GB"; //UNITED KINGDOM
    		case 858:  return "UY"; //URUGUAY
    		case 860:  return "UZ"; //UZBEKISTAN
    		case 862:  return "VE"; //VENEZUELA
    		case 887:  return "YE"; //YEMEN
    		
    		case 0:    return "US";
    		case 840:  return "US";
    		// 1 is shared: OUT_B on WRAP_120 firmware, ALL otherwise. Reading the firmware needs a
    		// valid device at localdevID.
    		case 1:    
    				   String FW = ((NetDevice)BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings.FW_Version;
    				   
    				   //'true' if 120
  				       if(ParseUtil.WRAP_120(FW))
  				       { 
  				    	   return "OUT_B";  
  				       }
  				       else
  				       {
  				    	   return "ALL";
  				       }
    		case 2:    return "OUT_A";
    		
    		default:   return null;
    	}
    }

    /**
     * Inverse of GetCountryName. A null name throws NullPointerException. An unknown name returns
     * 0, which GetCountryName reads back as US, while US itself gives 840.
     */
    public static int GetCountryCode(String CoutryName)
    {
    	// matches must match the whole string, so the AL test does not catch ALL and the order of
    	// tests does not matter. The patterns hold only letters and underscores, so each test is
    	// exact equality.
    	if(CoutryName.matches("AL")) return 8; //ALBANIA
    	else if(CoutryName.matches("DZ")) return 12; //ALGERIA
    	else if(CoutryName.matches("IE")) return 372; //IRELAND
    	else if(CoutryName.matches("IT")) return 380; //ITALY
    	else if(CoutryName.matches("IN")) return 356; //INDIA
        else if(CoutryName.matches("AR")) return 32; //ARGENTINA
        else if(CoutryName.matches("AM")) return 51; //ARMENIA
        else if(CoutryName.matches("AU")) return 36; //AUSTRALIA
        else if(CoutryName.matches("AT")) return 40; //AUSTRIA
        else if(CoutryName.matches("AZ")) return 31; //AZERBAIJAN
        else if(CoutryName.matches("BH")) return 48; //BAHRAIN
        else if(CoutryName.matches("BY")) return 112; //BELARUS
        else if(CoutryName.matches("BE")) return 56; //BELGIUM
        else if(CoutryName.matches("BZ")) return 84; //BELIZE
        else if(CoutryName.matches("BO")) return 68; //BOLIVIA
        else if(CoutryName.matches("BR")) return 76; //BRAZIL
        else if(CoutryName.matches("BN")) return 96; //BRUNEI DARUSSALAM
        else if(CoutryName.matches("BG")) return 100; //BULGARIA
        else if(CoutryName.matches("CA")) return 124; //CANADA
        else if(CoutryName.matches("CL")) return 152; //CHILE
        else if(CoutryName.matches("CN")) return 156; //CHINA
        else if(CoutryName.matches("CO")) return 170; //COLOMBIA
        else if(CoutryName.matches("CR")) return 188; //COSTA RICA
        else if(CoutryName.matches("HR")) return 191; //CROATIA
        else if(CoutryName.matches("CY")) return 196; //CYPRUS
        else if(CoutryName.matches("CZ")) return 203; //CZECH REPUBLIC
        else if(CoutryName.matches("IR")) return 364; //IRAN, ISLAMIC REPUBLIC OF
        else if(CoutryName.matches("DK")) return 208; //DENMARK
        else if(CoutryName.matches("DO")) return 214; //DOMINICAN REPUBLIC
        else if(CoutryName.matches("EC")) return 218; //ECUADOR
        else if(CoutryName.matches("EG")) return 818; //EGYPT
        else if(CoutryName.matches("SV")) return 222; //EL SALVADOR
        else if(CoutryName.matches("EE")) return 233; //ESTONIA
        else if(CoutryName.matches("FI")) return 246; //FINLAND
        else if(CoutryName.matches("FR")) return 250; //FRANCE
        else if(CoutryName.matches("GE")) return 268; //GEORGIA
        else if(CoutryName.matches("DE")) return 276; //GERMANY
        else if(CoutryName.matches("GR")) return 300; //GREECE
        else if(CoutryName.matches("GT")) return 320; //GUATEMALA
        else if(CoutryName.matches("JP")) return 392; //JAPAN
        else if(CoutryName.matches("JO")) return 400; //JORDAN
        else if(CoutryName.matches("KZ")) return 398; //KAZAKHSTAN
        else if(CoutryName.matches("KP")) return 408; //KOREA DEMOCRATIC PEOPLE'S REPUBLIC
        else if(CoutryName.matches("KR")) return 410; //KOREA REPUBLIC OF
        else if(CoutryName.matches("KG")) return 417; //KYRGYZSTAN
        else if(CoutryName.matches("KW")) return 414; //KUWAIT
        else if(CoutryName.matches("LV")) return 428; //LATVIA
        else if(CoutryName.matches("LB")) return 422; //LEBANON
        else if(CoutryName.matches("LI")) return 438; //LIECHTENSTEIN
        else if(CoutryName.matches("LT")) return 440; //LITHUANIA
        else if(CoutryName.matches("LU")) return 442; //LUXEMBOURG
        else if(CoutryName.matches("MO")) return 446; //MACAO
        else if(CoutryName.matches("MK")) return 807; //MACEDONIA, THE FORMER YUGOSLAV REPUBLIC OF
        else if(CoutryName.matches("MY")) return 458; //MALAYSIA
        else if(CoutryName.matches("MX")) return 484; //MEXICO
        else if(CoutryName.matches("MC")) return 492; //MONACO
        else if(CoutryName.matches("MA")) return 504; //MOROCCO
        else if(CoutryName.matches("NL")) return 528; //NETHERLANDS
        else if(CoutryName.matches("NZ")) return 554; //NEW ZEALAND
        else if(CoutryName.matches("NO")) return 578; //NORWAY
        else if(CoutryName.matches("OM")) return 512; //OMAN
        else if(CoutryName.matches("PK")) return 586; //PAKISTAN
        else if(CoutryName.matches("PA")) return 591; //PANAMA
        else if(CoutryName.matches("PE")) return 604; //PERU
        else if(CoutryName.matches("PH")) return 608; //PHILIPPINES
        else if(CoutryName.matches("PL")) return 616; //POLAND
        else if(CoutryName.matches("PT")) return 620; //PORTUGAL
        else if(CoutryName.matches("PR")) return 630; //PUERTO RICO
        else if(CoutryName.matches("QA")) return 634; //QATAR
        else if(CoutryName.matches("RO")) return 642; //ROMANIA
        else if(CoutryName.matches("RU")) return 643; //RUSSIAN FEDERATION
        else if(CoutryName.matches("SA")) return 682; //SAUDI ARABIA
        else if(CoutryName.matches("SG")) return 702; //SINGAPORE
        else if(CoutryName.matches("SK")) return 703; //SLOVAKIA
        else if(CoutryName.matches("SI")) return 705; //SLOVENIA
        else if(CoutryName.matches("ZA")) return 710; //SOUTH AFRICA
        else if(CoutryName.matches("ES")) return 724; //SPAIN
        else if(CoutryName.matches("SE")) return 752; //SWEDEN
        else if(CoutryName.matches("CH")) return 756; //SWITZERLAND
        else if(CoutryName.matches("SY")) return 760; //SYRIAN ARAB REPUBLIC
        else if(CoutryName.matches("TW")) return 158; //TAIWAN, PROVINCE OF CHINA
        else if(CoutryName.matches("TH")) return 764; //THAILAND
        else if(CoutryName.matches("TT")) return 780; //TRINIDAD AND TOBAGO
        else if(CoutryName.matches("TN")) return 788; //TUNISIA
        else if(CoutryName.matches("TR")) return 792; //TURKEY
        else if(CoutryName.matches("UA")) return 804; //UKRAINE
        else if(CoutryName.matches("AE")) return 784; //UNITED ARAB EMIRATES
        else if(CoutryName.matches("GB")) return 826; //UNITED KINGDOM
        else if(CoutryName.matches("US")) return 840; //UNITED STATES
        else if(CoutryName.matches("UY")) return 858; //URUGUAY
        else if(CoutryName.matches("UZ")) return 860; //UZBEKISTAN
        else if(CoutryName.matches("VE")) return 862; //VENEZUELA
        else if(CoutryName.matches("VN")) return 704; //VIET NAM
        else if(CoutryName.matches("YE")) return 887; //YEMEN
        else if(CoutryName.matches("ZW")) return 716; //ZIMBABWE
        
        else if(CoutryName.matches("ALL")) return 1;
        else if(CoutryName.matches("OUT_B")) return 1;
        else if(CoutryName.matches("OUT_A")) return 2;
        
    	else return 0; //default - US
    }

    /**
     * Case-sensitive lexicographic order for the String items in the combo list.
     */
    public static class CC_Comparator implements Comparator 
    {
    	  public int compare(Object o1, Object o2)
    	  {
    		  String strValue1=""; String strValue2="";
    		    
    		  try
    		  {  
    		    // A non-String item throws ClassCastException here, which is logged, and the pair
    		    // is treated as equal.
    		    strValue1 = (String) o1;
    		    strValue2 = (String) o2;
    		  } 
    		  catch(Exception e) 
    		  { 
    		        WlessLogger.LogAndMail(e);
    		          return 0; 
    		  }
    		  
    		  
    			  // Returns the sign of compareTo: -1, 0 or 1.
    			  if (strValue1.compareTo(strValue2) < 0) 
    		        return -1;
    		      else if (strValue1.equals(strValue2)) 
    		          return 0;
    		      else if (strValue1.compareTo(strValue2) > 0) 
    		          return 1;
    		      else 
    		          return 0; // Should never reach here
    	  }
    	 
    	  /**
    	   * Same as Object.equals, so two comparators are equal only when they are the same
    	   * instance.
    	   */
    	  public boolean equals(Object obj)
    	  {
    		  return super.equals(obj);
    	  }
    }
}
