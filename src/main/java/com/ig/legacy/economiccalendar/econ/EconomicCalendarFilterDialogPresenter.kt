/*
 * Presenter for the filter sheet: on attach it highlights the current type's icon, and on a click
 * it publishes the chosen type to the shared FilterSettings and asks the view to dismiss.
 */
package com.ig.legacy.economiccalendar.econ

import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.DAY
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.MONTH
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType.WEEK
import javax.inject.Inject

class EconomicCalendarFilterDialogPresenter
    @Inject constructor(private val filterSettings: FilterSettings) {

    private var view: EconomicCalendarFilterDialogView? = null

    fun clearView() {
        view = null
    }

    fun attachView(view: EconomicCalendarFilterDialogView, currentFilterType: String) {
        this.view = view
        // valueOf throws IllegalArgumentException for any string that is not an exact constant
        // name, e.g. "week" instead of "WEEK".
        when (EconomicCalendarViewType.valueOf(currentFilterType)) {
            DAY -> view.highlightDayIcon()
            WEEK -> view.highlightWeekIcon()
            MONTH -> view.highlightMonthIcon()
        }
    }

    fun onItemClicked(type: EconomicCalendarViewType) {
        filterSettings.setFilterType(type)
        // After clearView the choice is still stored, but nothing is dismissed.
        view?.dismiss()
    }
}
