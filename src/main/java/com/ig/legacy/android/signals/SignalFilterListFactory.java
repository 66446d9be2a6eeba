/*
 * Supplies a signal filter controller and a signal list bindable for the filter feature.
 */
package com.ig.legacy.android.signals;

import com.ig.legacy.signals.SignalListBindable;
import com.ig.legacy.signals.SignalListFilterController;

public interface SignalFilterListFactory {

  SignalListFilterController getSignalFilterController();

  SignalListBindable getSignalListBindable();
}
