/*
 * Fills the two injectable fields of a CreateFxPositionFragment. injectMembers takes a
 * CreateFxPositionPresenter and a PositionOrderTypeDeterminer from the stored providers and
 * assigns them, presenter first. It does this through static setters that can also be called
 * separately.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreateFxPositionFragment_MembersInjector implements MembersInjector<CreateFxPositionFragment> {
  private final Provider<CreateFxPositionPresenter> presenterProvider;

  private final Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider;

  public CreateFxPositionFragment_MembersInjector(
      Provider<CreateFxPositionPresenter> presenterProvider,
      Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider) {
    this.presenterProvider = presenterProvider;
    this.positionOrderTypeDeterminerProvider = positionOrderTypeDeterminerProvider;
  }

  @Override
  public void injectMembers(CreateFxPositionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // Both providers are asked again on every injectMembers call.
    injectPositionOrderTypeDeterminer(instance, positionOrderTypeDeterminerProvider.get());
  }

  public static void injectPresenter(CreateFxPositionFragment instance,
      CreateFxPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The create-position qualifier selects which PositionOrderTypeDeterminer binding is injected
   * here. This keeps it apart from the close-position qualifier that CloseFxPositionFragment's
   * injector uses.
   */
  @InjectedFieldSignature("com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionFragment.positionOrderTypeDeterminer")
  public static void injectPositionOrderTypeDeterminer(CreateFxPositionFragment instance,
      @CreatePositionOrderTypeDeterminer PositionOrderTypeDeterminer positionOrderTypeDeterminer) {
    instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
  }
}
