/*
 * Supplies EditStockbrokingOrderProvider instances for dependency injection. It keeps one
 * javax.inject.Provider for each constructor dependency, and get() takes a value from each and
 * hands them to the static create, which constructs a new provider on every call. The other static
 * create overload wraps a set of providers into a new factory, so callers can obtain either the
 * factory or an instance directly.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.edit;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditStockbrokingApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.lightstreamer.LightstreamerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditStockbrokingOrderProvider_Factory implements Factory<EditStockbrokingOrderProvider> {
    private final Provider<LightstreamerController> lightstreamerController;
    private final Provider<NetworkConnectionObserver> networkConnectionObserver;
    private final Provider<LegacyAccountInfoProvider> accountInfoProvider;
    private final Provider<RequestStateDatabase> requestStateDatabase;
    private final Provider<EditStockbrokingApi> editStockbrokingApi;

    public EditStockbrokingOrderProvider_Factory(Provider<LightstreamerController> lightstreamerController, Provider<NetworkConnectionObserver> networkConnectionObserver, Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<RequestStateDatabase> requestStateDatabase, Provider<EditStockbrokingApi> editStockbrokingApi) {
        this.lightstreamerController = lightstreamerController;
        this.networkConnectionObserver = networkConnectionObserver;
        this.accountInfoProvider = accountInfoProvider;
        this.requestStateDatabase = requestStateDatabase;
        this.editStockbrokingApi = editStockbrokingApi;
    }

    /**
     * Arguments pass straight to the constructor in the same order: streaming controller, network
     * observer, account info, request state database, then the edit API.
     */
    public static EditStockbrokingOrderProvider create(LightstreamerController lightstreamerController, NetworkConnectionObserver networkConnectionObserver, LegacyAccountInfoProvider accountInfoProvider, RequestStateDatabase requestStateDatabase, EditStockbrokingApi editStockbrokingApi) {
        return new EditStockbrokingOrderProvider(lightstreamerController, networkConnectionObserver, accountInfoProvider, requestStateDatabase, editStockbrokingApi);
    }

    /**
     * Only stores the providers; no dependency is resolved until get() is called.
     */
    public static EditStockbrokingOrderProvider_Factory create(Provider<LightstreamerController> lightstreamerController, Provider<NetworkConnectionObserver> networkConnectionObserver, Provider<LegacyAccountInfoProvider> accountInfoProvider, Provider<RequestStateDatabase> requestStateDatabase, Provider<EditStockbrokingApi> editStockbrokingApi) {
        return new EditStockbrokingOrderProvider_Factory(lightstreamerController, networkConnectionObserver, accountInfoProvider, requestStateDatabase, editStockbrokingApi);
    }

    @Override
    public EditStockbrokingOrderProvider get() {
        // Every call asks each provider anew, so the dependencies passed in are whatever those
        // providers return at that moment.
        return create(this.lightstreamerController.get(), this.networkConnectionObserver.get(), this.accountInfoProvider.get(), this.requestStateDatabase.get(), this.editStockbrokingApi.get());
    }
}
