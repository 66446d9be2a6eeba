/*
 * Builds an object graph of type S from the legacy application component; GraphFlyweight calls it
 * when no retained graph exists.
 */
package com.ig.legacy.di;

public interface GraphFactory<S> {
    S createGraph(LegacyAppComponent appComponent);
}
