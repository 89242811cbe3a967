/*
 * Shows wireless packet counts as a vertical 3D bar chart in a Swing panel. The constructor fills
 * AL with fixed sample ChartValues and builds the first chart from them; UpDateStats later swaps
 * in a chart built from a caller-supplied list. Both paths run the same pipeline: createDataset
 * turns the list into a category dataset, createChart renders it, and the result is wrapped in a
 * new ChartPanel. The fields dataset, chart and chartPanel always hold the latest pipeline output.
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

public class WlessPktStatsGraph extends JPanel {
    FlowLayout flowLayout1 = new FlowLayout();

    /**
     * Raw list of ChartValues objects; it is only read by the constructor to build the initial
     * chart.
     */
    ArrayList AL = new ArrayList();

    CategoryDataset dataset;
    JFreeChart chart;
    ChartPanel chartPanel;
    BorderLayout borderLayout1 = new BorderLayout();

    public WlessPktStatsGraph() {

        //creating some data to show..
        AL.add( new ChartValues(25,"CTS","Management") );
        AL.add( new ChartValues(34,"Beacons","Management") );
        AL.add( new ChartValues(19,"Authentication Responses","Management") );
        AL.add( new ChartValues(29,"Association Responses","Management") );
        AL.add( new ChartValues(41,"ICMP","DATA") );
        AL.add( new ChartValues(33,"TCP","DATA") );
        AL.add( new ChartValues(39,"UDP","DATA") );

        //Create the initial Window
        dataset = createDataset(AL);
        chart = createChart(dataset);
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(450 , 300));
        this.setPreferredSize(new Dimension(600, 400));
        // BorderLayout lets the chart fill the panel center; UpDateStats later switches to
        // FlowLayout, which honors the 450x300 preferred size instead.
        this.setLayout(borderLayout1);
        this.add( chartPanel , BorderLayout.CENTER );
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

	public void UpDateStats(ArrayList NewData)
	{
		// The old ChartPanel must be removed first, otherwise each refresh would stack another
		// chart in the panel.
		remove(chartPanel);

                dataset = createDataset(NewData);
    	        chart = createChart(dataset);
	        chartPanel = new ChartPanel(chart);
        	chartPanel.setPreferredSize(new Dimension(450 , 300));
	        this.setPreferredSize(new Dimension(600, 400));
		this.setLayout(flowLayout1);
	        this.add( chartPanel );
		// Swing does not lay out or redraw a container on its own after children change, so both
		// calls are needed for the new chart to appear.
		revalidate();
		repaint();
	}

    /**
     * Each ChartValues becomes one cell, with ValueName as row key and ValueCategory as column
     * key; for example (25,"CTS","Management") puts 25 in row CTS, column Management. A repeated
     * name and category pair overwrites the earlier value, and an empty list yields an empty
     * dataset.
     */
    private CategoryDataset createDataset(ArrayList Values)
    {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (int i=0; i< Values.size(); i++)
        {
          ChartValues CV = (ChartValues)Values.get(i);
          dataset.addValue( CV.value,  CV.ValueName , CV.ValueCategory );
        }

        return dataset;
    }


    private JFreeChart createChart(CategoryDataset dataset) {

		// Also overwrites the chart field as a side effect; the last two flags turn tooltips on
		// and URL generation off.
		chart = ChartFactory.createBarChart3D(
            		"Wireless Packet Statistics",               // chart title
            		"Packets Category",               // domain axis label
            		"Value",                  // range axis label
            		dataset,                  // data
                        PlotOrientation.VERTICAL, // orientation
            		true,                     // include legend
            		true,
            		false
		);

		CategoryPlot plot = (CategoryPlot) chart.getCategoryPlot();
        	plot.getDomainAxis();
        	CategoryItemRenderer renderer = plot.getRenderer();
	        renderer.setItemLabelsVisible(true);
        	// The cast holds because the 3D bar chart factory installs a BarRenderer3D; 0.8 caps
        	// each bar at 80% of the axis length.
        	BarRenderer3D r = (BarRenderer3D) renderer;
	        r.setDrawBarOutline(false);
        	r.setMaxBarWidth(0.8);


        return chart;

    }

    private void jbInit() throws Exception {
    }
}
