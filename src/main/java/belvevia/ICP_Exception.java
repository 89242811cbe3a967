package belvevia;

/** Class for local-error exceptions. */
class ICP_Exception extends Exception {
   String mistake = "";
    /** Create new local-error exception */
    public ICP_Exception() { super(); mistake="unknown"; };
    /** Create new local-error exception w/description */
    public ICP_Exception(String err) { super(err); mistake=err; };
    /** Get description of error */
    public String getError() { return mistake; };
}
