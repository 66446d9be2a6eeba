/*
 * Supplies the observable list of supported stop types for the create-order ticket, taken directly
 * from CommonCreateOrderTicketModule.provideSupportedStopTypes with no injected inputs.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public final class CommonCreateOrderTicketModule_ProvideSupportedStopTypesFactory implements Factory<Observable<List<SupportedStopType>>> {
    private final CommonCreateOrderTicketModule module;

    public CommonCreateOrderTicketModule_ProvideSupportedStopTypesFactory(CommonCreateOrderTicketModule module) {
        this.module = module;
    }

    @Override
    public Observable<List<SupportedStopType>> get() {
        return provideSupportedStopTypes(module);
    }

    public static Observable<List<SupportedStopType>> provideSupportedStopTypes(CommonCreateOrderTicketModule instance) {
        // Only the Observable reference is checked; an empty or null-containing list emitted later
        // is not inspected here.
        return Preconditions.checkNotNull(instance.provideSupportedStopTypes(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
