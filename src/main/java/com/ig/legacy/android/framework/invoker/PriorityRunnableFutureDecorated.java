/*
 * Wraps the executor's own RunnableFuture, forwarding every Future method and run to it, and adds
 * only a priority for the queue comparator. Because the executor returns this wrapper from submit,
 * cancelling or reading it acts on the wrapped task.
 */
package com.ig.legacy.android.framework.invoker;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PriorityRunnableFutureDecorated<T> implements RunnableFuture<T> {

    private RunnableFuture<T> future;
    private int priority;

    public PriorityRunnableFutureDecorated(RunnableFuture<T> future, int priority) {
        this.future = future;
        this.priority = priority;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public void run() {
        future.run();
    }

    /**
     * Set at construction and compared by InteractorPriorityBlockingQueue, lower values first.
     */
    public int getPriority() {
        return priority;
    }
}
