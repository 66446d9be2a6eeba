/*
 * Dagger factory for the module's API provider method. On each call, get() resolves the
 * ServiceFactory provider and delegates to the static helper. The helper calls the module and
 * rejects a null result with a NullPointerException carrying the message shown, so a null API
 * never reaches injected fields.
 */
package com.ig.legacy.thirtydaytrading.android.di;

import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentRequirementsModule_ProvideDocumentRequirementsFactory implements Factory<DocumentRequirementsApi> {
  private final DocumentRequirementsModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public DocumentRequirementsModule_ProvideDocumentRequirementsFactory(
      DocumentRequirementsModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public DocumentRequirementsApi get() {
    return provideDocumentRequirements(module, serviceFactoryProvider.get());
  }

  public static DocumentRequirementsApi provideDocumentRequirements(
      DocumentRequirementsModule instance, ServiceFactory serviceFactory) {
    // The module method has no @Nullable annotation, so Dagger enforces a non-null result at this
    // point rather than letting a later call fail.
    return Preconditions.checkNotNull(instance.provideDocumentRequirements(serviceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
