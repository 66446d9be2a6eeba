/*
 * Adapts a Kotlin Function1 to the RxJava Function interface so Kotlin lambdas can be passed to Rx
 * operators.
 */
package com.ig.android.core.dealing.alerts.ls;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter implements Function {

  private final Function1 function;

  Function1Adapter(Function1 function) {
    this.function = function;
  }

  @Override
  public final Object apply(@NonNull Object t) {
    return function.invoke(t);
  }
}
