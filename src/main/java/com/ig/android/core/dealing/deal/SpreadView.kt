/*
 * Contract through which a presenter hands a spread string to display.
 */
package com.ig.android.core.dealing.deal

interface SpreadView {

    fun setSpreadValue(value: String)
}
