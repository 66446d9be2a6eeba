package com.ig.android.core.dealing.data

/**
 * CONTROLLED means the position or order carries a guaranteed stop.
 */
enum class RiskType {
    CONTROLLED,
    NON_CONTROLLED
}
