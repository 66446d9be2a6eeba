/*
 * Pairs an integer id with a string resource used as its title.
 */
package com.zenmeria.android.markets.presentation.presenters

import androidx.annotation.StringRes

data class Item(val id: Int, @StringRes val title: Int)
