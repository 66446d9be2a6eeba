/*
 * Produces EditPositionValidationParser objects on demand for Dagger by passing a StringResolver
 * from its provider to the parser constructor via newInstance.
 */
package com.ig.android.core.dealing.deal.errors;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPositionValidationParser_Factory implements Factory<EditPositionValidationParser> {
  private final Provider<StringResolver> resolverProvider;

  public EditPositionValidationParser_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public EditPositionValidationParser get() {
    // Every call constructs a separate parser, so this factory itself never reuses an instance.
    return newInstance(resolverProvider.get());
  }

  public static EditPositionValidationParser newInstance(StringResolver resolver) {
    return new EditPositionValidationParser(resolver);
  }
}
