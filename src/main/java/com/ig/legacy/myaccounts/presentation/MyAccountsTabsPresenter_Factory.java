/*
 * Builds MyAccountsTabsPresenter from three dependencies: the account info provider, the property
 * manager and the rate-app events communicator. The constructor, or create, keeps a provider for
 * each. get asks all three providers for an instance on every call and passes them in that order
 * to newInstance, so each call returns a new presenter.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.legacy.LegacyRateAppEventsCommunicator;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.properties.PropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountsTabsPresenter_Factory implements Factory<MyAccountsTabsPresenter> {
    private final Provider<LegacyAccountInfoProvider> accountInfoProvider;
    private final Provider<PropertyManager> propertyManager;
    private final Provider<LegacyRateAppEventsCommunicator> rateAppEventsCommunicator;

    public MyAccountsTabsPresenter_Factory(Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<PropertyManager> propertyManager, Provider<LegacyRateAppEventsCommunicator> rateAppEventsCommunicator) {
        this.accountInfoProvider = accountInfoProvider;
        this.propertyManager = propertyManager;
        this.rateAppEventsCommunicator = rateAppEventsCommunicator;
    }

    public static MyAccountsTabsPresenter newInstance(LegacyAccountInfoProvider accountInfoProvider, PropertyManager propertyManager, LegacyRateAppEventsCommunicator rateAppEventsCommunicator) {
        return new MyAccountsTabsPresenter(accountInfoProvider, propertyManager, rateAppEventsCommunicator);
    }

    public static MyAccountsTabsPresenter_Factory create(Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<PropertyManager> propertyManager, Provider<LegacyRateAppEventsCommunicator> rateAppEventsCommunicator) {
        return new MyAccountsTabsPresenter_Factory(accountInfoProvider, propertyManager, rateAppEventsCommunicator);
    }

    @Override
    public MyAccountsTabsPresenter get() {
        // Argument order must match newInstance and the presenter's constructor.
        return newInstance(accountInfoProvider.get(), propertyManager.get(), rateAppEventsCommunicator.get());
    }
}
