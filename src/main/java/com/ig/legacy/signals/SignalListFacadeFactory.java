/*
 * Supplies the facade's binding side and its controlling side as separate objects.
 */
package com.ig.legacy.signals;

public interface SignalListFacadeFactory {

    SignalListFacadeBindable getSignalListFacadeBindable();
    SignalListFacade getSignalListFacadeController();
}
