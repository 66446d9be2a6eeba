/*
 * Two-valued direction, LONG or SHORT, with no data or behaviour attached.
 */
package com.ig.android.core.dealing.data

enum class TurbosDirection {
    LONG, SHORT
}
