package com.ig.android.core.app.drawer

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

/**
 * Runs the builder block against a fresh list; items keep the order they were added.
 */
fun buildDrawerItems(init: MutableList<IDrawerItem<*, *>>.() -> Unit): List<IDrawerItem<*, *>> {
    val items = mutableListOf<IDrawerItem<*, *>>()
    items.init()
    return items
}
