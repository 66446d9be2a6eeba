package com.ig.android.core.base.network

/**
 * Data structures for describing defined User-Agent information.
 */
class UserAgent {
    /**
     * Each constant carries the exact text written into the User-Agent, so renaming a constant
     * leaves the header unchanged.
     */
    enum class Vendor constructor(val vendor: String) {
        /**
         * Vendor identity.
         */
        IG_GROUP("Northwind Markets")
    }

    enum class Platform constructor(val platform: String) {
        /**
         * Android mobile platform
         */
        ANDROID("Android"),
    }
}
