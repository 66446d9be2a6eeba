/*
 * Application contract that the component holders cast to in order to reach
 * MarketsParentComponent.
 */
package com.zenmeria.android.markets.di

interface MarketsParentApp {
    val parentComponent: MarketsParentComponent
}
