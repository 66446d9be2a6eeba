/*
 * Binds the ConfirmationResultFormatter interface for the close-position ticket. get() pulls a
 * RegularConfirmationResultFormatter from its provider and passes it through
 * CommonClosePositionTicketModule.provideConfirmationResultFormatter, and the result is returned
 * as the interface type. The static method is the shared path for get() and any direct caller.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonClosePositionTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
    private final CommonClosePositionTicketModule module;

    /**
     * Supplies the concrete formatter handed to the module method; a fresh lookup happens on each
     * get().
     */
    private final Provider<RegularConfirmationResultFormatter> formatterProvider;

    public CommonClosePositionTicketModule_ProvideConfirmationResultFormatterFactory(CommonClosePositionTicketModule module,
                                                                                     Provider<RegularConfirmationResultFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ConfirmationResultFormatter get() {
        // Resolves the concrete formatter first, because the module method needs it as its
        // argument.
        return provideConfirmationResultFormatter(module, formatterProvider.get());
    }

    public static ConfirmationResultFormatter provideConfirmationResultFormatter(CommonClosePositionTicketModule instance,
                                                                                 RegularConfirmationResultFormatter formatter) {
        // A null result aborts with NullPointerException and this message, rather than returning
        // null as the formatter.
        return Preconditions.checkNotNull(instance.provideConfirmationResultFormatter(formatter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
