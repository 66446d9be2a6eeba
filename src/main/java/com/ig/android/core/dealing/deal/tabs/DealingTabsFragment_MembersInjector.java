/*
 * Injects five fields into an existing DealingTabsFragment: a fragment decorator, the tabs
 * presenter, a title provider, a tabs provider and a navigator. injectMembers resolves each
 * provider and hands the value to the matching static inject method, which writes the field
 * directly.
 */
package com.ig.android.core.dealing.deal.tabs;

import com.ig.android.core.base.FragmentDecorator;
import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealingTabsFragment_MembersInjector implements MembersInjector<DealingTabsFragment> {
  private final Provider<FragmentDecorator> fragmentDecoratorProvider;

  private final Provider<DealingTabsPresenter> presenterProvider;

  private final Provider<DealingTabsTitleProvider> titleProvider;

  private final Provider<DealingTabsProvider> tabsProvider;

  private final Provider<DealingNavigator> navigatorProvider;

  public DealingTabsFragment_MembersInjector(Provider<FragmentDecorator> fragmentDecoratorProvider,
      Provider<DealingTabsPresenter> presenterProvider,
      Provider<DealingTabsTitleProvider> titleProvider,
      Provider<DealingTabsProvider> tabsProvider, Provider<DealingNavigator> navigatorProvider) {
    this.fragmentDecoratorProvider = fragmentDecoratorProvider;
    this.presenterProvider = presenterProvider;
    this.titleProvider = titleProvider;
    this.tabsProvider = tabsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(DealingTabsFragment instance) {
    // Each provider is resolved just before its field is written, in this order. If a provider
    // throws, the fields above it are already set and the fields below it keep their previous
    // values.
    injectFragmentDecorator(instance, fragmentDecoratorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectTitleProvider(instance, titleProvider.get());
    injectTabsProvider(instance, tabsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * These static setters let a single field be set without holding providers. Each is a plain
   * assignment with no null check, so the fields must stay non-private in this package.
   */
  public static void injectFragmentDecorator(DealingTabsFragment instance,
      FragmentDecorator fragmentDecorator) {
    instance.fragmentDecorator = fragmentDecorator;
  }

  public static void injectPresenter(DealingTabsFragment instance,
      DealingTabsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTitleProvider(DealingTabsFragment instance,
      DealingTabsTitleProvider titleProvider) {
    instance.titleProvider = titleProvider;
  }

  public static void injectTabsProvider(DealingTabsFragment instance,
      DealingTabsProvider tabsProvider) {
    instance.tabsProvider = tabsProvider;
  }

  public static void injectNavigator(DealingTabsFragment instance, DealingNavigator navigator) {
    instance.navigator = navigator;
  }
}
