/*
 * Pairs an order level, kept as text, with its contingent instruction.
 */
package com.ig.android.core.dealing.data

data class ContingentOrder(
    val level: String,
    val instruction: ContingentOrderInstruction
)
