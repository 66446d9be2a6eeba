// Stand-in for the PayPal risk component library (no version is served): only the members the app
// calls. It collects nothing; it keeps the state the app sets so the app's flow runs as with the
// library: started once, paired with the token of each PayPal payment, resumed, paused, stopped.
package com.paypal.android.lib.riskcomponent;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class RiskComponent {
    private static final RiskComponent INSTANCE = new RiskComponent();

    private boolean initialized;
    private boolean running;
    private String pairingId;
    private String appVersion;
    private Map<String, Object> params = Collections.emptyMap();

    private RiskComponent() {
    }

    public static RiskComponent getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, SourceApp sourceApp, String appVersion, Map<String, Object> params) {
        this.appVersion = appVersion;
        this.params = params;
        initialized = true;
        running = true;
    }

    /** Pairs the data of the coming payment with the payment's token. */
    public synchronized String generatePairingId(String pairingId) {
        this.pairingId = pairingId;
        return pairingId;
    }

    public synchronized void resume(boolean forceRefresh) {
        running = initialized;
    }

    public synchronized void pause() {
        running = false;
    }

    public synchronized void stop() {
        running = false;
        initialized = false;
    }
}
