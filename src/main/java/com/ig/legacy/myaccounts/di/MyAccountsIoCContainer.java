/*
 * Lets a host hand out the accounts component, in addition to what ErrorHandlingContainer already
 * requires.
 */
package com.ig.legacy.myaccounts.di;

import com.ig.android.core.base.error.ErrorHandlingContainer;

public interface MyAccountsIoCContainer extends ErrorHandlingContainer {

    /**
     * Provides the My Accounts component
     */
    MyAccountsComponent getMyAccountsComponent();
}
