/*
 * Binds the ConfirmationResultFormatter interface for the create-order ticket. get() takes a
 * RegularConfirmationResultFormatter from its provider and passes it through
 * CommonCreateOrderTicketModule.provideConfirmationResultFormatter, returning the result as the
 * interface type. The static method carries the null check for every caller.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCreateOrderTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
    private final CommonCreateOrderTicketModule module;

    /**
     * Supplies the concrete formatter given to the module method; it is resolved again on each
     * get().
     */
    private final Provider<RegularConfirmationResultFormatter> formatterProvider;

    public CommonCreateOrderTicketModule_ProvideConfirmationResultFormatterFactory(CommonCreateOrderTicketModule module,
                                                                                   Provider<RegularConfirmationResultFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ConfirmationResultFormatter get() {
        // The formatter must be obtained before the module call, since it is that call's only
        // argument.
        return provideConfirmationResultFormatter(module, formatterProvider.get());
    }

    public static ConfirmationResultFormatter provideConfirmationResultFormatter(CommonCreateOrderTicketModule instance,
                                                                                 RegularConfirmationResultFormatter formatter) {
        // If the module yields null, NullPointerException is thrown with this message instead of
        // returning a null formatter.
        return Preconditions.checkNotNull(instance.provideConfirmationResultFormatter(formatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
