/*
 * The two view states of a book-cost editing dialog.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

public enum EditBookCostDialogFragmentViewType {
    EDIT_BOOK_COST_SCREEN, EDIT_BOOK_COST_SUCCESS
}
