/*
 * Builds fixed-layout char arrays that start, stop or continue a ping or trace request: index 0
 * holds the request kind and index 1 the message type, and every other char stays zero unless set.
 * The start builders copy the destination text from index 10 and parse numeric text, falling back
 * to defaults on bad input.
 */
package belvevia;

public class MonitorStruct
{
  public final static char PING=0x01;
  public final static char TraceRT=0x02;
  public final static char TCP_DUMP=0x03;

  public final static char TYPE_START=0x01;
  public final static char TYPE_STOP=0x02;
  public final static char TYPE_CONT=0x03;

  public final static char[] PingHeadInit(String Dest, String Length)
  {
    char[] Head=new char[76];
    int Length_int;

    Head[0]=PING;
    Head[1]=TYPE_START;

    char[] Dest_char=Dest.toCharArray();
    // Dest must fit in indices 10 to 73 to keep clear of the fields at 74; more than 66 chars
    // makes arraycopy throw.
    System.arraycopy(Dest_char, 0, Head, 10, Dest_char.length);

    Length_int=80;

    // Non-numeric or null length text falls back to 80.
    try{ Length_int=Integer.parseInt(Length); }
    catch(Exception ex){ Length_int=80; }

    // Stored low byte first; e.g. 1500 (0x05DC) gives 0xDC then 0x05, and any bits above 16 are
    // dropped.
    Head[74]=(char) (Length_int&0xFF);
    Head[75]=(char)((Length_int&0xFF00) >>> 8);

    return Head;
  }

  public final static char[] PingHeadSTOP()
  {
    char[] Head=new char[10];
    Head[0]=PING;
    Head[1]=TYPE_STOP;

    return Head;
  }

  public final static char[] PingHeadCONT()
  {
    char[] Head=new char[10];
    Head[0]=PING;
    Head[1]=TYPE_CONT;

    return Head;
  }

  public final static char[] TraceHeadInit(String Dest, String Port, String TTL, 
                                           boolean Resolve)
  {
    char[] Head=new char[78];
    int port, ttl;

    Head[0]=TraceRT;
    Head[1]=TYPE_START;

    char[] Dest_char=Dest.toCharArray();
    System.arraycopy(Dest_char, 0, Head, 10, Dest_char.length);

    port=0;
    try{ port=Integer.parseInt(Port); }
    catch(Exception ex){ port=0; }

    ttl=30;
    try{ ttl=Integer.parseInt(TTL); }
    catch(Exception ex){ ttl=30; }

    Head[74]=(char) (port&0xFF);
    Head[75]=(char) ((port&0xFF00) >>> 8);

    // Left as 0 when Resolve is false, since a new char array starts zeroed.
    if(Resolve)
      Head[76]=0x01;

    // TTL is stored as a whole char without masking, unlike the two-byte port.
    Head[77]=(char) ttl;

    return Head;
  }

  public final static char[] TraceHeadSTOP()
  {
    char[] Head=new char[10];
    Head[0]=TraceRT;
    Head[1]=TYPE_STOP;

    return Head;
  }

  public final static char[] TraceHeadCONT()
  {
    char[] Head=new char[10];
    Head[0]=TraceRT;
    Head[1]=TYPE_CONT;

    return Head;
  }
}
