/*
 * Declares a generic predicate interface over T that has no methods.
 */
package com.ig.utils;

public interface Predicate<T> {

}
