/*
 * Builds a SensitiveDataProtectionDecoratorCommand for Dagger from a BuildConfigWrapper; get()
 * resolves the wrapper and passes it through newInstance into the constructor. Build configuration
 * reaches the command only through this injected object, and every call produces a new command.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensitiveDataProtectionDecoratorCommand_Factory implements Factory<SensitiveDataProtectionDecoratorCommand> {
  private final Provider<BuildConfigWrapper> buildConfigProvider;

  public SensitiveDataProtectionDecoratorCommand_Factory(
      Provider<BuildConfigWrapper> buildConfigProvider) {
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public SensitiveDataProtectionDecoratorCommand get() {
    return newInstance(buildConfigProvider.get());
  }

  public static SensitiveDataProtectionDecoratorCommand newInstance(
      BuildConfigWrapper buildConfig) {
    return new SensitiveDataProtectionDecoratorCommand(buildConfig);
  }
}
