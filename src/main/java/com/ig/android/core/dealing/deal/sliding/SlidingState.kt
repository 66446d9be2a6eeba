/*
 * Phases of the slider sheet; NEVER_SLIDING is the initial value before any movement.
 */
package com.ig.android.core.dealing.deal.sliding

enum class SlidingState {
    SLIDE_IN_FINISHED,
    SLIDE_OUT_FINISHED,
    SLIDING,
    NEVER_SLIDING
}
