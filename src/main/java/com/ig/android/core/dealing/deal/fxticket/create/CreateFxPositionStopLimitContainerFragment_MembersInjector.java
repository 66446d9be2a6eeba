package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.base.customviews.ExpandableViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter and the animator are separate fields, each set by its own static method.
 */
public final class CreateFxPositionStopLimitContainerFragment_MembersInjector implements MembersInjector<CreateFxPositionStopLimitContainerFragment> {
  public CreateFxPositionStopLimitContainerFragment_MembersInjector(
      Provider<CreateFxPositionStopLimitContainerPresenter> presenterProvider,
      Provider<ExpandableViewAnimator> animatorProvider) {
  }

  @Override
  public void injectMembers(CreateFxPositionStopLimitContainerFragment instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectPresenter(CreateFxPositionStopLimitContainerFragment instance,
      CreateFxPositionStopLimitContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The method is named injectAnimator, but it writes the expandableViewAnimator field.
   */
  public static void injectAnimator(CreateFxPositionStopLimitContainerFragment instance,
      ExpandableViewAnimator expandableViewAnimator) {
    instance.expandableViewAnimator = expandableViewAnimator;
  }
}
