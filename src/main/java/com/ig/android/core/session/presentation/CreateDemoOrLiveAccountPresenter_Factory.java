/*
 * Creates CreateDemoOrLiveAccountPresenter instances for Dagger, each built around a
 * SessionNavigator taken from the held provider when get runs.
 */
package com.ig.android.core.session.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateDemoOrLiveAccountPresenter_Factory implements Factory<CreateDemoOrLiveAccountPresenter> {
  private final Provider<SessionNavigator> navigatorProvider;

  public CreateDemoOrLiveAccountPresenter_Factory(Provider<SessionNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CreateDemoOrLiveAccountPresenter get() {
    // Resolves the navigator and builds a new presenter on each call, so two presenters share a
    // navigator only if its provider returns the same one.
    return newInstance(navigatorProvider.get());
  }

  public static CreateDemoOrLiveAccountPresenter newInstance(SessionNavigator navigator) {
    return new CreateDemoOrLiveAccountPresenter(navigator);
  }
}
