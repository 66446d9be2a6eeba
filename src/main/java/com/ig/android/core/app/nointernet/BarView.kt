package com.ig.android.core.app.nointernet

/** View to visualize the 'No internet connection' bar. */
interface BarView {

    /** Display this bar. */
    fun show()

    /** Hide this bar. */
    fun hide()

    /**
     * Switching visibility of restriction bar, opposite to this bar
     * @param isVisible - visibility of this bar
     */
    fun setRestrictionBarVisible(isVisible: Boolean)
}
