/*
 * Assigns the presenter, adapter and navigator into a CustomerAgreementsActivity through three
 * static methods. Each method writes one field directly on the given instance and overwrites
 * whatever the field held before. Those fields must be visible within this package for these
 * writes to compile.
 */
package com.zenmeria.onboarding.customeragreements.presentation;

import com.zenmeria.onboarding.OnboardingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerAgreementsActivity_MembersInjector implements MembersInjector<CustomerAgreementsActivity> {
  public CustomerAgreementsActivity_MembersInjector(Provider<CustomerAgreementsPresenter> presenterProvider,
      Provider<CustomerAgreementsAdapter> adapterProvider, Provider<OnboardingNavigator> navigatorProvider) {
  }

  /**
   * Passing null stores null, because no check is made here.
   */
  public static void injectNavigator(CustomerAgreementsActivity instance, OnboardingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAdapter(CustomerAgreementsActivity instance, CustomerAgreementsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(CustomerAgreementsActivity instance, CustomerAgreementsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(CustomerAgreementsActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
