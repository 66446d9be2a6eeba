// Stand-in for the AppDynamics Android agent's entry point (no version of the agent is served):
// only the members the app calls. It records what it is given and sends nothing.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Instrumentation {

    /** Recorded calls, newest last. */
    public static final Map<String, String> userData = Collections.synchronizedMap(new LinkedHashMap<>());
    public static final List<Object[]> metrics = Collections.synchronizedList(new ArrayList<>());
    public static final List<Object[]> errors = Collections.synchronizedList(new ArrayList<>());
    public static volatile String appKey;

    private Instrumentation() {
    }

    public static void start(String appKey, Context context) {
        Instrumentation.appKey = appKey;
    }

    public static void setUserData(String key, String value) {
        userData.put(key, value);
    }

    public static void reportMetric(String name, long value) {
        metrics.add(new Object[]{name, value});
    }

    public static void reportError(Throwable throwable, int severityLevel) {
        errors.add(new Object[]{throwable, severityLevel});
    }
}
