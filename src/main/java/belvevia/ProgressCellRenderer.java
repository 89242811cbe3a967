/*
 * Draws an Integer table cell as a percentage progress bar coloured by level. A single
 * JProgressBar serves every cell, so the colour and the value are set again on each call.
 */
package belvevia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.plaf.metal.MetalProgressBarUI;
import javax.swing.table.TableCellRenderer;

class ProgressCellRenderer extends JProgressBar implements TableCellRenderer 
{	
    

    ProgressCellRenderer() 
		{
    			super(JProgressBar.HORIZONTAL);    			
			// The Metal UI paints the filled part in the foreground colour, so the colour chosen
			// below shows in the bar.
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
					    	 // example, 61 is green.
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
        			
            			// Values outside 0 to 100 are clamped by the default model; the label
            			// reads as a percentage, for example 61%.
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
