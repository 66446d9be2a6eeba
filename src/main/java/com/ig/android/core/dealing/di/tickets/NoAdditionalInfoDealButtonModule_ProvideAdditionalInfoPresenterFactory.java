/*
 * Supplies an AdditionalInfoPresenter from the module's no-argument provider method, with no
 * injected inputs.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.widget.button.AdditionalInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoAdditionalInfoDealButtonModule_ProvideAdditionalInfoPresenterFactory implements Factory<AdditionalInfoPresenter> {
  private final NoAdditionalInfoDealButtonModule module;

  public NoAdditionalInfoDealButtonModule_ProvideAdditionalInfoPresenterFactory(NoAdditionalInfoDealButtonModule module) {
    this.module = module;
  }

  @Override
  public AdditionalInfoPresenter get() {
    // Every request goes straight to the module, and the factory holds only the module reference.
    return provideAdditionalInfoPresenter(module);
  }

  public static AdditionalInfoPresenter provideAdditionalInfoPresenter(
      NoAdditionalInfoDealButtonModule instance) {
    // A null presenter from the module fails here rather than at the consumer.
    return Preconditions.checkNotNull(instance.provideAdditionalInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
