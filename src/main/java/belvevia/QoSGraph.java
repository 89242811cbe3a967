/*
 * Shows a vertical 3D bar chart in Kbits/sec, built with JFreeChart from lists of ChartValues. The
 * constructor draws an empty chart from AL. Each UpDateStats call builds a new dataset and chart
 * and puts a new ChartPanel in place of the old one. createChart sets the bar style for both
 * paths.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class QoSGraph extends JPanel 
{
  FlowLayout flowLayout1 = new FlowLayout();
  
  ArrayList AL = new ArrayList();
  String Title = new String();

 CategoryDataset dataset;
    JFreeChart chart;
    ChartPanel chartPanel;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();

  public QoSGraph() 
  {
    try 
    {
      initLayout();
    }
    catch (Exception e) 
    {
      e.printStackTrace();
    }
  }
  
      /**
     * Replaces the displayed chart with one built from the given values.
     */
public void UpDateStats(ArrayList NewData)
{


// remove comes first because BorderLayout keeps one centre component, and add without a constraint
// puts the new panel in the centre. The new panel keeps ChartPanel's default preferred size, not
// the 500 by 400 set at start.
remove(chartPanel);
    dataset = createDataset(NewData);

    chart = createChart(dataset);
   
    chartPanel = new ChartPanel(chart);
    		
	add(chartPanel);

// revalidate lays out the swapped component and repaint redraws it.
revalidate();
repaint();

}

     /**
     * Builds a category dataset from a list of chart values.
     *
     * @return The dataset.
     */
    private CategoryDataset createDataset(ArrayList Values) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i=0; i<Values.size(); i++)
        {
            ChartValues CV = (ChartValues)Values.get(i);
            // The row key is ValueName and the column key is ValueCategory; a repeated pair of
            // keys replaces the earlier value, so the last entry wins.
            dataset.addValue(CV.value, CV.ValueName, CV.ValueCategory);
        
        }
        
      
        return dataset;

    }
 
      /**
     * Creates a 3D bar chart for the dataset.
     */
 
    private JFreeChart createChart(CategoryDataset dataset) 
    {
        
        // create the chart...
        final JFreeChart chart = ChartFactory.createBarChart3D(Title, "", "Kbits/sec", dataset,PlotOrientation.VERTICAL, true, true, false);

        // createBarChart3D installs a BarRenderer3D, which the cast below relies on; its other
        // arguments give an empty category-axis label, a legend, tooltips and no URLs.
        CategoryPlot plot = (CategoryPlot) chart.getCategoryPlot();
        plot.getDomainAxis();
        
        CategoryItemRenderer renderer = plot.getRenderer();
        // Item labels print each bar's value on the bar.
        renderer.setItemLabelsVisible(true);
        BarRenderer3D r = (BarRenderer3D) renderer;
        r.setDrawBarOutline(false);
        // The cap is a fraction of the space available, so a value of 1.8 does not narrow the
        // bars.
        r.setMaxBarWidth(1.8);
        
        return chart;

    }
   
    private void initLayout() throws Exception 
    {
        // AL starts empty, so the first chart has no bars until UpDateStats is called.
        dataset = createDataset(AL);

        // create the chart...
        chart = createChart(dataset);
        
        chartPanel = new ChartPanel(chart);
        
        chartPanel.setPreferredSize(new Dimension(500, 400));
  
        // The chart panel fills the centre, so it is stretched to this panel's size whatever its
        // own preferred size.
        setPreferredSize(new Dimension(1024, 768));
        
        this.setLayout(this.borderLayout1);
  this.add(chartPanel, java.awt.BorderLayout.CENTER);
    }

}
