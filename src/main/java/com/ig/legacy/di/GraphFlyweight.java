/*
 * Gives an activity one lazily built graph. It reuses the object the previous activity instance
 * retained across a configuration change, and only asks the factory for a new graph when there is
 * none. The activity is held weakly, and the constructor needs the application context to be a
 * LegacyAppParentApp.
 */
package com.ig.legacy.di;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class GraphFlyweight<S> {

    private final GraphFactory<S> factory;
    private final WeakReference<Activity> activityRef;

    private LegacyAppComponent component;
    private S graph;

    public GraphFlyweight(Activity activity, GraphFactory<S> factory) {
        this.factory = factory;
        this.activityRef = new WeakReference<>(activity);
        this.component = ((LegacyAppParentApp) activity.getApplicationContext()).getLegacyAppParentComponent().getLegacyAppComponent();
    }

    private S getRetainedData() {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (activity instanceof FragmentActivity) {
                // FragmentActivity hands back the caller's retained object through the custom
                // variant, not the plain getter.
                return (S) ((FragmentActivity) activity).getLastCustomNonConfigurationInstance();
            } else {
                return (S) activity.getLastNonConfigurationInstance();
            }
        }
        return null;
    }

    /**
     * Returns the cached graph without creating one, so it is null before the first getGraph.
     */
    public Object peekGraph() {
        return graph;
    }

    public S getGraph() {
        if (graph == null) {
            S retainedData = getRetainedData();
            if (retainedData == null) {
                graph = factory.createGraph(component);
            } else {
                graph = retainedData;
            }
        }
        return graph;
    }

}
