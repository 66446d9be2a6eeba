/*
 * The message names the interactor and the unhandled exception's class; the cause itself is
 * attached by the caller through initCause.
 */
package com.ig.legacy.android.framework.invoker;

public class UnhandledInteractorException extends RuntimeException {

    public UnhandledInteractorException(String interactorName, String exceptionName) {
        super(String.format("Your interactor %s does not handle the exception: %s", interactorName, exceptionName));
    }
}
