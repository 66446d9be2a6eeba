/*
 * Adapts a Kotlin Function2 to RxJava's BiFunction. apply passes t1 and then t2 straight to invoke
 * and returns whatever it yields, with no conversion in between.
 */
package com.ig.android.core.dealing.trade.positions.aggregation;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class AggregationBiFunctionAdapter implements BiFunction {
  private final Function2 function;

  AggregationBiFunctionAdapter(Function2 function) {
    this.function = function;
  }

  @NonNull @Override public final Object apply(@NonNull Object t1, @NonNull Object t2) {
    return function.invoke(t1, t2);
  }
}
