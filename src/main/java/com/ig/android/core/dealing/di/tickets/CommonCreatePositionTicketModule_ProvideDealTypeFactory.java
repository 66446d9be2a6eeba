/*
 * Supplies a DealType by calling the module's no-argument provideDealType method each time get()
 * runs, with no value cached in between.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonCreatePositionTicketModule_ProvideDealTypeFactory
        implements Factory<DealType> {
    private final CommonCreatePositionTicketModule module;

    public CommonCreatePositionTicketModule_ProvideDealTypeFactory(
            CommonCreatePositionTicketModule module) {
        this.module = module;
    }

    @Override
    public DealType get() {
        return provideDealType(module);
    }

    public static DealType provideDealType(CommonCreatePositionTicketModule module) {
        DealType result = module.provideDealType();
        // A null DealType from the module fails here with a NullPointerException instead of
        // reaching the injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
