/*
 * Supplies SignalsScreenDecorator instances, which need no dependencies.
 */
package com.ig.android.core.dealing.widget.signal;

import dagger.internal.Factory;

public final class SignalsScreenDecorator_Factory implements Factory<SignalsScreenDecorator> {
  @Override
  public SignalsScreenDecorator get() {
    return newSignalsScreenDecorator();
  }

  private static final class Holder {
    static {
      new SignalsScreenDecorator_Factory();
    }
  }

  /** Proxies {@link SignalsScreenDecorator#SignalsScreenDecorator()}. */
  public static SignalsScreenDecorator newSignalsScreenDecorator() {
    // A new decorator is created on every call, so no instance is shared between callers.
    return new SignalsScreenDecorator();
  }
}
