/*
 * Panel that shows a vertical 3D JFreeChart bar chart titled "Packet Statistics", built from a
 * list of ChartValues. The constructor builds an empty chart from the empty AL list. UpDateStats
 * rebuilds the dataset, chart and ChartPanel from new data and swaps the new panel in for the old
 * one.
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

public class ICMP_Graph extends JPanel{

  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Empty list used only to build the first, empty chart.
   */
  ArrayList AL = new ArrayList();
  CategoryDataset dataset;
  JFreeChart chart;
  ChartPanel chartPanel;
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();

  public ICMP_Graph() {
    try {
      initializeComponents();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void UpDateStats(ArrayList NewData)
  {
     // The old panel is removed before the new one is added. add without a constraint puts the new
     // panel in the BorderLayout CENTER slot that the first panel held.
     this.remove(chartPanel);
     dataset = createDataset(NewData);
     chart = createChart(dataset);
     chartPanel = new ChartPanel(chart);
     this.add(chartPanel);
     this.repaint();
  }

  private CategoryDataset createDataset(ArrayList Values) {

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for(int i=0;i<Values.size();i++)
        {
            ChartValues CV = (ChartValues)Values.get(i);
            // ValueName becomes the series (row key) and ValueCategory the x-axis category (column
            // key). A repeated name/category pair overwrites the earlier value.
            dataset.addValue(CV.value,CV.ValueName,CV.ValueCategory);
        }
        return dataset;
  }

  private JFreeChart createChart(CategoryDataset dataset) {
        // Also stores the result in the chart field. The BarRenderer3D cast relies on
        // createBarChart3D installing that renderer, and item labels print each value on its bar.
        chart = ChartFactory.createBarChart3D(
            "Packet Statistics",    // chart title
            "",        // domain axis label
            "Value",           // range axis label
            dataset,                    // data
            PlotOrientation.VERTICAL,   // orientation
            true,                       // include legend
            true,                       // tooltips
            false                       // urls
        );
        CategoryPlot plot = (CategoryPlot) chart.getCategoryPlot();
        plot.getDomainAxis();
        CategoryItemRenderer renderer = plot.getRenderer();
        renderer.setItemLabelsVisible(true);
        BarRenderer3D r = (BarRenderer3D)renderer;
        r.setDrawBarOutline(false);
       r.setMaxBarWidth(1.8);
       return chart;
  }


  /**
   * Starts from the empty AL list, so the chart shows no bars until UpDateStats is called.
   */
  private void initializeComponents() throws Exception {
    dataset = createDataset(AL);
    chart = createChart(dataset);
    chartPanel = new ChartPanel(chart);
    chartPanel.setPreferredSize(new Dimension(500, 400));

    this.setPreferredSize(new Dimension(1024,768));
    this.setLayout(borderLayout1);
    this.add(chartPanel,BorderLayout.CENTER);
  }
}
