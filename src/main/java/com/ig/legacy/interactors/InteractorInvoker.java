/*
 * Runs an InteractorExecution and returns a Future for its result type.
 */
package com.ig.legacy.interactors;

import java.util.concurrent.Future;

public interface InteractorInvoker {

    <T> Future<T> submit(InteractorExecution<T> interactorExecution);

}
