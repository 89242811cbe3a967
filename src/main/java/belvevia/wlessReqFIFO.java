/*
 * Queue of SNMP_Request objects in arrival order. Enqueue, Dequeue and flush are synchronized on
 * the queue, and Dequeue returns the oldest entry, or null when the queue is empty. Enqueue stores
 * a new request filled through SNMP_Request_En rather than the caller's object, and it refuses Set
 * requests whose Valuechar is longer than 1000, showing a dialog.
 */
package belvevia;

import java.util.ArrayList;

public class wlessReqFIFO
{
 public ArrayList Array_FIF0; // new requests are dropped once more than 350 are queued
 public wlessReqFIFO()
 {
  Array_FIF0 = new ArrayList();
 }
 
 public synchronized void flush()
 {
  Array_FIF0 = new ArrayList();
 }

 public synchronized SNMP_Request Dequeue()
 {
    if(Array_FIF0.size() == 0)
     return (null);

    SNMP_Request DequeuedReq = new SNMP_Request((SNMP_Request)Array_FIF0.get(0));
    DequeuedReq = (SNMP_Request)Array_FIF0.get(0);
    Array_FIF0.remove(0);
    return (DequeuedReq);
 }

 public synchronized void Enqueue(SNMP_Request Req)
 {
    if(Req.Set && Req.Valuechar.length > (1000))     
    {
     OptionDialog.ok("Maximum buffer size of free version exceeded. Operation aborted");
     return;
    }
    
    // The size check runs before the add, so the list can hold up to 351 requests.
    if(Array_FIF0.size() > 350)
    {
      return;
    }

    SNMP_Request AddedReq = new SNMP_Request();
    AddedReq.SNMP_Request_En(Req);
    Array_FIF0.add(AddedReq);
 }

 public boolean isFIFO_Empty()
 {
   return (Array_FIF0.isEmpty());
 }
}
