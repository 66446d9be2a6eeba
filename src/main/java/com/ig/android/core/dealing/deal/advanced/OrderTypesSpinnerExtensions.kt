/*
 * Spinner helpers for choosing an order type: setOrderTypes fills the spinner, selectOrderType
 * selects one by value, and orderTypeChanges emits the chosen OrderType. The last two cast every
 * adapter item to TypeAdapterItem, so setOrderTypes must run first.
 */
package com.ig.android.core.dealing.deal.advanced

import android.widget.ArrayAdapter
import android.widget.Spinner
import com.jakewharton.rxbinding2.widget.RxAdapterView

fun Spinner.orderTypeChanges() = RxAdapterView.itemSelections(this)
        .filter(SelectionValidPredicate.instance)
        .map { (adapter.getItem(it) as TypeAdapterItem).orderType }

/**
 * Only the first matching position is selected; if the type is absent, the selection is left
 * unchanged.
 */
fun Spinner.selectOrderType(orderType: OrderType) {
    (0 until adapter.count).firstOrNull() {
        (adapter.getItem(it) as TypeAdapterItem).orderType == orderType
    }?.also {
        setSelection(it)
    }
}

fun Spinner.setOrderTypes(orderTypes: List<OrderType>) {
    val adapter = ArrayAdapter(context,
            android.R.layout.simple_spinner_item,
            orderTypes.map { orderType -> TypeAdapterItem(orderType, resources) })
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    this.adapter = adapter
}
