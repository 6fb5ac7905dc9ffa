/*
 * Renders each BarisTab as three text lines and an optional image for a search list. In the first
 * string, the text before "-TK" is shown bold and black. The "-TK" marker and the segment after it
 * are shown light grey. The second and third strings are passed to Metode.setTextLabelEmpty. The
 * image is loaded by name from imageId at the same position, if that list has an entry there.
 */
package com.ralnovia.zetaccounting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.Images.MetImage;
import com.ralnovia.zetaccounting.Metode.MetVal;
import com.ralnovia.zetaccounting.Metode.Metode;
import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.data.BarisTab;

import java.util.ArrayList;

public class AdapterSearchView3Item extends ArrayAdapter<BarisTab> {
  private LayoutInflater lInflater;
  private ArrayList<BarisTab> arrayBarisTab;
  private Context context;
  private ArrayList<String> imageId;

  public AdapterSearchView3Item(Context context, ArrayList<BarisTab> arrayBarisTab, ArrayList<String> imageId) {
    super(context, R.layout.list_search_view, arrayBarisTab);
    lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.context = context;
    this.arrayBarisTab = arrayBarisTab;
    this.imageId = imageId;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    @SuppressLint("ViewHolder")
    View view = lInflater.inflate(R.layout.list_search_view, null);
    BarisTab barisTab = arrayBarisTab.get(position);

    TextView tv1 = view.findViewById(R.id.tv1Sv);
    TextView tv2 = view.findViewById(R.id.tv2Sv);
    TextView tv3 = view.findViewById(R.id.tv3Sv);
    ImageView civ = view.findViewById(R.id.civSv);

    tv1.setTypeface(null, Typeface.NORMAL);
    // "ABC-TK12" splits into "ABC" and "12" and is shown as bold "ABC" followed by grey "-TK12". A
    // string without the marker leaves sp empty.
    String [] split = barisTab.getStr(0).split("-TK");
    SpannableString sp = SpannableString.valueOf("");
    if (split.length>1) {
      sp = SpannableString.valueOf("-TK" + split[1]);
      MetVal.setColor(sp, ContextCompat.getColor(context, R.color.colorLightGrey));
    }
    SpannableString sp1 = SpannableString.valueOf(split[0]);
    MetVal.setColor(sp1, ContextCompat.getColor(context, R.color.black));
    MetVal.setStyle(sp1, Typeface.BOLD);
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    stringBuilder.append(sp1);
    stringBuilder.append(sp);
    SpannableString finalSpannable = SpannableString.valueOf(stringBuilder);
    tv1.setText(finalSpannable);

    Metode.setTextLabelEmpty(context, tv2, barisTab.getStr(1));
    Metode.setTextLabelEmpty(context, tv3, barisTab.getStr(2));

    // size >= position + 1 means the index exists. Otherwise the image view keeps its layout
    // default.
    if (imageId!=null && imageId.size()>=(position + 1))
      civ.setImageBitmap(MetImage.getBitmap(context, imageId.get(position)));

    return view;
  }
}
