package com.ig.android.core.app.tracking.swrve

/**
 * An internal object with no members, visible only within this module.
 */
internal object SwrveActions
