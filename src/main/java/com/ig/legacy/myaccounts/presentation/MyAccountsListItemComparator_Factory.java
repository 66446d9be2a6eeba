/*
 * Builds MyAccountsListItemComparator from a provider of AccountItemPriorityProvider. get asks
 * that provider for an instance on every call and passes it to newInstance, so each call returns a
 * new comparator; create just wraps the constructor.
 */
package com.ig.legacy.myaccounts.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountsListItemComparator_Factory implements Factory<MyAccountsListItemComparator> {
    private final Provider<MyAccountsListItemComparator.AccountItemPriorityProvider> accountItemPriorityProvider;

    public MyAccountsListItemComparator_Factory(Provider<MyAccountsListItemComparator.AccountItemPriorityProvider> accountItemPriorityProvider) {
        this.accountItemPriorityProvider = accountItemPriorityProvider;
    }

    /**
     * Takes an Object and casts it, so any argument that is not an AccountItemPriorityProvider
     * throws ClassCastException.
     */
    public static MyAccountsListItemComparator newInstance(Object accountItemPriorityProvider) {
        return new MyAccountsListItemComparator((MyAccountsListItemComparator.AccountItemPriorityProvider) accountItemPriorityProvider);
    }

    public static MyAccountsListItemComparator_Factory create(Provider<MyAccountsListItemComparator.AccountItemPriorityProvider> accountItemPriorityProvider) {
        return new MyAccountsListItemComparator_Factory(accountItemPriorityProvider);
    }

    @Override
    public MyAccountsListItemComparator get() {
        return newInstance(accountItemPriorityProvider.get());
    }
}
