/*
 * Wires a button to toggle a container between expanded and collapsed with a 400 ms scale-and-fade
 * animation, swapping the button's background to match. The constructor registers the click
 * handler and then expands the container at once, so every instance starts open. The click handler
 * picks show or hide from the container's current visibility, which the two animation listeners
 * keep up to date.
 */
package com.ralnovia.zetaccounting.toolview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.ralnovia.zetaccounting.R;

public class ButtonExpand {

	private final Context context;
	private final Button btnExpand;
	private final ViewGroup layoutToHide;
	/**
	 * Animation length in milliseconds, shared by both directions.
	 */
	private static final int durasi = 400;

	public ButtonExpand(Context context, Button btnExpand, ViewGroup layoutToHide) {
		this.context = context;
		this.btnExpand = btnExpand;
		this.layoutToHide = layoutToHide;
		init();
	}

	private void init() {
		setListener();
		showLayout();
	}

	private void setListener() {
		btnExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// During a hide animation the container stays VISIBLE until the animation ends, so
				// a click in that window starts another hide rather than a show.
				if (layoutToHide.getVisibility() == View.VISIBLE) {
					hideLayout();
				} else {
					showLayout();
				}
			}
		});
	}

	public void showLayout() {
		layoutToHide.animate()
				.scaleX(1)
				.scaleY(1)
				.alpha(1)
				.setDuration(durasi)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						super.onAnimationStart(animation);
						// Visibility is restored when the animation starts so the grow and fade-in
						// can be seen; a GONE container would animate unseen.
						layoutToHide.setVisibility(View.VISIBLE);
						btnExpand.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_collapse));
					}
				});
	}

	public void hideLayout() {
		layoutToHide.animate()
				.scaleX(1)
				.scaleY(0)
				.alpha(0)
				.setDuration(durasi)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						// GONE is set only after the fade finishes so the collapse stays visible,
						// and it then frees the container's layout space.
						layoutToHide.setVisibility(View.GONE);
						btnExpand.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_expand));
					}
				});
	}




	/**
	 * The instance is not kept; the click listener it registers holds the references it needs.
	 */
	public static void initialize(Context context, Button btn, ViewGroup layout) {
		new ButtonExpand(context, btn, layout);
	}

}
