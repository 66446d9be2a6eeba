/*
 * Fills the presenter and navigator fields of an existing InspirationsFragment. The fragment is
 * created elsewhere; injectMembers only assigns these two fields, each taken from its own
 * provider.
 */
package com.ig.android.core.dealing.inspirations.presentation;

import com.ig.android.core.dealing.navigation.DealingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspirationsFragment_MembersInjector implements MembersInjector<InspirationsFragment> {
  public InspirationsFragment_MembersInjector(Provider<InspirationsPresenter> presenterProvider,
      Provider<DealingNavigator> navigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(InspirationsFragment instance) {
    // Presenter is set before navigator; each provider is asked once per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so presenter must not be private on InspirationsFragment, and this
   * class must share its package.
   */
  public static void injectPresenter(InspirationsFragment instance , InspirationsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(InspirationsFragment instance , DealingNavigator navigator) {
    instance.navigator = navigator;
  }

  private final Provider<InspirationsPresenter> presenterProvider;

  private final Provider<DealingNavigator> navigatorProvider;

}
