/*
 * Holds the selected calendar view type, one instance per scoped component, so writers and
 * observers in that component share it.
 */
package com.ig.legacy.economiccalendar.econ

import com.ig.legacy.economiccalendar.di.EconomicCalendarScope
import com.ig.legacy.economiccalendar.econ.list.EconomicCalendarViewType
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

@EconomicCalendarScope
class FilterSettings
    @Inject constructor() {

    // Has no initial value: subscribers get the latest type when they subscribe, and nothing until
    // the first setFilterType.
    private val filterTypeSubject = BehaviorSubject.create<EconomicCalendarViewType>()

    fun observeFilterType() : Observable<EconomicCalendarViewType> {
        return filterTypeSubject
    }

    fun setFilterType(filterType: EconomicCalendarViewType) {
        filterTypeSubject.onNext(filterType)
    }
}
