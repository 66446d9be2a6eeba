/*
 * Fills the presenter and string-resolver fields of an existing SignalInfoLayout. Each
 * injectMembers call fetches one value from each provider and writes both fields directly,
 * presenter first.
 */
package com.ig.android.core.dealing.widget.signal;

import com.ig.core.android.commons.resources.StringResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalInfoLayout_MembersInjector
    implements MembersInjector<SignalInfoLayout> {
  private final Provider<SignalInfoPresenter> presenterProvider;

  private final Provider<StringResolver> stringResolverProvider;

  public SignalInfoLayout_MembersInjector(
      Provider<SignalInfoPresenter> presenterProvider,
      Provider<StringResolver> stringResolverProvider) {
    this.presenterProvider = presenterProvider;
    this.stringResolverProvider = stringResolverProvider;
  }

  @Override
  public void injectMembers(SignalInfoLayout instance) {
    // The presenter is assigned before the string resolver. If the string-resolver provider
    // throws, the layout is left holding the new presenter but its previous resolver.
    injectPresenter(instance, presenterProvider.get());
    injectStringResolver(instance, stringResolverProvider.get());
  }

  public static void injectPresenter(
      SignalInfoLayout instance, SignalInfoPresenter presenter) {
    // A direct field assignment, so the field needs at least package visibility.
    instance.presenter = presenter;
  }

  public static void injectStringResolver(
      SignalInfoLayout instance, StringResolver stringResolver) {
    // Any earlier resolver held by the layout is overwritten.
    instance.stringResolver = stringResolver;
  }
}
