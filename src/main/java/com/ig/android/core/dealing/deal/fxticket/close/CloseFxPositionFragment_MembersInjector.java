/*
 * Fills the three injectable fields of a CloseFxPositionFragment by taking one value from each
 * stored Provider and assigning it directly to the fragment's field. injectMembers calls the three
 * static setters in a fixed order: decorator, then presenter, then position order type determiner.
 * Each static setter can also be called alone to set a single field.
 */
package com.ig.android.core.dealing.deal.fxticket.close;

import com.ig.android.core.dealing.deal.DealScreenDecorator;
import com.ig.android.core.dealing.deal.advanced.PositionOrderTypeDeterminer;
import com.ig.android.core.dealing.di.ClosePositionOrderTypeDeterminer;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CloseFxPositionFragment_MembersInjector implements MembersInjector<CloseFxPositionFragment> {
  private final Provider<DealScreenDecorator> decoratorProvider;

  private final Provider<CloseFxPositionPresenter> presenterProvider;

  private final Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider;

  public CloseFxPositionFragment_MembersInjector(
      Provider<DealScreenDecorator> decoratorProvider,
      Provider<CloseFxPositionPresenter> presenterProvider,
      Provider<PositionOrderTypeDeterminer> positionOrderTypeDeterminerProvider) {
    this.decoratorProvider = decoratorProvider;
    this.presenterProvider = presenterProvider;
    this.positionOrderTypeDeterminerProvider = positionOrderTypeDeterminerProvider;
  }

  @Override
  public void injectMembers(CloseFxPositionFragment instance) {
    // Each provider's get() is called once per injectMembers call, so whether fragments receive a
    // new or a shared object depends on how that provider is bound.
    injectDecorator(instance, decoratorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPositionOrderTypeDeterminer(instance, positionOrderTypeDeterminerProvider.get());
  }

  public static void injectDecorator(CloseFxPositionFragment instance,
      DealScreenDecorator decorator) {
    instance.decorator = decorator;
  }

  public static void injectPresenter(CloseFxPositionFragment instance,
      CloseFxPositionPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier on the parameter picks the close-position PositionOrderTypeDeterminer binding,
   * and the field signature names the fragment field being set.
   */
  @InjectedFieldSignature("com.ig.android.core.dealing.deal.fxticket.close.CloseFxPositionFragment.positionOrderTypeDeterminer")
  public static void injectPositionOrderTypeDeterminer(CloseFxPositionFragment instance,
      @ClosePositionOrderTypeDeterminer PositionOrderTypeDeterminer positionOrderTypeDeterminer) {
    instance.positionOrderTypeDeterminer = positionOrderTypeDeterminer;
  }
}
