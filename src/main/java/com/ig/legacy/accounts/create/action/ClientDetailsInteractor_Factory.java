/*
 * Dagger factory that builds a ClientDetailsInteractor from two providers, one for the
 * ClientDetailsService and one for the InteractorInvoker. Each get call takes a value from both
 * providers and passes them to newInstance. Callers that already hold both objects can call
 * newInstance directly.
 */
package com.ig.legacy.accounts.create.action;

import com.ig.legacy.accounts.create.model.ClientDetailsService;
import com.ig.legacy.interactors.InteractorInvoker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDetailsInteractor_Factory implements Factory<ClientDetailsInteractor> {
  private final Provider<ClientDetailsService> serviceProvider;

  private final Provider<InteractorInvoker> invokerProvider;

  public ClientDetailsInteractor_Factory(Provider<ClientDetailsService> serviceProvider,
      Provider<InteractorInvoker> invokerProvider) {
    this.serviceProvider = serviceProvider;
    this.invokerProvider = invokerProvider;
  }

  @Override
  public ClientDetailsInteractor get() {
    return newInstance(serviceProvider.get(), invokerProvider.get());
  }

  public static ClientDetailsInteractor newInstance(ClientDetailsService clientDetailsService,
      InteractorInvoker interactorInvoker) {
    return new ClientDetailsInteractor(clientDetailsService, interactorInvoker);
  }
}
