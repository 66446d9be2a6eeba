/*
 * Builds ConfirmationEventProvider from a string resolver, a contact details provider and a
 * ConfirmationResultFormatter. get() pulls each dependency from its Provider and constructs a new
 * object through newInstance. There is no static create(), so the factory is instantiated through
 * its constructor.
 */
package com.ig.android.core.dealing.deal;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationEventProvider_Factory implements Factory<ConfirmationEventProvider> {
  private final Provider<StringResolver> stringResolver;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  private final Provider<ConfirmationResultFormatter> resultFormatter;

  public ConfirmationEventProvider_Factory(Provider<StringResolver> stringResolver,
      Provider<ContactDetailsProvider> contactDetailsProvider,
      Provider<ConfirmationResultFormatter> resultFormatter) {
    this.stringResolver = stringResolver;
    this.contactDetailsProvider = contactDetailsProvider;
    this.resultFormatter = resultFormatter;
  }

  @Override
  public ConfirmationEventProvider get() {
    // Argument order must match the ConfirmationEventProvider constructor: resolver, contact
    // details, then formatter. Each call yields a new instance.
    return newInstance(stringResolver.get(), contactDetailsProvider.get(), resultFormatter.get());
  }

  public static ConfirmationEventProvider newInstance(StringResolver stringResolver,
      ContactDetailsProvider contactDetailsProvider, ConfirmationResultFormatter resultFormatter) {
    return new ConfirmationEventProvider(stringResolver, contactDetailsProvider, resultFormatter);
  }
}
