/*
 * Lets a Kotlin Function1 serve as an RxJava Function: apply forwards its argument to invoke and
 * returns that result unchanged.
 */
package com.ig.android.core.app.shortcuts;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter<T, R> implements Function<T, R> {
  private final Function1<T, R> function;

  Function1Adapter(final Function1<T, R> function) {
    this.function = function;
  }

  @Override
  public final R apply(@NonNull final T t) {
    return function.invoke(t);
  }
}
