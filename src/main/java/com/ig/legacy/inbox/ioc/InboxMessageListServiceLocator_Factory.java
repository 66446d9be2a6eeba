/*
 * Creates InboxMessageListServiceLocator instances for Dagger from six providers, one per
 * constructor parameter. Each get call asks every provider for a value and passes the results
 * through newInstance. Whether dependencies are shared between calls therefore depends on the
 * providers, but each call yields a new locator object. The static newInstance builds a locator
 * from ready values in the constructor's order.
 */
package com.ig.legacy.inbox.ioc;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.inbox.InboxInteractorImpl;
import com.ig.legacy.inbox.model.InboxInMemoryStore;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxMessageListServiceLocator_Factory implements Factory<InboxMessageListServiceLocator> {
  /**
   * Providers are held in constructor order; none is read until get is called.
   */
  private final Provider<InteractorInvoker> interactorInvokerProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<ResponseErrorParser<GlobalErrors>> errorParserProvider;

  private final Provider<NetworkConnectionObserver> connectionObserverProvider;

  private final Provider<InboxInMemoryStore> inboxInMemoryStoreProvider;

  private final Provider<InboxInteractorImpl> interactorImplProvider;

  public InboxMessageListServiceLocator_Factory(Provider<InteractorInvoker> interactorInvokerProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<ResponseErrorParser<GlobalErrors>> errorParserProvider,
      Provider<NetworkConnectionObserver> connectionObserverProvider,
      Provider<InboxInMemoryStore> inboxInMemoryStoreProvider,
      Provider<InboxInteractorImpl> interactorImplProvider) {
    this.interactorInvokerProvider = interactorInvokerProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.errorParserProvider = errorParserProvider;
    this.connectionObserverProvider = connectionObserverProvider;
    this.inboxInMemoryStoreProvider = inboxInMemoryStoreProvider;
    this.interactorImplProvider = interactorImplProvider;
  }

  /**
   * Arguments go straight to the constructor in the same order. All six parameter types differ, so
   * a wrong order would fail to compile.
   */
  public static InboxMessageListServiceLocator newInstance(InteractorInvoker interactorInvoker,
      ServiceFactory serviceFactory,
      ResponseErrorParser<GlobalErrors> errorParser,
      NetworkConnectionObserver connectionObserver,
      InboxInMemoryStore inboxInMemoryStore,
      InboxInteractorImpl interactorImpl) {
    return new InboxMessageListServiceLocator(interactorInvoker, serviceFactory, errorParser, connectionObserver, inboxInMemoryStore, interactorImpl);
  }

  /**
   * Resolves each provider in declared order on every call, so each call may trigger creation of
   * new dependencies, depending on how each provider is bound.
   */
  @Override
  public InboxMessageListServiceLocator get() {
    return newInstance(
        interactorInvokerProvider.get(),
        serviceFactoryProvider.get(),
        errorParserProvider.get(),
        connectionObserverProvider.get(),
        inboxInMemoryStoreProvider.get(),
        interactorImplProvider.get());
  }
}
