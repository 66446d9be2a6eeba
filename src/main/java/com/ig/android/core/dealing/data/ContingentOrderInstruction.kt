/*
 * Lists the two instructions a contingent order can carry.
 */
package com.ig.android.core.dealing.data

enum class ContingentOrderInstruction {
    OCO, IF_THEN
}
