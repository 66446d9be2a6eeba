/*
 * Thread pool that wraps each task passed to submit in a PriorityRunnableFutureDecorated carrying
 * its priority, so a priority-aware queue such as InteractorPriorityBlockingQueue can order it.
 * Tasks given straight to execute skip newTaskFor and stay undecorated.
 */
package com.ig.legacy.android.framework.invoker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PrioritizableThreadPoolExecutor extends ThreadPoolExecutor {

    public PrioritizableThreadPoolExecutor(int corePoolSize,
                                           int maximumPoolSize,
                                           long keepAliveTime,
                                           TimeUnit unit,
                                           BlockingQueue<Runnable> workQueue,
                                           ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * Tasks that are not PrioritizableInteractor get priority 0, which in that queue ranks ahead
     * of any positive priority.
     */
    private int priorityOf(Object runnableOrCallable) {
        return (runnableOrCallable instanceof PrioritizableInteractor) ?
                ((PrioritizableInteractor)runnableOrCallable).getPriority() : 0;
    }

    private <T> RunnableFuture<T> decorate(RunnableFuture<T> future, int priority) {
        return new PriorityRunnableFutureDecorated<T>(future, priority);
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        // priorityOf sees the original runnable, not the FutureTask built by super, which carries
        // no priority.
        return decorate(super.newTaskFor(runnable, value), priorityOf(runnable));
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return decorate(super.newTaskFor(callable), priorityOf(callable));
    }
}
