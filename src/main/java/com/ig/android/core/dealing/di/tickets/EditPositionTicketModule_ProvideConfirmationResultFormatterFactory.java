/*
 * Exposes a RegularConfirmationResultFormatter through the ConfirmationResultFormatter type for
 * the edit-position ticket by passing it to that module. get() resolves the concrete formatter
 * from its provider, then the static method delegates and rejects null.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.RegularConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPositionTicketModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
  private final EditPositionTicketModule module;

  /**
   * Resolved on each get(). This factory keeps no instance of its own, so reuse across calls
   * depends on how the formatter is bound.
   */
  private final Provider<RegularConfirmationResultFormatter> formatterProvider;

  public EditPositionTicketModule_ProvideConfirmationResultFormatterFactory(
      EditPositionTicketModule module,
      Provider<RegularConfirmationResultFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  public static ConfirmationResultFormatter provideConfirmationResultFormatter(
      EditPositionTicketModule module, RegularConfirmationResultFormatter formatter) {
    ConfirmationResultFormatter provided = module.provideConfirmationResultFormatter(formatter);
    // A null return from the module ends here with NullPointerException carrying this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public ConfirmationResultFormatter get() {
    return provideConfirmationResultFormatter(module, formatterProvider.get());
  }
}
