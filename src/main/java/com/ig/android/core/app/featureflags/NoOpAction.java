/*
 * An RxJava Action whose run() does nothing when invoked.
 */
package com.ig.android.core.app.featureflags;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
  static {
    new NoOpAction();
  }

  @Override
  public void run() {
  }
}
