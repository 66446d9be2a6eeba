package com.ig.legacy.android.dataprovider;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ig.legacy.network.ConnectionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Retained fragment that keeps data providers alive across configuration changes
 * and drives them through the fragment lifecycle.
 */
public class DataProviderControllerFragment extends Fragment {
    @Inject ConnectionManager connectionManager;

    private final Map<String, BaseProvider<?>> providers = new HashMap<>();

    /**
     * Deactivates the provider, handing it the application context.
     *
     * @param activity the context whose application context is passed on
     */
    private void attachProvider(BaseProvider<?> provider, Context activity) {
        provider.deactivate(activity.getApplicationContext());
    }

    /**
     * Activates the provider, handing it the application context.
     *
     * @param activity the context whose application context is passed on
     */
    private void detachProvider(BaseProvider<?> provider, Context activity) {
        provider.activate(activity.getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retention keeps the providers map and running requests across activity recreation.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {

        //Cancel all running requests
        for (BaseProvider<?> provider : providers.values()) {
            provider.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {

        //Remove all listeners from the providers
        for (BaseProvider<?> provider : providers.values()) {
            // Listeners usually belong to the activity, so they are dropped on stop; messages are
            // queued again until a listener is added.
            provider.clearListeners();

        }

        super.onStop();
    }

    @Override
    public void onPause() {

        super.onPause();

        for (Map.Entry<String, BaseProvider<?>> entry : providers.entrySet()) {

            final BaseProvider<?> provider = entry.getValue();

            attachProvider(provider, getActivity());

            //Flag a new request on resume unless this is a configuration change
            if (provider.isRequestOnResume() && getActivity().getChangingConfigurations() == 0) {
                provider.setNewRequestRequired(true);
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        for (Map.Entry<String, BaseProvider<?>> entry : providers.entrySet()) {
            final BaseProvider<?> provider = entry.getValue();
            detachProvider(provider, getActivity());

            //Re-request
            if (provider.isRequestOnResume() && connectionManager.isNetworkConnected()) {
                provider.retry();
            }

        }

    }
}
