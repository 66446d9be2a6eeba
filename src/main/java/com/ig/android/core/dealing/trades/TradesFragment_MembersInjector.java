/*
 * Injects a TradesPresenter and a FragmentDecorator into an existing TradesFragment. injectMembers
 * resolves the presenter first and the decorator second, and writes each one straight to its field
 * through a static method that can also be used on its own.
 */
package com.ig.android.core.dealing.trades;

import com.ig.android.core.base.FragmentDecorator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TradesFragment_MembersInjector implements MembersInjector<TradesFragment> {
  private final Provider<TradesPresenter> presenterProvider;

  private final Provider<FragmentDecorator> fragmentDecoratorProvider;

  public TradesFragment_MembersInjector(Provider<TradesPresenter> presenterProvider,
      Provider<FragmentDecorator> fragmentDecoratorProvider) {
    this.presenterProvider = presenterProvider;
    this.fragmentDecoratorProvider = fragmentDecoratorProvider;
  }

  @Override
  public void injectMembers(TradesFragment instance) {
    // Both providers are resolved again on every call, so a repeated injection can replace the
    // fragment's current presenter and decorator.
    injectPresenter(instance, presenterProvider.get());
    injectFragmentDecorator(instance, fragmentDecoratorProvider.get());
  }

  public static void injectPresenter(TradesFragment instance, TradesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFragmentDecorator(TradesFragment instance,
      FragmentDecorator fragmentDecorator) {
    instance.fragmentDecorator = fragmentDecorator;
  }
}
