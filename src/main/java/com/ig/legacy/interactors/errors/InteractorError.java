/*
 * Common type for interactor failures, exposing only a message string.
 */
package com.ig.legacy.interactors.errors;

public interface InteractorError {

    String getMessage();

}
