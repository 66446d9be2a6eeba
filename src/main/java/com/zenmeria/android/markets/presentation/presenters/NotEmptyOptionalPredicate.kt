/*
 * Passes any Optional query that is not Empty, so the search chain runs only for queries that are
 * present.
 */
package com.zenmeria.android.markets.presentation.presenters

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import io.reactivex.functions.Predicate

internal object NotEmptyOptionalPredicate : Predicate<Optional<String>> {
    override fun test(query: Optional<String>): Boolean {
        return query != Empty
    }
}
