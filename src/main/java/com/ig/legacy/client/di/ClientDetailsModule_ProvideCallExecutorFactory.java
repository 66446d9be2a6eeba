/*
 * Provider for the client call executor. It stores the module and three dependency providers;
 * get() resolves the ClientMapper, the GlobalErrors response parser and the connection observer,
 * then calls the static provideCallExecutor, which invokes the module and rejects null. Unlike the
 * mapping factories, this one has no static create method, so it is built through its constructor.
 */
package com.ig.legacy.client.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.mapper.ClientMapper;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientDetailsModule_ProvideCallExecutorFactory implements Factory<GatewayCallExecutor<Client, ClientData>> {
  private final ClientDetailsModule module;

  private final Provider<ClientMapper> clientMapperProvider;

  /**
   * Parser typed to GlobalErrors, matching what the module's executor method takes.
   */
  private final Provider<ResponseErrorParser<GlobalErrors>> responseErrorParserProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  public ClientDetailsModule_ProvideCallExecutorFactory(ClientDetailsModule module,
      Provider<ClientMapper> clientMapperProvider,
      Provider<ResponseErrorParser<GlobalErrors>> responseErrorParserProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.module = module;
    this.clientMapperProvider = clientMapperProvider;
    this.responseErrorParserProvider = responseErrorParserProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  @Override
  public GatewayCallExecutor<Client, ClientData> get() {
    // All three providers are queried on each call and the module builds a new GatewayCallExecutor
    // every time, so executors are never shared through this factory.
    return provideCallExecutor(module, clientMapperProvider.get(), responseErrorParserProvider.get(), networkConnectionObserverProvider.get());
  }

  public static GatewayCallExecutor<Client, ClientData> provideCallExecutor(
      ClientDetailsModule instance, ClientMapper clientMapper,
      ResponseErrorParser<GlobalErrors> responseErrorParser,
      NetworkConnectionObserver networkConnectionObserver) {
    // Null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCallExecutor(clientMapper, responseErrorParser, networkConnectionObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
