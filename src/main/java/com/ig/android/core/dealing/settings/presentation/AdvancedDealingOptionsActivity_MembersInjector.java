package com.ig.android.core.dealing.settings.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector whose constructor keeps no provider, so only the static injectPresenter helper
 * performs any injection.
 */
public final class AdvancedDealingOptionsActivity_MembersInjector implements MembersInjector<AdvancedDealingOptionsActivity> {
  @SuppressWarnings("unused")
  public AdvancedDealingOptionsActivity_MembersInjector(
      Provider<AdvancedDealingOptionsPreferencePresenter> presenterProvider) {
  }

  public static void injectPresenter(AdvancedDealingOptionsActivity instance,
      AdvancedDealingOptionsPreferencePresenter presenter) {
    // Writes straight to the field, which therefore must be non-private and visible in this
    // package.
    instance.presenter = presenter;
  }
}
