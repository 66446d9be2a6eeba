/*
 * Injects a VanillaOptionsMarginLayout in three steps: the shared setters assign presenter and
 * account info, then injectMode assigns mode. Each value is taken from its provider at injection
 * time.
 */
package com.ig.android.core.dealing.deal.margin.view;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for VanillaOptionsMarginLayout; the presenter and account info are set through
 * MarginLayout's inject methods, and only mode has an inject method here.
 */
public final class VanillaOptionsMarginLayout_MembersInjector implements MembersInjector<VanillaOptionsMarginLayout> {
  private final Provider<MarginPresenter> presenterProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProviderProvider;

  private final Provider<Mode> modeProvider;

  public VanillaOptionsMarginLayout_MembersInjector(Provider<MarginPresenter> presenterProvider,
      Provider<DealingAccountInfoProvider> accountInfoProviderProvider, Provider<Mode> modeProvider) {
    this.presenterProvider = presenterProvider;
    this.accountInfoProviderProvider = accountInfoProviderProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public void injectMembers(VanillaOptionsMarginLayout instance) {
    // Passing this instance to MarginLayout's setters compiles only because
    // VanillaOptionsMarginLayout is a MarginLayout subtype, so the inherited fields are set
    // through one code path.
    MarginLayout_MembersInjector.injectPresenter(instance, presenterProvider.get());
    MarginLayout_MembersInjector.injectAccountInfoProvider(instance, accountInfoProviderProvider.get());
    injectMode(instance, modeProvider.get());
  }

  /**
   * Sets mode by direct field assignment, so the field must be reachable from this package;
   * calling this alone leaves presenter and account info unset.
   */
  public static void injectMode(VanillaOptionsMarginLayout instance, Mode mode) {
    instance.mode = mode;
  }
}
