/*
 * Produces GdprDeterminer instances for Dagger, each wrapping the IgLocaleEuDeterminer returned by
 * the held provider at the moment get is called.
 */
package com.ig.android.core.session.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprDeterminer_Factory implements Factory<GdprDeterminer> {
  private final Provider<IgLocaleEuDeterminer> determinerProvider;

  public GdprDeterminer_Factory(Provider<IgLocaleEuDeterminer> determinerProvider) {
    this.determinerProvider = determinerProvider;
  }

  @Override
  public GdprDeterminer get() {
    // Each call asks the provider again and builds a new GdprDeterminer.
    return newInstance(determinerProvider.get());
  }

  public static GdprDeterminer newInstance(IgLocaleEuDeterminer determiner) {
    return new GdprDeterminer(determiner);
  }
}
