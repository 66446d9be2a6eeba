/*
 * Builds PaymentsMessagesFormatter objects for Dagger from four Providers: contact details,
 * network connection observation, a DecimalFormat and string resolution. The constructor only
 * stores the Providers. get() resolves all four at call time, in field order, and passes them to
 * newInstance, which calls the formatter constructor. Because DecimalFormat arrives through its
 * own Provider, the number formatting each formatter uses is whatever that binding supplies, not
 * something fixed in this factory. Each get() returns a new formatter.
 */
package com.zenmeria.android.payments;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class PaymentsMessagesFormatter_Factory
    implements Factory<PaymentsMessagesFormatter> {
  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  /**
   * DecimalFormat is a mutable object, so whether formatters share one instance depends on how
   * this Provider is bound.
   */
  private final Provider<DecimalFormat> decimalFormatProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public PaymentsMessagesFormatter_Factory(
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<DecimalFormat> decimalFormatProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.contactDetailsProvider = contactDetailsProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.decimalFormatProvider = decimalFormatProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  public static PaymentsMessagesFormatter newInstance(
      ContactDetailsProvider contactDetailsProvider,
      NetworkConnectionObserver networkConnectionObserver, DecimalFormat decimalFormat,
      StringResolver stringResolver) {
    // Arguments follow the constructor's order of contact details, network observer, decimal
    // format, then string resolver.
    return new PaymentsMessagesFormatter(contactDetailsProvider, networkConnectionObserver, decimalFormat, stringResolver);
  }

  @Override
  public PaymentsMessagesFormatter get() {
    return newInstance(contactDetailsProvider.get(), networkConnectionObserverProvider.get(), decimalFormatProvider.get(), stringResolverProvider.get());
  }
}
