/*
 * Supplies an Observable of SupportedStopType lists from the module's provideSupportedStopTypes;
 * it needs no other dependency, so get() only forwards to the static method. The null check covers
 * the Observable itself, not the lists it emits or their items.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public final class CreateKnockoutPositionTicketModule_ProvideSupportedStopTypesFactory implements Factory<Observable<List<SupportedStopType>>> {
    private final CreateKnockoutPositionTicketModule module;

    public CreateKnockoutPositionTicketModule_ProvideSupportedStopTypesFactory(CreateKnockoutPositionTicketModule module) {
        this.module = module;
    }

    @Override
    public Observable<List<SupportedStopType>> get() {
        return provideSupportedStopTypes(this.module);
    }

    public static Observable<List<SupportedStopType>> provideSupportedStopTypes(CreateKnockoutPositionTicketModule instance) {
        // A null Observable from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSupportedStopTypes(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
