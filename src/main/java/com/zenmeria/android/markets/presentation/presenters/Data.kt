/*
 * Names the category to browse and the title shown for it.
 */
package com.zenmeria.android.markets.presentation.presenters

data class Data(val categoryId: String, val title: String)
