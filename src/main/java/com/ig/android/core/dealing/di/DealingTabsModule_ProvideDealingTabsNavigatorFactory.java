/*
 * Provides the DealingTabsNavigator by handing the DealingTabsPresenter to
 * DealingTabsModule.provideDealingTabsNavigator. The navigator binding therefore depends on the
 * presenter binding. get() resolves a presenter first, then the module maps it to the navigator
 * type and the result is checked for null.
 */
package com.ig.android.core.dealing.di;

import com.ig.android.core.dealing.deal.tabs.DealingTabsNavigator;
import com.ig.android.core.dealing.deal.tabs.DealingTabsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DealingTabsModule_ProvideDealingTabsNavigatorFactory implements Factory<DealingTabsNavigator> {
  private final DealingTabsModule module;

  /**
   * Presenter source; any scoping of the presenter is decided by this provider, not by this
   * factory.
   */
  private final Provider<DealingTabsPresenter> presenterProvider;

  public DealingTabsModule_ProvideDealingTabsNavigatorFactory(DealingTabsModule module,
      Provider<DealingTabsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DealingTabsNavigator get() {
    return provideDealingTabsNavigator(module, presenterProvider.get());
  }

  public static DealingTabsModule_ProvideDealingTabsNavigatorFactory create(
      DealingTabsModule module, Provider<DealingTabsPresenter> presenterProvider) {
    return new DealingTabsModule_ProvideDealingTabsNavigatorFactory(module, presenterProvider);
  }

  public static DealingTabsNavigator provideDealingTabsNavigator(DealingTabsModule instance,
      DealingTabsPresenter presenter) {
    return Preconditions.checkNotNull(instance.provideDealingTabsNavigator(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
