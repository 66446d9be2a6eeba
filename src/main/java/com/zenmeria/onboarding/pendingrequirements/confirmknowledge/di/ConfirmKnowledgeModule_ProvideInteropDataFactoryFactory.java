/*
 * Adapts ConfirmKnowledgeModule.provideInteropDataFactory() into a Factory for
 * InteropDataFactory<AppDeviceData>. create() or the constructor binds a module instance and an
 * AppDeviceDataFactory provider. get() fetches one AppDeviceDataFactory and passes it, with the
 * module, to the static provideInteropDataFactory(), which calls the module method and checks the
 * result.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmKnowledgeModule_ProvideInteropDataFactoryFactory implements Factory<InteropDataFactory<AppDeviceData>> {
  /**
   * The module whose method builds the result, held for the life of this factory and used on each
   * get().
   */
  private final ConfirmKnowledgeModule module;

  private final Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider;

  public ConfirmKnowledgeModule_ProvideInteropDataFactoryFactory(
      ConfirmKnowledgeModule module,
      Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider) {
    this.module = module;
    this.appDeviceDataFactoryProvider = appDeviceDataFactoryProvider;
  }

  @Override
  public InteropDataFactory<AppDeviceData> get() {
    return provideInteropDataFactory(module, appDeviceDataFactoryProvider.get());
  }

  public static ConfirmKnowledgeModule_ProvideInteropDataFactoryFactory create(
      ConfirmKnowledgeModule module,
      Provider<AppDeviceDataFactory> appDeviceDataFactoryProvider) {
    // Returns a new factory on each call, holding the given module and provider.
    return new ConfirmKnowledgeModule_ProvideInteropDataFactoryFactory(module, appDeviceDataFactoryProvider);
  }

  public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
      ConfirmKnowledgeModule instance, AppDeviceDataFactory appDeviceDataFactory) {
    // A null from the module method raises a NullPointerException carrying this message, so a null
    // result never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideInteropDataFactory(appDeviceDataFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
