package com.ig.legacy.interactors;

import java.util.concurrent.Callable;

/**
 * Contract for a unit of work whose outcome, success or error, travels inside an
 * InteractorResponse.
 */
public interface Interactor<T extends InteractorResponse> extends Callable<T> {

    /**
     * Executes the computation.
     *
     * @return The computed result.
     */
    T call();

}
