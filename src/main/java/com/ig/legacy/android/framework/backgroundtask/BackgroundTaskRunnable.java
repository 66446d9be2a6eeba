package com.ig.legacy.android.framework.backgroundtask;

import java.lang.ref.WeakReference;

/**
 * Special Runnable that is instantiated via a recycler.<br><br>
 *
 * Because BackgroundTaskRunnable's can be recycled, it is important to consider
 * the {@link BackgroundTaskRunnable#reset()} method, which has the sole purpose
 * of having the Runnable act as if this is the first time it's executed.<br>
 * <br>
 * If you find you need to add some minor book keeping to your subclass, add a
 * {@link BackgroundTaskRunnable#reset()}.<br>
 * Keep in mind, reset() is called AFTER the task has been executed.
 *
 * @param <T> the object model that will be updated via this worker thread.
 */
@Deprecated
public abstract class BackgroundTaskRunnable<T> implements Runnable {

    private String id;
    // Weak reference to model, as to not leak activities via references
    private WeakReference<T> model;

    /**
     * Provides the model needed in order for the thread to run.<br>
     *
     * @return A BackgroundTaskRunnable instance.
     */
    public final BackgroundTaskRunnable<T> withModel(T model) {
        // Only a weak reference is held, so getModel may return null once the model has been
        // collected.
        this.model = new WeakReference<T>(model);
        return this;
    }

    /**
     * Provides the id that identifies this task.<br>
     *
     * @return A BackgroundTaskRunnable instance.
     */
    public final BackgroundTaskRunnable<T> withId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Submits this task to {@link BackgroundTask} for execution.<br>
     * Tasks are recycled once complete.
     */
    public final void submit() {
        BackgroundTask.submit(this);
    }

    /**
     * Brings this task's state back to the default set of values, as it would
     * act as if this is a brand new instance of it.
     */
    public void reset() {
        // After reset getModel would throw, because the reference itself is now null; withModel
        // must be called again.
        this.id = null;
        this.model = null;
    }

    /**
     * BackgroundTaskRunnable's are considered identical if they're of the same
     * class and have equal, non-null IDs.
     */
    @Override
    public final boolean equals(final Object otherObject) {

        if (otherObject == null) {
            return false;
        }

        if (otherObject.getClass() != this.getClass()) {
            return false;
        }

        // A task without an id never equals anything, itself included, so it is never taken as a
        // duplicate in the queue.
        if (id == null) {
            return false;
        }

        return id.equals(((BackgroundTaskRunnable<?>) otherObject).id);
    }

    /**
     * Returns the ID as set by {@link #withId(String)}.
     */
    public final String getId() {
        return id;
    }

    /**
     * Returns the model object as set by {@link #withModel(Object)}.
     */
    public final T getModel() {
        return model.get();
    }

    /**
     * Hashes on the ID, to keep with the "same value, same object" scenario
     * of {@link #equals(Object)}.
     */
    @Override
    public final int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Uses the identity hash, not the id-based one, so tasks with the same id still print
        // apart.
        return getClass().getName() + "@" + Integer.toHexString(super.hashCode());
    }
}
