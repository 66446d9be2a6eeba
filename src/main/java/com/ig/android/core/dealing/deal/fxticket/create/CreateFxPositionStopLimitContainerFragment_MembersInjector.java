/*
 * Fills the two injectable fields of a CreateFxPositionStopLimitContainerFragment. injectMembers
 * takes a presenter and an ExpandableViewAnimator from the stored providers and assigns them,
 * presenter first. It does this through static setters that can also be used one at a time.
 */
package com.ig.android.core.dealing.deal.fxticket.create;

import com.ig.android.core.base.customviews.ExpandableViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateFxPositionStopLimitContainerFragment_MembersInjector implements MembersInjector<CreateFxPositionStopLimitContainerFragment> {
  private final Provider<CreateFxPositionStopLimitContainerPresenter> presenterProvider;

  private final Provider<ExpandableViewAnimator> expandableViewAnimatorProvider;

  public CreateFxPositionStopLimitContainerFragment_MembersInjector(
      Provider<CreateFxPositionStopLimitContainerPresenter> presenterProvider,
      Provider<ExpandableViewAnimator> expandableViewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.expandableViewAnimatorProvider = expandableViewAnimatorProvider;
  }

  @Override
  public void injectMembers(CreateFxPositionStopLimitContainerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    // The animator is fetched from its provider on each injection, so whether fragments share one
    // depends on its binding.
    injectExpandableViewAnimator(instance, expandableViewAnimatorProvider.get());
  }

  public static void injectPresenter(CreateFxPositionStopLimitContainerFragment instance,
      CreateFxPositionStopLimitContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is a direct field write with no null check.
   */
  public static void injectExpandableViewAnimator(CreateFxPositionStopLimitContainerFragment instance,
      ExpandableViewAnimator expandableViewAnimator) {
    instance.expandableViewAnimator = expandableViewAnimator;
  }
}
