package com.appdynamics.eumagent.runtime;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for the AppDynamics end-user monitoring agent's callback entry point, which is not
 * published on Maven Central. There is no monitoring backend here, so each callback does nothing.
 */
public final class InstrumentationCallbacks {

    private InstrumentationCallbacks() {
    }

    /**
     * Reports that a web view client saw a page finish loading.
     */
    public static void onPageFinished(WebViewClient client, WebView view, String url) {
        // No agent to report to.
    }
}
