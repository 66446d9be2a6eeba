/*
 * Declares a single restart operation that takes no arguments and returns nothing.
 */
package com.ig.android.core.session

interface AppRestarter {

    fun restart()
}
