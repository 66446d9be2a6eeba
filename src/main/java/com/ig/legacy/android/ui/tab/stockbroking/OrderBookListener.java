/*
 * Callback contract for order book price taps, plus a flag telling whether taps should be handled
 * at all.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

public interface OrderBookListener {
	boolean isOrderBookClickEnabled();

	void onPriceClicked(CharSequence price, Direction direction);
}
