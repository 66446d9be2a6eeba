/*
 * Supplies a FileChooserController by calling the module's providesFileChooserController with no
 * arguments, so the factory holds only the module.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.di;

import com.ig.android.core.filechooser.FileChooserController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenericPendingRequirementModule_ProvidesFileChooserControllerFactory implements Factory<FileChooserController> {
  private final GenericPendingRequirementModule module;

  public GenericPendingRequirementModule_ProvidesFileChooserControllerFactory(
      GenericPendingRequirementModule module) {
    this.module = module;
  }

  @Override
  public FileChooserController get() {
    return providesFileChooserController(module);
  }

  public static GenericPendingRequirementModule_ProvidesFileChooserControllerFactory create(
      GenericPendingRequirementModule module) {
    return new GenericPendingRequirementModule_ProvidesFileChooserControllerFactory(module);
  }

  public static FileChooserController providesFileChooserController(
      GenericPendingRequirementModule instance) {
    // The module method runs again on every get(), so whether callers share one controller depends
    // on that method; a null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesFileChooserController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
