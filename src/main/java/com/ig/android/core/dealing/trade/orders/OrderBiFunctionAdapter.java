package com.ig.android.core.dealing.trade.orders;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin two-argument function to RxJava's BiFunction for order streams; argument order
 * p1, p2 is preserved.
 */
final class OrderBiFunctionAdapter implements BiFunction {
  private final Function2 function;

  OrderBiFunctionAdapter(Function2 function) {
    this.function = function;
  }

  @NonNull @Override public final Object apply(@NonNull Object p1, @NonNull Object p2) {
    // Rx requires a non-null result; a null from the Kotlin function breaks that contract.
    return function.invoke(p1, p2);
  }
}
