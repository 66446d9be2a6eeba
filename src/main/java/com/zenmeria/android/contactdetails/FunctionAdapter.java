/*
 * Lets a Kotlin Function1 be used where RxJava expects a Function. apply forwards its argument to
 * the wrapped function's invoke and returns the result unchanged.
 */
package com.zenmeria.android.contactdetails;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    private final Function1 function;

    @Override
    public final Object apply(@NonNull Object t) {
        return function.invoke(t);
    }
}
