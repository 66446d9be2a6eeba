package com.ig.android.core.dealing.trade.interactors

class DealReferenceContainer(private val dealReferenceGenerator: () -> String) {

    @Volatile
    private var reference: String? = null

    /**
     * Synchronized so two callers cannot both see null and generate different references.
     */
    @Synchronized
    fun getDealReference(): String {
        if (reference == null) {
            reference = dealReferenceGenerator()
        }
        return reference!!
    }

    // Returns the current reference and clears it so the next call generates a new one
    @Synchronized
    fun consumeDealReference(): String {
        if (reference == null) {
            reference = dealReferenceGenerator()
        }
        return reference!!.also {
            reference = null
        }
    }
}
