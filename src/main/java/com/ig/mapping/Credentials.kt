package com.ig.mapping

data class Credentials(
    private val cst: String,
    private val xst: String
) {
    /**
     * This hides both token values.
     */
    override fun toString(): String {
        return "Credentials(cst=****, xst=****)"
    }
}
