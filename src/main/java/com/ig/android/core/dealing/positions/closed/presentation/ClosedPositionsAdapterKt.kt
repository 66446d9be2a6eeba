/*
 * View type ids that ClosedPositionsAdapter uses to tell position rows from its footer row.
 */
package com.ig.android.core.dealing.positions.closed.presentation

const val VIEW_TYPE_ITEM = 0
const val VIEW_TYPE_FOOTER = 1
