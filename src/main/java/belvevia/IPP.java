/*
 * Sends a three-byte UDP poll to every device in BelveVia_MainFrame.DevVector and colours each
 * device's graph vertex green or red by how recently it was heard from. TxPoll walks the list in
 * index order, sending a packet and then calling SetAPStatus for each index. SetAPStatus judges
 * liveness only from NodeDisp.timestamp, which this class reads but never sets. TxPollInDispatch
 * queues one full pass on the Swing thread. Poll_socket is static, so all instances share one
 * socket, and InitPollSock replaces it.
 */
package belvevia;

import java.awt.Color;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.jgraph.graph.GraphConstants;

public class IPP
{
   public byte[] POLL = new byte[3];
   public static DatagramSocket Poll_socket = null;
   public IPP()
   {
      InitPollSock();
   }

   /**
    * Closes any existing shared socket before opening a new one on a system-chosen free port, so
    * repeated calls do not leave old sockets open.
    */
   public static void InitPollSock()
   {
      try {
         if (Poll_socket != null)
            Poll_socket.close();
         Poll_socket = new DatagramSocket();
      }
      catch (Exception ex){ex.printStackTrace();}
   }

   public void destroyPollSock()
   {
      Poll_socket.close();
   }

   /**
    * Wraps TxPoll so that a whole polling pass can be queued as a single Swing task.
    */
   class TxPollRunnable implements Runnable
   {
      TxPollRunnable(){}
      public void run(){TxPoll();}
   }

   public void TxPoll()
   {
      int i = 0;
      try {
         for (i=0; i<BelveVia_MainFrame.DevVector.size(); i++)
         {
            Poll_socket.setSoTimeout(5000);
            String DestIP = ((NetDevice) BelveVia_MainFrame.DevVector.get(i)).netSettings.IP_Address;
            // 3517 is the fallback used when the device's DestPort string is missing or not a
            // number.
            int DestPort = 3517;
            try  {
               DestPort = Integer.parseInt(((NetDevice) BelveVia_MainFrame.DevVector.get(i)).netSettings.DestPort);
            }catch(Exception ex){}

            // Poll payload: device index followed by the local poll port (little-endian)
            POLL[0] = (byte) i;
            // The port is split low byte first: PollPort 5000 (0x1388) gives POLL[1] = 0x88 and
            // POLL[2] = 0x13. POLL[0] keeps only the low eight bits of the device index.
            POLL[1] = (byte) (INMS_Props.PollPort & 0x000000FF);
            POLL[2] = (byte) ((INMS_Props.PollPort & 0x0000FF00) >>> 8);
            try {                 
               // TxPolls is incremented before the send, so it counts attempts even when the send
               // then throws. Unknown or unreachable hosts are skipped and the loop moves on.
               DatagramPacket packet = new DatagramPacket(POLL, POLL.length, InetAddress.getByName(DestIP), DestPort);
               ((NetDevice) BelveVia_MainFrame.DevVector.get(i)).TxPolls++;
               IPP_Rx.RxPoll_socket.send(packet);
            }catch(UnknownHostException exe){}
             catch(NoRouteToHostException exe){}
            // Status is refreshed right after each send, so the colour reflects replies received
            // before this poll.
            SetAPStatus(i);
         }
      }catch(Exception ex)
       {
           ex.printStackTrace();
           // Any other exception ends the pass early. Every vertex is then marked red, including
           // devices already judged green, and the shared socket is recreated for the next pass.
           for (int j=0; j<BelveVia_MainFrame.DevVector.size(); j++)
             {
                if (((NetDevice) BelveVia_MainFrame.DevVector.get(j)).vertex == null)
                   continue;
                Map map = ((NetDevice) BelveVia_MainFrame.DevVector.get(j)).vertex.getAttributes();
                GraphConstants.setBorderColor(map,Color.red);
             }
           InitPollSock();
       }
   }

   public void TxPollInDispatch()
   {
      // Returns at once; the pass, including host name lookups, later runs on the event dispatch
      // thread.
      SwingUtilities.invokeLater(new TxPollRunnable());
   }

   public void SetAPStatus(int Local_devID)
   {
      Map map;
      NetDevice netDev = (NetDevice) BelveVia_MainFrame.DevVector.get(Local_devID);
      java.util.Date timeNow;

      timeNow = new java.util.Date();
      // A device is considered down after four poll intervals without a reply
      if(timeNow.getTime() - netDev.NodeDisp.timestamp > 4*INMS_Props.PollInterval+INMS_Props.PollInterval/100)
      {
         netDev.NodeDisp.disable = true;
      }
      else
      {
         netDev.NodeDisp.disable = false;
      }
      // Devices without a vertex still get their disable flag updated but no colour; for the
      // others only the border colour attribute changes.
      if (netDev.vertex != null)
         if (netDev.NodeDisp.disable == false)
         {
            map = ((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID)).vertex.getAttributes();
            GraphConstants.setBorderColor(map,Color.green);
         }
         else
         {
            map = ((NetDevice)BelveVia_MainFrame.DevVector.get(Local_devID)).vertex.getAttributes();
            GraphConstants.setBorderColor(map,Color.red);
         }

   }
}
