package com.zenmeria.onboarding.dynamickyc.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.zenmeria.onboarding.dynamickyc.interactor.DocumentUploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds DocumentUploadApi. The module method it calls is providesUploadApi, which differs
 * from this factory's own naming.
 */
public final class DynamicKycModule_ProvidesUploadApiFactory implements Factory<DocumentUploadApi> {
  private final DynamicKycModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DynamicKycModule_ProvidesUploadApiFactory(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DocumentUploadApi get() {
    // The ServiceFactory is fetched on each call. A null upload API throws here instead of
    // reaching the upload interactor.
    return Preconditions.checkNotNull(
        module.providesUploadApi(serviceFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicKycModule_ProvidesUploadApiFactory create(
      DynamicKycModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new DynamicKycModule_ProvidesUploadApiFactory(module, serviceFactoryProvider);
  }

  /** Proxies {@link DynamicKycModule#providesUploadApi(ServiceFactory)}. */
  public static DocumentUploadApi providesUploadApi(
      DynamicKycModule instance, ServiceFactory serviceFactory) {
    // The static method is named providesUploadApi but calls the module's providesUploadApi.
    // Keep both in step when renaming.
    return Preconditions.checkNotNull(
        instance.providesUploadApi(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
