package com.ig.android.core.base

import android.widget.Spinner
import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter

/**
 * Lets a screen set the toolbar title and subtitle and supply a drop-down adapter for its spinner.
 */
interface ToolbarTitleChanger {
    fun setToolbarTitles(title: String, subtitle: String? = null)
    val spinner: Spinner
    fun <T> setDropDownAdapter(adapter: ActionBarDropDownListAdapter<T>)
}
