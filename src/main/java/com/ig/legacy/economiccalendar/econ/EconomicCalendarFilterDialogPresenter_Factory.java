/*
 * Builds the filter dialog presenter: get draws a FilterSettings from its provider and passes it
 * to newInstance, which calls the presenter's constructor.
 */
package com.ig.legacy.economiccalendar.econ;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EconomicCalendarFilterDialogPresenter_Factory implements Factory<EconomicCalendarFilterDialogPresenter> {
  private final Provider<FilterSettings> settingsProvider;

  public EconomicCalendarFilterDialogPresenter_Factory(Provider<FilterSettings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public EconomicCalendarFilterDialogPresenter get() {
    return newInstance(settingsProvider.get());
  }

  /**
   * Can be called without a factory when a FilterSettings is already at hand.
   */
  public static EconomicCalendarFilterDialogPresenter newInstance(FilterSettings settings) {
    return new EconomicCalendarFilterDialogPresenter(settings);
  }
}
