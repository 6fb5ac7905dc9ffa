package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.db.querydb.QueryTable;
import com.ralnovia.zetaccounting.db.update.UpdateV4;
import com.ralnovia.zetaccounting.db.update.updatev8.LogV8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A version-4 database (the schema UpdateV4 builds, with the untouched datamember and properti
 * tables) is opened by the app and upgraded step by step to version 11, keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    @SuppressWarnings("unchecked")
    private static void buatDbV4(File file) throws Exception {
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        Method v4 = UpdateV4.class.getDeclaredMethod("queryTabV4");
        v4.setAccessible(true);
        ArrayList<String> query = new ArrayList<>((ArrayList<String>) v4.invoke(null));
        // tables that no step up to version 7 changes: the member list (as LogV8 copies it) and properti
        query.add(LogV8.dataMember().replace("log_datamember", "datamember"));
        for (String q : QueryTable.getQuery()) if (q != null && q.contains("`properti`")) query.add(q);
        for (String q : query) db.execSQL(q);

        db.execSQL("insert into properti (lineid, ket, isiString) values (1, 'Nama Perusahaan', 'Toko Lama'),"
                + " (2, 'Alamat', 'Jl. Lama 2'), (3, 'Tlp', '0811'), (4, 'Customerid Default', ' Default Customer'),"
                + " (5, 'Supplierid Default', 'Default Supplier'), (6, 'Kategori Default', 'Default Category')");
        db.execSQL("insert into jeniskas values (' cash on hand', 'cash', '', '', '', 0, 0)");
        db.execSQL("insert into datacustomer values ('Budi', 'Jl. A', '0812', '', '', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)");
        db.execSQL("insert into dataproduk values ('P01', 'K01', 'Sabun', '', '', 1000, 1500, 2000, 10, 10000, 0, 0, 0, 0, 10, 10000)");
        db.execSQL("insert into pendapatanjenis values ('Jasa', 5000, '-')");
        db.execSQL("insert into kasawal values ('2020-01-02', '2020-01-02 10:00:00', '', '', ' cash on hand', 50000)");
        db.execSQL("insert into jualproduk values ('2020-01-03', '2020-01-03 10:00:00', 'Budi', 'P01', '', '',"
                + " 'eceran', 2, 2000, 0, 4000, '', 0, ' cash on hand', 4000)");
        // a price with cents
        db.execSQL("insert into jualproduk values ('2020-01-04', '2020-01-04 10:00:00', 'Budi', 'P01', '', '',"
                + " 'eceran', 1, 1000, 0, 1500.5, '', 0, ' cash on hand', 1500.5)");
        db.setVersion(4);
        db.close();
    }

    @Test
    public void version4DatabaseUpgradesTo11KeepingRows() throws Exception {
        buatDbV4(RuntimeEnvironment.getApplication().getDatabasePath("zetakt.db"));
        TestApp.runTasksInline();
        ActivityMenu menu = TestApp.start(ActivityMenu.class, new Intent());

        SQLiteDatabase db = Aplikasi.getDb();
        assertEquals(11, db.getVersion());
        // the company comes from the old properti rows, so the menu opens on it (no company screen)
        assertEquals("Jl. Lama 2", str("select alamat from dataperusahaan where namaperusahaan = 'Toko Lama'"));
        assertEquals("Toko Lama", Aplikasi.getPerusahaan().getTitle().toString());
        assertEquals("Toko Lama", ((TextView) menu.findViewById(R.id.tvTitleToolbar)).getText().toString());
        String id = Aplikasi.getPerusahaan().getId();
        assertEquals("Budi", str("select nama from datacustomer where customerid = 'Budi-" + id + "'"));
        assertEquals("Sabun", str("select namaproduk from dataproduk where produkid = 'P01-" + id + "'"));
        assertEquals("Jasa", str("select nama from pendapatanjenis"));
        assertEquals(4000.0, Double.parseDouble(str("select jumproduk from jualproduk where idperusahaan = '" + id + "'"
                + " and customerid = 'Budi-" + id + "' and idkas = ' cash on hand-" + id + "'")), 0);
        assertEquals(1500.5, Double.parseDouble(str("select jumproduk from jualproduk where tgl = '2020-01-04'")), 0);
        // version 11: cash accounts in kas, with the opening cash; return tables; depreciation
        assertEquals(50000.0, Double.parseDouble(str("select awal from kas where idkas = ' cash on hand-" + id + "'")), 0);
        // every table of a new version-11 database is there
        int n = 0;
        for (String q : QueryTable.getQuery()) {
            Matcher m = Pattern.compile("CREATE TABLE [`\\[](\\w+)").matcher(q == null ? "" : q);
            if (!m.find()) continue;
            n++;
            assertEquals(m.group(1), "1",
                    str("select count(*) from sqlite_master where type = 'table' and name = '" + m.group(1) + "'"));
        }
        assertTrue(n > 30);
        assertEquals("0", str("select count(*) from sqlite_master where name in ('jeniskas', 'kasawal')"));
        assertTrue(Integer.parseInt(str("select count(*) from sqlite_master where type = 'trigger' and tbl_name = 'returjual'")) > 0);
    }
}
