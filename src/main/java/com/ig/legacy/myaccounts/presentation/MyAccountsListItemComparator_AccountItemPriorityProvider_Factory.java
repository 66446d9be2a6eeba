/*
 * Supplies AccountItemPriorityProvider instances. A single shared factory object is created lazily
 * by the nested holder class the first time getInstance runs, and each get builds a fresh provider
 * rather than caching one.
 */
package com.ig.legacy.myaccounts.presentation;

import dagger.internal.Factory;

public final class MyAccountsListItemComparator_AccountItemPriorityProvider_Factory implements Factory<MyAccountsListItemComparator.AccountItemPriorityProvider> {

    public static MyAccountsListItemComparator_AccountItemPriorityProvider_Factory getInstance() {
        return InstanceHolder.instance;
    }

    public static MyAccountsListItemComparator.AccountItemPriorityProvider newInstance() {
        return new MyAccountsListItemComparator.AccountItemPriorityProvider();
    }

    @Override
    public MyAccountsListItemComparator.AccountItemPriorityProvider get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        /**
         * Loaded only when getInstance first reads it, which gives lazy, thread-safe creation
         * without locking.
         */
        private static final MyAccountsListItemComparator_AccountItemPriorityProvider_Factory instance = new MyAccountsListItemComparator_AccountItemPriorityProvider_Factory();
    }
}
