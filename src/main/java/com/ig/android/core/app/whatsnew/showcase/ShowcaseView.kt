/*
 * Callback the presenter uses to ask its host to display a showcase.
 */
package com.ig.android.core.app.whatsnew.showcase

interface ShowcaseView {
    fun showShowcase(showcase: Showcase)
}
