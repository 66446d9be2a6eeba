/*
 * Exposes a RegularConfirmationResultFormatter under the general ConfirmationResultFormatter type
 * by passing it through the module's provideConfirmationResultFormatter. The concrete formatter
 * comes from its provider on each get(), and the module's return value, not the input, is what
 * gets injected. A null return is rejected with a NullPointerException.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateKnockoutPositionTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
    private final CreateKnockoutPositionTicketModule module;
    /**
     * Holds the concrete formatter type; consumers of this factory see only the
     * ConfirmationResultFormatter interface type.
     */
    private final Provider<RegularConfirmationResultFormatter> formatterProvider;

    public CreateKnockoutPositionTicketModule_ProvideConfirmationResultFormatterFactory(CreateKnockoutPositionTicketModule module, Provider<RegularConfirmationResultFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ConfirmationResultFormatter get() {
        return provideConfirmationResultFormatter(this.module, this.formatterProvider.get());
    }

    public static ConfirmationResultFormatter provideConfirmationResultFormatter(CreateKnockoutPositionTicketModule instance, RegularConfirmationResultFormatter formatter) {
        // Only the module's result is null-checked here; the formatter argument is passed through
        // as received.
        return Preconditions.checkNotNull(instance.provideConfirmationResultFormatter(formatter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
