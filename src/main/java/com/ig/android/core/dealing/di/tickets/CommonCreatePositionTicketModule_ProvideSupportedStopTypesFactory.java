/*
 * Supplies an Observable of SupportedStopType lists by passing an Observable<StopLimitUnit> to the
 * module's provideSupportedStopTypes method. Unlike the streams-based factories here, its input is
 * another provided Observable rather than CreatePositionStreams, so a binding for that Observable
 * type must exist in the same graph. get() resolves that Observable and delegates to the static
 * helper, which null-checks the module's result.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.StopLimitUnit;
import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideSupportedStopTypesFactory
        implements Factory<Observable<List<SupportedStopType>>> {
    private final CommonCreatePositionTicketModule module;

    /**
     * The module receives the Observable itself, not a single unit, so it can react to each
     * StopLimitUnit the Observable emits.
     */
    private final Provider<Observable<StopLimitUnit>> stopLimitUnitChangesProvider;

    public CommonCreatePositionTicketModule_ProvideSupportedStopTypesFactory(
            CommonCreatePositionTicketModule module,
            Provider<Observable<StopLimitUnit>> stopLimitUnitChangesProvider) {
        this.module = module;
        this.stopLimitUnitChangesProvider = stopLimitUnitChangesProvider;
    }

    @Override
    public Observable<List<SupportedStopType>> get() {
        return provideSupportedStopTypes(module, stopLimitUnitChangesProvider.get());
    }

    public static Observable<List<SupportedStopType>> provideSupportedStopTypes(
            CommonCreatePositionTicketModule module, Observable<StopLimitUnit> unitChanges) {
        Observable<List<SupportedStopType>> result = module.provideSupportedStopTypes(unitChanges);
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

}
