/*
 * Assembles UsBankWithdrawalPresenter instances for Dagger from eleven providers: network state,
 * number formatting, the withdrawal and wire-transfer interactors, available funds, navigation,
 * completion events, amount updates, default payment method storage, message formatting and string
 * lookup. get() resolves ten of them at once and passes the wire-transfer interactor provider
 * wrapped in a Lazy, then delegates to newInstance. newInstance forwards every argument to the
 * presenter constructor in the same order. There is no static create method here, so the factory
 * is built with its public constructor.
 */
package com.zenmeria.android.payments.usbank.withdrawal.presentation;

import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.payments.PaymentActionCompletedEvents;
import com.zenmeria.android.payments.PaymentMethodsNavigator;
import com.zenmeria.android.payments.PaymentsMessagesFormatter;
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage;
import com.zenmeria.android.payments.resultingbalance.PaymentAmountUpdates;
import com.zenmeria.android.payments.subscription.AvailableFundsInteractor;
import com.zenmeria.android.payments.usbank.withdrawal.interactor.UsBankWithdrawalInteractor;
import com.zenmeria.android.payments.usbank.withdrawal.interactor.WireTransferWithdrawalDetailsInteractor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class UsBankWithdrawalPresenter_Factory
    implements Factory<UsBankWithdrawalPresenter> {
  private final Provider<NetworkConnectionObserver> networkObserverProvider;

  /**
   * DecimalFormat is not synchronized in the JDK, so whether the presenter shares its instance
   * with other code depends on how this provider is scoped.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<UsBankWithdrawalInteractor> interactorProvider;

  /**
   * Kept as a Provider so that get() can wrap it lazily instead of resolving it.
   */
  private final Provider<WireTransferWithdrawalDetailsInteractor>
      wireTransferInteractorProvider;

  private final Provider<AvailableFundsInteractor> availableFundsInteractorProvider;

  private final Provider<PaymentMethodsNavigator> methodsNavigatorProvider;

  private final Provider<PaymentActionCompletedEvents> completedEventsProvider;

  private final Provider<PaymentAmountUpdates> amountUpdatesProvider;

  private final Provider<DefaultPaymentMethodStorage>
      defaultPaymentMethodStorageProvider;

  private final Provider<PaymentsMessagesFormatter> messagesFormatterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  /**
   * Argument order here matches newInstance and the presenter constructor, and each provider is
   * only stored, not called, so building the factory resolves nothing.
   */
  public UsBankWithdrawalPresenter_Factory(
      Provider<NetworkConnectionObserver> networkObserverProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<UsBankWithdrawalInteractor> interactorProvider,
      Provider<WireTransferWithdrawalDetailsInteractor>
          wireTransferInteractorProvider,
      Provider<AvailableFundsInteractor> availableFundsInteractorProvider,
      Provider<PaymentMethodsNavigator> methodsNavigatorProvider,
      Provider<PaymentActionCompletedEvents> completedEventsProvider,
      Provider<PaymentAmountUpdates> amountUpdatesProvider,
      Provider<DefaultPaymentMethodStorage>
          defaultPaymentMethodStorageProvider,
      Provider<PaymentsMessagesFormatter> messagesFormatterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.networkObserverProvider = networkObserverProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.interactorProvider = interactorProvider;
    this.wireTransferInteractorProvider = wireTransferInteractorProvider;
    this.availableFundsInteractorProvider = availableFundsInteractorProvider;
    this.methodsNavigatorProvider = methodsNavigatorProvider;
    this.completedEventsProvider = completedEventsProvider;
    this.amountUpdatesProvider = amountUpdatesProvider;
    this.defaultPaymentMethodStorageProvider = defaultPaymentMethodStorageProvider;
    this.messagesFormatterProvider = messagesFormatterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public UsBankWithdrawalPresenter get() {
    // Every provider except the wire-transfer one is resolved eagerly, in parameter order, before
    // the presenter exists.
    return newInstance(
        networkObserverProvider.get(),
        decimalFormatProvider.get(),
        interactorProvider.get(),
        DoubleCheck.lazy(wireTransferInteractorProvider),
        availableFundsInteractorProvider.get(),
        methodsNavigatorProvider.get(),
        completedEventsProvider.get(),
        amountUpdatesProvider.get(),
        defaultPaymentMethodStorageProvider.get(),
        messagesFormatterProvider.get(),
        stringResolverProvider.get());
  }

  /**
   * Takes a ready Lazy rather than a Provider, so a caller building the presenter by hand controls
   * when, and whether, the wire-transfer interactor is created.
   */
  public static UsBankWithdrawalPresenter newInstance(
      NetworkConnectionObserver networkObserver,
      DecimalFormat decimalFormat,
      UsBankWithdrawalInteractor interactor,
      Lazy<WireTransferWithdrawalDetailsInteractor>
          wireTransferInteractor,
      AvailableFundsInteractor availableFundsInteractor,
      PaymentMethodsNavigator methodsNavigator,
      PaymentActionCompletedEvents completedEvents,
      PaymentAmountUpdates amountUpdates,
      DefaultPaymentMethodStorage defaultPaymentMethodStorage,
      PaymentsMessagesFormatter messagesFormatter,
      StringResolver stringResolver) {
    return new UsBankWithdrawalPresenter(
        networkObserver,
        decimalFormat,
        interactor,
        wireTransferInteractor,
        availableFundsInteractor,
        methodsNavigator,
        completedEvents,
        amountUpdates,
        defaultPaymentMethodStorage,
        messagesFormatter,
        stringResolver);
  }
}
