/*
 * Fills the presenter and stringResolver fields of an MtfCreateOrderFragment. injectMembers
 * resolves both from their providers, setting the presenter first and the string resolver second.
 * Each of the two static methods sets one field with a value the caller already holds.
 */
package com.ig.android.core.dealing.deal.mtf.deal.order.create;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MtfCreateOrderFragment_MembersInjector
    implements MembersInjector<MtfCreateOrderFragment> {
  private final Provider<MtfCreateOrderPresenter> presenterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public MtfCreateOrderFragment_MembersInjector(
      Provider<MtfCreateOrderPresenter> presenterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public void injectMembers(MtfCreateOrderFragment instance) {
    // Both fields are only written here, so the fragment must not read either one before injection
    // has run.
    injectPresenter(instance, presenterProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  public static void injectPresenter(MtfCreateOrderFragment instance,
      MtfCreateOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringResolver(MtfCreateOrderFragment instance,
      StringResolver stringResolver) {
    instance.stringResolver = stringResolver;
  }
}
