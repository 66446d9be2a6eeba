/*
 * Drops Empty optionals from the stream and unwraps the rest to their values.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import io.reactivex.Flowable

fun <T : Any> Flowable<Optional<T>>.filterEmpty(): Flowable<T> {
  return filter { it != Empty }.map { it.orNull()!! }
}
