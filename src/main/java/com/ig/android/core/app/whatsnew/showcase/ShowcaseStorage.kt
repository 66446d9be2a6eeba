/*
 * Persists and reads, per showcase, whether it has been shown.
 */
package com.ig.android.core.app.whatsnew.showcase

interface ShowcaseStorage {
    fun setShown(showcase: Showcase, shown: Boolean)
    fun isShown(showcase: Showcase): Boolean
}
