/*
 * Builds ToolbarDecoratorCommand objects for Dagger from two injected providers. get() pulls a
 * NavigationDrawerItemsController and a BottomNavigationEnabledProvider and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.app.developmentpreferences.BottomNavigationEnabledProvider;
import com.ig.android.core.app.drawer.NavigationDrawerItemsController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolbarDecoratorCommand_Factory implements Factory<ToolbarDecoratorCommand> {
  private final Provider<NavigationDrawerItemsController>
      navigationDrawerItemsControllerProvider;

  private final Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider;

  public ToolbarDecoratorCommand_Factory(
      Provider<NavigationDrawerItemsController> navigationDrawerItemsControllerProvider,
      Provider<BottomNavigationEnabledProvider> bottomNavigationEnabledProvider) {
    this.navigationDrawerItemsControllerProvider = navigationDrawerItemsControllerProvider;
    this.bottomNavigationEnabledProvider = bottomNavigationEnabledProvider;
  }

  @Override
  public ToolbarDecoratorCommand get() {
    // Each call resolves both providers afresh, left to right, and builds a new command. Keeping
    // one instance across calls is up to whoever calls get().
    return newInstance(navigationDrawerItemsControllerProvider.get(), bottomNavigationEnabledProvider.get());
  }

  public static ToolbarDecoratorCommand newInstance(
      NavigationDrawerItemsController navigationDrawerItemsController,
      BottomNavigationEnabledProvider bottomNavigationEnabledProvider) {
    // Static, so callers that already hold both dependencies can build a command without a factory
    // instance.
    return new ToolbarDecoratorCommand(navigationDrawerItemsController, bottomNavigationEnabledProvider);
  }
}
