/*
 * Unwraps an Optional with orNull and a non-null assertion, so it must run after NonEmptyPredicate
 * filtering.
 */
package com.ig.android.core.instruments.stream

import com.ig.android.core.commons.Optional
import io.reactivex.functions.Function

internal class OptionalUnwrapper<T : Any> : Function<Optional<T>, T> {
    override fun apply(optional: Optional<T>): T = optional.orNull()!!
}
