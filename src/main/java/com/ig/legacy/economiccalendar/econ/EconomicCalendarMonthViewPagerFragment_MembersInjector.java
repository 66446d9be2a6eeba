/*
 * Sets the month pager fragment's dateFormatProvider: injectMembers draws one instance from the
 * provider and passes it to the static setter.
 */
package com.ig.legacy.economiccalendar.econ;

import com.ig.legacy.economiccalendar.list.date.EconomicCalendarDateFormatProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicCalendarMonthViewPagerFragment_MembersInjector
    implements MembersInjector<EconomicCalendarMonthViewPagerFragment> {
  private final Provider<EconomicCalendarDateFormatProvider> dateFormatProvider;

  public EconomicCalendarMonthViewPagerFragment_MembersInjector(
      Provider<EconomicCalendarDateFormatProvider> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public void injectMembers(EconomicCalendarMonthViewPagerFragment instance) {
    // The provider is queried on each injection, so whether instances are shared depends on its
    // binding.
    injectDateFormatProvider(instance, dateFormatProvider.get());
  }

  public static void injectDateFormatProvider(EconomicCalendarMonthViewPagerFragment instance,
      EconomicCalendarDateFormatProvider dateFormatProvider) {
    // Works as a direct field write because the field is package-private and this class is in the
    // same package.
    instance.dateFormatProvider = dateFormatProvider;
  }
}
