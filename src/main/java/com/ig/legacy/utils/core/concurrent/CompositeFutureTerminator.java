package com.ig.legacy.utils.core.concurrent;

import java.util.ArrayList;

/**
 * Holds no state; the instance initializer's list is never stored, so constructing this has no
 * lasting effect.
 */
public class CompositeFutureTerminator {

    {
        // The list is created and discarded; no state is kept.
        new ArrayList<>();
    }
}
