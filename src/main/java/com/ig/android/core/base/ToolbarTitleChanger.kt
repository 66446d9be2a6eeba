package com.ig.android.core.base

import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.ig.android.core.base.customviews.ActionBarDropDownListAdapter

/**
 * Lets a screen set the toolbar title and subtitle and supply a drop-down adapter for its spinner.
 */
interface ToolbarTitleChanger {
    fun setToolbarTitles(title: String, subtitle: String? = null)
    val spinner: Spinner
    fun <T> setDropDownAdapter(adapter: ActionBarDropDownListAdapter<T>)
}

/** What a [ToolbarTitleChanger] activity shows for [ToolbarTitleChanger.setToolbarTitles]: the titles, in place of a drop-down. */
fun AppCompatActivity.showToolbarTitles(title: String, subtitle: String?) {
    supportActionBar?.run {
        setDisplayShowCustomEnabled(false)
        setDisplayShowTitleEnabled(true)
        this.title = title
        this.subtitle = subtitle
    }
}

/** What a [ToolbarTitleChanger] activity shows for [ToolbarTitleChanger.setDropDownAdapter]: its spinner, in place of the title, keeping its selection when the adapter is already its own. */
fun <T> AppCompatActivity.showDropDown(spinner: Spinner, adapter: ActionBarDropDownListAdapter<T>) {
    if (spinner.adapter !== adapter) spinner.adapter = adapter
    supportActionBar?.run {
        setDisplayShowTitleEnabled(false)
        customView = spinner
        setDisplayShowCustomEnabled(true)
    }
}
