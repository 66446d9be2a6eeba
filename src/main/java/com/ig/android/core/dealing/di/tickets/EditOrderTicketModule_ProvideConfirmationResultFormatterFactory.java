/*
 * Exposes a RegularConfirmationResultFormatter through the ConfirmationResultFormatter type by
 * passing it to the edit-order module, which returns the value handed out. get() resolves the
 * concrete formatter first, then the static method delegates and rejects null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditOrderTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
  private final EditOrderTicketModule module;

  /**
   * Provider of the concrete formatter; it is resolved once per get() and never cached in this
   * factory.
   */
  private final Provider<RegularConfirmationResultFormatter> formatterProvider;

  public EditOrderTicketModule_ProvideConfirmationResultFormatterFactory(
      EditOrderTicketModule module,
      Provider<RegularConfirmationResultFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  public static ConfirmationResultFormatter provideConfirmationResultFormatter(
      EditOrderTicketModule module, RegularConfirmationResultFormatter formatter) {
    ConfirmationResultFormatter provided = module.provideConfirmationResultFormatter(formatter);
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public ConfirmationResultFormatter get() {
    return provideConfirmationResultFormatter(module, formatterProvider.get());
  }
}
