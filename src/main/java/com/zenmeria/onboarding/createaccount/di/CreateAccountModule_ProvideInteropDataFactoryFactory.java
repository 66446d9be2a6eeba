/*
 * Supplies an InteropDataFactory<AppDeviceData> for the create-account flow by passing an
 * ApplicationFormAppDeviceDataFactory to CreateAccountModule.provideInteropDataFactory. The resume
 * and upgrade modules in this package bind the same type from an AppDeviceDataFactory instead, so
 * the factory that gets injected depends on which module is in the component. get() resolves the
 * input factory on each call and checks the module's result for null.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.createaccount.ApplicationFormAppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreateAccountModule_ProvideInteropDataFactoryFactory
    implements Factory<InteropDataFactory<AppDeviceData>> {
  private final CreateAccountModule module;

  private final Provider<ApplicationFormAppDeviceDataFactory> factoryProvider;

  public CreateAccountModule_ProvideInteropDataFactoryFactory(
      CreateAccountModule module,
      Provider<ApplicationFormAppDeviceDataFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InteropDataFactory<AppDeviceData> get() {
    return provideInteropDataFactory(module, factoryProvider.get());
  }

  public static CreateAccountModule_ProvideInteropDataFactoryFactory create(
      CreateAccountModule module,
      Provider<ApplicationFormAppDeviceDataFactory> factoryProvider) {
    return new CreateAccountModule_ProvideInteropDataFactoryFactory(module, factoryProvider);
  }

  public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
      CreateAccountModule instance, ApplicationFormAppDeviceDataFactory factory) {
    // A null return triggers a NullPointerException with this message, so null never reaches the
    // injected field.
    return Preconditions.checkNotNull(
        instance.provideInteropDataFactory(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
