/*
 * Dagger factory for ErrorPresenter, which needs a network connection observer, a
 * ContactDetailsProvider and a StringResolver. get() resolves all three providers every time and
 * forwards them, in constructor order, to newInstance, which calls the ErrorPresenter constructor.
 */
package com.ig.android.core.base.error;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenter_Factory implements Factory<ErrorPresenter> {
  private final Provider<NetworkConnectionObserver> observerProvider;

  private final Provider<ContactDetailsProvider> detailsProvider;

  private final Provider<StringResolver> resolverProvider;

  public ErrorPresenter_Factory(Provider<NetworkConnectionObserver> observerProvider,
      Provider<ContactDetailsProvider> detailsProvider,
      Provider<StringResolver> resolverProvider) {
    this.observerProvider = observerProvider;
    this.detailsProvider = detailsProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ErrorPresenter get() {
    return newInstance(observerProvider.get(), detailsProvider.get(), resolverProvider.get());
  }

  /**
   * Builds the presenter from collaborators that are already resolved, without using the stored
   * providers.
   */
  public static ErrorPresenter newInstance(NetworkConnectionObserver observer,
      ContactDetailsProvider details, StringResolver resolver) {
    return new ErrorPresenter(observer, details, resolver);
  }
}
