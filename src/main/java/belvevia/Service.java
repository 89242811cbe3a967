/*
 * Holds a service name together with its port and protocol numbers, all set by the constructor.
 */
package belvevia;

  class Service
  {
       String Name = new String ();
       int Port = 0;
       int Proto = 0;

     public Service( String name, int  port, int proto )
     {
       Name = name;
       Port = port;
       Proto = proto;
     }

}
