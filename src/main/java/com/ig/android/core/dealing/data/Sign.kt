/*
 * Names which of three signs a value has: above, below or at zero.
 */
package com.ig.android.core.dealing.data

enum class Sign {
    POSITIVE,
    NEGATIVE,
    ZERO
}
