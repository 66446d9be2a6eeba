package com.ig.legacy.android.ui.tab.stockbroking;

import com.ig.legacy.android.controller.stockbroking.StockbrokingTicketBindable;

/**
 * Provides access to the ticket bindable
 */
public interface StockbrokingTicketBindableProvider {

    /**
     * Used by the summary view to reach the ticket bindable through its parent fragment.
     */
    StockbrokingTicketBindable getStockbrokingTicketBindable();
}
