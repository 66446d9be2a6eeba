package com.ig.android.core.dealing.deal.create.stoplimit

import com.ig.android.core.dealing.data.LimitInput
import com.ig.android.core.dealing.data.StopInput

/**
 * An object holding values of [StopInput] and [LimitInput].
 * @property stopInput stop values or null if stop is disabled.
 * @property limitInput limit values or null if limit is disabled .
 */
data class StopLimitData(val stopInput: StopInput?, val limitInput: LimitInput?)
