/*
 * Exposes PaymentsDemoModule's provideDemoPaymentsFacade method as a Dagger Factory for
 * PaymentsFacade. It holds the module plus five providers: account info, a ServiceFactory, an
 * RxStreamerClient, a Jackson ObjectMapper and a PaymentsTracker. get reads each provider once,
 * passes the values in that fixed order to the module method and checks that the result is not
 * null.
 */
package com.zenmeria.android.payments.di;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.android.core.lightstreamer.rx.RxStreamerClient;
import com.ig.android.core.payments.PaymentsFacade;
import com.ig.android.core.payments.tracking.PaymentsTracker;
import com.zenmeria.android.payments.PaymentsAccountInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsDemoModule_ProvideDemoPaymentsFacadeFactory implements Factory<PaymentsFacade> {
  /**
   * The module supplies the facade; this factory only gathers its inputs and forwards them.
   */
  private final PaymentsDemoModule module;

  private final Provider<PaymentsAccountInfoProvider> accountInfoProvider;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<RxStreamerClient> streamerClientProvider;

  private final Provider<ObjectMapper> mapperProvider;

  private final Provider<PaymentsTracker> trackerProvider;

  public PaymentsDemoModule_ProvideDemoPaymentsFacadeFactory(PaymentsDemoModule module,
      Provider<PaymentsAccountInfoProvider> accountInfoProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<RxStreamerClient> streamerClientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<PaymentsTracker> trackerProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.streamerClientProvider = streamerClientProvider;
    this.mapperProvider = mapperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PaymentsFacade get() {
    // Each get reads all five providers again before calling the module. Whether instances are
    // shared between calls therefore depends on each provider and on the module method, not on
    // this factory.
    return provideDemoPaymentsFacade(module, accountInfoProvider.get(), serviceFactoryProvider.get(), streamerClientProvider.get(), mapperProvider.get(), trackerProvider.get());
  }

  /**
   * Static shortcut for the constructor, taking its arguments in the same order the constructor
   * does.
   */
  public static PaymentsDemoModule_ProvideDemoPaymentsFacadeFactory create(
      PaymentsDemoModule module, Provider<PaymentsAccountInfoProvider> accountInfoProvider,
      Provider<ServiceFactory> serviceFactoryProvider,
      Provider<RxStreamerClient> streamerClientProvider, Provider<ObjectMapper> mapperProvider,
      Provider<PaymentsTracker> trackerProvider) {
    return new PaymentsDemoModule_ProvideDemoPaymentsFacadeFactory(module, accountInfoProvider, serviceFactoryProvider, streamerClientProvider, mapperProvider, trackerProvider);
  }

  public static PaymentsFacade provideDemoPaymentsFacade(PaymentsDemoModule instance,
      PaymentsAccountInfoProvider accountInfoProvider, ServiceFactory serviceFactoryProvider,
      RxStreamerClient streamerClientProvider, ObjectMapper mapperProvider,
      PaymentsTracker trackerProvider) {
    // The values are forwarded unchanged in parameter order. If the module returns null,
    // checkNotNull throws a NullPointerException with the message shown instead of returning it.
    return Preconditions.checkNotNull(instance.provideDemoPaymentsFacade(accountInfoProvider, serviceFactoryProvider, streamerClientProvider, mapperProvider, trackerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
