package com.ig.android.core.base

import com.ig.android.core.commons.api.Environment

/**
 * Result of calling {[EnvironmentProvider.get]} should never be null
 *
 */
interface EnvironmentProvider {

    /**
     * Returns the current [Environment]
     */
    fun get(): Environment
}
