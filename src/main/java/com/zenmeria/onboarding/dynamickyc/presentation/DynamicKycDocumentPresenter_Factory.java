/*
 * Supplies DynamicKycDocumentPresenter objects to Dagger from four dependencies: the
 * DynamicKycInteractor, a StringResolver, a RtlLocaleDeterminer and the DynamicKycFlowController,
 * each held as its own provider. get resolves every provider once per call and passes the results
 * to newInstance. newInstance's parameter order must match the presenter constructor.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import com.ig.android.core.base.locale.RtlLocaleDeterminer;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.onboarding.dynamickyc.interactor.DynamicKycInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicKycDocumentPresenter_Factory
    implements Factory<DynamicKycDocumentPresenter> {
  private final Provider<DynamicKycInteractor> interactorProvider;

  private final Provider<StringResolver> stringResolverProvider;

  private final Provider<RtlLocaleDeterminer> rtlLocaleDeterminerProvider;

  private final Provider<DynamicKycFlowController> flowControllerProvider;

  public DynamicKycDocumentPresenter_Factory(Provider<DynamicKycInteractor> interactorProvider,
      Provider<StringResolver> stringResolverProvider,
      Provider<RtlLocaleDeterminer> rtlLocaleDeterminerProvider,
      Provider<DynamicKycFlowController> flowControllerProvider) {
    this.interactorProvider = interactorProvider;
    this.stringResolverProvider = stringResolverProvider;
    this.rtlLocaleDeterminerProvider = rtlLocaleDeterminerProvider;
    this.flowControllerProvider = flowControllerProvider;
  }

  @Override
  public DynamicKycDocumentPresenter get() {
    // Providers are read in constructor-argument order. A new presenter is built on every call, so
    // any caching must come from whatever wraps this factory.
    return newInstance(interactorProvider.get(), stringResolverProvider.get(), rtlLocaleDeterminerProvider.get(), flowControllerProvider.get());
  }

  public static DynamicKycDocumentPresenter newInstance(DynamicKycInteractor interactor,
      StringResolver stringResolver, RtlLocaleDeterminer rtlLocaleDeterminer,
      DynamicKycFlowController flowController) {
    // Keep this in step with the presenter constructor; the four parameter types all differ, so a
    // reordering there shows up as a compile error here.
    return new DynamicKycDocumentPresenter(interactor, stringResolver, rtlLocaleDeterminer, flowController);
  }
}
