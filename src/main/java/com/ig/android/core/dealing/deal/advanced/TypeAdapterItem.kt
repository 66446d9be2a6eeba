/*
 * Spinner entry wrapping an OrderType; ArrayAdapter displays its toString, which is the order
 * type's resolved name.
 */
package com.ig.android.core.dealing.deal.advanced

import android.content.res.Resources

internal class TypeAdapterItem(val orderType: OrderType, private val resources: Resources) {
    override fun toString(): String = resources.getString(orderType.nameResId)
}
