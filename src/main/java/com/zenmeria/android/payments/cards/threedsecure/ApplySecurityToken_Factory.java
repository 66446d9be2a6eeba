/*
 * Hands out ApplySecurityToken objects, which need no dependencies; get passes the work to
 * newInstance.
 */
package com.zenmeria.android.payments.cards.threedsecure;

import dagger.internal.Factory;

public final class ApplySecurityToken_Factory implements Factory<ApplySecurityToken> {
  @Override
  public ApplySecurityToken get() {
    return newInstance();
  }

  public static ApplySecurityToken newInstance() {
    // A new object is built on every call and none is reused.
    return new ApplySecurityToken();
  }

  private static final class InstanceHolder {
    private static final ApplySecurityToken_Factory INSTANCE = new ApplySecurityToken_Factory();
  }
}
