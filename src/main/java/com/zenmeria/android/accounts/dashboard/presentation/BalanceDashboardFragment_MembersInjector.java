/*
 * Fills the presenter and view animator fields of an existing BalanceDashboardFragment.
 * injectMembers sets both fields from providers. The static injectPresenter and injectViewAnimator
 * each set one field from a value the caller supplies.
 */
package com.zenmeria.android.accounts.dashboard.presentation;

import com.ig.android.core.base.customviews.ExpandableViewAnimator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceDashboardFragment_MembersInjector implements MembersInjector<BalanceDashboardFragment> {
  private final Provider<BalanceDashboardPresenter> presenterProvider;

  private final Provider<ExpandableViewAnimator> viewAnimatorProvider;

  public BalanceDashboardFragment_MembersInjector(
      Provider<BalanceDashboardPresenter> presenterProvider,
      Provider<ExpandableViewAnimator> viewAnimatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewAnimatorProvider = viewAnimatorProvider;
  }

  @Override
  public void injectMembers(BalanceDashboardFragment instance) {
    // Direct field writes mean both fields must be visible from this package and the fragment must
    // be non-null; the presenter is set before the animator.
    instance.presenter = presenterProvider.get();
    instance.viewAnimator = viewAnimatorProvider.get();
  }

  /**
   * Overwrites only the presenter, leaving any value already in viewAnimator untouched.
   */
  public static void injectPresenter(BalanceDashboardFragment instance,
      BalanceDashboardPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewAnimator(BalanceDashboardFragment instance,
      ExpandableViewAnimator viewAnimator) {
    instance.viewAnimator = viewAnimator;
  }
}
