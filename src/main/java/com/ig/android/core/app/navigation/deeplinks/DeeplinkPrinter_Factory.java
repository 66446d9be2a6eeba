/*
 * Supplies DeeplinkPrinter objects, each built around a StringResolver taken from its provider on
 * every get call.
 */
package com.ig.android.core.app.navigation.deeplinks;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkPrinter_Factory implements Factory<DeeplinkPrinter> {
  private final Provider<StringResolver> resolverProvider;

  public DeeplinkPrinter_Factory(Provider<StringResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static DeeplinkPrinter newInstance(StringResolver resolver) {
    return new DeeplinkPrinter(resolver);
  }

  /**
   * Only wraps the resolver provider in a factory. Nothing is resolved until get runs, so building
   * the factory never touches the resolver.
   */
  public static DeeplinkPrinter_Factory create(Provider<StringResolver> resolverProvider) {
    return new DeeplinkPrinter_Factory(resolverProvider);
  }

  @Override
  public DeeplinkPrinter get() {
    return newInstance(resolverProvider.get());
  }
}
