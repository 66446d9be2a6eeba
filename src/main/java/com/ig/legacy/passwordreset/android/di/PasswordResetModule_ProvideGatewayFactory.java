/*
 * Supplies the password reset gateway to the Dagger graph by calling the module's provideGateway
 * with an executor and the Retrofit API, each taken from its provider.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.api.clientsecurity.password.reset.PasswordResetRetrofitGateway;
import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.network.executor.GatewayCallExecutor;
import com.ig.legacy.passwordreset.core.model.PasswordResetGateway;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PasswordResetModule_ProvideGatewayFactory implements Factory<PasswordResetGateway> {
  private final PasswordResetModule module;

  private final Provider<GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse>> executorProvider;

  private final Provider<PasswordResetRetrofitGateway.RecoverPasswordApi> apiProvider;

  public PasswordResetModule_ProvideGatewayFactory(PasswordResetModule module,
      Provider<GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse>> executorProvider,
      Provider<PasswordResetRetrofitGateway.RecoverPasswordApi> apiProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Asks both providers and calls the module on every call, so this factory itself caches nothing
   * between calls.
   */
  @Override
  public PasswordResetGateway get() {
    return provideGateway(module, executorProvider.get(), apiProvider.get());
  }

  /**
   * Static entry point for building the factory from its three dependencies.
   */
  public static PasswordResetModule_ProvideGatewayFactory create(PasswordResetModule module,
      Provider<GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse>> executorProvider,
      Provider<PasswordResetRetrofitGateway.RecoverPasswordApi> apiProvider) {
    return new PasswordResetModule_ProvideGatewayFactory(module, executorProvider, apiProvider);
  }

  /**
   * Usable without a factory instance. A null from the module fails here with a
   * NullPointerException carrying the message below, instead of reaching the place it is injected.
   */
  public static PasswordResetGateway provideGateway(PasswordResetModule instance,
      GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> executor,
      PasswordResetRetrofitGateway.RecoverPasswordApi api) {
    return Preconditions.checkNotNull(instance.provideGateway(executor, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
