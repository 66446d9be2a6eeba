package com.ig.legacy.updatable;

/**
 * An updater bound to one target that it changes on each update.
 */
public abstract class TargetedUpdater<TARGET, T> implements Updatable<T> {

    private final TARGET target;

    protected TargetedUpdater(TARGET target) {
        this.target = target;
    }

    protected TARGET getTarget() {
        return target;
    }
}
