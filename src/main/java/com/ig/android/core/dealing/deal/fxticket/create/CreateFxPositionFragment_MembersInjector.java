package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;

import dagger.MembersInjector;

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

  /**
   * The method is named after the provider, but it writes the positionOrderTypeDeterminer field.
   */
  public static void injectOrderTypeDeterminer(CreateFxPositionFragment instance,
      PositionOrderTypeDeterminer positionOrderTypeDeterminer) {
    instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
  }
}
