package belvevia;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tab look installed with setUI on the program's tabbed panes. setUI binds the delegate to one
 * pane, so every pane gets its own instance.
 */
public class MyTabbedPaneUI extends BasicTabbedPaneUI
{
	public MyTabbedPaneUI()
	{
		super();
	}
}
