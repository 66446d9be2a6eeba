// Stand-in for the Lightstreamer client library's logger type (no version of the client is served):
// only the members the app implements.
package com.lightstreamer.log;

public interface Logger {
    void debug(String line);

    void debug(String line, Throwable exception);

    void info(String line);

    void info(String line, Throwable exception);

    void warn(String line);

    void warn(String line, Throwable exception);

    void error(String line);

    void error(String line, Throwable exception);

    void fatal(String line);

    void fatal(String line, Throwable exception);

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    boolean isFatalEnabled();
}
