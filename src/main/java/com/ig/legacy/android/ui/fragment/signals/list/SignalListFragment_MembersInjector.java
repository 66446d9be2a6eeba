package com.ig.legacy.android.ui.fragment.signals.list;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.signals.DurationParser;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the signal list fragment's fields one by one; the constructor ignores its providers, so
 * only the static inject methods assign anything.
 */
public final class SignalListFragment_MembersInjector implements MembersInjector<SignalListFragment> {
    public SignalListFragment_MembersInjector(
            Provider<ConnectionManager> connectionManagerProvider,
            Provider<ContactDetailsProvider> contactDetailsProviderProvider,
            Provider<LegacyFeaturesNavigator> navigatorProvider,
            Provider<DurationParser> durationParserProvider,
            Provider<DateFormatProvider> dateFormatProviderProvider) {
    }

    /**
     * Each method writes straight into a package-visible field, so renaming or privatising a field
     * in the fragment breaks this class.
     */
    public static void injectContactDetailsProvider(
            SignalListFragment instance, ContactDetailsProvider contactDetailsProvider) {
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
