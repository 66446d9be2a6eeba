/*
 * Supplies the ConfirmationResultFormatter that MtfModifyOrderModule derives from an
 * MtfConfirmationResultFormatter, so consumers see only the general formatter type. get() takes a
 * formatter from its provider and passes it to the static method. That method returns the module's
 * result after a null check.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.ConfirmationResultFormatter;
import com.ig.android.core.dealing.deal.MtfConfirmationResultFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MtfModifyOrderModule_ProvideConfirmationResultFormatterFactory implements Factory<ConfirmationResultFormatter> {
  private final MtfModifyOrderModule module;

  /**
   * Resolved on every get(); this class keeps no formatter of its own.
   */
  private final Provider<MtfConfirmationResultFormatter> formatterProvider;

  public MtfModifyOrderModule_ProvideConfirmationResultFormatterFactory(
      MtfModifyOrderModule module,
      Provider<MtfConfirmationResultFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ConfirmationResultFormatter get() {
    return provideConfirmationResultFormatter(module, formatterProvider.get());
  }

  public static ConfirmationResultFormatter provideConfirmationResultFormatter(MtfModifyOrderModule module,
      MtfConfirmationResultFormatter formatter) {
    ConfirmationResultFormatter provided = module.provideConfirmationResultFormatter(formatter);
    // A null formatter from the module throws a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
