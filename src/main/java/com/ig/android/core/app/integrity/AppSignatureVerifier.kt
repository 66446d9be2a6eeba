/*
 * In non-debuggable builds, checks that the app runs under the expected package name and signing
 * certificate, and flushes analytics when either check fails. verify returns at once. The hash
 * comparison runs later on the computation scheduler, and its subscription is not kept.
 */
package com.ig.android.core.app.integrity

import android.content.Context
import com.ig.android.core.analytics.Analytics
import com.ig.android.core.app.di.ExpectedPackageName
import com.ig.android.core.base.BuildConfigWrapper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AppSignatureVerifier @Inject constructor(
    private val context: Context,
    private val buildConfigWrapper: BuildConfigWrapper,
    private val analytics: Analytics,
    private val appSignaturesProvider: AppSignaturesProvider,
    @ExpectedPackageName private val packageName: String) {

    /**
     * True when any signing hash differs from the single expected value. An empty list, which the
     * provider returns on any error, gives false.
     */
    private fun hasMismatchedSignature(): Boolean =
        appSignaturesProvider.getSignatureHashes().any { it != "1U6dYwBTs8Q59dszRRYYp6xkfQY=" }

    fun verify() {
        if (buildConfigWrapper.isDebuggable) return // release builds only
        if (packageName != context.packageName) {
            analytics.flush()
            return
        }
        Single.fromCallable { hasMismatchedSignature() }
            .subscribeOn(Schedulers.computation())
            .subscribe(Consumer<Boolean> { appIntegrityFailed ->
                if (appIntegrityFailed) {
                    analytics.flush()
                }
            })
    }
}
