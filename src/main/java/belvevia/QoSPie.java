/*
 * Panel that draws a 3D pie of named values, with a 3D bar chart of rate values above it and a
 * labeled combo box below. The constructor fills the pie from a list of PieValues and starts the
 * bar chart empty. UpDateStats later rebuilds both datasets, charts and ChartPanels from fresh
 * lists and puts them back in the same BorderLayout regions. The combo box is a public field.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot3D;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer3D;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.util.Rotation;

public class QoSPie extends JPanel{
	
    /**
     * UpDateStats replaces these together with their charts, so references held elsewhere go stale
     * after each update.
     */
    public ChartPanel chartPanel,chartPanelRate;
    public PieDataset dataset;
    public CategoryDataset dataset_rate;
    public JFreeChart chart_Rate;
    public JFreeChart chart;
    public String gTitle;

     /**
      * Field initializers, including borderLayout1 and FilterCombo declared at the bottom, run
      * before this body, so both are ready here.
      */
     public QoSPie(String Title,ArrayList AL) {
	 	 
        dataset = createPieDataset(AL);
        dataset_rate=createRateDataset(new ArrayList());
        chart_Rate=createRateChart(dataset_rate);
        chart = createPieChart(dataset,Title);
        gTitle=Title;
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(400, 270));
        chartPanel.setMinimumSize(new java.awt.Dimension(400, 270));
	 chartPanelRate= new ChartPanel(chart_Rate);
        chartPanelRate.setPreferredSize(new Dimension(100,270));
        chartPanelRate.setMaximumSize(new java.awt.Dimension(100, 2700));
	 // Caps the drawing height, so a taller bar panel scales its chart instead of drawing it
	 // larger.
	 chartPanelRate.setMaximumDrawHeight(100);
	 
        JPanel FilterPanel=new JPanel();
	 this.setLayout(borderLayout1);
        
	
        JLabel comboLabel = new JLabel();
        comboLabel.setText("Parent Class");
        FilterCombo.setPreferredSize(new Dimension(90, 20));
	
        FilterPanel.add(comboLabel);
        FilterPanel.add(FilterCombo);
	 
        this.add(chartPanel, BorderLayout.CENTER);
	 this.add(chartPanelRate, BorderLayout.NORTH);
	 this.add(FilterPanel,BorderLayout.SOUTH);
	 
    }
    
    /* Rate vs total chart */
    private CategoryDataset createRateDataset(ArrayList Values) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
	  for (int i=0;i<Values.size();i++)
	    {ChartValues CV=(ChartValues)Values.get(i);
	     dataset.addValue(CV.value, CV.ValueName, CV.ValueCategory);
	    } 
	 
        
        return dataset;
    }
    
    /**
     * The old panels are removed before new ones are added, since adding into an occupied
     * BorderLayout region changes only the layout's reference and leaves the old child in the
     * container.
     */
    public void UpDateStats(ArrayList NewData,ArrayList rateData){
	 remove(chartPanelRate);
        dataset_rate=createRateDataset(rateData);
        chart_Rate=createRateChart(dataset_rate);
        chartPanelRate=new ChartPanel(chart_Rate);
	   
	 remove(chartPanel);
        dataset=createPieDataset(NewData);
        chart=createPieChart(dataset,gTitle);
        chartPanel=new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(400, 270));
        chartPanel.setMinimumSize(new java.awt.Dimension(400, 270));
	 chartPanelRate.setPreferredSize(new Dimension(100,270));
        chartPanelRate.setMaximumSize(new java.awt.Dimension(100, 2700));
        add(chartPanel, BorderLayout.CENTER);
	 add(chartPanelRate, BorderLayout.NORTH);
	  repaint();
    
    }

    private PieDataset createSampleDataset() {        
        DefaultPieDataset result = new DefaultPieDataset();
        result.setValue("Java", new Double(43.2));
        result.setValue("Visual Basic", new Double(10.0));
        result.setValue("C/C++", new Double(17.5));
        result.setValue("PHP", new Double(32.5));
        result.setValue("Perl", new Double(0.0));
        return result;        
    }
    
    /**
     * Each PieValues becomes one slice keyed by Name; a repeated Name overwrites the earlier value
     * instead of adding a slice.
     */
    private PieDataset createPieDataset(ArrayList AL) {        
        DefaultPieDataset result = new DefaultPieDataset();
	  for (int i=0;i<AL.size();i++)
	    { PieValues PV=(PieValues)AL.get(i);
	      result.setValue(PV.Name, PV.Value);
	    } 
        return result;        
    }
    
    
    /* Pie Chart */
    private JFreeChart createPieChart(PieDataset dataset,String Title) {        
        // The flags after the dataset turn on the legend and tooltips and leave URLs off.
        JFreeChart chart = ChartFactory.createPie3DChart(
            Title, dataset, true, true, false); 
        PiePlot3D plot = (PiePlot3D) chart.getPlot();
        // The first slice starts at 270 degrees and slices run clockwise; 0.5 alpha draws them
        // half transparent.
        plot.setStartAngle(270);
        plot.setDirection(Rotation.CLOCKWISE);
        plot.setForegroundAlpha(0.50f);
	 // Shown in place of the pie when the dataset is empty, as with the dialog's initial Graph.
	 plot.setNoDataMessage("No data to display");
		 
        return chart;        
    }
    
    /* Rate vs Total Chart */
    private JFreeChart createRateChart(CategoryDataset dataset) {
	 // The result is also stored in the chart_Rate field. The chart has an empty title and
	 // category-axis label, a value axis labeled Value, vertical bars, a legend and tooltips.
	 chart_Rate = ChartFactory.createBarChart3D("", "",
            "Value", dataset, PlotOrientation.VERTICAL, true,true, false
        );
        
	CategoryPlot plot = chart_Rate.getCategoryPlot();
	 plot.getDomainAxis();
        CategoryItemRenderer renderer = plot.getRenderer();
	 // Item labels print each bar's value on it.
	 renderer.setItemLabelsVisible(true);
	 // The cast holds because createBarChart3D installs a BarRenderer3D.
	 BarRenderer3D r = (BarRenderer3D) renderer;
        r.setDrawBarOutline(false);
	  // Bars are limited to 5% of the available axis length, which keeps them thin.
	  r.setMaxBarWidth(.05);
	 
        return chart_Rate;
        
    }
    
    BorderLayout borderLayout1 = new BorderLayout();
    public JComboBox FilterCombo=new JComboBox();
     

}
