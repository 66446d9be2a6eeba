package com.ig.android.core.dealing.utils.extensions

// Predicate that accepts every element.
class NumbersSumByBigDecimalClosure : (Any?) -> Boolean {
    /**
     * Accepts every element, including null.
     */
    override fun invoke(element: Any?): Boolean = true
}
