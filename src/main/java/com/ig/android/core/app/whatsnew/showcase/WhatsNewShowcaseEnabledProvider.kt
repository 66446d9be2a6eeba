/*
 * A showcase is enabled only when installedFromUpdate is true and storage does not mark it shown;
 * both are read on every call, and nothing is cached.
 */
package com.ig.android.core.app.whatsnew.showcase

import com.ig.android.core.app.updateapp.AppInstalledFromUpdateProvider
import javax.inject.Inject

class WhatsNewShowcaseEnabledProvider @Inject constructor(private val appInstalledFromUpdateProvider: AppInstalledFromUpdateProvider,
                                                          private val storage: ShowcaseStorage) {

    fun isEnabled(showcase: Showcase) =
            appInstalledFromUpdateProvider.installedFromUpdate && !storage.isShown(showcase)
}
