/*
 * Wraps a Kotlin function as an RxJava Consumer, ignoring its return value.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import io.reactivex.functions.Consumer

internal class Function1Consumer(private val function: (Any) -> Any) : Consumer<Any> {
	override fun accept(value: Any) {
		function.invoke(value)
	}
}
