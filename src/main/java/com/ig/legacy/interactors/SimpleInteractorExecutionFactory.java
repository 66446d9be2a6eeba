/*
 * Implements InteractorExecutionFactory and adds no members of its own.
 */
package com.ig.legacy.interactors;

public class SimpleInteractorExecutionFactory<T> implements InteractorExecutionFactory<T> {
}
