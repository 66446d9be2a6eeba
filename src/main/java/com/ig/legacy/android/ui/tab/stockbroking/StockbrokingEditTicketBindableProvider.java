/*
 * Hands out a StockbrokingEditTicketBindable through a single getter.
 */
package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.controller.stockbroking.StockbrokingEditTicketBindable;

public interface StockbrokingEditTicketBindableProvider {

	StockbrokingEditTicketBindable getBindable();
}
