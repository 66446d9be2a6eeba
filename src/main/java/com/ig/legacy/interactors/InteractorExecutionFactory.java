/*
 * Marker interface with no methods, parameterised by the executions' result type.
 */
package com.ig.legacy.interactors;

public interface InteractorExecutionFactory<T> {

}
