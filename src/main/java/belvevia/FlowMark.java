/*
 * Holds a single flow name string, empty until a caller assigns it.
 */
package belvevia;

class FlowMark {
  FlowMark() {
  }
  
  String FlowName = new String();
  
}
