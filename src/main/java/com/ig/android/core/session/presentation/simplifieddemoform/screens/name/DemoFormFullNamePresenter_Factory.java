/*
 * Creates a DemoFormFullNamePresenter from three providers. get() resolves the string resolver,
 * the account creation settings and the session tracker and hands them to newInstance, which
 * passes them to the constructor in the same order.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.name;

import com.ig.android.core.base.locale.AccountCreationSettings;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormFullNamePresenter_Factory implements Factory<DemoFormFullNamePresenter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<AccountCreationSettings> settingsProvider;

  private final Provider<SessionTracker> trackerProvider;

  public DemoFormFullNamePresenter_Factory(Provider<StringResolver> resolverProvider,
      Provider<AccountCreationSettings> settingsProvider,
      Provider<SessionTracker> trackerProvider) {
    this.resolverProvider = resolverProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DemoFormFullNamePresenter get() {
    // Builds a new presenter on every call, asking each provider again for its value.
    return newInstance(resolverProvider.get(), settingsProvider.get(), trackerProvider.get());
  }

  /**
   * Builds the presenter straight from dependencies that are already resolved, without going
   * through the providers.
   */
  public static DemoFormFullNamePresenter newInstance(StringResolver resolver,
      AccountCreationSettings accountCreationSettings, SessionTracker tracker) {
    return new DemoFormFullNamePresenter(resolver, accountCreationSettings, tracker);
  }
}
