/*
 * A spinner for choosing a stop type, whose adapter holds StopTypeAdapterItem entries. setStopType
 * selects by value and defers the choice to setAdapter when no adapter exists yet.
 * stopTypeSelections turns selected positions into a stream of StopType values.
 */
package com.ig.android.core.dealing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatSpinner
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.data.StopType
import com.jakewharton.rxbinding2.widget.itemSelections
import io.reactivex.Observable

class StopTypeSpinner @JvmOverloads constructor(context: Context,
	attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.spinnerStyle)
	: AppCompatSpinner(context, attrs, defStyleAttr) {
	
	// Stop type requested before an adapter was set; applied in setAdapter
	private var pendingStopType: StopType? = null
	
	/**
	 * Scans the items in order and returns INVALID_POSITION when the type is absent. The cast
	 * requires every item to be a StopTypeAdapterItem.
	 */
	private fun indexOfStopType(type: StopType): Int {
		for (i in 0 until count) {
			val item = getItemAtPosition(i) as StopTypeAdapterItem
			if (item.stopType == type) return i
		}
		return AdapterView.INVALID_POSITION
	}
	
	fun stopTypeSelections(): Observable<StopType> {
		return itemSelections()
				.filter { it != AdapterView.INVALID_POSITION }
				.map { (adapter.getItem(it) as StopTypeAdapterItem).stopType }
	}
	
	override fun setAdapter(adapter: SpinnerAdapter?) {
		super.setAdapter(adapter)
		pendingStopType?.let {
			setSelection(indexOfStopType(it))
			pendingStopType = null
		}
	}
	
	fun setStopType(stopType: StopType) {
		if (adapter == null) pendingStopType = stopType
		else setSelection(indexOfStopType(stopType))
	}
}
