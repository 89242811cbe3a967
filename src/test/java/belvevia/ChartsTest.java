/*
 * Checks that the chart classes fill their datasets from the values passed in and can render them.
 * DynGraph samples per-interface receive and transmit counters into a combined plot, and it is
 * built and disposed on the event thread. QoSPie and QoSGraph get their values through
 * UpDateStats. Every chart is drawn once offscreen to prove that it renders without an exception.
 */
package belvevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataset;
import org.junit.Test;

/** The chart classes, moved to JFreeChart 0.9.21, draw charts from given values. */
public class ChartsTest
{
    /**
     * Renders the chart into a 400x300 offscreen image; the width check only proves that rendering
     * finished, since any drawing failure would throw first.
     */
    static void drawn(org.jfree.chart.JFreeChart chart)
    {
        BufferedImage img = chart.createBufferedImage(400, 300);
        assertEquals(400, img.getWidth());
    }

    @Test
    public void throughputGraphSamplesAndDrawsEachInterface() throws Exception
    {
        // A one-element array lets the lambda run on the event thread and hand the constructed
        // graph back to the test thread.
        final DynGraph[] g = new DynGraph[1];
        SwingUtilities.invokeAndWait(() -> g[0] = new DynGraph(null, new String[] {"eth0", "wlan0"}));
        try
        {
            // Arrays are indexed like the interface names: eth0 gets rx 1500 and tx 700, and wlan0
            // gets rx 20 and tx 0.
            g[0].UpdateValues(new long[] {1500, 20}, new long[] {700, 0});
            // Subplot 0 holds the receive series and subplot 1 the transmit series, one series per
            // interface in constructor order.
            List subplots = ((CombinedDomainXYPlot) g[0].chart.getXYPlot()).getSubplots();
            final XYDataset rx = ((XYPlot) subplots.get(0)).getDataset(), tx = ((XYPlot) subplots.get(1)).getDataset();
            // Samples reach the datasets asynchronously, so this polls until wlan0's series (index
            // 1) has a point in both plots.
            DeviceFixture.waitFor(() -> rx.getItemCount(1) > 0 && tx.getItemCount(1) > 0);
            assertEquals("eth0", rx.getSeriesName(0));
            assertEquals(1500, rx.getYValue(0, 0), 0);
            assertEquals(20, rx.getYValue(1, 0), 0);
            assertEquals(700, tx.getYValue(0, 0), 0);
            g[0].SetChartTitle("Current Throughput of ap");
            assertEquals("Current Throughput of ap", g[0].chart.getTitle().getText());
            drawn(g[0].chart);
        }
        finally
        {
            // cancel is called before dispose, and dispose runs on the event thread, so no
            // sampling is left running against a disposed window.
            g[0].cancel();
            SwingUtilities.invokeAndWait(() -> g[0].dispose());
        }
    }

    @Test
    public void qosPieAndBarsHoldTheirValues() throws Exception
    {
        ArrayList pie = new ArrayList();
        pie.add(new PieValues("voice", Float.valueOf(60)));
        pie.add(new PieValues("data", Float.valueOf(40)));
        QoSPie p = new QoSPie("Bytes", pie);
        assertEquals(60f, p.dataset.getValue("voice").floatValue(), 0);
        drawn(p.chart);
        ArrayList next = new ArrayList(), rate = new ArrayList();
        next.add(new PieValues("voice", Float.valueOf(25)));
        rate.add(new ChartValues(128, "voice", "Rate"));
        // The update replaces the pie rather than merging into it: "data" is gone afterwards,
        // which is why the item count drops from 2 to 1.
        p.UpDateStats(next, rate);
        assertEquals(25f, p.dataset.getValue("voice").floatValue(), 0);
        assertEquals(1, p.dataset.getItemCount());
        // The rate values go to a separate category dataset, keyed by row "voice" and column
        // "Rate".
        assertEquals(128, p.dataset_rate.getValue("voice", "Rate").intValue());
        drawn(p.chart);
        drawn(p.chart_Rate);

        QoSGraph q = new QoSGraph();
        ArrayList bars = new ArrayList();
        bars.add(new ChartValues(300, "voice", "Kbits"));
        q.UpDateStats(bars);
        assertEquals(300, q.dataset.getValue("voice", "Kbits").intValue());
        drawn(q.chart);
    }
}
