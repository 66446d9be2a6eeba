/*
 * Supplies FileDownloader instances for Dagger. create returns one shared factory that is created
 * lazily, while get and newInstance build a new downloader on every call.
 */
package com.zenmeria.onboarding.privacypolicy;

import dagger.internal.Factory;

public final class FileDownloader_Factory implements Factory<FileDownloader> {
  @Override
  public FileDownloader get() {
    return newInstance();
  }

  public static FileDownloader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileDownloader newInstance() {
    return new FileDownloader();
  }

  private static final class InstanceHolder {
    private static final FileDownloader_Factory INSTANCE = new FileDownloader_Factory();
  }
}
