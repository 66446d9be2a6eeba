/*
 * Trims the input; any result shorter than two characters, such as "d", becomes empty.
 */
package com.ig.android.core.base.format

import javax.inject.Inject

class DisplayPeriodFormatter @Inject constructor() {

    fun format(displayPeriod: String): String = displayPeriod.trim()
            .let { if (it.length > 1) it else "" }
}
