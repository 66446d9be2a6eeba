package com.ig.legacy.network.stream;

import com.ig.legacy.network.stream.model.LightstreamerAuthData;

import io.reactivex.Observable;

/**
 * Source of Lightstreamer connection data; an empty emission means logged out.
 */
public interface LightstreamerAuthDataProvider {

    /**
     * Provide all auth data needed for connecting to Lightstreamer server.
     */
    Observable<LightstreamerAuthData> getAuthData();
}
