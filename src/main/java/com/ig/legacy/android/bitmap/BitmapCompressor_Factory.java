/*
 * Dagger factory for BitmapCompressor that takes a Context from its provider on each get call. The
 * compressor's constructor then keeps that context's application context rather than the given
 * one.
 */
package com.ig.legacy.android.bitmap;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapCompressor_Factory implements Factory<BitmapCompressor> {
  private final Provider<Context> contextProvider;

  public BitmapCompressor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapCompressor get() {
    return newInstance(contextProvider.get());
  }

  public static BitmapCompressor newInstance(Context context) {
    return new BitmapCompressor(context);
  }
}
