/*
 * Callback that receives a single value of type T through onResult.
 */
package com.ig.legacy.interactors;

public interface InteractorResult<T> {

    void onResult(T result);

}
