/*
 * Tests the report chart screens. A sale of 2 at 15,000 (cost 10,000) is entered, then total sales
 * and COGS are ticked in the item list. The chart screen is then driven through its spinners and
 * checkboxes. data() reads the ChartData a chart was given, ys() flattens one series to a string,
 * and pilih() selects a spinner item and idles. A second test buys equipment, marks one unit
 * damaged, and checks the asset-expense line.
 */
package com.ralnovia.zetaccounting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.MetStr;
import com.ralnovia.zetaccounting.data.Values;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.List;

/** Bar, line and pie charts over a date range, from a sale entered in the sale form. */
@RunWith(RobolectricTestRunner.class)
public class ReportChartTest {
    /** What the screen handed to a chart (the stand-in keeps it in its data field). */
    private static ChartData<?> data(Activity a, int id) {
        // Fails unless the chart is visible, then reads its field named data by reflection.
        View chart = a.findViewById(id);
        assertEquals(View.VISIBLE, chart.getVisibility());
        return ReflectionHelpers.getField((Chart<?>) chart, "data");
    }

    /** The y values of series {@code s}, in x order. */
    private static String ys(ChartData<?> d, int s) {
        StringBuilder b = new StringBuilder();
        // Each y value is cut to a long, so 30000.0 prints as 30000.
        for (Entry e : ((IDataSet<?>) d.getDataSets().get(s)).getEntries()) b.append((long) e.getY()).append(' ');
        return b.toString().trim();
    }

    /**
     * The selection listener runs through the looper, so the idle is needed before the charts are
     * read.
     */
    private static void pilih(Activity a, int spinner, int pos) {
        ((Spinner) a.findViewById(spinner)).setSelection(pos);
        TestApp.idle();
    }

    @Test
    public void chartsOfTheLastSevenDays() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "");
        TestDb.produk("P1", "P1", 10000, 15000, 5);
        TestApp.sell(menu, null, "P1", "2", null, null);
        TestApp.fab(menu, R.id.fabRepor1, R.id.fab3);
        Activity list = TestApp.next(menu);
        RecyclerView rv = list.findViewById(R.id.rv);
        String items = TestApp.lines(rv);
        // Sales are 30,000 = 2 x 15,000 and COGS is 20,000 = 2 x 10,000.
        assertTrue(items, items.contains("|" + list.getString(R.string.capJumJual) + "|30,000|"));
        assertTrue(items, items.contains("|" + list.getString(R.string.capHpp) + "|20,000|"));
        TestApp.tap(TestApp.row(rv, 1).findViewById(R.id.chItemCheck)); // total sales
        TestApp.tap(TestApp.row(rv, 2).findViewById(R.id.chItemCheck)); // COGS
        TestApp.tap(list.findViewById(R.id.btnOkChart));
        Activity chart = TestApp.next(list);

        // Index 2 gives seven daily points, oldest first, so only the last one holds today's sale.
        pilih(chart, R.id.spnTglChart, 2); // the last 7 days, today last
        ChartData<?> line = data(chart, R.id.lineChart); // two items: line (no bar offered)
        assertEquals("0 0 0 0 0 0 30000", ys(line, 0));
        assertEquals("0 0 0 0 0 0 20000", ys(line, 1));
        pilih(chart, R.id.spnChart, 1);
        // With more than one item, the pie has one slice per item, summed over the range.
        assertEquals("30000 20000", ys(data(chart, R.id.pieChart), 0)); // a slice per item

        TestApp.tap(TestApp.row(chart.findViewById(R.id.rv), 1).findViewById(R.id.chItemCheck)); // COGS off
        // With one item left, the pie has one slice per day: seven entries, today's at index 6,
        // labelled in the Values.tglBiasa format.
        List<PieEntry> days = ((PieData) data(chart, R.id.pieChart)).getDataSet().getEntries(); // a slice per day
        assertEquals(7, days.size());
        assertEquals(30000, days.get(6).getValue(), 0);
        assertEquals(MetStr.dateToString(new Date(), Values.tglBiasa), days.get(6).getLabel());
        pilih(chart, R.id.spnChart, 0);
        // The bar chart shows the same daily sales series as the line chart.
        assertEquals("0 0 0 0 0 0 30000", ys(data(chart, R.id.barChart), 0));
    }

    /** Equipment bought in 2024 and used up in its first day of depreciation, one broken today: the insurance is a gain. */
    @Test
    public void damageAfterTheLastDepreciationIsAnAssetExpense() {
        ActivityMenu menu = TestApp.firstStart("Toko Alat", "");
        TestApp.pay(); // equipment and dates are premium
        TestDb.supplier("Sumber", "");
        Activity in = TestApp.input(menu, R.id.fabInput1, R.id.fab2, 2);
        TestApp.tap(in.findViewById(R.id.edtAutoTgl));
        // The month is zero-based, so 0 gives the 2024-01-01 date asserted below.
        TestApp.pickDate(2024, 0, 1);
        TestApp.pick(in.findViewById(R.id.actIdAutoPeople), "Sumber");
        TestApp.type(in, R.id.tiedtKodeAset, "L1");
        TestApp.type(in, R.id.tiedtNamaAset, "Laptop");
        // Two units at 3,000 each give a cost of 6,000.
        TestApp.type(in, R.id.tiedtQAset, "2");
        TestApp.type(in, R.id.tiedtHarsatAset, "3000");
        TestApp.type(in, R.id.tiedtBebanSusutAset, "10000");
        TestApp.click(in, R.id.btnAdd);
        TestApp.close(menu, in);
        TestApp.close(menu, TestApp.peralatanRusak(menu, "Laptop", "1", "500", "jatuh"));
        // All 6,000 was depreciated in one row on the purchase day, so the damage comes after the
        // last depreciation.
        assertEquals("2024-01-01:6000.0", TestDb.str("select group_concat(tgl || ':' || jumlah) from penyusutanperalatan"));
        // The 500 entered with the damage is stored as -500.
        assertEquals(-500, TestDb.num("select jumlah from dataperalatanrusak"), 0);

        TestApp.fab(menu, R.id.fabRepor1, R.id.fab3);
        Activity list = TestApp.next(menu);
        String items = TestApp.lines(list.findViewById(R.id.rv));
        // The asset expense is 5,500 = 6,000 depreciation + (-500) damage.
        assertTrue(items, items.contains("|" + list.getString(R.string.capBebanAset) + "|5,500|"));
    }
}
