/*
 * Binds ConfirmationResultFormatter to an MtfConfirmationResultFormatter through
 * MtfCreateOrderTicketModule.provideConfirmationResultFormatter. Code that injects the formatter
 * interface gets whatever the module returns for it. get() asks the provider for the concrete
 * formatter on each call and checks the result for null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.MtfConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfCreateOrderTicketModule_ProvideConfirmationResultFormatterFactory
    implements Factory<ConfirmationResultFormatter> {
  private final MtfCreateOrderTicketModule module;

  private final Provider<MtfConfirmationResultFormatter> formatterProvider;

  public MtfCreateOrderTicketModule_ProvideConfirmationResultFormatterFactory(
      MtfCreateOrderTicketModule module,
      Provider<MtfConfirmationResultFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ConfirmationResultFormatter get() {
    return provideConfirmationResultFormatter(module, formatterProvider.get());
  }

  /**
   * A null formatter from the module throws a NullPointerException with the message below, so
   * injection never yields null.
   */
  public static ConfirmationResultFormatter provideConfirmationResultFormatter(
      MtfCreateOrderTicketModule instance, MtfConfirmationResultFormatter formatter) {
    return Preconditions.checkNotNull(
        instance.provideConfirmationResultFormatter(formatter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
