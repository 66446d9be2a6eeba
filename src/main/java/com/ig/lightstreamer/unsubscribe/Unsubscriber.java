package com.ig.lightstreamer.unsubscribe;

/** Unsubscribes from something. */
public interface Unsubscriber {
    /** Do whatever to unsubscribe from something. */
    void unsubscribe();
}
