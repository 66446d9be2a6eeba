package com.ig.android.core.dealing.trade.orders;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin two-argument function to RxJava's BiFunction for order streams; argument order
 * t1, t2 is preserved.
 */
final class OrderBiFunctionAdapter implements BiFunction {
  private final Function2 function;

  OrderBiFunctionAdapter(Function2 function) {
    this.function = function;
  }

  @NonNull @Override public final Object apply(@NonNull Object t1, @NonNull Object t2) {
    // Rx requires a non-null result; a null from the Kotlin function breaks that contract.
    return function.invoke(t1, t2);
  }
}
