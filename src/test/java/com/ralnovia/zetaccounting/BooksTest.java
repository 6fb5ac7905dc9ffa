/*
 * Drives the close-the-books screen and the recalculation setting in a Robolectric run and checks
 * the results by querying the database directly. Each test starts a company with
 * TestApp.firstStart, seeds records through TestDb, and taps through the screen that
 * tutupBukuScreen opens. Results are read back with TestDb.num and TestDb.str. soldAndReturned
 * builds the sale-and-return records shared by tests b and c, and bbuRetur captures the ledger
 * rows of the returns as one comparable string.
 */
package com.ralnovia.zetaccounting;

import static com.ralnovia.zetaccounting.TestDb.num;
import static com.ralnovia.zetaccounting.TestDb.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.ralnovia.zetaccounting.Menu.ActivityMenu;
import com.ralnovia.zetaccounting.Metode.GetId;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.tabelinfo.item.TabReturBeliProduk;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

/** Recalculate all totals; close the books (empty, carrying balances, keeping the old ones). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // a_ checks the unpaid app before anything is bought
public class BooksTest {

    /**
     * Opens settings from the menu, taps the close-books entry and returns the activity it starts,
     * where the empty and carried-balance choices are tapped.
     */
    private static Activity tutupBukuScreen(ActivityMenu menu) {
        Activity setting = TestApp.setting(menu);
        TestApp.tapSetting(setting, R.string.capTutupPembukuan);
        return TestApp.next(setting);
    }

    @Test
    public void a_closesBooksEmptyOrCarryingBalancesAndKeepsOldBooksOnlyWhenPaid() throws Exception {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        String p1 = TestDb.produk("P1", "P1", 1000, 0, 10);
        TestDb.customer("Budi", "");
        // Sells 2 of P1's 10 units, costed at 1,000 each, to Budi for 3,000 with 1,000 paid, so
        // 2,000 stays owed.
        TestDb.jual("2024-01-10", "Budi", p1, 2, 3000, 1000);

        Activity dbBaru = tutupBukuScreen(menu);
        // unpaid: keeping the old books shows the premium message and stays off
        CheckBox simpan = dbBaru.findViewById(R.id.chSimpanPembukuanLamaDbBaru);
        // Before payment the keep-old-books box starts unchecked, and tapping it shows the premium
        // message instead of checking it.
        assertFalse(simpan.isChecked());
        assertEquals("Keep the old books", simpan.getText().toString());
        TestApp.tap(simpan);
        assertFalse(simpan.isChecked());
        assertTrue(TestApp.shows(dbBaru.getWindow().getDecorView(), dbBaru.getString(R.string.msgPremiumUser)));

        // carrying balances: stock, receivable and cash become opening values, sales are gone
        TestApp.tutupBuku(dbBaru, R.id.lldbModal);
        // Carried over: 10 − 2 = 8 units at 1,000 give qawal 8 and mawal 8,000. Budi's 3,000 −
        // 1,000 = 2,000 becomes periodelalu and the debit of ledger row 11. The 1,000 received
        // becomes the cash opening balance, and the company row stays single.
        assertEquals("0", str("select count(*) from jualproduk"));
        assertEquals(8, num("select qawal from dataproduk"), 0);
        assertEquals(8000, num("select mawal from dataproduk"), 0);
        assertEquals(2000, num("select periodelalu from datacustomer where nama = 'Budi'"), 0);
        assertEquals(2000, num("select d from bbu where lineid = 11"), 0);
        assertEquals(1000, num("select awal from kas"), 0);
        assertEquals("1", str("select count(*) from dataperusahaan"));

        // empty books: only the default rows are left
        TestApp.tutupBuku(dbBaru, R.id.llDbKosong);
        // Closing empty removes every product and Budi, but one customer row and one cash row
        // remain.
        assertEquals("0", str("select count(*) from dataproduk"));
        assertEquals("0", str("select count(*) from datacustomer where nama = 'Budi'"));
        assertEquals("1", str("select count(*) from datacustomer"));
        assertEquals("1", str("select count(*) from kas"));

        // paid: the old books are kept under a dated name, a new company of the same name goes on
        TestApp.pay();
        TestDb.produk("P2", "P2", 500, 0, 4);
        // The current company id is read before the close so that the old and new companies can be
        // told apart afterwards.
        String lama = Aplikasi.getPerusahaan().getId();
        Activity dbBaru2 = tutupBukuScreen(menu);
        assertTrue(((CheckBox) dbBaru2.findViewById(R.id.chSimpanPembukuanLamaDbBaru)).isChecked());
        TestDb.detikBaru();
        TestApp.tutupBuku(dbBaru2, R.id.llDbKosong);
        String baru = Aplikasi.getPerusahaan().getId();
        assertFalse(lama.equals(baru));
        assertEquals("Toko Maju", str("select namaperusahaan from dataperusahaan where idperusahaan = '" + baru + "'"));
        // The old company is renamed with a parenthesised suffix after its name and keeps its one
        // product, while the new company starts with none.
        assertTrue(str("select namaperusahaan from dataperusahaan where idperusahaan = '" + lama + "'").startsWith("Toko Maju ("));
        assertEquals("1", str("select count(*) from dataproduk where idperusahaan = '" + lama + "'"));
        assertEquals("0", str("select count(*) from dataproduk where idperusahaan = '" + baru + "'"));
        // Property row 1 holds the id of the company now in use.
        assertEquals(baru, str("select isiString from properti where lineid = 1"));

        // a second close keeps the address and writes no "null"
        TestDb.detikBaru();
        TestApp.tutupBuku(tutupBukuScreen(menu), R.id.llDbKosong);
        // In SQLite a NULL operand makes the whole || result NULL, so this holds only if phone and
        // email are empty strings and the address carried over unchanged.
        assertEquals("Jl. Mawar 1", str("select alamat || tlp || email from dataperusahaan where idperusahaan = '"
                + Aplikasi.getPerusahaan().getId() + "'"));
    }

    /** Paid; Budi bought 2 of product P1 (10 at 1,000) and brought 1 back; returns P1's id. */
    private static String soldAndReturned() {
        TestApp.pay();
        String p1 = TestDb.produk("P1", "P1", 1000, 0, 10);
        TestDb.customer("Budi", "");
        // 3,000 total with 1,000 paid; the return then lowers Budi's debt from 2,000 to 1,000 and
        // raises stock from 8 to 9, as test c asserts.
        TestDb.jual("2024-01-10", "Budi", p1, 2, 3000, 1000);
        TestDb.returJual("2024-01-11", "Budi", p1);
        return p1;
    }

    /**
     * Ledger line ids whose totals test b snapshots before and after recalculation.
     */
    private static final int[] RETUR = {2101, 221, 202, 102, 722, 2207, 107, 701};

    private static String bbuRetur() {
        StringBuilder b = new StringBuilder();
        // Each row is written as id=d+k followed by a space, so a change on either side of any
        // listed row changes the string.
        for (int id : RETUR) b.append(id).append('=').append(num("select d + k from bbu where lineid = " + id)).append(' ');
        return b.toString();
    }

    @Test
    public void b_recalculationRestoresBalancesPutOutOfStep() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        String p1 = soldAndReturned();
        // A purchase return of 1 P1 unit worth 1,000 to the default supplier, with 400 refunded
        // into cash on hand, is filled in field by field and inserted directly.
        TabReturBeliProduk rb = new TabReturBeliProduk(menu);
        rb.tgl.setValueDb("2024-01-12");
        rb.trxid.setValueDb("2024-01-12 08:00:00");
        rb.supplierid.setValueDb(GetId.item(" Default Supplier"));
        rb.produkid.setValueDb(p1);
        rb.idkas.setValueDb(GetId.item(" cash on hand"));
        rb.q.setValueDb(1.0);
        rb.jumlah.setValueDb(1000.0);
        rb.refund.setValueDb(400.0);
        Metode.insertData1("2024-01-12");
        TestDb.insert(rb);
        // Snapshot of the return rows, taken before the balances below are overwritten and
        // compared again after recalculation.
        String retur = bbuRetur();
        assertEquals("2101=1500.0 221=1500.0 202=500.0 102=500.0 722=1000.0 2207=1000.0 107=400.0 701=400.0 ", retur);

        // Stock, customer and supplier balances, cash debits and credits, and ledger row 51's
        // credit are all overwritten. The supplier balance is read first to serve as the expected
        // value.
        Aplikasi.getDb().execSQL("update dataproduk set stok = 99, mstok = 0");
        double hutang = num("select sisa from datasupplier");
        Aplikasi.getDb().execSQL("update datacustomer set sisa = 0");
        Aplikasi.getDb().execSQL("update datasupplier set sisa = 0");
        Aplikasi.getDb().execSQL("update kas set d = 0, k = 0");
        Aplikasi.getDb().execSQL("update bbu set k = 0 where lineid = 51");

        // Recalculation runs from settings and only proceeds after OK in its confirmation dialog.
        TestApp.tapSetting(TestApp.setting(menu), R.string.capRekalkulasi);
        TestApp.tap(TestApp.dialogWith(R.id.tvPesanDK).findViewById(R.id.btnOk));
        // Rebuilt from the records: stock 10 − 2 + 1 − 1 = 8 worth 8,000, and Budi owes 1,000.
        // Cash in is 1,000 + 400 refund = 1,400 and cash out is 500. Row 51 gets a credit of 3,000
        // from the sale.
        assertEquals(8, num("select stok from dataproduk"), 0);
        assertEquals(8000, num("select mstok from dataproduk"), 0);
        assertEquals(1000, num("select sisa from datacustomer where nama = 'Budi'"), 0);
        assertEquals("the purchase return still lowers what is owed", hutang, num("select sisa from datasupplier"), 0);
        assertEquals(1400, num("select d from kas"), 0);
        assertEquals(500, num("select k from kas"), 0);
        assertEquals(3000, num("select k from bbu where lineid = 51"), 0);
        assertEquals(retur, bbuRetur());
    }

    @Test
    public void c_newPeriodsLeaveNoSalesReturnBehind() {
        ActivityMenu menu = TestApp.firstStart("Toko Maju", "Jl. Mawar 1");
        String p1 = soldAndReturned();
        // Stock 9 and Budi's 1,000 confirm the fixture before the close.
        assertEquals(9, num("select stok from dataproduk"), 0);
        assertEquals(1000, num("select sisa from datacustomer where nama = 'Budi'"), 0);
        TestDb.peralatan("2024-01-05", "Oven", 2, 100000, 0, 0); // two ovens on credit, one broke
        TestDb.rusak("2024-01-20", "Oven");

        // paid, but the user chooses not to keep the old books
        Activity dbBaru = tutupBukuScreen(menu);
        CheckBox simpan = dbBaru.findViewById(R.id.chSimpanPembukuanLamaDbBaru);
        simpan.performClick();
        assertFalse(simpan.isChecked());
        // Balances are carried without keeping the old books. The return record is cleared, but
        // its effects stay in the opening values: 9 units, 1,000 owed, cash 1,000 − 500 = 500. The
        // broken-oven expense goes, and 2 − 1 = 1 oven carries over.
        TestApp.tutupBuku(dbBaru, R.id.lldbModal);
        assertEquals("0", str("select count(*) from returjual"));
        assertEquals(9, num("select qawal from dataproduk"), 0);
        assertEquals(9, num("select stok from dataproduk"), 0);
        assertEquals(1000, num("select sisa from datacustomer where nama = 'Budi'"), 0);
        assertEquals(500, num("select awal + d - k from kas"), 0);
        assertEquals("0", str("select count(*) from bebanperalatanrusak"));
        assertEquals(1, num("select qawal from peralatanawal"), 0);

        // A return and a breakage made in the new period must also be cleared by the empty close,
        // along with products, Budi and equipment.
        TestDb.returJual("2024-02-11", "Budi", p1);
        TestDb.rusak("2024-02-12", "Oven");
        TestApp.tutupBuku(dbBaru, R.id.llDbKosong);
        assertEquals("0", str("select count(*) from returjual"));
        assertEquals("0", str("select count(*) from dataproduk"));
        assertEquals("0", str("select count(*) from datacustomer where nama = 'Budi'"));
        assertEquals("0", str("select count(*) from dataperalatan"));
    }
}
