/*
 * Adapts a Kotlin Function1 to RxJava's Function: apply passes its argument to invoke and returns
 * the result unchanged.
 */
package com.ig.android.core.dealing.markets;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
    private Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object o) {
        return function.invoke(o);
    }
}
