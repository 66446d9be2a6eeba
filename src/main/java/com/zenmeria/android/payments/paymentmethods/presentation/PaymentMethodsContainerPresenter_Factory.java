/*
 * Builds a PaymentMethodsContainerPresenter from a PaymentMethodsInteractor, an internal navigator
 * and a payments tracker. get() resolves the three providers in that order and passes them to
 * newInstance, which calls the presenter constructor, so each call gives a new presenter.
 */
package com.zenmeria.android.payments.paymentmethods.presentation;

import com.zenmeria.android.payments.PaymentsInternalNavigator;
import com.zenmeria.android.payments.paymentmethods.interactor.PaymentMethodsInteractor;
import com.zenmeria.android.payments.tracking.PaymentsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsContainerPresenter_Factory implements Factory<PaymentMethodsContainerPresenter> {
  /**
   * PaymentMethodsInteractor_Factory is a Provider of this type. If it is used here, building each
   * presenter also resolves all thirteen of the interactor's dependencies.
   */
  private final Provider<PaymentMethodsInteractor> interactorProvider;
  private final Provider<PaymentsInternalNavigator> navigatorProvider;
  private final Provider<PaymentsTracker> trackerProvider;
  public PaymentMethodsContainerPresenter_Factory(Provider<PaymentMethodsInteractor> interactorProvider, Provider<PaymentsInternalNavigator> navigatorProvider, Provider<PaymentsTracker> trackerProvider) {
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackerProvider = trackerProvider;
  }
  @Override
  public PaymentMethodsContainerPresenter get() {
    // A throw from the interactor provider stops the navigator and tracker providers from being
    // asked.
    return newInstance(interactorProvider.get() ,navigatorProvider.get() ,trackerProvider.get());
  }

  public static PaymentMethodsContainerPresenter newInstance(PaymentMethodsInteractor interactor, PaymentsInternalNavigator navigator, PaymentsTracker tracker) {
    return new PaymentMethodsContainerPresenter(interactor,navigator,tracker);
  }
}
