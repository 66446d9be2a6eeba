/*
 * Passes only true values on to subscribers; any input that is not a Boolean fails the cast.
 */
package com.ig.android.core.app.drawer

import io.reactivex.functions.Predicate

internal object BooleanPredicate : Predicate<Any> {
    fun passThrough(value: Boolean) = value

    override fun test(param: Any): Boolean {
        return passThrough(param as Boolean)
    }

}
