package com.zenmeria.android.payments.bank.add.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on an AddBankAccountActivity through direct field assignment.
 */
public final class AddBankAccountActivity_MembersInjector implements MembersInjector<AddBankAccountActivity> {
  public AddBankAccountActivity_MembersInjector(Provider<AddBankAccountPresenter> presenterProvider) {
  }

  /**
   * Overwrites any presenter already held by the activity.
   */
  public static void injectPresenter(AddBankAccountActivity instance, AddBankAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
