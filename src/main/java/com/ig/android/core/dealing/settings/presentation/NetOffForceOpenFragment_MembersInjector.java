package com.ig.android.core.dealing.settings.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injector for the net-off force-open fragment; the constructor ignores its provider argument.
 */
public final class NetOffForceOpenFragment_MembersInjector implements MembersInjector<NetOffForceOpenFragment> {
  @SuppressWarnings("unused")
  public NetOffForceOpenFragment_MembersInjector(
      Provider<NetOffForceOpenPresenter> presenterProvider) {
  }

  public static void injectPresenter(NetOffForceOpenFragment instance,
      NetOffForceOpenPresenter presenter) {
    // Plain field assignment, so a null presenter is stored without complaint.
    instance.presenter = presenter;
  }
}
