/*
 * Sets the day pager fragment's dateFormatProvider field: injectMembers pulls one instance from
 * the provider and hands it to the static setter.
 */
package com.ig.legacy.economiccalendar.econ;

import com.ig.legacy.economiccalendar.list.date.EconomicCalendarDateFormatProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicCalendarDayViewPagerFragment_MembersInjector
    implements MembersInjector<EconomicCalendarDayViewPagerFragment> {
  private final Provider<EconomicCalendarDateFormatProvider> dateFormatProvider;

  public EconomicCalendarDayViewPagerFragment_MembersInjector(
      Provider<EconomicCalendarDateFormatProvider> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public void injectMembers(EconomicCalendarDayViewPagerFragment instance) {
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is bound.
    injectDateFormatProvider(instance, dateFormatProvider.get());
  }

  public static void injectDateFormatProvider(
      EconomicCalendarDayViewPagerFragment instance,
      EconomicCalendarDateFormatProvider dateFormatProvider) {
    // A direct field write, which works because the field is package-private and this class sits
    // in the same package.
    instance.dateFormatProvider = dateFormatProvider;
  }
}
