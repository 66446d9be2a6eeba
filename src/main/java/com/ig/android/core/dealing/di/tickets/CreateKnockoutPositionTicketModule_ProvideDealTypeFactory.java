/*
 * Supplies the DealType returned by the module's provideDealType; it has no dependencies, so get()
 * just calls the static method, which rejects null.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateKnockoutPositionTicketModule_ProvideDealTypeFactory implements Factory<DealType> {
    private final CreateKnockoutPositionTicketModule module;

    public CreateKnockoutPositionTicketModule_ProvideDealTypeFactory(CreateKnockoutPositionTicketModule module) {
        this.module = module;
    }

    @Override
    public DealType get() {
        return provideDealType(this.module);
    }

    public static DealType provideDealType(CreateKnockoutPositionTicketModule instance) {
        // Throws NullPointerException with this message when the module yields no DealType.
        return Preconditions.checkNotNull(instance.provideDealType(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
