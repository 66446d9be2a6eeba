/*
 * The contract PremiumPresenter drives: reveal, premium text and a string-resource label.
 */
package com.ig.android.core.dealing.widget

import androidx.annotation.StringRes

interface PremiumView {
	fun show()
	fun setPremium(value: String)
	fun setPremiumLabel(@StringRes label: Int)
}
