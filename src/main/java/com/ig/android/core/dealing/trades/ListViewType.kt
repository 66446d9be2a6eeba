package com.ig.android.core.dealing.trades

/**
 * How a positions or orders row is laid out; the ordinal is the row's view type.
 */
enum class ListViewType {
    LARGE, COMPACT
}
