package com.ig.android.core.dealing.deal.create

/**
 * Stop or Limit level value meta
 */
data class StopOrLimitLevelValueMeta<LevelValue>(
    val changeWillApplyToWholePosition: Boolean,
    val stopOrLimitLevelValue: LevelValue?,
    val editable: Boolean,
)
