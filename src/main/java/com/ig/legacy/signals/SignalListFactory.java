/*
 * Supplies the bindable and the controller for the signal list.
 */
package com.ig.legacy.signals;

public interface SignalListFactory {

    SignalListBindable getSignalListBindable();

    SignalListController getSignalListController();
}
