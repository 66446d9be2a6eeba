/*
 * Supplies DynamicKycFlowController by handing a DynamicKycPresenter to the module's
 * providesDynamicKycFlowController. get() resolves the presenter first and then null-checks what
 * the module returns. create() only stores the module and provider, and the static method runs the
 * same checked call with a presenter already in hand.
 */
package com.zenmeria.onboarding.dynamickyc.di;

import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycFlowController;
import com.zenmeria.onboarding.dynamickyc.presentation.DynamicKycPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicKycModule_ProvidesDynamicKycFlowControllerFactory
    implements Factory<DynamicKycFlowController> {
  private final DynamicKycModule module;

  /**
   * Called once per get(), so each controller the module builds receives whatever presenter this
   * provider yields at that moment.
   */
  private final Provider<DynamicKycPresenter> presenterProvider;

  public DynamicKycModule_ProvidesDynamicKycFlowControllerFactory(
      DynamicKycModule module, Provider<DynamicKycPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DynamicKycFlowController get() {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesDynamicKycFlowController(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicKycModule_ProvidesDynamicKycFlowControllerFactory create(
      DynamicKycModule module, Provider<DynamicKycPresenter> presenterProvider) {
    return new DynamicKycModule_ProvidesDynamicKycFlowControllerFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link DynamicKycModule#providesDynamicKycFlowController(DynamicKycPresenter)}.
   */
  public static DynamicKycFlowController providesDynamicKycFlowController(
      DynamicKycModule instance, DynamicKycPresenter presenter) {
    return Preconditions.checkNotNull(
        instance.providesDynamicKycFlowController(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
