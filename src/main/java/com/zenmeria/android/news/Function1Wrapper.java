/*
 * Each apply call is forwarded to the wrapped function's invoke and its result is returned
 * unchanged. Raw types are used, so no generic type is checked where the two libraries meet.
 */
package com.zenmeria.android.news;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an RxJava Function.
final class Function1Wrapper implements Function {
	private final Function1 function;

	Function1Wrapper(Function1 function) {
		this.function = function;
	}

	@Override
	public final Object apply(@NonNull Object t) {
		return function.invoke(t);
	}
}
