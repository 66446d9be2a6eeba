package com.ig.android.core.commons

/**
 * Null gives Empty, anything else gives Value; the three functions below all delegate here.
 */
fun <T : Any> T?.asOptional(): Optional<T> {
    return if (this == null) {
        Empty
    } else {
        Value(this)
    }
}

fun <T : Any> optionalOf(value: T?): Optional<T> = value.asOptional()

/**
 * Without this name, the receiver form and optionalOf(value) would share one JVM static signature.
 */
@JvmName("optionalOfReceiver")
fun <T : Any> T?.optionalOf(): Optional<T> = asOptional()

fun <T : Any> T?.toOptional(): Optional<T> = asOptional()
