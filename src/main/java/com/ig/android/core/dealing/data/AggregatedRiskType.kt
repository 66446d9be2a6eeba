/*
 * Classifies a combined risk as controlled, non-controlled or a mix.
 */
package com.ig.android.core.dealing.data

enum class AggregatedRiskType {
    CONTROLLED,
    NON_CONTROLLED,
    MIXED
}
