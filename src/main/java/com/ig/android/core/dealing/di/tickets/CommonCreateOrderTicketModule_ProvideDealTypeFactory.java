/*
 * Supplies the DealType for the create-order ticket straight from
 * CommonCreateOrderTicketModule.provideDealType, with no other dependencies.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonCreateOrderTicketModule_ProvideDealTypeFactory implements Factory<DealType> {
    private final CommonCreateOrderTicketModule module;

    public CommonCreateOrderTicketModule_ProvideDealTypeFactory(CommonCreateOrderTicketModule module) {
        this.module = module;
    }

    @Override
    public DealType get() {
        return provideDealType(module);
    }

    public static DealType provideDealType(CommonCreateOrderTicketModule instance) {
        // DealType resolves within this package; a null result throws NullPointerException with
        // this message.
        return Preconditions.checkNotNull(instance.provideDealType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
