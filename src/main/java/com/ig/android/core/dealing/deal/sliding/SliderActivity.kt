/*
 * Host contract: it supplies the slider's injector and is told when the slider closes.
 */
package com.ig.android.core.dealing.deal.sliding

interface SliderActivity {

    fun getSliderInjector(): SliderInjector
    fun onSliderClosed()
}
