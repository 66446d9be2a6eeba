/*
 * Supplies the currency DecimalFormat by calling the FormattersModule on each get() and rejecting
 * a null result.
 */
package com.ig.android.core.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DecimalFormat;

public final class FormattersModule_ProvideCurrencyFormatFactory implements Factory<DecimalFormat> {
  private final FormattersModule module;

  public FormattersModule_ProvideCurrencyFormatFactory(FormattersModule module) {
    this.module = module;
  }

  public static FormattersModule_ProvideCurrencyFormatFactory create(FormattersModule module) {
    return new FormattersModule_ProvideCurrencyFormatFactory(module);
  }

  public static DecimalFormat provideCurrencyFormat(FormattersModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCurrencyFormat(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DecimalFormat get() {
    // The factory keeps no DecimalFormat between calls, so each get() returns whatever the module
    // hands back at that moment.
    return provideCurrencyFormat(module);
  }
}
