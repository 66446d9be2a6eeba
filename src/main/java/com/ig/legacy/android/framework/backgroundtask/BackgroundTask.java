package com.ig.legacy.android.framework.backgroundtask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Simple ThreadPoolExecutor with object recycling and uniqueness calculated
 * by object equality. A task equal to one that is already queued is not
 * queued again, and finished tasks are kept in a per-class cache for reuse.
 */
@Deprecated
public final class BackgroundTask {

    // Task Queue
    private static final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>();

    // List of recycled tasks
    private static final Map<Class<?>, LimitedSizeList<BackgroundTaskRunnable<?>>> listsByClass = new ConcurrentHashMap<Class<?>, LimitedSizeList<BackgroundTaskRunnable<?>>>();

    // Executor service
    private static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors(),
            Runtime.getRuntime().availableProcessors(), 0L, TimeUnit.SECONDS,
            taskQueue) {

        /**
         * Once complete, the task gets added to the recycled tasks list instead of being dumped to the garbage
         * collector.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            // Runs even when the task threw, so failed tasks are recycled as well.
            super.afterExecute(r, t);
            recycle((BackgroundTaskRunnable<Object>) r);
        }
    };

    /**
     * Creates or recycles an instance of a BackgroundTaskRunnable.
     *
     * @param runnableClass
     *            The class of BackgroundTaskRunnable to instantiate.
     * @return an instance of the given runnableClass.
     */
    @SuppressWarnings("unchecked")
    public static <T extends BackgroundTaskRunnable<?>> T obtain(
            Class<T> runnableClass) {

        // Reuses a recycled instance of exactly this class when one is free, otherwise creates one
        // through the no-arg constructor.
        T instance = null;
        LimitedSizeList<BackgroundTaskRunnable<?>> list = listsByClass
                .get(runnableClass);

        if (list != null) {
            instance = (T) list.poll();
        }
        try {
            if (instance == null) {
                // Needs a public no-arg constructor; any failure is rethrown as a
                // RuntimeException.
                return runnableClass.newInstance();
            }
            return instance;
        } catch (Exception e) {
            throw new RuntimeException("Unable to instantiate a new instance of "
                    + runnableClass.getName(), e);
        }
    }

    /**
     * Clears the queue and removes all recycled BackgroundTaskRunnables.
     */
    public static void clear() {

        synchronized (listsByClass) {
            listsByClass.clear();
        }

        synchronized (taskQueue) {
            taskQueue.clear();
        }
    }

    /**
     * Submits a task to the background task queue.
     *
     * @param runnable The BackgroundTaskRunnable to execute.
     */
    static void submit(BackgroundTaskRunnable<?> runnable) {

        synchronized (taskQueue) {
            // Only tasks still waiting are checked, not running ones; with equals on id, a second
            // submit of the same class and id is dropped while the first waits.
            if (!taskQueue.contains(runnable)) {
                executor.execute(runnable);
            }
            else {
                // Put in recycled objects as it's not doing anything
                recycle(runnable);
            }
        }
    }

    /**
     * Resets the given BackgroundTaskRunnable and adds it to the recycled
     * tasks of its class.
     *
     * @param runnable The BackgroundTaskRunnable to recycle.
     */
    private static void recycle(BackgroundTaskRunnable<?> runnable) {

        synchronized (listsByClass) {
            LimitedSizeList<BackgroundTaskRunnable<?>> list = listsByClass
                    .get(runnable.getClass());

            if (list == null) {
                // Keeps at most 20 recycled instances per class; extra ones are not kept.
                list = new LimitedSizeList<BackgroundTaskRunnable<?>>(20);
                listsByClass.put(runnable.getClass(), list);
            }
            // Reset before storing, so obtain never hands out a task with an old id or model.
            runnable.reset();
            list.add(runnable);
        }
    }
}
