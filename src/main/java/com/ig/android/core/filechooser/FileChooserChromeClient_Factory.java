/*
 * Creates a FileChooserChromeClient around a FileChooserController. get pulls the controller from
 * its provider on each call, so the client shares a controller with other consumers only if that
 * provider is scoped.
 */
package com.ig.android.core.filechooser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileChooserChromeClient_Factory implements Factory<FileChooserChromeClient> {
  private final Provider<FileChooserController> controllerProvider;

  public FileChooserChromeClient_Factory(Provider<FileChooserController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public FileChooserChromeClient get() {
    return newInstance(controllerProvider.get());
  }

  public static FileChooserChromeClient newInstance(FileChooserController controller) {
    return new FileChooserChromeClient(controller);
  }
}
