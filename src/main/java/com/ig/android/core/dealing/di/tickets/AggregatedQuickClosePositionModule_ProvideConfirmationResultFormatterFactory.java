/*
 * Exposes a QuickFxConfirmationResultFormatter under the wider ConfirmationResultFormatter type by
 * passing the provided formatter through the module's provideConfirmationResultFormatter. get()
 * resolves the formatter and delegates to the static method, which checks the module's return
 * value for null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.QuickFxConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AggregatedQuickClosePositionModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
    private final AggregatedQuickClosePositionModule module;

    /**
     * Source of the concrete formatter, queried once for each get() call.
     */
    private final Provider<QuickFxConfirmationResultFormatter> formatterProvider;

    public AggregatedQuickClosePositionModule_ProvideConfirmationResultFormatterFactory(AggregatedQuickClosePositionModule module, Provider<QuickFxConfirmationResultFormatter> formatterProvider) {
        this.module = module;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public ConfirmationResultFormatter get() {
        return provideConfirmationResultFormatter(module, formatterProvider.get());
    }

    public static ConfirmationResultFormatter provideConfirmationResultFormatter(AggregatedQuickClosePositionModule instance, QuickFxConfirmationResultFormatter formatter) {
        // The module's result is handed out only when non-null; a null raises NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
                instance.provideConfirmationResultFormatter(formatter), "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
