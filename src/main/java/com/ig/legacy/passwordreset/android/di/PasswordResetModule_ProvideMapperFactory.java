/*
 * Dagger factory for the Mapper from PasswordResetStatus to PasswordResetResponse. It has no
 * dependencies; each get() asks the module for a mapper and rejects null.
 */
package com.ig.legacy.passwordreset.android.di;

import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordResetModule_ProvideMapperFactory implements Factory<Mapper<PasswordResetStatus, PasswordResetResponse>> {
  private final PasswordResetModule module;

  /**
   * Stores only the module; no mapper is built until get().
   */
  public PasswordResetModule_ProvideMapperFactory(PasswordResetModule module) {
    this.module = module;
  }

  /**
   * Each call returns a new mapper, because the module method is unscoped.
   */
  @Override
  public Mapper<PasswordResetStatus, PasswordResetResponse> get() {
    return provideMapper(module);
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PasswordResetModule_ProvideMapperFactory create(
      PasswordResetModule module) {
    return new PasswordResetModule_ProvideMapperFactory(module);
  }

  /**
   * Proxies {@link PasswordResetModule#provideMapper()}.
   */
  public static Mapper<PasswordResetStatus, PasswordResetResponse> provideMapper(
      PasswordResetModule instance) {
    // Throws a NullPointerException with this message if the module's provideMapper returns null.
    return Preconditions.checkNotNull(instance.provideMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
