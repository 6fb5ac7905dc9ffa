/*
 * Binds an extra-cost row, made of amount and description text views inside a clickable layout,
 * from either a list item view or an activity, and makes the row visible. The two text views are
 * the only store of the values: a tap reads them into a DialogBebanKas, and the dialog's OK or
 * delete callbacks write the result back or clear both. Callers read the final values through the
 * two getters.
 */
package com.ralnovia.zetaccounting.toolview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnovia.zetaccounting.R;
import com.ralnovia.zetaccounting.decimal.LocalDecimal;
import com.ralnovia.zetaccounting.dialog.DialogBebanKas;

public class InBebanCustomer {

	private Context context;
	private LinearLayout layout;
	private TextView tvJum, tvKet;

	public InBebanCustomer(Context context, View itemView) {
		this.context = context;
		// The ids must exist in itemView; a missing layout makes the setVisibility call below
		// throw NullPointerException.
		layout = (LinearLayout) itemView.findViewById(R.id.llBiayaTambahan);
		tvJum = (TextView) itemView.findViewById(R.id.tvJumBebanCustomer);
		tvKet = (TextView) itemView.findViewById(R.id.capJumBebanCustomer);
		// Shown unconditionally, overriding whatever visibility the layout was inflated with.
		layout.setVisibility(View.VISIBLE);
		setListener();
	}

	public InBebanCustomer(AppCompatActivity act) {
		this.context = act;
		layout = act.findViewById(R.id.llBiayaTambahan);
		tvJum = act.findViewById(R.id.tvJumBebanCustomer);
		tvKet = act.findViewById(R.id.capJumBebanCustomer);
		layout.setVisibility(View.VISIBLE);
		setListener();
	}

	public TextView getTvJum() {
		return tvJum;
	}

	public TextView getTvKet() {
		return tvKet;
	}

	private void setListener() {
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Values are read at click time, so the result of an earlier dialog seeds the next
				// one.
				String oldKet = tvKet.getText().toString();
				LocalDecimal oldJumDecimal = LocalDecimal.valueOf(tvJum);
				DialogBebanKas dialogBebanKas = new DialogBebanKas(context, oldKet, oldJumDecimal);

				//jika di oK di klik
				dialogBebanKas.setOnOkClickListener(new DialogBebanKas.OnOkClick() {
					@Override
					public void onClick(String keterangan, LocalDecimal localDecimal) {
						tvKet.setText(keterangan);
						// Written back in the money form from getFormatUangAkt, which is the text
						// the next tap parses with LocalDecimal.valueOf.
						tvJum.setText(localDecimal.getFormatUangAkt());
					}
				});

				dialogBebanKas.setOnDeleteClickListener(new DialogBebanKas.OnDeleteClick() {
					@Override
					public void onClick() {
						// Clears both views, so the next tap seeds the dialog from empty text.
						tvKet.setText(null);
						tvJum.setText(null);
					}
				});

			}
		});
	}
}
