package com.ig.lightstreamer.unsubscribe;

/** Unlistens/unsubscribes to/from something. */
public interface Unlistener {
    /** Do whatever to unsubscribe from something. */
    void unlisten();
}
