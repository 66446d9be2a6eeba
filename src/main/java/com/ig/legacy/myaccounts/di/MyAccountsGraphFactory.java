/*
 * Builds the accounts subcomponent from the app component, giving a fresh MyAccountsModule the
 * optional account id, which that module exposes as the @NewAccountId string.
 */
package com.ig.legacy.myaccounts.di;

import androidx.annotation.Nullable;

import com.ig.legacy.di.GraphFactory;
import com.ig.legacy.di.LegacyAppComponent;

public class MyAccountsGraphFactory implements GraphFactory<MyAccountsComponent> {

    @Nullable
    private String accountId;

    /**
     * Null is accepted and passed through unchanged to the module.
     */
    public MyAccountsGraphFactory(@Nullable String accountId) {
        this.accountId = (accountId);
    }

    @Override
    public MyAccountsComponent createGraph(LegacyAppComponent appComponent) {
        return appComponent.createMyAccountsComponent(new MyAccountsModule(accountId));
    }
}
