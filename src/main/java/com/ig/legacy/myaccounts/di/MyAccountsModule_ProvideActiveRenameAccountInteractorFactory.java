/*
 * Produces a RenameAccountInteractor from a RenameAccountGateway. get() resolves the gateway from
 * its provider, and the static helper passes it to the module's
 * provideActiveRenameAccountInteractor. The helper throws a NullPointerException with the
 * non-nullable provides message if the module returns null. The constructor and create() only keep
 * the module and provider, so the gateway is first requested on get().
 */
package com.ig.legacy.myaccounts.di;

import com.ig.legacy.myaccounts.action.RenameAccountGateway;
import com.ig.legacy.myaccounts.action.RenameAccountInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountsModule_ProvideActiveRenameAccountInteractorFactory
    implements Factory<RenameAccountInteractor> {
  private final MyAccountsModule module;

  private final Provider<RenameAccountGateway> renameAccountGatewayProvider;

  public MyAccountsModule_ProvideActiveRenameAccountInteractorFactory(
      MyAccountsModule module, Provider<RenameAccountGateway> renameAccountGatewayProvider) {
    this.module = module;
    this.renameAccountGatewayProvider = renameAccountGatewayProvider;
  }

  @Override
  public RenameAccountInteractor get() {
    // Each get() makes a new provider request and module call; any reuse depends on the provider,
    // not on this class.
    return provideActiveRenameAccountInteractor(module, renameAccountGatewayProvider.get());
  }

  public static MyAccountsModule_ProvideActiveRenameAccountInteractorFactory create(
      MyAccountsModule module, Provider<RenameAccountGateway> renameAccountGatewayProvider) {
    return new MyAccountsModule_ProvideActiveRenameAccountInteractorFactory(
        module, renameAccountGatewayProvider);
  }

  public static RenameAccountInteractor provideActiveRenameAccountInteractor(
      MyAccountsModule instance, RenameAccountGateway renameAccountGateway) {
    return Preconditions.checkNotNull(
        instance.provideActiveRenameAccountInteractor(renameAccountGateway),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
