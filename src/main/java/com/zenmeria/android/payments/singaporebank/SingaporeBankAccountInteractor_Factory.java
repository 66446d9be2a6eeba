/*
 * Creates SingaporeBankAccountInteractor objects, whose constructor takes no arguments.
 */
package com.zenmeria.android.payments.singaporebank;

import dagger.internal.Factory;

public final class SingaporeBankAccountInteractor_Factory implements Factory<SingaporeBankAccountInteractor> {
  @Override
  public SingaporeBankAccountInteractor get() {
    // Each call returns a new interactor, because no instance is cached here.
    return new SingaporeBankAccountInteractor();
  }

  /** Proxies {@link SingaporeBankAccountInteractor#SingaporeBankAccountInteractor()}. */
  public static SingaporeBankAccountInteractor newSingaporeBankAccountInteractor() {
    // This builds the same interactor as get() without needing a factory instance.
    return new SingaporeBankAccountInteractor();
  }

  private static final class InstanceHolder {
    static {
      new SingaporeBankAccountInteractor_Factory();
    }
  }
}
