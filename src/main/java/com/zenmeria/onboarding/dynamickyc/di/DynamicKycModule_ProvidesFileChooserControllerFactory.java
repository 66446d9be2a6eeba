/*
 * Supplies FileChooserController from the module's no-argument providesFileChooserController, so
 * get() needs only the module and no other provider. create() and the static proxy wrap that same
 * null-checked call.
 */
package com.zenmeria.onboarding.dynamickyc.di;

import com.ig.android.core.filechooser.FileChooserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicKycModule_ProvidesFileChooserControllerFactory
    implements Factory<FileChooserController> {
  private final DynamicKycModule module;

  public DynamicKycModule_ProvidesFileChooserControllerFactory(DynamicKycModule module) {
    this.module = module;
  }

  @Override
  public FileChooserController get() {
    // The module is called again on each get(), and a null result throws NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.providesFileChooserController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DynamicKycModule_ProvidesFileChooserControllerFactory create(DynamicKycModule module) {
    return new DynamicKycModule_ProvidesFileChooserControllerFactory(module);
  }

  /**
   * Proxies {@link DynamicKycModule#providesFileChooserController()}.
   */
  public static FileChooserController providesFileChooserController(DynamicKycModule instance) {
    return Preconditions.checkNotNull(
        instance.providesFileChooserController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
