/*
 * Gives an existing FileChooserFragment its presenter. injectMembers takes one
 * FileChooserPresenter from the provider, and injectPresenter stores it in the fragment's
 * presenter field, which must therefore be visible to this package.
 */
package com.ig.android.core.filechooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileChooserFragment_MembersInjector implements MembersInjector<FileChooserFragment> {
  private final Provider<FileChooserPresenter> presenterProvider;

  public FileChooserFragment_MembersInjector(
      Provider<FileChooserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FileChooserFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FileChooserFragment instance, FileChooserPresenter presenter) {
    instance.presenter = presenter;
  }
}
