/*
 * Adapts selection callbacks to lambdas. A selection passes only its position to itemSelected, and
 * clearing the selection calls nothingSelected, which does nothing by default.
 */
package com.ig.core.android.commons.view

import android.view.View
import android.widget.AdapterView

class AdapterViewItemSelectedListener(private val nothingSelected:() -> Unit = {},
                                      private val itemSelected:(Int) -> Unit) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) = nothingSelected()

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = itemSelected.invoke(position)
}
