package com.zenmeria.android.markets.di

/**
 * The parent [Component] which provides an instance of [MarketsComponent].
 */
interface MarketsParentComponent {
    /**
     * The single source of MarketsComponent for the holders.
     */
    val marketsComponent: MarketsComponent
}
