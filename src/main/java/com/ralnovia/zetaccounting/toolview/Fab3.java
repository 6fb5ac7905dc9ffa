/*
 * Gathers three floating action buttons, each with its label and enclosing row, from one inflated
 * view into an indexed array, and exposes per-index setters for text, icon and click listener.
 * Every row starts INVISIBLE and becomes visible only once a non-null listener is assigned, so
 * callers show an entry by giving it an action. The index constants are the only valid indices;
 * any other value throws ArrayIndexOutOfBoundsException.
 */
package com.ralnovia.zetaccounting.toolview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.clans.fab.FloatingActionButton;
import com.ralnovia.zetaccounting.R;

public class Fab3 {

	/**
	 * Array positions for the three entries, used by the index-based methods below.
	 */
	public static final int I_FAB1 = 0;
	public static final int I_FAB2 = 1;
	public static final int I_FAB3 = 2;

	private final View view;
	private FabMenu[] fab;

	public Fab3(View view) {
		this.view = view;
		init();
	}

	private void init() {
		FloatingActionButton
				fab1 = view.findViewById(R.id.fab1)
				, fab2 = view.findViewById(R.id.fab2)
				, fab3 = view.findViewById(R.id.fab3);
		TextView
				tvFab1 = view.findViewById(R.id.tvFab1)
				, tvFab2 = view.findViewById(R.id.tvFab2)
				, tvFab3 = view.findViewById(R.id.tvFab3);
		LinearLayout
				llFab1 = view.findViewById(R.id.llFab1)
				, llFab2 = view.findViewById(R.id.llFab2)
				, llFab3 = view.findViewById(R.id.llFab3);
		// Slots must match the I_FAB constants, e.g. I_FAB2 (1) holds the fab2, tvFab2 and llFab2
		// trio.
		fab = new FabMenu[3];
		fab[I_FAB1] = new FabMenu(llFab1, fab1, tvFab1);
		fab[I_FAB2] = new FabMenu(llFab2, fab2, tvFab2);
		fab[I_FAB3] = new FabMenu(llFab3, fab3, tvFab3);

	}

	public void setText(int i, CharSequence text) {
		fab[i].setText(text);
	}

	public void setDrawable(int i, Drawable drawable) {
		fab[i].setDrawable(drawable);
	}

	public void setListener(int i, View.OnClickListener listener) {
		fab[i].setOnClickListener(listener);
	}

	public FabMenu get(int i) {
		return fab[i];
	}


	public static class FabMenu {

		LinearLayout ll;
		FloatingActionButton fab;
		TextView tv;

		public FabMenu(LinearLayout ll, FloatingActionButton fab, TextView tv) {
			this.ll = ll;
			this.fab = fab;
			this.tv = tv;
			// INVISIBLE rather than GONE keeps the row's space in the layout while it is hidden.
			this.ll.setVisibility(View.INVISIBLE);
		}

		public void setText(CharSequence charSequence) {
			tv.setText(charSequence);
		}

		public void setText(int resID) {
			tv.setText(resID);
		}

		public void setDrawable(Drawable drawable) {
			fab.setImageDrawable(drawable);
		}

		public void setDrawable(Context context, int resID) {
			fab.setImageDrawable(ContextCompat.getDrawable(context, resID));
		}

		public void setOnClickListener(View.OnClickListener listener) {
			// Passing null hides the row again as well as clearing the click handler.
			ll.setVisibility(listener == null ? View.INVISIBLE : View.VISIBLE);
			fab.setOnClickListener(listener);
		}

		/**
		 * Overrides the visibility set by setOnClickListener until the next listener is assigned.
		 */
		public void setVisibility(int visibility) {
			ll.setVisibility(visibility);
		}


	}




}
