/*
 * Assigns a NetOffForceOpenPresenter from its provider to the fragment's presenter field through
 * injectPresenter. It has no static create method, so it is built only through its constructor.
 */
package com.ig.android.core.dealing.settings.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the net-off force-open fragment.
 */
public final class NetOffForceOpenFragment_MembersInjector implements MembersInjector<NetOffForceOpenFragment> {
  private final Provider<NetOffForceOpenPresenter> presenterProvider;

  public NetOffForceOpenFragment_MembersInjector(
      Provider<NetOffForceOpenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NetOffForceOpenFragment instance) {
    // A presenter is fetched on every call.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NetOffForceOpenFragment instance,
      NetOffForceOpenPresenter presenter) {
    instance.presenter = presenter;
  }
}
