/*
 * Creates MultipartHelper, which has no dependencies, through a single shared factory.
 */
package com.zenmeria.onboarding.dynamickyc.interactor;

import dagger.internal.Factory;

public final class MultipartHelper_Factory implements Factory<MultipartHelper> {
  @Override
  public MultipartHelper get() {
    return new MultipartHelper();
  }

  public static MultipartHelper_Factory create() {
    // Returns the holder's lone instance, which the JVM builds once on first use.
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final MultipartHelper_Factory INSTANCE = new MultipartHelper_Factory();
  }

  /** Proxies {@link MultipartHelper#MultipartHelper()}. */
  public static MultipartHelper newMultipartHelper() {
    return new MultipartHelper();
  }
}
