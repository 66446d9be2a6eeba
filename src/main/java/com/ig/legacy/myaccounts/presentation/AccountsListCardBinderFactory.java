/*
 * Creates the card binder for the accounts list of the tab with the given id.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

public interface AccountsListCardBinderFactory {

	MyAccountsListCardBinder createBinder(@NonNull String tabId);
}
