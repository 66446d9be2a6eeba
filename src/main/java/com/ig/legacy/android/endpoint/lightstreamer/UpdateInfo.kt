/*
 * One streamed item update: the item's name and position, its field count, a snapshot flag, and
 * the current and previous value of each field.
 */
package com.ig.legacy.android.endpoint.lightstreamer

interface UpdateInfo {
    val itemName: String
    val itemPos: Int
    val numFields: Int
    val isSnapshot: Boolean

    fun getValue(fieldPosition: Int): String
    fun isValueChanged(fieldPosition: Int): Boolean
    fun getPreviousValue(fieldPosition: Int): String
}
