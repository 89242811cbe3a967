/*
 * Shows packet statistics as a 3D bar chart on a Swing panel. The constructor builds an empty
 * chart from AL. UpDateStats then rebuilds the dataset, the chart and the ChartPanel from a list
 * of ChartValues, and swaps the new panel in for the old one.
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

public class NetStatsGraph extends JPanel 
{
      FlowLayout flowLayout1 = new FlowLayout();
      /**
       * Never filled here, so the first chart has no bars.
       */
      ArrayList AL=new ArrayList();
      CategoryDataset dataset;
      JFreeChart chart;
      ChartPanel chartPanel;
      BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    public NetStatsGraph() 
    {
      try 
      {
        buildLayout();
      }
      catch (Exception e) 
      {
        e.printStackTrace();
      }
  }    
    /**
     * Removes the current panel before adding the new one, so only one chart is shown. add with no
     * constraint places it in BorderLayout's CENTER, and the new panel does not get the 500x400
     * preferred size.
     */
    public void UpDateStats(ArrayList NewData)
    {
      this.remove(chartPanel);
      dataset=buildDataset(NewData);
      chart=buildChart(dataset);
      chartPanel = new ChartPanel(chart);
      this.add(chartPanel); 
      repaint();
    }
    
   
    /**
     * Each element must be a ChartValues, or a ClassCastException is thrown. value becomes the bar
     * height, ValueName the series and ValueCategory the category. A repeated series and category
     * pair replaces the earlier value.
     */
    private CategoryDataset buildDataset(ArrayList Values)
    {
     DefaultCategoryDataset dataset = new DefaultCategoryDataset();
     for(int i=0;i<Values.size();i++)
     {
       ChartValues CV=(ChartValues)Values.get(i);
      dataset.addValue(CV.value,CV.ValueName,CV.ValueCategory);
      
     }
   
        
     return dataset;
 }

   /**
    * Also assigns the chart field as a side effect. The cast to BarRenderer3D depends on
    * createBarChart3D installing that renderer type.
    */
   private JFreeChart buildChart(CategoryDataset dataset)
   {
     chart = ChartFactory.createBarChart3D(
        "Interface Packet Statistics",
        "",
        "Value", 
        dataset, 
        PlotOrientation.VERTICAL, 
        true, // legend
        true,  // tooltips
        false  // no URLs
        );
    
    CategoryPlot plot = chart.getCategoryPlot();
    plot.getDomainAxis();
    CategoryItemRenderer renderer = plot.getRenderer();
    renderer.setItemLabelsVisible(true);
    BarRenderer3D r =(BarRenderer3D)renderer;   
    r.setDrawBarOutline(false);
    r.setMaxBarWidth(1.8);
   
   return chart;
   }
        
    /**
     * Runs from the constructor; any exception is printed there and does not propagate.
     */
    private void buildLayout() throws Exception 
    {
       dataset=buildDataset(AL);
       chart=buildChart(dataset);
      chartPanel = new ChartPanel(chart);
      chartPanel.setPreferredSize(new Dimension(500, 400)); 
      this.setPreferredSize(new Dimension(1024, 768));
      this.setLayout(borderLayout1);
      this.add(chartPanel,BorderLayout.CENTER);
    }
}
