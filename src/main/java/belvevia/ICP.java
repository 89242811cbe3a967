/*
 * Client side of a request/response protocol over one shared TCP socket. CommitCommand admits one
 * request at a time through ICP_SEMAPHORE and runs SendCommand on a SwingWorker. SendCommand
 * frames the optional payload, optionally encrypts it behind a reversed IV, and writes it in
 * pieces of up to 900 bytes. It then reads the reply into the static RxBuffer and returns it as an
 * int array. Errors travel in-band: the SetInternalError methods write a flag and message into
 * RxBuffer, and CheckErrorStatus later turns that into an ICP_Exception, while a Protect timer
 * task guards each exchange and GetRate keeps a running transfer rate.
 */
package belvevia;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLSocketFactory;
import javax.swing.JOptionPane;

/*
The Ikarus Communication Protocol
*/
public class ICP
{
	//Communication Characteristics
	///////////////////////////////////////
	public static final int ICP_PORT=3517;
	//protocol limitations
	////////////////////////////////////////////
	//maximum fragment size
	public static final int MAX_FRAGMENT=900;
	//size of Header info
	public static final int HEADER_SIZE=10;
	//Type values for fragment
	public static final int START_FLAG=0;
	public static final int FRAG_FLAG=1;
	public static final int END_FLAG=2;
	//Return info
	/////////////////////////////
	public static final int RET_INFO=1;
	//Return with some error
	public static final int RET_ERROR_L1=2;
	public static final int RET_ERROR_L2=3;
	public static final int RET_ERROR_L3=4;
	public static final int RET_ERROR_L4=5;
	/**
	 * Set by CommitCommand and cleared by the worker's finished callback or by SendCommand's
	 * exception handlers; while it is true, new commands are refused.
	 */
	public static volatile boolean ICP_SEMAPHORE=false;
	private static boolean useSSL=false;
	Timer ICP_Timer=null;
	public SwingUpdater SU=null;
	String GlobIP=null;
	public static long CurrentRate; //in Bytes per second
	public SocketOpener SO;
	/**
	 * Rate slots for GetRate: slots 0-8 hold sums of older sample groups, slot 9 accumulates the
	 * current group, and c counts the samples in that group.
	 */
	public static double [] whole = new double[10];
	public static int c=0;
	public static double S=0,T=0,q=1.0;
	/**
	 * Static so the static error helpers can stop and finish the request in flight; each
	 * CommitCommand replaces it.
	 */
	static SwingWorker worker;
	SwingUpdater updater;
	/**
	 * Holds the last reply or internal error in wire-frame layout: byte 0 is read as an error
	 * flag, bytes 4-5 are the payload length with the low byte first, and the payload starts at
	 * offset 10.
	 */
	public static byte[] RxBuffer =new byte[100000];
	public byte[] RxEncrypted=new byte[66000]; //reserve space for encrypted messages
	public static int BytesRec=0;
	public static int[] FullResponse=null;
	public static String StaticIP=null;
	public static Socket clientSocket=null;
	public static byte[] IV= new byte[16];
	public static byte[] Key= new byte[16];
	public static int IV_Step=1;

	public static boolean isActive()
	{
		try
		{
			// A null clientSocket throws NullPointerException here, which the catch turns into
			// false.
			if(clientSocket.isClosed()) return false;
			return true;
		}
		catch(Exception ex)
		{
			return false;
		}
	}
	/**
	 * Returns null when the request is refused or there is no socket, and a plain new Object()
	 * once the worker has started; the reply itself arrives only through RxBuffer and the updater
	 * callback.
	 */
	public Object CommitCommand(final byte[] comm,final ICP_Header Head)
	{
		if(ICP_SEMAPHORE)
		{
			OptionDialog.ok("Other info is currently being retrieved, Please retry");
			return null;
		}
		ICP_SEMAPHORE=true;
		
		// The worker is created before the socket check because SetInternalError and
		// SetInternalErrorConnection call stop and finished on the static worker, so the branches
		// below need it to exist.
		worker=new SwingWorker()
		{
            public Object construct()
            {
                try
                {
                	return SendCommand(comm,Head);
                }
                catch(Exception ex)
                {
                	SetInternalError("Transmission failed");
                	return null;
                }
            }
            public void finished()
            {
            	// Cancels the timeout timer, ignoring a timer not yet created, then releases the
            	// semaphore, closes the progress dialog and tells updater to refresh.
            	try
				{
					ICP_Timer.cancel();
				}
				catch(Exception ex)
				{}
            	ICP_SEMAPHORE=false;
            	ConnProgDlg.Dlg.cancelDlg();
            	updater.update();
            }
        };
        if(clientSocket==null)
		{
			if(! BelveVia_MainFrame.TopologyView)
			{
				// Outside topology view the user can re-run Initialize with the settings of the
				// device at AP_TabbedPane.localdevID; either way this request is still reported as
				// failed.
				int resp=OptionDialog.yesno("Connection Closed. Reconnect?");
				if (resp==JOptionPane.YES_OPTION)
				{
					NetSettings NetSets=new NetSettings();
					NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
					NetSets.CommProt.Initialize(NetSets);
					SetInternalErrorConnection();
					return null;
				}
				else
				{
					SetInternalError("Connection Closed");
					BelveVia_MainFrame.TopCommButton.doClick(1);
					return null;
				}
			}
			else
			{
				SetInternalError("Connection Closed");
				return null;
			}
		}
		else
		{
			worker.start();
			return new Object();
		}
	}
	public void Initialize(NetSettings netSets)
	{
		try
	    {
	       	ResetInternalError();
	    	// Replaces the SocketOpener on the given settings' CommProt and closes any existing
	    	// socket before the opener's Initialize runs.
	    	netSets.CommProt.SO=new SocketOpener(netSets);
	    	StaticIP=netSets.IP_Address;
	    	if (clientSocket!=null) {clientSocket.close();}
	    	netSets.CommProt.SO.Initialize();
	    	if(useSSL)
	    	{
	    		SSLSocketFactory sslFact =(SSLSocketFactory)SSLSocketFactory.getDefault();
	    	}
	    }
	    catch(Exception ex)
	    {
	    	// Any failure, including closing the old socket, is shown in a dialog and the status
	    	// bar text is cleared instead of propagating.
	    	OptionDialog.ok(ex.getMessage());
	       	AP_TabbedPane.UpdateStatusBar("",false);
	    }
	}
	public void finalize()
	{
	}
	public void ICP_Tx(DataOutputStream out, byte[] Buffer) throws Exception
	{
		
		// out is buffered, so callers flush after each piece to push it onto the socket.
		out.write(Buffer);
	}
	
	public int[] SendCommand(byte[] InputBuffer,final ICP_Header Head)
	{
		// A non-null InputBuffer means the command carries a payload, and such commands are
		// refused when LoginUtils.NO_SET is set; requests without a payload pass.
		if(InputBuffer!= null)
		{
			//prevent SET commands if NO_SET is true
			if(LoginUtils.NO_SET)
			{
				OptionDialog.ok("SET commands are not allowed");
				return null;
			}
		}
		
		byte[] EncryptedBuffer=null;
		if(IkarusStaticConf.ENCR)
		{
			// The plaintext is the 16-byte IV in reversed byte order followed by the payload, or
			// the reversed IV alone. EncryptedBuffer is therefore non-null in this branch even for
			// commands without a payload, and they take the framed path below.
			ICP_EncrUtils.SetIV(IV_Step, IV, Key.length);
			byte[] buffer=null;
			byte[] RevIV= new byte[16];
			for(int i=0;i<16;i++)
			{
				RevIV[i]=IV[15-i];
			}
			if(InputBuffer==null)
			{
				buffer=new byte[16];
				System.arraycopy(RevIV, 0, buffer, 0, 16);
			}
			else
			{
				buffer=new byte[InputBuffer.length + 16];
				System.arraycopy(RevIV, 0, buffer, 0, 16);
				System.arraycopy(InputBuffer, 0, buffer, 16, InputBuffer.length);
			}
			// The payload length is stored low byte first in two bytes, so lengths up to 65535
			// fit. It is rewritten after encryption because the ciphertext length can differ from
			// the plaintext length.
			Head.sizeOfPayload[0]=(byte) (buffer.length & 0x000000FF);
			Head.sizeOfPayload[1]=(byte) ((buffer.length & 0x0000FF00) >>> 8);
			ICP_Encr encr= new ICP_Encr();
			try
			{
				EncryptedBuffer=encr.setEncrypted(buffer);
				Head.sizeOfPayload[0]=(byte) (EncryptedBuffer.length & 0x000000FF);
				Head.sizeOfPayload[1]=(byte) ((EncryptedBuffer.length & 0x0000FF00) >>> 8);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				SetInternalErrorLight("Encryption failed");
				return null;
			}
		}
		else
		{
			EncryptedBuffer=InputBuffer;
		}
		
		try
    	{
			int  TimeOut= Head.TimeOut;
    		ICP_Timer=new Timer();
    		Protect Pr= new Protect();
			Pr.DestIP=new String(ICP.clientSocket.getInetAddress().toString());
			// Protect fires after TimeOut plus 20 s, or after 30 s when the header has no positive
			// timeout; for example, TimeOut 5000 gives 25000 ms. Its SetInternalError closes the
			// socket, which ends a read blocked below.
			if(TimeOut>0)
			{
				ICP_Timer.schedule(Pr,TimeOut + 20*1000);
			}
			else ICP_Timer.schedule(Pr,30*1000);
	    	Date start=new Date();
	    	DataOutputStream outToServer = new DataOutputStream(new BufferedOutputStream(clientSocket.getOutputStream()));
	    	DataInputStream inFromServer = new DataInputStream(clientSocket.getInputStream());
			int TotalBytes;
			if(EncryptedBuffer != null) //if we send data
			{
				int numOfPackets;
				int extraBytes;
				int PacketIndex;
				numOfPackets=(EncryptedBuffer.length)/MAX_FRAGMENT;
				extraBytes=(EncryptedBuffer.length) % MAX_FRAGMENT;
				PacketIndex=0;
				int StartOfFrame=0;
				int EndOfFrame=0;
				// extraBytes is never negative, so this branch runs for buffers shorter than 900
				// bytes. extraBytes then equals the length, and one frame of length+10 bytes
				// carries the header and the whole payload.
				if(extraBytes>=0 && numOfPackets==0) //send all in one fragment
				{
					byte segment[];
					segment=new byte[EncryptedBuffer.length + 10];
					segment[0]=Head.Type;
					for(int i=0;i<3;i++)
					{
						segment[i+1]=Head.cmdID[i];
					}
					segment[4]=Head.sizeOfPayload[0];
					segment[5]=Head.sizeOfPayload[1];
					segment[6]=Head.FileSize[0];
					segment[7]=Head.FileSize[1];
					segment[8]=Head.FileSize[2];
					segment[9]=Head.FileSize[3];
					for(int i=0;i<extraBytes;i++)
					{
						segment[i+10]=EncryptedBuffer[i];
					}
					ICP_Tx(outToServer, segment); //send data
					outToServer.flush();
				}
				else //more than one fragments
				{
					// Longer buffers go out as a 910-byte frame of header plus the first 900
					// bytes, then headerless 900-byte chunks, then the remainder. For 2000 bytes,
					// numOfPackets is 2 and extraBytes is 200: bytes 0-899 go with the header, the
					// loop runs once for 900-1799 and leaves EndOfFrame at 1800, and the last 200
					// bytes follow. Exactly 900 bytes sends only the header frame.
					byte segment[];
					//send first fragment with header
					segment=new byte[910];
					segment[0]=Head.Type;
					for(int i=0;i<3;i++)
					{
						segment[i+1]=Head.cmdID[i];
					}
					segment[4]=Head.sizeOfPayload[0];
					segment[5]=Head.sizeOfPayload[1];
					segment[6]=Head.FileSize[0];
					segment[7]=Head.FileSize[1];
					segment[8]=Head.FileSize[2];
					segment[9]=Head.FileSize[3];
					for(int i=0;i<900;i++)
					{
						segment[i+10]=EncryptedBuffer[i];
					}
					ICP_Tx(outToServer, segment);
					outToServer.flush();
					PacketIndex++; numOfPackets--;
					StartOfFrame=900*PacketIndex; EndOfFrame=900 * PacketIndex;
					while(numOfPackets-- > 0) //send fragment body
					{
						StartOfFrame=900*PacketIndex++;
						EndOfFrame=900 * PacketIndex;
						segment=new byte[900];
						for(int i=0;i<900;i++)
						{
							segment[i]=EncryptedBuffer[i+StartOfFrame];
						}
						ICP_Tx(outToServer, segment);
						outToServer.flush();
					}
					if(extraBytes>0) //send remaining fragment
					{
						segment=new byte[extraBytes];
						for(int i=0;i<extraBytes;i++)
						{
							segment[i]=EncryptedBuffer[i + EndOfFrame];
						}
						ICP_Tx(outToServer, segment);
						outToServer.flush();
					}
				}
			}
			else //just send the command without payload
			{
				// Only a 10-byte header goes out, with bytes 4-5 left at 0 and type START_FLAG
				// unless this is a file or configuration transfer.
				byte [] Req= new byte[10];
				Req[0]=START_FLAG;
				Req[1]=Head.cmdID[0];
				Req[2]=Head.cmdID[1];
				Req[3]=Head.cmdID[2];
				if (Head.Type==ICP_Header.FILE_TRANSFER ||Head.Type== ICP_Header.CONF_TRANSFER) 
				{	//file and configuration transfers carry their type and the file size
					Req[0]=Head.Type;
					Req[6]=Head.FileSize[0];
					Req[7]=Head.FileSize[1];
					Req[8]=Head.FileSize[2];
					Req[9]=Head.FileSize[3];
				}
				ICP_Tx(outToServer, Req);
				outToServer.flush();
			}
			TotalBytes=0;
			// The first read may return only part of the reply. Its bytes 4-5 give the payload
			// length, and the loop reads the rest in pieces of at most 900 bytes until TotalBytes
			// arrive or RxEncrypted is full. For example, length bytes 0x2C,0x01 give 44+256+10 =
			// 310 bytes.
			BytesRec=inFromServer.read(RxEncrypted);
			if(BytesRec<=0)
			{
				if(! BelveVia_MainFrame.TopologyView)
				{
					int resp=OptionDialog.yesno("Connection Closed. Reconnect?");
					if (resp==JOptionPane.YES_OPTION)
					{
						worker.finished();
						NetSettings NetSets=new NetSettings();
						NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
						NetSets.CommProt.Initialize(NetSets);
						SetInternalErrorConnection();
						return null;
					}
					else
					{
						SetInternalError("Connection Closed");
						BelveVia_MainFrame.TopCommButton.doClick(1);
						worker.finished();
						return null;
					}
				}
				else
				{
					SetInternalError("Connection Closed");
					worker.stop();
					worker.finished();
					return null;
				}
			}
			TotalBytes=(int)(RxEncrypted[4] & 0x000000FF);
			TotalBytes+=((int)(RxEncrypted[5] & 0x000000FF)) * 256;
			TotalBytes+=ICP.HEADER_SIZE;
			try
			{
				while(TotalBytes - BytesRec>0 && BytesRec < RxEncrypted.length)
				{
					int n=inFromServer.read(RxEncrypted,BytesRec, Math.min(ICP.MAX_FRAGMENT, RxEncrypted.length - BytesRec));
					// -1 means the peer closed mid-reply; the EOFException lands in the catch
					// below, which reports "Reply incomplete".
					if(n<0) throw new java.io.EOFException();
					BytesRec+=n;
				}
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				ICP_Timer.cancel();
				SetInternalError("Reply incomplete");
				return null;
			}
			Date end=new Date();
			try
			{
				long tmpRate;
				// Bytes per second from elapsed milliseconds: 4500 bytes in 300 ms gives 15000. A
				// zero interval throws ArithmeticException, and the rate is set to 0 instead.
				tmpRate=1000L*BytesRec/(end.getTime()-start.getTime());
				GetRate(tmpRate);
			}
			catch(Exception ex)
			{
				CurrentRate=0;
			}
			
			if(IkarusStaticConf.ENCR)
			{
				// Decrypted data begins with the 16-byte IV echoed in reversed order, followed by
				// the payload. The payload goes to offset 10 of RxBuffer behind the received
				// header, bytes 4-5 get the plaintext payload length, and BytesRec becomes that
				// length plus 10.
				byte[] InputDecr= new byte[BytesRec-10];
				byte[] DecrBuffer=null;
				ICP_EncrUtils.SetIV(IV_Step, IV, Key.length);
				System.arraycopy(RxEncrypted, 10, InputDecr, 0, InputDecr.length);
				ICP_Encr encr= new ICP_Encr();
				DecrBuffer=encr.parseEncrypted(InputDecr);
				BytesRec=DecrBuffer.length-6;
				System.arraycopy(DecrBuffer, 16, RxBuffer, 10, DecrBuffer.length-16);
				
				System.arraycopy(RxEncrypted, 0, RxBuffer, 0, 10);
				RxBuffer[4]=(byte) ((DecrBuffer.length-16) & 0x000000FF);
				RxBuffer[5]=(byte) (((DecrBuffer.length-16) & 0x0000FF00) >>> 8);
				byte[] Rec_IV= new byte[16];
				byte[] RevIV= new byte[16];
				System.arraycopy(DecrBuffer, 0, Rec_IV, 0, 16);
				for(int i=0;i<16;i++)
				{
					RevIV[i]=Rec_IV[15-i];
				}
				// The echoed IV, reversed back, must equal the IV set for this exchange. A
				// mismatch overwrites RxBuffer with an internal error and closes the socket before
				// FullResponse is built from RxBuffer.
				if(! Arrays.equals(RevIV, IV))
				{
					SetInternalError("IV mismatch");
				}
			}
			else
			{
				//copy the whole message into the internal buffer
				System.arraycopy(RxEncrypted, 0, RxBuffer, 0, TotalBytes);
			}
			if(BytesRec>0)
			{
				// FullResponse holds BytesRec entries copied from index 5 on, so entries 0-4 stay
				// 0, and each byte is sign-extended to the range -128 to 127.
				FullResponse=new int[BytesRec];
				for(int i=5;i<BytesRec;i++)
				{
					FullResponse[i]=RxBuffer[i];
				}
			}
			ICP_Timer.cancel();
			return FullResponse;
    	}
	   	catch(java.net.SocketException ex)
	   	{
	   		ICP_Timer.cancel();
	   		ICP_SEMAPHORE=false;
	   		if(! BelveVia_MainFrame.TopologyView)
	   		{
	   			int resp=OptionDialog.yesno("Connection Closed. Reconnect?");
	   			if (resp==JOptionPane.YES_OPTION)
	   			{
	   				NetSettings NetSets=new NetSettings();
	   				NetSets=((NetDevice) BelveVia_MainFrame.DevVector.get(AP_TabbedPane.localdevID)).netSettings;
	   				NetSets.CommProt.Initialize(NetSets);
	   				SetInternalErrorConnection();
	   				return null;
	   			}
	   			else
	   			{
	   				SetInternalError("Connection Closed");
	   				BelveVia_MainFrame.TopCommButton.doClick(1);
	   				worker.finished();
	   				return null;
	   			}
	   		}
	   		else
	   		{
	   			SetInternalError("Connection Closed");
	   			worker.stop();
	   			worker.finished();
	   			return null;
	   		}
	   	}
		catch(Exception ex)
		{
			ICP_Timer.cancel();
			ICP_SEMAPHORE=false;
			ex.printStackTrace();
			SetInternalError("Transmission failed");
			return null;
		}
	}
	public static void CheckErrorStatus() throws ICP_Exception
	{
		// A non-zero byte 0 marks an error, either a server reply or one recorded by the
		// SetInternalError methods; the message length comes from bytes 4-5 and the text from
		// offset 10.
		if(RxBuffer[0] != 0)
    	{
    		String StrMess=new String();
    		int ErrorLength=(int)(RxBuffer[4] & 0x000000FF);
    		ErrorLength+=((int)(RxBuffer[5] & 0x000000FF)) * 256;
    		char[] ErrorMessage=new char[ErrorLength];
    		for(int i=0;i<ErrorLength;i++)
        	{
        		ErrorMessage[i]=(char) (RxBuffer[i+ ICP.HEADER_SIZE] & 0xff);
        	}
        	// The last of the ErrorLength characters is dropped, matching the helpers, which store
        	// the message length plus one. For example, "Connection Closed" (17 bytes) is stored
        	// as 18 and read back as 17 characters.
        	StrMess=String.copyValueOf(ErrorMessage,0,ErrorLength-1);
        	// Clearing the flag before throwing makes each error surface once.
        	RxBuffer[0]=0;
        	throw new ICP_Exception(StrMess);
    	}
	}
	public static String GetIP()
	{
		return StaticIP;
	}

	class Protect extends TimerTask
	{
		public String DestIP=new String();
		public void run()
		{
			// Runs on the Timer thread when a request outlives its timeout.
			SetInternalError("Data delivery to " + DestIP + " timed out");
			new NetSettings();
		}
	}

	public static void SetInternalError(String StrErr)
	{
		RxBuffer[0]=1;
		byte []charError=StrErr.getBytes();
		// The message length plus one goes in byte 4 with byte 5 at 0, so the length is held in
		// one byte.
		RxBuffer[4]=(byte) (charError.length + 1);
		RxBuffer[5]=0;
		for(int i=0;i<charError.length;i++)
		{
			RxBuffer[i+ICP.HEADER_SIZE]=charError[i];
		}
		try
		{
			clientSocket.close();
			
		}
		catch(Exception ex)
		{
		}
		// With the reference nulled, the next CommitCommand finds no connection and offers to
		// reconnect.
		clientSocket=null;
		worker.stop();
		worker.finished();
	}
	public static void SetInternalErrorLight(String StrErr)
	{
		// Records the same error layout as SetInternalError but leaves the socket open, so only
		// the current request ends.
		RxBuffer[0]=1;
		byte []charError=StrErr.getBytes();
		RxBuffer[4]=(byte) (charError.length + 1);
		RxBuffer[5]=0;
		for(int i=0;i<charError.length;i++)
		{
			RxBuffer[i+ICP.HEADER_SIZE]=charError[i];
		}
		worker.finished();
		worker.stop();
	}
	public static void SetInternalErrorConnection()
	{
		// Records a fixed "Connection Closed" error without touching the socket, so the current
		// request still reports failure after a reconnect attempt.
		String StrErr="Connection Closed";
		RxBuffer[0]=1;
		byte []charError=StrErr.getBytes();
		RxBuffer[4]=(byte) (charError.length + 1);
		RxBuffer[5]=0;
		for(int i=0;i<charError.length;i++)
		{
			RxBuffer[i+ICP.HEADER_SIZE]=charError[i];
		}
		worker.finished();
		worker.stop();
	}
	public void GetRate(long ratePrev)
	{
		// Each call adds a sample to whole[9], and CurrentRate is (S + 20.66*whole[9]) / (T +
		// 20.66*(c+1)). With no older groups, S and T are 0, so samples 1000 and 3000 give
		// 4000*20.66/(20.66*2) = 2000, their mean.
		double a=1.4;
    	//Calculate a weighted rate average of the 10 past values
		if(c==10)
		{
			//Shift values
			for(int i=0;i<9;i++)
			{
				// On the call after ten samples, the slots shift down one. The finished group's
				// sum moves into whole[8] and slot 9 restarts at 0, and S is recomputed with
				// weights rising toward newer slots (1, 1.4, 1.96 … 14.76).
				whole[i]=whole[i+1];
			}
			whole[9]=0;
			c=0;
			S=whole[0] + (a * whole[1]) + (1.96*whole[2]) + (2.74*whole[3]) + (3.84*whole[4]) + (5.38*whole[5]) + (7.53*whole[6]) + (10.54*whole[7]) + (14.76*whole[8]);
		}
		// T adds 10*a^i for each non-empty older slot i, counting each stored group as ten samples
		// at that slot's weight; q is reset afterwards for the next call.
		T=0;
		for(int i=0;i<9;i++)
		{
			if(whole[i]>0) T+=10*q;
			q=a*q;
		}
		q=1.0;
		whole[9]+=ratePrev;
		double x=(S+(whole[9]))/(T+ 20.66*(c+1));
		CurrentRate=(long)((S+(whole[9]*20.66))/(T+ 20.66*(c+1)));
		c++;
	}
	public static void ResetInternalError()
	{
		// Clears the flag and length bytes so CheckErrorStatus sees no error; message bytes from
		// offset 10 are left in place.
		RxBuffer[0]=0;
		RxBuffer[4]=0;
		RxBuffer[5]=0;
	}
}
