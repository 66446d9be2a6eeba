/*
 * Builds a ShortcutsMapper from a Context, a LocaleProvider, an AppNavigator and a
 * DeeplinkPrinter. Each time get runs it fetches all four from their providers, and newInstance
 * hands them to the constructor in that order.
 */
package com.ig.android.core.app.shortcuts;

import android.content.Context;

import com.ig.android.core.app.navigation.AppNavigator;
import com.ig.android.core.app.navigation.deeplinks.DeeplinkPrinter;
import com.ig.android.core.base.locale.LocaleProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShortcutsMapper_Factory implements Factory<ShortcutsMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<LocaleProvider> localeProviderProvider;

  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<DeeplinkPrinter> printerProvider;

  /**
   * Only the four providers are stored and no dependency is requested until get runs, so this
   * factory can exist before any of the objects it depends on are created.
   */
  public ShortcutsMapper_Factory(Provider<Context> contextProvider,
      Provider<LocaleProvider> localeProviderProvider,
      Provider<AppNavigator> navigatorProvider,
      Provider<DeeplinkPrinter> printerProvider) {
    this.contextProvider = contextProvider;
    this.localeProviderProvider = localeProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.printerProvider = printerProvider;
  }

  @Override
  public ShortcutsMapper get() {
    // Each call yields a new mapper.
    return newInstance(contextProvider.get(), localeProviderProvider.get(), navigatorProvider.get(), printerProvider.get());
  }

  public static ShortcutsMapper newInstance(Context context, LocaleProvider localeProvider,
      AppNavigator navigator, DeeplinkPrinter printer) {
    return new ShortcutsMapper(context, localeProvider, navigator, printer);
  }
}
