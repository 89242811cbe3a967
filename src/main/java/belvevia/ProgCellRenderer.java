/*
 * Renders an Integer table cell as a horizontal progress bar that shows the value as a percentage,
 * coloured red, orange or green by level. One bar instance is reused for every cell, so each call
 * sets the colour and the value again.
 */
package belvevia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.plaf.metal.MetalProgressBarUI;
import javax.swing.table.TableCellRenderer;

class ProgCellRenderer extends JProgressBar implements TableCellRenderer 
{	
    

    ProgCellRenderer() 
		{
    			super(JProgressBar.HORIZONTAL);    			
			// Metal's painter fills the bar with the foreground colour, which this renderer sets
			// for each cell.
			super.setUI(new ColoredProgressBarUI());
        		setBorderPainted(false);
        		setStringPainted(true);
    		
    		}                                             
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int col)
	{
		
		if (value instanceof Integer) 
		        {
				setBackground(table.getBackground());
            			int i = ((Integer)value).intValue();
					    
					    	 // Up to 20 is red, 21 to 60 is orange, above 60 is green; for
					    	 // example, 45 is orange.
					    	 if (i <= 20)
	        		    {
			        		    setForeground(Color.red);
		        		    }
		        		    else if (i > 20 && i <= 60)
					    {
						setForeground(Color.orange);
					    }
						else
					    {
			        		setForeground(Color.green);
		        		    }   
        			
            			// The default 0 to 100 model clamps the value, and the painted string is
            			// the percentage, for example 45%.
            			setValue(i);
			}
    			
        return this;
    }
    
    public class ColoredProgressBarUI extends MetalProgressBarUI 
    {
        public ColoredProgressBarUI() {
            super();
        }
    }
    
}
