/*
 * Builds DynamicKycUploadInteractor from a DocumentUploadApi, a BitmapHelper and a
 * MultipartHelper. create() stores the three providers without resolving them. get() resolves all
 * three and calls the constructor, and newDynamicKycUploadInteractor does the same with instances
 * the caller already holds.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicKycUploadInteractor_Factory
    implements Factory<DynamicKycUploadInteractor> {
  private final Provider<DocumentUploadApi> apiProvider;

  private final Provider<BitmapHelper> bitmapHelperProvider;

  private final Provider<MultipartHelper> multipartHelperProvider;

  public DynamicKycUploadInteractor_Factory(
      Provider<DocumentUploadApi> apiProvider,
      Provider<BitmapHelper> bitmapHelperProvider,
      Provider<MultipartHelper> multipartHelperProvider) {
    this.apiProvider = apiProvider;
    this.bitmapHelperProvider = bitmapHelperProvider;
    this.multipartHelperProvider = multipartHelperProvider;
  }

  @Override
  public DynamicKycUploadInteractor get() {
    // Arguments are resolved in constructor order (API, bitmap helper, multipart helper) on each
    // call, and each get() returns a new interactor.
    return new DynamicKycUploadInteractor(
        apiProvider.get(), bitmapHelperProvider.get(), multipartHelperProvider.get());
  }

  /**
   * Deferring resolution to get() lets this factory be wired before the API binding behind
   * apiProvider can produce a value.
   */
  public static DynamicKycUploadInteractor_Factory create(
      Provider<DocumentUploadApi> apiProvider,
      Provider<BitmapHelper> bitmapHelperProvider,
      Provider<MultipartHelper> multipartHelperProvider) {
    return new DynamicKycUploadInteractor_Factory(
        apiProvider, bitmapHelperProvider, multipartHelperProvider);
  }

  /**
   * Proxies {@link DynamicKycUploadInteractor#DynamicKycUploadInteractor(DocumentUploadApi,
   * BitmapHelper, MultipartHelper)}.
   */
  public static DynamicKycUploadInteractor newDynamicKycUploadInteractor(
      DocumentUploadApi documentUploadApi,
      BitmapHelper bitmapHelper,
      MultipartHelper multipartHelper) {
    // Bypasses the providers, so no lookup happens and the caller decides which helper instances
    // are reused.
    return new DynamicKycUploadInteractor(documentUploadApi, bitmapHelper, multipartHelper);
  }
}
