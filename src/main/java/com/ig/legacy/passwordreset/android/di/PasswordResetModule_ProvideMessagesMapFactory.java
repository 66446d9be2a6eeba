/*
 * Dagger factory for the status-to-message map. Each get() asks the module to build the map again
 * and rejects a null result.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.passwordreset.android.model.PasswordResetMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

public final class PasswordResetModule_ProvideMessagesMapFactory implements Factory<Map<String, PasswordResetMessage>> {
  private final PasswordResetModule module;

  /**
   * Stores only the module; the map is built on demand.
   */
  public PasswordResetModule_ProvideMessagesMapFactory(PasswordResetModule module) {
    this.module = module;
  }

  /**
   * Rebuilds the five-entry unmodifiable map on every call, so separate requests get separate map
   * objects with equal contents.
   */
  @Override
  public Map<String, PasswordResetMessage> get() {
    return provideMessagesMap(module);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvideMessagesMapFactory create(PasswordResetModule module) {
    return new PasswordResetModule_ProvideMessagesMapFactory(module);
  }

  /**
   * Proxies {@link PasswordResetModule#provideMessagesMap()}.
   */
  public static Map<String, PasswordResetMessage> provideMessagesMap(PasswordResetModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideMessagesMap(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
