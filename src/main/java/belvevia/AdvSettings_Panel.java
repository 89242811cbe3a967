/*
 * Builds a panel that holds a single tabbed pane with a custom tab UI. The pane sits at fixed
 * bounds, and the management and statistics panels are added to it as tabs. Each of these panels
 * uses a null layout, so anything placed in it later needs its own bounds.
 */
package belvevia;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AdvSettings_Panel
     extends JPanel {

   public AdvSettings_Panel() {
     try {
       initComponents();
     }
     catch (Exception e) {
       e.printStackTrace();
     }
   }

   JTabbedPane jTabbedPane1 = new JTabbedPane();
   JPanel WirelessStats = new JPanel();
   JPanel NetWorkStats = new JPanel();
   JPanel FaultManagement = new JPanel();
   JPanel ConfManagement = new JPanel();
   JPanel WirelessConf = new JPanel();
   JPanel NetWorkConf = new JPanel();


   JPanel AccountingManagement = new JPanel();
   JPanel SecurityManagement = new JPanel();
   /**
    * The panel, the tabbed pane and the tab panels all use null layouts, so all sizes come from
    * the setBounds calls.
    */
   private void initComponents() throws Exception {

     setLayout(null);
     jTabbedPane1.setLayout(null);
     AccountingManagement.setLayout(null);
     NetWorkConf.setLayout(null);
     WirelessConf.setLayout(null);
     ConfManagement.setLayout(null);
     FaultManagement.setLayout(null);
     NetWorkStats.setLayout(null);
     WirelessStats.setLayout(null);
     AccountingManagement.setBounds(new Rectangle(0, 0, 1, 1));
     NetWorkConf.setBounds(new Rectangle(10, 10, 1, 1));
     WirelessConf.setBounds(new Rectangle(20, 20, 1, 1));
     ConfManagement.setBounds(new Rectangle(30, 30, 1, 1));
     FaultManagement.setBounds(new Rectangle(40, 40, 1, 1));
     NetWorkStats.setBounds(new Rectangle(50, 50, 1, 1));
     WirelessStats.setBounds(new Rectangle(60, 60, 1, 1));

     // The pane fills a fixed 394 by 295 area, offset by 2 pixels, and a MyTabbedPaneUI instance
     // draws the tabs.
     jTabbedPane1.setBounds(new Rectangle(2, 2, 394, 295));
     MyTabbedPaneUI mtpui=new MyTabbedPaneUI();
     jTabbedPane1.setUI(mtpui);
     this.add(jTabbedPane1, null);
     jTabbedPane1.add(WirelessStats, null);
     jTabbedPane1.add(NetWorkStats, null);
     jTabbedPane1.add(FaultManagement, null);
     jTabbedPane1.add(ConfManagement, null);
     jTabbedPane1.add(WirelessConf, null);
     jTabbedPane1.add(NetWorkConf, null);
     jTabbedPane1.add(FaultManagement, "FaultManagement");
     jTabbedPane1.add(AccountingManagement, null);


   }

}
