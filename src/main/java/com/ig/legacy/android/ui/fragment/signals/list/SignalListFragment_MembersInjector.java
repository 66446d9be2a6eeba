/*
 * Fills five package-visible fields of a SignalListFragment from Dagger Provider instances: the
 * connection manager, contact details provider, navigator, duration parser and date format
 * provider. The injector is built once with the providers, through either the constructor or the
 * static create factory. Each injectMembers call then pulls a value from every provider with get()
 * and writes it to the fragment through one static setter per field. Those setters are public, so
 * a single field can also be set without touching the others.
 */
package com.ig.legacy.android.ui.fragment.signals.list;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.signals.DurationParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignalListFragment_MembersInjector implements MembersInjector<SignalListFragment> {
  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ContactDetailsProvider> contactDetailsProviderProvider;

  private final Provider<LegacyFeaturesNavigator> navigatorProvider;

  private final Provider<DurationParser> durationParserProvider;

  private final Provider<DateFormatProvider> dateFormatProviderProvider;


    public SignalListFragment_MembersInjector(Provider<ConnectionManager> connectionManagerProvider,
            Provider<ContactDetailsProvider> contactDetailsProviderProvider,
            Provider<LegacyFeaturesNavigator> navigatorProvider,
            Provider<DurationParser> durationParserProvider,
            Provider<DateFormatProvider> dateFormatProviderProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
    this.contactDetailsProviderProvider = contactDetailsProviderProvider;
    this.navigatorProvider = navigatorProvider;
    this.durationParserProvider = durationParserProvider;
    this.dateFormatProviderProvider = dateFormatProviderProvider;
  }

  public static MembersInjector<SignalListFragment> create(Provider<ConnectionManager> connectionManagerProvider, Provider<ContactDetailsProvider> contactDetailsProviderProvider, Provider<LegacyFeaturesNavigator> navigatorProvider, Provider<DurationParser> durationParserProvider, Provider<DateFormatProvider> dateFormatProviderProvider) {
    return new SignalListFragment_MembersInjector(connectionManagerProvider, contactDetailsProviderProvider, navigatorProvider, durationParserProvider, dateFormatProviderProvider);
  }

  @Override
  public void injectMembers(SignalListFragment instance) {
    // Fields are written in this order, contact details first and duration parser last. Each get()
    // happens just before its own field is set, so a provider that throws leaves every later field
    // unset.
    injectContactDetailsProvider(instance, contactDetailsProviderProvider.get());
    injectDateFormatProvider(instance, dateFormatProviderProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectDurationParser(instance, durationParserProvider.get());
  }

    public static void injectContactDetailsProvider(
            SignalListFragment instance, ContactDetailsProvider contactDetailsProvider) {
        // Direct assignment needs the fragment field to be visible at package level; this class
        // shares the fragment's package for that reason.
        instance.contactDetailsProvider = contactDetailsProvider;
    }

    public static void injectDateFormatProvider(
            SignalListFragment instance, DateFormatProvider dateFormatProvider) {
        instance.dateFormatProvider = dateFormatProvider;
    }

    public static void injectNavigator(SignalListFragment instance, LegacyFeaturesNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectConnectionManager(
            SignalListFragment instance, ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    public static void injectDurationParser(
            SignalListFragment instance, DurationParser durationParser) {
        instance.durationParser = durationParser;
    }
}
