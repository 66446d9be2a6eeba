/*
 * Adapts an Interactor into a Callable with a fixed priority, so PrioritizableThreadPoolExecutor
 * can read the priority when wrapping it. call runs the interactor on the pool thread and returns
 * its response unchanged.
 */
package com.ig.legacy.android.framework.invoker;

import com.ig.legacy.interactors.Interactor;
import com.ig.legacy.interactors.InteractorResponse;

import java.util.concurrent.Callable;

public class PriorityInteractorDecorator<T extends InteractorResponse> implements Callable<T>, PrioritizableInteractor {

    private Interactor<T> interactor;
    private int priority;

    public PriorityInteractorDecorator(Interactor<T> interactor, int priority) {
        this.interactor = interactor;
        this.priority = priority;
    }

    @Override
    public T call() {
        return interactor.call();
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public String getDescription() {
        return interactor.getClass().toString();
    }
}
