/*
 * Adapts PayPal's RiskComponent to the app's PayPalRiskComponent and lifecycle interfaces, with
 * one instance per application scope. reset initialises the component with the context and app
 * version name. resume, pause and stop pass straight through, and setRiskToken forwards the token
 * to generatePairingId.
 */
package com.zenmeria.android.payments.paypal

import android.content.Context

import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.payments.paypal.PayPalRiskComponent
import com.paypal.android.lib.riskcomponent.RiskComponent
import com.paypal.android.lib.riskcomponent.SourceApp

import javax.inject.Inject

@ApplicationScope
class PayPalRiskComponentImpl @Inject constructor(
    private val context: Context,
    private val riskComponent: RiskComponent,
    private val buildConfigWrapper: BuildConfigWrapper
) : PayPalRiskComponent, PayPalRiskComponentLifecycle {

    /**
     * Set on the first reset and never cleared, even by stop.
     */
    private var started = false

    override fun resume() {
        riskComponent.resume(true)
    }

    override fun setRiskToken(token: String) {
        riskComponent.generatePairingId(token)
    }

    override fun reset() {
        // Later calls do nothing, so init runs only once for this instance.
        if (!started) {
            riskComponent.init(
                context,
                SourceApp.UNKNOWN,
                buildConfigWrapper.versionName,
                emptyMap()
            )
            started = true
        }
    }

    override fun pause() {
        riskComponent.pause()
    }

    override fun stop() {
        riskComponent.stop()
    }
}
