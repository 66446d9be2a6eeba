package com.ig.legacy.android.ui.tab.stockbroking;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only sets the presenter field; the constructor ignores the provider it receives.
 */
public final class EditBookCostFragment_MembersInjector implements MembersInjector<EditBookCostFragment> {
  public EditBookCostFragment_MembersInjector(
      Provider<EditBookCostPresenter> presenterProvider) {
  }

  public static void injectPresenter(EditBookCostFragment instance, EditBookCostPresenter presenter) {
    instance.presenter = presenter;
  }
}
