/*
 * RxJava filter predicate that lets only true values through.
 */
package com.ig.android.core.app.whatsnew.showcase

import io.reactivex.functions.Predicate

internal object TrueOnlyPredicate : Predicate<Boolean> {
    override fun test(value: Boolean): Boolean =
            value
}
