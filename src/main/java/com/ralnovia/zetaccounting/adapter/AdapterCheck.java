/*
 * Shows a checkable list of ItemCheck rows in a RecyclerView. Clicking a row flips its item's
 * check state, redraws that row and reports the change to an optional listener. Whether rows
 * reserve an image area is decided once, when the adapter is built: if any item has a bitmap,
 * every row gets a sized, centered image slot. CaptionCheck holds the id, title and check state,
 * and ItemCheck adds a bitmap loaded by name and an amount. The checked items can be read back
 * with getItemSelected.
 */
package com.ralnovia.zetaccounting.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AdapterCheck extends RecyclerView.Adapter<AdapterCheck.ViewHolder> {
  private final ArrayList<ItemCheck> listItemChecks;
  private final Context context;
  private final boolean useImage;
  private OnCheckedChangeListener onCheckedChangeListener;

  /**
   * Sets every item, then redraws all rows. The listener is called only for items whose state
   * really changes, so checking all of five items when two are already checked fires three
   * callbacks.
   */
  public void setAllChecked(boolean b) {
    for (ItemCheck check : listItemChecks) {
      boolean c = check.isCheck();
      check.setCheck(b);
      if (onCheckedChangeListener != null && c != b)
        onCheckedChangeListener.onCheckedChange(check, check.isCheck());
    }
    notifyDataSetChanged();
  }

  /**
   * Check state plus an id, which is also the fallback title and the toString value.
   */
  public static class CaptionCheck {
    private final String id;
    private CharSequence title;
    private boolean isCheck;

    public CaptionCheck(String judul) {
      this.id = judul;
    }

    public boolean isCheck() {
      return isCheck;
    }

    public String getId() {
      return id;
    }

    @NonNull
    @Override
    public String toString() {
      return id;
    }

    public CharSequence getTitle() {
      // Falls back to the id when no title was set, so a row without a title shows its id.
      if (title == null) return id;
      return title;
    }

    public void setTitle(CharSequence title) {
      this.title = title;
    }

    public void setCheck(boolean check) {
      isCheck = check;
    }

    /**
     * Joins the titles with ", " in list order, putting the separator only before the second and
     * later ones. Titles A, B, C give "A, B, C", and an empty list gives an empty string.
     */
    public static String getTitle(ArrayList<CaptionCheck> listItemChecks) {
      StringBuilder title = new StringBuilder();
      int p = 0;
      for (CaptionCheck c : listItemChecks) {
        String tx = c.getTitle().toString();
        if (p > 0) title.append(", ");
        title.append(tx);
        p++;
      }
      return title.toString();
    }
  }

  /**
   * True as soon as one item has a bitmap. It is called only from the constructor, so bitmaps set
   * later do not change the row layout.
   */
  private boolean isUseImage() {
    boolean b = false;
    for (ItemCheck i : listItemChecks)
      if (i.getBitmap() != null) {
        b = true;
        break;
      }
    return b;
  }

  public static class ItemCheck extends CaptionCheck {
    private Bitmap bitmap;
    private LocalDecimal jumlah;
    private final Context context;

    public ItemCheck(Context context, String judul) {
      super(judul);
      this.context = context;
      // The id doubles as the image name, and the amount starts as a new LocalDecimal.
      bitmap = MetImage.getBitmap(context, judul);
      jumlah = new LocalDecimal();
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    public LocalDecimal getJumlah() {
      return jumlah;
    }

    public void setBitmap(String namaGambar) {
      // Loads the named image with the context captured in the constructor.
      bitmap = MetImage.getBitmap(context, namaGambar);
    }

    public void setJumlah(LocalDecimal jumlah) {
      this.jumlah = jumlah;
    }
  }

  public AdapterCheck(Context context, ArrayList<ItemCheck> listItemChecks) {
    // The caller's list is kept by reference, so the adapter reads and changes the caller's items
    // directly.
    this.listItemChecks = listItemChecks;
    this.context = context;
    this.useImage = isUseImage();
  }

  /**
   * Collects the checked items into a new list in display order. The list is empty when nothing is
   * checked.
   */
  public ArrayList<ItemCheck> getItemSelected() {
    ArrayList<ItemCheck> chChecks = new ArrayList<>();
    for (ItemCheck ch : listItemChecks)
      if (ch.isCheck()) chChecks.add(ch);
    return chChecks;
  }

  public ArrayList<ItemCheck> getListItemChecks() {
    return listItemChecks;
  }

  public ItemCheck get(int position) {
    return listItemChecks.get(position);
  }

  /**
   * Square params whose side is the pixel size of the given dimension resource, with zero margins.
   */
  private RelativeLayout.LayoutParams rlParams(int dimen) {
    int ym = context.getResources().getDimensionPixelSize(dimen);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ym, ym);
    params.setMargins(0, 0, 0, 0);
    return params;
  }

  @Override
  public AdapterCheck.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.list_item_fk, parent, false);
    CircleImageView civ = view.findViewById(R.id.civCheck);
    RelativeLayout layout = view.findViewById(R.id.rlImage);
    // With images, the image area gets a fixed square size, a placeholder background and
    // horizontal centering. Without images, the circle image has no background.
    if (useImage) {
      RelativeLayout.LayoutParams params = rlParams(R.dimen.buttonSizeM);
      civ.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_empty_image));
      layout.setLayoutParams(params);
      layout.setGravity(RelativeLayout.CENTER_HORIZONTAL);
    } else
      civ.setBackground(null);
    return new AdapterCheck.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final AdapterCheck.ViewHolder holder, int i) {
    final ItemCheck itemCheck = listItemChecks.get(i);
    // The click handler is rebuilt on every bind and captures this position's item, so a recycled
    // holder always toggles the item it currently shows.
    holder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the model first, then updates only this row's views instead of notifying the
        // adapter.
        itemCheck.setCheck(!itemCheck.isCheck());
        holder.setChecked(itemCheck.isCheck());
        if (onCheckedChangeListener != null)
          onCheckedChangeListener.onCheckedChange(itemCheck, itemCheck.isCheck());
      }
    });
    holder.setItemCheck(itemCheck);
  }

  @Override
  public int getItemCount() {
    return listItemChecks.size();
  }

  protected static class ViewHolder extends RecyclerView.ViewHolder {
    private final View vCheck;
    private final CircleImageView civ;
    private final TextView tvId;
    private final TextView tvTitle;
    private final TextView tvJumlah;
    private final RelativeLayout layout;

    public ViewHolder(View itemView) {
      super(itemView);
      layout = itemView.findViewById(R.id.rl);
      vCheck = itemView.findViewById(R.id.vCheck);
      civ = itemView.findViewById(R.id.civCheck);
      tvId = itemView.findViewById(R.id.tvTitle);
      tvTitle = itemView.findViewById(R.id.tvInfo);
      tvJumlah = itemView.findViewById(R.id.tvJumlah);
    }

    /**
     * INVISIBLE rather than GONE keeps both views taking space, so swapping the marker and the
     * image does not resize the row.
     */
    private void setChecked(boolean isChecked) {
      if (isChecked) {
        vCheck.setVisibility(View.VISIBLE);
        civ.setVisibility(View.INVISIBLE);
      } else {
        vCheck.setVisibility(View.INVISIBLE);
        civ.setVisibility(View.VISIBLE);
      }
    }

    private void setText(TextView tv, CharSequence text) {
      // Null or empty text hides the view completely, so it takes no space in the row.
      if (text == null || text.toString().isEmpty())
        tv.setVisibility(View.GONE);
      else {
        tv.setVisibility(View.VISIBLE);
        tv.setText(text);
      }
    }

    public void setItemCheck(ItemCheck itemCheck) {
      // The id goes into the view with id tvTitle, and the title into tvInfo.
      setText(tvId, itemCheck.getId());
      setText(tvTitle, itemCheck.getTitle());
      // Shows the amount as formatted by getFormatUangEdt. It is hidden if that result is empty.
      setText(tvJumlah, itemCheck.getJumlah().getFormatUangEdt());
      civ.setImageBitmap(itemCheck.getBitmap());
      setChecked(itemCheck.isCheck());
    }

    private void setOnClickListener(View.OnClickListener clickListener) {
      // The same handler goes on the marker, the id text and the row layout, so a click on any of
      // them toggles the item.
      vCheck.setOnClickListener(clickListener);
      tvId.setOnClickListener(clickListener);
      layout.setOnClickListener(clickListener);
    }
  }

  public interface OnCheckedChangeListener {
    void onCheckedChange(ItemCheck itemCheck, boolean isCheked);
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
    this.onCheckedChangeListener = onCheckedChangeListener;
  }
}
