/*
 * Injects a SliderFragment's subject and controller; it is obtained from the host SliderActivity.
 */
package com.ig.android.core.dealing.deal.sliding

interface SliderInjector {

    fun inject(fragment: SliderFragment)
}
