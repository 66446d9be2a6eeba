/*
 * Adapts a Kotlin Function0 to a Java Callable: call invokes the wrapped function and returns its
 * result unchanged.
 */
package com.ig.core.session.internal.interactor;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

final class Function0Callable implements Callable {
    private final Function0 function;

    Function0Callable(final Function0 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return function.invoke();
    }
}
