/*
 * Lets a Kotlin Function1 serve as an RxJava Function: apply forwards its input to invoke and
 * returns the result unchanged.
 */
package com.zenmeria.onboarding.pendingrequirements.model;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter implements Function {
	private final Function1 function;

	Function1Adapter(Function1 function) {
		this.function = function;
	}

	@Override
	public final Object apply(@NonNull Object input) {
		return this.function.invoke(input);
	}
}
