/*
 * Lets a Kotlin one-argument function be used where RxJava expects its Function type, by
 * forwarding apply to the wrapped function's invoke.
 */
package com.zenmeria.onboarding.customeragreements.network.gateway;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class KotlinFunctionAdapter implements Function {
    private final Function1 function;

    KotlinFunctionAdapter(final Function1 function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(@NonNull Object it) {
        return function.invoke(it);
    }
}
