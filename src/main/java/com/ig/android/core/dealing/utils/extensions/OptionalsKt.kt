/*
 * Flat-maps an Optional: Empty passes through without calling mapper, Value becomes whatever
 * mapper returns.
 */
package com.ig.android.core.dealing.utils.extensions

import com.ig.android.core.commons.Empty
import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.Value

inline fun <T : Any, E : Any> Optional<T>.mapOptional(mapper: (T) -> Optional<E>): Optional<E> {
    return when (this) {
        Empty -> Empty
        is Value -> mapper(this.value)
    }
}
