/*
 * Describes a history window as either an explicit from/to calendar pair or a relative last
 * duration; data class equality lets the interactors spot a repeated period.
 */
package com.ig.android.core.dealing.history.interactors

import com.ig.android.core.dealing.history.presentation.HistoryLastDuration
import java.util.GregorianCalendar

sealed class ActivitiesPeriod {

    data class FromTo(val fromDate: GregorianCalendar, val toDate: GregorianCalendar) :
        ActivitiesPeriod()

    data class Last(val lastDuration: HistoryLastDuration) : ActivitiesPeriod()
}
