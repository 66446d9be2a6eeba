/*
 * Sets the week pager fragment's dateFormatProvider: injectMembers pulls one instance from the
 * provider and hands it to the static setter.
 */
package com.ig.legacy.economiccalendar.econ;

import com.ig.legacy.economiccalendar.list.date.EconomicCalendarDateFormatProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EconomicCalendarWeekViewPagerFragment_MembersInjector
    implements MembersInjector<EconomicCalendarWeekViewPagerFragment> {
  private final Provider<EconomicCalendarDateFormatProvider> dateFormatProvider;

  public EconomicCalendarWeekViewPagerFragment_MembersInjector(
      Provider<EconomicCalendarDateFormatProvider> dateFormatProvider) {
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public void injectMembers(EconomicCalendarWeekViewPagerFragment instance) {
    // The provider is called again for each injected instance.
    injectDateFormatProvider(instance, dateFormatProvider.get());
  }

  public static void injectDateFormatProvider(EconomicCalendarWeekViewPagerFragment instance,
      EconomicCalendarDateFormatProvider dateFormatProvider) {
    // A direct field write, allowed because the field is package-private and this class shares its
    // package.
    instance.dateFormatProvider = dateFormatProvider;
  }
}
