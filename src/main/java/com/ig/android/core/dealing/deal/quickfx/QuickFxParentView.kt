/*
 * Lets the parent presenter ask its screen to show the disclaimer.
 */
package com.ig.android.core.dealing.deal.quickfx

interface QuickFxParentView {

    fun showDisclaimer()
}
