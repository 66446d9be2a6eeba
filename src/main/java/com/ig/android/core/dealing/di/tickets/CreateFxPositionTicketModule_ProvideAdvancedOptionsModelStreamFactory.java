/*
 * Supplies an Observable of Optional PositionOrderType values from the FX module's no-argument
 * provideAdvancedOptionsModelStream method. There are no dependencies to resolve, so get() only
 * calls the static helper, which invokes the module and throws a NullPointerException on a null
 * result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.markets.data.PositionOrderType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class CreateFxPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory
        implements Factory<Observable<Optional<PositionOrderType>>> {
    private final CreateFxPositionTicketModule module;

    public CreateFxPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory(
            CreateFxPositionTicketModule module) {
        this.module = module;
    }

    @Override
    public Observable<Optional<PositionOrderType>> get() {
        return provideAdvancedOptionsModelStream(module);
    }

    public static Observable<Optional<PositionOrderType>> provideAdvancedOptionsModelStream(
            CreateFxPositionTicketModule module) {
        // The module is invoked on each call; whether the same Observable comes back depends on
        // the module.
        Observable<Optional<PositionOrderType>> result = module.provideAdvancedOptionsModelStream();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
