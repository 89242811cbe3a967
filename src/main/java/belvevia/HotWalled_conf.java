/*
 * Plain holder for five walled-garden strings, each paired with a boolean flag that starts false.
 */
package belvevia;

public class HotWalled_conf {
   String Walled1 = new String();
   boolean Walled1_set = false;
   String Walled2 = new String();
   boolean Walled2_set = false;
   String Walled3 = new String();
   boolean Walled3_set = false;
   String Walled4 = new String();
   boolean Walled4_set = false;
   String Walled5 = new String();
   boolean Walled5_set = false;
  
}
