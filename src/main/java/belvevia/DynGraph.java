/*
 * Shows live per-interface receive and transmit rates in a modal dialog as two stacked time-series
 * subplots that share one hidden time axis. The caller passes in the interface names once, then
 * repeatedly pushes index-aligned rate arrays through UpdateValues. A java.util.Timer task samples
 * the latest arrays every 500 ms and appends one point per interface to each series. Pressing
 * Escape cancels that timer and then disposes the dialog.
 */
package belvevia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.general.SeriesException;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

public class DynGraph extends JDialog implements ActionListener {

    /**
     * One series per interface, at the same index as the Ifaces array passed to the constructor;
     * createChart fills it.
     */
    private TimeSeries[] rxSeries;

    private TimeSeries[] txSeries;
    /**
     * Latest rates handed in by UpdateValues and read on the timer thread; these stay null until
     * the first call.
     */
    long[] LocalValsRx;
    long[] LocalValsTx;
    private double minRange = 100;

    private double maxRange = 500;
    /**
     * Owns the background thread that runs MilliUpdate; cancel stops it for good, because a
     * cancelled Timer cannot be scheduled again.
     */
    Timer pt = null;
    JFreeChart chart;

    /**
     * Builds the chart before scheduling the timer, so the task never indexes an empty series
     * array; the first sample runs at once (delay 0), then every 500 ms.
     */
    public DynGraph(Frame parent, String[] Ifaces) {
        super(parent, true);
        pt = new Timer();

        // escape closing
        KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);

        // Stops the timer before disposing, so no more points are appended to a closed dialog.
        Action escapeAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                cancel();
                dispose();
            }
        };

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component has focus.
        this.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escapeKeyStroke, "ESCAPE");
        this.getRootPane().getActionMap().put("ESCAPE", escapeAction);

        this.setTitle("Current Throughput");

        
        TimeSeriesCollection dataset2 = null;
        chart = createChart(Ifaces);
        chart.setBackgroundPaint(
                new GradientPaint(0, 0, Color.white, 0, 1000, Color.blue));

        // Put everything together
        JPanel content = new JPanel(new BorderLayout());
        ChartPanel chartPanel = new ChartPanel(chart);
        content.add(chartPanel);

        JPanel buttonPanel = new JPanel(new FlowLayout());
        chartPanel.setPreferredSize(new java.awt.Dimension(500, 270));
        setContentPane(content);

        // updates graphs in 500 milli secs intervall
        pt.scheduleAtFixedRate(new MilliUpdate(), 0, 500);
    }

    private JFreeChart placeholderChart() {
        return null;
    }

    /**
     * Creates a receive collection and a transmit collection, each with one series per interface
     * name, so the legend lists the interface names.
     */
    private JFreeChart createChart(String[] Ifaces) {
        rxSeries = new TimeSeries[Ifaces.length];
        txSeries = new TimeSeries[Ifaces.length];
        TimeSeriesCollection collectionRx = new TimeSeriesCollection();
        TimeSeriesCollection collectionTx = new TimeSeriesCollection();

        for (int i = 0; i < Ifaces.length; i++) {
            // The Millisecond Class is looked up once and cached in millisecondClass; later
            // iterations reuse the cached value.
            rxSeries[i] = new TimeSeries(Ifaces[i], (millisecondClass == null ? (millisecondClass = DynGraph.classForName("org.jfree.data.time.Millisecond")) : millisecondClass));
            txSeries[i] = new TimeSeries(Ifaces[i], (millisecondClass == null ? (millisecondClass = DynGraph.classForName("org.jfree.data.time.Millisecond")) : millisecondClass));
            collectionRx.addSeries(rxSeries[i]);
            collectionTx.addSeries(txSeries[i]);
        }

        TimeSeriesCollection dataset1 = collectionRx;
        TimeSeriesCollection dataset2 = collectionTx;

        XYItemRenderer renderer1 = new StandardXYItemRenderer();
        NumberAxis rangeAxis1 = null;
        // The unit in the axis label depends on IkarusStaticConf.VENDOR: the value 23 selects
        // Kbyte/sec, any other value selects bytes/sec.
        if (IkarusStaticConf.VENDOR == 23) {
            rangeAxis1 = new NumberAxis("Rx Rate (Kbyte/sec)");
        } else {
            rangeAxis1 = new NumberAxis("Rx Rate (bytes/sec)");
        }
        XYPlot subplot1 = new XYPlot(dataset1, null, rangeAxis1, renderer1);
        subplot1.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);

        XYItemRenderer renderer2 = new StandardXYItemRenderer();
        NumberAxis rangeAxis2 = null;
        if (IkarusStaticConf.VENDOR == 23) {
            rangeAxis2 = new NumberAxis("Tx Rate (Kbyte/sec)");
        } else {
            rangeAxis2 = new NumberAxis("Tx Rate (bytes/sec)");
        }
        // Only the transmit axis drops zero from its auto range; the receive axis keeps the
        // NumberAxis default.
        rangeAxis2.setAutoRangeIncludesZero(false);
        // Reuses renderer1, so series i is drawn with the same renderer in both subplots; MyPlot
        // adds no legend items of its own.
        MyPlot subplot2 = new MyPlot(dataset2, null, rangeAxis2, renderer1);
        subplot2.setRangeAxisLocation(AxisLocation.TOP_OR_LEFT);

        CombinedDomainXYPlot plot = new CombinedDomainXYPlot(new NumberAxis("Domain"));
        ValueAxis xaxis = plot.getDomainAxis();
        xaxis.setLabel("");
        xaxis.setVisible(false);
        xaxis.setAutoRange(true);
        // The hidden axis shows a sliding window of 60,000 ms, so at two samples a second about
        // 120 points per series are visible.
        xaxis.setFixedAutoRange(1.0 * 60 * 1000);

        plot.setGap(10.0);
        // Equal weights give both subplots the same height.
        plot.add(subplot1, 1);
        plot.add(subplot2, 1);
        plot.setOrientation(PlotOrientation.VERTICAL);
        return new JFreeChart("CombinedDomainXYPlot Demo",
                JFreeChart.DEFAULT_TITLE_FONT, plot, true);
    }

    public void SetChartTitle(String title) {
        chart.setTitle(title);
    }

    void cancel() {
        pt.cancel();
    }

    public void actionPerformed(ActionEvent e) {

        boolean add1 = false;
        boolean add2 = false;
            add1 = true;
    }

    /**
     * Stores the array references without copying them, so the next timer tick plots whatever the
     * arrays hold at that moment; the loop length comes from the receive array.
     */
    public void UpdateValues(long[] ValsRx, long[] ValsTx) {
        LocalValsRx = ValsRx;
        LocalValsTx = ValsTx;
    }

    /**
     * Turns the checked ClassNotFoundException into an error, so the lookup can be used inline in
     * an expression.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }
    // cached Class of the Millisecond time period used by the series
    static Class millisecondClass;

    public class MyPlot extends XYPlot {

        public MyPlot(XYDataset x, ValueAxis y, ValueAxis z, XYItemRenderer f) {
            super(x, y, z, f);
        }

        /**
         * Returning an empty collection keeps the transmit subplot out of the legend, so each
         * interface appears there once.
         */
        public LegendItemCollection getLegendItems() {
            LegendItemCollection result = new LegendItemCollection();

            return result;
        }
    }

    // UPDATES ///////////////////////////////////////////////////////
    class MilliUpdate extends TimerTask {

        MilliUpdate() {
        }

        /**
         * Runs on the Timer thread; each call stamps the points with the current millisecond. A
         * NullPointerException before the first UpdateValues call is ignored. A SeriesException,
         * raised when a period is already present in the series, is printed.
         */
        public void run() {
            try {
                for (int i = 0; i < LocalValsRx.length; i++) {
                    rxSeries[i].add(new Millisecond(), LocalValsRx[i]);
                    txSeries[i].add(new Millisecond(), LocalValsTx[i]);
                }
            } catch (NullPointerException exe) {
            } catch (SeriesException ex) {
                ex.printStackTrace();
            }
        }
    }
    ////////////////////////////////////////////////////////////////////////////////
}
