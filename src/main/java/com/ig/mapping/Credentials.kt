package com.ig.mapping

data class Credentials(
    private val cst: String,
    private val xst: String
) {
    /**
     * This prints both token values in full.
     */
    override fun toString(): String {
        return "Credentials(cst=$cst, xst=$xst)"
    }
}
