/*
 * Contract for starting, refreshing and ending a loader-backed request.
 */
package com.ig.legacy.android.controller;

public interface Requester<Request> {
    void finish();

    void refresh(Request request);

    void load(Request request);
}
