/*
 * A DataTrx2 item with an extra id fixed at construction, plus a settable ket1 note and total
 * cost. getTotalModal passes the field through LocalDecimal.getNewIfNull, which covers the case
 * where setTotalModal was never called.
 */
package com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.CartTrx2;

import com.ralnovia.zetaccounting.akuntool.datatrx2.DataTrx2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

public class DataTransit2 extends DataTrx2 {
    private final String id;
    private LocalDecimal totalModal;
    private String ket1;

    public DataTransit2(String id, String itemId, String nama) {
        super(itemId, nama);
        this.id = id;
    }

    public void setKet1(String ket1) {
        this.ket1 = ket1;
    }

    public void setTotalModal(LocalDecimal totalModal) {
        this.totalModal = totalModal;
    }

    public String getId() {
        return id;
    }

    public String getKet1() {
        return ket1;
    }

    public LocalDecimal getTotalModal() {
        return LocalDecimal.getNewIfNull(totalModal);
    }
}
