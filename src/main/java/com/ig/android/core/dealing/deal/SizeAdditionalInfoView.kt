/*
 * Contract through which a presenter hands a size info string to display.
 */
package com.ig.android.core.dealing.deal

interface SizeAdditionalInfoView {

    fun showSizeAdditionalInfo(sizeAdditionalInfo: String)
}
