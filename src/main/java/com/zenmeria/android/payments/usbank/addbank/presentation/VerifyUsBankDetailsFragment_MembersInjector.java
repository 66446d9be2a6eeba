package com.zenmeria.android.payments.usbank.addbank.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider passed to the constructor is dropped; injection only happens through injectDetails.
 */
public final class VerifyUsBankDetailsFragment_MembersInjector
    implements MembersInjector<VerifyUsBankDetailsFragment> {

  public VerifyUsBankDetailsFragment_MembersInjector(Provider<VerifyUsBankDetailsPresenter> presenter) {}

  /**
   * Writes straight into the fragment's package-visible presenter field.
   */
  public static void injectDetails(
      VerifyUsBankDetailsFragment instance, VerifyUsBankDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
