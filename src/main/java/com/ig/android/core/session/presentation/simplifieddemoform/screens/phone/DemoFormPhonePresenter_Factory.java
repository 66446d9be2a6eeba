/*
 * Creates a DemoFormPhonePresenter from three providers. get() resolves the string resolver, the
 * account creation settings and the session tracker and forwards them through newInstance to the
 * constructor in that order.
 */
package com.ig.android.core.session.presentation.simplifieddemoform.screens.phone;

import com.ig.android.core.base.locale.AccountCreationSettings;
import com.ig.android.core.session.tracking.SessionTracker;
import com.ig.core.android.commons.resources.StringResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoFormPhonePresenter_Factory implements Factory<DemoFormPhonePresenter> {
  private final Provider<StringResolver> resolverProvider;

  private final Provider<AccountCreationSettings> settingsProvider;

  private final Provider<SessionTracker> trackerProvider;

  public DemoFormPhonePresenter_Factory(Provider<StringResolver> resolverProvider,
      Provider<AccountCreationSettings> settingsProvider,
      Provider<SessionTracker> trackerProvider) {
    this.resolverProvider = resolverProvider;
    this.settingsProvider = settingsProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DemoFormPhonePresenter get() {
    // Asks each provider again on every call and builds a new presenter, so sharing of
    // dependencies between presenters depends on the provider bindings.
    return newInstance(resolverProvider.get(), settingsProvider.get(), trackerProvider.get());
  }

  /**
   * Direct construction path for a caller that already holds the three dependencies; no provider
   * is involved.
   */
  public static DemoFormPhonePresenter newInstance(StringResolver resolver,
      AccountCreationSettings accountCreationSettings, SessionTracker tracker) {
    return new DemoFormPhonePresenter(resolver, accountCreationSettings, tracker);
  }
}
