/*
 * Lets a Kotlin two-argument function serve as an RxJava BiFunction. apply passes t1 and t2 to
 * invoke in the same order and returns its result.
 */
package com.ig.android.core.dealing.trade.orders;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class OrderPairFunctionAdapter implements BiFunction {
  private final Function2 function;

  OrderPairFunctionAdapter(Function2 function) {
    this.function = function;
  }

  @NonNull @Override public final Object apply(@NonNull Object t1, @NonNull Object t2) {
    return function.invoke(t1, t2);
  }
}
