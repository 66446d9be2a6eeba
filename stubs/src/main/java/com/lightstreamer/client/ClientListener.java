// Stand-in for the Lightstreamer client library (no version of it is served): the client events the
// app listens to.
package com.lightstreamer.client;

public interface ClientListener {
    void onListenEnd(LightstreamerClient client);

    void onListenStart(LightstreamerClient client);

    void onPropertyChange(String property);

    void onServerError(int errorCode, String errorMessage);

    void onStatusChange(String status);
}
