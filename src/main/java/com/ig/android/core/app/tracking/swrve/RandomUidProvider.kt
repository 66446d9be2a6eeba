package com.ig.android.core.app.tracking.swrve

import java.util.UUID
import javax.inject.Inject

/**
 * Returns a new random UUID string on every call to generate.
 */
class RandomUidProvider @Inject constructor() {
    fun generate(): String = UUID.randomUUID().toString()
}
