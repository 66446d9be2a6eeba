/*
 * Callback that receives a state change as any enum constant.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing;

public interface InternalUpdateListener {

    void onUpdate(Enum<?> state);
}
