/*
 * Market view permission levels, decoded from JSON by ViewPermissionDeserializer.
 */
package com.ig.legacy.android.endpoint.market.detail

import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonDeserialize(using = ViewPermissionDeserializer::class)
enum class ViewPermission {

    HIDDEN,

    /**
     * not determined
     */
    INDETERMINED,

    L1,

    L2,

    NO_FEE,

    OFF;

    /**
     * Every value except L1 and L2 counts as free, including HIDDEN, OFF and INDETERMINED.
     */
    fun isFreePermission(): Boolean = !isPermissioned

    val isPermissioned: Boolean
        get() = this === L1 || this === L2
}
