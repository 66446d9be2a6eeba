/*
 * Creates OrderItemPresenter objects from four collaborators: a StringResolver, a
 * DealingAccountInfoProvider, a java.text.DecimalFormat and a DateFormatProvider. get() reads the
 * four providers and passes the results to newInstance in constructor order. create() bundles the
 * providers into a factory.
 */
package com.ig.android.core.dealing.orders.presentation;

import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.android.core.dealing.DealingAccountInfoProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class OrderItemPresenter_Factory implements Factory<OrderItemPresenter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<DealingAccountInfoProvider> accountInfoProvider;

  /**
   * The presenter receives whatever DecimalFormat this provider returns. DecimalFormat objects are
   * mutable, so if the same instance is handed to several holders, a change made to its pattern or
   * symbols through one is seen by all.
   */
  private final Provider<DecimalFormat> formatProvider;

  private final Provider<DateFormatProvider> dateFormatProvider;

  public OrderItemPresenter_Factory(Provider<StringResolver> resolverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<DecimalFormat> formatProvider, Provider<DateFormatProvider> dateFormatProvider) {
    this.resolverProvider = resolverProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.formatProvider = formatProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public OrderItemPresenter get() {
    // Providers are read in field order, so if the format provider fails, for example, the date
    // format provider is never queried.
    return newInstance(resolverProvider.get(), accountInfoProvider.get(), formatProvider.get(), dateFormatProvider.get());
  }

  public static OrderItemPresenter_Factory create(Provider<StringResolver> resolverProvider,
      Provider<DealingAccountInfoProvider> accountInfoProvider,
      Provider<DecimalFormat> formatProvider, Provider<DateFormatProvider> dateFormatProvider) {
    return new OrderItemPresenter_Factory(resolverProvider, accountInfoProvider, formatProvider, dateFormatProvider);
  }

  public static OrderItemPresenter newInstance(StringResolver resolver,
      DealingAccountInfoProvider accountInfoProvider, DecimalFormat format,
      DateFormatProvider dateFormatProvider) {
    return new OrderItemPresenter(resolver, accountInfoProvider, format, dateFormatProvider);
  }
}
