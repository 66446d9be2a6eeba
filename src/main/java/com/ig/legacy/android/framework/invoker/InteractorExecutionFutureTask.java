/*
 * Runs an interactor on a pool thread and, once it finishes, routes the outcome back through a
 * CallbackScheduler. done unwraps the InteractorResponse. An error goes to the result handler
 * registered for that error's class, and a result goes to the execution's InteractorResult.
 * Anything that cannot be delivered is wrapped in UnhandledInteractorException and passed to the
 * uncaught-exception handler. Priority comes from the InteractorExecution, for the priority queue.
 */
package com.ig.legacy.android.framework.invoker;

import com.ig.legacy.CallbackScheduler;
import com.ig.legacy.interactors.InteractorExecution;
import com.ig.legacy.interactors.InteractorResponse;
import com.ig.legacy.interactors.InteractorResult;
import com.ig.legacy.interactors.errors.InteractorError;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class InteractorExecutionFutureTask<T> extends FutureTask<T> implements PrioritizableInteractor {

    private final Thread.UncaughtExceptionHandler exceptionHandler;
    private final InteractorExecution<T> execution;
    private final CallbackScheduler callbackScheduler;
    private final String description;

    public InteractorExecutionFutureTask(InteractorExecution<T> execution, Thread.UncaughtExceptionHandler exceptionHandler, CallbackScheduler callbackScheduler) {
        // The interactor is passed as a raw Callable, so its call result becomes this task's
        // value, which done later casts to InteractorResponse.
        super((Callable)execution.getInteractor());
        this.execution = execution;
        this.exceptionHandler = exceptionHandler;
        this.callbackScheduler = callbackScheduler;
        description = execution.getInteractor().getClass().toString();
    }

    private void handleResponse(InteractorResponse<T> response) {
        if (response.hasError()) {
            handleError(response.getError());
        } else {
            deliverResult(response.getResult());
        }
    }

    private void handleError(final InteractorError error) {
        // Handlers are looked up by the error's runtime class; when none is registered, the error
        // is reported instead of delivered.
        final InteractorResult resultHandler = execution.getResultHandler(error.getClass());
        if (resultHandler != null) {
            callbackScheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    resultHandler.onResult(error);
                }
            });
        } else {
            reportUnhandled(new RuntimeException("Unhandled handleError action: " + error.getClass().toString()));
        }
    }

    private void handleException(Exception e) {
        // get wraps a thrown exception in ExecutionException, so its cause is what gets reported.
        // A cancelled task throws CancellationException, which has no cause and is reported
        // itself.
        Throwable cause = e.getCause();
        reportUnhandled(cause != null ? cause : e);
    }

    private void deliverResult(final T result) {
        callbackScheduler.schedule(new Runnable() {
            @Override
            public void run() {
                execution.getInteractorResult().onResult(result);
            }
        });
    }

    private void reportUnhandled(Throwable cause) {
        RuntimeException interactorException = new UnhandledInteractorException(description, cause.getClass().getName());
        interactorException.initCause(cause);
        exceptionHandler.uncaughtException(Thread.currentThread(), interactorException);
    }

    @Override
    protected void done() {
        super.done();
        try {
            // done runs on the thread that completed or cancelled the task, so get here returns at
            // once or throws.
            handleResponse((InteractorResponse)get());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            handleException(e);
        }
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getPriority() {
        return execution.getPriority();
    }
}
