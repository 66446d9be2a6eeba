/*
 * Injects CompanyEarningsListFragment's fields from three providers. injectMembers first fills the
 * superclass's connectionManager through EconomicEventListFragment_MembersInjector, then
 * dateFormatter and connectionManager2 through this class's static helpers. Each provider's get is
 * called once per injected instance.
 */
package com.ig.legacy.economiccalendar.econ.company;

import com.ig.legacy.economiccalendar.econ.list.EconomicEventListFragment_MembersInjector;
import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyEarningsListFragment_MembersInjector implements MembersInjector<CompanyEarningsListFragment> {
  public CompanyEarningsListFragment_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ConnectionManager> connectionManager2Provider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.connectionManager2Provider = connectionManager2Provider;
  }

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<ConnectionManager> connectionManager2Provider;

  /**
   * Gives the same result as calling the constructor with the same three providers.
   */
  public static MembersInjector<CompanyEarningsListFragment> create(Provider<ConnectionManager> connectionManagerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<ConnectionManager> connectionManager2Provider) {
    return new CompanyEarningsListFragment_MembersInjector(connectionManagerProvider, dateFormatterProvider, connectionManager2Provider);
  }

  @Override
  public void injectMembers(CompanyEarningsListFragment instance) {
    // The superclass field is set first, using the parent injector's static helper, so inherited
    // and own fields are filled in one call.
    EconomicEventListFragment_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    injectConnectionManager2(instance, connectionManager2Provider.get());
  }

  /**
   * The static helpers write the fragment's package-private fields directly, which works only
   * because this class is in the same package.
   */
  public static void injectDateFormatter(CompanyEarningsListFragment instance, DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectConnectionManager2(CompanyEarningsListFragment instance, ConnectionManager connectionManager2) {
    instance.connectionManager2 = connectionManager2;
  }
}
