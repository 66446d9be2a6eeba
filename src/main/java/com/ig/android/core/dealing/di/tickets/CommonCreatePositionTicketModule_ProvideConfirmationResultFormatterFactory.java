/*
 * Supplies a ConfirmationResultFormatter by passing a RegularConfirmationResultFormatter, taken
 * from its provider, to the module's provideConfirmationResultFormatter method. get() resolves the
 * formatter and hands it to the static helper. The helper calls the module and rejects a null
 * result before returning it.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreatePositionTicketModule_ProvideConfirmationResultFormatterFactory
        implements Factory<ConfirmationResultFormatter> {
    private final CommonCreatePositionTicketModule module;

    private final Provider<RegularConfirmationResultFormatter> formatterProvider;

    public CommonCreatePositionTicketModule_ProvideConfirmationResultFormatterFactory(
            CommonCreatePositionTicketModule module,
            Provider<RegularConfirmationResultFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ConfirmationResultFormatter get() {
        // The formatter is resolved again on every call and nothing is cached here, so whether
        // instances are shared depends on the provider and the component scope.
        return provideConfirmationResultFormatter(module, formatterProvider.get());
    }

    public static ConfirmationResultFormatter provideConfirmationResultFormatter(
            CommonCreatePositionTicketModule module, RegularConfirmationResultFormatter formatter) {
        ConfirmationResultFormatter result = module.provideConfirmationResultFormatter(formatter);
        // Throws a NullPointerException with this message if the module returns null, so the
        // injection site never receives null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
