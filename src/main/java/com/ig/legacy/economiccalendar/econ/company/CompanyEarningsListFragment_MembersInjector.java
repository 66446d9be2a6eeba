package com.ig.legacy.economiccalendar.econ.company;

import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected fields straight into the fragment, which is why those fields cannot be
 * private.
 */
public final class CompanyEarningsListFragment_MembersInjector implements MembersInjector<CompanyEarningsListFragment> {
  public CompanyEarningsListFragment_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ConnectionManager> connectionManager2Provider) {
  }

  public static void injectDateFormatter(CompanyEarningsListFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  /**
   * Sets the field named connectionManager2.
   */
  public static void injectConnectionManager(CompanyEarningsListFragment instance, ConnectionManager connectionManager) {
    instance.connectionManager2 = connectionManager;
  }
}
