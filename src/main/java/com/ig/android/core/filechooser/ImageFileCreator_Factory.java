/*
 * Creates an ImageFileCreator bound to the Context from its provider. Each get call builds a new
 * creator with a freshly fetched Context, and newInstance offers the same construction without a
 * provider.
 */
package com.ig.android.core.filechooser;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageFileCreator_Factory implements Factory<ImageFileCreator> {
  private final Provider<Context> contextProvider;

  public ImageFileCreator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageFileCreator get() {
    return newInstance(contextProvider.get());
  }

  public static ImageFileCreator newInstance(Context context) {
    return new ImageFileCreator(context);
  }
}
