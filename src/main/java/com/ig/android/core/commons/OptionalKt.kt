package com.ig.android.core.commons

/**
 * Null maps to Empty, anything else to Value.
 */
fun <T : Any> T?.asOptional(): Optional<T> {
    return if (this == null) {
        Empty
    } else {
        Value(this)
    }
}
