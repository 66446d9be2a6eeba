/*
 * Dagger factory for PasswordSentNavigationCommand that asks the module for a command on each
 * get() and rejects null. The single instance per activity scope comes from the scope on the
 * module method, not from this factory.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.passwordreset.android.presentation.PasswordSentNavigationCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetModule_ProvidePasswordSentNavigationCommandFactory implements Factory<PasswordSentNavigationCommand> {
  private final PasswordResetModule module;

  /**
   * Stores only the module; the command has no dependencies.
   */
  public PasswordResetModule_ProvidePasswordSentNavigationCommandFactory(
      PasswordResetModule module) {
    this.module = module;
  }

  /**
   * On its own this builds a new command on each call; sharing one per activity depends on how the
   * component holds this factory.
   */
  @Override
  public PasswordSentNavigationCommand get() {
    return providePasswordSentNavigationCommand(module);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvidePasswordSentNavigationCommandFactory create(PasswordResetModule module) {
    return new PasswordResetModule_ProvidePasswordSentNavigationCommandFactory(module);
  }

  /**
   * Proxies {@link PasswordResetModule#providePasswordSentNavigationCommand()}.
   */
  public static PasswordSentNavigationCommand providePasswordSentNavigationCommand(
      PasswordResetModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePasswordSentNavigationCommand(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
