/*
 * Supplies the Observable<String> returned by the module's providesSizeChanges; with no
 * dependencies, get() just calls the static method, which rejects a null Observable.
 */
package com.ig.android.core.dealing.di.tickets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class CreateKnockoutPositionTicketModule_ProvidesSizeChangesFactory implements Factory<Observable<String>> {
    private final CreateKnockoutPositionTicketModule module;

    public CreateKnockoutPositionTicketModule_ProvidesSizeChangesFactory(CreateKnockoutPositionTicketModule module) {
        this.module = module;
    }

    @Override
    public Observable<String> get() {
        return providesSizeChanges(this.module);
    }

    public static Observable<String> providesSizeChanges(CreateKnockoutPositionTicketModule instance) {
        // Only the Observable reference is checked; the strings it emits are not.
        return Preconditions.checkNotNull(instance.providesSizeChanges(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
