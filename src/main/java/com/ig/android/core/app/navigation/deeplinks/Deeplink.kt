/*
 * Sealed base for deeplinks: each carries login info and where it came from.
 */
package com.ig.android.core.app.navigation.deeplinks

sealed class Deeplink {
    abstract val loginInfo: LoginInfo
    abstract val source: Source
}
