/*
 * Builds a FileChooserPresenter from an ImageFileCreator, a FileProviderWrapper and a
 * FileChooserController, each drawn from its provider on every get call.
 */
package com.ig.android.core.filechooser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileChooserPresenter_Factory implements Factory<FileChooserPresenter> {
  private final Provider<ImageFileCreator> creatorProvider;

  private final Provider<FileProviderWrapper> wrapperProvider;

  private final Provider<FileChooserController> controllerProvider;

  public FileChooserPresenter_Factory(Provider<ImageFileCreator> creatorProvider,
      Provider<FileProviderWrapper> wrapperProvider,
      Provider<FileChooserController> controllerProvider) {
    this.creatorProvider = creatorProvider;
    this.wrapperProvider = wrapperProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public FileChooserPresenter get() {
    // The argument order must match the FileChooserPresenter constructor: creator, wrapper,
    // controller. Because the three types differ, a mismatch fails to compile rather than wiring
    // the wrong object.
    return newInstance(creatorProvider.get(), wrapperProvider.get(), controllerProvider.get());
  }

  public static FileChooserPresenter newInstance(ImageFileCreator creator,
      FileProviderWrapper wrapper, FileChooserController controller) {
    return new FileChooserPresenter(creator, wrapper, controller);
  }
}
