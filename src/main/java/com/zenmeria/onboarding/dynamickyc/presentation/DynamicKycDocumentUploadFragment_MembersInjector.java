/*
 * Sets the two injected fields of an existing DynamicKycDocumentUploadFragment: its
 * DynamicKycDocumentUploadPresenter and its DocumentUploadAdapter. injectMembers reads one value
 * from each provider and delegates to the static helpers, which only assign fields.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicKycDocumentUploadFragment_MembersInjector
    implements MembersInjector<DynamicKycDocumentUploadFragment> {
  private final Provider<DynamicKycDocumentUploadPresenter> presenterProvider;

  private final Provider<DocumentUploadAdapter> adapterProvider;

  public DynamicKycDocumentUploadFragment_MembersInjector(
      Provider<DynamicKycDocumentUploadPresenter> presenterProvider,
      Provider<DocumentUploadAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(DynamicKycDocumentUploadFragment instance) {
    // The presenter is assigned before the adapter. Neither setter reads the other field, so this
    // order has no effect on the result.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(DynamicKycDocumentUploadFragment instance,
      DynamicKycDocumentUploadPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(DynamicKycDocumentUploadFragment instance,
      DocumentUploadAdapter adapter) {
    instance.adapter = adapter;
  }
}
