/*
 * Submits an interactor to an ExecutorService along one of two paths, chosen by whether the
 * execution has a result listener.
 */
package com.ig.legacy.android.framework.invoker;

import com.ig.legacy.CallbackScheduler;
import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorExecution;
import com.ig.legacy.interactors.InteractorInvoker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PrioritizableInteractorInvoker implements InteractorInvoker {

    private ExecutorService executor;
    private Thread.UncaughtExceptionHandler exceptionHandler;
    private CallbackScheduler callbackScheduler;

    public PrioritizableInteractorInvoker(ExecutorService executor, Thread.UncaughtExceptionHandler exceptionHandler, CallbackScheduler callbackScheduler) {
        this.executor = executor;
        this.exceptionHandler = exceptionHandler;
        this.callbackScheduler = callbackScheduler;
    }

    @Override
    public  <T> Future<T> submit(InteractorExecution<T> execution) {
        Interactor interactor = execution.getInteractor();
        if (execution.getInteractorResult() != null) {
            // The task delivers its outcome through the callback scheduler. It is submitted as a
            // Runnable, so the returned Future yields null, and the cast only satisfies the
            // signature.
            return (Future<T>) executor.submit(new InteractorExecutionFutureTask<>(execution, exceptionHandler, callbackScheduler));
        } else {
            // Without a listener, the caller reads the InteractorResponse from the returned
            // Future.
            return executor.submit(new PriorityInteractorDecorator(interactor, execution.getPriority()));
        }
    }
}
