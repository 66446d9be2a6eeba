/*
 * Supplies the title and subtitle text shown for a given accounts tab in its empty state.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.presentation.MyAccountsTab;

public interface MyAccountsEmptyStateResourcesProvider {

    String getEmptyStateTitle(@NonNull MyAccountsTab tab);

    String getEmptyStateSubtitle(@NonNull MyAccountsTab tab);


}
