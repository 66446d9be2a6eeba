/*
 * Dagger factory for the password reset call executor. It holds the module and three providers;
 * each get() pulls a fresh value from each provider, in the order mapper, global-error parser,
 * network observer. It then passes them through the static proxy, which calls the module and
 * rejects a null result.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordResetModule_ProvideCallExecutorFactory implements Factory<GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse>> {
  /**
   * The module instance whose provideCallExecutor method does the actual construction.
   */
  private final PasswordResetModule module;

  /**
   * Supplies the status-to-response mapper; in the module it is unscoped, so each get() may
   * receive a new mapper.
   */
  private final Provider<Mapper<PasswordResetStatus, PasswordResetResponse>> mapperProvider;

  /**
   * Supplies the parser for global errors that the executor receives as its second argument.
   */
  private final Provider<ResponseErrorParser<GlobalErrors>> globalErrorsParserProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public PasswordResetModule_ProvideCallExecutorFactory(PasswordResetModule module,
      Provider<Mapper<PasswordResetStatus, PasswordResetResponse>> mapperProvider,
      Provider<ResponseErrorParser<GlobalErrors>> globalErrorsParserProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.globalErrorsParserProvider = globalErrorsParserProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new executor, because no caching
   * happens here.
   */
  @Override
  public GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> get() {
    return provideCallExecutor(module, mapperProvider.get(), globalErrorsParserProvider.get(), networkConnectionObserverProvider.get());
  }

  /**
   * Static entry point used when wiring the graph, equivalent to the constructor.
   */
  public static PasswordResetModule_ProvideCallExecutorFactory create(PasswordResetModule module,
      Provider<Mapper<PasswordResetStatus, PasswordResetResponse>> mapperProvider,
      Provider<ResponseErrorParser<GlobalErrors>> globalErrorsParserProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider) {
    return new PasswordResetModule_ProvideCallExecutorFactory(module, mapperProvider, globalErrorsParserProvider, networkConnectionObserverProvider);
  }

  /**
   * Proxies {@link PasswordResetModule#provideCallExecutor(Mapper, ResponseErrorParser, NetworkConnectionObserver)}.
   */
  public static GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> provideCallExecutor(
      PasswordResetModule instance,
      Mapper<PasswordResetStatus, PasswordResetResponse> mapper,
      ResponseErrorParser<GlobalErrors> globalErrorsParser,
      NetworkConnectionObserver networkConnectionObserver) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCallExecutor(mapper, globalErrorsParser, networkConnectionObserver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
