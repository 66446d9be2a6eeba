/*
 * Builds AccountNameInteractor objects for Dagger from four providers: a name-and-type parser, a
 * client mapper, a network connection observer and the client details API. The create method only
 * wraps the providers in a factory. Each get call then asks every provider for a value and hands
 * the four results to newInstance, which calls the constructor directly.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.ui.framework.parser.AccountNameAndTypeParser;
import com.ig.legacy.myaccounts.client.ClientDetailsNetworkGateway;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountNameInteractor_Factory implements Factory<AccountNameInteractor> {
  private final Provider<AccountNameAndTypeParser> parserProvider;

  private final Provider<ClientMapper> clientMapperProvider;

  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  private final Provider<ClientDetailsNetworkGateway.ClientDetailsApi> apiProvider;

  public AccountNameInteractor_Factory(Provider<AccountNameAndTypeParser> parserProvider,
      Provider<ClientMapper> clientMapperProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<ClientDetailsNetworkGateway.ClientDetailsApi> apiProvider) {
    this.parserProvider = parserProvider;
    this.clientMapperProvider = clientMapperProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Lets callers that already hold all four dependencies build an interactor without providers;
   * the arguments reach the constructor in this same order.
   */
  public static AccountNameInteractor newInstance(AccountNameAndTypeParser parser,
      ClientMapper clientMapper, NetworkConnectionObserver networkObserver,
      ClientDetailsNetworkGateway.ClientDetailsApi api) {
    return new AccountNameInteractor(parser, clientMapper, networkObserver, api);
  }

  public static AccountNameInteractor_Factory create(
      Provider<AccountNameAndTypeParser> parserProvider,
      Provider<ClientMapper> clientMapperProvider,
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<ClientDetailsNetworkGateway.ClientDetailsApi> apiProvider) {
    return new AccountNameInteractor_Factory(parserProvider, clientMapperProvider, networkObserverProvider, apiProvider);
  }

  @Override
  public AccountNameInteractor get() {
    // A new interactor is built on every call, and whether its four dependencies are shared
    // between calls depends only on how their own providers are bound.
    return newInstance(parserProvider.get(), clientMapperProvider.get(), networkObserverProvider.get(), apiProvider.get());
  }
}
