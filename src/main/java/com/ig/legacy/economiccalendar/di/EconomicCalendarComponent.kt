/*
 * Dagger subcomponent that fills the @Inject fields of the economic calendar activity and its
 * fragments. It carries EconomicCalendarScope, so scoped bindings such as FilterSettings exist
 * once per component instance. Every target injected from the same instance therefore shares them,
 * which lets the type chosen in the filter dialog reach any other target that reads
 * FilterSettings.
 */
package com.ig.legacy.economiccalendar.di

import com.ig.legacy.economiccalendar.EconomicCalendarActivity
import com.ig.legacy.economiccalendar.econ.EconomicCalendarDayViewPagerFragment
import com.ig.legacy.economiccalendar.econ.EconomicCalendarFilterDialogFragment
import com.ig.legacy.economiccalendar.econ.EconomicCalendarMonthViewPagerFragment
import com.ig.legacy.economiccalendar.econ.EconomicCalendarWeekViewPagerFragment
import com.ig.legacy.economiccalendar.econ.company.CompanyEarningsListFragment
import com.ig.legacy.economiccalendar.econ.list.EconomicEventListFragment
import com.ig.legacy.economiccalendar.econ.list.MacroeconomicEventListFragment
import dagger.Subcomponent

@Subcomponent
@EconomicCalendarScope
interface EconomicCalendarComponent {
    /**
     * Members-injection methods: each only assigns fields on an object that already exists and
     * returns nothing.
     */
    fun injectActivity(activity: EconomicCalendarActivity)
    fun injectFilterDialogFragment(fragment: EconomicCalendarFilterDialogFragment)
    fun injectDayViewPagerFragment(fragment: EconomicCalendarDayViewPagerFragment)
    fun injectWeekViewPagerFragment(fragment: EconomicCalendarWeekViewPagerFragment)
    fun injectMonthViewPagerFragment(fragment: EconomicCalendarMonthViewPagerFragment)
    fun injectMacroeconomicEventListFragment(fragment: MacroeconomicEventListFragment)
    fun injectEconomicEventListFragment(fragment: EconomicEventListFragment)
    fun injectCompanyEarningsListFragment(fragment: CompanyEarningsListFragment)
}
