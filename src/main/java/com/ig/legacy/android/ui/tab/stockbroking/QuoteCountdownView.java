/*
 * A square text view that shows the seconds left on a quote, drawn over a circular countdown
 * background, and removes itself from the layout once the count reaches zero.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ig.legacy.R;
import com.ig.legacy.android.drawables.CountdownCircleDrawable;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

public class QuoteCountdownView extends AppCompatTextView implements Updatable<Long> {

	private final CountdownCircleDrawable countdownDrawable;

	public QuoteCountdownView(final Context context) {
		super(context);

		final int quoteTimerSize = (getResources().getDimensionPixelSize(R.dimen.quote_countdown_height));
		this.setWidth(quoteTimerSize);
		this.setHeight(quoteTimerSize);
		this.setGravity(Gravity.CENTER);
		countdownDrawable = new CountdownCircleDrawable(getContext());

		setBackgroundDrawable(countdownDrawable);

	}

	@Override
	public void update(Long value, DisplaySettings settings) {
		// Unboxing means a null value throws NullPointerException here.
		final long seconds = value;

		// Zero uses GONE, so the view gives up its layout space. Any other value, negatives
		// included, is shown as text and passed to the drawable.
		if (seconds == 0) {
			this.setVisibility(View.GONE);
		} else {
			this.setVisibility(View.VISIBLE);
			this.setText(String.valueOf(seconds));
			countdownDrawable.setSecondsRemaining(seconds);
		}
	}

}
