/*
 * Renders an Integer table cell as a signal bar: the value becomes its distance from 95, shown as
 * a negative dbm label, and the bar fills more as that distance shrinks. The single bar instance
 * is set again for each cell.
 */
package belvevia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.plaf.metal.MetalProgressBarUI;
import javax.swing.table.TableCellRenderer;

class ProgRSSICellRenderer extends JProgressBar implements TableCellRenderer 
{	
    

    ProgRSSICellRenderer() 
		{
    			super(JProgressBar.HORIZONTAL);    			
			// Metal paints the fill in the foreground colour chosen below.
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
        		        // For example, 30 gives 65: green, label -65 dbm, bar at 35. A value of 80
        		        // gives 15: red, label -15 dbm, bar at 85.
        		        i = java.lang.Math.abs(i - 95);
					    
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
					    
        		setString("-" + i + " dbm" );
			
            			// A distance above 100 gives a negative value, which the default 0 to 100
            			// model clamps to 0.
            			setValue(100 - i);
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
