package com.ig.android.core.dealing.history.presentation

/**
 * Drops the label/value rows whose value is missing.
 */
internal fun <A, B : Any> Sequence<Pair<A, B?>>.filterNotNullValues(): Sequence<Pair<A, B>> =
    mapNotNull { (label, value) -> value?.let { label to it } }
