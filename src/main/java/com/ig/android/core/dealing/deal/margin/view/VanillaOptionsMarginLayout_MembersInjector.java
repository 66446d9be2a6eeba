package com.ig.android.core.dealing.deal.margin.view;

import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.android.core.dealing.deal.tabs.Mode;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for VanillaOptionsMarginLayout; the presenter and account info providers are
 * accepted but not kept, and only mode has an inject method here.
 */
public final class VanillaOptionsMarginLayout_MembersInjector implements MembersInjector<VanillaOptionsMarginLayout> {
  public VanillaOptionsMarginLayout_MembersInjector(Provider<MarginPresenter> presenter,
      Provider<DealingAccountInfoProvider> accountInfoProvider, Provider<Mode> mode) {
  }

  /**
   * Assigns the field directly, so mode must be package-visible in the layout.
   */
  public static void injectMode(VanillaOptionsMarginLayout instance, Mode mode) {
    instance.mode = mode;
  }
}
