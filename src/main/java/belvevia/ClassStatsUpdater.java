/*
 * On update, checks the ICP error status, then has the owning QoSTrees parse class statistics; an
 * ICP_Exception shows a failure message instead.
 */
package belvevia;

class ClassStatsUpdater extends SwingUpdater{
	private final QoSTrees owner;

		ClassStatsUpdater(QoSTrees o)
		{
		owner = o;
	}

    public void update(){
        try{
            ICP.CheckErrorStatus();
            owner.ParseClassStats();
        }
        catch(ICP_Exception ex){
            AP_TabbedPane.UpdateStatusBar("QoS statistics retrieval failed",false);
        }
        
    }
}
