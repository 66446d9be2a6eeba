/*
 * Supplies the TelephonyManager by calling the module's provideTelephonyManager on every get()
 * call and null-checking the result.
 */
package com.ig.android.core.app.di;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTelephonyManagerFactory(
      ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideTelephonyManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideTelephonyManagerFactory(module);
  }

  public static TelephonyManager provideTelephonyManager(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than handing null to dependents.
    return Preconditions.checkNotNull(instance.provideTelephonyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelephonyManager get() {
    // Nothing is stored between calls, so each get() asks the module again.
    return provideTelephonyManager(module);
  }
}
