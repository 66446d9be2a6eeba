/*
 * Builds a MtfPositionItemPresenter for Dagger from a single StringResolver dependency. get()
 * pulls the resolver from its Provider and hands it to newInstance, which calls the presenter's
 * constructor, so each get() call yields a new presenter.
 */
package com.ig.android.core.dealing.positions.presentation;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MtfPositionItemPresenter_Factory implements Factory<MtfPositionItemPresenter> {
  private final Provider<StringResolver> resolverProvider;

  public MtfPositionItemPresenter_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public MtfPositionItemPresenter get() {
    // The resolver is fetched when get() is called, not when the factory is constructed.
    return newInstance(resolverProvider.get());
  }

  public static MtfPositionItemPresenter_Factory create(Provider<StringResolver> resolverProvider) {
    return new MtfPositionItemPresenter_Factory(resolverProvider);
  }

  public static MtfPositionItemPresenter newInstance(StringResolver resolver) {
    return new MtfPositionItemPresenter(resolver);
  }
}
