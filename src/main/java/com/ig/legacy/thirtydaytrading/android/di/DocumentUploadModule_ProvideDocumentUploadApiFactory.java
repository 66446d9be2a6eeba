/*
 * Dagger factory for the upload module's provider method. get() resolves the ServiceFactory lazily
 * on each call and passes it to the module. The static helper throws a NullPointerException with
 * the message shown if the module returns null.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentUploadModule_ProvideDocumentUploadApiFactory implements Factory<DocumentUploadApi> {
  private final DocumentUploadModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DocumentUploadModule_ProvideDocumentUploadApiFactory(
      DocumentUploadModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DocumentUploadApi get() {
    return provideDocumentUploadApi(module, serviceFactoryProvider.get());
  }

  public static DocumentUploadApi provideDocumentUploadApi(
      DocumentUploadModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(instance.provideDocumentUploadApi(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
