/*
 * Writes the presenter field of an AdvancedDealingOptionsActivity that has already been
 * constructed. injectMembers draws one presenter from the provider and hands it to
 * injectPresenter, which only assigns the field and can also be called on its own.
 */
package com.ig.android.core.dealing.settings.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into AdvancedDealingOptionsActivity, which the framework instantiates.
 */
public final class AdvancedDealingOptionsActivity_MembersInjector implements MembersInjector<AdvancedDealingOptionsActivity> {
  private final Provider<AdvancedDealingOptionsPreferencePresenter> presenterProvider;

  public AdvancedDealingOptionsActivity_MembersInjector(
      Provider<AdvancedDealingOptionsPreferencePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdvancedDealingOptionsActivity> create(
      Provider<AdvancedDealingOptionsPreferencePresenter> presenterProvider) {
    return new AdvancedDealingOptionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdvancedDealingOptionsActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice can replace
    // its presenter with a different instance, depending on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdvancedDealingOptionsActivity instance,
      AdvancedDealingOptionsPreferencePresenter presenter) {
    instance.presenter = presenter;
  }
}
