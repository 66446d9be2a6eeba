package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

/**
 * Changes visual appearance for different types of account
 */
public interface MyAccountsListCardBinder {
    /**
     * Performs modification of a card
     * @param view represent a card in a list
     */
    void bind(@NonNull AccountDetailsView view);
}
