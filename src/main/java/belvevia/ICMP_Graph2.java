/*
 * Shows a list of ChartValues entries as a vertical 3D bar chart titled "Time Statistics", with a
 * legend and tooltips. The constructor builds a chart from the empty list AL, so the panel has
 * content before any data arrives. Each call to UpDateStats discards the current ChartPanel and
 * builds a new dataset, chart and panel from the given list. createChart also writes the chart
 * field itself.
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

/*
Console for the display of ICMP responses
 */
public class ICMP_Graph2 extends JPanel
{
	FlowLayout flowLayout1 = new FlowLayout();
	/**
	 * Stays empty; jbInit uses it to build the first chart with no bars.
	 */
	ArrayList AL = new ArrayList();
	CategoryDataset dataset;
	JFreeChart chart;
	ChartPanel chartPanel;
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();

	//Component initialization
	public ICMP_Graph2()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Expects a list of ChartValues, since any other element type fails the cast in createDataset.
	 * The new panel is added without a constraint, which BorderLayout places in CENTER, where
	 * jbInit put the first one.
	 */
	public void UpDateStats(ArrayList NewData)
	{
		remove(chartPanel);
		dataset=createDataset(NewData);
		chart = createChart(dataset);
		chartPanel = new ChartPanel(chart);
		add(chartPanel);
		repaint();
	}
	/**
	 * Each ChartValues becomes one cell, with ValueName as the row (series) key and ValueCategory
	 * as the column key; a repeated key pair overwrites the earlier value instead of adding a bar.
	 */
	private CategoryDataset createDataset(ArrayList Values)
	{
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		for(int i=0;i<Values.size();i++)
		{
			ChartValues CV=(ChartValues)Values.get(i);
			dataset.addValue(CV.value,CV.ValueName,CV.ValueCategory);
		}
		return dataset;
	}
	private JFreeChart createChart(CategoryDataset dataset)
	{
		chart = ChartFactory.createBarChart3D("Time Statistics", "", "Value", dataset, PlotOrientation.VERTICAL, true, true, false);
		CategoryPlot plot = chart.getCategoryPlot();
		plot.getDomainAxis();
		CategoryItemRenderer renderer=plot.getRenderer();
		renderer.setItemLabelsVisible(true);
		// The cast holds because createBarChart3D installs a 3D bar renderer.
		BarRenderer3D r= (BarRenderer3D) renderer;
		r.setDrawBarOutline(false);
		r.setMaxBarWidth(1.8);
		return chart;
	}
	//Component initialization
	private void jbInit() throws Exception
	{
		dataset = createDataset(AL);
		chart = createChart(dataset);
		chartPanel = new ChartPanel(chart);
		chartPanel.setPreferredSize(new java.awt.Dimension(500, 400));
		this.setPreferredSize(new Dimension(1024, 768));
		this.setLayout(borderLayout1);
		this.add(chartPanel, BorderLayout.CENTER);
	}
}
