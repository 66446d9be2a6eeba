package com.zenmeria.onboarding.pendingrequirements.gateway;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Lets a Kotlin function be used where RxJava expects a Function.
final class Function1Adapter
  <From, To>
  implements Function<From, To>
{

    /**
     * The Kotlin function is kept as it is and called on each apply.
     */
    Function1Adapter(Function1<From, To> function)
    {
        this.function = function;
    }
  @Override
  public final To apply(@NonNull From input) {
    // Any exception thrown by the Kotlin function reaches the RxJava caller unchanged.
    return function.invoke(input);
  }

  private final Function1<From, To> function;
}
