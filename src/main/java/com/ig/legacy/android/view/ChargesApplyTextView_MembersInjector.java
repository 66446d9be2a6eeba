/*
 * Sets the LocaleProvider field of a ChargesApplyTextView from a single javax.inject provider, as
 * Dagger's MembersInjector. injectMembers asks the provider for a value on every call. The static
 * injectLocaleProvider assigns a given instance directly, with no null check.
 */
package com.ig.legacy.android.view;

import com.ig.android.core.base.locale.LocaleProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargesApplyTextView_MembersInjector implements MembersInjector<ChargesApplyTextView> {
  private final Provider<LocaleProvider> provider;


    public ChargesApplyTextView_MembersInjector(Provider<LocaleProvider> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ChargesApplyTextView> create(Provider<LocaleProvider> provider) {
    return new ChargesApplyTextView_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ChargesApplyTextView instance) {
    injectLocaleProvider(instance, provider.get());
  }

    public static void injectLocaleProvider(ChargesApplyTextView chargesApplyTextView, LocaleProvider localeProvider) {
        chargesApplyTextView.localeProvider = localeProvider;
    }
}
