package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.di.CreatePositionOrderTypeDeterminer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The presenter and the order-type determiner are separate fields, each set by its own static
 * method.
 */
public final class CreateFxPositionFragment_MembersInjector implements MembersInjector<CreateFxPositionFragment> {
  public CreateFxPositionFragment_MembersInjector(
      Provider<CreateFxPositionPresenter> presenterProvider,
      Provider<PositionOrderTypeDeterminer> orderTypeDeterminerProvider) {
  }

  @Override
  public void injectMembers(CreateFxPositionFragment instance) {
    // Fields are set through the static inject methods.
  }

  /**
   * Assigns the given presenter, null included, with no check.
   */
  public static void injectPresenter(CreateFxPositionFragment instance,
      CreateFxPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.ig.android.core.dealing.deal.fxticket.create.CreateFxPositionFragment.positionOrderTypeDeterminer")
  public static void injectPositionOrderTypeDeterminer(CreateFxPositionFragment instance,
      @CreatePositionOrderTypeDeterminer PositionOrderTypeDeterminer positionOrderTypeDeterminer) {
    instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
  }
}
