/*
 * Binds the ConfirmationResultFormatter interface for the quick create-position ticket to a
 * QuickFxConfirmationResultFormatter. get() resolves the concrete formatter from its provider and
 * passes it to the module's provider method. The static method throws a NullPointerException with
 * a fixed message if the module returns null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.QuickFxConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickCreatePositionTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
  private final QuickCreatePositionTicketModule module;

  /**
   * The formatter is resolved in get(), so it is not requested from the graph until this factory
   * is used.
   */
  private final Provider<QuickFxConfirmationResultFormatter> formatterProvider;

  public QuickCreatePositionTicketModule_ProvideConfirmationResultFormatterFactory(
      QuickCreatePositionTicketModule module,
      Provider<QuickFxConfirmationResultFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ConfirmationResultFormatter get() {
    return provideConfirmationResultFormatter(module, formatterProvider.get());
  }

  public static ConfirmationResultFormatter provideConfirmationResultFormatter(
      QuickCreatePositionTicketModule instance, QuickFxConfirmationResultFormatter formatter) {
    return Preconditions.checkNotNull(instance.provideConfirmationResultFormatter(formatter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
