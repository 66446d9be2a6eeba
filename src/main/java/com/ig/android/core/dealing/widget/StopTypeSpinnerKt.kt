/*
 * Top-level helpers for the stop type spinner: they build its adapter from StopType values and
 * convert between a StopType and its localized label in both directions.
 */
@file:JvmName("StopTypeSpinnerKt")

package com.ig.android.core.dealing.widget

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopType

fun createAdapter(context: Context, items: List<StopType>): SpinnerAdapter {
	// The closed spinner uses view_stop_type, while the open list uses the platform dropdown
	// layout.
	val resource = R.layout.view_stop_type
	val stopTypeItems = items.map { StopTypeAdapterItem(it, context) }
	
	return ArrayAdapter(context, resource, stopTypeItems).apply {
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
	}
}

/**
 * Matches only the exact localized strings that asString produces, so the two functions are
 * inverses; any other text gives null.
 */
fun String.toStopType(context: Context): StopType? {
	return when (this) {
		context.getString(R.string.stop_type_normal_label) -> StopType.NORMAL
		context.getString(R.string.trailing_stops_label) -> StopType.TRAILING
		context.getString(R.string.guaranteed) -> StopType.GUARANTEED
		else -> null
	}
}

fun StopType.asString(context: Context): String = when (this){
	StopType.NORMAL -> context.getString(R.string.stop_type_normal_label)
	StopType.TRAILING -> context.getString(R.string.trailing_stops_label)
	StopType.GUARANTEED -> context.getString(R.string.guaranteed)
}
