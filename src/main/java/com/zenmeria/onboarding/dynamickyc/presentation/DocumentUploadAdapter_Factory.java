/*
 * Builds a DocumentUploadAdapter for Dagger by taking one ImageLoader from the stored provider
 * each time get runs; newInstance builds the adapter directly from an ImageLoader the caller
 * already holds.
 */
package com.zenmeria.onboarding.dynamickyc.presentation;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentUploadAdapter_Factory implements Factory<DocumentUploadAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DocumentUploadAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DocumentUploadAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static DocumentUploadAdapter newInstance(ImageLoader imageLoader) {
    return new DocumentUploadAdapter(imageLoader);
  }
}
