/*
 * Lets an Optional through only when it differs from Empty, so streams can drop empty values
 * before unwrapping.
 */
package com.ig.android.core.instruments.stream

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import io.reactivex.functions.Predicate

internal class NonEmptyPredicate<T : Any> : Predicate<Optional<T>> {
    override fun test(optional: Optional<T>): Boolean =
            optional != Empty
}
