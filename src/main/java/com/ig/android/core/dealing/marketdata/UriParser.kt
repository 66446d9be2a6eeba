/*
 * Wraps Android's Uri.parse in an injectable class that returns a nullable Uri.
 */
package com.ig.android.core.dealing.marketdata

import android.net.Uri

import javax.inject.Inject

class UriParser @Inject constructor() {
    fun parse(url: String): Uri? {
        return Uri.parse(url)
    }
}
