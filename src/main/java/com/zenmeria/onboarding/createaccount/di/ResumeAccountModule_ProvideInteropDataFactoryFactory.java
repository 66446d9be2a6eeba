/*
 * Supplies an InteropDataFactory<AppDeviceData> for the resume flow by passing an
 * AppDeviceDataFactory from the pendingrequirements package to
 * ResumeAccountModule.provideInteropDataFactory. It matches the upgrade module's factory, while
 * CreateAccountModule builds the same type from an ApplicationFormAppDeviceDataFactory. get()
 * resolves the input factory each time, and create only stores the module and the provider.
 */
package com.zenmeria.onboarding.createaccount.di;

import com.zenmeria.onboarding.pendingrequirements.AppDeviceDataFactory;
import com.zenmeria.onboarding.web.AppDeviceData;
import com.zenmeria.onboarding.web.InteropDataFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResumeAccountModule_ProvideInteropDataFactoryFactory
    implements Factory<InteropDataFactory<AppDeviceData>> {
  private final ResumeAccountModule module;

  private final Provider<AppDeviceDataFactory> factoryProvider;

  public ResumeAccountModule_ProvideInteropDataFactoryFactory(
      ResumeAccountModule module, Provider<AppDeviceDataFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InteropDataFactory<AppDeviceData> get() {
    return provideInteropDataFactory(module, factoryProvider.get());
  }

  public static ResumeAccountModule_ProvideInteropDataFactoryFactory create(
      ResumeAccountModule module, Provider<AppDeviceDataFactory> factoryProvider) {
    return new ResumeAccountModule_ProvideInteropDataFactoryFactory(module, factoryProvider);
  }

  public static InteropDataFactory<AppDeviceData> provideInteropDataFactory(
      ResumeAccountModule instance, AppDeviceDataFactory factory) {
    // If the module method returns null, this throws a NullPointerException with the quoted
    // message, so the binding never yields null.
    return Preconditions.checkNotNull(
        instance.provideInteropDataFactory(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
