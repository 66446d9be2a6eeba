/*
 * Reports once, at construction, whether the app has been updated since first install by comparing
 * the package's first-install and last-update times.
 */
package com.ig.android.core.app.updateapp

import android.content.Context
import android.content.pm.PackageManager

import javax.inject.Inject

import timber.log.Timber

class AppInstalledFromUpdateProvider @Inject constructor(context: Context) {
    val installedFromUpdate = try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Equal times mean no update has been installed yet.
        packageInfo.firstInstallTime != packageInfo.lastUpdateTime
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package entry is logged and treated as not updated.
        Timber.e(e)
        false
    }
}
