/*
 * Builds a PaymentMethodsMapper from a card expiry date validator, the default payment method
 * storage and a string resolver. get() resolves each provider once and hands the values to
 * newInstance, which calls the mapper constructor, so each call returns a new mapper.
 */
package com.zenmeria.android.payments.paymentmethods.mapper;

import com.ig.core.android.commons.resources.StringResolver;
import com.zenmeria.android.payments.cards.common.validation.CardExpiryDateValidator;
import com.zenmeria.android.payments.paymentmethods.model.DefaultPaymentMethodStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsMapper_Factory implements Factory<PaymentMethodsMapper> {
  private final Provider<CardExpiryDateValidator> cardExpiryDateValidatorProvider;
  /**
   * DefaultPaymentMethodStorage_Factory implements Factory, which extends Provider, so it can be
   * passed here. In that case every mapper gets its own new storage object.
   */
  private final Provider<DefaultPaymentMethodStorage> defaultPaymentMethodStorageProvider;
  private final Provider<StringResolver> stringResolverProvider;
  public PaymentMethodsMapper_Factory(Provider<CardExpiryDateValidator> cardExpiryDateValidatorProvider, Provider<DefaultPaymentMethodStorage> defaultPaymentMethodStorageProvider, Provider<StringResolver> stringResolverProvider) {
    this.cardExpiryDateValidatorProvider = cardExpiryDateValidatorProvider;
    this.defaultPaymentMethodStorageProvider = defaultPaymentMethodStorageProvider;
    this.stringResolverProvider = stringResolverProvider;
  }
  @Override
  public PaymentMethodsMapper get() {
    // Providers are asked in order: validator, storage, string resolver. If one throws, the rest
    // are skipped and no mapper is made.
    return newInstance(cardExpiryDateValidatorProvider.get() ,defaultPaymentMethodStorageProvider.get() ,stringResolverProvider.get());
  }

  public static PaymentMethodsMapper newInstance(CardExpiryDateValidator cardExpiryDateValidator, DefaultPaymentMethodStorage defaultPaymentMethodStorage, StringResolver stringResolver) {
    return new PaymentMethodsMapper(cardExpiryDateValidator,defaultPaymentMethodStorage,stringResolver);
  }
}
