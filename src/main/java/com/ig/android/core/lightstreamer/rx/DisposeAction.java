/*
 * An RxJava Action that, when run, disposes whatever Disposable the shared reference holds at that
 * moment.
 */
package com.ig.android.core.lightstreamer.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

final class DisposeAction implements Action {
  AtomicReference reference;

  @Override
  public final void run() {
    ((Disposable) reference.get()).dispose();
  }

}
