/*
 * Builds a PaymentMethodRemoverPresenter from a removal processor, a
 * PaymentMethodsRemoveInteractor, a network connection observer and a string resolver. get()
 * resolves the four providers and hands the values to newInstance, which calls the presenter
 * constructor, so each call returns a new presenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.payments.PaymentMethodsRemovalProcessor;
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsRemoveInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodRemoverPresenter_Factory implements Factory<PaymentMethodRemoverPresenter> {
  private final Provider<PaymentMethodsRemovalProcessor> removalProcessorProvider;
  /**
   * PaymentMethodsRemoveInteractor_Factory implements Factory, which extends Provider, so it can
   * serve as this provider. Then each presenter gets a fresh interactor, and the interactor's
   * three controller providers are resolved along with it.
   */
  private final Provider<PaymentMethodsRemoveInteractor> removeInteractorProvider;
  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;
  private final Provider<StringResolver> stringResolverProvider;
  public PaymentMethodRemoverPresenter_Factory(Provider<PaymentMethodsRemovalProcessor> removalProcessorProvider, Provider<PaymentMethodsRemoveInteractor> removeInteractorProvider, Provider<NetworkConnectionObserver> networkConnectionObserverProvider, Provider<StringResolver> stringResolverProvider) {
    this.removalProcessorProvider = removalProcessorProvider;
    this.removeInteractorProvider = removeInteractorProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.stringResolverProvider = stringResolverProvider;
  }
  @Override
  public PaymentMethodRemoverPresenter get() {
    // Providers are called in constructor order: removal processor, remove interactor, network
    // observer, string resolver. If any of them throws, the later ones are not asked and no
    // presenter is built.
    return newInstance(removalProcessorProvider.get() ,removeInteractorProvider.get() ,networkConnectionObserverProvider.get() ,stringResolverProvider.get());
  }

  public static PaymentMethodRemoverPresenter newInstance(PaymentMethodsRemovalProcessor removalProcessor, PaymentMethodsRemoveInteractor removeInteractor, NetworkConnectionObserver networkConnectionObserver, StringResolver stringResolver) {
    return new PaymentMethodRemoverPresenter(removalProcessor,removeInteractor,networkConnectionObserver,stringResolver);
  }
}
