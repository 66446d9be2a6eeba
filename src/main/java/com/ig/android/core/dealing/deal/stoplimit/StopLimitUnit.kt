package com.ig.android.core.dealing.deal.stoplimit

/**
 * This sets whether an entered stop or limit value is read as a distance or as a level.
 */
enum class StopLimitUnit {
    DISTANCE, LEVEL
}
