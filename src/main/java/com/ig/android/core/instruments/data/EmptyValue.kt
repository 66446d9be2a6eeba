/*
 * Text returned in place of a number when a spread is zero or absent.
 */
package com.ig.android.core.instruments.data

internal const val EMPTY_PRICE = "—"
