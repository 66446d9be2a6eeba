// Stand-in for the Lightstreamer client library's logger provider (no version of the client is
// served): only the member the app implements.
package com.lightstreamer.log;

public interface LoggerProvider {
    Logger getLogger(String category);
}
