/*
 * Ignores the emitted Boolean and asks the view to display its stored showcase.
 */
package com.ig.android.core.app.whatsnew.showcase

import io.reactivex.functions.Consumer

internal class ShowcaseStartConsumer(private val view: ShowcaseView,
                                     private val showcase: Showcase) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        view.showShowcase(showcase)
    }
}
