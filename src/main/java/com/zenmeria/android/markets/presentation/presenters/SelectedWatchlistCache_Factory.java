/*
 * Builds SelectedWatchlistCache objects over a SharedPreferences instance taken from an injected
 * provider when get() is called.
 */
package com.zenmeria.android.markets.presentation.presenters;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectedWatchlistCache_Factory implements Factory<SelectedWatchlistCache> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SelectedWatchlistCache_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call resolves the preferences again, so the cache objects it builds share stored state
   * whenever the provider returns the same preferences file.
   */
  @Override
  public SelectedWatchlistCache get() {
    return newInstance(preferencesProvider.get());
  }

  public static SelectedWatchlistCache_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SelectedWatchlistCache_Factory(preferencesProvider);
  }

  /**
   * Wraps already resolved preferences without going through a provider.
   */
  public static SelectedWatchlistCache newInstance(SharedPreferences preferences) {
    return new SelectedWatchlistCache(preferences);
  }
}
