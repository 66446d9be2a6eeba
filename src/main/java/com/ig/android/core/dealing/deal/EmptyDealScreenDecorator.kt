/*
 * A DealScreenDecorator whose decorate call leaves the view unchanged.
 */
package com.ig.android.core.dealing.deal

import android.view.View

object EmptyDealScreenDecorator : DealScreenDecorator {
    override fun decorate(view: View) {}
}
