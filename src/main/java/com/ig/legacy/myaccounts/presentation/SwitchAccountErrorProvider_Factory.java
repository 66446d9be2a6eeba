/*
 * Dagger factory that builds a SwitchAccountErrorProvider from an Android Context and a
 * ContactDetailsProvider. get() resolves both providers in that order and passes them to
 * newInstance, which calls the constructor, so each call yields a new instance.
 */
package com.ig.legacy.myaccounts.presentation;

import android.content.Context;

import com.ig.android.core.base.ContactDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchAccountErrorProvider_Factory implements Factory<SwitchAccountErrorProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProvider;

  public SwitchAccountErrorProvider_Factory(
      Provider<Context> contextProvider, Provider<ContactDetailsProvider> contactDetailsProvider) {
    this.contextProvider = contextProvider;
    this.contactDetailsProvider = contactDetailsProvider;
  }

  @Override
  public SwitchAccountErrorProvider get() {
    return newInstance(contextProvider.get(), contactDetailsProvider.get());
  }

  /**
   * Static entry point for building the error provider without going through the Provider fields.
   */
  public static SwitchAccountErrorProvider newInstance(
      Context context, ContactDetailsProvider contactDetailsProvider) {
    return new SwitchAccountErrorProvider(context, contactDetailsProvider);
  }
}
