package com.ig.android.core.base.tracking

// Group a user falls into for an A/B test
enum class AbTestGroup {
    /**
     * These are users kept out of the test, set apart from both test groups.
     */
    NOT_ELIGIBLE,
    CONTROL,
    TREATMENT
}
