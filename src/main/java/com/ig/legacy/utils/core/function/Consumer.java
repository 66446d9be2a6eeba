package com.ig.legacy.utils.core.function;

/**
 * Counterpart of the java 8 Consumer.
 *
 * @param <T> The type of the input to the operation
 * @see java.util.function.Consumer
 */
public interface Consumer<T> {
}
