/*
 * Exposes the signals dealing DI component; the screen activity returns it from its graph
 * flyweight.
 */
package com.ig.legacy.android.ui.screen.signals;

import com.ig.legacy.android.signals.di.SignalsDealingComponent;

public interface SignalsDealingDiContainer {
    SignalsDealingComponent getSignalsDealingComponent();
}
