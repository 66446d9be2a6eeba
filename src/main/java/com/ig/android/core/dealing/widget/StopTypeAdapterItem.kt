/*
 * Wraps a StopType so that an ArrayAdapter, which displays each item's toString, shows its
 * localized label.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import com.ig.android.core.dealing.data.StopType

class StopTypeAdapterItem(val stopType: StopType, private val context: Context) {
	
	override fun toString(): String {
		return stopType.asString(context)
	}
}
