/*
 * Supplies an Observable of StopLimitUnit values, built by the module's
 * provideStopLimitUnitChanges method from DealPreferencesStorage. get() resolves the storage
 * through its provider and delegates to the static helper, which calls the module and rejects a
 * null result. Observable<StopLimitUnit> is also the input type of the supported-stop-types
 * factory in this package.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;
import com.ig.android.core.dealing.settings.DealPreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideStopLimitUnitChangesFactory
        implements Factory<Observable<StopLimitUnit>> {
    private final CommonCreatePositionTicketModule module;

    /**
     * Source of the preferences storage handed to the module; it is read on each get() call, not
     * at construction.
     */
    private final Provider<DealPreferencesStorage> storageProvider;

    public CommonCreatePositionTicketModule_ProvideStopLimitUnitChangesFactory(
            CommonCreatePositionTicketModule module,
            Provider<DealPreferencesStorage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public Observable<StopLimitUnit> get() {
        return provideStopLimitUnitChanges(module, storageProvider.get());
    }

    public static Observable<StopLimitUnit> provideStopLimitUnitChanges(
            CommonCreatePositionTicketModule module, DealPreferencesStorage storage) {
        Observable<StopLimitUnit> result = module.provideStopLimitUnitChanges(storage);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
