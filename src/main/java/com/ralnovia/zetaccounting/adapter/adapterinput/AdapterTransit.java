/*
 * Shows a cart of DataTransit2 lines in a RecyclerView and lets the user raise, lower, type or
 * delete quantities, keeping the activity's total label and checkout button in step. Every edit
 * changes the in-memory list; deletes are only queued as SQL strings, and nothing is written until
 * executeUpdate runs the queued deletes and then an update for each remaining line. When the
 * activity's trx table is "jualproduk", quantities are checked against stock, over-stock lines are
 * flagged and block checkout through validQ, and updates also write cost and the line kind.
 * Listeners are wired per position at bind time, so each list change is followed by
 * notifyDataSetChanged to rebind them.
 */
package com.ralnovia.zetaccounting.adapter.adapterinput;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Aplikasi;
import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.Metode.Tos;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.activityutama.ActTransit;
import com.ralnovia.zetaccounting.akuntool.toolTrx.trx2.CartTrx2.DataTransit2;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogKonfirmasi;
import com.ralnovia.zetaccounting.dialog.DialogQty;
import com.ralnovia.zetaccounting.query.GetQuery;

import java.util.ArrayList;

public class AdapterTransit extends AdapterInput {

  private final ActTransit thisAct;
  /**
   * Delete statements built by delete, kept until executeUpdate runs them before the per-line
   * updates.
   */
  private final ArrayList<String> queryDelete;
  /**
   * Both flags are true only when the trx table name is "jualproduk": useStok turns on stock
   * checks and styling, useJenis the kind label and the extra update columns.
   */
  private final boolean useStok, useJenis;
  private OnQtyClickListener onQtyClickListener;
  private final ActTransit.LineTrans lineTrans;
  /**
   * Holds the reference returned by lineTrans.getList(); removals and quantity changes here act on
   * that list.
   */
  private final ArrayList<DataTransit2> dataTransit2s;
  /**
   * Checkout gate read by setEnableBtnCheckOut; starts true.
   */
  private boolean validQ = true;

  public AdapterTransit(ActTransit thisAct, ActTransit.LineTrans lineTrans) {

    this.lineTrans = lineTrans;
    this.thisAct = thisAct;
    dataTransit2s = lineTrans.getList();

    String namaTab = thisAct.tabTrx().namaTab();
    useStok = namaTab.equals("jualproduk");
    useJenis = namaTab.equals("jualproduk");

    queryDelete = new ArrayList<>();

    // Default quantity tap opens the quantity dialog; setOnQtyClickListener can replace this.
    setOnQtyClickListener(new OnQtyClickListener() {
      @Override
      public void onClick(int position, ViewHolder vh) {
        tampilDialogQTrx(position, vh);
      }
    });
  }

  /**
   * Sums qTrx over every line with the same item id, the asked line included, so stock checks see
   * the whole cart. Example: two lines of one item with 2 and 3 give 5.
   */
  public LocalDecimal getQItemCartTrx(String itemId){
    LocalDecimal qty = new LocalDecimal();

    for (DataTransit2 dataTransit : dataTransit2s) {
      if (dataTransit.getItemId().equals(itemId)) {
        qty = qty.tambah(dataTransit.getqTrx());
      }
    }
    return qty;
  }

  /**
   * Out-of-range positions are ignored. The delete statement matches the line id, escaped with
   * sqlEscapeString, plus the company filter, and is only queued. When Aplikasi.sudahDibeli() is
   * true the line is removed at once; otherwise removal waits for the confirmation dialog.
   * Removing the last line finishes the activity instead of refreshing.
   */
  private void delete(final int position) {
    if (getItemCount() > position) {
      String namaTab = thisAct.tabTransit().namaTab();
      String clause = (thisAct.tabTransit().pk().getKolom() + " = "
          + DatabaseUtils.sqlEscapeString(String.valueOf(dataTransit2s.get(position).getId())));
      final String query = "delete from " + namaTab
          + GetQuery.whereAnd(clause, GetQuery.filterPerusahaanid(namaTab));

      if (Aplikasi.sudahDibeli()) {
        queryDelete.add(query);
        if (getItemCount() > 0) {
          dataTransit2s.remove(position);
        }
        // Marks the result OK so the caller sees the cart changed; validQ is reset and
        // re-evaluated by the rebind.
        thisAct.setResult(Activity.RESULT_OK);
        validQ = true;
        if (dataTransit2s.size() > 0) {
          notifyDataSetChanged();
          setTotal();
        } else {
          thisAct.finish();
        }
      } else {
        // The dialog title and message use the line's name when it is non-null, else its item id.
        String namaTable = dataTransit2s.get(position).getNama();
        String itemId = dataTransit2s.get(position).getItemId();

        if (namaTable != null) {
          itemId = namaTable;
        }

        String judulHapus = itemId;
        String msgHapusData = thisAct.getString(R.string.msgKonfirmasiHapus) + itemId + "?";

        new DialogKonfirmasi(thisAct, judulHapus, msgHapusData) {
          @Override
          protected boolean reloadNaOnOkClick() {
            return true;
          }

          @Override
          protected void onOkClick() {
            queryDelete.add(query);

            dataTransit2s.remove(position);
            thisAct.setResult(Activity.RESULT_OK);
            validQ = true;

            if (dataTransit2s.size() > 0) {

              notifyDataSetChanged();
              setTotal();
            } else {
              thisAct.finish();
            }
          }
        }.show();
      }
    }
  }

  /**
   * Menonaktifkan button Check Out jika jumlah tidak valid
   */
  private void setEnableBtnCheckOut() {
    // validQ is set false only by setTextStyle, when an item's cart total exceeds stock. It turns
    // true again on delete or on a quantity change, and rebinding clears it if a line still exceeds.
    if (validQ == true) {
      thisAct.btnCheckOut.setEnabled(true);
      thisAct.btnCheckOut.setTextColor(thisAct.getResources().getColor(R.color.buttonText));
    } else {
      thisAct.btnCheckOut.setEnabled(false);
      thisAct.btnCheckOut.setTextColor(thisAct.getResources().getColor(R.color.colorLightGrey));
    }
  }

  // Dipanggil hanya pada saat bind
  private void setListener(final ViewHolder vh, final int position) {
    // Positions are captured at bind time, so a stale position would address the wrong line; each
    // list change calls notifyDataSetChanged so these are rewired.
    vh.tvQ.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onQtyClickListener.onClick(position, vh);
      }
    });

    vh.btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        delete(position);
      }
    });

    vh.btnPlus.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // The button state is applied before setTextStyle may clear validQ; the rebind queued by
        // setPlusLv reapplies both in bind order.
        setPlusLv(position, vh);
        setEnableBtnCheckOut();
        setTextStyle(position, vh);

      }
    });

    vh.btnMin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        setMinLv(position, vh);
        setEnableBtnCheckOut();
        setTextStyle(position, vh);

      }
    });

    vh.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MetImage.onClick(vh.imageView, dataTransit2s.get(position).getItemId(), thisAct);
      }
    });
  }

  private void setQ(int position, LocalDecimal q) {
    dataTransit2s.get(position).setqTrx(q);
  }

  /**
   * With stock on, the step is refused when the incremented cart total for this item would exceed
   * stock, compared as floats. Example: stock 5 and lines of 2 and 3 make a total of 5;
   * incremented it passes 5, so a toast shows and nothing changes.
   */
  private void setPlusLv(int position, ViewHolder vh) {

    DataTransit2 dataTransit = dataTransit2s.get(position);
    LocalDecimal qty = dataTransit.getqTrx();

    LocalDecimal qtyKeranjangUtama = getQItemCartTrx(dataTransit.getItemId());

    if (useStok == true && !(qtyKeranjangUtama.increase().floatValue() <= dataTransit.getqStok()
        .floatValue())) {
      Tos.Short(thisAct, thisAct.getString(R.string.msgStokTidakCukup));
    } else {
      // Only this line's quantity grows; amount, total and all rows are refreshed after it.
      LocalDecimal newQty = qty.increase();

      vh.tvQ.setText(newQty.floatToPlainString());
      setQ(position, newQty);
      setJum(position, vh);
      setTotal();
      notifyDataSetChanged();
      thisAct.setResult(Activity.RESULT_OK);
    }
  }

  /**
   * Metode.setMin works on the text in tvQ; on success the new quantity is read back from tvQ into
   * the line, otherwise a toast built from capQty and msgTidakBolehKosong is shown.
   */
  private void setMinLv(int position, ViewHolder vh) {

    if (Metode.setMin(vh.tvQ)) {
      setQ(position, LocalDecimal.valueOf(vh.tvQ));
      validQ = true;
      setJum(position, vh);
      setTotal();
      notifyDataSetChanged();
    } else {
      Tos.Short(thisAct, thisAct.getString(R.string.capQty) + thisAct.getString(
          R.string.msgTidakBolehKosong));
    }
  }

  /**
   * Line amount is price times quantity, stored on the line for setTotal and the update query.
   * Example: price 2500 and quantity 3 give 7500.
   */
  private void setJum(int position, ViewHolder vh) {
    DataTransit2 dataTransit = dataTransit2s.get(position);
    LocalDecimal jum = dataTransit.getHarga().kali(dataTransit.getqTrx());

    dataTransit.setJumTrx(jum);
    vh.tvJum.setText(jum.getFormatUangTv());
  }

  /**
   * Sums jumTrx over all lines; a zero total disables checkout, any other total enables it
   * regardless of validQ, and the following rebind reapplies validQ through setEnableBtnCheckOut.
   */
  public void setTotal() {
    LocalDecimal total = new LocalDecimal();
    for (DataTransit2 data : dataTransit2s) {
      total = total.tambah(data.getJumTrx());
    }

    if (total.doubleValue() == 0) {
      thisAct.btnCheckOut.setEnabled(false);
      thisAct.btnCheckOut.setTextColor(
          ContextCompat.getColor(thisAct, R.color.colorLightGrey));
    } else {
      thisAct.btnCheckOut.setEnabled(true);
      thisAct.btnCheckOut.setTextColor(ContextCompat.getColor(thisAct, R.color.buttonText));
    }

    thisAct.tvJum.setText(total.getFormatUangAkt());
  }

  /**
   * Compares the item's whole-cart quantity with its stock as floats: equal gives bold dark text,
   * more gives maroon text with a warning icon and clears validQ, less gives normal black text.
   * Without stock checks the text is always plain black.
   */
  private void setTextStyle(int position, ViewHolder vh) {
    DataTransit2 dataTransit = dataTransit2s.get(position);

    if (useStok) {
      LocalDecimal qtyKeranjangUtama = getQItemCartTrx(dataTransit.getItemId());
      if (qtyKeranjangUtama.floatValue() == dataTransit.getqStok().floatValue()) {
        vh.tvQ.setTextColor(thisAct.getResources().getColor(R.color.darkText));
        vh.tvQ.setTypeface(null, Typeface.BOLD);
        vh.tvQ.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      } else if (qtyKeranjangUtama.floatValue() > dataTransit.getqStok().floatValue()) {
        vh.tvQ.setTextColor(thisAct.getResources().getColor(R.color.colorMaroon));
        vh.tvQ.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning_r, 0);
        vh.tvQ.setTypeface(null, Typeface.BOLD);

        validQ = false;
      } else {
        vh.tvQ.setTextColor(thisAct.getResources().getColor(R.color.black));
        vh.tvQ.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        vh.tvQ.setTypeface(null, Typeface.NORMAL);
      }
    } else {
      vh.tvQ.setTextColor(thisAct.getResources().getColor(R.color.black));
      vh.tvQ.setTypeface(null, Typeface.NORMAL);
    }
  }

  /**
   * A unit price of exactly 1 makes the dialog title and hint ask for a total instead of a
   * quantity. A quantity of zero or less starts the dialog at 1, and the minimum accepted is 0.01.
   */
  public void tampilDialogQTrx(final int position, final ViewHolder vh) {
    DataTransit2 data = dataTransit2s.get(position);
    boolean harsatIs1 = data.getHarga().doubleValue() == 1;

    String judul = thisAct.getString(R.string.capInput) + " " + (harsatIs1
        ? thisAct.getString(R.string.capTotal) : thisAct.getString(R.string.capQty));

    LocalDecimal qty = data.getqTrx();

    if (qty.floatValue() <= 0) {
      qty = new LocalDecimal(1);
    }

    final DialogQty dialogQty = new DialogQty(thisAct);
    dialogQty.setHint(R.string.capQty);
    dialogQty.setJudul(judul);
    dialogQty.setCaption(data.getNama());
    dialogQty.setQtyAwal(qty);
    dialogQty.setQtyMinimum(new LocalDecimal("0.01"));
    dialogQty.setHint(harsatIs1 ? R.string.capTotal : R.string.capQty);
    dialogQty.setOnOkClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        LocalDecimal q = dialogQty.getQ();
        updateKeranjang(position, q, vh);
        setEnableBtnCheckOut();
        dialogQty.dismiss();
      }
    });
    dialogQty.setHarsat(data.getHarga());
    // With stock on, the dialog cap is what stock leaves after the item's other lines.
    if (useStok) {
      dialogQty.setLimit(limit(position));
    }
    dialogQty.show();
  }

  public void setOnQtyClickListener(OnQtyClickListener onQtyClickListener) {
    this.onQtyClickListener = onQtyClickListener;
  }

  /**
   * Runs queued deletes first, then builds and runs an update for every remaining line.
   */
  public void executeUpdate() {
    for (String sql : queryDelete) {
      Metode.executeDb(sql);
    }

    for (DataTransit2 transit2 : dataTransit2s) {
      Metode.executeDb(queryUpdateData(transit2));
    }
  }

  /**
   * Sets the typed quantity, resets validQ, then recomputes amount and total; the rebind re-runs
   * setTextStyle to flag any over-stock line.
   */
  private void updateKeranjang(int position, LocalDecimal qty, ViewHolder vh) {
    vh.tvQ.setText(qty.floatToPlainString());
    setQ(position, qty);
    validQ = true;
    setJum(position, vh);
    setTotal();
    notifyDataSetChanged();
  }

  /**
   * Builds an update keyed by the line id, with filterPerusahaanid("") as the second where part.
   * With useJenis it writes quantity, mjualproduk as cost times quantity, amount and jenis from
   * ket1; example: cost 1000 and quantity 3 give 3000. Otherwise it writes amount and writes
   * quantity only when the quantity column is not a calculated one.
   */
  private String queryUpdateData(DataTransit2 dataTransit2) {
    String tableName = thisAct.tabTransit().namaTab();
    String kolomId = thisAct.tabTransit().pk().getKolom();
    String kolomPerusahaanId = GetQuery.filterPerusahaanid("");
    String kolomQ = lineTrans.getKolomQTrx().getKolom();
    String kolomJum = lineTrans.getKolomJumTrx().getKolom();
    LocalDecimal qTrx = dataTransit2.getqTrx();
    String sql = "";

    if (useJenis) {
      LocalDecimal totalModal = dataTransit2.getTotalModal().kali(qTrx);
      String where = kolomId + " = "
          + DatabaseUtils.sqlEscapeString(String.valueOf(dataTransit2.getId()));

      sql = "update "+tableName+" set "
          +kolomQ+ " = " + qTrx.floatToPlainString() + ", "
          +"mjualproduk" + " = " + totalModal.doubleValue() + ", "
          +kolomJum+ " = " + dataTransit2.getJumTrx().doubleValue() + ", "
          +"jenis" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(dataTransit2.getKet1()))
          +GetQuery.whereAnd(where, kolomPerusahaanId);

    } else {
      String where = (kolomId + " = "
          + DatabaseUtils.sqlEscapeString(String.valueOf(dataTransit2.getId())));
      sql = "update "+tableName+" set " +
          (lineTrans.getKolomQTrx().kolomKalkulasi() ? "" : kolomQ + " = " + qTrx.floatToPlainString() + ", ")
          +kolomJum+ " = " + dataTransit2.getJumTrx().doubleValue()
          +GetQuery.whereAnd(where, kolomPerusahaanId);
    }

    // The statement is executed here, with a save-failure toast on failure, and also returned;
    // executeUpdate runs the returned string as well.
    if (!Metode.executeDb(sql)) {
      Tos.gagalSimpan(thisAct);
    }
    return sql;
  }

  public interface OnQtyClickListener {
    void onClick(int position, ViewHolder vh);
  }

  /**
   * Returns the shared line object itself, so changes made by the caller show in this adapter.
   */
  public DataTransit2 get(int position) {
    return dataTransit2s.get(position);
  }

  /**
   * Stock cap for one line: stock minus the quantities of the other lines with the same item id.
   * Example: stock 10 with another line of 4 gives 6.
   */
  private LocalDecimal limit(int position) {
    LocalDecimal qtyLain = new LocalDecimal();
    DataTransit2 data = dataTransit2s.get(position);

    for (int i = 0; i < dataTransit2s.size(); i++) {
      DataTransit2 dataLain = dataTransit2s.get(i);
      if (i != position && dataLain.getItemId().equals(data.getItemId())) {
        qtyLain = qtyLain.tambah(dataLain.getqTrx());
      }
    }

    return data.getqStok().kurang(qtyLain);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_keranjang_jual2, parent, false);
    return new ViewHolder(v);
  }

  /**
   * Rebinding resets each row's label, styling, listeners and checkout state from the list, so
   * every change relies on notifyDataSetChanged to reach the screen.
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    final ViewHolder vh = (ViewHolder) holder;
    DataTransit2 dataTransit = dataTransit2s.get(position);

    if (useJenis) {
      // ket1 equal to "Grosir" selects the wholesale label; any other value shows the retail one.
      vh.isGrosir = dataTransit.getKet1().equals("Grosir");

      if (vh.isGrosir) {
        vh.tvJenis.setText(thisAct.getString(R.string.capGrosir));
        vh.tvJenis.setTextColor(thisAct.getResources().getColor(R.color.darkText));
      } else {
        vh.tvJenis.setText(thisAct.getString(R.string.capEceran));
        vh.tvJenis.setTextColor(thisAct.getResources().getColor(R.color.black));
      }
    } else {
      vh.tvJenis.setVisibility(View.GONE);
    }

    // Styling runs before setEnableBtnCheckOut at the end of bind, so an over-stock row disables
    // checkout in the same pass.
    setTextStyle(position, vh);

    // ketika namaproduk tidak dipilih maka item id dibuat jadi terlihat besar
    if (dataTransit.getNama() != null && !dataTransit.getNama().isEmpty()) {
      Metode.setTextLabelEmpty(thisAct, vh.tvItemId, dataTransit.getItemId());
      Metode.setTextLabelEmpty(thisAct, vh.tvNama, dataTransit.getNama());
      vh.tvItemId.setVisibility(View.VISIBLE);
    } else {
      Metode.setTextLabelEmpty(thisAct, vh.tvNama, dataTransit.getItemId());
      vh.tvItemId.setVisibility(View.GONE);
    }
    // The unit price is shown only when it is above 1; a price of 1 or less leaves the label
    // empty.
    Metode.setTextLabelEmpty(thisAct, vh.tvHarsat, dataTransit.getHarga().doubleValue() > 1 ? dataTransit.getHarga().getFormatUangTv() : "");

    vh.tvQ.setText(dataTransit.getqTrx().floatToPlainString());
    vh.tvJum.setText(dataTransit.getJumTrx().getFormatUangTv());
    vh.imageView.setImageBitmap(
        MetImage.getBitmap(thisAct, dataTransit.getItemId()));

    // Alternating row background chosen by position.
    Metode.setBgOddEvenTab(thisAct, vh.layout, position, false);

    setListener(vh, position);
    setEnableBtnCheckOut();
  }

  @Override
  public int getItemCount() {
    return dataTransit2s.size();
  }

  /**
   * Holds the row's views; isGrosir is only set in bind when useJenis is on.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    Button btnDelete, btnMin, btnPlus;
    TextView tvJenis, tvItemId, tvNama, tvHarsat, tvQ, tvJum;
    ImageView imageView;
    LinearLayout layout;
    boolean isGrosir;

    ViewHolder(View v) {
      super(v);

      btnDelete = (Button) v.findViewById(R.id.btnDeleteKeranjangJual2);
      btnMin = (Button) v.findViewById(R.id.btnMinKeranjangJual2Lv);
      btnPlus = (Button) v.findViewById(R.id.btnPlusKeranjangJual2Lv);
      tvJenis = (TextView) v.findViewById(R.id.tvJenisKeranjangJual2Lv);
      tvQ = (TextView) v.findViewById(R.id.tvQKeranjangJual2Lv);
      tvItemId = (TextView) v.findViewById(R.id.tvProdukIdKeranjangJual2Lv);
      tvNama = (TextView) v.findViewById(R.id.tvNamaKeranjangJual2Lv);
      tvJum = (TextView) v.findViewById(R.id.tvJumKeranjangJual2Lv);
      tvHarsat = (TextView) v.findViewById(R.id.tvHarsatKeranjangJual2Lv);
      layout = (LinearLayout) v.findViewById(R.id.llKeranjangJual2);
      imageView = (ImageView) v.findViewById(R.id.civKeranjangJual2Lv);
    }
  }
}
