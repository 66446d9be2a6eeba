/*
 * Display callback that receives the formatted resulting-position text, or a dash when the size is
 * unknown.
 */
package com.ig.android.core.dealing.deal.create

interface ResultingPositionView {

    fun showResultingPosition(text: String)
}
