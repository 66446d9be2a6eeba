/*
 * Builds a FileProviderWrapper from an Android Context and a BuildConfigWrapper. get reads both
 * providers on each call, and newInstance passes them to the wrapper constructor in that order.
 */
package com.ig.android.core.filechooser;

import android.content.Context;

import com.ig.android.core.base.BuildConfigWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileProviderWrapper_Factory implements Factory<FileProviderWrapper> {
  /**
   * Any Context the graph binds is accepted here; this factory does not check whether it is an
   * application or an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BuildConfigWrapper> wrapperProvider;

  public FileProviderWrapper_Factory(Provider<Context> contextProvider,
      Provider<BuildConfigWrapper> wrapperProvider) {
    this.contextProvider = contextProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public FileProviderWrapper get() {
    return newInstance(contextProvider.get(), wrapperProvider.get());
  }

  public static FileProviderWrapper newInstance(Context context, BuildConfigWrapper wrapper) {
    return new FileProviderWrapper(context, wrapper);
  }
}
