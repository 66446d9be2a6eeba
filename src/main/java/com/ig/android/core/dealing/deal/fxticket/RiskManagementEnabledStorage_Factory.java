/*
 * Creates RiskManagementEnabledStorage objects for Dagger from the SharedPreferences supplied by a
 * provider, which is resolved only when get() is called.
 */
package com.ig.android.core.dealing.deal.fxticket;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RiskManagementEnabledStorage_Factory implements Factory<RiskManagementEnabledStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RiskManagementEnabledStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RiskManagementEnabledStorage get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Direct construction from a SharedPreferences instance. get() goes through here.
   */
  public static RiskManagementEnabledStorage newInstance(SharedPreferences preferences) {
    return new RiskManagementEnabledStorage(preferences);
  }
}
