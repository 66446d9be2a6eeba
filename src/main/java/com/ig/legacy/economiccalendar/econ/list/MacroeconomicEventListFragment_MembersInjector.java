/*
 * Assigns the fragment's three @Inject fields from already-built values, one static method per
 * field, writing each field directly, which needs them to be package-visible rather than private.
 */
package com.ig.legacy.economiccalendar.econ.list;

import com.ig.legacy.economiccalendar.list.date.DateFormatter;
import com.ig.legacy.network.ConnectionManager;

import dagger.MembersInjector;

import java.text.DecimalFormat;

import javax.inject.Provider;

public final class MacroeconomicEventListFragment_MembersInjector implements MembersInjector<MacroeconomicEventListFragment> {

    public MacroeconomicEventListFragment_MembersInjector(Provider<ConnectionManager> parentConnectionManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ConnectionManager> connectionManagerProvider, Provider<DecimalFormat> decimalFormatProvider) {
    }

    @Override
    public void injectMembers(MacroeconomicEventListFragment instance) {
    }

    /**
     * Writes the given value as is, with no null check, so a null argument leaves the field null.
     */
    public static void injectDateFormatter(MacroeconomicEventListFragment instance,
            DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectConnectionManager(MacroeconomicEventListFragment instance,
            ConnectionManager connectionManager) {
        instance.connectionManager = connectionManager;
    }

    public static void injectDecimalFormat(MacroeconomicEventListFragment instance,
            DecimalFormat decimalFormat) {
        instance.decimalFormat = decimalFormat;
    }

}
