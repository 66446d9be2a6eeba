/*
 * An RxJava error Consumer that logs each Throwable it receives through Timber at error level.
 */
package com.ig.android.core.app.featureflags;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ThrowableLogger<T> implements Consumer<Throwable> {
  static {
    new ThrowableLogger<>();
  }

  @Override public void accept(Throwable throwable) {
    Timber.e(throwable);
  }
}
