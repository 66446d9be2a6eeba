/*
 * Base class for tab fragments that keep a current Heartbeat while they are resumed. onResume
 * activates the injected heartbeat provider, retries a request when needed and starts listening.
 * onMessage then subscribes to the delivered Heartbeat, and later updates replace the stored
 * reference through update. onPause undoes the subscription and listening, and onDestroy clears
 * the reference. Subclasses supply initViews, which runs from onCreate, and
 * getViewToDisableOnDeal.
 */
package com.ig.legacy.android.ui.fragment.dealing.stockbroking;

import android.os.Bundle;
import android.view.View;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.heartbeat.Heartbeat;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;
import com.ig.legacy.android.ui.tab.BaseBindableTabFragment;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;

import javax.inject.Inject;

public abstract class BindableConfirmReceiverFragment extends BaseBindableTabFragment implements DataProviderListener, Updatable<Heartbeat> {

    @Inject
    protected HeartbeatProvider heartbeatProvider;

    @Inject
    protected NetworkConnectionObserver networkConnectionObserver;

    @Inject
    protected ContactDetailsProvider contactDetailsProvider;
    /**
     * Latest heartbeat, set from the provider's data or from update calls; it is null before the
     * first delivery and after onDestroy.
     */
    protected Heartbeat heartbeat;

    protected abstract void initViews();

    @Override
    public void onMessage(BaseProvider<?> provider, DataProviderListener.Message message) {
        if (Message.DATA_RECEIVED.equals(message)) {
            if (provider instanceof HeartbeatProvider) {
                heartbeat = heartbeatProvider.getData();
                if (heartbeat != null) {
                    // Unregistering first stops this fragment from being registered twice when
                    // data arrives more than once on the same Heartbeat object.
                    heartbeat.unregister(Heartbeat.HeartbeatUpdatableFields.HEARTBEAT, this);
                    heartbeat.register(Heartbeat.HeartbeatUpdatableFields.HEARTBEAT, this);
                }
            }
        }
    }

    @Override
    public void update(Heartbeat heartbeat, DisplaySettings displaySettings) {
        this.heartbeat = heartbeat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after the superclass's onCreate.
        initViews();
    }

    protected abstract View getViewToDisableOnDeal();

    @Override
    public void onDestroy() {
        heartbeat = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // getChangingConfigurations() is 0 when the pause is not part of a configuration change
        // such as rotation, so a fresh request is flagged only when the screen is really being
        // left.
        if (heartbeatProvider.isRequestOnResume() && getActivity().getChangingConfigurations() == 0) {
            heartbeatProvider.setNewRequestRequired(true);
        }

        if (heartbeat != null) {
            heartbeat.unregister(Heartbeat.HeartbeatUpdatableFields.HEARTBEAT, this);
        }

        // Once removed, onMessage is no longer called until onResume adds the listener again.
        heartbeatProvider.removeListener(this);
        heartbeatProvider.deactivate(getContext());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Activated with the application context, while onPause deactivates it with the fragment's
        // context.
        heartbeatProvider.activate(getContext().getApplicationContext());
        // A retry is made only when the provider requests on resume and the network is connected;
        // otherwise the listener still waits for later data.
        if (heartbeatProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
            heartbeatProvider.retry();
        }
        heartbeatProvider.addListener(this);
    }
}
