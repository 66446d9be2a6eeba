/*
 * Wraps a Kotlin one-argument function as an RxJava Function. apply forwards its argument to
 * invoke and returns the result unchanged.
 */
package com.ig.android.core.dealing.trade.margin;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter implements Function {
  private final Function1 function;

  Function1Adapter(Function1 function) {
    this.function = function;
  }

  @Override public final Object apply(@NonNull Object t) {
    return function.invoke(t);
  }
}
