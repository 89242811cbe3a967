/*
 * Opens the TCP control connection to a device on a worker thread while a progress dialog is
 * shown, and reports failures and timeouts. Initialize and InitializePlain each build a
 * SwingWorker whose construct stores a new socket in the shared ICP.clientSocket. It then
 * optionally performs an encrypted handshake and checks ICP's error status. The failure paths
 * close and null the socket and set the static String_Error. A 10-second Timer runs Protect, which
 * stops the worker and calls finished itself. After ConnProgDlg.showDlg returns, the calling
 * method stops the worker and cancels the timer.
 */
package belvevia;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

public class SocketOpener
{
    NetSettings netSets = new NetSettings();
    SwingUpdater updater;
    SwingWorker worker;
    Timer Limit_Timer;
    
    /**
     * This field is static, so it is shared by every instance. Each attempt resets it to null and
     * every failure path sets it to "Authorization", which lets Initialize's finished tell a
     * failure already reported from a timeout.
     */
    public static String String_Error = new String();

    public SocketOpener(NetSettings netSetsREF)
    {
        // Keeps the caller's NetSettings object in place of the default instance; parseHandShake
        // later receives this same object.
        netSets = netSetsREF;

    }

    public void Initialize()
    {
        worker = new SwingWorker()
        {

            public Object construct()
            {
                try
                {
                    String_Error = null;
                    int DestPort = 3517;
                    try
                    {
                        // A missing or non-numeric DestPort keeps the default: "abc" or null makes
                        // parseInt throw, and the socket opens on port 3517.
                        DestPort = Integer.parseInt(netSets.DestPort);
                    }
                    catch(Exception ex)
                    {
                        // keep the default port
                    }
                    // This call blocks until the socket connects or fails. A failure here or
                    // during the handshake write and read falls through to the outer catch.
                    ICP.clientSocket = new Socket(netSets.IP_Address, DestPort);
                    DataOutputStream outToServer = new DataOutputStream( new BufferedOutputStream( ICP.clientSocket.getOutputStream() ) );
                    // With encryption on, a handshake built from SSH_Passwd is sent and the reply
                    // is read into ICP.RxBuffer. The flush is needed because the stream is
                    // buffered, so without it the bytes would not reach the device before the read
                    // blocks.
                    if (IkarusStaticConf.ENCR)
                    {
                       DataInputStream inFromServer = new DataInputStream( ICP.clientSocket.getInputStream() );
                        ICP_Encr HandShake = new ICP_Encr();
                        byte [] HandShakeMess = HandShake.setHandShake(netSets.SSH_Passwd);
                        outToServer.write(HandShakeMess);
                        outToServer.flush();
                        inFromServer.read(ICP.RxBuffer);
                    }
                    try
                    {
                       String_Error = null;
                       // An ICP_Exception from this check or from parseHandShake counts as an
                       // authorization failure and is also shown on the status bar. Any other
                       // exception is recorded through ICP.SetInternalError.
                       ICP.CheckErrorStatus();
                       
                       if(IkarusStaticConf.ENCR)
                       {
                           ICP_Encr HandShake = new ICP_Encr();
                           HandShake.parseHandShake(ICP.RxBuffer, netSets);
                       }
                       
                       // On success the socket stays open in ICP.clientSocket, and only the
                       // progress dialog is dismissed.
                       ConnProgDlg.Dlg.cancelDlg();
                       
                    }
                    catch (ICP_Exception ex)
                    {
                       String_Error = "Authorization";
                       // Every failure path closes and nulls the socket; finished() skips the
                       // timed-out message when String_Error is set.
                       closeSocket(ICP.clientSocket);
                       ICP.clientSocket = null;
                       AP_TabbedPane.UpdateStatusBar("Connection establishment failed", false);
                       ConnProgDlg.Dlg.cancelDlg(); 
                    }
                    catch (Exception ex)
                    {
                       ICP.SetInternalError("Connection establishment failed");
                       String_Error = "Authorization";
                       closeSocket(ICP.clientSocket);
                       ICP.clientSocket = null;
                       ConnProgDlg.Dlg.cancelDlg();
                    }
                    
                    
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    ICP.SetInternalError(ex.getMessage());
                    String_Error = "Authorization";
                    // Names the socket's address when a socket exists, otherwise the configured
                    // IP, so the message shows the target even when the Socket constructor failed.
                    OptionDialog.ok(ex.getMessage() + "Dest IP=" + (ICP.clientSocket != null ? ICP.clientSocket.getInetAddress().toString() : netSets.IP_Address));
                    closeSocket(ICP.clientSocket);
                    ICP.clientSocket = null;
                    ConnProgDlg.Dlg.cancelDlg();
                }
                return new Object();
            }

            /**
             *   <p>Description: Invoked when work has finished.
             */
            public void finished()
            {
                // Cancelling first stops Protect from firing later when the worker ends within the
                // 10 seconds.
                Limit_Timer.cancel();
                ConnProgDlg.Dlg.cancel();
                // A null socket with String_Error set was already reported, so only an unexplained
                // null counts as a timeout. An open socket produces no message.
                if (ICP.clientSocket == null)
                {
                    if (!"Authorization".equals(String_Error))
                    {
                        OptionDialog.ok("Connection Establishment Timed Out");
                    }
                }
                else if (ICP.clientSocket.isClosed())
                {
                    OptionDialog.ok("Connection Establishment Timed Out");
                }
            }
        };


        Limit_Timer = new Timer();
        // Protect runs once after 10000 ms unless finished, or the code after showDlg, cancels the
        // timer first.
        Limit_Timer.schedule(new Protect(), 10000);
        
        worker.start();
        ConnProgDlg.Dlg.showDlg(netSets.IP_Address);
        
       
        worker.stop(); // interrupt the worker
        Limit_Timer.cancel();
       

    }     
    
    public void InitializePlain()
    {
        worker = new SwingWorker()
        {

            public Object construct()
            {
                try
                {
                    // Unlike Initialize, this variant always uses port 3517 and ignores
                    // netSets.DestPort.
                    ICP.clientSocket = new Socket(netSets.IP_Address, 3517);
                    DataOutputStream outToServer = new DataOutputStream( new BufferedOutputStream( ICP.clientSocket.getOutputStream() ) );
                    if (IkarusStaticConf.ENCR)
                    {
                       DataInputStream inFromServer = new DataInputStream( ICP.clientSocket.getInputStream() );
                        ICP_Encr HandShake = new ICP_Encr();
                        byte [] HandShakeMess = HandShake.setHandShake(netSets.SSH_Passwd);
                        outToServer.write(HandShakeMess);
                        outToServer.flush();
                        inFromServer.read(ICP.RxBuffer);
                    }
                    try
                    {
                       String_Error = null;
                       ICP.CheckErrorStatus();
                       
                       if(IkarusStaticConf.ENCR)
                       {
                           ICP_Encr HandShake = new ICP_Encr();
                           HandShake.parseHandShake(ICP.RxBuffer, netSets);
                       }
                       
                       ConnProgDlg.Dlg.cancelDlg();
                       
                    }
                    catch (ICP_Exception ex)
                    {
                       String_Error = "Authorization";
                       closeSocket(ICP.clientSocket);
                       ICP.clientSocket = null;
                       AP_TabbedPane.UpdateStatusBar("Connection establishment failed", false);
                       ConnProgDlg.Dlg.cancelDlg(); 
                    }
                    catch (Exception ex)
                    {
                       ICP.SetInternalError("Connection establishment failed");
                       String_Error = "Authorization";
                       closeSocket(ICP.clientSocket);
                       ICP.clientSocket = null;
                       ConnProgDlg.Dlg.cancelDlg();
                    }
                    
                    
                }
                catch (Exception ex)
                {
                    // Unlike Initialize, this variant shows no message dialog here; the error only
                    // goes to ICP.SetInternalError.
                    ex.printStackTrace();
                    ICP.SetInternalError(ex.getMessage());
                    String_Error = "Authorization";
                    closeSocket(ICP.clientSocket);
                    ICP.clientSocket = null;
                    ConnProgDlg.Dlg.cancelDlg();
                }
                return new Object();
            }

            /**
             *   <p>Description: Invoked when work has finished.
             */
            public void finished()
            {
                Limit_Timer.cancel();
                ConnProgDlg.Dlg.cancel();
                // This variant does not check String_Error, so every failure that nulled the
                // socket, an authorization failure included, is reported as a timeout.
                if (ICP.clientSocket == null)
                {
                    OptionDialog.ok("Connection Establishment Timed Out");
                }
                else if (ICP.clientSocket.isClosed())
                {
                    OptionDialog.ok("Connection Establishment Timed Out");
                }
            }
        };


        Limit_Timer = new Timer();
        Limit_Timer.schedule(new Protect(), 10000);
        
        worker.start();
        
        ConnProgDlg.Dlg.showDlg(netSets.IP_Address);
        
       
        worker.stop(); // interrupt the worker
        
        Limit_Timer.cancel();
       

    }     
    
    
    /**
     * Ignores a null socket and any failure on close, so each failure path can call it before
     * nulling ICP.clientSocket.
     */
    private static void closeSocket(Socket socket)
    {
        if (socket == null)
            return;
        try
        {
            socket.close();
        }
        catch (Exception ex)
        {
            // socket is discarded anyway
        }
    }
    
    /**
     * Runs on the Timer thread, not the event thread. It stops the worker and calls finished
     * directly, so the progress dialog is cancelled and the timeout checks run even though
     * construct has not returned.
     */
    class Protect extends TimerTask
    {

        public void run()
        {
            worker.stop();
            worker.finished();
        }

    }   
   
}
