/*
 * Creates EditOrderValidationParser instances for Dagger. Its only dependency, a StringResolver,
 * comes from the provider given at construction and is fetched on each get() call.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditOrderValidationParser_Factory implements Factory<EditOrderValidationParser> {
  /**
   * Kept as a provider so that no resolver is obtained until a parser is requested.
   */
  private final Provider<StringResolver> resolverProvider;

  public EditOrderValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public EditOrderValidationParser get() {
    return newInstance(resolverProvider.get());
  }

  public static EditOrderValidationParser newInstance(StringResolver resolver) {
    return new EditOrderValidationParser(resolver);
  }
}
