/*
 * Builds IncrementalTrailingOptionPresenter objects from a single
 * MinTrailingOptionValueDeterminer: get() resolves it and newInstance hands it to the constructor.
 */
package com.ig.android.core.dealing.deal.stoplimit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncrementalTrailingOptionPresenter_Factory
    implements Factory<IncrementalTrailingOptionPresenter> {
  private final Provider<MinTrailingOptionValueDeterminer> determinerProvider;

  public IncrementalTrailingOptionPresenter_Factory(
      Provider<MinTrailingOptionValueDeterminer> determinerProvider) {
    this.determinerProvider = determinerProvider;
  }

  @Override
  public IncrementalTrailingOptionPresenter get() {
    // The determiner is fetched anew on each get(), so sharing depends on its binding.
    return newInstance(determinerProvider.get());
  }

  public static IncrementalTrailingOptionPresenter newInstance(
      MinTrailingOptionValueDeterminer determiner) {
    return new IncrementalTrailingOptionPresenter(determiner);
  }
}
