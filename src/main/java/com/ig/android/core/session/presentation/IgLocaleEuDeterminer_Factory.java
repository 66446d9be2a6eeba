package com.ig.android.core.session.presentation;

import dagger.internal.Factory;

/**
 * IgLocaleEuDeterminer needs no dependencies, so every get() simply constructs a new one.
 */
public final class IgLocaleEuDeterminer_Factory implements Factory<IgLocaleEuDeterminer> {
  @Override
  public IgLocaleEuDeterminer get() {
    return newInstance();
  }

  public static IgLocaleEuDeterminer newInstance() {
    return new IgLocaleEuDeterminer();
  }

  /**
   * Loading this holder runs the static block once per class loader.
   */
  private static final class InstanceHolder {
    // Creates a factory instance when the holder class is loaded.
    static {
      new IgLocaleEuDeterminer_Factory();
    }
  }
}
