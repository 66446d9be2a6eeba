/*
 * Pairs each MyAccountsTab with the string resource for its title, one constant per tab.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.StringRes;

import com.ig.legacy.R;

public enum MyAccountsTitledTab {
    LIVE(R.string.my_accounts_live, MyAccountsTab.LIVE),
    DEMO(R.string.demo_account, MyAccountsTab.DEMO);

    @StringRes
    private final int titleId;
    private final MyAccountsTab tab;

    MyAccountsTitledTab(@StringRes int titleId, MyAccountsTab tab) {
        this.titleId = titleId;
        this.tab = tab;
    }

    /**
     * Maps back to the tab enum that fragments and presenters use.
     */
    public MyAccountsTab getTab() {
        return tab;
    }

    @StringRes
    public int getTitleId() {
        return titleId;
    }
}
