/*
 * Callbacks the in-app update presenter uses to reach its UI and its host activity.
 */
package com.ig.android.core.app.updateapp.decorator

import android.app.Activity

interface InAppUpdatesView {

    fun runOnActivity(command: (Activity) -> Unit)

    fun showNoInternetDialog()

    fun showUpdateDownloadedSnackbar()
}
